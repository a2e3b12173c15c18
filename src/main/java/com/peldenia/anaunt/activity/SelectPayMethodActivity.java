/*
 * Shows the amount to pay and keeps one of two payment rows selected, starting with Alipay.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldenia.anaunt.R;

/**
 * 选择支付方式：显示金额（extra "pay_money"），支付宝 / 微信二选一。
 */
public class SelectPayMethodActivity extends BaseActivity implements View.OnClickListener {
	private View rl_alipay, rl_wx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_method, "选择支付方式");
		getDoingView().setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_money)).setText("¥" + getIntent().getStringExtra("pay_money"));
		rl_alipay = findViewById(R.id.rl_alipay);
		rl_wx = findViewById(R.id.rl_wx);
		rl_alipay.setSelected(true);
		rl_alipay.setOnClickListener(this);
		rl_wx.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both rows share this listener: the tapped row is selected and the other cleared; tapping
		// the selected row keeps it selected.
		rl_alipay.setSelected(v == rl_alipay);
		rl_wx.setSelected(v == rl_wx);
	}
}
