/*
 * Keeps one set of device session values per process in the preferences store d. These are an IV,
 * a salt, a work key, a session key and a signing key, plus a backup store URL, a client sign
 * string, an hcrId and a language. Each key getter caches its value in a field on first call. It
 * reads d and, when the stored value is absent or shorter than 32 characters, makes a new one and
 * writes it back. The key fields and the rotation time j are guarded by a_4; the salt and the
 * singleton are guarded by b_3.
 */
package com.huawei.updatesdk.service.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.updatesdk.sdk.a.c.a_2;
import com.huawei.updatesdk.support.crypto.e;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.GeneralSecurityException;

/**
 * This class is a device's information store. <br>
 * It will store some encrypt keys. <br>
 */

/**
 * 终端的信息存储类
 * 存储加密密钥等<br>
 *
 */
public final class b
{
   /**
    * Store opened by the constructor under the name DeviceSessionUpdateSDK_V1; persisted values
    * live here, while the fields below only cache them for this process.
    */
   private com.huawei.updatesdk.support.e.c_2 d;

    /**
     * Lock for i, h, f, g and j; the zero-length array serves only as a monitor.
     */
    private static final byte[] a_4 = new byte[0];
    
    /**
     * Lock for k and for creating c.
     */
    private static final Object b_3 = new Object();
    
    private static b c;
    
    private String f = null;
    
    private String g = null;
    
    private String h = null;
    
    private String i;
    
    private String k;
    
    private String e_3;
    
    /**
     * Time in ms of the last key regeneration; it stays 0 until h(), g() or i() regenerates, so
     * the first i() call always rotates.
     */
    private long j = 0;
    
    public String l()
    {
        synchronized (a_4)
        {
            if (i == null)
            {
                // Once i is set it is never read from the store again, so a value written there
                // later is not seen by this instance.
                i = d.d("appstore.aes.iv.param", null);
                if (null == i)
                {
                    // Only when nothing is stored: bytes from e.d() are turned into text by a_2.a
                    // and persisted, so later starts reuse the same value.
                    i = a_2.a(e.d());
                    d.c("appstore.aes.iv.param", i);
                }
            }
            return i;
        }
    }

    public String b()
    {
        synchronized (b_3)
        {
            if (k == null)
            {
                k = d.d("appstore.seed.salt.param", null);
                if (null == k)
                {
                    // Same pattern as l(), but under b_3 rather than a_4.
                    k = a_2.a( e.c());
                    d.c("appstore.seed.salt.param", k);
                }
            }
            return k;
        }
    }

    public String m()
    {
        synchronized (a_4)
        {
            if (h == null)
            {
                //使用AES
                String secretKey = d.d("appstore.work.secret.key.param", null);
                // The encrypted key and its IV must both be present; if either is missing,
                // decryption is skipped and a new pair is made below.
                String iv = d.d("appstore.work.iv.key.param", null);
                if (secretKey != null && iv != null)
                {
                    // The stored IV text is turned back into bytes with the String overload of
                    // a_2.a and used with e.e() to decrypt the stored key.
                    h = com.huawei.updatesdk.sdk.a.c.a.a.b(secretKey, e.e(),
                            a_2.a(iv));
                }
                //重新生成key和IV
                if (h == null || h.length() < 32)
                {
                    // Reached when nothing usable is stored, including a decrypted value under 32
                    // characters; the new key from c_2.b() is kept in h for this process.
                    h = com.huawei.updatesdk.sdk.a.c.a.c_2.b();
                    byte[] ivByte = e.d();
                    try
                    {
                        secretKey = com.huawei.updatesdk.sdk.a.c.a.a.a(h,
                                e.e(), ivByte);
                    }
                    catch (GeneralSecurityException ex)
                    {
                        com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession",
                                "getWorkSecretKey AESBaseEncrypt GeneralSecurityException error.");
                    }
                    catch (UnsupportedEncodingException ex)
                    {
                        com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession",
                                "getWorkSecretKey AESBaseEncrypt UnsupportedEncodingException error.");
                    }
                    // 加密失败时仍写入已读取的值和新的IV
                    d.c("appstore.work.secret.key.param", secretKey);
                    // The IV is saved next to the encrypted key, so a later decrypt on the next
                    // start uses the same bytes.
                    d.c("appstore.work.iv.key.param", a_2.a(ivByte));
                }
            }
            
            return h;
        }
    }
    
    /**
     * 通知数据值发生的变化
     * 目前只有storeBackupUrl一个参数
     */
    public void a(int kind, String value)
    {
        // Only kind 3, the store URL, is handled; any other kind is ignored.
        if (kind == 3) //url地址
        {
            e(value);
        }
    }

    public void e(String rawUrl)
    {
        // Null or empty input leaves the stored URL unchanged.
        if (TextUtils.isEmpty(rawUrl))
        {
            return;
        }
        try
        {
            
            String originUrl = a.a_2.a();
            String reqPath = new URL(originUrl).getPath();
            
            URL url = new URL(rawUrl);
            StringBuilder tmps = new StringBuilder();
            tmps.append(url.getProtocol()).append("://").append(url.getHost());
            int port = url.getPort();
            // URL.getPort() returns -1 when no port is written, so a default port is left out of
            // the result.
            if (port > -1)
            {
                tmps.append(':').append(port);
            }
            String newStoreUrl = tmps.append(reqPath).toString();
            d.a().putString("appstore.client.storeBackupUrl.param", newStoreUrl).commit();
        }
        catch (Exception ex)
        {
            // A malformed rawUrl or origin URL throws MalformedURLException and ends up here; the
            // stored value is not changed.
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession", "setStoreUrl error:" + ex.toString());
        }
        
    }
    
    public void d(String storeUrl)
    {
        // Held only in memory, unlike the backup URL from n(), so it is lost when the process
        // ends.
        e_3 = storeUrl;
    }
    
    public String f()
    {
        return e_3;
    }
    
    public String n()
    {
        return d.d("appstore.client.storeBackupUrl.param", "");
    }
    
    /******************************************* 加解密相关接口 *********************************************/
    @SuppressLint("TrulyRandom")
    public String h()
    {
        synchronized (a_4)
        {
            // A stored key shorter than 32 characters is treated as unusable and replaced.
            if (f == null)
            {
                f = d.b("appstore.secret.key.param", "");
                if (f == null || f.length() < 32)
                {
                    f = f("appstore.secret.key.param");
                    // Recording the time stops i() from rotating the keys again within two
                    // minutes.
                    j = System.currentTimeMillis();
                }
            }
            
            return f;
        }
    }
    
    @SuppressLint("TrulyRandom")
    public String g()
    {
        synchronized (a_4)
        {
            if (g == null)
            {
                g = d.b("appstore.sign.secret.key.param", "");
                if (g == null || g.length() < 32)
                {
                    // Creating a new signing key also replaces the session key f, even one already
                    // cached by h(), so the two are stored as a pair.
                    g = f("appstore.sign.secret.key.param");
                    f = f("appstore.secret.key.param");
                    j = System.currentTimeMillis();
                }
            }
            
            return g;
        }
    }
    
    /**
     * Stores the value from c_2.b() under keyKey and returns it; every caller holds a_4, so the
     * cached field and the store change together.
     */
    @SuppressLint("TrulyRandom")
    private String f(String keyKey)
    {
        String rand = com.huawei.updatesdk.sdk.a.c.a.c_2.b();
        d.a(keyKey, rand);
        return rand;
    }
    
    public void i()
    {
        try
        {
            synchronized (a_4)
            {
                
                // Example: if j was set at time T, a call at T+90 s returns early (90000 <
                // 120000), while one at T+130 s replaces both keys.
                long now = System.currentTimeMillis();
                if (now - j < 2 * 60 * 1000) // 判断上次重置的时间，若小于2分钟，则不再更换
                {
                    return;
                }
                // j is set before the keys are stored, so a failure while storing still starts a
                // new two-minute window.
                j = now;
                f = f("appstore.secret.key.param");
                g = f("appstore.sign.secret.key.param");
                
            }
        }
        catch (Exception ex)
        {
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession", "resetEncryptKey error: ");
        }
        
    }
    
    public String j()
    {
        try
        {
            // g() may create and store keys as a side effect; its UTF-8 bytes go through c.a.b.a
            // and the result is encoded by a_2.a, and any exception yields null.
            return a_2.a(com.huawei.updatesdk.sdk.a.c.a.b.a(g().getBytes("UTF-8"), ""));
        }
        catch (Exception ex)
        {
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession", "getSignEncryptKey() ");
            return null;
        }
    }
    
    public String k()
    {
        try
        {
            // Same as j(), but over the session key from h().
            return a_2.a(com.huawei.updatesdk.sdk.a.c.a.b.a(h().getBytes("UTF-8"), ""));
        }
        catch (Exception ex)
        {
            com.huawei.updatesdk.sdk.a.b.a.a.a.d("DeviceSession", "getEncryptKey() " + ex.toString());
            return null;
        }
    }
    
    public void a(String param)
    {
        d.a().putString("appstore.client.sign.param", param).commit();
    }
    
    public String c()
    {
        // Empty string until a(String) has stored a value.
        return d.d("appstore.client.sign.param", "");
    }
    
    public void c(String language)
    {
        d.a().putString("updatesdk.language.key.param", language).commit();
    }
    
    
    public void b(String hcrId)
    {
        d.a().putString("appstore.client.hcrId.param", hcrId).commit();
    }

    public String d()
    {
        return d.d("appstore.client.hcrId.param", "");
    }
    
    
    public String e()
    {
        return d.d("updatesdk.language.key.param", "");
    }
    
    private b(Context context)
    {
        d = com.huawei.updatesdk.support.e.b.a("DeviceSessionUpdateSDK_V1", context);
    }
    
    // 获取单例
    public static b a()
    {
        // Built on the first call under b_3, so concurrent first calls share one instance; the
        // context from a.a().b() at that moment is the one the store keeps.
        synchronized (b_3)
        {
            if (c == null)
            {
                c = new b(com.huawei.updatesdk.sdk.service.a.a.a().b());
            }
            
            return c;
        }
    }
}
