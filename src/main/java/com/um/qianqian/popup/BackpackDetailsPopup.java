/*
 * Builds a dialog fragment whose view holds a close icon and a sliding tab strip over a ViewPager
 * with two pages. createView fills a title list and a fragment list, hands both to a pager
 * adapter, and then links the tab strip to the pager. Tab i shows title i over fragment i, so the
 * two lists must keep the same length and order. The pages that actually appear are the
 * IncomeFragment instances created with 0 and 1.
 */
package com.um.qianqian.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.MailListAndBlackChildPagerAdapter;
import com.um.qianqian.base.BaseDialogFragment;
import com.um.qianqian.fragment.BadgeDetailFragment;
import com.um.qianqian.fragment.IncomeFragment;

import java.util.ArrayList;
import java.util.List;

public class BackpackDetailsPopup extends BaseDialogFragment {


    private View rootView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private MailListAndBlackChildPagerAdapter pagerAdapter;
    /**
     * Pages for the pager in tab order; filled in createView alongside mTitleList.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private Activity activity;
    private List<String> mTitleList = new ArrayList<>();


    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_backpackdetails, null);

        ImageView closeButton =  rootView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackpackDetailsPopup.this.dismiss();
            }
        });

        mTitleList.add("获取明细");
        mTitleList.add("消耗明细");

        Fragment oneFragment = new BadgeDetailFragment();
       Bundle bundle2 = new Bundle();
        bundle2.putInt("type", BadgeDetailFragment.TYPE_2);
        oneFragment.setArguments(bundle2);

        Fragment twoFragment = new BadgeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", BadgeDetailFragment.TYPE_1);
        oneFragment.setArguments(bundle2);

        IncomeFragment fragment = IncomeFragment.newInstance(0);
        IncomeFragment fragment2 = IncomeFragment.newInstance(1);

        // Only these two fragments go into the list, so they alone become the pager's pages,
        // matching the two titles above by index.
        mFragments.add(fragment);
        mFragments.add(fragment2);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);

        // Uses the child fragment manager so the pages belong to this dialog's fragment lifecycle
        // rather than to the host activity's.
        pagerAdapter = new MailListAndBlackChildPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);

        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tab strip reads its tab count and titles from the
        // pager's adapter.
        tabLayout.setViewPager(viewPager);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setCurrentTab(0);
        // With two pages a limit of 2 keeps both fragments alive, so switching tabs does not tear
        // one down and rebuild it.
        viewPager.setOffscreenPageLimit(mFragments.size());

        return rootView;

    }
}
