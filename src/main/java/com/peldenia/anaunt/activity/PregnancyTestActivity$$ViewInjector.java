/*
 * Binds the views of PregnancyTestActivity's layout to its fields and attaches its click handlers,
 * in the shape ButterKnife's Injector interface expects. inject looks up each view by id in source
 * through the Finder and casts it into the matching target field. For clickable views it also
 * installs a DebouncingOnClickListener that calls the target's handler method. reset nulls the
 * same fields. The four option TextViews are looked up twice: once for their click handlers and
 * once for tvList, whose order the activity indexes by position.
 */
package com.peldenia.anaunt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldenia.anaunt.R;

/**
 * Generic over T extends PregnancyTestActivity, so the same binding code also serves subclasses of
 * the activity.
 */
public class PregnancyTestActivity$$ViewInjector<T extends PregnancyTestActivity> implements ButterKnife.Injector<T>
{
    /**
     * source is the object searched for views. Each findRequiredView fails with the quoted
     * description when an id is absent, so every id named here must exist in the inflated layout
     * before inject runs.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // Reused for each view that needs both a field and a listener, so the listener goes on the
        // same instance that was stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_man, "field 'tv_men' and method 'selectMen'");
        target.tv_men = finder.castView(view, R.id.tv_man, "field 'tv_men'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls selectMen once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectMen();
            }
        }
);
        // Views without a handler are found and cast in one expression. The description string
        // only surfaces in the failure message.
        target.img_brand = finder.castView(finder.findRequiredView(source, R.id.img_brand, "field 'img_brand'"), R.id.img_brand, "field 'img_brand'");
        view = finder.findRequiredView(source, R.id.tv_matching, "field 'tv_matching' and method 'matching'");
        target.tv_matching = finder.castView(view, R.id.tv_matching, "field 'tv_matching'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.matching();
            }
        }
);
        target.et_address_second = finder.castView(finder.findRequiredView(source, R.id.et_address_second, "field 'et_address_second'"), R.id.et_address_second, "field 'et_address_second'");
        target.seekbar = finder.castView(finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'"), R.id.seekbar, "field 'seekbar'");
        target.tv_hospital = finder.castView(finder.findRequiredView(source, R.id.tv_hospital, "field 'tv_hospital'"), R.id.tv_hospital, "field 'tv_hospital'");
        target.et_userName = finder.castView(finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'"), R.id.et_userName, "field 'et_userName'");
        target.tv_servicetime = finder.castView(finder.findRequiredView(source, R.id.tv_servicetime, "field 'tv_servicetime'"), R.id.tv_servicetime, "field 'tv_servicetime'");
        target.tv_price_end = finder.castView(finder.findRequiredView(source, R.id.tv_price_end, "field 'tv_price_end'"), R.id.tv_price_end, "field 'tv_price_end'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'selectHospital'");
        target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectHospital();
            }
        }
);
        target.tv_price_start = finder.castView(finder.findRequiredView(source, R.id.tv_price_start, "field 'tv_price_start'"), R.id.tv_price_start, "field 'tv_price_start'");
        view = finder.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'selectWoman'");
        target.tv_woman = finder.castView(view, R.id.tv_woman, "field 'tv_woman'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectWoman();
            }
        }
);
        target.rl_address_second = finder.castView(finder.findRequiredView(source, R.id.rl_address_second, "field 'rl_address_second'"), R.id.rl_address_second, "field 'rl_address_second'");
        view = finder.findRequiredView(source, R.id.img_location_second, "field 'img_location_second' and method 'locationSecond'");
        target.img_location_second = finder.castView(view, R.id.img_location_second, "field 'img_location_second'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.locationSecond();
            }
        }
);
        // rl_yuchan is bound for its click only and gets no field. The next four TextViews also
        // get no single field; they reach the activity through tvList below.
        view = finder.findRequiredView(source, R.id.rl_yuchan, "method 'selectDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectDate();
            }
        }
);
        view = finder.findRequiredView(source, R.id.tv_set_meal, "method 'selectSetMeal'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectSetMeal();
            }
        }
);
        view = finder.findRequiredView(source, R.id.tv_once, "method 'selectOnce'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectOnce();
            }
        }
);
        view = finder.findRequiredView(source, R.id.tv_need_pick_up, "method 'selectNeedPickUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectNeedPickUp();
            }
        }
);
        view = finder.findRequiredView(source, R.id.tv_need_not_pick_up, "method 'selectNeedNotPickUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View p0)
            {
                target.selectNeedNotPickUp();
            }
        }
);
        // The list order is tv_once, tv_set_meal, tv_need_not_pick_up, tv_need_pick_up, copied
        // from the @InjectViews array. The activity addresses these by indexes 0 to 3, so changing
        // the order would change which option each index toggles.
        target.tvList = ButterKnife.Finder.listOf(new TextView[] {
            finder.findRequiredView(source, R.id.tv_once, "field 'tvList'"), finder.findRequiredView(source, R.id.tv_set_meal, "field 'tvList'"), finder.findRequiredView(source, R.id.tv_need_not_pick_up, "field 'tvList'"), finder.findRequiredView(source, R.id.tv_need_pick_up, "field 'tvList'")
        });
    }

    /**
     * Clears every field that inject set, tvList included. The click listeners are left on the
     * views themselves.
     */
    public void reset(T target)
    {
        target.tv_men = null;
        target.img_brand = null;
        target.tv_matching = null;
        target.et_address_second = null;
        target.seekbar = null;
        target.tv_hospital = null;
        target.et_userName = null;
        target.tv_servicetime = null;
        target.tv_price_end = null;
        target.rl_address = null;
        target.tv_price_start = null;
        target.tv_woman = null;
        target.rl_address_second = null;
        target.img_location_second = null;
        target.tvList = null;
    }

}
