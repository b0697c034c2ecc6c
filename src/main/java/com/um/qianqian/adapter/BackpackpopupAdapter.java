/*
 * Shows one fragment's view per ViewPager page, adding each fragment to the activity's
 * FragmentManager the first time its page is built. Each page is keyed by the fragment's root
 * view, so isViewFromObject is an identity test. destroyItem only detaches that view, and the
 * fragment stays added for the next instantiateItem.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager whose page count and titles both come from typeOnes, which must be non-null. Page i shows the
 * view of fragments.get(i), which is added to the FragmentManager of context, the pager's activity.
 */
public class BackpackpopupAdapter extends PagerAdapter {
    private List<String> typeOnes;
    private Context context;
    /**
     * Must have at least typeOnes.size() entries, since the page count comes from typeOnes.
     */
    private List<Fragment> fragments;

    public BackpackpopupAdapter(List<String> typeOnes,Context context,List<Fragment> fragments) {
        this.typeOnes = typeOnes;
       this.context=context;
       this.fragments=fragments;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        // commitNow runs the add synchronously, before getView is read on the following lines. The
        // isAdded check stops a fragment from being added twice when its page comes back. context
        // must be a FragmentActivity or the cast fails.
        if (!fragment.isAdded()) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        }
        container.addView(fragment.getView());
        return fragment.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return typeOnes.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return typeOnes.get(position).toString();
    }
}
