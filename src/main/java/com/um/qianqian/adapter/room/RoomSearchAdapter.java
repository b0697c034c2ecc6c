/*
 * Feeds a ViewPager from two parallel lists: fragment i is page i and string i is its tab title.
 * The state pager adapter may destroy off-screen fragments and restore their saved state later.
 */
package com.um.qianqian.adapter.room;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class RoomSearchAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Must hold at least as many entries as fragments, since getPageTitle indexes it by page
     * position.
     */
    private List<String> typeOnes;


    public RoomSearchAdapter(FragmentManager fm, List<Fragment> fragments, List<String> typeOnes) {
        super(fm);
        this.fragments = fragments;
        this.typeOnes = typeOnes;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeOnes.get(position).toString();
    }

}
