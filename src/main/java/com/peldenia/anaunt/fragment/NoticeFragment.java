/*
 * Shows the contract notices for one order in a ListView, with a back-to-top image. getNoticeList
 * posts orderid and type "1" to the server. When the rescode is 0, it parses the reply with Gson
 * and refills the list bound to NoticeAdapter. The view is built once in onCreate and reused by
 * onCreateView. The scroll listener shows or hides img_top based on scroll state and on how the
 * first visible row index changes.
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
import com.peldenia.anaunt.adapter.NoticeAdapter;
import com.peldenia.anaunt.bean.ContractNoticeBean;
import com.peldenia.anaunt.bean.ContractNoticeListBean;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.ScreenUtil;
import com.peldenia.anaunt.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment {
	private View rootView;
	private LayoutInflater inflater;
	private ListView listView;
	private ImageView img_top;
	private boolean scrollFlag = false;// 标记是否滑动
	private int lastVisibleItemPosition = 0;// 标记上次滑动位置
	/**
	 * One AsyncHttpClient is created per fragment and reused for each request.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();
	private NoticeAdapter adapter;
	/**
	 * The list is filled in place with clear and addAll, then the adapter it was handed to is
	 * notified.
	 */
	private List<ContractNoticeBean> list = new ArrayList<ContractNoticeBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	// 合同-通知列表
	public void getNoticeList(String orderid) {
		RequestParams params = new RequestParams();
		params.put("orderid", orderid);
		params.put("type", "1");
			client.post(Utils.SERVER + "/yoohoo/data/contractnoticelist", params,
					new AsyncHttpResponseHandler() {
						@Override
						public void onSuccess(int arg0, String response) {
							super.onSuccess(arg0, response);
							// The string from Utils.getStrVal is read twice: JsonUtil reads it for
							// the rescode, and Gson parses it into ContractNoticeListBean.
							String resultStr = Utils.getStrVal(new String(
									response));
							JsonBean json = JsonUtil.getJsonBean(resultStr);
							Gson gson = new Gson();
							int rescode = json.getRescode();
							switch (rescode) {
							case 0:
								ContractNoticeListBean jsonBean = gson
										.fromJson(resultStr,
												ContractNoticeListBean.class);
								// The rows are replaced, not appended. Example: 5 old rows and 3
								// received rows leave 3.
								list.clear();
								list.addAll(jsonBean.getRescnt().getList());
								adapter.notifyDataSetChanged();
								break;
							}
						}
					});

	}

	private void initView() {
		inflater = LayoutInflater.from(getActivity());
		rootView = inflater.inflate(R.layout.fragment_notice, null);
		listView = (ListView) rootView.findViewById(R.id.listView);
		img_top =  (ImageView) rootView.findViewById(R.id. img_top);
		adapter = new NoticeAdapter(getActivity(), list);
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
				// 滚动状态有三种
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					scrollFlag = false;
					// These checks run in order. A list short enough to show its first and last
					// rows together first gets img_top shown and then hidden, so it ends hidden.
					if (listView.getLastVisiblePosition() == listView.getCount() - 1) {

						img_top.setVisibility(View.VISIBLE);
					}

					if (listView.getFirstVisiblePosition() == 0) {
						img_top.setVisibility(View.GONE);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					scrollFlag = true;// 标记是当前在滑动
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					scrollFlag = false;
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Only finger-drag scrolling counts, because scrollFlag is false during a fling.
				// Example: lastVisibleItemPosition is 3 and firstVisibleItem becomes 5, so img_top
				// is shown and 5 is stored. An unchanged index returns early without storing
				// anything.
				if (scrollFlag) {// 滚动时
					if (listView.getBottom() >= ScreenUtil
							.getScreenHeight(getActivity()))// listview可见
					{
						if (firstVisibleItem > lastVisibleItemPosition) {// 上滑
							img_top.setVisibility(View.VISIBLE);
						} else if (firstVisibleItem < lastVisibleItemPosition) {// 下滑
							img_top.setVisibility(View.GONE);
						} else {
							return;
						}
						lastVisibleItemPosition = firstVisibleItem;
					}
				}
			}
		});
	}

	/**
	 * From FROYO on, the list animates to the position; on older versions it jumps there with
	 * setSelection.
	 */
	protected void setListViewPos(int pos) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			listView.smoothScrollToPosition(pos);
		} else {
			listView.setSelection(pos);
		}

	}

}
