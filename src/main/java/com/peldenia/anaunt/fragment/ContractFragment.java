/*
 * Lists the current user's contracts, opens a tapped one in OrderDetailActivity, and offers a
 * back-to-top button. onCreate builds the view tree once and binds a ManagerContractAdapter to the
 * list field and to view v, and onCreateView returns that same root. getContractList fetches one
 * page of up to 1000 entries for the member id from MyApplication and, when rescode is 0, swaps
 * them into list and notifies the adapter. The scroll callbacks share scrollFlag and
 * lastVisibleItemPosition to decide when img_top shows.
 */
package com.peldenia.anaunt.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.OrderDetailActivity;
import com.peldenia.anaunt.adapter.ManagerContractAdapter;
import com.peldenia.anaunt.bean.ContractBean;
import com.peldenia.anaunt.bean.ContractListBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.ScreenUtil;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ContractFragment extends BaseFragment {
	private LayoutInflater inflater;
	private View rootView;
	private ListView listView;
	private ManagerContractAdapter adapter;

	/**
	 * Set only by the scroll-state callback. onScroll acts only while it is true, which means
	 * during a touch drag and not during a fling.
	 */
	private boolean scrollFlag = false;
	/**
	 * Starts at 0 and changes only when onScroll sees the first visible row move, which gives the
	 * direction of the next change.
	 */
	private int lastVisibleItemPosition = 0;
	private ImageView img_top;
	private View v;
	private AsyncHttpClient client = new AsyncHttpClient();

	private List<ContractBean> list = new ArrayList<ContractBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is created in onCreate, which runs before this method. It is reused, so it must
		// leave its old parent first or adding it again fails. Only rootView is removed from it.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * 获取合同列表
	 */
	public void getContractList() {
		RequestParams params = new RequestParams();
		// Assumes MyApplication already holds a user bean, because getMemberid is called on it
		// without a null check.
		params.put("userid", MyApplication.getInstance().getUserBean().getMemberid());
		// Requests a single page of up to 1000 rows; contracts beyond that are never requested.
		params.put("pagesize", "1000");
		params.put("pageno", "1");
		client.post(Utils.SERVER + "/yoohoo/data/contractlist", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);		
				String resultStr = Utils.getStrVal(new String(content));
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				Gson gson = new Gson();
			
					int rescode = json.getRescode();
					// A nonzero rescode keeps the existing rows, and only the success callback is
					// handled.
					if (rescode == 0) {
						ContractListBean jsonBean = gson.fromJson(
								resultStr,ContractListBean.class);
						// Rows are replaced in place, not appended, because the adapter was built
						// on this list object. The adapter must already exist from onCreate.
						list.clear();
						list.addAll(jsonBean.getRescnt().getList());
						adapter.notifyDataSetChanged();
					}
				
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(getActivity());
		// Null parent, so whoever receives the view from onCreateView attaches it, and it can be
		// kept across view recreations.
		rootView = inflater.inflate(R.layout.fragment_contract, null);
		v = rootView.findViewById(R.id.v);
		img_top = (ImageView) rootView.findViewById(R.id.img_top);
		listView = (ListView) rootView.findViewById(R.id.listView);
		adapter = new ManagerContractAdapter(getActivity(), list, v);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
				// The clicked contract goes along as extra "contract".
				Intent intent = new Intent(getActivity(),
						OrderDetailActivity.class);
				intent.putExtra("contract", list.get(position));
				startActivity(intent);
			}
		});
		
		img_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				setListViewPos(0);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					scrollFlag = false;
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					scrollFlag = true;
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					scrollFlag = false;
					// 当listview已经停止滚动时
					// 得到当前界面listview最后一个条目是第几个
					int last = listView.getLastVisiblePosition();
					// 如果最后一个条目是集合的最后一条数据
					if (last == listView.getCount() - 1) {
						img_top.setVisibility(View.VISIBLE);
					}
					// Checked after the last-row test, so a list that fits on one screen leaves
					// the button hidden.
					if (listView.getFirstVisiblePosition() == 0) {
						img_top.setVisibility(View.GONE);
					}
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (scrollFlag) {
					// Runs only when the list's bottom reaches ScreenUtil's screen height.
					// Example: if the stored value is 2, a firstVisibleItem of 6 shows img_top and
					// stores 6; a later 4 hides it and stores 4.
					if (listView.getBottom() >= ScreenUtil
							.getScreenHeight(getActivity())) {
						if (firstVisibleItem > lastVisibleItemPosition) {
							img_top.setVisibility(View.VISIBLE);
						} else if (firstVisibleItem < lastVisibleItemPosition) {
							img_top.setVisibility(View.GONE);
						} else {
							// The first row is unchanged, so the visibility and the stored
							// position both stay as they are.
							return;
						}
						lastVisibleItemPosition = firstVisibleItem;
					}
				}

			}
		});

	}

	// 监听点击之后，按需实现每次点击listview顶部item位置
	protected void setListViewPos(int pos) {
		// smoothScrollToPosition needs API 8 (FROYO); older devices jump to the row with
		// setSelection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			listView.smoothScrollToPosition(pos);
		} else {
			listView.setSelection(pos);
		}
	}
}
