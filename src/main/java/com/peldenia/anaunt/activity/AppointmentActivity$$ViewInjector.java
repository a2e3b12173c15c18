/*
 * Binds the activity's annotated views: inject looks up the required time view and three text
 * views, storing them on the target, and reset sets both fields back to null.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldenia.anaunt.R;

public class AppointmentActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.AppointmentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The list order is order number, customer info, order info, which the activity relies on when
    // filling entries 0, 1 and 2.
    target.tvList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_num, "field 'tvList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_customer_info, "field 'tvList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_order_info, "field 'tvList'")
    );
  }

  @Override public void reset(T target) {
    target.tv_time = null;
    target.tvList = null;
  }
}
