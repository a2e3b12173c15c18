/*
 * Shows the contract notices for an order, with a back-to-top button. onCreate inflates the layout
 * once and binds an AppealAdapter to the list field, and onCreateView returns that same view.
 * getAppealList posts the order id and, when rescode is 0, swaps the server's list into list and
 * refreshes the adapter. The scroll callbacks share scrollFlag and lastVisibleItemPosition: they
 * show img_top while the user drags down and hide it near the top.
 */
package com.peldenia.anaunt.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.AppealAdapter;
import com.peldenia.anaunt.bean.ContractNoticeBean;
import com.peldenia.anaunt.bean.ContractNoticeListBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.ScreenUtil;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppealFragment extends BaseFragment {
	private LayoutInflater inflater;
	private View rootView;
	private ListView listView;
	private AppealAdapter adapter;
	/**
	 * True only in SCROLL_STATE_TOUCH_SCROLL, so onScroll reacts to finger drags and not to
	 * flings.
	 */
	private boolean scrollFlag = false;
	private int lastVisibleItemPosition = 0;
	private ImageView img_top;
	private AsyncHttpClient client = new AsyncHttpClient();
	private List<ContractNoticeBean> list = new ArrayList<ContractNoticeBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(getActivity());
		// Inflated with no parent here in onCreate, so onCreateView can reuse the same view every
		// time it is called.
		rootView = inflater.inflate(R.layout.fragment_appeal, null);
		listView = (ListView) rootView.findViewById(R.id.listView);
		img_top = (ImageView) rootView.findViewById(R.id.img_top);
		adapter = new AppealAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		img_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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
					// This check runs after the last-row check, so a list that fits on one screen
					// (first row 0, last row the final one) ends with the button hidden.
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
					// Acts only when the list's bottom is at least ScreenUtil's screen height.
					// Example: if the stored value is 3, a firstVisibleItem of 5 shows img_top and
					// stores 5; a later 4 hides it and stores 4.
					if (listView.getBottom() >= ScreenUtil
							.getScreenHeight(getActivity())) {
						if (firstVisibleItem > lastVisibleItemPosition) {
							img_top.setVisibility(View.VISIBLE);
						} else if (firstVisibleItem < lastVisibleItemPosition) {
							img_top.setVisibility(View.GONE);
						} else {
							// The first row is unchanged, so neither the visibility nor the stored
							// position changes.
							return;
						}
						lastVisibleItemPosition = firstVisibleItem;
					}
				}

			}
		});

	}
	
	/**
	 * 获取申诉列表
	 */
	public void getAppealList(String orderid) {
		RequestParams params = new RequestParams();
		params.put("orderid", orderid);
		params.put("type", "2");
		client.post(Utils.SERVER + "/yoohoo/data/contractnoticelist", params, new AsyncHttpResponseHandler() {
			@Override
			 
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				// The cleaned text is parsed twice: JsonUtil reads only rescode, then Gson maps
				// the whole payload into ContractNoticeListBean.
				String resultStr = Utils.getStrVal(new String(content));
				JsonBean json = JsonUtil.getJsonBean(resultStr);
				Gson gson = new Gson();
			
					int rescode = json.getRescode();
					if (rescode == 0) {
						ContractNoticeListBean jsonBean = gson.fromJson(
								resultStr,ContractNoticeListBean.class);
						// The list is cleared and refilled in place because it is the object
						// handed to the adapter in initView. Repeated calls therefore replace rows
						// instead of duplicating them. The adapter must already exist, so onCreate
						// has to have run before this.
						list.clear();
						list.addAll(jsonBean.getRescnt().getList());
						adapter.notifyDataSetChanged();
					}
				
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives view recreation, and a View may have only one parent, so it is
		// detached from the old one first; the parent's other children stay.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

	// 监听点击之后，按需实现每次点击listview顶部item位置
	protected void setListViewPos(int pos) {
		// smoothScrollToPosition needs API 8 (FROYO); older devices jump straight to the row with
		// setSelection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			listView.smoothScrollToPosition(pos);
		} else {
			listView.setSelection(pos);
		}
	}
}
