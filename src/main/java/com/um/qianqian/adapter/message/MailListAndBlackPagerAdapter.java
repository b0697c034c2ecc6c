/*
 * Feeds a ViewPager from caller-built fragment and title lists, both indexed by page position. It
 * uses FragmentStatePagerAdapter, so pages out of view can have their state saved and their
 * fragments torn down.
 */
package com.um.qianqian.adapter.message;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 通讯录，黑名单的Fragment ViewPager适配器
 */
public class MailListAndBlackPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    /**
     * Parallel to fragments: entry i is the tab label for page i.
     */
    private List<String> typeOnes;

    public MailListAndBlackPagerAdapter(FragmentManager fm,
                                        List<Fragment> fragments,
                                        List<String> typeOnes) {
        super(fm);
        this.fragments = fragments;
        this.typeOnes = typeOnes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The fragments list sets the page count; a shorter title list makes getPageTitle throw
        // IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title entry throws NullPointerException here.
        return typeOnes.get(position).toString();
    }
}
