/*
 * Shows count copies of one static row; rows carry no data, so getItem gives null and every id is
 * 0.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldenia.anaunt.R;

/**
 * 全部圈子
 */
public class AllCircleAdapter extends BaseAdapter {

	/**
	 * Used only to inflate the row layout.
	 */
	private Context context;
	/**
	 * Starts at 0, so the list is empty until setCount runs, and setCount alone does not redraw
	 * it.
	 */
	private int count;

	public AllCircleAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * The number of rows the selected tab shows.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated once per cell and reused as is, since there is nothing to bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_all_circle, null);
		}
		return convertView;
	}

}
