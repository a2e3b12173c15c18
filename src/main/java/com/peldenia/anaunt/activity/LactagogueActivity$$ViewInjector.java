/*
 * Binds the views of a LactagogueActivity to its fields and wires its tap handlers. inject looks
 * each view up by id in source, casts it to the field's type and stores it on the target. Views
 * that are also tap targets get a listener that calls the matching method on that same target.
 * reset clears every field again, so the two calls bracket the time the views can be used.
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
 * The type parameter lets this binder serve LactagogueActivity or any subclass of it, since it
 * only touches fields and methods declared there.
 */
public class LactagogueActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.LactagogueActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that includes the description string when an id is not
   * found in source, so a layout missing one of these ids stops injection at that point.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_thrice, "field 'tv_thrice' and method 'selectThrice'");
    target.tv_thrice = finder.castView(view, R.id.tv_thrice, "field 'tv_thrice'");
    // DebouncingOnClickListener drops a further click that arrives in quick succession, so a
    // double tap reaches selectThrice once; the same guard wraps each handler below.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectThrice();
        }
      });
    // The edit fields and the seekbar get no listener here; the activity reads them when it
    // submits, and sets the bar itself.
    view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
    view = finder.findRequiredView(source, R.id.tv_once, "field 'tv_once' and method 'selectOnce'");
    target.tv_once = finder.castView(view, R.id.tv_once, "field 'tv_once'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectOnce();
        }
      });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tv_twice, "field 'tv_twice' and method 'selectTwice'");
    target.tv_twice = finder.castView(view, R.id.tv_twice, "field 'tv_twice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectTwice();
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
    view = finder.findRequiredView(source, R.id.et_request, "field 'et_request'");
    target.et_request = finder.castView(view, R.id.et_request, "field 'et_request'");
  }

  /**
   * Only the field references are nulled; listeners already set on the views stay attached and
   * still hold the target.
   */
  @Override public void reset(T target) {
    target.tv_thrice = null;
    target.et_userName = null;
    target.tv_once = null;
    target.et_address = null;
    target.seekbar = null;
    target.tv_twice = null;
    target.tv_men = null;
    target.tv_woman = null;
    target.img_location = null;
    target.tv_matching = null;
    target.et_request = null;
  }
}
