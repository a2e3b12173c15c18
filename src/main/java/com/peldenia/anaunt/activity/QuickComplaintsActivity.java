package com.peldenia.anaunt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.peldenia.anaunt.R;

//快速投诉
public class QuickComplaintsActivity extends BaseActivity {
    @InjectView(R.id.et_content)
    EditText et_content;
    @InjectView(R.id.img_photo)
    ImageView img_photo;
    @InjectView(R.id.img_mic)
    ImageView img_mic;
    @InjectView(R.id.tv_submit)
    TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_complaints, "快捷投诉");
        // Must follow setContentView, because the views are looked up in the layout just inflated.
        ButterKnife.inject(this);
        getDoingView().setVisibility(View.GONE);
        setUpView();

    }
    private void setUpView(){}
}
