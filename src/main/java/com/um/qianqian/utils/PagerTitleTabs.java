package com.um.qianqian.utils;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.um.qianqian.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 页签：MagicIndicator 上每页一个标题，平分宽度；点标题翻到那一页（RoomRankActivity、DressUpFragment）。
 */
public class PagerTitleTabs {

    public static void bind(MagicIndicator indicator, final ViewPager pager, final String[] titles) {
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(context.getResources().getColor(R.color.font_999999));
                titleView.setSelectedColor(context.getResources().getColor(R.color.font_ff3e6d));
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, pager);
    }
}
