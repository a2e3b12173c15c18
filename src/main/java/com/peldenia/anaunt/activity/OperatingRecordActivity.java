/*
 * Pairs two tab headers with a two-page ViewPager. The fragments are built once and handed to
 * MainFragmentAdapter in tab order, so page 0 is NoticeFragment and page 1 is AppealFragment;
 * onClick and the page listener both rely on that order. Tapping a header moves the pager, and
 * each page change, by swipe or tap, moves the underline under the matching header. The order id
 * does not go to the fragments when they are built; it reaches them in onAttachFragment.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.adapter.MainFragmentAdapter;
import com.peldenia.anaunt.fragment.AppealFragment;
import com.peldenia.anaunt.fragment.BaseFragment;
import com.peldenia.anaunt.fragment.NoticeFragment;

import java.util.ArrayList;

/**
 * 操作记录：the notices and appeals of the order passed as extra "orderid", one tab each.
 */
public class OperatingRecordActivity extends BaseActivity implements View.OnClickListener {
	private View v1, v2;
	private ViewPager viewpager;
	/**
	 * Index equals page position: notice at 0, appeal at 1.
	 */
	private ArrayList<BaseFragment> views = new ArrayList<BaseFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_operating, "操作记录");
		getDoingView().setVisibility(View.GONE);
		RelativeLayout rl_notice = (RelativeLayout) findViewById(R.id.rl_notice);
		RelativeLayout rl_appeal = (RelativeLayout) findViewById(R.id.rl_appeal);
		rl_notice.setOnClickListener(this);
		rl_appeal.setOnClickListener(this);
		v1 = findViewById(R.id.v1);
		v2 = findViewById(R.id.v2);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		views.add(new NoticeFragment());
		views.add(new AppealFragment());
		viewpager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), views));
		// The listener is attached after this call, so it never reaches onPageSelected; the
		// underline's first state comes from the layout.
		viewpager.setCurrentItem(0);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// v1 marks the notice tab, v2 the appeal tab.
				v1.setVisibility(arg0 == 0 ? View.VISIBLE : View.INVISIBLE);
				v2.setVisibility(arg0 == 1 ? View.VISIBLE : View.INVISIBLE);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}

	/**
	 * Each list loads once its page is attached: the fragment builds the adapter that the reply
	 * fills in its onCreate, which runs right after this.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// Read on each attach; without the extra the fragment gets null.
		String orderid = getIntent().getStringExtra("orderid");
		// Fragments of any other class get no order id.
		if (fragment instanceof NoticeFragment) {
			((NoticeFragment) fragment).getNoticeList(orderid);
		} else if (fragment instanceof AppealFragment) {
			((AppealFragment) fragment).getAppealList(orderid);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_notice:
			viewpager.setCurrentItem(0);
			break;
		case R.id.rl_appeal:
			viewpager.setCurrentItem(1);
			break;
		}
	}
}
