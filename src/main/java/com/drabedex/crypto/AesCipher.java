/*
 * Decrypts text with AES in ECB mode with PKCS5 padding, keyed from the bytes of a string. decrypt
 * turns its input into bytes with com.google.a.a.a, starts the cipher afresh for each call, and
 * reads the output as UTF-8. Failing to get the cipher in the constructor also becomes an
 * IllegalStateException.
 */
package com.drabedex.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher
{
	public AesCipher(String key) {
		// AES needs key bytes of length 16, 24 or 32, otherwise cipher.init fails inside decrypt.
		this.key = new SecretKeySpec(key.getBytes(), "AES");
		try {
			cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		} catch(Exception e) {
			throw new IllegalStateException(e);
		}
	}
	
	public final String decrypt(String s) {
		byte[] bytes = com.google.a.a.a(s);
		try {
			// Any failure becomes an IllegalStateException.
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(bytes), "UTF-8");
		} catch(Exception e) {
			throw new IllegalStateException(e);
		}
	}
	private Cipher cipher;
	private SecretKeySpec key;
}
