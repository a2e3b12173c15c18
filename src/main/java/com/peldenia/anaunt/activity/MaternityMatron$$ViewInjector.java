/*
 * Binds the views of the MaternityMatron layout to that activity's fields and attaches its tap
 * handlers. inject looks up each view by resource ID in source, casts it to the field's type and
 * stores it on target. For the views that take taps, it also installs a listener that calls the
 * matching handler on target. reset undoes only the field half by setting every bound field back
 * to null. The target's layout must already be in place when inject runs, because every lookup is
 * required.
 */
package com.peldenia.anaunt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

public class MaternityMatron$$ViewInjector<T extends com.peldenia.anaunt.activity.MaternityMatron> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted description if the ID
   * is absent from source. A layout missing any of these IDs therefore stops inject part way, with
   * the earlier fields already set on target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    // One view object serves both the field and the click listener, so the description names both
    // bindings and a missing view reports both.
    view = finder.findRequiredView(source, R.id.tv_contributing, "field 'tv_contributing' and method 'selectContributing'");
    target.tv_contributing = finder.castView(view, R.id.tv_contributing, "field 'tv_contributing'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a fast double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectContributing();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
    target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.matching();
        }
      });
    // seekbar, et_userName, tv_servicetime, tv_about_members, et_other and et_address are bound as
    // fields only, with no listener attached.
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.tv_both_ok, "field 'tv_both_ok' and method 'selectBothAreOk'");
    target.tv_both_ok = finder.castView(view, R.id.tv_both_ok, "field 'tv_both_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectBothAreOk();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_servicetime, "field 'tv_servicetime'");
    target.tv_servicetime = finder.castView(view, R.id.tv_servicetime, "field 'tv_servicetime'");
    view = finder.findRequiredView(source, R.id.tv_normal, "field 'tv_normal' and method 'selectNormal'");
    target.tv_normal = finder.castView(view, R.id.tv_normal, "field 'tv_normal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectNormal();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
    target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectWoman();
        }
      });
    view = finder.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'location'");
    target.img_location = finder.castView(view, R.id.img_location, "field 'img_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.location();
        }
      });
    // rl_yuchan is a layout container rather than a text view, so a tap anywhere inside it calls
    // selectDate.
    view = finder.findRequiredView(source, R.id.rl_yuchan, "field 'rl_yuchan' and method 'selectDate'");
    target.rl_yuchan = finder.castView(view, R.id.rl_yuchan, "field 'rl_yuchan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectDate();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_members, "field 'tv_about_members'");
    target.tv_about_members = finder.castView(view, R.id.tv_about_members, "field 'tv_about_members'");
    // Handler names follow the labels: tv_over_forty calls selectOverForty, tv_thirty_forty
    // calls selectThirtyForty and tv_under_thirty calls selectUnderThirty.
    view = finder.findRequiredView(source, R.id.tv_over_forty, "field 'tv_over_forty' and method 'selectOverForty'");
    target.tv_over_forty = finder.castView(view, R.id.tv_over_forty, "field 'tv_over_forty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectOverForty();
        }
      });
    view = finder.findRequiredView(source, R.id.et_other, "field 'et_other'");
    target.et_other = finder.castView(view, R.id.et_other, "field 'et_other'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.tv_thirty_forty, "field 'tv_thirty_forty' and method 'selectThirtyForty'");
    target.tv_thirty_forty = finder.castView(view, R.id.tv_thirty_forty, "field 'tv_thirty_forty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectThirtyForty();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gold_medal, "field 'tv_gold_medal' and method 'selectgoldMedal'");
    target.tv_gold_medal = finder.castView(view, R.id.tv_gold_medal, "field 'tv_gold_medal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectgoldMedal();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_men, "field 'tv_men' and method 'selectMen'");
    target.tv_men = finder.castView(view, R.id.tv_men, "field 'tv_men'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectMen();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_under_thirty, "field 'tv_under_thirty' and method 'selectUnderThirty'");
    target.tv_under_thirty = finder.castView(view, R.id.tv_under_thirty, "field 'tv_under_thirty'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectUnderThirty();
        }
      });
    // The list keeps the lookup order: index 0 is ll_gold_medal, 1 is ll_contributing and 2 is
    // ll_normal. The tier handlers in the activity show or hide panels by these indices, so
    // reordering the IDs changes which panel each tier shows. These three views skip castView; the
    // type argument alone sets their element type.
    target.llList = ButterKnife.Finder.listOf(
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.ll_gold_medal, "field 'llList'"), 
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.ll_contributing, "field 'llList'"), 
        finder.<android.widget.LinearLayout>findRequiredView(source, R.id.ll_normal, "field 'llList'")
    );
  }

  /**
   * Only the field references are cleared. The click listeners installed by inject stay on the
   * views and still hold target.
   */
  @Override public void reset(T target) {
    target.seekbar = null;
    target.tv_contributing = null;
    target.tv_matching = null;
    target.et_userName = null;
    target.tv_both_ok = null;
    target.tv_servicetime = null;
    target.tv_normal = null;
    target.tv_woman = null;
    target.img_location = null;
    target.rl_yuchan = null;
    target.tv_about_members = null;
    target.tv_over_forty = null;
    target.et_other = null;
    target.et_address = null;
    target.tv_thirty_forty = null;
    target.tv_gold_medal = null;
    target.tv_men = null;
    target.tv_under_thirty = null;
    target.llList = null;
  }
}
