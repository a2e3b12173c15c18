/*
 * Binds each ContractBean of a list to a row of four labels: contract number, carer name, service
 * type and creation time. The list is held by reference and must be non-null, since getCount reads
 * its size; rows have no item or id, so getItem gives null and getItemId 0.
 */
package com.peldenia.anaunt.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.ContractBean;
import com.peldenia.anaunt.utils.ViewHolder;

import java.util.List;

/**
 * 我们母婴-》后台管理：我的订单：合同
 *
 */
public class ManagerContractAdapter extends BaseAdapter {

    private FragmentActivity context;
    private List<ContractBean> list;

    /**
     * view is the list page's anchor view; the rows need nothing from it.
     */
    public ManagerContractAdapter(FragmentActivity context, List<ContractBean> list,
                                  View view) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_manager_contract, null);
        }
        // Looked up on every bind because the row may be recycled from another position; each
        // setText below overwrites its old content.
        TextView tv_contract_num = ViewHolder.get(convertView, R.id.tv_contract_num);
        TextView tv_aunt_name = ViewHolder.get(convertView, R.id.tv_aunt_name);
        TextView tv_service_type = ViewHolder.get(convertView, R.id.tv_service_type);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);

        // E.g. number "C001" shows as "合同号C001".
        tv_contract_num.setText("合同号" + list.get(position).getContractno());
        tv_aunt_name.setText(list.get(position).getEmployename());
        tv_service_type.setText(list.get(position).getServicetype());
        tv_time.setText(list.get(position).getCreatetime());
        return convertView;
    }

}
