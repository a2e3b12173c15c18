/*
 * Holds the caller's list by reference, not a copy, so getItem returns the very fragment the
 * caller built for that position and the page count follows the list's size.
 */
package com.peldenia.anaunt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.peldenia.anaunt.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * ViewPager 的页面适配器：每一页是 list 里的一个 Fragment
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> list;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
