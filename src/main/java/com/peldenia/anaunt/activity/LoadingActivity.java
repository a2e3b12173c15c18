/*
 * Splash screen that plays a frame animation in an image sized to two thirds of the screen, then
 * opens MainActivity and finishes itself.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.AnimationUtils;
import com.peldenia.anaunt.utils.AppInfoUtil;

public class LoadingActivity extends BaseActivity{
	private int[] mFrameRess = {R.drawable.progress1, R.drawable.progress2, R.drawable.progress3, 
			R.drawable.progress4, R.drawable.progress5, R.drawable.progress6, R.drawable.progress7, 
			R.drawable.progress8, R.drawable.progress9, R.drawable.progress10, R.drawable.progress11};
	private ImageView animationIV;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		hideHeadView();
		initView();
	}
	private void initView(){
		animationIV=(ImageView) findViewById(R.id.animationIV);
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)animationIV.getLayoutParams();
		// Two thirds of each dimension, multiplied before the integer division: a 1080 by 1920
		// screen gives 720 by 1280.
		lp.width=AppInfoUtil.getScreenWidth(this)*2/3;
		lp.height=AppInfoUtil.getScreenHeight(this)*2/3;
		animationIV.setLayoutParams(lp);
		// The same 200 is used in the delay below, 11 frames times 200 = 2200 ms, so the switch
		// waits for one pass of the frames.
		new AnimationUtils(animationIV,mFrameRess,200);
		// Once the frames have played through, the main window takes over.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivityForNoIntent(MainActivity.class);
				// finish removes the splash, so Back from the main window does not return to it.
				finish();
			}
		}, mFrameRess.length * 200);
	}
}
