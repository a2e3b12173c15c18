/*
 * Fills four labels of a read-only contract screen from the ContractBean under "contract", hides
 * the head's right-hand text and returns nothing to the caller.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.ContractBean;

/**
 * 合同详情：shows the contract passed as extra "contract".
 */
public class OrderDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail, "合同详情");
		getDoingView().setVisibility(View.GONE);
		// The extra must be present, since the next four lines read from it.
		ContractBean contract = (ContractBean) getIntent().getSerializableExtra("contract");
		((TextView) findViewById(R.id.tv_contract_num)).setText(contract.getContractno());
		((TextView) findViewById(R.id.tv_aunt_name)).setText(contract.getEmployename());
		((TextView) findViewById(R.id.tv_service_type)).setText(contract.getServicetype());
		((TextView) findViewById(R.id.tv_create_time)).setText(contract.getCreatetime());
	}
}
