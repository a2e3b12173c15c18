/*
 * Shows the signed-in user's profile screen, with phone, password, address and name fields,
 * message switches, a QR code and a logout button. onCreate builds the layout, binds the views and
 * listeners in initView, then fills them from the application's user bean in setData. onClick
 * handles every tap; each edit button and switch flips its own 0/1 flag field, so two taps return
 * a control to its first state. Logout clears the stored login state and returns to the login
 * screen.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.loopj.android.http.AsyncHttpClient;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.UserBean;
import com.peldenia.anaunt.utils.ActivityManager;
import com.peldenia.anaunt.utils.DialogUtils;
import com.peldenia.anaunt.utils.DialogUtils.OnOkListener;
import com.peldenia.anaunt.utils.MyApplication;
import com.peldenia.anaunt.utils.QrUtils;
import com.peldenia.anaunt.utils.ScreenUtil;

public class PersonalCenterActivity extends BaseActivity implements OnClickListener {
	private TextView tv_modify_tel,tv_modify_pwd,tv_modify_address,tv_modify_name,tv_loginout;
	private EditText et_tel,et_pwd,et_address,et_name;
	private ImageView iv_recommend_msg,iv_circle_msg,img_qr;
	/**
	 * Each flag is 0 or 1 and records which of two states its control shows; onClick reads it to
	 * pick the branch and then flips it.
	 */
	private int telFlag=0,pwdFlag=0,addressFlag=0,nameFlag=0,recommendFlag=0,circleFlag=0;
	private UserBean user;
	private AsyncHttpClient client=new AsyncHttpClient();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_center, "个人中心");
		getDoingView().setVisibility(View.GONE);
		initView();
		// setData must follow initView, since it writes into the views that initView looks up.
		setData();
	}

	private void initView() {
		et_tel=(EditText) findViewById(R.id.et_tel);
		et_pwd=(EditText) findViewById(R.id.et_pwd);
		et_address=(EditText) findViewById(R.id.et_address);
		et_name=(EditText) findViewById(R.id.et_name);
		tv_modify_tel=(TextView) findViewById(R.id.tv_modify_tel);
		tv_modify_pwd=(TextView) findViewById(R.id.tv_modify_pwd);
		tv_modify_address=(TextView) findViewById(R.id.tv_modify_address);
		tv_modify_name=(TextView) findViewById(R.id.tv_modify_name);
		tv_loginout=(TextView) findViewById(R.id.tv_loginout);
		iv_recommend_msg=(ImageView) findViewById(R.id.iv_recommend_msg);
		iv_circle_msg=(ImageView) findViewById(R.id.iv_circle_msg);
		img_qr=(ImageView) findViewById(R.id.img_qr);
		tv_modify_tel.setOnClickListener(this);
		tv_modify_pwd.setOnClickListener(this);
		tv_modify_address.setOnClickListener(this);
		tv_modify_name.setOnClickListener(this);
		iv_recommend_msg.setOnClickListener(this);
		iv_circle_msg.setOnClickListener(this);
		tv_loginout.setOnClickListener(this);
	}
	
	/**
	 * If the application holds no user bean, the fields and QR image keep their layout defaults.
	 */
	private void setData() {
		user=MyApplication.getInstance().getUserBean();
		if (user!=null) {
			et_tel.setText(user.getMobile());
			et_name.setText(user.getUsername());
			try {
				// The QR code encodes the member id and is a third of the screen width square,
				// e.g. 360 pixels on a 1080-pixel-wide screen.
				img_qr.setImageBitmap(QrUtils.createQRCode(user.getMemberid(), ScreenUtil.getScreenWidth(this)/3));
			} catch (WriterException e) {
				// On an encoding failure only the stack trace is printed and the QR image stays
				// empty.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_modify_tel:
			// The first tap sets a phone input type so the field takes input, and switches the
			// button's label and to the red background; the next tap reverses all of this.
			if(telFlag==0){
				et_tel.setInputType(InputType.TYPE_CLASS_PHONE);
				tv_modify_tel.setText("保存");
				tv_modify_tel.setBackgroundResource(R.drawable.red_btn);
				telFlag=1;
			}else{
				// TYPE_NULL gives the field no input type, so typing into it is turned off again.
				et_tel.setInputType(InputType.TYPE_NULL);
				tv_modify_tel.setText("修改");
				tv_modify_tel.setBackgroundResource(R.drawable.green_btn);
				telFlag=0;
			}
			break;
		case R.id.tv_modify_pwd:
			if(pwdFlag==0){
				et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				tv_modify_pwd.setText("保存");
				tv_modify_pwd.setBackgroundResource(R.drawable.red_btn);
				pwdFlag=1;
			}else{
				et_pwd.setInputType(InputType.TYPE_NULL);
				// Masking is set again explicitly, because the input type set just before carries
				// no password variation.
				et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				tv_modify_pwd.setText("修改");
				tv_modify_pwd.setBackgroundResource(R.drawable.green_btn);
				pwdFlag=0;
			}
			break;
		case R.id.tv_modify_address:
			if(addressFlag==0){
				et_address.setInputType(InputType.TYPE_CLASS_TEXT);
				tv_modify_address.setText("保存");
				tv_modify_address.setBackgroundResource(R.drawable.red_btn);
				addressFlag=1;
			}else{
				et_address.setInputType(InputType.TYPE_NULL);
				tv_modify_address.setText("修改");
				tv_modify_address.setBackgroundResource(R.drawable.green_btn);
				addressFlag=0;
			}
			break;
		case R.id.tv_modify_name:
			if(nameFlag==0){
				et_name.setInputType(InputType.TYPE_CLASS_TEXT);
				tv_modify_name.setText("保存");
				tv_modify_name.setBackgroundResource(R.drawable.red_btn);
				nameFlag=1;
			}else{
				et_name.setInputType(InputType.TYPE_NULL);
				tv_modify_name.setText("修改");
				tv_modify_name.setBackgroundResource(R.drawable.green_btn);
				nameFlag=0;
			}
			break;
		// From the start state a first tap shows icon_close here, while the same tap on the circle
		// switch below shows icon_open.
		case R.id.iv_recommend_msg:
			if (recommendFlag==0) {
				iv_recommend_msg.setImageResource(R.drawable.icon_close);
				recommendFlag=1;
			}else{
				iv_recommend_msg.setImageResource(R.drawable.icon_open);
				recommendFlag=0;
			}
			break;
		case R.id.iv_circle_msg:
			if (circleFlag==0) {
				iv_circle_msg.setImageResource(R.drawable.icon_open);
				circleFlag=1;
			}else{
				iv_circle_msg.setImageResource(R.drawable.icon_close);
				circleFlag=0;
			}
			break;
		case R.id.tv_loginout:
			// The logout steps run only when the dialog reports the OK choice through its
			// listener.
			DialogUtils.createLoginOutDialog(this, new OnOkListener() {
				
				@Override
				public void onClick() {
					MyApplication.getInstance().setBooleanValue("is_login", false);
					MyApplication.getInstance().setUserBean(null);
					// The login screen is started before this activity is finished, so the task is
					// never left without a screen.
					startActivityForNoIntent(LoginActivity.class);
					ActivityManager.getInstance().finishCurrentActivity();		
				}
			});
			break;

		default:
			break;
		}
	}

	



}
