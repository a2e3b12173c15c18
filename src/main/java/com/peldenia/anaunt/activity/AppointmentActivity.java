/*
 * Shows an order's details and lets the user book an interview or a trial time for it. onCreate
 * inflates the layout, injects views, has initView read the intent extras and wire the click
 * listeners, then calls getSignContent. That request posts the order id, fills the three detail
 * views and the grid's list, and records the phone and the order status. onClick switches the
 * booking type between interview and trial and checks the chosen time, service type and status
 * before yuyue posts the booking and closes the screen.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AppointmentAdapter;
import com.peldenia.anaunt.bean.MaternityCheckItem;
import com.peldenia.anaunt.bean.MaternityMatronCheck;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.SelectDateDialogUtils;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约
 * 
 */
public class AppointmentActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_trial, tv_interview, tv_yuyue;
	private RelativeLayout rl_select_time;
	private AppointmentAdapter adapter;
	private GridView gridView;
	private MaternityMatronCheck maternityCheck;
	private AsyncHttpClient client = new AsyncHttpClient();
	private List<MaternityCheckItem> yueSaoList = new ArrayList<MaternityCheckItem>();
	private String orderId, serviceType, tel;
	@InjectView(R.id.tv_time)
	TextView tv_time;
	@InjectViews({ R.id.tv_order_num, R.id.tv_customer_info, R.id.tv_order_info })
	List<TextView> tvList;
	/**
	 * "1" means interview and "2" means trial; it starts at "1" to match the interview tab
	 * selected in initView.
	 */
	private String yuyueType = "1";
	/**
	 * Stays 0 until the order response arrives, so a trial booking made before then is refused
	 * because 0 is below 5.
	 */
	private int orderStatus;
	private TextView tv_tips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_appointment, "预约");
		getDoingView().setVisibility(View.GONE);
		ButterKnife.inject(this);
		// initView must run first: it sets orderId, which the request sends, and creates the
		// adapter that the response callback notifies.
		initView();
		getSignContent();
	}

	/**
	 * 获取契约内容
	 */
	private void getSignContent() {
		RequestParams params = new RequestParams();
		params.put("orderid", orderId);
		params.put("operationtype", "1");
		client.post(Utils.SERVER + "/service/data/operationorder", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, String response) {
				super.onSuccess(arg0, response);
				String resultStr = Utils.getStrVal(new String(response));
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				Gson gson=new Gson();
				int rescode = json.getRescode();
				// Only rescode 0 updates the screen; any other code leaves the views and the grid
				// as they were.
				if (rescode == 0) {
					maternityCheck=gson.fromJson(resultStr, MaternityMatronCheck.class);
					if(maternityCheck!=null){
					tvList.get(0).setText(maternityCheck.getOrderno());
					tvList.get(1).setText(maternityCheck.getCustomerinfo());
					tvList.get(2).setText(maternityCheck.getOrdercontent());
					tel = maternityCheck.getTelephone();
					orderStatus = maternityCheck.getOrderstate();
					// Clearing and refilling the same list object keeps the adapter's reference
					// valid, so notifyDataSetChanged shows the new entries.
					yueSaoList.clear();
					yueSaoList.addAll(maternityCheck.getRescnt().getList());
					adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	private void initView() {
		orderId = getIntent().getStringExtra("orderId");
		serviceType = getIntent().getStringExtra("serviceType");
		tv_trial = (TextView) findViewById(R.id.tv_trial);
		tv_interview = (TextView) findViewById(R.id.tv_interview);
		tv_yuyue = (TextView) findViewById(R.id.tv_yuyue);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_tips = (TextView) findViewById(R.id.tv_tips);
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new AppointmentAdapter(this, yueSaoList, tv_yuyue);
		gridView.setAdapter(adapter);
		tv_tips.setVisibility(View.GONE);
		rl_select_time = (RelativeLayout) findViewById(R.id.rl_select_time);
		tv_interview.setSelected(true);
		tv_trial.setSelected(false);
		tv_trial.setOnClickListener(this);
		rl_select_time.setOnClickListener(this);
		tv_interview.setOnClickListener(this);
		tv_yuyue.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_interview:
			tv_interview.setSelected(true);
			tv_trial.setSelected(false);
			tv_time.setHint("请选择面试时间");
			tv_tips.setVisibility(View.GONE);
			yuyueType = "1";
			break;
		case R.id.tv_trial:
			tv_trial.setSelected(true);
			tv_interview.setSelected(false);
			tv_time.setHint("请选择试工时间");
			tv_tips.setVisibility(View.VISIBLE);
			yuyueType = "2";
			break;
		case R.id.rl_select_time:
			SelectDateDialogUtils.createTimeDialog(this, "请选择预约时间", tv_time);
			break;
		case R.id.tv_yuyue:
			// Booking needs a time in tv_time first, which the date dialog opened from
			// rl_select_time fills in.
			if (TextUtils.isEmpty(tv_time.getText().toString())) {
				showToast("请选择预约时间");
			}else{
			// A trial needs a service type other than 月嫂 and an order status of at least 5; for
			// example, status 4 shows the unpaid toast, while 5 sends the "pilot" request.
			if (yuyueType.equals("2")) {
				if (serviceType.equals("月嫂")) {
					showToast("月嫂不提供试工");
				} else {
					if (orderStatus >= 5) {
						yuyue("pilot");
					} else {
						showToast("该订单还未支付，暂不能预约试工");
					}
				}
			} else {
				yuyue("interview");
			}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 进行预约
	 */
	private void yuyue(String method) {
		RequestParams params = new RequestParams();
		params.put("orderid", orderId);
		// The time key follows yuyueType just as the endpoint name does, since onClick passes
		// "pilot" only when the type is "2".
		if (yuyueType.equals("2")) {
			params.put("pilottime", tv_time.getText().toString().trim());
		} else {
			params.put("interviewtime", tv_time.getText().toString().trim());
		}
		// The method string picks the endpoint, giving either /service/data/pilot or
		// /service/data/interview.
		client.post(Utils.SERVER + "/service/data/" + method, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, String response) {
				super.onSuccess(arg0, response);
				String resultStr = Utils.getStrVal(new String(response));
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				int rescode = json.getRescode();
				if (rescode == 0) {
					showToast((String) json.getRescnt());
				} else {
					showToast((String) json.getRescnt());
				}
				// The screen closes after any successful response, whatever the rescode; both
				// branches toast rescnt cast to a String.
				ActivityManager.getInstance().finishCurrentActivity();
			}
		});
	}

}
