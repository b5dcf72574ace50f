/*
 * Static helpers and a singleton built when the class loads, wrapping crypto calls. c() returns 8
 * SecureRandom salt bytes, b() and d() pass through c_2, and e() returns the UTF-8 bytes of a key
 * seed. That seed comes from f(), which runs c_2.a over a char key and salt bytes read through
 * b.a().b(). The instance methods a and b encrypt and decrypt with key bytes from b.a().m() and an
 * IV decoded from the caller's ivKey, so both sides must pass the same ivKey.
 */
package com.huawei.updatesdk.support.f;

import android.annotation.SuppressLint;

import com.huawei.updatesdk.sdk.a.c.a_2;
import com.huawei.updatesdk.service.session.b;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

public final class e
{
    /**
     * a() always returns this one instance, which holds no state.
     */
    private static e a_4 = new e();
    
    private e()
    {
    }
    
    public static e a()
    {
        return a_4;
    }
    
    @SuppressLint("TrulyRandom")
    public static String b()
    {
        String base = com.huawei.updatesdk.sdk.a.c.a.c_2.b();
        return base;
    }
    
    /**
     * 按字节异或两个字符串，较长者多出的字节原样保留
     */
    private static String c(String a, String b)
      throws UnsupportedEncodingException
    {
      byte[] as = a.getBytes("UTF-8");
      byte[] bs = b.getBytes("UTF-8");
      byte[] res = null;
      byte[] big = null;
      byte[] small = null;
      if (as.length >= bs.length)
      {
        big = as;
        small = bs;
      }
      else
      {
        big = bs;
        small = as;
      }
      // Example: "ab" and "a" give bytes 0x61 0x62 and 0x61; the first byte becomes 0x61^0x61 =
      // 0x00 and 0x62 is copied, so the result takes the longer input's length.
      res = new byte[big.length];
      int i = 0;
      for (i = 0; i < small.length; i++) {
        res[i] = ((byte)(small[i] ^ big[i]));
      }
      for (i = small.length; i < big.length; i++) {
        res[i] = big[i];
      }
      return new String(res, "UTF-8");
    }
    
    private static String f()
    {
      String keyStr = "";
      String result = "";
      
      try
      {
          keyStr = c( c("", ""), "");
        
        byte[] saltBytes = a_2.a(b.a().b());

        // If c_2.a throws either listed exception, or UTF-8 is unsupported, result stays empty and
        // only a log line is written.
        byte[] resByte = com.huawei.updatesdk.sdk.a.c.a.c_2.a(keyStr.toCharArray(), saltBytes);
        result = new String(resByte, "UTF-8");
      }
      catch (NoSuchAlgorithmException ex)
      {
        com.huawei.updatesdk.sdk.a.b.a.a.a.c("SecurityEncrypt", "");
      }
      catch (InvalidKeySpecException ex)
      {
          com.huawei.updatesdk.sdk.a.b.a.a.a.c("SecurityEncrypt", "");
      }
      catch (UnsupportedEncodingException ex)
      {
          com.huawei.updatesdk.sdk.a.b.a.a.a.c("SecurityEncrypt", "");
      }
      return result;
    }
    
    /*
     * 获取密钥用的随机数
     */
    public static  byte[] c()
    {
        byte[] salt = null;
        try
        {
            SecureRandom sr = SecureRandom.getInstance("");
            salt = new byte[8];
            // Fills exactly 8 bytes; when the SecureRandom lookup throws NoSuchAlgorithmException,
            // the bytes come from c_2.d() instead.
            sr.nextBytes(salt);
        }
        catch (NoSuchAlgorithmException ex)
        {
        	com.huawei.updatesdk.sdk.a.b.a.a.a.c("SecurityEncrypt", "getSaltByte NoSuchAlgorithmException ");
        	salt = com.huawei.updatesdk.sdk.a.c.a.c_2.d();
        }
        
        return salt;
    }
    
    /*
     * 获取AES加解密时的填充数据
     */
    public static byte[] d()
    {
        return com.huawei.updatesdk.sdk.a.c.a.c_2.c();
    }
    
    public static byte[] e()
    {
        byte[] keySeed = null;        
        try
        {   
            // Null is returned only when UTF-8 encoding is unsupported.
            keySeed = f().getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException ex)
        {
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("SecurityEncrypt", "getKeySeedBytes error:" + ex.toString());
        }
        return keySeed;
    }
    
    public String a(String plaintext, String ivKey)
    {
        String cipherkey = "";
        try
        { 
            // The key text from b.a().m() is used as raw UTF-8 bytes and ivKey is decoded by
            // a_2.a; any failure gives an empty string rather than an exception.
            byte[] keyByte = b.a().m().getBytes("UTF-8");                
            cipherkey = com.huawei.updatesdk.sdk.a.c.a.a.a(plaintext, keyByte, a_2.a(ivKey));
        }
        catch (Exception ex)
        {
        	  cipherkey = "";
        	  com.huawei.updatesdk.sdk.a.b.a.a.a.d("SecurityEncrypt", "encrypt failed.");
        }
        
        
        return cipherkey;
    }
    
    public String b(String ciphertext, String ivKey)
    {
        String plaintext = "";
        try
        {             
            plaintext = com.huawei.updatesdk.sdk.a.c.a.a.b(ciphertext, b.a().m().getBytes("UTF-8"), a_2.a(ivKey));              
        }
        catch (Exception ex)
        {
            // On failure the input comes back unchanged, so a caller gets the ciphertext rather
            // than an error.
            plaintext = ciphertext;
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("SecurityEncrypt", "decrypt failed.");
        }
        
        return plaintext;
    }
}
