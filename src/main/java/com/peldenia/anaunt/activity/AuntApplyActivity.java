/*
 * Collects a name, ID card number and phone number for an aunt application and checks them with
 * Saripaar rules. Tapping submit runs the validator over the annotated fields in the sequence set
 * by @Order. When they pass, the listener calls validationSucceeded.
 */
package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.peldenia.anaunt.R;
import com.peldenia.anaunt.utils.ValidationUtils;

/**
 * 阿姨申请、
 */

public class AuntApplyActivity extends BaseActivity{
    private TextView tv_submit;
    //验证
    private Validator mValidator;
    @NotEmpty(message = "请输入您的姓名")
    @Order(1)
    private EditText et_name;
    @NotEmpty(message = "请输入您的身份证号")
    @Order(2)
    private EditText et_idcard;

    @NotEmpty(message = "请输入联系方式")
    @Order(3)
    private EditText et_tel;
    /**
     * Has no validation annotation, so the validator never checks it.
     */
    private EditText et_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aunt_apply,"阿姨申请");
        // The doing view supplied by the base screen is hidden here.
        getDoingView().setVisibility(View.GONE);
        initView();
    }
    private void initView() {
        // Created with this activity so it can read the annotated fields. The fields are assigned
        // just below, before validate can run, since validate only runs from the submit click.
        mValidator = new Validator(this);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        et_name = (EditText) findViewById(R.id.et_name);
        et_tel = (EditText) findViewById(R.id.et_tel);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mValidator.validate();
            }
        });
        // Only the success case is overridden here, and it hands off to validationSucceeded.
        mValidator.setValidationListener(new ValidationUtils.mValidationListener() {
            @Override
            public void onValidationSucceeded() {
                validationSucceeded();
            }
        });
    }
    /**
     * Runs only after all three rules pass. No request is sent here: it shows a toast, then finishes
     * this screen after 1000 ms on the main thread.
     */
    protected void validationSucceeded() {
        showToast("申请成功，即将跳转到首页");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }
}
