package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

// Generated code from Butter Knife. Do not modify!
public class ToWapActivity$$ViewInjector<T extends ToWapActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is looked up as required, so findRequiredView throws if an id is missing from the
   * layout. Renaming or removing one of these ids breaks injection for the whole screen.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous one has run, so of two clicks in one pass of the main thread only the first runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_click, "field 'tv_click' and method 'toWap'");
    target.tv_click = finder.castView(view, R.id.tv_click, "field 'tv_click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toWap();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'toBack'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toBack();
        }
      });
  }

  /**
   * reset only clears the three fields. The click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.img_back = null;
    target.tv_click = null;
    target.tv_back = null;
  }
}
