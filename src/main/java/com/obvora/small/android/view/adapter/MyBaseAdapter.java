/*
 * Base ListView adapter that recycles row views. The first time a row view is built, its holder is
 * stored as the view's tag, and later reuses read that holder back instead of rebuilding it.
 * Subclasses supply the row view, the holder and the binding, and initView runs on every getView
 * call.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 
 * 用来改善listview效率的BaseAdapter基类，通过固定写法的ViewHolder+convertView避免不必要的内存分配和findviewbyid操作
 */
public abstract class MyBaseAdapter<T, V extends MyBaseAdapter.ViewHolder> extends BaseAdapter{

	protected Context context;
	protected List<T> list;

	/**
	 * Swaps in the list and asks the ListView to redraw. Passing null makes the count 0.
	 */
	public void setDatas(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	protected MyBaseAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null context or list counts as empty, so no rows are requested.
		if (context == null || list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns null by default. A subclass whose getViewTypeCount is above 1 gets its row views
	 * from this method and has to override it.
	 */
	public View getViewItem(int type){
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		V viewHolder = null;
		// With one view type, any recycled view fits any position. Otherwise the position's type
		// picks the row view, and the ListView only hands back a convertView of that same type.
		if (getViewTypeCount() == 1) {
			if (convertView == null) {
				convertView = getViewItem();
				viewHolder = getViewHolder(convertView, position);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (V) convertView.getTag();
			}
		}else{
			if (convertView == null) {
				convertView = getViewItem(getItemViewType(position));
				viewHolder = getViewHolder(convertView, position);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (V) convertView.getTag();
			}
		}
		// Runs for both new and recycled views, so initView must reset everything a previous row
		// may have set.
		initView(viewHolder, convertView, position, parent);
		return convertView;
	}

	/**
	 * 获取ViewHolder具体实现类
	 */
	public abstract V getViewHolder(View view, int position);

	/**
	 * 获取Item的View
	 */
	public abstract View getViewItem();

	/**
	 * 初始化
	 */
	public abstract void initView(V viewHolder, View convertView,int position, ViewGroup parent);

	/**
	 * 自定义ViewHolder基类
	 */
	public static class ViewHolder {
		public View view;

		protected ViewHolder(View view) {
			this.view = view;
		}
	}
}
