/*
 * Binds the views of AppointmentRecommendActivity. lv_list is looked up and cast into its field,
 * and tvList is built from tv_tip and then tv_recommend, so index 0 and index 1 keep that order.
 * reset sets both fields back to null.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldenia.anaunt.R;

public class AppointmentRecommendActivity$$ViewInjector<T extends AppointmentRecommendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = finder.castView(view, R.id.lv_list, "field 'lv_list'");
    target.tvList = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_tip, "field 'tvList'"), (TextView) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvList'"));
  }

  @Override public void reset(T target) {
    target.lv_list = null;
    target.tvList = null;
  }
}
