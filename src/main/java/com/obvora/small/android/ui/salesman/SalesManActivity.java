/*
 * Salesman home screen: it shows the profile (avatar, nickname, shop name as title) and a
 * day-grouped receipt list that loads page by page in an XRecyclerView. setViewsValue builds the
 * recycler, asks the presenter for the profile, and loads page 1 through onRefresh.
 * Pull-to-refresh resets page to 1, and load-more increments it. Both paths go through
 * requestPage, and the answer arrives in requestReceiptListCallback. That callback merges pages
 * into shown, recomputes pageCount from the total, enables or disables load-more, and ends both
 * spinners. A date range returned through onActivityResult triggers a refresh, and EventBus
 * commands reload the profile or close the screen.
 */
package com.obvora.small.android.ui.salesman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.payee.Payee;
import com.obvora.small.android.data.bean.receipt.RecordListSalemen;
import com.obvora.small.android.data.bean.receipt.RecordListHeader;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.salesman.logic.ISalesManContact;
import com.obvora.small.android.ui.salesman.logic.SalesManPresenter;
import com.obvora.small.android.util.SimpleDateFormatUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Presenter(SalesManPresenter.class)
public class SalesManActivity extends BaseLuckActivity<ISalesManContact.ISalesManPresenter>
        implements ISalesManContact.ISalesManView, XRecyclerView.LoadingListener {

    @BindView(R.id.activity_sales_man_recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.view_salesman_img)
    ImageView iconImg;
    @BindView(R.id.view_salesman_name)
    TextView salesmanName;
    @BindView(R.id.view_salesman_q_code)
    ImageView salesmanQcode;
    @BindView(R.id.empty_layout)
    View emptyLay;

    SalesManReceiptListAdapter adapter;
    /**
     * 1-based; it is moved before a request and rolled back if that request fails.
     */
    int page = 1;
    int page_size = 20;
    /**
     * Stays 0 until the first successful response, which disables load-more after a failed first
     * page.
     */
    int pageCount = 0;
    Payee payee;
    /**
     * startTime and endTime are epoch milliseconds; 0 in either means no date filter.
     */
    long startTime;
    long endTime;
    /** The days shown so far; a later page adds to them. */
    List<RecordListHeader> shown;

    @Override
    public void init() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        setSwipeBack(false);
    }

    @Override
    public void setViewsValue() {
        setupNavigationView()
                .initBaseNavigation(this, "我的")
                .setViewVisible(R.id.navigation_back_btn, View.INVISIBLE);
        initTime();
        initRecycler();
        getPresenter().requestInfo();
        onRefresh();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void requestInfoCallbback(Payee _payee) {
        // A null profile is ignored, so the fields keep their previous values.
        if (_payee != null) {
            // Kept for goSalesmanInfo, which passes it to the info screen.
            payee = _payee;
            if (!TextUtils.isEmpty(payee.getAvatar())) {
                loadCircleImage(payee.getAvatar(),
                        iconImg,
                        R.drawable.ic_default_protrait);
            }
            if (!TextUtils.isEmpty(payee.getNickname())) {
                salesmanName.setText(payee.getNickname());
            }
            if (!TextUtils.isEmpty(payee.getShop_name())) {
                setupNavigationView().initBaseNavigation(this, payee.getShop_name());
            }
            // Shares the loaded profile with other subscribers as command 130.
            EventBus.getDefault().post(new EventBusUtils.Events<Payee>(payee, 130));
        }
    }

    @Override
    public void requestReceiptListCallback(boolean isSuccess, RecordListSalemen recordLists) {
        if (isSuccess) {
            // Every list response also carries the user info, so the profile is refreshed with
            // each page.
            requestInfoCallbback(recordLists.getUser_info());
            List<RecordListHeader> got = recordLists.getReceive_info().getLists();
            // Page 1, or the first data ever received, replaces shown with the fetched list; later
            // pages are merged into shown in place, and the adapter gets that same list.
            adapter.setRecordLists(shown = page > 1 && shown != null ? append(shown, got) : got);
            // The empty view depends on the adapter's day groups after the merge, not on the size
            // of this page.
            if (adapter.getGroupCount() == 0) {
                emptyLay.setVisibility(View.VISIBLE);
            } else {
                emptyLay.setVisibility(View.GONE);
            }
        }
        if (isSuccess) {
            int totalCount = recordLists.getTotal_count();
            // Recomputed on every success, because the total may change between pages.
            getPageCount(totalCount);
        } else if (page > 1) {
            // A failed later page is rolled back; for example, if page 3 fails, page returns to 2
            // and the next load-more asks for 3 again.
            page--;
        }
        // With 45 records, pageCount is 3, so load-more turns off once page 3 has arrived.
        if (page >= pageCount) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }
        // Both finishers run because the callback does not know whether a refresh or a load-more
        // started the request.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestPage();
    }

    private void requestPage() {
        String start = "";
        String end = "";
        // Both bounds must be set; otherwise empty strings go out and the range is not filtered.
        if (startTime != 0 && endTime != 0) {
            start = SimpleDateFormatUtil.formatDate("yyyy-MM-dd", new Date(startTime));
            end = SimpleDateFormatUtil.formatDate("yyyy-MM-dd", new Date(endTime));
        }
        // The presenter receives the current page, so onRefresh and onLoadMore must adjust page
        // before calling.
        getPresenter().requestReceiptList(start, end, page, page_size);
    }

    @Override
    public void onLoadMore() {
        page++;
        requestPage();
    }

    /** A day that the page break split goes on under its first part. */
    private static List<RecordListHeader> append(List<RecordListHeader> shown, List<RecordListHeader> more) {
        // This merges only when both lists are non-empty and the last day already shown has the
        // same time value as the first new day. For example, if shown ends with a day holding 3
        // records and the next page starts with that same day holding 2 more, the day ends with 5
        // records and is not repeated. Note that remove(0) also alters the list that was passed
        // in.
        if (!shown.isEmpty() && !more.isEmpty() && shown.get(shown.size() - 1).getTime().equals(more.get(0).getTime())) {
            shown.get(shown.size() - 1).getList().addAll(more.remove(0).getList());
        }
        shown.addAll(more);
        return shown;
    }

    @OnClick(R.id.view_salesman_q_code)
    void goQCode() {
        Bundle bundle = new Bundle();
        // false makes QCodeImageActivity hide the discount entry and show the tip text.
        bundle.putBoolean("show", false);
        ActivityUtils.launchActivity(this, QCodeImageActivity.class, bundle);
    }

    @OnClick(R.id.view_salesman_img)
    void goSalesmanInfo() {
        Bundle bundle = new Bundle();
        // payee is still null if the profile has not loaded yet.
        bundle.putSerializable("payee", payee);
        ActivityUtils.launchActivity(this, SalesManInfoActivity.class, bundle);
    }

    private void initRecycler() {
        adapter = new SalesManReceiptListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void doEvents(EventBusUtils.Events e) {
        super.doEvents(e);
        switch (e.cmd) {
            case 128:
                // Commands 128 and 129 both reload the profile.
                getPresenter().requestInfo();
                break;
            case 129:
                getPresenter().requestInfo();
                break;
            case 114:
                // Command 114 closes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // With RESULT_OK, the result must carry both Date extras; the getTime calls below
            // assume neither is null.
            Date start = (Date) data.getSerializableExtra("start");
            Date end = (Date) data.getSerializableExtra("end");
            startTime = start.getTime();
            endTime = end.getTime();
            // Starts the refresh path, which resets to page 1 and requests the new range.
            recyclerView.refresh();
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_salesman;
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The start is today at 00:00:00 and the end is today at 23:59:59 in the device time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date start = calendar.getTime();
        startTime = start.getTime();

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date end = calendar.getTime();
        endTime = end.getTime();

        // Both are left at 0, so the first requests have no date range until onActivityResult
        // supplies one.
        startTime = 0;
        endTime = 0;
    }

    private void getPageCount(int totalCount) {
        // Rounds up: with a page size of 20, 40 records give 2 pages, 41 give 3, and 0 give 0.
        pageCount =
                (totalCount + page_size - 1) / page_size;
    }
}
