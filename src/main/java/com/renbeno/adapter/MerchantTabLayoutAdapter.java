/*
 * Pager adapter pairing fragments with class titles by index: page i shows fragmentList's item i
 * under classList's name at i. The page count comes from fragmentList, so classList must be at
 * least as long, or getPageTitle throws.
 */
package com.renbeno.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renbeno.bean.ClassBean;

import java.util.List;

/**
 * One page per class, titled with the class's name.
 */
public class MerchantTabLayoutAdapter extends FragmentPagerAdapter {
    private final List<ClassBean> classList;
    private final List<Fragment> fragmentList;

    public MerchantTabLayoutAdapter(FragmentManager fm, List<ClassBean> classList, List<Fragment> fragmentList) {
        super(fm);
        this.classList = classList;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return classList.get(position).name;
    }
}
