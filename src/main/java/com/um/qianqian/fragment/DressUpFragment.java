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
import com.um.qianqian.utils.PagerTitleTabs;
import com.um.qianqian.view.ShapeTextView;
import net.lucode.hackware.magicindicator.MagicIndicator;

import javax.inject.Inject;

/**
 * 背包：装扮，头像框 / 进场特效 / 聊天框 / 聊天光圈 四页。
 */
public class DressUpFragment extends BaseEnterRoomFragment {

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

    @Inject
    CommonModel commonModel;

    private final String[] titles = {"头像框", "进场特效", "聊天框", "聊天光圈"};

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_dress_up);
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
                return position == 0 ? new BeiBaoHeadKuangFragment() : position == 1 ? new BeiBaoIntoSEFragment()
                        : position == 2 ? new BeiBaoTalkKuangFragment() : new BeiBaoTalkapertureFragment();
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
        PagerTitleTabs.bind(tablayout, viewpager, titles);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
