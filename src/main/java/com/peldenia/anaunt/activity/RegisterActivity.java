/*
 * Runs the phone registration screen, where the user enters a phone number, password and
 * verification code, and et_recommend can be filled by scanning. To request a code, the screen
 * first asks the server whether the number is free. If it is, it asks for a code and starts a
 * 60-second countdown on a background thread, which reports to a main-thread handler. The shared
 * counter i drives both the countdown label and the loop. Registering runs Saripaar validation
 * over the annotated fields and, when every field passes, posts the form and stores the returned
 * user.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.UserBean;
import com.peldenia.anaunt.bean.UserInfo;
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;
import com.peldenia.zxing.CaptureActivity;

public class RegisterActivity extends BaseActivity {

	@InjectView(R.id.img_back)
	ImageView img_back;
	@InjectView(R.id.et_verify)
	@NotEmpty(message = "请输入验证码")
	@Order(3)
	XEditText et_verify;
	@InjectView(R.id.img_del_verify)
	ImageView img_del_verify;
	@InjectView(R.id.img_del)
	ImageView img_del;
	@InjectView(R.id.tv_gain_verify)
	TextView tv_gain_verify;
	@InjectView(R.id.img_dispaly)
	ImageView img_dispaly;
	@InjectView(R.id.et_recommend)
	XEditText et_recommend;
	@InjectView(R.id.et_password)
	@NotEmpty(message = "请输入密码")
	@Order(2)
	XEditText et_password;
	@InjectView(R.id.tv_register)
	TextView tv_register;
	@InjectView(R.id.tv_user_protocol)
	TextView tv_user_protocol;
	/**
	 * This field is validated first (Order 1). It accepts an optional + and digits, then 1, then
	 * one of 3, 4, 5, 7 or 8, then nine more digits. So 13812345678 passes, and 12812345678 fails
	 * on its second digit.
	 */
	@InjectView(R.id.et_phoneNum)
	@Pattern(regex = "(\\+\\d+)?1[34578]\\d{9}$", message = "请输入正确的手机号码")
	@Order(1)
	XEditText et_phoneNum;
	@InjectView(R.id.img_recommend_scan)
	ImageView img_recommend_scan;
	@InjectView(R.id.img_del_dispaly)
	ImageView img_del_dispaly;
	@InjectView(R.id.img_del_recommend)
	ImageView img_del_recommend;

	private Validator mValidator;

	/**
	 * Seconds left in the countdown. The worker thread decrements it, the handler reads it for the
	 * label and resets it to 60, and onDestroy sets it to 0.
	 */
	private int i = 60;
	private AsyncHttpClient client = new AsyncHttpClient();

	private String inCode;
	private String inPsw;
	private String inPhone;
	/**
	 * Created on the main thread with the activity, so its messages run there and may touch views.
	 * Message -9 shows the remaining seconds; -8 restores the label and makes the button clickable
	 * again.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == -9) {
				tv_gain_verify.setText("重新发送(" + i + ")");
			} else if (msg.what == -8) {
				tv_gain_verify.setText("获取验证码");
				tv_gain_verify.setClickable(true);
				i = 60;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Injection must follow setContentView, because every bound view is looked up in the
		// layout just set.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	private void setUpView() {
		tv_user_protocol.setText(Html
				.fromHtml("点击注册即同意《<u>用户协议</u>》"));
		tv_user_protocol.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForNoIntent(ProtecolActivity.class);
			}
		});
		// Each field's clear icon follows its text: it is visible while the field has text and
		// gone when the field is empty.
		deleteShowOrHide(et_phoneNum, img_del);
		deleteShowOrHide(et_password, img_del_dispaly);
		deleteShowOrHide(et_verify, img_del_verify);
		deleteShowOrHide(et_recommend, img_del_recommend);
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {

			@Override
			public void onValidationSucceeded() {
				toRegister();// 验证码由服务器核对
			}
		});
	}

	/**
	 * Reached from gainVerifyCode, which has already disabled the button. The failure callback and
	 * a non-zero rescode re-enable it; rescode 0 leaves it disabled until the countdown's -8
	 * message.
	 */
	protected void checkTelIsRegister() {
		RequestParams params = new RequestParams();
		params.put("mobile", et_phoneNum.getEditableText().toString().trim());
		client.post(Utils.SERVER + "/yoohoo/data/checkmobile", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable arg0, String arg1) {
						super.onFailure(arg0, arg1);
						tv_gain_verify.setClickable(true);
					}

					@Override
					public void onSuccess(int arg0, String arg1) {
						String resultStr = Utils.getStrVal(new String(arg1));
						if (resultStr != null) {
							JsonBean bean = JsonUtil.getJsonBean(resultStr);
							if (bean != null) {
								int rescode = bean.getRescode();
								// Rescode 0 starts the code request and the countdown together,
								// and the label shows 60 at once rather than waiting for the first
								// handler message. Any other rescode is reported as an already
								// registered number.
								if (rescode == 0) {
									getCode(et_phoneNum.getText().toString());
									tv_gain_verify.setClickable(false);
									tv_gain_verify.setText("重新发送(" + i + ")");
									new Thread(new Runnable() {
										public void run() {
											// With i at 60, the loop sends sixty -9 messages one
											// second apart, for 60 down to 1, then exits with i at
											// 0. The inner check catches i being set to 0 by
											// onDestroy during a send.
											for (; i > 0; i--) {
												handler.sendEmptyMessage(-9);
												if (i <= 0) {
													break;
												}
												try {
													Thread.sleep(1000);
												} catch (InterruptedException e) {
													e.printStackTrace();
												}
											}
											// This message is sent whether the loop ran out or
											// onDestroy cut it short; handling it resets i to 60
											// for the next request.
											handler.sendEmptyMessage(-8);
										}
									}).start();
								} else {
									tv_gain_verify.setClickable(true);
									showToast("该手机号已经注册");
								}
							}
						}
					}
				});
	}

	/**
	 * Sends the trimmed phone number as username, along with the trimmed password and code.
	 */
	protected void toRegister() {
		RequestParams params = new RequestParams();
		params.put("username", et_phoneNum.getEditableText().toString().trim());
		params.put("password", et_password.getEditableText().toString().trim());
		params.put("code", et_verify.getEditableText().toString().trim());
		client.post(Utils.SERVER + "/yoohoo/data/register", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable arg0, String arg1) {
						super.onFailure(arg0, arg1);
						showToast("注册失败");
					}

					@Override
					public void onSuccess(int arg0, String arg1) {
						String resultStr = Utils.getStrVal(new String(arg1));
						JsonBean json = JsonUtil.getJsonBean(resultStr);
						Gson gson = new Gson();
						if (json == null) {
							showToast("注册失败");
							return;
						}
						int rescode = json.getRescode();
						if (rescode == 0) {
							showToast("注册成功");
							// The same response text is parsed a second time, now as UserInfo. Its
							// rescnt becomes the application's user, and is_login is set to true.
							UserInfo info = gson.fromJson(resultStr,
									UserInfo.class);
							UserBean bean = info.getRescnt();
							MyApplication.getInstance().setUserBean(bean);
							MyApplication.getInstance().setBooleanValue("is_login",
									true);
							startActivityForNoIntent(MainActivity.class);
							ActivityManager.getInstance().finishCurrentActivity();
						} else {
							// On a non-zero rescode, the server's rescnt is shown as the message,
							// which expects it to be a String.
							showToast((String) json.getRescnt());
						}
					}
				});
	}

	/**
	 * 设置EditTextShow和Hide
	 * 
	 * @param editText
	 */
	private void setUpCharactersDisplayOrHide(XEditText editText,
			Boolean isHidden) {
		// Changing the transformation method moves the cursor, so both branches put it back after
		// the last character.
		if (isHidden) {
			editText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			editText.setSelection(editText.getEditableText().toString()
					.length());
		} else {
			editText.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			editText.setSelection(editText.getEditableText().toString()
					.length());
		}
	}

	/**
	 * 返回
	 */
	@OnClick(R.id.img_back)
	void back() {
		finish();
	}

	/**
	 * 注册
	 */
	@OnClick(R.id.tv_register)
	void register() {
		// validate checks the fields in Order: phone, then password, then verification code. It
		// calls onValidationSucceeded, which posts the registration, only when all three pass.
		// et_recommend has no rule.
		mValidator.validate();
	}

	/**
	 * 清空手机号
	 */
	@OnClick(R.id.img_del)
	void deleteCharactersPhone() {
		et_phoneNum.setText("");
	}

	@OnClick(R.id.img_del_dispaly)
	void deleteCharactersPassword() {
		et_password.setText("");
	}

	@OnClick(R.id.img_del_verify)
	void deleteCharactersVerify() {
		et_verify.setText("");
	}

	@OnClick(R.id.img_del_recommend)
	void deleteCharactersRecommend() {
		et_recommend.setText("");
	}

	/**
	 * 获取验证码
	 */
	@OnClick(R.id.tv_gain_verify)
	void gainVerifyCode() {
		// Only emptiness is checked here; the phone pattern is enforced by the validator at
		// register time, not before a code is requested.
		if (!TextUtils.isEmpty(et_phoneNum.getText().toString())) {
			// 获取验证码
			tv_gain_verify.setClickable(false);
			checkTelIsRegister();

		} else {
			showToast("请输入手机号码");
		}
	}

	/**
	 * 获取验证码
	 * 
	 * @param mobile
	 */
	private void getCode(String mobile) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		client.post(Utils.SERVER + "/yoohoo/data/sendVerificationCode", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable arg0, String arg1) {
						super.onFailure(arg0, arg1);
					}

					@Override
					public void onSuccess(int arg0, String arg1) {
						String resultStr = Utils.getStrVal(new String(arg1));
						if (resultStr != null) {
							JsonBean bean = JsonUtil.getJsonBean(resultStr);
							if (bean != null) {
								int rescode = bean.getRescode();
								if (rescode == 0) {
									showToast("验证码已发送");
								} else {
									showToast("验证码发送失败");
								}
							}
						}

					}
				});
	}

	/**
	 * 右边扫一扫
	 */
	@OnClick(R.id.img_recommend_scan)
	void recommendScan() {
		
	}

	/**
	 * 点击显示明文还是密文
	 */
	@OnClick(R.id.img_dispaly)
	void dispaly() {
		// The icon's selected state records whether the password is shown: selected means plain
		// text. Each tap flips the state and masks or unmasks the field to match.
		if (img_dispaly.isSelected()) {
			img_dispaly.setSelected(false);
			setUpCharactersDisplayOrHide(et_password, true);
		} else {
			img_dispaly.setSelected(true);
			setUpCharactersDisplayOrHide(et_password, false);

		}
	}

	/**
	 * Visibility is updated only when the text changes, so each icon's initial state comes from
	 * the layout.
	 */
	private void deleteShowOrHide(XEditText editText, final ImageView imageView) {
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					imageView.setVisibility(View.VISIBLE);
				} else {
					imageView.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@OnClick(R.id.img_recommend_scan)
	void scan(){
		// Uses request code 0. onActivityResult does not check the request code and accepts any OK
		// result that carries data.
		startActivityForResult(new Intent(RegisterActivity.this,CaptureActivity.class), 0);
	}

	/**
	 * 扫描结果填入推荐人
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful scan returns its text in the result extra, which replaces the contents of
		// et_recommend.
		if (resultCode == RESULT_OK && data != null) {
			et_recommend.setText(data.getStringExtra("result"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		i = 0;// 离开页面时结束倒计时线程
	}

}
