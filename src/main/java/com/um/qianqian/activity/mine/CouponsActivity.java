package com.um.qianqian.activity.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.MyCouponFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.mytablayout.TabLayout;

import javax.inject.Inject;

/**
 * 我的优惠券：未使用 / 已使用 / 已过期 三页 MyCouponFragment（类型 "1"、"2"、"3"）。
 */
public class CouponsActivity extends MyBaseArmActivity {

    @BindView(R.id.coupons_tab)
    TabLayout couponsTab;
    @BindView(R.id.coupons_viewpager)
    ViewPager couponsViewpager;

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"未使用", "已使用", "已过期"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupons;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("我的优惠券", true);
        couponsViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MyCouponFragment.newInstance(String.valueOf(position + 1));
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        couponsTab.setupWithViewPager(couponsViewpager);
    }
}
