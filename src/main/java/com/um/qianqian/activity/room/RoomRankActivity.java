package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.um.qianqian.fragment.RoomRankFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.PagerTitleTabs;

import net.lucode.hackware.magicindicator.MagicIndicator;

import javax.inject.Inject;

/**
 * 房间榜单：贡献榜 / 魅力榜 两页 RoomRankFragment。
 */
public class RoomRankActivity extends MyBaseArmActivity {

    @BindView(R.id.room_rank_bj)
    ImageView roomRankBj;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.room_rank_tit)
    LinearLayout roomRankTit;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.shuo_ming)
    ImageView shuoMing;

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"贡献榜", "魅力榜"};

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
        return R.layout.activity_room_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgBack.setOnClickListener(v -> finish());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return RoomRankFragment.newInstance(getIntent().getStringExtra("uid"), position + 1);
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
        PagerTitleTabs.bind(tabLayout, viewPager, titles);
    }
}
