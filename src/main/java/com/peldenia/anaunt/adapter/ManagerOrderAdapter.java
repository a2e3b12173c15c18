/*
 * Fills a list of orders from OrderBean entries, one row per order, showing the order number,
 * creation time, service type, address, worker name, worker phone and a notice count. Tapping a
 * row's notice area opens OperatingRecordActivity with that order's id. Tapping its status label
 * marks the label selected and asks PopWindowAnimationUtil to show an order menu for that id and
 * service type, handing over the view given at construction. Recycled rows have every field and
 * listener set again in getView, so no value from an earlier row is left behind.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.OperatingRecordActivity;
import com.peldenia.anaunt.bean.OrderBean;
import com.peldenia.anaunt.utils.PopWindowAnimationUtil;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.List;

/**
 * 我们母婴-》后台管理：我的订单：订单
 *
 */
public class ManagerOrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderBean> list;
    /**
     * Passed unchanged to the order menu popup; this adapter never reads it itself.
     */
    private View view;

    public ManagerOrderAdapter(Context context, List<OrderBean> list,
                               View view) {
        super();
        this.context = context;
        this.view = view;
        this.list = list;
    }

    // 返回数据的总数
    @Override
    public int getCount() {
        // The row count follows list directly, so a caller that changes the list must call
        // notifyDataSetChanged; a null list throws here.
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the list offers no recycled row; otherwise the old row is rebound
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_manager_order, null);
        }
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        TextView tv_order_num = ViewHolder.get(convertView, R.id.tv_order_num);
        TextView tv_notice_num = ViewHolder
                .get(convertView, R.id.tv_notice_num);
        TextView tv_order_time = ViewHolder
                .get(convertView, R.id.tv_order_time);
        TextView tv_service_type = ViewHolder.get(convertView,
                R.id.tv_service_type);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_tel = ViewHolder.get(convertView, R.id.tv_tel);
        TextView tv_service_address = ViewHolder.get(convertView,
                R.id.tv_service_address);
        RelativeLayout rl_notice = ViewHolder
                .get(convertView, R.id.rl_notice);

        // The prefix is joined to the order number with no separator, so order 123 shows as
        // 订单号123.
        tv_order_num.setText("订单号" + list.get(position).getOrderno());
        tv_order_time.setText(list.get(position).getCreatetime());
        tv_service_type.setText(list.get(position).getServicetype());
        tv_service_address.setText(list.get(position).getAddress());
        tv_tel.setText(list.get(position).getEmployephone());
        tv_name.setText(list.get(position).getEmployename());
        // Concatenation turns the count into text; if the count is an int, a bare int passed to
        // setText would be looked up as a string resource id instead.
        tv_notice_num.setText(list.get(position).getNoticenum() + "");

        // Captured as finals so the listeners installed below use this row's values; each getView
        // call replaces the listeners on a recycled row.
        final String id = list.get(position).getId();
        final String serviceType = list.get(position).getServicetype();

        rl_notice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OperatingRecordActivity.class);
                intent.putExtra("orderid", id);
                context.startActivity(intent);
            }
        });
        tv_status.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 弹出订单操作菜单
                tv_status.setSelected(true);
                // Passes the order id, service type, constructor view and status label; the menu's
                // contents and actions are decided inside PopWindowAnimationUtil.
                PopWindowAnimationUtil.showOrderMenuPopupWindow(context, id, serviceType, view, tv_status);
            }
        });

        return convertView;
    }

}
