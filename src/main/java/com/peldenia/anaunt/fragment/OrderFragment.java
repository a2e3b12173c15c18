package com.peldenia.anaunt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.ManagerOrderAdapter;
import com.peldenia.anaunt.bean.OrderBean;
import com.peldenia.anaunt.bean.OrderListBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：订单列表。Builds its view once in onCreate and reuses it; list is shared with the
 * adapter and refilled in place.
 */
public class OrderFragment extends BaseFragment {
	private View rootView;
	private ListView listView;
	private ManagerOrderAdapter adapter;
	private View v;
	private AsyncHttpClient client = new AsyncHttpClient();

	private List<OrderBean> list = new ArrayList<OrderBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

	private void initView() {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order, null);
		v = rootView.findViewById(R.id.v);
		listView = (ListView) rootView.findViewById(R.id.listView);
		// v anchors the order menu that a row's status opens.
		adapter = new ManagerOrderAdapter(getActivity(), list, v);
		listView.setAdapter(adapter);
	}

	/**
	 * 获取订单列表
	 * @param ordertype 1 家政, 2 商城, 3 学院
	 */
	public void getOrderList(String ordertype) {
		RequestParams params = new RequestParams();
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		params.put("ordertype", ordertype);
		params.put("pagesize", "1000");
		params.put("pageno", "1");
		client.post(Utils.SERVER + "/yoohoo/data/orderlist", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				String resultStr = Utils.getStrVal(content);
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				// Any other code leaves the shown list as it was.
				if (json.getRescode() == 0) {
					OrderListBean jsonBean = new Gson().fromJson(resultStr, OrderListBean.class);
					list.clear();
					list.addAll(jsonBean.getRescnt().getList());
					// ManagerFragment asks before the pager has created this page; then onCreate
					// builds the adapter on the list filled here.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}
}
