/*
 * Shows a screen with two controls that close it and one that opens the mobile site in another
 * app. ButterKnife.inject wires the three annotated views and their click handlers, so it must run
 * after setContentView has built the layout.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.peldenia.anaunt.R;

public class ToWapActivity extends BaseActivity {
    @InjectView(R.id.img_back) ImageView img_back;
	@InjectView(R.id.tv_click) TextView tv_click;
	@InjectView(R.id.tv_back) TextView tv_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_not_open); ButterKnife.inject(this);
	}

	@OnClick(R.id.img_back) void back() {
		finish();
	}
	
	// 用浏览器打开手机网站
	@OnClick(R.id.tv_click) void toWap() {
		Uri uri = Uri.parse("http://m.mobilesite.example");
	    // An ACTION_VIEW intent with an http URI lets the system choose an app that handles web
	    // links to show the page.
	    Intent it = new Intent(Intent.ACTION_VIEW, uri);
	    startActivity(it);
	}
	
	// 跳转回页
	@OnClick(R.id.tv_back) void toBack() {
		finish();
	}
 }
