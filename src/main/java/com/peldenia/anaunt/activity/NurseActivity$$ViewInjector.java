/*
 * Binds NurseActivity's views and click handlers from the layout held by source. inject looks up
 * each id through the finder and casts the view into the matching field of target. Where a field
 * has a handler, it also attaches a DebouncingOnClickListener whose doClick calls that method on
 * target, and it gathers the three level layouts into llList in a fixed order. reset sets every
 * bound field back to null. The activity reads these fields without null checks, so its handlers
 * and helpers rely on inject having run and reset not yet.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * T is NurseActivity or a subtype, so every field and handler named below must stay reachable from
 * this package; in NurseActivity they are all package-private.
 */
public class NurseActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.NurseActivity> implements ButterKnife.Injector<T> {

  /**
   * source is where the views are searched for and target receives them; the activity's own
   * ButterKnife.inject(this) passes itself as both. findRequiredView throws when an id is absent
   * and castView when the view's type does not fit the field, so the layout must hold every id
   * below with a fitting type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and, when there is one, the handler, so a failed lookup
    // reports which binding broke.
    view = finder.findRequiredView(source, R.id.tv_contributing, "field 'tv_contributing' and method 'selectContributing'");
    target.tv_contributing = finder.castView(view, R.id.tv_contributing, "field 'tv_contributing'");
    // The listener captures the final target, not view, so reusing view for the next lookups does
    // not change which method a click calls. selectContributing switches the level to code 2.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener hands a click to doClick and drops further clicks that arrive
        // right behind it, so a quick double tap runs the handler once.
        @Override public void doClick(
          View p0
        ) {
          target.selectContributing();
        }
      });
    // seekbar, et_userName and tv_about_members are bound as fields only; the activity attaches
    // its own seek bar listener in setUpView.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.tv_about_members, "field 'tv_about_members'");
    target.tv_about_members = finder.castView(view, R.id.tv_about_members, "field 'tv_about_members'");
    // selectLookAfterTheElderly toggles service code 4 and clears code 3.
    view = finder.findRequiredView(source, R.id.tv_look_after_the_elderly, "field 'tv_look_after_the_elderly' and method 'selectLookAfterTheElderly'");
    target.tv_look_after_the_elderly = finder.castView(view, R.id.tv_look_after_the_elderly, "field 'tv_look_after_the_elderly'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectLookAfterTheElderly();
        }
      });
    // selectDayShift and selectAtHome below set the shift code to 1 and 2.
    view = finder.findRequiredView(source, R.id.tv_day_shift, "field 'tv_day_shift' and method 'selectDayShift'");
    target.tv_day_shift = finder.castView(view, R.id.tv_day_shift, "field 'tv_day_shift'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDayShift();
        }
      });
    // The location handler requests a position that fills et_address and the stored coordinates.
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
    view = finder.findRequiredView(source, R.id.tv_at_home, "field 'tv_at_home' and method 'selectAtHome'");
    target.tv_at_home = finder.castView(view, R.id.tv_at_home, "field 'tv_at_home'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectAtHome();
        }
      });
    // img_brand is bound without a click handler.
    view = finder.findRequiredView(source, R.id.img_brand, "field 'img_brand'");
    target.img_brand = finder.castView(view, R.id.img_brand, "field 'img_brand'");
    // tv_normal, tv_gold_medal and tv_contributing set the activity's nanny level and show the
    // matching entry of llList.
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
    // The rest-day buttons tv_single_day, tv_double_holidays and tv_no_rest each call a handler
    // that sets resttime and deselects the other two.
    view = finder.findRequiredView(source, R.id.tv_single_day, "field 'tv_single_day' and method 'selectSingleDay'");
    target.tv_single_day = finder.castView(view, R.id.tv_single_day, "field 'tv_single_day'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectSingleDay();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_double_holidays, "field 'tv_double_holidays' and method 'selectDoubleHolidays'");
    target.tv_double_holidays = finder.castView(view, R.id.tv_double_holidays, "field 'tv_double_holidays'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDoubleHolidays();
        }
      });
    // tv_cooking, tv_do_housework and tv_auxiliary_nursery toggle service codes in the activity's
    // serviceMap.
    view = finder.findRequiredView(source, R.id.tv_cooking, "field 'tv_cooking' and method 'selectCooking'");
    target.tv_cooking = finder.castView(view, R.id.tv_cooking, "field 'tv_cooking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectCooking();
        }
      });
    // tv_local, tv_ambitus, tv_province and tv_both_are_ok each set the work-area code reigon.
    view = finder.findRequiredView(source, R.id.tv_local, "field 'tv_local' and method 'selectLocal'");
    target.tv_local = finder.castView(view, R.id.tv_local, "field 'tv_local'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectLocal();
        }
      });
    // matching starts validation of the form; the debouncing keeps a burst of taps to a single
    // run.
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
    // tv_men and tv_woman set the sex code to 1 and 2.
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
    view = finder.findRequiredView(source, R.id.tv_ambitus, "field 'tv_ambitus' and method 'selectAmbitus'");
    target.tv_ambitus = finder.castView(view, R.id.tv_ambitus, "field 'tv_ambitus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectAmbitus();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'selectProvince'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectProvince();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_no_rest, "field 'tv_no_rest' and method 'selectNoRest'");
    target.tv_no_rest = finder.castView(view, R.id.tv_no_rest, "field 'tv_no_rest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectNoRest();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_auxiliary_nursery, "field 'tv_auxiliary_nursery' and method 'selectAuxiliaryNursery'");
    target.tv_auxiliary_nursery = finder.castView(view, R.id.tv_auxiliary_nursery, "field 'tv_auxiliary_nursery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectAuxiliaryNursery();
        }
      });
    // et_address has no handler; its text is what the activity validates and searches for
    // coordinates.
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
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
    view = finder.findRequiredView(source, R.id.tv_do_housework, "field 'tv_do_housework' and method 'selectDoHousework'");
    target.tv_do_housework = finder.castView(view, R.id.tv_do_housework, "field 'tv_do_housework'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectDoHousework();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_both_are_ok, "field 'tv_both_are_ok' and method 'selectBothAreOk'");
    target.tv_both_are_ok = finder.castView(view, R.id.tv_both_are_ok, "field 'tv_both_are_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.selectBothAreOk();
        }
      });
    // listOf keeps argument order, so index 0 is the gold-medal layout, 1 the contributing one and
    // 2 the normal one. The level handlers in the activity index llList by these positions, so the
    // order here must not change.
    target.llList = ButterKnife.Finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_gold_medal, "field 'llList'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_contributing, "field 'llList'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_normal, "field 'llList'")
    );
  }

  /**
   * Only fields are cleared; the click listeners attached in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.tv_contributing = null;
    target.seekbar = null;
    target.et_userName = null;
    target.tv_about_members = null;
    target.tv_look_after_the_elderly = null;
    target.tv_day_shift = null;
    target.img_location = null;
    target.tv_at_home = null;
    target.img_brand = null;
    target.tv_normal = null;
    target.tv_single_day = null;
    target.tv_double_holidays = null;
    target.tv_cooking = null;
    target.tv_local = null;
    target.tv_matching = null;
    target.tv_gold_medal = null;
    target.tv_men = null;
    target.tv_ambitus = null;
    target.tv_province = null;
    target.tv_no_rest = null;
    target.tv_auxiliary_nursery = null;
    target.et_address = null;
    target.tv_woman = null;
    target.tv_do_housework = null;
    target.tv_both_are_ok = null;
    target.llList = null;
  }
}
