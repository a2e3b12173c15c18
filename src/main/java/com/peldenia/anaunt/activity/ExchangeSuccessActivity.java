/*
 * Shows the exchange-success screen under a fixed title and hides the base class's doing view
 * before calling initView.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;

import com.peldenia.anaunt.R;

public class ExchangeSuccessActivity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_success, "兑换成功");
		getDoingView().setVisibility(View.GONE);
		initView();
	}

	private void initView() {
		
	}
}
