/*
 * Serves pager pages from a list of BaseWidgetActivity instances, titling each from a parallel
 * string list at the same position. Because getCount reads the titles, every title position needs
 * a page behind it, or getItem throws an index error.
 */
package com.um.qianqian.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.um.qianqian.base.BaseWidgetActivity;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    private List<BaseWidgetActivity> fragments;
    private List<String> typeOnes;

    public MyPagerAdapter(FragmentManager fm, List<BaseWidgetActivity> fragments, List<String> typeOnes) {
        super(fm);
        this.fragments = fragments;
        this.typeOnes = typeOnes;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeOnes.get(position);
    }

    @Override
    public int getCount() {
        return typeOnes.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
