/*
 * Binds the views of FamilyEducationActivity from source to its fields and to its click handlers.
 * inject looks up each id through finder, stores it cast to the field's type where there is a
 * field, and attaches a DebouncingOnClickListener that calls the matching target method. Views
 * that have only a handler are looked up without being stored. The four lists are built last from
 * new lookups, so the id order here fixes their element order, and the activity indexes them by
 * position. reset clears only the fields and leaves the listeners on the views.
 */
package com.peldenia.anaunt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * Works for the activity or any subclass T, so the same bindings reach fields a subclass inherits.
 */
public class FamilyEducationActivity$$ViewInjector<T extends FamilyEducationActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// target is final because the anonymous listeners below capture it. The one view local is
		// reassigned for every lookup and is never captured.
		View view;
		// findRequiredView fails with the quoted description if source has no view with this id,
		// so every id used below must exist in the layout.
		view = finder.findRequiredView(source, R.id.tv_men, "field 'tv_men' and method 'selectMen'");
		// castView checks the view against the field's declared type and reports the field name if
		// they do not match.
		target.tv_men = finder.castView(view, R.id.tv_men, "field 'tv_men'");
		// The debouncing listener passes a click to doClick and drops further clicks until a
		// re-enable step posted to the main thread runs, so a quick double tap calls selectMen
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectMen();
			}
		});
		// Submit button: matching starts validation, so the debouncing keeps taps in quick
		// succession from validating twice.
		view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
		target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.matching();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
		target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectWoman();
			}
		});
		view = finder.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'location'");
		target.img_location = finder.castView(view, R.id.img_location, "field 'img_location'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.location();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'selectEndTime'");
		target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectEndTime();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'selectStartTime'");
		target.tv_start = finder.castView(view, R.id.tv_start, "field 'tv_start'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectStartTime();
			}
		});
		// These three views get fields but no listener. The address and name fields are read on
		// submit, and the seekbar gets its listener in the activity's setUpView.
		view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
		target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
		view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
		target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
		view = finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
		target.et_userName = finder.castView(view, R.id.et_userName, "field 'et_userName'");
		// From here on, views are bound only to methods. Most of them are looked up again below
		// for the lists, so each one is both a click target and a list element.
		view = finder.findRequiredView(source, R.id.tv_normal, "method 'selectNormal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectNormal();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_tuesday, "method 'selectTuesday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectTuesday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_winter_vacation, "method 'tv_winter_vacation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.tv_winter_vacation();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_summer_vacation, "method 'tv_summer_vacation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.tv_summer_vacation();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_contributing, "method 'selectContributing'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectContributing();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_gold_medal, "method 'selectgoldMedal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectgoldMedal();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_friday, "method 'selectFriday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectFriday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sunday, "method 'selectSunday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectSunday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_thursday, "method 'selectThursday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectThursday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_wednesday, "method 'selectWednesday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectWednesday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_saturday, "method 'selectSaturday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectSaturday();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_monday, "method 'selectMonday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectMonday();
			}
		});
		// Indexes 0, 1 and 2 are gold medal, contributing and normal. The activity shows
		// llDegreeList.get(i) for the level at tvDegreeList.get(i), so the two lists must keep the
		// same order.
		target.llDegreeList = ButterKnife.Finder.listOf((finder.findRequiredView(source, R.id.ll_gold_medal, "field 'llDegreeList'")), (finder.findRequiredView(source, R.id.ll_contributing, "field 'llDegreeList'")), (finder.findRequiredView(source, R.id.ll_normal, "field 'llDegreeList'")));
		// Index 0 is winter vacation and index 1 is summer vacation.
		target.tvHolidayList = ButterKnife.Finder.listOf((finder.findRequiredView(source, R.id.tv_winter_vacation, "field 'tvHolidayList'")), (finder.findRequiredView(source, R.id.tv_summer_vacation, "field 'tvHolidayList'")));
		target.tvDegreeList = ButterKnife.Finder.listOf((finder.findRequiredView(source, R.id.tv_gold_medal, "field 'tvDegreeList'")), (finder.findRequiredView(source, R.id.tv_contributing, "field 'tvDegreeList'")), (finder.findRequiredView(source, R.id.tv_normal, "field 'tvDegreeList'")));
		// Indexes run from 0 for Monday to 6 for Sunday, and the activity stores the day key index
		// + 1 for each.
		target.tvWeekList = ButterKnife.Finder.listOf((finder.findRequiredView(source, R.id.tv_monday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_tuesday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_wednesday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_thursday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_friday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_saturday, "field 'tvWeekList'")), (finder.findRequiredView(source, R.id.tv_sunday, "field 'tvWeekList'")));
	}

	/**
	 * Clears every field that inject assigned, so the target stops holding its views. Listeners
	 * set by inject stay on the views and still point at target.
	 */
	@Override
	public void reset(T target) {
		target.tv_men = null;
		target.tv_matching = null;
		target.tv_woman = null;
		target.img_location = null;
		target.tv_end = null;
		target.tv_start = null;
		target.et_address = null;
		target.seekbar = null;
		target.et_userName = null;
		target.llDegreeList = null;
		target.tvHolidayList = null;
		target.tvDegreeList = null;
		target.tvWeekList = null;
	}
}
