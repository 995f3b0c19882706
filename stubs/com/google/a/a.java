// Stand-in for an obfuscated outside class that the app's string-resource decryption
// (com.drabedex.crypto.AesCipher) calls to turn stored text into bytes. It decodes nothing:
// it always throws, and StringResources then returns the plain resource text.
package com.google.a;

public final class a
{
	public static byte[] a(String s)
	{
		throw new UnsupportedOperationException("not decoded");
	}
}
