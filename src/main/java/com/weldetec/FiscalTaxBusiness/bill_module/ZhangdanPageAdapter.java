/*
 * Feeds a ViewPager from a fixed list of fragments: page i shows fragments.get(i), and the page
 * count is the list size.
 */
package com.weldetec.FiscalTaxBusiness.bill_module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the bill screen, one fragment per page in list order.
 */
public class ZhangdanPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied; it must not be null, since getCount calls size on it.
     */
    private List<Fragment> fragments;

    public ZhangdanPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
