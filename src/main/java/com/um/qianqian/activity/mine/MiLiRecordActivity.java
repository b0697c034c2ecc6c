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
import com.um.qianqian.fragment.MiLiSZJiLuFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.mytablayout.TabLayout;

import javax.inject.Inject;

/**
 * 米粒记录：收入 / 支出 两页 MiLiSZJiLuFragment（类型 0、1）。
 */
public class MiLiRecordActivity extends MyBaseArmActivity {

    @BindView(R.id.mili_tablayout)
    TabLayout miliTablayout;
    @BindView(R.id.mili_viewpager)
    ViewPager miliViewpager;

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"收入", "支出"};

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
        return R.layout.activity_mi_li_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("米粒记录", true);
        miliViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MiLiSZJiLuFragment.newInstance(position);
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
        miliTablayout.setupWithViewPager(miliViewpager);
    }
}
