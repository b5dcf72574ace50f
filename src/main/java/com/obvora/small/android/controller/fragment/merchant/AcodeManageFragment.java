/*
 * Merchant management screen that chooses one of three layouts from BaseApplication.isBoss and
 * isOnline, binds click listeners to its rows, and fetches merchant info when the view is first
 * built and again each time the page becomes visible. Each successful fetch stores the response in
 * queryRegisterBean and ratioRate and updates the red dot and the status label. onClick then reads
 * that cached bean to route the qualification and mass-message entries by audit code. The advert
 * entry does not navigate directly: it sets isSettingAdvert and triggers a fresh fetch, and the
 * success callback opens the advert screen only after checking the ratio. Most entries are limited
 * to boss accounts, and staff get a toast instead.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.AdvertSettingActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.fans.AppFansActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.manage.AcodeMerchantInfoActivity;
import com.obvora.small.android.controller.activity.manage.AptitudeMessageActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationFailureActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationInActivity;
import com.obvora.small.android.controller.activity.manage.AuthenticationSuccessActivity;
import com.obvora.small.android.controller.activity.manage.ScanCodeCashBackActivity;
import com.obvora.small.android.controller.activity.merchants.AcodeBillManageActivity;
import com.obvora.small.android.controller.activity.merchants.BindBankInfoActivity;
import com.obvora.small.android.controller.activity.merchants.CashBackRechargeActivity;
import com.obvora.small.android.controller.activity.merchants.FansActivity;
import com.obvora.small.android.controller.activity.merchants.FunctionServicesActivity;
import com.obvora.small.android.controller.activity.merchants.MerchantCodeActivity;
import com.obvora.small.android.controller.activity.merchants.MerchantGatherActivity;
import com.obvora.small.android.controller.activity.merchants.RewardBackActivity;
import com.obvora.small.android.controller.activity.merchants.ShopRecommendActivity;
import com.obvora.small.android.controller.activity.merchants.StaffManageActivity;
import com.obvora.small.android.controller.activity.message.MessageActivity;
import com.obvora.small.android.controller.activity.photo.PostImagesActivity;
import com.obvora.small.android.controller.activity.redpacket.RedEnvelopeActivity;
import com.obvora.small.android.controller.activity.subsupplier.SubsupplierActivity;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.activities.QueryRegisterBean;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.DialogUtil;
import com.obvora.small.android.util.ToastUtils;

import okhttp3.Call;

public class AcodeManageFragment extends BaseFragmentNoHeader {

    private LinearLayout ll_basic_message, ll_commercial_qr_cord, ll_pension_prestore, ll_payment_account_setting, ll_function_serve,
            ll_management, ll_gold_record;
    Intent mIntent;
    private LinearLayout ll_mess_msg;
    private LinearLayout ll_layout_02;
    private LinearLayout ll_aptitude_message;
    private TextView tv_auth_status;
    private LinearLayout ll_wx;
    private LinearLayout ll_back_money;
    private LinearLayout ll_back_set;
    private LinearLayout ll_red_envelope;
    private LinearLayout ll_photo;
    private LinearLayout ll_advert_layout;
    private LinearLayout ll_recommend_layout;
    ImageView iv_red_cir;
    QueryRegisterBean queryRegisterBean;
    String ratioRate;
    private LinearLayout fansLayout;
    private LinearLayout ll_member;
    private LinearLayout ll_payment_code;
    private LinearLayout ll_subbranch;

    ImageView iv_management,iv_payment_code;
    TextView tv_management,tv_payment_code;


    @Override
    protected View inflateView(LayoutInflater inflater) {
        // Boss and offline uses a_manage_fragment, and boss and online uses a_manage_fragment_01.
        // Every non-boss account gets a_manage_fragment_02, whatever isOnline is.
        if (BaseApplication.isBoss && !BaseApplication.isOnline){
            return inflater.inflate(R.layout.a_manage_fragment, null);
        }else if (BaseApplication.isBoss && BaseApplication.isOnline){
            return inflater.inflate(R.layout.a_manage_fragment_01, null);
        }else{
            return inflater.inflate(R.layout.a_manage_fragment_02, null);
        }
    }

    @Override
    protected void initData() {
        // Rows that are bound without a null check must exist in all three layouts, or initData
        // throws NullPointerException. Rows that are null-checked further down may be missing from
        // some layouts.
        ll_red_envelope = (LinearLayout) view.findViewById(R.id.ll_red_envelope);
        ll_red_envelope.setOnClickListener(this);

        ll_payment_code= (LinearLayout) view.findViewById(R.id.ll_payment_code);
        ll_payment_code.setOnClickListener(this);

        ll_basic_message = (LinearLayout) view.findViewById(R.id.ll_basic_message);
        ll_basic_message.setOnClickListener(this);
        ll_pension_prestore = (LinearLayout) view.findViewById(R.id.ll_pension_prestore);
        ll_pension_prestore.setOnClickListener(this);

        ll_payment_account_setting = (LinearLayout) view.findViewById(R.id.ll_payment_account_setting);
        // ll_layout_02 is looked up here but is not read anywhere else in this class.
        ll_layout_02=(LinearLayout)view.findViewById(R.id.ll_layout_02);
        ll_payment_account_setting.setOnClickListener(this);

        ll_back_set = (LinearLayout) view.findViewById(R.id.ll_back_set);
        ll_back_set.setOnClickListener(this);

        ll_member = (LinearLayout) view.findViewById(R.id.ll_member);
        ll_member.setOnClickListener(this);

        ll_management = (LinearLayout) view.findViewById(R.id.ll_management);
        ll_management.setOnClickListener(this);

        ll_gold_record = (LinearLayout) view.findViewById(R.id.ll_gold_record);
        ll_gold_record.setOnClickListener(this);

        ll_function_serve = (LinearLayout) view.findViewById(R.id.ll_function_serve);
        ll_function_serve.setOnClickListener(this);
        ll_commercial_qr_cord = (LinearLayout) view.findViewById(R.id.ll_commercial_qr_cord);
        ll_commercial_qr_cord.setOnClickListener(this);

        ll_mess_msg = (LinearLayout) view.findViewById(R.id.ll_mess_msg);
        ll_mess_msg.setOnClickListener(this);
        ll_aptitude_message = (LinearLayout) view.findViewById(R.id.ll_aptitude_message);
        ll_aptitude_message.setOnClickListener(this);
        // This findViewById is the base-class helper, so it searches the same cached root view as
        // the view.findViewById calls.
        tv_auth_status = (TextView) findViewById(R.id.tv_auth_status);
        iv_red_cir = (ImageView) findViewById(R.id.iv_red_cir);

        ll_recommend_layout = (LinearLayout) view.findViewById(R.id.ll_recommend_layout);
        if(ll_recommend_layout!=null) {
            ll_recommend_layout.setOnClickListener(this);
        }
        // This mirrors the inflateView condition, so ll_back_money is looked up only when
        // a_manage_fragment_01 was inflated. In the other layouts the field stays null.
        if(BaseApplication.isBoss&&BaseApplication.isOnline){
            ll_back_money = (LinearLayout) view.findViewById(R.id.ll_back_money);
            ll_back_money.setOnClickListener(this);
        }
        ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
        if(ll_photo!=null) {
            ll_photo.setOnClickListener(this);
        }
        ll_advert_layout = (LinearLayout) findViewById(R.id.ll_advert_layout);
        if (ll_advert_layout!=null){
            ll_advert_layout.setOnClickListener(this);
        }
        fansLayout= (LinearLayout) findViewById(R.id.ll_fans_layout);
        if(fansLayout!=null){
            fansLayout.setOnClickListener(this);
        }
        ll_subbranch = (LinearLayout) findViewById(R.id.ll_subbranch);
        if(ll_subbranch!=null){
            ll_subbranch.setOnClickListener(this);
        }
        // These can be null in layouts that lack the ids. Of the four, only iv_management is used
        // later, in the non-success branch of the fetch callback.
        iv_management = (ImageView) findViewById(R.id.iv_management);
        tv_management = (TextView) findViewById(R.id.tv_management);
        iv_payment_code = (ImageView) findViewById(R.id.iv_payment_code);
        tv_payment_code = (TextView) findViewById(R.id.tv_payment_code);
        // The first fetch happens here, during the first onCreateView, because initData runs only
        // then.
        getMerchantInfo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView. A non-null ll_basic_message shows
        // that initData has run, so the views the callback writes to already exist.
        if (isVisibleToUser) {
            if (null != ll_basic_message) {
                getMerchantInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The base implementation is empty, so this call has no effect.
        super.onClick(v);
        switch (v.getId()) {
            // Boss-only rows follow the same pattern: they open the screen for a boss account and
            // show a no-permission toast for staff.
            case R.id.ll_red_envelope://红包管理
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), RedEnvelopeActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_payment_code://收款二维码
                startActivity(new Intent(getActivity(), MerchantGatherActivity.class));
                break;
            case R.id.ll_basic_message://基本资料
                startActivity(new Intent(getActivity(), AcodeMerchantInfoActivity.class));
                break;
            case R.id.ll_pension_prestore://预先存养老基金
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), CashBackRechargeActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_payment_account_setting://收款账户设置
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), BindBankInfoActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_function_serve://功能定制
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), FunctionServicesActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_member://会员发放
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), FansActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_management://员工管理
                if (BaseApplication.isBoss){
                    startActivity(new Intent(getActivity(), StaffManageActivity.class));
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_gold_record://金币记录
                startActivity(new Intent(getActivity(), AcodeBillManageActivity.class));
                break;
            case R.id.ll_commercial_qr_cord://商户二维码
                startActivity(new Intent(getActivity(), MerchantCodeActivity.class));
                break;
            case R.id.ll_mess_msg://群发消息
                // Until a fetch has succeeded with a value, queryRegisterBean is null and tapping
                // this row does nothing.
                if (queryRegisterBean != null) {
                    // Only audit "5" opens the message screen. Any other value shows a dialog
                    // whose text is "认证中" for "4", "认证失败" for "2", and the generic
                    // finish-qualification prompt for everything else, including null.
                    if ("5".equals(queryRegisterBean.audit)){
                        if (BaseApplication.isBoss){
                            startActivity(new Intent(getActivity(), MessageActivity.class));
                        }else{
                            ToastUtils.makeText("店员无法创建群发消息");
                        }
                    }else{
                        String msg;
                        if("4".equals(queryRegisterBean.audit)){
                            msg="认证中";
                        }else if("2".equals(queryRegisterBean.audit)){
                            msg="认证失败";
                        }else{
                            msg="您未完成资质信息认证，请先完成认证后在使用群发信息功能";
                        }
                        // The cancel button only dismisses. The confirm button routes by audit
                        // code, the same way the qualification row does.
                        DialogUtil.showTwoButtonDialog(getActivity(), "提示",msg, "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The listener reads the queryRegisterBean field when confirm is
                                // tapped, not when the dialog opened. A fetch that completes in
                                // between can therefore change the route. For audit codes outside
                                // 0–4, confirm only dismisses the dialog.
                                if (BaseApplication.isBoss){
                                    if ("2".equals(queryRegisterBean.audit)) {
                                        tv_auth_status.setText("认证失败");
                                        //认证失败
                                        Intent intent = new Intent();
                                        intent.putExtra("audit_conclusion", queryRegisterBean.audit_conclusion);
                                        intent.setClass(getActivity(), AuthenticationFailureActivity.class);
                                        startActivity(intent);

                                    }
                                    if ("3".equals(queryRegisterBean.audit) || "0".equals(queryRegisterBean.audit) ||
                                            "1".equals(queryRegisterBean.audit)) {
                                        //未提交或者等待认证  都需要填写资料
                                        startActivity(new Intent(getActivity(), AptitudeMessageActivity.class));
                                    }
                                    if ("4".equals(queryRegisterBean.audit)) {
                                        tv_auth_status.setText("认证中");
                                        //认证中
                                        startActivity(new Intent(getActivity(), AuthenticationInActivity.class));
                                    }
                                }else {
                                    ToastUtils.makeText("店员没有该权限");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.ll_aptitude_message://资质信息
                // A staff account always gets the toast. A boss account does nothing if no
                // merchant info has been loaded yet.
                if (BaseApplication.isBoss){
                    if (queryRegisterBean != null) {
                        // The ifs are independent, but a single audit string matches at most one
                        // of them, so at most one activity starts. An unrecognised code such as
                        // "6" starts nothing.
                        if ("2".equals(queryRegisterBean.audit)) {
                            tv_auth_status.setText("认证失败");
                            //认证失败
                            Intent intent = new Intent();
                            intent.putExtra("audit_conclusion", queryRegisterBean.audit_conclusion);
                            intent.setClass(getActivity(), AuthenticationFailureActivity.class);
                            startActivity(intent);

                        }
                        if ("3".equals(queryRegisterBean.audit) || "0".equals(queryRegisterBean.audit) ||
                                "1".equals(queryRegisterBean.audit)) {
                            // The status label is made visible with whatever text the last fetch
                            // set, for example "未认证" for "0".
                            iv_red_cir.setVisibility(View.VISIBLE);
                            tv_auth_status.setVisibility(View.VISIBLE);
                            //未提交或者等待认证  都需要填写资料
                            startActivity(new Intent(getActivity(), AptitudeMessageActivity.class));
                        }
                        if ("4".equals(queryRegisterBean.audit)) {
                            tv_auth_status.setText("认证中");
                            iv_red_cir.setVisibility(View.VISIBLE);
                            tv_auth_status.setVisibility(View.VISIBLE);
                            //认证中
                            startActivity(new Intent(getActivity(), AuthenticationInActivity.class));
                        }
                        if ("5".equals(queryRegisterBean.audit)) {
                            //认证成功
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), AuthenticationSuccessActivity.class);
                            Bundle mBundle = new Bundle();
                            // The whole bean goes to the success screen as the Serializable extra
                            // "valueBean", so QueryRegisterBean has to stay Serializable.
                            mBundle.putSerializable("valueBean", queryRegisterBean);
                            intent.putExtras(mBundle);
                            startActivity(intent);
                            // After leaving for the success screen, the red dot and label are
                            // hidden, matching what a fetch does for audit "5".
                            iv_red_cir.setVisibility(View.GONE);
                            tv_auth_status.setVisibility(View.INVISIBLE);
                        }
                    }
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_back_money://返现记录
                // ratioRate comes from the last successful fetch that returned a value, so it is
                // null if none has succeeded yet.
                Intent intent = new Intent();
                intent.putExtra("isfragme", true);
                intent.setClass(getActivity(), ScanCodeCashBackActivity.class);
                intent.putExtra("ratioRate", ratioRate);
                intent.setFlags(1);
                startActivity(intent);
                break;

            case R.id.ll_back_set://返现设置
                if (BaseApplication.isBoss){
                    Intent bsCash = new Intent();
                    bsCash.putExtra("isFrag", true);
                    bsCash.setClass(getActivity(), RewardBackActivity.class);
                    startActivity(bsCash);
                }else{
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.ll_advert_layout://广告设置
                // Navigation happens later, in requestSuccess, once the freshly fetched ratio has
                // been validated. The flag tells the callback that this fetch came from the advert
                // row.
                isSettingAdvert = true;
                getMerchantInfo();//获取最新的返现比例
                break;
            case R.id.ll_recommend_layout://商铺推荐
                startActivity(new Intent(getActivity(), ShopRecommendActivity.class));
                break;
            case R.id.ll_photo://老板相册
                startActivity(new Intent(getActivity(), PostImagesActivity.class));
                break;
            case R.id.ll_fans_layout:
                startActivity(new Intent(getActivity(),AppFansActivity.class));
            default:
                break;
            // Placing this case after default does not change matching, because a switch jumps
            // straight to the matching label. The subbranch row still opens SubsupplierActivity.
            case R.id.ll_subbranch:
                startActivity(new Intent(getActivity(),SubsupplierActivity.class));
                break;
        }
    }


    /**
     * Set only by the advert row and cleared only by a successful response that carries a value. A
     * failed request or a null value leaves it true, so a later fetch, for example on becoming
     * visible, can then open the advert screen.
     */
    private boolean isSettingAdvert = false;

    /**
     * Each call builds a new RequestService and callback, and nothing stops calls from
     * overlapping. Overlapping responses each overwrite the cached fields, and the last one to
     * finish wins.
     */
    private void getMerchantInfo() {
        new RequestService(getActivity()).getMerchantInfoApi(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String response) {
                // Without connectivity a fixed network prompt is shown. Otherwise the failure text
                // from the request is shown as is.
                if (!CommonUtil.isNetworkAvailable(AcodeManageFragment.this.getActivity())) {
                    ToastUtils.makeText("请检查网络连接");
                } else {
                    ToastUtils.makeText(response);
                }
            }

            @Override
            public void requestSuccess(Call call, String response) {
                try {
                    Gson gson = new Gson();
                    QueryRegisterInfo queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
                    // Only success == 1 counts as success. Any other value sends the user to
                    // login.
                    if (queryRegisterInfo.success == 1) {
                        queryRegisterBean = queryRegisterInfo.value;
                        // A null value still overwrites the cached bean with null but leaves
                        // ratioRate, the red dot and the label unchanged.
                        if (queryRegisterBean != null) {
                            ratioRate = queryRegisterInfo.value.ratio;
                            // An empty audit or the literal text "null" leaves the red dot and
                            // label as they were.
                            if (!TextUtils.isEmpty(queryRegisterInfo.value.audit) && !"null".equals(queryRegisterInfo.value.audit)) {
                                // "5" hides both views, "2" shows "认证失败", and "4" shows "认证中". Any
                                // other non-empty code, such as "0", "1" or "3", shows "未认证".
                                if (queryRegisterInfo.value.audit.equals("5")) {
                                    iv_red_cir.setVisibility(View.GONE);
                                    tv_auth_status.setVisibility(View.INVISIBLE);
                                } else if (queryRegisterInfo.value.audit.equals("2")) {
                                    iv_red_cir.setVisibility(View.VISIBLE);
                                    tv_auth_status.setVisibility(View.VISIBLE);
                                    tv_auth_status.setText("认证失败");
                                } else if (queryRegisterInfo.value.audit.equals("4")) {
                                    iv_red_cir.setVisibility(View.VISIBLE);
                                    tv_auth_status.setVisibility(View.VISIBLE);
                                    tv_auth_status.setText("认证中");
                                } else {
                                    iv_red_cir.setVisibility(View.VISIBLE);
                                    tv_auth_status.setVisibility(View.VISIBLE);
                                    tv_auth_status.setText("未认证");
                                }
                            }
                        }
                        if(isSettingAdvert){
                            if(queryRegisterBean!=null){
                                // The flag is cleared before parsing, so even an unparseable ratio
                                // that ends in the catch leaves it false.
                                isSettingAdvert= false;
                                String ratio = queryRegisterBean.ratio;
                                if(TextUtils.isEmpty(ratio)){
                                    ToastUtils.makeText("请设置返金比例！");
                                }else {
                                    // For example, "0.05" parses to 0.05 and opens the advert
                                    // screen. "0" or "-1" shows the zero-ratio toast. "abc" throws
                                    // NumberFormatException and ends in the catch toast.
                                    double rate = Double.parseDouble(ratio);
                                    if(rate<=0){
                                        ToastUtils.makeText("返金比例不能为0");
                                    }else{
                                        //获取比例成功，
                                        AcodeManageFragment.this.startActivity(new Intent(AcodeManageFragment.this.getActivity(), AdvertSettingActivity.class));
                                    }

                                }
                            }else {
                                ToastUtils.makeText("请设置返金比例！");
                            }
                        }
                    } else {
                        // Any non-success result swaps the management icon, then opens login and
                        // finishes the host activity. If errorMsg is null, the contains call
                        // throws after the icon change, and only the catch toast appears.
                        iv_management.setBackgroundResource(R.drawable.icon_mange_08);
                        // An error message mentioning "登录" uses a plain LoginActivity intent. Any
                        // other message uses LoginActivity.newIntent and also shows the message
                        // through Misc.alert.
                        if (queryRegisterInfo.errorMsg.toString().contains("登录")) {
                            AcodeManageFragment.this.startActivity(new Intent(AcodeManageFragment.this.getActivity(), LoginActivity.class));
                            AcodeManageFragment.this.getActivity().finish();
                        } else {
                            AcodeManageFragment.this.startActivity(LoginActivity.newIntent(AcodeManageFragment.this.getActivity()));
                            Misc.alert(queryRegisterInfo.errorMsg);
                            AcodeManageFragment.this.getActivity().finish();
                        }
                    }

                } catch (Exception e) {
                    // Any exception raised while parsing or updating the views ends here with only
                    // a generic toast. This includes malformed JSON and an unparseable ratio.
                    // isSettingAdvert is then left as it was.
                    ToastUtils.makeText("数据异常，请稍后重试");
                }
            }

        });
    }




}
