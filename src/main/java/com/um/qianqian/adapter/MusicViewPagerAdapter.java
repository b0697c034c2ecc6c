/*
 * Supplies a pager with fragments from a caller-owned linked list and tab titles from a parallel
 * array, both indexed by page position. The page count comes from the list, so the titles array
 * must have at least as many entries.
 */
package com.um.qianqian.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;

public class MusicViewPagerAdapter extends FragmentStatePagerAdapter {

    private LinkedList<Fragment> mList;
    private String[] mTitles;

    public MusicViewPagerAdapter(@NonNull FragmentManager fm, LinkedList<Fragment> mList, String[] titles) {
        super(fm);
        this.mList = mList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // LinkedList.get walks from the nearer end of the list, so lookup cost grows with distance
        // from either end.
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position].toString();
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
