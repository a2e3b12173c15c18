/*
 * Supplies exactly five rows of the item_recommend_tiezi layout for a post list. getView inflates
 * a row only when no recycled view is offered, then looks up its image and text views through
 * ViewHolder.get without writing data to any of them, so every row shows the layout's own content.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.ViewHolder;

/**
 * 我的 我的圈子 我的帖子
 * 
 */
public class MyCircleTieziAdapter extends BaseAdapter {

	private Context context;

	public MyCircleTieziAdapter(Context context) {
		super();
		this.context = context;
	}

	// 返回数据的总数
	@Override
	public int getCount() {
		// The count is fixed and does not depend on any data, so the list always shows five rows.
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

	// 得到每一行的View对象
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// Reuses convertView when the list offers one, so only the first rows to appear on screen
		// are inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_recommend_tiezi, null);
		}
		ImageView img_head = ViewHolder.get(convertView,
				R.id.img_head);
		ImageView img_collect = ViewHolder.get(convertView,
				R.id.img_collect);
		ImageView img_vip = ViewHolder.get(convertView,
				R.id.img_vip);
		TextView tv_name = ViewHolder.get(convertView,
				R.id.tv_name);
		TextView tv_title = ViewHolder.get(convertView,
				R.id.tv_title);
		TextView tv_content = ViewHolder.get(convertView,
				R.id.tv_content);
		TextView tv_create_time = ViewHolder.get(convertView,
				R.id.tv_create_time);
		TextView tv_look_num = ViewHolder.get(convertView,
				R.id.tv_look_num);
		TextView tv_reply_num = ViewHolder.get(convertView,
				R.id.tv_reply_num);
		return convertView;
	}

}
