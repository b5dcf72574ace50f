/*
 * Shows a paged list of records fetched through RequestService.queryBillDataUrl, with
 * pull-to-refresh, load-more, a bottom popup that picks a pathway filter and a dialog that picks a
 * date. Every fetch goes through getRecentBillData, which remembers its date and pathway so that
 * load-more can repeat them with the next pageIndex. The isRefresh, isLoadMore and isdata flags
 * record why a fetch was started. On success they decide whether the shared list is cleared or
 * appended to. Each response item is flattened into one header record followed by its detail rows,
 * and the list is then handed to the adapter. The filter buttons only change state; the popup's
 * cancel button is what sends the filtered request.
 */
package com.obvora.small.android.controller.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.MainActivity;
import com.obvora.small.android.controller.activity.NotificationCenter;
import com.obvora.small.android.library.pager.BaseAlertDialogFragment;
import com.obvora.small.android.library.pager.DateWidgetDialogFragment;
import com.obvora.small.android.library.util.DateUtil;
import com.obvora.small.android.model.beans.activities.RecentBillRecordInfo;
import com.obvora.small.android.model.beans.activities.RecentBillRecordListItem;
import com.obvora.small.android.model.beans.activities.TodayRecord;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.adapter.BillManageAdapter;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 返金记录
 */
public class AcodeBillManageActivity extends BaseActivity {


    /**
     * Header back area; its click handler uses the same leave logic as the back key in onKeyDown.
     */
    RelativeLayout main_header_iv_back;

    /**
     * Rebuilt on each showPopupWindow call. Once it exists, it is dismissed whenever a request
     * returns, whether it succeeded or failed.
     */
    PopupWindow mPopWindow;

    /**
     * Root layout used as the anchor when the popup is shown at the bottom.
     */
    LinearLayout id_bill_manages;

    PullToRefreshLayout mPrLayoutMan;

    private ListView billListView;

    private BillManageAdapter billManageAdapter;

    /**
     * Flattened rows for the adapter: header records (TodayRecord) interleaved with their detail
     * rows, which is why the element type is Object.
     */
    private List<Object> list = new ArrayList<>();

    /**
     * Created lazily on the first tap of the date view and reused afterwards.
     */
    private DateWidgetDialogFragment dateWidgetDialogFragment;

    ImageView lv_day_bg;
    /**
     * Bound in showPopupWindow from the popup's layout, so they stay null until the popup has been
     * opened once; Setbg dereferences them.
     */
    Button btn_all, btn_payment_code, btn_back_money, btn_phone_back_moey, btn_pos_back_money, btn_cancel_back_money;
    /**
     * Pathway code sent with filtered requests; an empty string means no pathway filter.
     */
    String goldPathway = "";
    /**
     * Last date confirmed in the dialog. It is null until then and is passed back to the dialog to
     * preselect that day.
     */
    private Date date;
    /**
     * Numeric twin of goldPathway, used only to pick the highlighted button: 0 for all, otherwise
     * 3, 7, 1 or 2, matching the code string.
     */
    int GoldType = 0;
    /**
     * Sent as a string with every request; with 2, page 1 asks for the first two items and page 2
     * for the next two.
     */
    int pageSize = 2;
    /**
     * 1-based page number. It is reset to 1 by refresh, the filter buttons and date confirm, and
     * advanced by load-more. finishPullOnError rolls it back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Date and pathway of the last list request, reused when the next page is loaded.
     */
    private String lastDateStr = "";
    private String lastPathway = "";
    /**
     * True while the filter popup is meant to be open.
     */
    boolean isdalog = false;
    /**
     * Set when a date is confirmed; cleared on request failure or when the first item with detail
     * rows is appended.
     */
    boolean isdata = false;
    /**
     * Each of these two flags is set just before its pull-triggered fetch and cleared when that
     * fetch ends. This tells the success handler whether to clear the list (refresh) or append to
     * it (load-more).
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Carries no "from" extra, so leaving a screen opened this way only finishes it.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,AcodeBillManageActivity.class);
    }

    @Override
    protected void initView() {
        setCenterText("返金记录");
        isShowBack(true);
        setRightTxt("筛选");
        main_header_iv_back = (RelativeLayout) findViewById(R.id.main_header_iv_back);
        main_header_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When launched with "from" set to true, MainActivity is started before finishing
                // so the user lands there.
                if (getIntent().getBooleanExtra("from", false)) {
                    Intent intent = new Intent(AcodeBillManageActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        lv_day_bg = (ImageView) findViewById(R.id.lv_day_bg);
        lv_day_bg.setOnClickListener(this);

        id_bill_manages = (LinearLayout) findViewById(R.id.id_bill_manages);

        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.ab_lv_listview);
        billListView = (ListView) mPrLayoutMan.getPullableView();

        /** 清除应用所有的通知栏消息
         * @see NotificationCenter */
        NotificationCenter.cancelAll(this);


        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                isRefresh = true;
                pageIndex = 1;
                // Refresh sends an empty date, so only the pathway filter carries over.
                getRecentBillData("",goldPathway);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

                isLoadMore = true;
                // Advanced before the request; finishPullOnError undoes this if the page fails to
                // load.
                pageIndex += 1;

                getRecentBillData(lastDateStr,lastPathway);
            }
        });

        // The adapter is created and attached once; later fetches only call setDatas on it.
        if (billManageAdapter == null) {
            billManageAdapter = new BillManageAdapter(this);
            billListView.setAdapter(billManageAdapter);
        }

        // Initial load: page 1, no date, and goldPathway, which is still empty at this point.
        getRecentBillData("",goldPathway);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_bill_manage_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_all:
                // Each filter button only records the choice: pathway code, page reset to 1,
                // cleared list and the matching highlight. No request is sent until the popup's
                // cancel button is pressed.
                goldPathway="";
                pageIndex=1;
                GoldType=0;
                list.clear();
                Setbg(GoldType);

                break;
            case R.id.btn_payment_code:
                goldPathway="3";
                pageIndex=1;
                list.clear();
                GoldType=3;
                Setbg(GoldType);

                break;
            case R.id.btn_back_money:
                goldPathway="7";
                pageIndex=1;
                list.clear();
                GoldType=7;
                Setbg(GoldType);

                break;
            case R.id.btn_phone_back_moey:
                goldPathway="1";
                pageIndex=1;
                list.clear();
                GoldType=1;
                Setbg(GoldType);

                break;
            case R.id.btn_pos_back_money:
                goldPathway="2";
                pageIndex=1;
                list.clear();
                GoldType=2;
                Setbg(GoldType);

                break;
            case R.id.btn_cancel_back_money:
                // Applies the current pathway with no date and the current pageIndex. The popup is
                // dismissed right away here, even though the request's result handler would also
                // dismiss it.
                isdalog=false;
                getRecentBillData("",goldPathway);
                mPopWindow.dismiss();
                break;
            case R.id.lv_day_bg:
                // The dialog and its cancel and confirm listeners are built once and reused on
                // later taps.
                if (dateWidgetDialogFragment == null) {
                    dateWidgetDialogFragment = (DateWidgetDialogFragment) DateWidgetDialogFragment.getInstance(this).setCurrentDate(date)
                            .setDialogCancelListener(new BaseAlertDialogFragment.DialogCancelListener() {
                                @Override
                                public void onCancel() {
                                    dateWidgetDialogFragment.dismiss();
                                }
                            })
                            .setDialogConfirmListener(new BaseAlertDialogFragment.DialogConfirmListener() {

                                @Override
                                public void onConfirm() {
                                    // The dialog's text is reformatted by DateUtil and parsed back
                                    // into date so the next opening preselects it. It is then sent
                                    // as page 1 with an empty pathway, so the pathway filter does
                                    // not apply to date queries, and load-more continues with the
                                    // date alone.
                                    String orgDateStr = dateWidgetDialogFragment.getContent();
                                    String descDateStr = DateUtil.getDateStrWithYearMonthDayFormatWithLine(orgDateStr);
                                    date = DateUtil.tFormatOnlyYearMonthDay(descDateStr);
                                    isdata = true;
                                    pageIndex = 1;
                                    getRecentBillData(descDateStr,"");
                                    dateWidgetDialogFragment.dismiss();
                                }
                            });
                }

                // Re-applied on each tap so a reused dialog starts at the last confirmed day (null
                // before any).
                dateWidgetDialogFragment.setCurrentDate(date);

                // A fragment that is already added is only re-shown rather than added to the
                // fragment manager a second time.
                if (dateWidgetDialogFragment.isAdded()) {
                    if (!dateWidgetDialogFragment.getDialog().isShowing()) {
                        dateWidgetDialogFragment.getDialog().show();
                    }
                } else {
                    dateWidgetDialogFragment.show(getSupportFragmentManager(), "dateWidget");
                }
                break;
        }
    }

    /**
     * Highlights the filter button whose code equals index in white on cm_blue and paints the
     * others black on white; an index matching none leaves all five plain. The popup buttons must
     * already be bound, which showPopupWindow does.
     */
    public void Setbg(int index) {
        if (index == 0) {
            btn_all.setTextColor(getResources().getColor(R.color.white));
            btn_all.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        } else {
            btn_all.setTextColor(getResources().getColor(R.color.black));
            btn_all.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (index == 3) {
            btn_payment_code.setTextColor(getResources().getColor(R.color.white));
            btn_payment_code.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        } else {
            btn_payment_code.setTextColor(getResources().getColor(R.color.black));
            btn_payment_code.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (index == 7) {
            btn_back_money.setTextColor(getResources().getColor(R.color.white));
            btn_back_money.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        } else {
            btn_back_money.setTextColor(getResources().getColor(R.color.black));
            btn_back_money.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (index == 1) {
            btn_phone_back_moey.setTextColor(getResources().getColor(R.color.white));
            btn_phone_back_moey.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        } else {
            btn_phone_back_moey.setTextColor(getResources().getColor(R.color.black));
            btn_phone_back_moey.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

        if (index == 2) {
            btn_pos_back_money.setTextColor(getResources().getColor(R.color.white));
            btn_pos_back_money.setBackgroundColor(getResources().getColor(R.color.cm_blue));
        } else {
            btn_pos_back_money.setTextColor(getResources().getColor(R.color.black));
            btn_pos_back_money.setBackgroundColor(getResources().getColor(R.color.color_white));
        }

    }

    /**
     * Stores the date and pathway as the ones load-more will repeat, then asks for page pageIndex
     * of pageSize items. Either argument may be empty, meaning no date or no pathway filter.
     */
    private void getRecentBillData(String descDateStr,String gPathway) {
        lastDateStr = descDateStr;
        lastPathway = gPathway;
        new RequestService(this).queryBillDataUrl(pageIndex + "", pageSize + "",descDateStr,gPathway, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {

                // On failure the popup closes, any date flag is dropped and a pending pull is
                // finished, rolling a load-more page back. The response text is then toasted, and
                // the adapter is not refreshed.
                if (mPopWindow != null) {

                    mPopWindow.dismiss();

                }
                isdata = false;
                finishPullOnError();
                ToastUtils.makeText(response);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                final RecentBillRecordInfo recentBillRecordInfo = gson.fromJson(response, RecentBillRecordInfo.class);

                if (mPopWindow != null) {

                    mPopWindow.dismiss();

                }

                // Only success == 1 with a non-null value counts as data. Otherwise the pull is
                // finished as a failure, errorMsg is toasted and the unchanged list is still
                // handed to the adapter below.
                if (recentBillRecordInfo.success == 1 && recentBillRecordInfo.value != null) {
                    List<RecentBillRecordListItem> recentBillRecordListItemList = recentBillRecordInfo.value;
                    // An empty page ends a pending pull and keeps the list as it is. A fetch that
                    // was not pull-triggered (a new filter or date) clears the list, so the screen
                    // shows no rows.
                    if (recentBillRecordListItemList.size()==0){
                                if (isRefresh) {
                                    isRefresh = false;
                                    mPrLayoutMan.refreshFinish(0);
                                } else if (isLoadMore) {
                                    isLoadMore = false;
                                    mPrLayoutMan.refreshFinish(0);
                                }else {
                                        list.clear();
                                }
                    }else {
                            // A refresh or a plain fetch replaces the list, while a load-more
                            // keeps it so the new page is appended after the rows already shown.
                            if (isRefresh) {
                                    list.clear();
                                    isRefresh = false;
                                    mPrLayoutMan.refreshFinish(0);
                            } else if (isLoadMore) {
                                    isLoadMore = false;
                                    mPrLayoutMan.refreshFinish(0);
                            }else {
                                    list.clear();
                            }

                            // Example: an item with a header and three detail rows adds four
                            // entries in that order, while an item with no detail rows adds
                            // nothing, not even its header.
                            for (RecentBillRecordListItem recentBillRecordListItem : recentBillRecordListItemList) {
                                TodayRecord todayRecord = recentBillRecordListItem.recordToday;
                                // The header's datetime is overwritten with its tradeTime before
                                // the header is added to the list.
                                todayRecord.datetime = todayRecord.tradeTime;

                                if (recentBillRecordListItem.recordListToday.size() > 0){
                                            if (isRefresh) {

                                                        mPrLayoutMan.refreshFinish(0);
                                                        isRefresh = false;
                                                        list.add(todayRecord);
                                                        list.addAll(recentBillRecordListItem.recordListToday);
                                                } else if (isLoadMore) {
                                                        isLoadMore = false;
                                                        mPrLayoutMan.loadmoreFinish(0);

                                                        list.add(todayRecord);
                                                        list.addAll(recentBillRecordListItem.recordListToday);
                                                } else if (isdata) {
                                                        isdata = false;
                                                        list.add(todayRecord);
                                                        list.addAll(recentBillRecordListItem.recordListToday);
                                                 }

                                            else {

                                                    list.add(todayRecord);
                                                    list.addAll(recentBillRecordListItem.recordListToday);

                                                }

                                }else {
                                            if (isRefresh) {

                                                    isRefresh = false;
                                                    mPrLayoutMan.refreshFinish(0);

                                                } else if (isLoadMore) {
                                                    isLoadMore = false;
                                                    mPrLayoutMan.refreshFinish(0);

                                                }


                                        }

                            }

                        }

                } else {

                    finishPullOnError();
                    ToastUtils.makeText(recentBillRecordInfo.errorMsg);
                }

                    // Reached on every success path, including the error-code case, so the adapter
                    // receives the list as it now stands.
                    billManageAdapter.setDatas(list);


            }
        });
    }

    /**
     * Ends whichever pull is pending. A failed load-more steps pageIndex back, e.g. from 3 to 2,
     * so the next pull-up asks for page 3 again; after a non-pull fetch nothing changes.
     */
    private void finishPullOnError() {
        if (isRefresh) {
            isRefresh = false;
            mPrLayoutMan.refreshFinish(0);
        } else if (isLoadMore) {
            isLoadMore = false;
            pageIndex -= 1;
            mPrLayoutMan.loadmoreFinish(0);
        }
    }

    @Override
    public void onRightTxtClick(View view) {
        showPopupWindow();
    }

    private void showPopupWindow() {
        // Marks the popup as open.
        isdalog=true;

        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.select_popup_window_bottom, null);


        // A fresh window and layout every time, so the button fields are rebound to the views now
        // on screen.
        mPopWindow = new PopupWindow(contentView);

        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setAnimationStyle(R.style.AnimBottom);
        // Semi-transparent black backdrop (alpha 0xaf) behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xaf000000);

        mPopWindow.setBackgroundDrawable(dw);

        btn_all = (Button) contentView.findViewById(R.id.btn_all);
        btn_all.setOnClickListener(this);
        btn_payment_code = (Button) contentView.findViewById(R.id.btn_payment_code);
        btn_payment_code.setOnClickListener(this);
        btn_back_money = (Button) contentView.findViewById(R.id.btn_back_money);
        btn_back_money.setOnClickListener(this);
        btn_phone_back_moey = (Button) contentView.findViewById(R.id.btn_phone_back_moey);
        btn_phone_back_moey.setOnClickListener(this);
        btn_pos_back_money = (Button) contentView.findViewById(R.id.btn_pos_back_money);
        btn_pos_back_money.setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel_back_money).setOnClickListener(this);

        // Touches outside the window can close it, and it is shown at the bottom of the page root
        // with the AnimBottom animation.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAtLocation(id_bill_manages,
                Gravity.BOTTOM, 0, 0);
        // Called after the buttons are bound so that the current GoldType choice is highlighted
        // when the popup opens.
        Setbg(GoldType);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the open popup, or leaves the screen (via MainActivity when "from" is set).
        // Except when closing the popup, the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPopWindow != null && mPopWindow.isShowing()){
                isdalog=false;
                mPopWindow.dismiss();
                return true;
            }else {
                if (getIntent().getBooleanExtra("from", false)) {
                    Intent intent = new Intent(AcodeBillManageActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }

        }

        return super.onKeyDown(keyCode, event);

    }
}
