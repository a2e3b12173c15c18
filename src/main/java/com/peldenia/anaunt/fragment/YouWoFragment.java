/*
 * Builds the 友窝 page on the first onCreateView and later hands back the same view after detaching
 * it from its old parent. initView gives the recommended-post list its adapter. It makes a row tap
 * open the post detail and the circle link open the list of all circles.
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
import com.peldenia.anaunt.activity.AllCircleActivity;
import com.peldenia.anaunt.activity.TieziDetailActivity;
import com.peldenia.anaunt.adapter.RecommendTieziAdapter;

/**
 * 友窝: recommended posts, and the way to all circles.
 */
public class YouWoFragment extends BaseFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated and wired only once, because rootView is kept after the fragment's view is
		// destroyed.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_youwo, null);
			initView();
		}
		// Removing the cached view from its earlier parent lets the container add it again without
		// an exception.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView() {
		ListView lv_interest = (ListView) rootView.findViewById(R.id.lv_interest);
		lv_interest.setAdapter(new RecommendTieziAdapter(getActivity()));
		lv_interest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position and id are unused, so every row opens the same detail screen with no
				// extras.
				startActivity(new Intent(getActivity(), TieziDetailActivity.class));
			}
		});
		rootView.findViewById(R.id.tv_circle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), AllCircleActivity.class));
			}
		});
	}
}
