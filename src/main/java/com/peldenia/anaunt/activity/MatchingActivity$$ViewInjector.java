/*
 * Binds MatchingActivity's tv_matching and img_loading fields to the views with those ids in the
 * given source, failing with the quoted field description when a view is absent; reset sets both
 * fields back to null.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldenia.anaunt.R;

public class MatchingActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.MatchingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching'");
    // The type of the cast is inferred from the field being assigned.
    target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
    view = finder.findRequiredView(source, R.id.img_loading, "field 'img_loading'");
    target.img_loading = finder.castView(view, R.id.img_loading, "field 'img_loading'");
  }

  @Override public void reset(T target) {
    target.tv_matching = null;
    target.img_loading = null;
  }
}
