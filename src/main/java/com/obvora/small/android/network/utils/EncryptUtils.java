/*
 * Builds AES keys and IVs from URL-safe, unpadded Base64 strings and uses them for
 * AES/CBC/PKCS5Padding encryption and decryption. createKey and createIV decode the string to text
 * and fit it to 16 characters; the bytes of that text become the 128-bit key or IV. encrypt and
 * decrypt wrap every checked crypto failure in EncryptionException, and decrypt expects the same
 * Base64 form that encrypt returns. randomSIV supplies a nonce string in the form createIV
 * accepts.
 */
package com.obvora.small.android.network.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

	private static final String AES_CBC_ALGO = "AES/CBC/PKCS5Padding";


	/**
	 * A null key is treated as an empty one. Unlike in createIV, malformed Base64 here escapes as
	 * IllegalArgumentException rather than as EncryptionException.
	 */
	public static SecretKeySpec createKey(String key) {
		if (key == null) {
			key = "";
		}
		StringBuilder sb = new StringBuilder(16);

		try {
			sb.append(new String(Base64.decode(key.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new EncryptionException("Key Error");
		}
		// pad or cut to 16 characters
		while (sb.length() < 16) {
			// append(0) adds the digit character '0', not a zero byte, so a decoded "abc" becomes
			// "abc" followed by thirteen '0' characters.
			sb.append(0);
		}
		if (sb.length() > 16) {
			sb.setLength(16);
		}
		// The bytes use the default charset, so the key is 16 bytes only when each of those 16
		// characters encodes as one byte; otherwise cipher.init rejects the key.
		byte[] data = sb.toString().getBytes();
		return new SecretKeySpec(data, "AES");
	}

	public static IvParameterSpec createIV(String iv) {
		if (iv == null) {
			iv = "";
		}
		StringBuilder sb = new StringBuilder(16);

		try {
			sb.append(new String(Base64.decode(iv.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			throw new EncryptionException("IV Error");
		}
		// pad or cut to 16 characters
		while (sb.length() < 16) {
			sb.append(0);
		}
		if (sb.length() > 16) {
			sb.setLength(16);
		}
		byte[] data = sb.toString().getBytes();
		return new IvParameterSpec(data);
	}

	public static String randomSIV() {
		String s = null;
		try {
			// A dashless UUID is 32 hex characters, and its Base64 form has 43 characters; after
			// decoding, createIV keeps the first 16 hex characters. If the encoding is
			// unsupported, the method returns null.
			s = new String(Base64.encode(UUID.randomUUID().toString().replaceAll("-", "").getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}

	public static String encrypt(String stext, String skey, String siv) throws EncryptionException {
		byte[] src = null;
		try {
			src = stext.getBytes("UTF-8");
			Cipher cipher = Cipher.getInstance(AES_CBC_ALGO);
			cipher.init(Cipher.ENCRYPT_MODE, createKey(skey), createIV(siv));
			byte[] result = cipher.doFinal(src);
			return new String(Base64.encode(result, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
		} catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException
				| IllegalArgumentException e) {
			throw new EncryptionException("Encryption error");
		}
	}

	public static String decrypt(String scode, String skey, String siv) throws EncryptionException {
		byte[] src = null;
		try {
			src = Base64.decode(scode, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			Cipher cipher = Cipher.getInstance(AES_CBC_ALGO);
			cipher.init(Cipher.DECRYPT_MODE, createKey(skey), createIV(siv));
			byte[] result = cipher.doFinal(src);
			return new String(result, "UTF-8");
		} catch (UnsupportedEncodingException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException
				| IllegalArgumentException e) {
			e.printStackTrace();
			throw new EncryptionException("Decryption error");
		}
	}
}
