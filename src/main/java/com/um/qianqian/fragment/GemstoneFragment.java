package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.mytablayout.TabLayout;
import com.um.qianqian.view.ShapeTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import javax.inject.Inject;

/**
 * 背包：卡片 / 礼物 / 宝石 三页（CardFragment、PresentFragment、GemFragment）。
 */
public class GemstoneFragment extends BaseEnterRoomFragment {

    @BindView(R.id.tablayout)
    MagicIndicator tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.monomer_tips)
    RelativeLayout monomerTips;
    @BindView(R.id.pack_name_text)
    TextView packName;
    @BindView(R.id.pack_time_text)
    TextView packTime;
    @BindView(R.id.pack_num_text)
    TextView packNum;
    @BindView(R.id.pack_money_text)
    TextView packMoney;
    @BindView(R.id.ok_btn)
    ShapeTextView okBtn;
    @BindView(R.id.ok_btn_two)
    ShapeTextView okBtnTwo;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"卡片", "礼物", "宝石"};

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_gemstone);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CardFragment() : position == 1 ? new PresentFragment() : new GemFragment();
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
        tab_layout.setupWithViewPager(viewpager);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
