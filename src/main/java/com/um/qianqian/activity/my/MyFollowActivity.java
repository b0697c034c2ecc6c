package com.um.qianqian.activity.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.MessageFansFragment;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

/**
 * 我的关注 / 粉丝（“我的”页进入），两页 MessageFansFragment（类型 0、1）。
 */
public class MyFollowActivity extends MyBaseArmActivity {

    @BindView(R.id.my_follow_tablayout)
    TabLayout myFollowTablayout;
    @BindView(R.id.my_follow_viewpager)
    ViewPager myFollowViewpager;

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"关注", "粉丝"};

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
        return R.layout.activity_my_follow;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("我的关注", true);
        myFollowViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return MessageFansFragment.newInstance(position);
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
        myFollowTablayout.setupWithViewPager(myFollowViewpager);
    }
}
