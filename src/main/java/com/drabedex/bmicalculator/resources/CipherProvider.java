package com.drabedex.bmicalculator.resources;

import com.drabedex.crypto.AesCipher;

/**
 * Holds one shared cipher instance, created on first use and dropped by
 * StringResources.clearCache.
 */
public final class CipherProvider
{
	static AesCipher cipher;

	// Lazily creates the cipher that decrypts string resources
	static AesCipher getCipher()
	{
		if (CipherProvider.cipher == null)
		{
			CipherProvider.cipher = new AesCipher("REPLACE_WITH_KEY");
		}

		return CipherProvider.cipher;
	}
	
}
