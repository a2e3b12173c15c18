/*
 * Binds NurseryActivity's fields to the views of its layout and routes taps to the activity's
 * handler methods. inject looks up each id through the finder in the given source, casts the view
 * to the field's type and stores it on the target. For twelve of the views it also sets a
 * DebouncingOnClickListener whose doClick calls one no-argument method on that same target. reset
 * nulls every field that inject set, and the activity's fields stay null until inject has run.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * The bound on T lets the code write the target's package-private fields directly, which works
 * because this class is in the activity's package.
 */
public class NurseryActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.NurseryActivity> implements ButterKnife.Injector<T> {
  /**
   * source is where views are searched and target receives them. findRequiredView fails on a
   * missing id instead of returning null, and puts the description string into that error, so the
   * error names both the field and the handler that depend on the id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_over_forty, "field 'tv_over_forty' and method 'selectOverForty'");
    // castView checks the found view against the field's declared type, so a layout that uses
    // another widget class for this id fails here rather than at first use.
    target.tv_over_forty = finder.castView(view, R.id.tv_over_forty, "field 'tv_over_forty'");
    // The listener goes on the view object just stored in the field, so the field and the click
    // target are the same view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap runs the handler once.
        @Override public void doClick(
          View p0
        ) {
          target.selectOverForty();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_both_ok, "field 'tv_both_ok' and method 'selectBothAreOk'");
    target.tv_both_ok = finder.castView(view, R.id.tv_both_ok, "field 'tv_both_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBothAreOk();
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
    // No handler is attached, so the description names only the field.
    view = finder.findRequiredView(source, R.id.tv_about_members, "field 'tv_about_members'");
    target.tv_about_members = finder.castView(view, R.id.tv_about_members, "field 'tv_about_members'");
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
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
    target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectWoman();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contributing, "field 'tv_contributing' and method 'selectContributing'");
    target.tv_contributing = finder.castView(view, R.id.tv_contributing, "field 'tv_contributing'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectContributing();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_thirty_forty, "field 'tv_thirty_forty' and method 'selectThirtyForty'");
    target.tv_thirty_forty = finder.castView(view, R.id.tv_thirty_forty, "field 'tv_thirty_forty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectThirtyForty();
        }
      });
    // No click handler here; the activity attaches its own seek bar listener after inject.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.et_request, "field 'et_request'");
    target.et_request = finder.castView(view, R.id.et_request, "field 'et_request'");
    view = finder.findRequiredView(source, R.id.tv_under_thirty, "field 'tv_under_thirty' and method 'selectUnderThirty'");
    target.tv_under_thirty = finder.castView(view, R.id.tv_under_thirty, "field 'tv_under_thirty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectUnderThirty();
        }
      });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'selectNormal'");
    target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectNormal();
        }
      });
    // A layout container, not a text view, is the tap target for picking the service time.
    view = finder.findRequiredView(source, R.id.rl_yuchan, "field 'rl_yuchan' and method 'selectDate'");
    target.rl_yuchan = finder.castView(view, R.id.rl_yuchan, "field 'rl_yuchan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDate();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_servicetime, "field 'tv_servicetime'");
    target.tv_servicetime = finder.castView(view, R.id.tv_servicetime, "field 'tv_servicetime'");
    view = finder.findRequiredView(source, R.id.tv_gold_medal, "field 'tv_gold_medal' and method 'selectgoldMedal'");
    target.tv_gold_medal = finder.castView(view, R.id.tv_gold_medal, "field 'tv_gold_medal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectgoldMedal();
        }
      });
    // The three panels are collected in this fixed order: gold, contributing, normal. The tier
    // handlers address them by index 0, 1 and 2, so reordering these ids changes which panel each
    // tier shows.
    target.llList = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_gold_medal, "field 'llList'")
        , finder.<LinearLayout>findRequiredView(source, R.id.ll_contributing, "field 'llList'")
        , finder.<LinearLayout>findRequiredView(source, R.id.ll_normal, "field 'llList'")
    );
  }

  /**
   * Drops the references to all nineteen bound views so the target no longer holds them. The click
   * listeners set in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_over_forty = null;
    target.tv_both_ok = null;
    target.tv_matching = null;
    target.tv_about_members = null;
    target.img_location = null;
    target.tv_men = null;
    target.et_userName = null;
    target.tv_woman = null;
    target.tv_contributing = null;
    target.tv_thirty_forty = null;
    target.seekbar = null;
    target.et_request = null;
    target.tv_under_thirty = null;
    target.et_address = null;
    target.tv_normal = null;
    target.rl_yuchan = null;
    target.tv_servicetime = null;
    target.tv_gold_medal = null;
    target.llList = null;
  }
}
