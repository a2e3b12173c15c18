/*
 * Backs a grid of text cells from a list of labels given after construction. setList and setSelect
 * only store values and do not redraw, so the owner must refresh the grid after calling them;
 * getView then paints each cell's background by whether its position equals select.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.List;

/**
 * 全部阿姨 / 快捷下单: one grid cell per service label; the selected cell is highlighted.
 */
public class AllAuntAdapter extends BaseAdapter {

	private Context context;
	private List<String> list;
	/**
	 * Position of the highlighted cell; -1 means none.
	 */
	private int select = -1;

	public AllAuntAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setList(List<String> list) {
		this.list = list;
	}

	public void setSelect(int select) {
		this.select = select;
	}

	@Override
	public int getCount() {
		// Before setList, or after setList(null), the grid is empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_all_aunt, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		tv_name.setText(list.get(position));
		// 选中的格子换成高亮背景
		if (position == select) {
			tv_name.setBackgroundResource(R.drawable.grid_item_bg);
		} else {
			// Every other cell is reset on each bind because a recycled cell may still carry the
			// highlight from an earlier position.
			tv_name.setBackgroundResource(R.drawable.grid_item_no_bg);
		}
		return convertView;
	}

}
