/*
 * Shows the exchange zone: a code field, an exchange label and a list filled by an
 * ExchangeAdapter. onCreate sets the layout and title, hides the base class's doing view, then
 * initView binds the views and wires the list.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.ExchangeAdapter;

public class ExchangeZoneActivity extends BaseActivity{
	private EditText et_code;
	private TextView tv_exchange;
	private ListView listView;
	private ExchangeAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_zone, "兑换专区");
		getDoingView().setVisibility(View.GONE);
		initView();
	}


	private void initView() {
		et_code = (EditText) findViewById(R.id.et_code);
		tv_exchange = (TextView) findViewById(R.id.tv_exchange);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new ExchangeAdapter(this);
		listView.setAdapter(adapter);
		// Every row opens the same ExchangeDetailActivity with no extras, so the tapped position
		// and id are not passed on.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivityForNoIntent(ExchangeDetailActivity.class);
			}
		});
	}
}
