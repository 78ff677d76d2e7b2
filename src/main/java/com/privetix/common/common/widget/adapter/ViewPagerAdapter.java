package com.privetix.common.common.widget.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privetix.common.common.app.Fragment;

import java.util.List;

/**
 * Pages of a ViewPager over the project's own Fragment base class, with optional tab titles in
 * the same order. ViewPagerAdapterAndroidX does the same for any androidx Fragment.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
