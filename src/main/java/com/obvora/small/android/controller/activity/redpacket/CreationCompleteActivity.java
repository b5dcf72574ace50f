/*
 * Shows a newly created pension red packet, passed in as a serialized RedPacketSuccesBean, and
 * lets the user save its QR code, share or copy its link, and optionally set an activity time
 * range. onCreate fills the summary texts and starts two requests: one stores the share-link
 * prefix in url, the other stores the QR image address in qrUrl and loads it into the image view.
 * It also prepares the QQ, WeChat and Weibo API instances and the six share-dialog items. Every
 * share target and copy link append the packet id to url. The back header, back key and complete
 * button all leave through onPage.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.DisposableRedPacketAdapter;
import com.obvora.small.android.controller.activity.share.BaseApiListener;
import com.obvora.small.android.controller.activity.share.BottomGridSelectDialog;
import com.obvora.small.android.controller.activity.share.BottomGridSelectDialogItem;
import com.obvora.small.android.controller.activity.share.SinaShareActivity;
import com.obvora.small.android.library.util.BitmapUtil;
import com.obvora.small.android.library.util.PermissionUtil;
import com.obvora.small.android.library.util.ToastUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.red_packet.RedPacketSuccesBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.LOG;
import com.obvora.small.android.util.SaveImageUtil;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.util.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description:创建完成
 */
public class CreationCompleteActivity extends BaseActivity {

    private Button btn_next;
    private TextView tv_freeze_money;
    private TextView tv_red_packet_describe;
    private DisposableRedPacketAdapter diaAdapter;
    private TextView tv_red_packet_validity;
    RelativeLayout main_header_iv_back;
    private TextView tv_select_activity_data;
    private ImageView img_agree_protocol;
    /**
     * Starts true, and every place that changes it also sets isActivity to the same value, so the
     * two flags always match.
     */
    private boolean isChecked = true;
    private RedPacketSuccesBean rpBean;
    private String joinTime;
    private String exitTime;
    private ImageView iv_fixed_qr_code;
    private Button btn_download_qr_cord;
    /**
     * Decides what the complete button does: when true, a time range must be chosen and sent
     * before leaving; when false, the screen leaves at once.
     */
    private boolean isActivity = true;
    /**
     * Set only by a successful QR-code response, and the download button reads it to decide
     * whether there is anything to save.
     */
    String qrUrl;
    //此状态表示单个红包是固定金额还是随机金额
    boolean isfixation;
    private Tencent tencent_api;
    private IWXAPI wx_api;
    /**
     * 微博分享接口实例
     */
    public IWeiboShareAPI sina_api;
    /**
     * Request code for the SMS composer; onActivityResult takes no action when this code returns.
     */
    private final int SHARE_TO_MESSAGE=1006;//信息
    private final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    /**
     * 分享按钮
     */
    Button btn_share;

    private Button btn_copylink;

    /**
     * Parallel to texts: index i of both arrays makes dialog item i, and showDialog maps positions
     * 0 to 5 in this same order.
     */
    int[] icons = new int[]{R.drawable.icon_wechat, R.drawable.icon_wechat_moment,
            R.drawable.icon_qq, R.drawable.icon_sina, R.drawable.icon_qq_zone,
            R.drawable.icon_message};

    String[] texts = new String[]{"微信", "朋友圈", "QQ", "新浪微博", "QQ空间", "短信"};

    List<BottomGridSelectDialogItem> list = new ArrayList<>();
    /**
     * Holds the share-link prefix from getShareUrl; each share target appends rpBean's packet id
     * to it.
     */
    String url = "";
    String title = "消费养老金红包大派送，快快来领取！";
    /**
     * Used as the summary for QQ, Qzone and Weibo and as the start of the SMS body, while detail
     * is used as the WeChat description.
     */
    String connect = "免费超值养老金大红包，领取即\n得，养老金由工行专属账户托\n管，还能增值保值，点击领取";
    String detail = "免费超值养老金大红包，领取即\n得，养老金由工行专属账户托\n管，还能增值保值，点击领取";
    /**
     * The single QQ callback, handed to both shareToQQ and shareToQzone and passed again to
     * Tencent.handleResultData when those shares return to onActivityResult.
     */
    BaseApiListener listener = new BaseApiListener() {
        @Override
        public void onComplete(Object response) {
            super.onComplete(response);
            LOG.Info("share", "qq-onComplete:" + response.toString());
            ToastUtils.makeText("分享成功");
        }

        @Override
        public void onError(UiError error) {
            super.onError(error);
            LOG.Info("share", "qq-onError:" + error.errorMessage);
            ToastUtils.makeText("分享失败");
        }

        @Override
        public void onCancel() {
            super.onCancel();
            LOG.Info("share", "qq-onCancel");
            ToastUtils.makeText("取消分享");
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.a_creation_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("创建养老金红包");
        // The share link arrives asynchronously and is written into url later. Until then url
        // stays "", so the share button refuses to open and copy link refuses to copy, while the
        // share targets join whatever url holds with the packet id.
        getShareUrl();//请求分享连接
        // Chooses which describe text is built below: a fixed amount for each packet, or a minimum
        // and maximum range.
        isfixation = getIntent().getBooleanExtra("isfixation", false);
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPage();
            }
        });
        // Without this extra, rpBean stays null, no summary text is filled and no QR-code request
        // is sent.
        rpBean = (RedPacketSuccesBean) getIntent().getSerializableExtra("response");
        tv_red_packet_validity = (TextView) findViewById(R.id.tv_red_packet_validity);
        tv_freeze_money = (TextView) findViewById(R.id.tv_freeze_money);
        tv_red_packet_describe = (TextView) findViewById(R.id.tv_red_packet_describe);
        iv_fixed_qr_code = (ImageView) findViewById(R.id.iv_fixed_qr_code);
        btn_download_qr_cord = (Button) findViewById(R.id.btn_download_qr_cord);
        btn_download_qr_cord.setOnClickListener(this);
        btn_next = (Button) findViewById(R.id.btn_red_packet_complete);
        btn_next.setOnClickListener(this);
        tv_select_activity_data = (TextView) findViewById(R.id.tv_select_activity_data);
        tv_select_activity_data.setOnClickListener(this);
        img_agree_protocol = (ImageView) findViewById(R.id.img_agree_protocol);
        //分享按钮
        btn_share = (Button) findViewById(R.id.btn_share_fix);
        btn_share.setOnClickListener(this);
        //复制链接
        btn_copylink = (Button) findViewById(R.id.btn_copylink_fix);
        btn_copylink.setOnClickListener(this);
        //显示分享按钮和复制链接
        btn_share.setVisibility(View.VISIBLE);
        btn_copylink.setVisibility(View.VISIBLE);
        if (rpBean != null) {
            // Amounts are divided by 100d before formatting, so a total_amount of 12345 becomes
            // 123.45 before StringUtil.formatTwoZero renders it.
            tv_freeze_money.setText("本次冻结养老金额" + StringUtil.formatTwoZero(rpBean.getValue().getTotal_amount() / 100d) + "元");
            if (isfixation) {
                tv_red_packet_describe.setText("红包数量" + rpBean.getValue().getRp_number() + "个，单个红包固定金额"
                        + StringUtil.formatTwoZero(rpBean.getValue().getMin_amount() / 100d) + "元");
            } else {
                tv_red_packet_describe.setText("红包数量" + rpBean.getValue().getRp_number() + "个，单个红包随机金额最低"
                        + StringUtil.formatTwoZero(rpBean.getValue().getMin_amount() / 100d) + "元"
                        + ",最高" + StringUtil.formatTwoZero(rpBean.getValue().getMax_amount() / 100d) + "元");
            }
            tv_red_packet_validity.setText("有效期限" + rpBean.getValue().getStart_time() + "-" + rpBean.getValue().getEnd_time());
            // Sent only here, once rpBean is known, because the request needs the packet id.
            getRedPacketQRUrl();
        }
        // isChecked is still true at this point, so the first branch is the one that runs on
        // creation.
        if (isChecked) {
            isActivity = true;
            img_agree_protocol.setImageResource(R.drawable.icon_radio_on);
        } else {
            isActivity = false;
            img_agree_protocol.setImageResource(R.drawable.icon_radio_up);
        }

        img_agree_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips both flags and the radio icon together, so the complete button follows
                // whatever the icon shows.
                if (isChecked) {
                    img_agree_protocol.setImageResource(R.drawable.icon_radio_up);
                    isChecked = false;
                    isActivity = false;
                } else {
                    isActivity = true;
                    img_agree_protocol.setImageResource(R.drawable.icon_radio_on);
                    isChecked = true;
                }
            }
        });

        initQQApi();//初始化QQ分享的实例
        initWXApi();//初始化微信分享的实例
        initSinaWB(savedInstanceState);//初始化微博分享的实例
        //分享弹出框选项
        for (int i = 0; i < 6; i++) {
            BottomGridSelectDialogItem item = new BottomGridSelectDialogItem();
            item.setIcon(icons[i]);
            item.setText(texts[i]);
            list.add(item);
        }

    }


    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_share_fix:
                // url is still empty until getShareUrl succeeds, so the dialog would only produce
                // links made of the packet id alone.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.makeText("请稍后重试");
                    return;
                }
                showDialog();//弹出分享框
                break;
            case R.id.btn_copylink_fix:
                //将生成url复制到剪切板
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.makeText("请稍后重试");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the prefix followed by the packet id, the same link the share
                // targets send.
                cm.setText(url + rpBean.getValue().getId());
                Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
            case R.id.tv_select_activity_data:
                // Passes the packet's current start and end times to the date picker, and its
                // answer returns under request code 101.
                if (rpBean.getValue() != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, OptionDateActivity.class);
                    intent.putExtra("start_time", rpBean.getValue().getStart_time());
                    intent.putExtra("end_time", rpBean.getValue().getEnd_time());
                    intent.setFlags(1);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.btn_red_packet_complete:
                // When the agreement icon is off, no time is sent and the screen leaves at once.
                if (!isActivity) {
                    onPage();
                } else {
                    // joinTime and exitTime are set only when the date picker returns, so a range
                    // must be chosen on this screen before the time request is sent.
                    if (!(TextUtils.isEmpty(joinTime) || TextUtils.isEmpty(exitTime))) {
                        settingsPlatformTime();
                    } else {
                        ToastUtils.makeText("请选择活动开始时间和结束时间");
                    }
                }
                break;

            case R.id.btn_download_qr_cord:
                // The network message appears only when the network is down and no QR address has
                // arrived yet; once qrUrl is set, saving goes ahead even offline.
                if (!CommonUtil.isNetworkAvailable(this) && TextUtils.isEmpty(qrUrl)) {
                    ToastUtils.makeText("请检查网络");
                    return;
                } else if (TextUtils.isEmpty(qrUrl)) {
                    ToastUtils.makeText("二维码为空");
                    return;
                } else {
                    // Saving needs the permission check to pass and external storage to be
                    // mounted, and either failure shows the same read/write permission message.
                    if (PermissionUtil.verifyCameraPermissions(this)) {
                        if (Environment.getExternalStorageState()
                                .equals(
                                        Environment.MEDIA_MOUNTED)) {

                            // Saves whatever the image view currently shows, not the file at
                            // qrUrl, so the result depends on ImageLoader having drawn the code.
                            SaveImageUtil.saveImageToGallery(this, iv_fixed_qr_code);
                        } else {
                            ToastUtils.makeText("请检查是否开启读写权限");
                        }
                    } else {
                        ToastUtils.makeText("请检查是否开启读写权限");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                //选择日期返回时间
                if (data != null) {
                    // A null data intent, for example when the picker is closed without a choice,
                    // leaves the earlier times and label as they were.
                    exitTime = data.getStringExtra("exitTime");
                    joinTime = data.getStringExtra("joinTime");
                    tv_select_activity_data.setText(joinTime + "-" + exitTime);
                }
                break;
            case 10103://QQ分享返回
                // Request codes 10103 and 10104 are handled the same way, so both QQ and Qzone
                // results reach the shared listener.
                Tencent.handleResultData(data, listener);
                break;
            case 10104://QQ空间分享返回
                Tencent.handleResultData(data, listener);
                break;
            case SHARE_TO_MESSAGE:
                break;
        }
    }

    /**
     * 设置活动时间
     */
    public void settingsPlatformTime() {
        // The arguments are passed in the order id, exitTime, joinTime; the screen leaves only
        // when the response has success equal to 1.
        new RequestService(mContent).SettingsPlatformTime(rpBean.getValue().getId(), exitTime, joinTime, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo resultBeanInfo = gson.fromJson(response, ResultBeanInfo.class);
                // Any other success value keeps the user on this screen and shows the server's
                // errorMsg.
                if (resultBeanInfo.success == 1) {
                    onPage();
                } else {
                    ToastUtils.makeText(resultBeanInfo.errorMsg);
                }
            }
        });
    }

    //显示分享弹出框
    private void showDialog() {
        BottomGridSelectDialog dialog = new BottomGridSelectDialog(this);
        dialog.setDataList(list);
        dialog.setOnItemSelectListener(new BottomGridSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, BottomGridSelectDialogItem data) {
                // Positions follow the order of icons and texts: 0 WeChat chat, 1 WeChat timeline,
                // 2 QQ, 3 Weibo, 4 Qzone, 5 SMS.
                switch (position) {
                    case 0:
                        // 分享到微信
                        if (!wx_api.isWXAppInstalled()) {
                            ToastUtil.toast(CreationCompleteActivity.this, "检测到您还未安装微信,请先安装微信");
                        } else if (!wx_api.isWXAppSupportAPI()) {
                            ToastUtil.toast(CreationCompleteActivity.this, "当前版本微信不支持分享功能");
                        } else {
                            shareToWX(false);
                        }
                        break;
                    case 1:
                        //分享到朋友圈
                        if (!wx_api.isWXAppInstalled()) {
                            ToastUtil.toast(CreationCompleteActivity.this, "检测到您还未安装微信,请先安装微信");
                        } else if (!wx_api.isWXAppSupportAPI()) {
                            ToastUtil.toast(CreationCompleteActivity.this, "当前版本微信不支持分享功能");
                        } else {
                            shareToWX(true);
                        }
                        break;
                    case 2:
                        // 分享到QQ
                        shareToQQ();
                        break;
                    case 3:
                        //分享到新浪微博
                        if (sina_api.isWeiboAppInstalled()) {
                            ShareToSinaWb();
                        } else {
                            ToastUtils.makeText("检测到您还未安装微博,请先安装微博");
                        }
                        break;
                    case 4:
                        //分享到QQ空间
                        shareToQzone();
                        break;
                    case 5:
                        // 分享到短信
                        shareToMessage(url + rpBean.getValue().getId());
                        break;
                }
            }
        });
        dialog.show();
    }

    private void initWXApi() {
        // Creates and registers the WeChat API only once for each instance of this activity.
        if (wx_api == null) {
            wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            wx_api.registerApp("YOUR_WX_APP_ID");
        }
    }

    private void initQQApi() {
        if (tencent_api == null) {
            tencent_api = Tencent.createInstance(QQ_APP_ID, this);
        }
    }

    private void initSinaWB(Bundle savedInstanceState) {
        // 创建微博 SDK 接口实例
        if (sina_api == null) {
            sina_api = WeiboShareSDK.createWeiboAPI(this, SINA_APP_KEY);
        }
        // 注册第三方应用到微博客户端中
        sina_api.registerApp();
    }

    private void shareToWX(boolean isTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page is url followed by the packet id, and the title, description and bundled
        // thumbnail are added around it.
        webpage.webpageUrl = url + rpBean.getValue().getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = detail;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_red_packet_share);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        req.message = msg;
        // isTimeline chooses between the timeline scene (position 1) and a chat session (position
        // 0).
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wx_api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // With the argument "webpage" this gives "webpage" followed by the current millisecond
        // count; with null it gives the millisecond count alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * 分享到qq
     */
    public void shareToQQ() {
        // 分享类型
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl",
                url + rpBean.getValue().getId());// 这条分享消息被好友点击后的跳转URL。
        bundle.putString("title", title);// 分享的标题。
        // The image address is the bare share prefix, while targetUrl carries the prefix plus the
        // packet id.
        bundle.putString("imageUrl", url);
        bundle.putString("summary", connect);// 分享的消息摘要
        bundle.putString("appName", "小确幸CCPP");
        tencent_api.shareToQQ(this, bundle, listener);
    }

    /**
     * 分享到QQ空间
     */
    public void shareToQzone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", connect);//选填
        params.putString("targetUrl", url + rpBean.getValue().getId());//必填
        ArrayList<String> imgUrls = new ArrayList<>();
        // The Qzone image list holds one entry, the same link used as targetUrl.
        imgUrls.add(url + rpBean.getValue().getId());
        params.putStringArrayList("imageUrl", imgUrls);
        params.putString("appName", "小确幸CCPP");
        tencent_api.shareToQzone(this, params, listener);
    }

    /**
     * 微博请求
     */
    public static SendMultiMessageToWeiboRequest request;


    /**
     * 分享微博
     */
    private void ShareToSinaWb() {
        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet_share);
        imageObject.setImageObject(bitmap);
        imageObject.title = title;
        imageObject.description = connect;
        imageObject.actionUrl = url + rpBean.getValue().getId();
        weiboMessage.mediaObject = imageObject;
        TextObject textObject = new TextObject();
        // The text object carries the summary followed by the full link, so the link also appears
        // in the message text and not only as the image's action URL.
        textObject.text = connect + url + rpBean.getValue().getId();

        WeiboMultiMessage msg = new WeiboMultiMessage();
        msg.mediaObject = imageObject;
        msg.textObject = textObject;

        // The request is kept in the public static field request rather than put into the intent,
        // which carries only the target class and flag 2.
        request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = msg;
        Intent intent = new Intent();
        intent.setFlags(2);//分享到微博
        intent.setClass(this, SinaShareActivity.class);
        startActivity(intent);

    }

    /**
     * 分享到信息界面
     *
     *
     * @param webUrl
     *         分享带的链接
     */
    private void shareToMessage(String webUrl) {
        // The SMS body is the summary followed directly by the link passed in, which is the prefix
        // plus the packet id.
        String smsBody = connect + webUrl;
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        sendIntent.setType("vnd.android-dir/mms-sms");
        // Started for a result under SHARE_TO_MESSAGE, and that result is ignored.
        startActivityForResult(sendIntent, SHARE_TO_MESSAGE);
    }

    /**
     * 微博分享结果
     */
    public void onResponse(BaseResponse baseResponse) {

        // Only error codes 0, 1 and 2 show a message; a null response or any other code is ignored
        // silently.
        if (baseResponse != null) {
            switch (baseResponse.errCode) {
                case 0://成功
                    ToastUtils.makeText("分享成功");
                    break;
                case 1://取消
                    ToastUtils.makeText("取消分享");
                    break;
                case 2://失败
                    ToastUtils.makeText("分享失败");
                    break;
            }
        }
    }

    /**
     * Opens RedEnvelopeActivity and finishes this screen; the back header, back key, complete
     * button and successful time request all leave this way.
     */
    public void onPage() {
        Intent intent = new Intent();
        intent.setClass(this, RedEnvelopeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The back key is consumed and sent through onPage, so returning true keeps the default
        // back handling from also running.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            onPage();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 获取分享链接
     */
    public void getShareUrl() {
        new RequestService(this).getShareUrl(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText("获取分享链接失败");
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                DeResultBean deResultBeang = gson.fromJson(response, DeResultBean.class);
                // url changes only when success is 1 and value is not null; on any other result it
                // stays as it was.
                if (deResultBeang.success == 1) {
                    //保存分享链接
                    if (deResultBeang.value != null) {
                        url = deResultBeang.value.toString();
                    }
                } else if (deResultBeang.getErrorMsg().contains("请先登录系统")) {
                    startActivity(LoginActivity.newIntent(CreationCompleteActivity.this));
                    finish();
                    ToastUtils.makeText(deResultBeang.getErrorMsg());
                } else {
                    ToastUtils.makeText(deResultBeang.getErrorMsg());
                }
            }
        });
    }

    /**
     * 生成二维码链接
     */
    public void getRedPacketQRUrl() {
        // The packet id is turned into a String by concatenation before it is sent.
        new RequestService(this).getRedPacketQRUrl(rpBean.getValue().getId() + "", "", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String response) {
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                DeResultBean deResultBean = gson.fromJson(response, DeResultBean.class);
                if (deResultBean.success == 1) {
                    // The same address is stored in qrUrl and loaded into the image view, which
                    // the download button later saves.
                    qrUrl = deResultBean.getValue().toString();
                    ImageLoader.loadImage(deResultBean.getValue().toString(), iv_fixed_qr_code);
                } else if (deResultBean.getErrorMsg().contains("登录")) {
                    startActivity(new Intent(CreationCompleteActivity.this, LoginActivity.class));
                    finish();
                } else {
                    ToastUtils.makeText(deResultBean.getErrorMsg().toString());
                }
            }
        });
    }

}
