/*
 * Gives a list five identical item_all_reply rows. getView binds nothing, getItem is null and
 * every id is 0. A recycled row comes back unchanged, so inflating happens only while the list has
 * no spare row.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldenia.anaunt.R;

/**
 * 全部回复
 */
public class AllReplayAdapter extends BaseAdapter {

	private Context context;

	public AllReplayAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		// Always five rows: the screen passes no data in.
		return 5;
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
			// With a null parent, the layout's root drops its own layout_width and layout_height
			// and takes the list's defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_all_reply, null);
		}
		return convertView;
	}

}
