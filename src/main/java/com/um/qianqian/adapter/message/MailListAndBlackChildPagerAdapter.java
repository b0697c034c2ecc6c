/*
 * Supplies a caller-built list of fragments and matching tab titles to a ViewPager. It extends
 * FragmentStatePagerAdapter, which may destroy page fragments and recreate them as the user
 * swipes.
 */
package com.um.qianqian.adapter.message;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MailListAndBlackChildPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The page count comes from this list. The title list needs at least as many entries, or
     * getPageTitle throws.
     */
    private List<Fragment> fragments;
    private List<String> typeOnes;

    public MailListAndBlackChildPagerAdapter(FragmentManager fm,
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
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the pre-built instance rather than creating one, so each position maps to the
        // fragment object the caller supplied.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeOnes.get(position).toString();
    }
}
