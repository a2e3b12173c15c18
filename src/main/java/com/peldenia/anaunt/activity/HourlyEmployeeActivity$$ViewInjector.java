/*
 * Binds the layout views of HourlyEmployeeActivity to its fields and click methods, and
 * ButterKnife.inject(activity) runs it. inject looks up each view id in the source, stores the
 * cast view in the matching field, and gives clickable views a listener that calls back into the
 * activity. It then gathers the seven weekday views into one list. reset clears the fields again.
 * The activity's click methods and list indices depend on these bindings, so ids, field names and
 * method names must stay in step with the activity's annotations.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.view.wheelview.XEditText;

/**
 * Implements the ButterKnife injector contract for the activity or any subclass T. It lives in the
 * same package, so it can assign the activity's package-private fields directly.
 */
public class HourlyEmployeeActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.HourlyEmployeeActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object that views are searched in, here the activity itself, and target receives
   * the fields. findRequiredView throws with the description string when an id is absent, so a
   * layout missing any of these ids fails during inject rather than later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error message. The same view object is reused for the
    // click binding just below, so the field and the listener refer to one view.
    view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
    target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs. doClick ignores
    // the clicked view and only forwards to the activity method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectWoman();
        }
      });
    // Text input views get a field but no listener; the activity reads their content later.
    view = finder.findRequiredView(source, R.id.et_request, "field 'et_request'");
    target.et_request = finder.castView(view, R.id.et_request, "field 'et_request'");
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
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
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
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'selectStartTime'");
    target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectStartTime();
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
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'selectEndTime'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectEndTime();
        }
      });
    // The seek bar gets no listener here; the activity attaches its own change listener after
    // injection.
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    // Each weekday view has a click method but no field of its own, so only a listener is attached
    // here. The views are looked up again below for the list.
    view = finder.findRequiredView(source, R.id.tv_thursday, "method 'selectThursday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectThursday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_saturday, "method 'selectSaturday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectSaturday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sunday, "method 'selectSunday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectSunday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_friday, "method 'selectFriday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectFriday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_wednesday, "method 'selectWednesday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectWednesday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_monday, "method 'selectMonday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectMonday();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tuesday, "method 'selectTuesday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectTuesday();
        }
      });
    // Fills tvWeekList in a fixed Monday-to-Sunday order, so index 0 is Monday and index 6 is
    // Sunday. The activity's weekday handlers address the list by these indices, so reordering
    // here would make a tap on one day toggle another.
    target.tvWeekList = ButterKnife.Finder.listOf(
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_monday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_tuesday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_wednesday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_thursday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_friday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_saturday, "field 'tvWeekList'"), 
        finder.<android.widget.TextView>findRequiredView(source, R.id.tv_sunday, "field 'tvWeekList'")      );
  }

  /**
   * Nulls every field that inject set, including the weekday list. Listeners already attached to
   * the views are not removed here.
   */
  @Override public void reset(T target) {
    target.tv_woman = null;
    target.et_request = null;
    target.tv_matching = null;
    target.et_address = null;
    target.tv_men = null;
    target.tv_start = null;
    target.img_location = null;
    target.tv_end = null;
    target.seekbar = null;
    target.et_userName = null;
    target.tvWeekList = null;
  }
}
