/*
 * Binds img_loading and tv_matching into the activity and sends clicks on tv_matching to
 * target.matching() through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks. reset nulls both fields but leaves the click listener on the view.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

public class AllAuntMatchingActivity$$ViewInjector<T extends AllAuntMatchingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_loading, "field 'img_loading'");
    target.img_loading = finder.castView(view, R.id.img_loading, "field 'img_loading'");
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
    target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.matching();
        }
      });
  }

  @Override public void reset(T target) {
    target.img_loading = null;
    target.tv_matching = null;
  }
}
