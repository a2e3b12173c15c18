/*
 * Password-reset screen: the user enters a phone number, new password and SMS code, asks the
 * server to send the code, then submits all three. ButterKnife binds views and clicks; Saripaar's
 * Validator checks fields in @Order and on success calls change(), which posts the form with the
 * shared AsyncHttpClient. Requesting a code starts a background thread that counts the shared
 * field i down once a second and messages handler, which updates the code button and re-enables it
 * at zero. Leaving by the back key or back image finishes this screen and opens LoginActivity.
 */
package com.peldenia.anaunt.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.peldenia.anaunt.http.JsonBean;
import com.peldenia.anaunt.http.JsonUtil;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.Utils;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

public class FindPasswordActivity extends BaseActivity {
	@InjectView(R.id.img_del)
	ImageView img_del;
	@InjectView(R.id.tv_find_password)
	TextView tv_find_password;
	@InjectView(R.id.img_dispaly)
	ImageView img_dispaly;
	/**
	 * Checked second, after the phone pattern; an empty password stops validation with this
	 * message.
	 */
	@NotEmpty(message = "请输入密码")
	@Order(2)
	@InjectView(R.id.et_password)
	XEditText et_password;
	@NotEmpty(message = "请输入验证码")
	@Order(3)
	@InjectView(R.id.et_verify)
	XEditText et_verify;
	@InjectView(R.id.img_del_dispaly)
	ImageView img_del_dispaly;
	@InjectView(R.id.tv_gain_verify)
	TextView tv_gain_verify;
	@InjectView(R.id.img_del_verify)
	ImageView img_del_verify;
	/**
	 * Checked first. Optional "+" and digits, then 1, one of 3/4/5/7/8, and nine digits:
	 * 13812345678 passes, 12812345678 fails on its second digit, and empty input fails because
	 * digits are required.
	 */
	@Order(1)
	@Pattern(message = "请输入正确的手机号码", regex = "(\\+\\d+)?1[34578]\\d{9}$")
	@InjectView(R.id.et_phoneNum)
	XEditText et_phoneNum;
	@InjectView(R.id.img_back)
	ImageView img_back;
	private String inPhone;
	private String inPsw;
	private String inCode;
	/**
	 * Seconds left in the code countdown, written by the worker thread and the handler; starts at
	 * 60, reset to 60 when the countdown ends.
	 */
	private int i = 60;
	private Validator mValidator;
	/**
	 * One client serves both the code request and the password update.
	 */
	private AsyncHttpClient client = new AsyncHttpClient();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		// Injection must follow setContentView so that the bound ids exist in the layout.
		ButterKnife.inject(this);
		mValidator = new Validator(this);
		setUpView();
	}

	private void setUpView() {
		setUpDrawablesizeAndSpacing(et_phoneNum, R.drawable.phone_normal, 0, 0,
				0);
		setUpDrawablesizeAndSpacing(et_password,
				R.drawable.password_normal, 0, 0, 0);
		setUpDrawablesizeAndSpacing(et_verify,
				R.drawable.verify_register_normal, 0, 0, 0);
		deleteShowOrHide(et_phoneNum, img_del);
		deleteShowOrHide(et_password, img_del_dispaly);
		deleteShowOrHide(et_verify, img_del_verify);

		// Only the success callback is overridden here, so a fully valid form goes straight to
		// change().
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {

			@Override
			public void onValidationSucceeded() {
				change();// 验证码由服务器核对
			}

		});

	}

	@OnClick(R.id.tv_find_password)
	void tv_find_password() {
		mValidator.validate();
	}

	/**
	 * Sends the trimmed phone, password and code to updatePassword; the server checks the code. A
	 * rescode of 0 means success; any other code shows the server's rescnt text, and a null parsed
	 * body or a network failure shows a failure toast.
	 */
	protected void change() {
		RequestParams params = new RequestParams();
		params.put("username", et_phoneNum.getEditableText().toString().trim());
		params.put("password", et_password.getEditableText().toString().trim());
		params.put("code", et_verify.getEditableText().toString().trim());
		client.post(Utils.SERVER + "/yoohoo/data/updatePassword", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable arg0, String arg1) {
						super.onFailure(arg0, arg1);
						showToast("密码修改失败");
					}

					@Override
					public void onSuccess(int arg0, String arg1) {
						dismiss();
						String resultStr = Utils.getStrVal(new String(arg1));
						com.peldenia.anaunt.http.JsonBean json = JsonUtil
								.getJsonBean(resultStr);
						Gson gson = new Gson();
						if (json == null) {
							showToast("密码修改失败");
							return;
						}
						int rescode = json.getRescode();
						if (rescode == 0) {
							showToast("密码修改成功");
							// The current activity is finished through ActivityManager before
							// LoginActivity opens, so back from login does not return here.
							ActivityManager.getInstance()
									.finishCurrentActivity();
							startActivityForNoIntent(LoginActivity.class);
						} else {
							showToast((String) json.getRescnt());
						}
					}
				});
	}

	// 隐藏或者显示密码
	private void setUpCharactersDisplayOrHide(XEditText aEditText, Boolean aFlag) {
		// Switching the transformation can move the cursor, so each branch puts it back at the end
		// of the text.
		if (aFlag) {// 如果为真，则隐藏密码
			aEditText.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
			aEditText.setSelection(aEditText.getEditableText().toString()
					.length());
		} else {
			aEditText.setTransformationMethod(HideReturnsTransformationMethod
					.getInstance());
			aEditText.setSelection(aEditText.getEditableText().toString()
					.length());
		}
	}

	// 设置输入框四周的图标
	private void setUpDrawablesizeAndSpacing(XEditText aEditText,
			int pictureDirectLeft, int pictureDirectTop,
			int pictureDirectRight, int pictureDirectBottom) {
		aEditText.setCompoundDrawablePadding(5);
		Drawable editDrawableLeft = null;
		Drawable editDrawableTop = null;
		Drawable editDrawableRight = null;
		Drawable editDrawableBottom = null;
		// setCompoundDrawables uses each drawable's own bounds, which is why judgeDrawableEmpty
		// sets them; a resource id of 0 leaves that side empty.
		aEditText.setCompoundDrawables(// 0放在左边1放在上边2放在右边3放在下边
				judgeDrawableEmpty(editDrawableLeft, pictureDirectLeft),
				judgeDrawableEmpty(editDrawableTop, pictureDirectTop),
				judgeDrawableEmpty(editDrawableRight, pictureDirectRight),
				judgeDrawableEmpty(editDrawableBottom, pictureDirectBottom));
	}

	// 判断资源是否为空
	private Drawable judgeDrawableEmpty(Drawable editDrawable,
			int aPictureDirect) {
		// Bounds are the intrinsic size plus 10 px: a 24×24 icon is drawn in a 34×34 box.
		if (aPictureDirect != 0) {
			editDrawable = getResources().getDrawable(aPictureDirect);
			editDrawable.setBounds(0, 0,
					editDrawable.getIntrinsicWidth() + 10,
					editDrawable.getIntrinsicHeight() + 10);
		} else {
			editDrawable = null;
		}
		return editDrawable;
	}

	@OnClick(R.id.img_back)
	void back() {
		finish();
		startActivityForNoIntent(LoginActivity.class);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		startActivityForNoIntent(LoginActivity.class);
	};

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

	@OnClick(R.id.tv_gain_verify)
	void gainVerifyCode() {
		// Only emptiness is checked here; the phone pattern is applied only when the form is
		// submitted.
		if (!TextUtils.isEmpty(et_phoneNum.getText().toString())) {
			getCode(et_phoneNum.getText().toString());

			// The button stays unclickable until handler receives -8, so only one countdown thread
			// runs at a time.
			tv_gain_verify.setClickable(false);

			tv_gain_verify.setText("重新发送(" + i + ")");
			// Each pass posts -9 to show the current i, sleeps one second, then decrements. From
			// 60 the label shows 60 down to 1, and then -8 restores it.
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (i > 0) {
						handler.sendEmptyMessage(-9);
						if (i <= 0) {
							break;
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						i--;

					}
					handler.sendEmptyMessage(-8);
				}
			}).start();
		} else {
			showToast("请输入手机号码");
		}
	}

	/**
	 * Created as a field during activity construction on the main thread, so handleMessage runs
	 * there and may update tv_gain_verify.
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
		}
	};

	/**
	 * Posts the number to sendVerificationCode. A response with rescode 0 shows a sent toast and
	 * any other code a failure toast. A network failure or an unparsable response shows nothing.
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
							com.peldenia.anaunt.http.JsonBean json = JsonUtil
									.getJsonBean(resultStr);
							if (json != null) {
								int rescode = json.getRescode();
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

	@OnClick(R.id.img_dispaly)
	void dispaly() {
		// The selected state means the password is currently shown: a click while selected hides
		// it again, otherwise it reveals it.
		if (img_dispaly.isSelected()) {
			img_dispaly.setSelected(false);
			setUpCharactersDisplayOrHide(et_password, true);
		} else {
			img_dispaly.setSelected(true);
			setUpCharactersDisplayOrHide(et_password, false);
		}
	}

	// 输入框有内容时显示删除按钮，否则隐藏
	private void deleteShowOrHide(XEditText aEditText, final ImageView aImg) {
		// Only onTextChanged acts: the clear icon is shown while the field has text and hidden
		// when it is emptied.
		aEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() > 0) {
					aImg.setVisibility(View.VISIBLE);
				} else {
					aImg.setVisibility(View.GONE);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		i = 0;// 离开页面时结束倒计时线程
	}

}
