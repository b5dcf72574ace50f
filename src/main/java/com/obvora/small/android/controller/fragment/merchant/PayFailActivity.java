/*
 * Offers a retry after a failed top-up. The amount arrives as an Intent extra, and a tap on the
 * retry button builds a payment bean and asks the user to confirm in a dialog. Confirming sends
 * the bean to the server. When the server answers with success equal to 1, its value field and the
 * amount are handed to AliPay to start the payment; any other answer or a request failure shows a
 * toast. The cancel button simply closes the screen.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.library.pager.CommonPromptDialogFragment;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.AliPayBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.wxapi.AliPay;

import okhttp3.Call;

/**
 * 功能描述：  充值失败
 */
public class PayFailActivity  extends BaseActivity {
    private   Button btn_pay_anew ,btn_fail_cancel;

    /**
     * Read once in initView from the paynum extra written by newIntent; the retry path refuses to
     * pay while it is empty.
     */
    private String paynum;//充值金额

    /**
     * Body text of the confirm dialog shown before the payment is launched.
     */
    private String dialogNotice = "“好时光”想打开“支付宝”";

    /**
     * The key "paynum" here must match the one initView reads back.
     */
    public static Intent newIntent(Context context, String rechargeNum) {
        Intent intent = new Intent(context, PayFailActivity.class);
        intent.putExtra("paynum",rechargeNum);
        return intent;
    }

    @Override
    protected void initView() {
        setCenterText("充值失败");
        isShowBack(true);

        btn_pay_anew =  findViewById(R.id.btn_pay_anew);
        btn_pay_anew.setOnClickListener(this);

        btn_fail_cancel =  findViewById(R.id.btn_fail_cancel);
        btn_fail_cancel.setOnClickListener(this);

        paynum = getIntent().getStringExtra("paynum");
    }

    @Override
    protected int getContentView() {
        return R.layout.a_recharge_failed;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            //重新充值
            case R.id.btn_pay_anew:
                String chargeNum =paynum;
                if (!StringUtil.isEmpty(chargeNum)) {
                    // Subject and body are fixed labels; only the amount differs between retries.
                    AliPayBean aliPayBean = new AliPayBean();
                    aliPayBean.subject = "CCPP-商家预充值";
                    aliPayBean.body = "CCPP-商家预充值";
                    setChargeNum(chargeNum,aliPayBean);
                }else {
                    Misc.alert("请输入充值金额");
                }


                break;
            case R.id.btn_fail_cancel:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Copies the amount into the bean and opens the confirm dialog; the empty check repeats the
     * caller's, so this method also holds up when called on its own.
     */
    private void setChargeNum(String chargeNum,final AliPayBean aliPayBean){
        if (!StringUtil.isEmpty(chargeNum)){
            aliPayBean.totalAmount = chargeNum;
            dialogShow(aliPayBean);
        } else {
            ToastUtils.makeText("请输入要充值金额");
        }
    }

    private void dialogShow(final AliPayBean aliPayBean){
        final CommonPromptDialogFragment dialogFragment = CommonPromptDialogFragment.getInstance(this);
        dialogFragment.setTitleText("提示").setContentString(dialogNotice);
        dialogFragment.setOnClickConfirmListener(new CommonPromptDialogFragment.OnClickConfirmListener() {
            @Override
            public void confirm() {
                // The request starts before the dialog is dismissed; its callback runs later and
                // refers to the activity, not to the dialog.
                getAliPayInfo(aliPayBean);
                dialogFragment.dismiss();
            }
        }).setOnClickCancelListener(new CommonPromptDialogFragment.OnClickCancelListener() {
            @Override
            public void cancel() {
                dialogFragment.dismiss();
            }
        });
        // The tag is built from the current time in milliseconds, so each showing of the dialog
        // gets its own tag string.
        dialogFragment.show(getSupportFragmentManager(),""+System.currentTimeMillis());
    }

    private void getAliPayInfo(final AliPayBean aliPayBean){
        RequestService requestService = new RequestService(this);
        requestService.queryAliPayApi(aliPayBean, new ResultCallback(this) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                ResultBeanInfo errorReturn = gson.fromJson(response, ResultBeanInfo.class);
                // Only success equal to 1 starts a payment, using the response's value and the
                // amount kept in the bean; otherwise errorMsg from the same response is shown.
                if (errorReturn.success ==1) {
                    AliPay aliPay = new AliPay(PayFailActivity.this,errorReturn.value,aliPayBean.totalAmount);
                    aliPay.pay();
                } else {
                    ToastUtils.makeText(errorReturn.errorMsg);
                }
            }
        });
    }


}
