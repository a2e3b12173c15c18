package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;
import com.peldenia.anaunt.view.wheelview.XEditText;

public class FamilyEducationActivity$$ViewInjector<T extends FamilyEducationActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_men, "field 'tv_men' and method 'selectMen'");
		target.tv_men = (TextView) finder.castView(view, R.id.tv_men, "field 'tv_men'");
		// The debouncing listener drops a repeat click that arrives before the first one is
		// handled, so a quick double tap runs each handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectMen();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
		target.tv_matching = (TextView) finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.matching();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
		target.tv_woman = (TextView) finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectWoman();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'location'");
		target.img_location = (ImageView) finder.castView(view, R.id.img_location, "field 'img_location'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.location();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_end, "field 'tv_end' and method 'selectEndTime'");
		target.tv_end = (TextView) finder.castView(view, R.id.tv_end, "field 'tv_end'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectEndTime();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'selectStartTime'");
		target.tv_start = (TextView) finder.castView(view, R.id.tv_start, "field 'tv_start'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectStartTime();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
		target.et_address = (XEditText) finder.castView(view, R.id.et_address, "field 'et_address'");
		view = (View) finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
		target.seekbar = (SeekBar) finder.castView(view, R.id.seekbar, "field 'seekbar'");
		view = (View) finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
		target.et_userName = (XEditText) finder.castView(view, R.id.et_userName, "field 'et_userName'");
		// These views are looked up twice: here to attach the click handlers, and again below to
		// fill the lists.
		view = (View) finder.findRequiredView(source, R.id.tv_normal, "method 'selectNormal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectNormal();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_tuesday, "method 'selectTuesday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectTuesday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_winter_vacation, "method 'tv_winter_vacation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.tv_winter_vacation();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_summer_vacation, "method 'tv_summer_vacation'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.tv_summer_vacation();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_contributing, "method 'selectContributing'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectContributing();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_gold_medal, "method 'selectgoldMedal'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectgoldMedal();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_friday, "method 'selectFriday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectFriday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_sunday, "method 'selectSunday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectSunday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_thursday, "method 'selectThursday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectThursday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_wednesday, "method 'selectWednesday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectWednesday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_saturday, "method 'selectSaturday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectSaturday();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_monday, "method 'selectMonday'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.selectMonday();
			}
		});
		// The order in each listOf sets the indexes the activity relies on: gold, contributing,
		// normal; winter, then summer; Monday through Sunday. Reordering the ids here changes
		// which button each index controls.
		target.llDegreeList = ButterKnife.Finder.listOf(((LinearLayout) finder.findRequiredView(source, R.id.ll_gold_medal, "field 'llDegreeList'")), ((LinearLayout) finder.findRequiredView(source, R.id.ll_contributing, "field 'llDegreeList'")), ((LinearLayout) finder.findRequiredView(source, R.id.ll_normal, "field 'llDegreeList'")));
		target.tvHolidayList = ButterKnife.Finder.listOf(((TextView) finder.findRequiredView(source, R.id.tv_winter_vacation, "field 'tvHolidayList'")), ((TextView) finder.findRequiredView(source, R.id.tv_summer_vacation, "field 'tvHolidayList'")));
		target.tvDegreeList = ButterKnife.Finder.listOf(((TextView) finder.findRequiredView(source, R.id.tv_gold_medal, "field 'tvDegreeList'")), ((TextView) finder.findRequiredView(source, R.id.tv_contributing, "field 'tvDegreeList'")), ((TextView) finder.findRequiredView(source, R.id.tv_normal, "field 'tvDegreeList'")));
		target.tvWeekList = ButterKnife.Finder.listOf(((TextView) finder.findRequiredView(source, R.id.tv_monday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_tuesday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_wednesday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_thursday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_friday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_saturday, "field 'tvWeekList'")), ((TextView) finder.findRequiredView(source, R.id.tv_sunday, "field 'tvWeekList'")));
	}

	/**
	 * Nulls every field that inject set, so the views can be released. The activity must not touch
	 * them afterwards.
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
