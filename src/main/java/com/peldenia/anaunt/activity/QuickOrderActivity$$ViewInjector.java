/*
 * Binds QuickOrderActivity's view fields to views looked up by resource id in a source, and
 * attaches click handlers on four of them that call the activity's methods. reset clears those
 * fields again. inject must run before the activity uses any of these fields. Every lookup is
 * required, so a layout missing one of the ids fails inside inject rather than leaving a field
 * null. The text passed with each id names the field and method being bound, so that failure can
 * say what was missing.
 */
package com.peldenia.anaunt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

public class QuickOrderActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.QuickOrderActivity> implements ButterKnife.Injector<T> {

  /**
   * The single local view is reused for each id in turn: it is looked up, cast into its field, and
   * given a listener if it is clickable, before the next id replaces it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
    target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a burst
    // of taps does not call selectWoman once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectWoman();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_allaunt, "field 'gv_allaunt'");
    target.gv_allaunt = finder.castView(view, R.id.gv_allaunt, "field 'gv_allaunt'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.tv_men, "field 'tv_men' and method 'selectMen'");
    target.tv_men = finder.castView(view, R.id.tv_men, "field 'tv_men'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectMen();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
    target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.matching();
        }
      });
    view = finder.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'location'");
    target.img_location = finder.castView(view, R.id.img_location, "field 'img_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.location();
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity stops holding the views; the click
   * listeners are left on the views.
   */
  @Override public void reset(T target) {
    target.tv_woman = null;
    target.gv_allaunt = null;
    target.et_address = null;
    target.et_userName = null;
    target.tv_men = null;
    target.tv_matching = null;
    target.img_location = null;
  }
}
