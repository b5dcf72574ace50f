/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and carries the ciphertext as URL-safe
 * Base64 with no padding or line wraps. Both methods get the key and IV from EncryptUtils, so they
 * follow its rule of fitting each to 16 characters. decrypt reports a failure by returning null,
 * while encrypt throws.
 */
package com.obvora.small.android.network.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务器请求加密和加密解密也使用这个
 */
public class DoLuckBaseRequest{
	
	public static  String encryptKey ="YOUR_AES_KEY_16B";
    
    public static String decrypt(String data, String encryptKey,String snonce) {
        try {
        	byte[] src = Base64.decode(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
			byte[] enckey = encryptKey.getBytes();
			// The key is Base64-encoded only so that createKey can decode it again; the key
			// actually used is the original string, padded with '0' or cut to 16 characters.
			String sencryptKey = new String(Base64.encode(enckey, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),"UTF-8");
			SecretKeySpec key = EncryptUtils.createKey(sencryptKey);
			// snonce must itself be URL-safe Base64, because createIV decodes it.
			IvParameterSpec iv = EncryptUtils.createIV(snonce);           
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            String s = new String(cipher.doFinal(src),"UTF-8");
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return null;  
    }
    
    public static  String encrypt(String data, String encryptKey, String snonce) {

		try {
			byte[] src = data.getBytes("UTF-8");
			String sencryptKey = new String(Base64.encode(encryptKey.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),"UTF-8");
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec key = EncryptUtils.createKey(sencryptKey);
			IvParameterSpec iv = EncryptUtils.createIV(snonce);
			cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			byte[] result = cipher.doFinal(src);
			String s = new String(Base64.encode(result, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8");
			return s;
		} catch (Exception e) {
			throw new IllegalStateException("Encryption failed", e);
		}
	}
    
}
