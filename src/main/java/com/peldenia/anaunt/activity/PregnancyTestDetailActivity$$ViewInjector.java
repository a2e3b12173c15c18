/*
 * Binds the detail screen's views to the activity's fields and wires two click handlers, following
 * ButterKnife's injector contract. inject looks up each id in the source, casts it into the
 * matching field, and builds two ordered lists whose index order the activity depends on. reset
 * nulls every field that inject assigned. inject must run before the activity reads any of these
 * fields.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

public class PregnancyTestDetailActivity$$ViewInjector<T extends PregnancyTestDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup carries a description string that ButterKnife puts in its error message if
        // the id is missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.refresh3, "field 'refresh3'");
        target.refresh3 = finder.castView(view, R.id.refresh3, "field 'refresh3'");
        view = finder.findRequiredView(source, R.id.ll_pay_complete, "field 'll_pay_complete'");
        target.ll_pay_complete = finder.castView(view, R.id.ll_pay_complete, "field 'll_pay_complete'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'll_money'");
        target.ll_money = finder.castView(view, R.id.ll_money, "field 'll_money'");
        view = finder.findRequiredView(source, R.id.fl_refrash, "field 'fl_refrash'");
        target.fl_refrash = finder.castView(view, R.id.fl_refrash, "field 'fl_refrash'");
        view = finder.findRequiredView(source, R.id.img_nurse_header, "field 'img_nurse_header'");
        target.img_nurse_header = finder.castView(view, R.id.img_nurse_header, "field 'img_nurse_header'");
        // The tv_pay_now view is fetched here only for its listener; the same id is fetched again
        // below as tvList index 5, so one view is both a click target and a list member.
        view = finder.findRequiredView(source, R.id.tv_pay_now, "method 'payNowClick'");
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so one double
        // tap does not run payNowClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.payNowClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_pay_own, "method 'tv_pay_own'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view) {
                        target.tv_pay_own();
                    }
                });
        // Indices follow the ids in order: 0 tv_about_members, 1 tv_user_info_detail, 2
        // tv_order_content_detail, 7 tv_auntname, 8 tv_tel_num, 9 tv_company, 10 tv_company_tel.
        // These are the indices the activity writes to, so reordering this list changes which text
        // lands where.
        target.tvList = butterknife.ButterKnife.Finder.listOf(
            finder.findRequiredView(source, R.id.tv_about_members, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_user_info_detail, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_order_content_detail, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_pay_own, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_pay_platform, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_pregnancy_tel, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_auntname, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_tel_num, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_company, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_company_tel, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_moeny, "field 'tvList'"),
                    finder.findRequiredView(source, R.id.tv_moeny_capital, "field 'tvList'")
            );
        // Indices: 0 refresh1, 1 refresh2, 2 down, 3 tip, 4 order_detail, 5 ll_pay_way, 6
        // ll_pay_now, 7 ll_pregnancy_tel. The activity toggles visibility by these positions.
        target.llList = butterknife.ButterKnife.Finder.listOf(
            finder.findRequiredView(source, R.id.refresh1, "field 'llList'"),
                    finder.findRequiredView(source, R.id.refresh2, "field 'llList'"),
                    finder.findRequiredView(source, R.id.down, "field 'llList'"),
                    finder.findRequiredView(source, R.id.tip, "field 'llList'"),
                    finder.findRequiredView(source, R.id.order_detail, "field 'llList'"),
                    finder.findRequiredView(source, R.id.ll_pay_way, "field 'llList'"),
                    finder.findRequiredView(source, R.id.ll_pay_now, "field 'llList'"),
                    finder.findRequiredView(source, R.id.ll_pregnancy_tel, "field 'llList'")
            );
    }

    /**
     * Clears the same eight fields that inject assigned. The click listeners stay attached to the
     * views.
     */
    @Override public void reset(T target) {
        target.refresh3 = null;
        target.ll_pay_complete = null;
        target.tv_money = null;
        target.ll_money = null;
        target.fl_refrash = null;
        target.img_nurse_header = null;
        target.tvList = null;
        target.llList = null;
    }
}
