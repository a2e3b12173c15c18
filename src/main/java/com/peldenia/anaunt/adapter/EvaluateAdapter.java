/*
 * Fills a comment list with static rows whose one live part is the "more replies" link, which
 * starts AllReplayActivity through the stored context.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.AllReplayActivity;
import com.peldenia.anaunt.utils.ViewHolder;

/**
 * 帖子详情 评论列表
 */
public class EvaluateAdapter extends BaseAdapter {

	/**
	 * Used only to inflate the row layout.
	 */
	private Context context;

	public EvaluateAdapter(Context context) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluate, null);
		}
		View tv_more_reply = ViewHolder.get(convertView, R.id.tv_more_reply);
		// Set on each bind, so a recycled row gets a fresh listener; it carries no row data, so
		// every row opens the same screen.
		tv_more_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(new Intent(context, AllReplayActivity.class));
			}
		});
		return convertView;
	}

}
