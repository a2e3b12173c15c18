/*
 * Builds list rows for contract-notice appeals, each showing the contract number, customer, phone,
 * type, time and content of one ContractNoticeBean. Tapping a row's status marks that appeal. The
 * mark is kept in a set outside the views, so it survives scrolling and view reuse. Marks are only
 * ever added, never cleared, within the adapter.
 */
package com.peldenia.anaunt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.ContractNoticeBean;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 合同通知申诉适配器
 */

public class AppealAdapter extends BaseAdapter {
    private Context context;private List<ContractNoticeBean> list;
    /**
     * Appeals whose status was tapped, so a recycled row shows the state of its own appeal.
     */
    private Set<ContractNoticeBean> selected = new HashSet<ContractNoticeBean>();

    public AppealAdapter(Context context, List<ContractNoticeBean> list) {
        this.context = context; this.list = list;
    }

    @Override public int getCount() {
        return list.size();
    }

    /**
     * Returns no item; getView reads beans straight from the list by position instead.
     */
    @Override public Object getItem(int position) {
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appeal, null);
        }
        final TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);TextView tv_contract_num = ViewHolder.get(convertView, R.id.tv_contract_num);
        TextView tv_send_status = ViewHolder.get(convertView, R.id.tv_send_status);TextView tv_customer_name = ViewHolder.get(convertView, R.id.tv_customer_name);
        TextView tv_tel = ViewHolder.get(convertView, R.id.tv_tel);TextView tv_type = ViewHolder.get(convertView, R.id.tv_type);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
        final ContractNoticeBean bean = list.get(position);
        tv_contract_num.setText("合同号" + bean.getOrderno());
        tv_customer_name.setText(bean.getCustomername());
        tv_tel.setText(bean.getEmployephone());
        tv_type.setText(bean.getType());
        tv_time.setText(bean.getCreatetime());
        tv_content.setText(bean.getContent());
        // This is set on every call, true or false, because convertView may still carry another
        // row's state. If row 0 was tapped and its view is reused for row 10, row 10 shows
        // unselected until it is tapped itself.
        tv_status.setSelected(selected.contains(bean));
        // A new listener replaces the old one on each call, so a click records the bean of the row
        // now shown, not the one the view first displayed.
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                selected.add(bean);
                tv_status.setSelected(true);
            }
        });
        return convertView;
    }
}
