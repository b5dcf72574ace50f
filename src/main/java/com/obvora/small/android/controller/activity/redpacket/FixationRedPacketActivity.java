/*
 * Shows one fixed red packet and lets the user copy its link, save its QR code image or share it
 * through six channels. onCreate reads the packet from the "valueBean" intent extra, fills the
 * summary text and starts two asynchronous requests. One request fills url, which gates copy and
 * share. The other fills qrUrl and the QR image, which gate saving. Every share path builds its
 * link as url followed by the packet id. The WeChat, QQ and Weibo handles are created at the end
 * of onCreate, and QQ and Qzone results return through onActivityResult to the shared listener.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.share.BaseApiListener;
import com.obvora.small.android.controller.activity.share.BottomGridSelectDialog;
import com.obvora.small.android.controller.activity.share.BottomGridSelectDialogItem;
import com.obvora.small.android.controller.activity.share.SinaShareActivity;
import com.obvora.small.android.library.util.BitmapUtil;
import com.obvora.small.android.library.util.PermissionUtil;
import com.obvora.small.android.library.util.ToastUtil;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketDetailsBean;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.SaveImageUtil;
import com.obvora.small.android.util.ToastUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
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
 * 固定红包详情
 */
public class FixationRedPacketActivity extends BaseActivity {

    private TextView inviteHistory, invite_more;
    ImageView iv_fixed_qr_code;
    EditText ed_fixed_qr_code;
    Button btn_download_qr_cord, btn_share, btn_copylink_fix;
    TextView tv_dis_validity, tv_freeze_money, tv_red_packet_describe;
    LinearLayout ll_gd;
    String id;
    QueryRedPacketDetailsBean.ValueBean bean;
    /**
     * Public and static because ShareToSinaWb stores the Weibo message here and then launches
     * SinaShareActivity with an intent that carries no extras.
     */
    public static SendMultiMessageToWeiboRequest request;
    private final int SHARE_TO_MESSAGE = 1006;
    /**
     * QQ分享相关
     */
    private final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private Tencent tencent_api;
    private IWXAPI wx_api;
    public IWeiboShareAPI sina_api;
    private final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";//新浪微博 appkey
    /**
     * Parallel to texts by index, and both hold six entries. The order fixes the positions that
     * showDialog's switch handles: 0 WeChat, 1 Moments, 2 QQ, 3 Weibo, 4 Qzone, 5 SMS.
     */
    int[] icons = new int[]{R.drawable.icon_wechat, R.drawable.icon_wechat_moment, R.drawable.icon_qq, R.drawable.icon_sina, R.drawable.icon_qq_zone, R.drawable.icon_message};
    String[] texts = {"微信", "朋友圈", "QQ", "新浪微博", "QQ空间", "短信"};
    List<BottomGridSelectDialogItem> list = new ArrayList<>();
    /**
     * Empty until getShareUrl succeeds. The copy and share buttons check for that empty state, so
     * a tap made before the response arrives only shows a failure toast.
     */
    String url = "";
    /**
     * Set only when queryRedPacketInfoList gets a non-empty result. The download button uses it to
     * decide whether a QR code exists.
     */
    String qrUrl = "";//固定二维码客图片地址
    String title = "消费养老金红包大派送，快快来领取！";
    String connect = "免费超值养老金大红包，领取即\n得，养老金由工行专属账户托\n管，还能增值保值，点击领取";
    String detail = "免费超值养老金大红包，领取即\n得，养老金由工行专属账户托\n管，还能增值保值，点击领取";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderShow(true);
        isShowBack(true);
        setCenterText("固定红包详情");

        // The packet's id must be taken from the extra here, before queryRedPacketInfoList runs,
        // because that request sends id. The getShareUrl request below starts at the same time and
        // does not depend on it.
        bean = (QueryRedPacketDetailsBean.ValueBean) getIntent().getSerializableExtra("valueBean");

        if (bean != null) {
            id = bean.getRpInfo().getId();
        }
        //  分享URL
        getShareUrl();

        ed_fixed_qr_code = (EditText) findViewById(R.id.ed_fixed_qr_code);
        tv_dis_validity = (TextView) findViewById(R.id.tv_dis_validity);//有效期
        tv_freeze_money = (TextView) findViewById(R.id.tv_dis_freeze_money);//冻结金额
        tv_red_packet_describe = (TextView) findViewById(R.id.tv_dis_describe);//红包描述
        // Amounts are divided by 100 before being printed with 元, so a total_amount of 2550 shows
        // as 25.5元.
        tv_freeze_money.setText("本次冻结养老金额" + bean.getRpInfo().getTotal_amount() / 100d + "元");
        // Equal minimum and maximum amounts mean every packet has the same value, so only one
        // amount is shown. Otherwise the text gives the range, for example min 100 and max 500
        // become 最低1.0元,最高5.0元.
        if (bean.getRpInfo().getMin_amount() == bean.getRpInfo().getMax_amount()) {
            tv_red_packet_describe.setText("红包数量" + bean.getRpInfo().getRp_number() + "个，单个红包固定金额" + bean.getRpInfo().getMin_amount() / 100d + "元");
        } else {
            tv_red_packet_describe.setText("红包数量" + bean.getRpInfo().getRp_number() +
                    "个，单个红包固定金额最低" + bean.getRpInfo().getMin_amount() / 100d + "元,最高" + bean.getRpInfo().getMax_amount() / 100d + "元");
        }
        tv_dis_validity.setText("有效期限" + bean.getRpInfo().getStart_time() + "-" + bean.getRpInfo().getEnd_time());

        iv_fixed_qr_code = (ImageView) findViewById(R.id.iv_fixed_qr_code);
        btn_download_qr_cord = (Button) findViewById(R.id.btn_download_qr_cord);
        btn_share = (Button) findViewById(R.id.btn_share_fix);
        btn_share.setVisibility(View.VISIBLE);
        btn_copylink_fix = (Button) findViewById(R.id.btn_copylink_fix);
        btn_copylink_fix.setOnClickListener(this);
        btn_copylink_fix.setVisibility(View.VISIBLE);
        btn_download_qr_cord.setOnClickListener(this);
        btn_share.setOnClickListener(this);

        // Started only after the views are bound, because the callback writes into
        // ed_fixed_qr_code and iv_fixed_qr_code.
        queryRedPacketInfoList();

        // Builds the six dialog items once, pairing icons[i] with texts[i]. showDialog reuses this
        // list on every open.
        for (int i = 0; i < 6; i++) {
            BottomGridSelectDialogItem item = new BottomGridSelectDialogItem();
            item.setIcon(icons[i]);
            item.setText(texts[i]);
            list.add(item);
        }
        // The SDK handles are created here, after the dialog data, so they already exist before
        // any share button can open the dialog.
        initQQApi();
        initWXApi();
        initSinaWB(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_copylink_fix:
                // Blocks copying until getShareUrl has filled url, so an unfinished request does
                // not leave a link with no base.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.makeText("获取分享链接失败");
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied link is the share base followed by the packet id, the same form every
                // share channel uses.
                cm.setText(url + bean.getRpInfo().getId());
                Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
            case R.id.btn_download_qr_cord://下载
                // Continues if the network is up or a QR address is already known. This means that
                // offline, with qrUrl set, it can still save. Online with an empty qrUrl, it
                // reaches the 二维码为空 toast.
                if (CommonUtil.isNetworkAvailable(this) || (!TextUtils.isEmpty(qrUrl))) {
                    if (TextUtils.isEmpty(qrUrl)) {
                        ToastUtils.makeText("二维码为空");
                    } else {
                        if (PermissionUtil.verifyCameraPermissions(this)) {
                            //判断是不是有sd卡
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // Saves whatever the ImageView is currently showing rather than
                                // downloading qrUrl again, so it depends on ImageLoader having
                                // finished.
                                SaveImageUtil.saveImageToGallery(this, iv_fixed_qr_code);
                            } else {
                                ToastUtils.makeText("请检查是否开启读写权限");
                            }
                        } else {
                            ToastUtils.makeText("请检查是否开启读写权限");
                        }
                    }
                } else {
                    ToastUtils.makeText("请检查网络");
                }
                break;
            case R.id.btn_share_fix:
                if (TextUtils.isEmpty(url))
                    ToastUtils.makeText("获取分享链接失败");
                else
                    showDialog();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.a_dis_red_packet_status_fx;
    }

    /**
     * 查看固定红包状态
     */
    public void queryRedPacketInfoList() {
        // The three string arguments are passed through to RequestService unchanged. Only the
        // first entry of the returned list is used.
        RequestService requestService = new RequestService(mContent);
        requestService.queryRedPacketInfolist(id, "1", "1", "10", new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String result) {
                ToastUtils.makeText(result);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                QueryRedPacketInfoBean queryRedPacketInfoBean = gson.fromJson(result, QueryRedPacketInfoBean.class);
                // A result whose success flag is not 1 is ignored without a toast, so the QR views
                // stay empty.
                if (queryRedPacketInfoBean.isSuccess() == 1) {
                    if (queryRedPacketInfoBean.getValue().size() == 0) {
                        ToastUtils.makeText("网络请求失败");
                    } else {
                        // The field is filled and then disabled, so it displays the QR address
                        // read-only.
                        ed_fixed_qr_code.setText("" + queryRedPacketInfoBean.getValue().get(0).getQr_url());
                        ed_fixed_qr_code.setEnabled(false);
                        qrUrl = queryRedPacketInfoBean.getValue().get(0).getQr_url();
                        ImageLoader.loadImage(queryRedPacketInfoBean.getValue().get(0).getQr_url(), iv_fixed_qr_code);
                    }
                }
            }
        });
    }


    /**
     * 获取分享链接
     */
    public void getShareUrl() {
        RequestService requestService = new RequestService(this);
        requestService.getShareUrl(new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String result) {
                ToastUtils.makeText("获取分享链接失败");
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                DeResultBean deResultBeang = gson.fromJson(result, DeResultBean.class);
                // A success with a null value leaves url empty, so copy and share keep refusing.
                if (deResultBeang.success == 1) {
                    if (deResultBeang.value != null) {
                        url = deResultBeang.value.toString();
                    }
                } else {
                    // When the server's error asks for login, the app opens LoginActivity and
                    // closes this screen. The error toast below is still shown.
                    if (deResultBeang.getErrorMsg().contains("请先登录系统")) {
                        startActivity(LoginActivity.newIntent(FixationRedPacketActivity.this));
                        finish();
                    }
                    ToastUtils.makeText(deResultBeang.getErrorMsg());
                }
            }
        });
    }

    /**
     * 分享弹出窗
     */
    private void showDialog() {
        final BottomGridSelectDialog dialog = new BottomGridSelectDialog(this);
        dialog.setDataList(list);
        dialog.setOnItemSelectListener(new BottomGridSelectDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, BottomGridSelectDialogItem data) {
                // Positions match the order of icons and texts. WeChat and Moments differ only in
                // the boolean passed to shareToWX.
                switch (position) {
                    case 0:
                        // Both WeChat cases check installation and then API support, and return
                        // early with a toast if either fails.
                        if (!wx_api.isWXAppInstalled()) {
                            ToastUtil.toast(FixationRedPacketActivity.this, "检测到您还未安装微信,请先安装微信");
                            return;
                        }
                        if (!wx_api.isWXAppSupportAPI()) {
                            ToastUtil.toast(FixationRedPacketActivity.this, "当前版本微信不支持分享功能");
                            return;
                        }
                        shareToWX(false);
                        break;
                    case 1:
                        if (!wx_api.isWXAppInstalled()) {
                            ToastUtil.toast(FixationRedPacketActivity.this, "检测到您还未安装微信,请先安装微信");
                            return;
                        }
                        if (!wx_api.isWXAppSupportAPI()) {
                            ToastUtil.toast(FixationRedPacketActivity.this, "当前版本微信不支持分享功能");
                            return;
                        }
                        shareToWX(true);
                        break;
                    case 2:

                        shareToQQ();
                        break;
                    case 3:

                        // Weibo is the only channel besides WeChat that checks for its app first.
                        // QQ and Qzone go straight to the Tencent SDK.
                        if (sina_api.isWeiboAppInstalled()) {
                            ShareToSinaWb();
                        } else {
                            ToastUtils.makeText("检测到您还未安装微博,请先安装微博");
                        }
                        break;
                    case 4:

                        shareToQzone();
                        break;
                    case 5:
                        // SMS receives the full link as its argument, while the other channels
                        // build the same link inside their own methods.
                        shareToMessage(url + bean.getRpInfo().getId());
                        break;
                }
            }
        });
        dialog.show();
    }

    /* 初始化微信 */
    private void initWXApi() {
        // The handle is created and registered only once. A later call, such as one after
        // recreation, reuses the existing handle.
        if (wx_api == null) {
            wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
            wx_api.registerApp("YOUR_WX_APP_ID");
        }
    }

    /* 初始化QQ */
    private void initQQApi() {
        if (tencent_api == null) {
            tencent_api = Tencent.createInstance(QQ_APP_ID, this);
        }
    }

    /* 初始化新浪微博分享SDK */
    private void initSinaWB(Bundle savedInstanceState) {
        if (sina_api == null) {
            sina_api = WeiboShareSDK.createWeiboAPI(this, SINA_APP_KEY);
        }
        // Unlike the other init methods, registerApp runs on every call, even when the handle
        // already existed.
        sina_api.registerApp();
    }

    /**
     * 分享到微信和微信朋友圈
     */
    private void shareToWX(boolean isTimeline) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url + bean.getRpInfo().getId();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = detail;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");

        // The shared thumbnail comes from a local drawable and is converted to bytes by
        // BitmapUtil. The true flag is passed through to that helper.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet_share);
        msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);

        req.message = msg;
        // The boolean selects the scene: true posts to Moments (timeline), false sends to a chat
        // session.
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wx_api.sendReq(req);
    }

    /**
     * 微信分享
     */
    private String buildTransaction(final String type) {
        // Gives each WeChat request a distinct tag, the type followed by the current milliseconds.
        // A null type yields the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享到QQ
     */
    public void shareToQQ() {
        Bundle bundle = new Bundle();
        // The keys and values here follow the Tencent QQ share bundle format. QQ uses a single
        // image URL string, while Qzone below passes a list.
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", url + bean.getRpInfo().getId());
        bundle.putString("title", title);
        bundle.putString("imageUrl", "http://merchant.example/dataStorage/rp.png");
        bundle.putString("summary", connect);
        bundle.putString("appName", "ShareDemo");
        // Completion, error and cancel are all reported through the shared listener, which
        // onActivityResult also uses.
        tencent_api.shareToQQ(this, bundle, listener);
    }

    /**
     * Shared by QQ and Qzone sharing, and by onActivityResult. Each callback keeps the base
     * behaviour and then shows its own toast.
     */
    BaseApiListener listener = new BaseApiListener() {
        @Override
        public void onComplete(Object o) {
            super.onComplete(o);
            ToastUtils.makeText("分享成功");
        }

        @Override
        public void onError(UiError e) {
            super.onError(e);
            ToastUtils.makeText("分享失败");
        }

        @Override
        public void onCancel() {
            super.onCancel();
            ToastUtils.makeText("取消分享");
        }
    };

    /**
     * 分享至QQ空间
     */
    public void shareToQzone() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", connect);
        params.putString("targetUrl", url + bean.getRpInfo().getId());
        // Qzone expects image URLs as a string list under imageUrl, unlike the single string used
        // for QQ.
        ArrayList<String> imgUrls = new ArrayList<>();
        imgUrls.add("http://merchant.example/dataStorage/rp.png");
        params.putStringArrayList("imageUrl", imgUrls);
        params.putString("appName", "ShareDemo");
        tencent_api.shareToQzone(this, params, listener);
    }

    /**
     * 新浪微博分享
     **/
    private void ShareToSinaWb() {
        WeiboMessage weiboMessage = new WeiboMessage();
        final ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_red_packet_share);
        imageObject.setImageObject(bitmap);
        imageObject.title = title;
        imageObject.description = connect;
        imageObject.actionUrl = url + bean.getRpInfo().getId();
        weiboMessage.mediaObject = imageObject;

        TextObject textObject = new TextObject();
        // The text part joins the description with the full link, so the link shows even if the
        // image card is not rendered.
        textObject.text = connect + url + bean.getRpInfo().getId();

        WeiboMultiMessage msg = new WeiboMultiMessage();
        msg.mediaObject = imageObject;
        msg.textObject = textObject;

        // A new request replaces the static one on every share. The transaction is set to the
        // current milliseconds.
        request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = msg;

        Intent intent = new Intent();
        intent.setFlags(1);
        intent.setClass(this, SinaShareActivity.class);
        startActivity(intent);
    }

    /**
     * 分享到短信，调用系统短信应用分享
     */
    private void shareToMessage(String webUrl) {
        // The message body is the share description with the link appended.
        String text = connect + webUrl;
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body", text);
        sendIntent.setType("vnd.android-dir/mms-sms");
        // Started for a result with SHARE_TO_MESSAGE, which onActivityResult does not check, so
        // the SMS app's result is not handled.
        startActivityForResult(sendIntent, SHARE_TO_MESSAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间分享回调
        if (requestCode == 10103) {
            // Both request codes pass the result data to the Tencent SDK with the same listener,
            // so QQ and Qzone produce the same toasts.
            Tencent.handleResultData(data, listener);
        }
        if (requestCode == 10104) {
            Tencent.handleResultData(data, listener);
        }
    }
}
