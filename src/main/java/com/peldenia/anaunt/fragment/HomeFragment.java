/*
 * Shows the 首页 service entries and routes each tap to that service's screen. On the first
 * onCreateView it inflates the layout and wires the eight entries to onClick. Later calls return
 * the same view after detaching it from any earlier parent. onClick checks the login flag first
 * and only then maps the entry id to its activity.
 */
package com.peldenia.anaunt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.activity.AllAuntActivity;
import com.peldenia.anaunt.activity.FamilyEducationActivity;
import com.peldenia.anaunt.activity.HourlyEmployeeActivity;
import com.peldenia.anaunt.activity.LactagogueActivity;
import com.peldenia.anaunt.activity.LoginActivity;
import com.peldenia.anaunt.activity.MaternityMatron;
import com.peldenia.anaunt.activity.NurseActivity;
import com.peldenia.anaunt.activity.NurseryActivity;
import com.peldenia.anaunt.activity.PregnancyTestActivity;
import com.peldenia.anaunt.utils.MyApplication;

/**
 * 首页: one entry per service. Every flow behind them reads the logged-in user, so without a
 * login the entry opens LoginActivity instead.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Cached across onCreateView calls, so the entries are wired only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
			int[] ids = {R.id.tv_yunjian, R.id.tv_yuesao, R.id.tv_yuyingshi, R.id.tv_jiajiao,
					R.id.tv_parttime, R.id.tv_baomu, R.id.tv_cuirushi, R.id.tv_allaunt};
			for (int id : ids) {
				rootView.findViewById(id).setOnClickListener(this);
			}
		}
		// The cached view may still belong to an earlier container; a view with a parent cannot be
		// added again without throwing.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// The flag is read on every tap, and the early return skips the switch entirely, so no
		// service screen opens before login.
		if (!MyApplication.getInstance().getBoolValue("is_login")) {
			Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(getActivity(), LoginActivity.class));
			return;
		}
		// Every id wired in onCreateView has a case below; a click from any other view would leave
		// target null.
		Class<?> target = null;
		switch (v.getId()) {
		case R.id.tv_yunjian:// 孕检陪诊
			target = PregnancyTestActivity.class;
			break;
		case R.id.tv_yuesao:// 月嫂
			target = MaternityMatron.class;
			break;
		case R.id.tv_yuyingshi:// 育婴师
			target = NurseryActivity.class;
			break;
		case R.id.tv_jiajiao:// 陪伴式家教
			target = FamilyEducationActivity.class;
			break;
		case R.id.tv_parttime:// 钟点工
			target = HourlyEmployeeActivity.class;
			break;
		case R.id.tv_baomu:// 保姆
			target = NurseActivity.class;
			break;
		case R.id.tv_cuirushi:// 催乳师
			target = LactagogueActivity.class;
			break;
		case R.id.tv_allaunt:// 全部阿姨
			target = AllAuntActivity.class;
			break;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
