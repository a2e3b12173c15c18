/*
 * Shows an order detail screen for a paid service, computes the amount due from intent extras, and
 * switches panels according to the entry point. onCreate inflates the layout and injects views.
 * setUpView then reads fromWhere, frequency and onecost, builds an HTML money line with the amount
 * in Chinese capitals, fills text fields from a serialized PregnacyCheck, and sets the visibility
 * of each llList panel. payNowClick later moves the screen to a pay-method or pay-complete state
 * based on the same fromWhere. tv_pay_own forwards allMoney to SelectPayMethodActivity.
 */
package com.peldenia.anaunt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.bean.PregnacyCheck;
import com.peldenia.anaunt.utils.BitmapUtilsHelp;
import com.peldenia.anaunt.utils.NumberToCN;

import java.math.BigDecimal;
import java.util.List;

//孕检详情

public class PregnancyTestDetailActivity extends BaseActivity {

    /**
     * The order here must match the injector's list, because setUpView addresses these views by
     * index (7 is the employee name, 10 the company phone).
     */
    @InjectViews({R.id.tv_about_members,R.id.tv_user_info_detail,R.id.tv_order_content_detail,
            R.id.tv_pay_own,R.id.tv_pay_platform,R.id.tv_pay_now,R.id.tv_pregnancy_tel,
            R.id.tv_auntname,R.id.tv_tel_num,R.id.tv_company,R.id.tv_company_tel,
            R.id.tv_moeny,R.id.tv_moeny_capital})
    List<TextView> tvList;
    @InjectViews({R.id.refresh1,R.id.refresh2,R.id.down,R.id.tip,R.id.order_detail,R.id.ll_pay_way,R.id.ll_pay_now,R.id.ll_pregnancy_tel})
    List<LinearLayout> llList;
    @InjectView(R.id.refresh3)
    LinearLayout refresh3;
    @InjectView(R.id.ll_pay_complete)
    LinearLayout ll_pay_complete;

    @InjectView(R.id.tv_money)
    TextView tv_money;

    @InjectView(R.id.ll_money)
    LinearLayout ll_money;
    @InjectView(R.id.fl_refrash)
    FrameLayout fl_refrash;
    @InjectView(R.id.img_nurse_header)
    ImageView img_nurse_header;
    /**
     * Selects the layout: 22 and 24 share one set of panels, and 23 and 25 share another. It
     * defaults to 0 when the extra is absent, which matches no branch in setUpView and takes the
     * else branch in payNowClick.
     */
    private int fromWhere;
    /**
     * Total due, held as a decimal integer string. setUpView sets it and tv_pay_own sends it on as
     * "pay_money".
     */
    private String allMoney;
    private PregnacyCheck pregnacyCheck;
    private String frequency;
    private String onecost;
    /**
     * Visit count shown in the money line, next to onecost.
     */
    private String cishu;


    /**
     * The order of steps matters: the content view must exist before inject can find views, and
     * inject must run before setUpView uses the fields.
     */
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregnancy_test_order_detail);
        hideHeadView();
        ButterKnife.inject(this);
        setUpView();
        setUpData();

    }

    private void setUpView() {

        // getIntExtra returns 0 when "fromWhere" is missing.
        this.fromWhere=getIntent().getIntExtra("fromWhere", 0);
        this.frequency=getIntent().getStringExtra("frequency");
        this.onecost=getIntent().getStringExtra("onecost");

        // The "frequency" and "onecost" extras must be present. For 孕检 frequency must be "1" or
        // "2", because only these set allMoney and cishu, and allMoney is parsed below.
        if (frequency.equals("1")) {
            // Example: onecost "150" with frequency "1" gives allMoney "150" and cishu "1".
            this.allMoney=(Integer.parseInt(onecost)*1)+"";
            this.cishu="1";
        }
        if (frequency.equals("2")) {
            // Example: onecost "150" with frequency "2" gives allMoney "2400" and cishu "16".
            this.allMoney=(Integer.parseInt(onecost)*16)+"";
            this.cishu="16";
        }
        // 催乳师 (24/25): frequency is the number of visits.
        if (fromWhere==24||fromWhere==25) {
            // This runs after the frequency checks, so for 24 and 25 it overrides them. For
            // example, frequency "2" with onecost "200" gives "400", not the 16-visit "3200".
            this.allMoney=(Integer.parseInt(onecost)*Integer.parseInt(frequency))+"";
            this.cishu=frequency;
        }
        String fstr1="<font color='#646464'>您需要支付陪诊费用</font>";
        // For the 2400 example this renders "¥2400(16*150元/次)" in red.
        String fstr2="<font color='#ff2222'>¥</font><font color='#ff2222'>"+allMoney+ "</font><font color='#ff2222'>("+cishu+"*"+onecost+"元/次)</font>";
        // allMoney is a product of two ints, so the trip through double yields an exact
        // whole-number BigDecimal for NumberToCN. If no branch set allMoney, parsing null throws
        // here and onCreate fails.
        double moeny=Double.parseDouble(allMoney);
        BigDecimal moeny1=new BigDecimal(moeny);
        String fstr3="<font color='#646464'>,人民币大写</font>";
        String fstr4="<font color='#ff2222'>"+NumberToCN.number2CNMontrayUnit(moeny1)+"</font>";
        String moneyStr=fstr1+fstr2+fstr3+fstr4;
        // Html.fromHtml turns the font tags into colored spans inside one TextView.
        tv_money.setText(Html.fromHtml(moneyStr));
        // Branches 23 and 25 are identical. They fill the employee fields and image, then show
        // refresh2, order_detail and ll_pay_now. Branches 22 and 24 are also alike: they fill only
        // the three order fields and show refresh1, down and ll_pregnancy_tel.
        if (fromWhere==23) {
            pregnacyCheck=(PregnacyCheck) getIntent().getSerializableExtra("pregnacyCheck");
            // If the extra is absent, the text fields keep their layout defaults, but the
            // visibility settings below still apply.
            if (null!=pregnacyCheck) {
                tvList.get(0).setText(pregnacyCheck.getOrderno());
                tvList.get(1).setText(pregnacyCheck.getCustomerinfo());
                tvList.get(2).setText(pregnacyCheck.getOrdercontent());
                tvList.get(7).setText(pregnacyCheck.getEmployename());
                tvList.get(8).setText(pregnacyCheck.getEmployemobile());
                tvList.get(9).setText(pregnacyCheck.getEmployecompany());
                tvList.get(10).setText(pregnacyCheck.getCompanytelephone());
                BitmapUtilsHelp.getImage(this, R.drawable.default_head).display(img_nurse_header, pregnacyCheck.getEmployeimage());
            }
            llList.get(0).setVisibility(View.GONE);
            llList.get(1).setVisibility(View.VISIBLE);
            llList.get(2).setVisibility(View.GONE);
            llList.get(3).setVisibility(View.GONE);
            llList.get(4).setVisibility(View.VISIBLE);
            llList.get(5).setVisibility(View.GONE);
            llList.get(6).setVisibility(View.VISIBLE);
            llList.get(7).setVisibility(View.GONE);
            ll_pay_complete.setVisibility(View.GONE);
            refresh3.setVisibility(View.GONE);

        }else if (fromWhere==22) {

            pregnacyCheck=(PregnacyCheck) getIntent().getSerializableExtra("pregnacyCheck");
            if (null!=pregnacyCheck) {
                tvList.get(0).setText(pregnacyCheck.getOrderno());
                tvList.get(1).setText(pregnacyCheck.getCustomerinfo());
                tvList.get(2).setText(pregnacyCheck.getOrdercontent());
            }

            // 设置界面
            llList.get(0).setVisibility(View.VISIBLE);
            llList.get(1).setVisibility(View.GONE);
            llList.get(2).setVisibility(View.VISIBLE);
            llList.get(3).setVisibility(View.GONE);
            llList.get(4).setVisibility(View.GONE);
            llList.get(5).setVisibility(View.GONE);
            llList.get(6).setVisibility(View.GONE);
            llList.get(7).setVisibility(View.VISIBLE);
            ll_pay_complete.setVisibility(View.GONE);
            refresh3.setVisibility(View.GONE);
        }else if (fromWhere==25) {
            // Same field filling and panel set as the 23 branch.
            pregnacyCheck=(PregnacyCheck) getIntent().getSerializableExtra("pregnacyCheck");
            if (null!=pregnacyCheck) {
                tvList.get(0).setText(pregnacyCheck.getOrderno());
                tvList.get(1).setText(pregnacyCheck.getCustomerinfo());
                tvList.get(2).setText(pregnacyCheck.getOrdercontent());
                tvList.get(7).setText(pregnacyCheck.getEmployename());
                tvList.get(8).setText(pregnacyCheck.getEmployemobile());
                tvList.get(9).setText(pregnacyCheck.getEmployecompany());
                tvList.get(10).setText(pregnacyCheck.getCompanytelephone());
                BitmapUtilsHelp.getImage(this, R.drawable.default_head).display(img_nurse_header, pregnacyCheck.getEmployeimage());
            }
            // 设置界面
            llList.get(0).setVisibility(View.GONE);
            llList.get(1).setVisibility(View.VISIBLE);
            llList.get(2).setVisibility(View.GONE);
            llList.get(3).setVisibility(View.GONE);
            llList.get(4).setVisibility(View.VISIBLE);
            llList.get(5).setVisibility(View.GONE);
            llList.get(6).setVisibility(View.VISIBLE);
            llList.get(7).setVisibility(View.GONE);
            ll_pay_complete.setVisibility(View.GONE);
            refresh3.setVisibility(View.GONE);
        }else if (fromWhere==24) {

            // Same field filling and panel set as the 22 branch.
            pregnacyCheck=(PregnacyCheck) getIntent().getSerializableExtra("pregnacyCheck");
            if (null!=pregnacyCheck) {
                tvList.get(0).setText(pregnacyCheck.getOrderno());
                tvList.get(1).setText(pregnacyCheck.getCustomerinfo());
                tvList.get(2).setText(pregnacyCheck.getOrdercontent());
            }

            // 设置界面
            llList.get(0).setVisibility(View.VISIBLE);
            llList.get(1).setVisibility(View.GONE);
            llList.get(2).setVisibility(View.VISIBLE);
            llList.get(3).setVisibility(View.GONE);
            llList.get(4).setVisibility(View.GONE);
            llList.get(5).setVisibility(View.GONE);
            llList.get(6).setVisibility(View.GONE);
            llList.get(7).setVisibility(View.VISIBLE);
            ll_pay_complete.setVisibility(View.GONE);
            refresh3.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

    }

    private void setUpData() {

    }



    /**
     * Cases 22, 23 and 25 show tip and ll_pay_way. Every other fromWhere, including 0, hides the
     * order panels and shows ll_pay_complete.
     */
    @OnClick(R.id.tv_pay_now)
    void payNowClick(){
        // fromWhere 24 is not in this list, so a 24 screen takes the else branch, even though
        // setUpView treats it like 22. llList 0 and 1 are not touched here, so they keep whatever
        // setUpView set.
        if (fromWhere==22||fromWhere==23||fromWhere==25) {
            // This branch swaps down and order_detail for tip and ll_pay_way, and hides the amount
            // frame fl_refrash.
            fl_refrash.setVisibility(View.GONE);
            llList.get(2).setVisibility(View.GONE);
            llList.get(3).setVisibility(View.VISIBLE);

            llList.get(4).setVisibility(View.GONE);
            llList.get(5).setVisibility(View.VISIBLE);
            llList.get(6).setVisibility(View.GONE);
            llList.get(7).setVisibility(View.GONE);
            ll_pay_complete.setVisibility(View.GONE);
            refresh3.setVisibility(View.GONE);
        }else {
            // This branch hides every order panel except order_detail, then shows refresh3 and
            // ll_pay_complete and hides ll_money.
            llList.get(0).setVisibility(View.GONE);
            llList.get(1).setVisibility(View.GONE);
            llList.get(2).setVisibility(View.GONE);

            llList.get(3).setVisibility(View.GONE);
            llList.get(4).setVisibility(View.VISIBLE);
            llList.get(5).setVisibility(View.GONE);
            llList.get(6).setVisibility(View.GONE);
            llList.get(7).setVisibility(View.GONE);
            ll_pay_complete.setVisibility(View.VISIBLE);
            refresh3.setVisibility(View.VISIBLE);
            ll_money.setVisibility(View.GONE);


        }
    }
    @OnClick(R.id.tv_pay_own)
    void tv_pay_own(){

        // onCreate only completes when allMoney was set (see the parse in setUpView), so
        // "pay_money" carries an integer string such as "2400".
        Intent it=new Intent();
        it.putExtra("pay_money", allMoney);
        startActivityForIntent(SelectPayMethodActivity.class, it);

    }



}
