/*
 * Fills a read-only carer profile from the launching Intent and hands a choice back to the caller.
 * onCreate wraps the layout in the common head, hides the head's right-hand text, binds every view
 * in initView, then fills them in setData; initView must run first because setData writes into the
 * fields it sets. The id returned on a tap comes from the separate "id" extra, not from the aunt
 * object.
 */
package com.peldenia.anaunt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.AuntDetailBean;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;

/**
 * 阿姨详情: shows the aunt passed in "aunt". "选择" answers NurserySortActivity with result code 100
 * and the aunt's id as "auntId".
 */
public class AuntDetailActivity extends BaseActivity implements OnClickListener {
	private ImageView img_head;
	private TextView tv_name, tv_type, tv_age, tv_salary, tv_experience, tv_education_background,
			tv_company, tv_choose;
	private RatingBar ratingbar;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aunt_detail, "阿姨详情");
		getDoingView().setVisibility(View.GONE);
		initView();
		setData();
	}

	private void initView() {
		img_head = (ImageView) findViewById(R.id.img_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_age = (TextView) findViewById(R.id.tv_age);
		ratingbar = (RatingBar) findViewById(R.id.ratingbar);
		tv_salary = (TextView) findViewById(R.id.tv_salary);
		tv_experience = (TextView) findViewById(R.id.tv_experience);
		tv_education_background = (TextView) findViewById(R.id.tv_education_background);
		tv_company = (TextView) findViewById(R.id.tv_company);
		tv_choose = (TextView) findViewById(R.id.tv_choose);
		tv_choose.setOnClickListener(this);
	}

	private void setData() {
		// Kept in a field for onClick; the caller must pass it as its own extra besides the aunt
		// bean.
		id = getIntent().getStringExtra("id");
		tv_type.setText(getIntent().getStringExtra("type"));
		// The caller must put a serialized AuntDetailBean under "aunt"; every line below reads
		// from it.
		AuntDetailBean aunt = (AuntDetailBean) getIntent().getSerializableExtra("aunt");
		BitmapUtilsHelp.getImage(this, R.drawable.default_head).display(img_head, aunt.getIcon());
		tv_name.setText(aunt.getName());
		tv_age.setText(aunt.getAge() + "岁");
		// The level string must parse as a number, e.g. "4.5" gives four and a half stars.
		ratingbar.setRating(Float.parseFloat(aunt.getLevel() + ""));
		tv_salary.setText(aunt.getSalary());
		tv_experience.setText(aunt.getExperience());
		tv_company.setText(aunt.getCompany());
		// 学历: the same codes 1 to 8 as the list rows
		String[] educations = {"小学", "初中", "中专", "高中", "专科", "本科", "硕士", "博士"};
		// Codes outside 1 to 8 leave the label as the layout set it; code 6 takes index 5, 本科.
		if (aunt.getEducation() >= 1 && aunt.getEducation() <= 8) {
			tv_education_background.setText(educations[aunt.getEducation() - 1]);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_choose:
			// NurserySortActivity.onActivityResult marks this id selected
			Intent intent = new Intent();
			intent.putExtra("auntId", id);
			setResult(100, intent);
			finish();
			break;
		}
	}
}
