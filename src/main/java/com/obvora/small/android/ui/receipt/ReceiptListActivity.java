/*
 * Lists receipt records in date groups, with pull-to-refresh and paging. For each page the
 * activity asks its presenter for records using the current time bounds, the page number and a
 * page size of 20. requestReceiptListCallback passes the result to ReceiptManagerListAdapter,
 * replacing the groups for page 1 and appending them otherwise. The title bar opens
 * ReceiptSearchActivity for a result, and a returned start/end range is stored in seconds and
 * triggers a refresh. Tapping a record opens its jump URL in HtmlAct.
 */
package com.obvora.small.android.ui.receipt;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.receipt.RecordList;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.receipt.logic.IReceiptManagerContact;
import com.obvora.small.android.ui.receipt.logic.ReceiptManagerPresenter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;

import java.util.Calendar;
import java.util.Date;

@Presenter(ReceiptManagerPresenter.class)
public class ReceiptListActivity extends BaseLuckActivity<IReceiptManagerContact.IReceiptManagerPresenter>
		implements IReceiptManagerContact.IReceiptManageView, GroupedRecyclerViewAdapter.OnChildClickListener {

	@BindView(R.id.recyclerView)
	XRecyclerView xRecyclerView;
	@BindView(R.id.empty_layout)
	LinearLayout mEmptyLayout;
	@BindView(R.id.empty_tip_tv)
	TextView mEmptyTipTv;
	ReceiptManagerListAdapter adapter;
	private long mStartTime;
	private long mEndTime;
	/**
	 * 1-based page index. It is raised before a load-more request and lowered again if that
	 * request fails.
	 */
	private int mPage = 1;
	private int mPageSize = 20;

	@Override public void onClickDispatch(View v) {
	}

	@Override public int getContentViewRsId() {
		return R.layout.activity_list;
	}

	@Override public void init() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		mStartTime = calendar.getTime().getTime() / 1000;
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		mEndTime = calendar.getTime().getTime() / 1000;
		// Both bounds start at 0 for the first load, and only onActivityResult replaces them with
		// a chosen range.
		mEndTime = 0L;
		mStartTime = 0L;
	}

	@Override public void initView() {
		mEmptyTipTv.setText("暂无收款记录");
	}

	@Override public void initListener() {
		xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override public void onRefresh() {
				// Refresh restarts from page 1, which makes the callback replace the adapter's
				// groups instead of appending.
				mPage = 1;
				getPresenter().requestReceiptList(mStartTime, mEndTime, mPage, mPageSize);
			}

			@Override public void onLoadMore() {
				// Incremented before the request so the callback sees the page it is answering.
				mPage++;
				getPresenter().requestReceiptList(mStartTime, mEndTime, mPage, mPageSize);
			}
		});
	}

	@Override public void setViewsValue() {
		initTitle();
		initRecycler();
		getPresenter().requestReceiptList(mStartTime, mEndTime, mPage, mPageSize);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			Date start = (Date) data.getSerializableExtra("start");
			Date end = (Date) data.getSerializableExtra("end");
			// Converts the dates from milliseconds to seconds, the same unit used for the bounds
			// sent to the presenter.
			mStartTime = start.getTime() / 1000;
			mEndTime = end.getTime() / 1000;
			// refresh() goes through onRefresh, so the new range is loaded from page 1.
			xRecyclerView.refresh();
		}
	}

	@Override
	public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
		if (this.adapter.getRecordLists() != null && !this.adapter.getRecordLists().isEmpty()) {
			// groupPosition and childPosition index the adapter's group list and that group's
			// child list, the same indices the adapter used to bind the row.
			String url = this.adapter.getRecordLists().get(groupPosition).getList().get(childPosition).getJump_url();
			HtmlAct.show(mContext, "收款详情", url);
		}
	}

	@Override public void requestReceiptListCallback(boolean success, RecordList data) {
		// Stops the loading indicator whether or not the request succeeded.
		xRecyclerView.refreshComplete();
		if (success) {
			if (mPage == 1) {
				adapter.setRecordLists(data.getList());
			} else {
				adapter.addRecordLists(data.getList());
			}
		} else if (mPage > 1) {
			mPage--;
		}
		// Visibility depends on what the adapter holds, not on this response, so a failed refresh
		// keeps showing the earlier rows.
		if (adapter.getRecordLists() != null && !adapter.getRecordLists().isEmpty()) {
			mEmptyLayout.setVisibility(View.GONE);
			xRecyclerView.setVisibility(View.VISIBLE);
		} else {
			mEmptyLayout.setVisibility(View.VISIBLE);
			xRecyclerView.setVisibility(View.GONE);
		}
	}

	private void initTitle() {
		setupNavigationView(R.layout.view_receipt_manager_title, false)
				.initBaseNavigation(this)
				.setOnClickListener(R.id.view_receipt_manager_title_edit, new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Uses request code 1, and the result arrives in onActivityResult.
						ActivityUtils.launchActivityForResult(ReceiptListActivity.this, ReceiptSearchActivity.class, 1, null);
					}
				})
				.setOnClickListener(R.id.view_receipt_manager_title_back_btn, new View.OnClickListener() {
					@Override public void onClick(View v) {
						finish();
					}
				});
	}

	private void initRecycler() {
		adapter = new ReceiptManagerListAdapter(this);
		xRecyclerView.setPullRefreshEnabled(true);
		xRecyclerView.setLoadingMoreEnabled(true);
		xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		xRecyclerView.setAdapter(adapter);
		adapter.setOnChildClickListener(this);
	}
}
