/*
 * Shows a list of contract notices, filling each recycled item_notice row with the notice's
 * contract number, aunt name, phone, address, creation time and content. The list passed in is
 * held by reference and read on every bind, so its size sets getCount. Each row has a status label
 * that can be tapped to mark its notice. Marks live in a set on the adapter rather than on the
 * view, and every bind restores the label's selected state from that set.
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

public class NoticeAdapter extends BaseAdapter{
    private List<ContractNoticeBean> list;
    private Context context;
    /**
     * Notices whose status was tapped, so a recycled row shows the state of its own notice.
     */
    private Set<ContractNoticeBean> selected = new HashSet<ContractNoticeBean>();

    public NoticeAdapter(Context context,List<ContractNoticeBean> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when the list supplies no recycled view; otherwise the old row is
        // rebound in full below.
        if (view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_notice, null);
        }
        final TextView tv_status=ViewHolder.get(view, R.id.tv_status);
        TextView tv_contract_num=ViewHolder.get(view, R.id.tv_contract_num);
        TextView tv_send_status=ViewHolder.get(view, R.id.tv_send_status);
        TextView tv_aunt_name=ViewHolder.get(view, R.id.tv_aunt_name);
        TextView tv_tel=ViewHolder.get(view, R.id.tv_tel);
        TextView tv_service_address=ViewHolder.get(view, R.id.tv_service_address);
        TextView tv_time=ViewHolder.get(view, R.id.tv_time);
        TextView tv_content=ViewHolder.get(view, R.id.tv_content);
        tv_contract_num.setText("合同号"+list.get(i).getOrderno());
        tv_aunt_name.setText(list.get(i).getEmployename());
        tv_tel.setText(list.get(i).getEmployephone());
        tv_service_address.setText(list.get(i).getAddress());
        tv_time.setText(list.get(i).getCreatetime());
        tv_content.setText(list.get(i).getContent());
        // This is set on every bind because a recycled row still carries the selected flag of the
        // notice it showed before. Lookup relies on the bean's equals and hashCode.
        tv_status.setSelected(selected.contains(list.get(i)));
        // Each bind replaces the listener so it captures this row's position. This adapter only
        // ever adds marks and never clears them.
        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected.add(list.get(i));
                tv_status.setSelected(true);
            }
        });
        return view;
    }
}
