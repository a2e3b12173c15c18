package com.peldenia.anaunt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.ActivityManager;

/**
 * Parent of every screen. setContentView(int) is FragmentActivity's own, for screens that bring their
 * own top bar; setContentView(int, String) wraps the layout in root_layout under the green head
 * (back arrow, title, right-hand "doing" text).
 */
public class BaseActivity extends FragmentActivity {
	private View headView;
	private TextView doingView;
	private Dialog loadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		dismiss();
		ActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/**
	 * Shows layoutResID under the common head with the given title.
	 */
	public void setContentView(int layoutResID, String title) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View root = inflater.inflate(R.layout.root_layout, null);
		ViewGroup head = (ViewGroup) root.findViewById(R.id.root_layout_head);
		ViewGroup body = (ViewGroup) root.findViewById(R.id.root_layout_body);
		headView = inflater.inflate(R.layout.head_layout, head, true);
		inflater.inflate(layoutResID, body, true);
		((TextView) headView.findViewById(R.id.title)).setText(title);
		doingView = (TextView) headView.findViewById(R.id.doing);
		back(headView.findViewById(R.id.back_layout));
		setContentView(root);
	}

	/**
	 * Hides the head; does nothing on a screen without one.
	 */
	public void hideHeadView() {
		if (headView != null) {
			headView.setVisibility(View.GONE);
		}
	}

	/**
	 * The head's right-hand TextView.
	 */
	public TextView getDoingView() {
		return doingView;
	}

	/**
	 * A click on v finishes this screen.
	 */
	public void back(View v) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows a loading dialog with msg (a Dialog over this screen, not another Activity).
	 */
	public void showLoad(String msg) {
		if (loadDialog == null) {
			loadDialog = new Dialog(this);
			loadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			loadDialog.setContentView(R.layout.view_progress_dialog_anim);
		}
		((TextView) loadDialog.findViewById(R.id.txt_main_tip)).setText(msg);
		loadDialog.show();
	}

	/**
	 * Closes the loading dialog if it is showing.
	 */
	public void dismiss() {
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	public void startActivityForIntent(Class<?> cls, Intent intent) {
		intent.setClass(this, cls);
		startActivity(intent);
	}

	public void startActivityForNoIntent(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
}
