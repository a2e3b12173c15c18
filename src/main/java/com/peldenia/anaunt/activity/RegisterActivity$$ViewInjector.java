/*
 * Binds the register screen's views to RegisterActivity fields and wires their clicks to its
 * methods. inject finds each required view by id in the source, casts it to the field's type and
 * stores it on the target. For clickable views it also attaches a debouncing listener that calls
 * the matching target method. reset clears the same fourteen fields that inject filled. inject has
 * to run after the layout is set, because every lookup needs its view to exist.
 */
package com.peldenia.anaunt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * The bound on T lets this injector write the package-private fields and call the package-private
 * click methods of RegisterActivity or any subclass.
 */
public class RegisterActivity$$ViewInjector<T extends RegisterActivity> implements ButterKnife.Injector<T> {
  /**
   * One local, view, is reused for every id: it holds the view just found long enough to cast it
   * into the field and attach its listener. Each setOnClickListener call therefore applies to the
   * view looked up directly above it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the source, so injection stops at the first missing view. The description names every field
    // and method bound to the id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener turns rapid repeated taps into a single doClick, so a quick double
    // tap on back calls target.back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    // Text fields get no listener here; RegisterActivity attaches its own text watchers to them in
    // setUpView.
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.img_del_verify, "field 'img_del_verify' and method 'deleteCharactersVerify'");
    target.img_del_verify = finder.castView(view, R.id.img_del_verify, "field 'img_del_verify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteCharactersVerify();
        }
      });
    view = finder.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'deleteCharactersPhone'");
    target.img_del = finder.castView(view, R.id.img_del, "field 'img_del'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteCharactersPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_gain_verify, "field 'tv_gain_verify' and method 'gainVerifyCode'");
    target.tv_gain_verify = finder.castView(view, R.id.tv_gain_verify, "field 'tv_gain_verify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gainVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.img_dispaly, "field 'img_dispaly' and method 'dispaly'");
    target.img_dispaly = finder.castView(view, R.id.img_dispaly, "field 'img_dispaly'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dispaly();
        }
      });
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'et_recommend'");
    target.et_recommend = finder.castView(view, R.id.et_recommend, "field 'et_recommend'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'register'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.register();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol'");
    target.tv_user_protocol = finder.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'");
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'et_phoneNum'");
    target.et_phoneNum = finder.castView(view, R.id.et_phoneNum, "field 'et_phoneNum'");
    // Two methods are bound to this id, so its one listener below calls scan and then
    // recommendScan on each tap, in that order.
    view = finder.findRequiredView(source, R.id.img_recommend_scan, "field 'img_recommend_scan', method 'scan', and method 'recommendScan'");
    target.img_recommend_scan = finder.castView(view, R.id.img_recommend_scan, "field 'img_recommend_scan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scan();
          target.recommendScan();
        }
      });
    view = finder.findRequiredView(source, R.id.img_del_dispaly, "field 'img_del_dispaly' and method 'deleteCharactersPassword'");
    target.img_del_dispaly = finder.castView(view, R.id.img_del_dispaly, "field 'img_del_dispaly'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteCharactersPassword();
        }
      });
    view = finder.findRequiredView(source, R.id.img_del_recommend, "field 'img_del_recommend' and method 'deleteCharactersRecommend'");
    target.img_del_recommend = finder.castView(view, R.id.img_del_recommend, "field 'img_del_recommend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteCharactersRecommend();
        }
      });
  }

  /**
   * reset nulls every field that inject set, so the target stops holding these views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.img_back = null;
    target.et_verify = null;
    target.img_del_verify = null;
    target.img_del = null;
    target.tv_gain_verify = null;
    target.img_dispaly = null;
    target.et_recommend = null;
    target.et_password = null;
    target.tv_register = null;
    target.tv_user_protocol = null;
    target.et_phoneNum = null;
    target.img_recommend_scan = null;
    target.img_del_dispaly = null;
    target.img_del_recommend = null;
  }
}
