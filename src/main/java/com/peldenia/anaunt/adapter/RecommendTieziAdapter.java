/*
 * Supplies a fixed five rows of the item_recommend_tiezi layout, independent of any data set, and
 * inflates a row only when no recycled view is given. For each row it fetches the head, collect
 * and vip images and the name, title, content, time, view-count and reply-count texts by id
 * through ViewHolder.get. The row is then returned as fetched.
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

public class RecommendTieziAdapter extends BaseAdapter{
    private Context context;
    public RecommendTieziAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getCount() {
        // Five rows are always reported, so the list shows exactly five entries.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_recommend_tiezi, null);
        }
        ImageView img_head=ViewHolder.get(view, R.id.img_head);
        ImageView img_collect=ViewHolder.get(view, R.id.img_collect);
        ImageView img_vip=ViewHolder.get(view, R.id.img_vip);
        TextView tv_name=ViewHolder.get(view, R.id.tv_name);
        TextView tv_title=ViewHolder.get(view, R.id.tv_title);
        TextView tv_content=ViewHolder.get(view, R.id.tv_content);
        TextView tv_create_time=ViewHolder.get(view, R.id.tv_create_time);
        TextView tv_look_num=ViewHolder.get(view, R.id.tv_look_num);
        TextView tv_reply_num=ViewHolder.get(view, R.id.tv_reply_num);

        return view;
    }
}
