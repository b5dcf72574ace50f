/*
 * Uploads a file to Qiniu cloud storage and hands the resulting public image URL to the screen or
 * handler that matches the upload type. instance() lazily fills the shared static singleton,
 * Configuration and UploadManager, and caches the app version name. upLoad depends on that having
 * run, since it reads uploadManager and versionName. upLoad builds a unique key, puts the file
 * asynchronously, and in the completion callback prefixes the server's key with a domain to form
 * the URL. The private helpers below share picture slots through ConstantsUtil.pictureMap.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.util.Log;

import com.obvora.small.android.controller.activity.login.RegisterSecondActivity;
import com.obvora.small.android.controller.activity.manage.AcodeMerchantInfoActivity;
import com.obvora.small.android.model.beans.activities.CarouselFigureBean;
import com.obvora.small.android.model.beans.activities.MerchantFrontBean;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.crammer.StringUtil;
import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 七牛工具类
 */
public class QiniuUtils {
    /**
     * Default public domains for each upload kind; each one is used only when the system property
     * "media.host" is unset.
     */
    private static final String QINIU_DOMAN_NAME_ACTIVITY = "http://activity.images.example/";
    private static final String QINIU_DOMAN_NAME_LOGO = "http://logo.images.example/";
    private static final String QINIU_DOMAN_NAME_MPIC = "http://mpic.images.example/";
    private static final String QINIU_DOMAN_NAME_QRCODE = "http://qrcode.images.example/";
    public static QiniuUtils qiniuUtils;
    public static UploadManager uploadManager;
    public static Configuration config;
    /**
     * hh is the 12-hour clock with no AM/PM marker, so 01:05 and 13:05 format alike; the random
     * suffix in the key keeps such uploads apart.
     */
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy_MM_dd_hhmmss");
    private static String versionName;

    /**
     * The three null checks are independent: versionName is read only when the singleton is first
     * made, while config and uploadManager are each built on any call that finds them null.
     */
    public static QiniuUtils instance(Context context) {
        if (qiniuUtils == null) {
            qiniuUtils = new QiniuUtils();
            versionName = PackageUtil.getVersionName(context);
        }
        if (config == null) {
            // The zone given here delegates on every call, so a later change to "qiniu.host" still
            // takes effect although config is built once. With these sizes a 1 MiB file goes up as
            // four 256 KiB chunks.
            config = new Configuration.Builder().zone(zone())
                    .chunkSize(256 * 1024)  // 分片上传时，每片的大小。 默认256K
                    .putThreshhold(512 * 1024)  // 启用分片上传阀值。默认512K
                    .connectTimeout(10)          // 链接超时。默认10秒
                    .responseTimeout(60)         // 服务器响应超时。默认60秒
                    .build();
        }
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        return qiniuUtils;
    }

    /** The upload zone: Qiniu's own, or the upload host the setting "qiniu.host" names (host:port/path), read at each upload. */
    public static Zone zone() {
        return new Zone() {
            Zone now() {
                String host = System.getProperty("qiniu.host");
                // With no property set, every method defers to AutoZone.autoZone; otherwise it
                // uses a FixedZone holding that one host string.
                return host == null ? AutoZone.autoZone : new FixedZone(new String[]{host});
            }

            // Each override forwards its arguments unchanged to the zone that now() picks at that
            // moment, so two calls in one upload can see different zones if the property changes
            // between them.
            public String upHost(String token, boolean useHttps, String frozenDomain) {
                return now().upHost(token, useHttps, frozenDomain);
            }

            public void frozenDomain(String upHostUrl) {
                now().frozenDomain(upHostUrl);
            }

            public void preQuery(String token, QueryHandler complete) {
                now().preQuery(token, complete);
            }

            public boolean preQuery(String token) {
                return now().preQuery(token);
            }
        };
    }

    /**
     * 七牛服务器保存的文件名为 Android_b_(md5版本名_年月日时分秒_30位随机数)
     *
     * @param type     文件类型 1：门店信息 2：logo  3：资质  4：公告宣传
     * @param filePath 文件路径
     * @param token    上传凭证
     */
    public void upLoad(final int type, String filePath, String token) {
        String time = sDateFormat.format(new Date());
        // The stored key is "Android_b_" plus the md5 of version, time and 30 random characters.
        // The name therefore does not expose those parts, and two uploads in the same second
        // almost surely differ.
        String key = "Android_b_" + CommonUtil.md5(versionName + "_" + time + "_" + getStringRandom(30));
        LOG.Info("devlog", "upLoad-------");
        // 上传文件
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (info.isOK()) {
                            Log.i("qiniu", "Upload Success");
                            try {
                                // The key is read from the server's JSON reply, not from the local
                                // key. If it is missing, the JSONException is caught below and
                                // nothing is routed.
                                String keyname = res.getString("key");
                                Log.i("qiniu", "keyname:" + keyname);
                                // Types: 1 store, 2 logo, 3 qualification, 4 announcement. Any
                                // other value matches no case and only the log lines run.
                                switch (type) {
                                    case 1:
                                        upLoadStoreManage(System.getProperty("media.host", QINIU_DOMAN_NAME_MPIC) + keyname);
                                        break;
                                    case 2:
                                        // While registering, the URL goes to the registration
                                        // screen's static setter: slot 1 for a logo and slot 2 for
                                        // a qualification image.
                                        if (RegisterSecondActivity.isRegister) {
                                            RegisterSecondActivity.setLogoURl(1, System.getProperty("media.host", QINIU_DOMAN_NAME_LOGO) + keyname);
                                        } else {
                                            // Relies on the static activity reference being set
                                            // whenever isMerchant is true.
                                            if (AcodeMerchantInfoActivity.isMerchant) {
                                                AcodeMerchantInfoActivity.acodeMerchantInfoActivity.getSetLogo(System.getProperty("media.host", QINIU_DOMAN_NAME_LOGO) + keyname);
                                            } else {
                                                upLoadStoreInfo(System.getProperty("media.host", QINIU_DOMAN_NAME_LOGO) + keyname);
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (RegisterSecondActivity.isRegister) {
                                            RegisterSecondActivity.setLogoURl(2, System.getProperty("media.host", QINIU_DOMAN_NAME_MPIC) + keyname);
                                        } else {
                                            upLoadQualification(System.getProperty("media.host", QINIU_DOMAN_NAME_MPIC) + keyname);
                                        }
                                        break;
                                    case 4:
                                        upLoadSendAnnouncementToFans(System.getProperty("media.host", QINIU_DOMAN_NAME_ACTIVITY) + keyname);
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else Log.i("qiniu", "Upload Fail");
                        //如果失败，这里可以把info信息上报，自己分析原因
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }
                , null
        );
    }

    private void upLoadSendAnnouncementToFans(String number) {

    }

    /**
     * 门店管理
     */
    private void upLoadStoreManage(String iconURL) {
    }


    /**
     * 资质提交
     */
    private void upLoadQualification(String iconURL) {
    }

    /**
     * 门店信息
     */
    private void upLoadStoreInfo(String iconURL) {
    }

    /**
     * 由已保存的图片地址生成门店首页信息
     */
    private MerchantFrontBean getMerchantFrontBean(String number) {
        MerchantFrontBean merchantFrontBean = new MerchantFrontBean();
        // The new URL fills the first empty slot before all four slots are read back from the
        // shared pictureMap, so images from earlier calls are included.
        addBitmapToList(number);
        merchantFrontBean.storeBackgroundPicture = ConstantsUtil.pictureMap.get("storeBackgroundPicture");
        CarouselFigureBean carouselFigureBean = new CarouselFigureBean();
        // Empty slots leave the carousel fields at their defaults, and carouselFigure stores the
        // bean's string form.
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgOne"))) {
            carouselFigureBean.imgOne = ConstantsUtil.pictureMap.get("imgOne");
        }
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgTwo"))) {
            carouselFigureBean.imgTwo = ConstantsUtil.pictureMap.get("imgTwo");
        }
        if (!StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgThree"))) {
            carouselFigureBean.imgThree = ConstantsUtil.pictureMap.get("imgThree");
        }
        merchantFrontBean.carouselFigure = carouselFigureBean.toString();
        return merchantFrontBean;
    }

    /**
     * 添加图片到集合中
     */
    private void addBitmapToList(String number) {
        // Slots fill in the order background, imgOne, imgTwo, imgThree. Three calls on an empty
        // map fill the first three, and once all four hold a value, further numbers are dropped.
        if (StringUtil.isEmpty(ConstantsUtil.pictureMap.get("storeBackgroundPicture"))) {
            ConstantsUtil.pictureMap.put("storeBackgroundPicture", number);
        } else {
            if (StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgOne"))) {
                ConstantsUtil.pictureMap.put("imgOne", number);
            } else {
                if (StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgTwo"))) {
                    ConstantsUtil.pictureMap.put("imgTwo", number);
                } else {
                    if (StringUtil.isEmpty(ConstantsUtil.pictureMap.get("imgThree"))) {
                        ConstantsUtil.pictureMap.put("imgThree", number);
                    }
                }
            }
        }
    }

    /**
     * 获取指定长度的随机字符串
     */
    public String getStringRandom(int length) {
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each position becomes a letter or a digit with even odds.
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 65 and 97 start the upper- and lower-case ranges, and adding 0 to 25 picks a
                // letter: 97 + 2 gives 'c'.
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

}
