package com.privetix.lgwietls.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX;
import com.privetix.common.factory.presenter.BaseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity with the title bar whose content pages fragments under a tab row: a subclass hands over
 * its TabLayout and ViewPager (setTabLayout/setViewPager), then calls initViewPager.
 */
public abstract class BaseTabActivity<P extends BaseContract.Presenter> extends BaseActivity<P> {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * One page a fragment; titles[i] names the tab of fragments[i].
     */
    protected void initViewPager(List<? extends Fragment> fragments, List<String> titles) {
        viewPager.setAdapter(new ViewPagerAdapterAndroidX(getSupportFragmentManager(),
                new ArrayList<Fragment>(fragments), titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
