/*
 * Only puts the agreement layout under the common head; the head's right-hand text keeps its
 * layout default.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;

import com.peldenia.anaunt.R;

/**
 * 用户协议（注册页的"用户协议"链接打开），协议正文在 activity_protecol 里。
 */
public class ProtecolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_protecol, "用户协议");
	}
}
