/*
 * Builds the 我的 page once and then reuses it. The first onCreateView inflates the layout and wires
 * five rows to onClick and both post lists to the post detail screen. Later calls return the same
 * view after detaching it from its old parent. onClick maps the tapped row's id to an activity and
 * starts it; the personal centre row chooses between two activities from MyApplication's is_login
 * flag.
 */
package com.peldenia.anaunt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.AuntApplyActivity;
import com.peldenia.anaunt.activity.ExchangeZoneActivity;
import com.peldenia.anaunt.activity.LoginActivity;
import com.peldenia.anaunt.activity.PersonalCenterActivity;
import com.peldenia.anaunt.activity.QuickComplaintsActivity;
import com.peldenia.anaunt.activity.TieziDetailActivity;
import com.peldenia.anaunt.activity.ToWapActivity;
import com.peldenia.anaunt.adapter.MyCircleTieziAdapter;
import com.peldenia.anaunt.adapter.MyCollectAdapter;
import com.peldenia.anaunt.utils.MyApplication;

/**
 * 我的: personal centre, exchange, aunt application, complaints, cooperation, my posts and
 * the posts I follow.
 */
public class HelperFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView outlives the fragment's view, so on later calls the page is neither inflated
		// nor wired again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_helper, null);
			initView();
		}
		// A view can have only one parent, and the cached view may still sit in an earlier
		// container; adding it again would throw IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView() {
		// Keep each id here as a case in onClick, since target stays null for any id the switch
		// does not list.
		int[] ids = {R.id.rl_user_detail, R.id.rl_exchange, R.id.tv_recruitment,
				R.id.rl_appeal, R.id.rl_cooperation};
		for (int id : ids) {
			rootView.findViewById(id).setOnClickListener(this);
		}
		// One listener serves both lists and ignores position and id, so every row opens the same
		// detail screen with no extras.
		AdapterView.OnItemClickListener toTiezi = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(getActivity(), TieziDetailActivity.class));
			}
		};
		ListView lv_myCircle = (ListView) rootView.findViewById(R.id.lv_myCircle);
		lv_myCircle.setAdapter(new MyCircleTieziAdapter(getActivity()));
		lv_myCircle.setOnItemClickListener(toTiezi);
		ListView lv_list = (ListView) rootView.findViewById(R.id.lv_list);
		lv_list.setAdapter(new MyCollectAdapter(getActivity()));
		lv_list.setOnItemClickListener(toTiezi);
	}

	@Override
	public void onClick(View v) {
		Class<?> target = null;
		switch (v.getId()) {
		case R.id.rl_user_detail:// 个人中心
			// The flag is read on each tap, so logging in or out while this page is cached takes
			// effect on the next click.
			target = MyApplication.getInstance().getBoolValue("is_login")
					? PersonalCenterActivity.class : LoginActivity.class;
			break;
		case R.id.rl_exchange:// 兑换专区
			target = ExchangeZoneActivity.class;
			break;
		case R.id.tv_recruitment:// 阿姨申请
			target = AuntApplyActivity.class;
			break;
		case R.id.rl_appeal:// 投诉
			target = QuickComplaintsActivity.class;
			break;
		case R.id.rl_cooperation:// 合作
			target = ToWapActivity.class;
			break;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
