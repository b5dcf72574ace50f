/*
 * Holds a request payload encrypted under the static key with a per-instance nonce, plus helpers
 * for the ciphertext's text format. setData encrypts at call time with whatever nonce is current,
 * so setNonce must be called first for a different nonce to apply. encrypt gets its key and IV
 * from EncryptUtils, while decrypt builds them directly from the raw key bytes and the decoded
 * nonce; both return null on any failure.
 */
package com.obvora.small.android.network.utils;

import android.util.Base64;

import com.obvora.small.android.util.LOG;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class OKUtils {
	public static String encryptKey = "YOUR_AES_KEY_16B";

	private String data;
	/**
	 * Standard Base64 adds '=' padding and a trailing newline. enfilter strips both and swaps '/'
	 * and '+' for '_' and '-', giving the URL-safe form that createIV expects.
	 */
	private String nonce = enfilter(new String(Base64.encode(UUID.randomUUID().toString().replaceAll("-", "").getBytes(), Base64.DEFAULT)));
	private String code = null;

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = encrypt(data, encryptKey, nonce);
	}

	public static String decrypt(String data, String encryptKey, String snonce) {
		try {
			byte[] src = Base64.decode(defilter(data), Base64.DEFAULT);
			StringBuilder nb = new StringBuilder(16);
			nb.append(new String(Base64.decode(snonce, Base64.DEFAULT)));
			// Longer text is cut to 16 characters, and shorter text is padded with NUL characters.
			nb.setLength(16);
			byte[] nonce = nb.toString().getBytes();
			byte[] enckey = encryptKey.getBytes();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// cipher.init accepts only 16, 24 or 32 key bytes for AES.
			SecretKeySpec key = new SecretKeySpec(enckey, "AES");
			IvParameterSpec iv = new IvParameterSpec(nonce);
			cipher.init(Cipher.DECRYPT_MODE, key, iv);

			byte[] result = cipher.doFinal(src);
			String s = new String(result, "UTF-8");

			return s;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String encrypt(String data, String encryptKey, String snonce) {

		try {
			LOG.Info("encryptasd", "encrypt-data.length:" + data.length());
			byte[] src = data.getBytes("utf-8");
			StringBuilder nb = new StringBuilder(16);
			nb.append(new String(Base64.decode(snonce, Base64.DEFAULT), "UTF-8"));
			nb.setLength(16);
			String sencryptKey = new String(Base64.encode(encryptKey.getBytes(), Base64.DEFAULT), "UTF-8");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec key = EncryptUtils.createKey(sencryptKey);
			IvParameterSpec iv = EncryptUtils.createIV(snonce);
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			byte[] result = cipher.doFinal(src);
			String s = enfilter(new String(Base64.encode(result, Base64.DEFAULT), "UTF-8"));
			LOG.Info("encryptasd", "加密data:" + s);
			LOG.Info("encryptasd", "加密data.length:" + s.length());
			return s;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 字符服过滤
	 * 
	 * @param text
	 *            传入要过滤的字符串
	 * @return 返回处理后的字符串
	 */
	public static String enfilter(String text) {
		// For example, "ab/c+d=\n" becomes "ab_c-d".
		return text.replaceAll("/", "_").replaceAll("\\+", "-").replaceAll("=", "").replaceAll("\\u003d", "").replaceAll("\\n", "");
	}

	/**
	 * 字符服过滤
	 * 
	 * @param text
	 *            传入要过滤的字符串
	 * @return 返回处理后的字符串
	 */
	public static String defilter(String text) {
		// Reverses enfilter's character swaps and turns spaces into '='; the removed padding and
		// newlines are not restored.
		return text.replaceAll("_", "/").replaceAll("-", "\\+").replaceAll(" ", "=");
	}

}
