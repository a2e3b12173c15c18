/*
 * Shows one order from the serialized "maternityCheck" extra and lets the member sign with one of
 * its carers. fromWhere defaults to 0 when missing, so any value but 20, not just 21, hides the
 * sign button and uses RecommendAdapter. With 20, SelectSignAdapter gets the sign button and
 * reports the pick back through selectSign, which posts the order id, operation type 2 and the
 * carer id, then toasts the server's answer.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.RecommendAdapter;
import com.peldenia.anaunt.adapter.SelectSignAdapter;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.myinterface.SelectSignCallBack;
import com.peldenia.anaunt.utils.Utils;

/**
 * 订单详情：fromWhere 20 预约了阿姨，选一位签约；21 咨询顾问，显示顾问电话和推荐的阿姨。
 */
public class NurseOrderDetailActivity extends BaseActivity implements SelectSignCallBack {
	/**
	 * One client for the screen, reused by every sign request.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Kept in a field so selectSign can read the order id long after onCreate.
	 */
	private MaternityMatronCheck maternityCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nurse_order_detail, "订单详情");
		getDoingView().setVisibility(View.GONE);
		int fromWhere = getIntent().getIntExtra("fromWhere", 0);
		maternityCheck = (MaternityMatronCheck) getIntent().getSerializableExtra("maternityCheck");
		((TextView) findViewById(R.id.tv_order_num)).setText(maternityCheck.getOrderno());
		((TextView) findViewById(R.id.tv_customer_info)).setText(maternityCheck.getCustomerinfo());
		((TextView) findViewById(R.id.tv_order_info)).setText(maternityCheck.getOrdercontent());
		((TextView) findViewById(R.id.tv_tel)).setText(maternityCheck.getTelephone());
		ListView lv_list = (ListView) findViewById(R.id.lv_list);
		TextView tv_sign = (TextView) findViewById(R.id.tv_sign);
		if (fromWhere == 20) {
			findViewById(R.id.rl_tel).setVisibility(View.GONE);
			lv_list.setAdapter(new SelectSignAdapter(this, maternityCheck.getRescnt().getList(), tv_sign));
		} else {
			tv_sign.setVisibility(View.GONE);
			lv_list.setAdapter(new RecommendAdapter(this, maternityCheck.getRescnt().getList()));
		}
	}

	/**
	 * 签约：服务端生成合同
	 */
	@Override
	public void selectSign(String auntId, String auntName, String idCard, String company, String icon) {
		RequestParams params = new RequestParams();
		params.put("orderid", maternityCheck.getOrderid());
		params.put("operationtype", "2");
		// Only the carer id is sent; the name, id card, company and icon passed in are not used
		// here.
		params.put("employeid", auntId);
		client.post(Utils.SERVER + "/service/data/operationorder", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String response) {
				super.onSuccess(statusCode, response);
				// A rescode of 0 means success; any other code shows rescnt as the message, so the
				// server must send a string there.
				JsonBean json = JsonUtil.getJsonBean(Utils.getStrVal(response));
				if (json.getRescode() == 0) {
					showToast("签约成功");
				} else {
					showToast((String) json.getRescnt());
				}
			}
		});
	}
}
