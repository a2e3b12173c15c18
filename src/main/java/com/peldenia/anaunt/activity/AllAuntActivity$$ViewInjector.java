/*
 * Binds the grid view with id gv_allaunt into the activity's gv_allaunt field: inject looks it up
 * as a required view and casts it, and reset sets the field back to null.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.peldenia.anaunt.R;

public class AllAuntActivity$$ViewInjector<T extends AllAuntActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_allaunt, "field 'gv_allaunt'");
    target.gv_allaunt = finder.castView(view, R.id.gv_allaunt, "field 'gv_allaunt'");
  }

  @Override public void reset(T target) {
    target.gv_allaunt = null;
  }
}
