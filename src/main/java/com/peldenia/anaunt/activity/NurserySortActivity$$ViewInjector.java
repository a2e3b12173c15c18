/*
 * Binds the views of NurserySortActivity's layout to its fields and attaches its click handlers,
 * then clears those fields again in reset. For each id, inject looks the view up with
 * findRequiredView and casts it to the field's type with castView. For each clickable id it also
 * attaches a DebouncingOnClickListener that calls back into the activity. The single local view
 * variable is reassigned for each id, so each setOnClickListener applies to the view found just
 * before it.
 */
package com.peldenia.anaunt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * Generic over T so that it can also bind into a subclass of NurserySortActivity. It writes the
 * activity's package-visible fields directly, which only works because it sits in the same
 * package.
 */
public class NurserySortActivity$$ViewInjector<T extends com.peldenia.anaunt.activity.NurserySortActivity>
		implements ButterKnife.Injector<T> {
	/**
	 * source is the object that views are searched in. When the activity calls
	 * ButterKnife.inject(this), the activity is both target and source.
	 */
	@Override
	public void inject(final ButterKnife.Finder finder, final T target,
			Object source) {
		View view;
		// The description string names every field and method bound to this id. ButterKnife puts
		// it into the error it throws when the id is not found in source.
		view = finder.findRequiredView(source, R.id.tv_matching,
				"field 'tv_matching'");
		target.tv_matching = finder.castView(view, R.id.tv_matching,
				"field 'tv_matching'");
		view = finder.findRequiredView(source, R.id.rl_arrow_degree,
				"field 'rl_arrow_degree', method 'rl_arrow_degree', and method 'img_arrow_degree'");
		target.rl_arrow_degree = finder.castView(view, R.id.rl_arrow_degree,
				"field 'rl_arrow_degree'");
		// DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick. Two
		// methods are bound to rl_arrow_degree, so one click runs rl_arrow_degree() and then
		// img_arrow_degree(), in that order.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.rl_arrow_degree();
				target.img_arrow_degree();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_order,
				"field 'tv_order'");
		target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
		view = finder.findRequiredView(source, R.id.rl_order,
				"field 'rl_order' and method 'rl_order'");
		target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.rl_order();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_contract,
				"field 'tv_contract'");
		target.tv_contract = finder.castView(view, R.id.tv_contract,
				"field 'tv_contract'");
		view = finder.findRequiredView(source, R.id.ll_a, "field 'll_a'");
		target.ll_a = finder.castView(view, R.id.ll_a, "field 'll_a'");
		view = finder.findRequiredView(source, R.id.tv_open_menu,
				"field 'tv_open_menu' and method 'tv_open_menu'");
		target.tv_open_menu = finder.castView(view, R.id.tv_open_menu,
				"field 'tv_open_menu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.tv_open_menu();
			}
		});
		view = finder
				.findRequiredView(source, R.id.img_back,
						"field 'img_back' and method 'img_back'");
		target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.img_back();
			}
		});
		view = finder.findRequiredView(source, R.id.img_arrow_degree,
				"field 'img_arrow_degree'");
		target.img_arrow_degree = finder.castView(view, R.id.img_arrow_degree,
				"field 'img_arrow_degree'");
		view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
		// v2 is declared as a plain View, so the found view is stored without a castView call;
		// view_bg and v1 are handled the same way.
		target.v2 = view;
		view = finder.findRequiredView(source, R.id.img_arrow_contract,
				"field 'img_arrow_contract'");
		target.img_arrow_contract = finder.castView(view,
				R.id.img_arrow_contract, "field 'img_arrow_contract'");
		view = finder.findRequiredView(source, R.id.view_bg,
				"field 'view_bg'");
		target.view_bg = view;
		view = finder.findRequiredView(source, R.id.listView,
				"field 'listView'");
		target.listView = finder.castView(view, R.id.listView, "field 'listView'");
		// A click on rl_arrow_contract calls img_arrow_contract(), not a method named after
		// rl_arrow_contract itself.
		view = finder.findRequiredView(source, R.id.rl_arrow_contract,
				"field 'rl_arrow_contract' and method 'img_arrow_contract'");
		target.rl_arrow_contract = finder.castView(view,
				R.id.rl_arrow_contract, "field 'rl_arrow_contract'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.img_arrow_contract();
			}
		});
		view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
		target.v1 = view;
		view = finder.findRequiredView(source, R.id.tv_name,
				"field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.rl_contract,
				"field 'rl_contract' and method 'rl_contract'");
		target.rl_contract = finder.castView(view, R.id.rl_contract,
				"field 'rl_contract'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.rl_contract();
			}
		});
	}

	/**
	 * Nulls all 17 fields that inject assigns. The click listeners set on the views are not
	 * removed here.
	 */
	@Override
	public void reset(T target) {
		target.tv_matching = null;
		target.rl_arrow_degree = null;
		target.tv_order = null;
		target.rl_order = null;
		target.tv_contract = null;
		target.ll_a = null;
		target.tv_open_menu = null;
		target.img_back = null;
		target.img_arrow_degree = null;
		target.v2 = null;
		target.img_arrow_contract = null;
		target.view_bg = null;
		target.listView = null;
		target.rl_arrow_contract = null;
		target.v1 = null;
		target.tv_name = null;
		target.rl_contract = null;
	}
}
