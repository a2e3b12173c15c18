/*
 * Shows the exchange detail under the common head with its right-hand text hidden; the exchange
 * button opens ExchangeSuccessActivity with an empty Intent and leaves this screen open.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;

import com.peldenia.anaunt.R;

/**
 * 兑换详情
 */
public class ExchangeDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_detail, "兑换详情");
		getDoingView().setVisibility(View.GONE);
		findViewById(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForNoIntent(ExchangeSuccessActivity.class);
			}
		});
	}
}
