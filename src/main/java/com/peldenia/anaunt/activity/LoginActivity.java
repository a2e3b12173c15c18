/*
 * Runs the login screen. The screen has phone, password and captcha inputs, each with a clear icon
 * and focus-dependent left icon, plus a show/hide password toggle. Tapping login runs
 * annotation-based validation. On success the typed captcha is compared with the Code singleton's
 * current code, then username and password are POSTed to the server. A response code of 0 stores
 * the returned user in MyApplication, sets the "is_login" flag and closes this screen; codes 1 and
 * 2 show specific errors. The register and find-password links open their screens and close this
 * one.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import com.peldenia.anaunt.utils.Code;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.Utils;
import com.peldenia.anaunt.utils.ValidationUtils;
import com.peldenia.anaunt.view.wheelview.XEditText;

public class LoginActivity extends BaseActivity {

	
	@InjectView(R.id.img_code)
	ImageView img_code;
	@InjectView(R.id.tv_find_password)
	TextView tv_find_password;//找回密码
	@NotEmpty(message = "请输入验证码")
	@Order(3)
	@InjectView(R.id.et_verify)
	XEditText et_verify;
	/**
	 * The phone must end in 1, then one of 3/4/5/7/8, then nine digits, optionally preceded by +
	 * and digits. For example, 13812345678 matches as 1, 3, 812345678.
	 */
	@Pattern(regex = "(\\+\\d+)?1[34578]\\d{9}$", message = "请输入正确的手机号码")
	@Order(1)
	@InjectView(R.id.et_phoneNum)
	XEditText et_phoneNum;
	@InjectView(R.id.img_del)
	ImageView img_del;//删除输入框完成的内容
	@InjectView(R.id.tv_register)
	TextView tv_register;
	@InjectView(R.id.tv_login)
	TextView tv_login;
	@NotEmpty(message = "请输入密码")
	@Order(2)
	@InjectView(R.id.et_password)
	XEditText et_password;
	@InjectView(R.id.img_del_verify)
	ImageView img_del_verify;
	@InjectView(R.id.img_dispaly)
	ImageView img_dispaly;
	@InjectView(R.id.img_del_dispaly)
	ImageView img_del_dispaly;
	@InjectView(R.id.img_back)
	ImageView img_back ;
	private String code = null;
	private AsyncHttpClient client = new AsyncHttpClient();
	private Validator mValidator;
	private String inPsw;
	private String inPhone;
	private String inCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Injection must come before any field use; img_code on the next lines and every listener
		// in setUpView would otherwise hit null.
		ButterKnife.inject(this);
		mValidator = new Validator(this) ;
		
		
		// The captcha image shown at start comes from the same Code singleton whose getCode() the
		// validation listener compares against.
		img_code.setImageBitmap(Code.getInstance().getBitmap());
		setUpView();
	}
	
	private void setUpView() {
		// Passing 0 for top, right and bottom leaves only a left icon.
		setUpDrawablesizeAndSpacing(et_phoneNum, R.drawable.phone_normal, 0, 0, 0);
		setUpDrawablesizeAndSpacing(et_password, R.drawable.password_normal, 0, 0, 0);
		setUpDrawablesizeAndSpacing(et_verify, R.drawable.verify_normal, 0, 0, 0);
		
		deleteShowOrHide(et_phoneNum, img_del);
		deleteShowOrHide(et_password, img_del_dispaly);
		deleteShowOrHide(et_verify, img_del_verify);
		
		// Only the success callback is overridden here. The captcha check is an exact,
		// case-sensitive equals against Code's current code, done after the annotation rules pass,
		// so a wrong captcha stops before any network call.
		mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
			@Override
			public void onValidationSucceeded() {
				// 验证成功
				if(!et_verify.getEditableText().toString().equals(Code.getInstance().getCode())){
					showToast("验证码不正确");
					return;
				}
				toLogin();
			}
		});
		
		// Each focus listener swaps the left icon between its select and normal drawable, using
		// the same sizing as the initial setup.
		et_phoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					setUpDrawablesizeAndSpacing(et_phoneNum, R.drawable.phone_select, 0, 0, 0);
				}else{
					setUpDrawablesizeAndSpacing(et_phoneNum, R.drawable.phone_normal, 0, 0, 0);
				}
			}
		});
		et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					setUpDrawablesizeAndSpacing(et_password, R.drawable.password_select, 0, 0, 0);
				}else{
					setUpDrawablesizeAndSpacing(et_password, R.drawable.password_normal, 0, 0, 0);
				}
			}
		});
		
		et_verify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					setUpDrawablesizeAndSpacing(et_verify, R.drawable.verify_select, 0, 0, 0);
				}else{
					setUpDrawablesizeAndSpacing(et_verify, R.drawable.verify_normal, 0, 0, 0);
				}
			}
		});
	}
	//登陆
	protected void toLogin() {
		showLoad("正在登录...");
		RequestParams params = new RequestParams() ;
		// Both values are trimmed, so leading or trailing spaces in the phone or password are not
		// sent.
		params.put("username", et_phoneNum.getEditableText().toString().trim());
		params.put("password", et_password.getEditableText().toString().trim());
		
		client.post(Utils.SERVER + "/yoohoo/data/login", params, new AsyncHttpResponseHandler(){
			
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				dismiss();
				showToast("登录失败");
			}

			@Override
			public void onSuccess(int arg0, String response) {
				// The loading dialog is dismissed first, so it closes on every path below,
				// including unparseable responses.
				dismiss();
				String result = Utils.getStrVal(new String (response)) ;
				JsonBean json = JsonUtil.getJsonBean(result);
				Gson gson = new Gson() ;
				if (json == null) {
					showToast("登录失败");
					return;
				}
				// Only codes 0, 1 and 2 are handled. Any other code closes the loading dialog with
				// no message. On 0 the same result string is parsed again as UserInfo to get the
				// user bean.
				int rescode = json.getRescode();
				if(0 == rescode){
					showToast("登录成功");
					UserInfo info = gson.fromJson(result, UserInfo.class) ;
					UserBean bean = info.getRescnt() ;
					MyApplication.getInstance().setUserBean(bean);
					MyApplication.getInstance().setBooleanValue("is_login", true);
					ActivityManager.getInstance().finishCurrentActivity() ;
				}else if(1 == rescode){
					showToast("密码错误");
				}else if(2 == rescode){
					showToast("用户不存在");
				}
			}
		});
		
		
	}

	// 显示或者隐藏密码
	private void setUpCharactersDisplayOrHide(XEditText editText,Boolean flag) {
		// A true flag masks the text and false shows it plainly. Both branches move the cursor to
		// the end of the text after the transformation changes.
		if(flag){
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			editText.setSelection(editText.getEditableText().toString().length());//光标位置
		}
		else{
			editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			editText.setSelection(editText.getEditableText().toString().length());//光标位置
		}
	}

	/**
	 * 设置Drawable大小和位置
	 * @param pictureDirectLeft 图片位置在输入框左边
	 * @param pictureDirectTop 图片位置在输入框上面
	 * @param pictureDirectRight 图片位置在输入框右边
	 * @param pictureDirectBottom 图片位置在输入框下面
	 */
	private void setUpDrawablesizeAndSpacing(XEditText editText,
			int pictureDirectLeft, int pictureDirectTop, int pictureDirectRight,
			int pictureDirectBottom) {
		// The gap between icon and text is 5 pixels.
		editText.setCompoundDrawablePadding(5);// 输入框文字与图标间距
		Drawable drawableLeft=null,drawableTop=null,drawableRight=null,drawableBottom=null;
		// setCompoundDrawables uses each drawable's own bounds, which judgeDrawableEmpty sets. A
		// side given 0 receives the null local and shows no icon.
		editText.setCompoundDrawables(judgeDrawableEmpty(drawableLeft, pictureDirectLeft), 
					judgeDrawableEmpty(drawableTop, pictureDirectTop), 
					judgeDrawableEmpty(drawableRight, pictureDirectRight), 
					judgeDrawableEmpty(drawableBottom, pictureDirectBottom));
	}
	//判断图片是否存在
	private Drawable judgeDrawableEmpty(Drawable drawable,int pictureDirect) {
		if (pictureDirect != 0) {
			drawable = getResources().getDrawable(pictureDirect);
			// The bounds add 10 to the intrinsic size, so a 48x48 icon is drawn 58x58.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth()+10, drawable.getIntrinsicHeight()+10);
		}
		return drawable;
	}
	@OnClick(R.id.img_back)
	void back(){
		finish() ;
	}
	
	@OnClick(R.id.tv_login)
	void login(){
		// Validation results arrive in the listener set in setUpView. Success there leads to
		// toLogin.
		mValidator.validate();
	}
	@OnClick(R.id.tv_register)
	void register(){
		startActivity(new Intent(this,RegisterActivity.class));
		// The new screen is started first, then this one is closed through ActivityManager, so
		// back does not return to login.
		ActivityManager.getInstance().finishCurrentActivity() ;
	}
	@OnClick(R.id.tv_find_password)
	void findPassword(){
		startActivity(new Intent(this, FindPasswordActivity.class)) ;
		ActivityManager.getInstance().finishCurrentActivity() ;
	}
	@OnClick(R.id.img_code)
	void changeVerifyCode(){
		// Takes a fresh bitmap from the Code singleton. The check in the validation listener reads
		// getCode() at submit time, so it compares against whatever code the singleton then holds.
		img_code.setImageBitmap(Code.getInstance().getBitmap());
	}
	
	@OnClick(R.id.img_del)
	void deleteCharactersPhone(){
		et_phoneNum.setText("");
	}
	@OnClick(R.id.img_del_dispaly)
	void deleteCharactersPassword(){
		et_password.setText("");
	}
	@OnClick(R.id.img_del_verify)
	void deleteCharactersVerify(){
		et_verify.setText("");
	}
	
	@OnClick(R.id.img_dispaly)
	void dispaly(){
		// The selected state tracks the mode: selected means plain text. Views start unselected,
		// so the first tap selects the icon and reveals the password.
		if(img_dispaly.isSelected()){
			img_dispaly.setSelected(false);
			setUpCharactersDisplayOrHide(et_password, true);
		}else{
			img_dispaly.setSelected(true);
			setUpCharactersDisplayOrHide(et_password, false);
		}
	}
	private void deleteShowOrHide(XEditText editText, final ImageView imageView) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This also fires on setText("") from the clear handlers, so clearing a field
				// hides its clear icon. Until the first edit, visibility is whatever the layout
				// sets.
				if(s.length()>0){
					imageView.setVisibility(View.VISIBLE);
				}else{
					imageView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
}
