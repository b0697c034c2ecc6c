package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 广场（MainActivity 的第 1 个标签）：推荐 / 最新 / 关注 三页动态。
 */
public class MainCommunityFragment extends BaseEnterRoomFragment {

    @Inject
    CommonModel commonModel;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = ArmsUtils.inflate(getActivity(), R.layout.fragment_main_community);
        tabLayout = view.findViewById(R.id.community_tab_layout);
        viewPager = view.findViewById(R.id.community_view_pager);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (!fragments.isEmpty()) {
            return;
        }
        titles.add("推荐");
        fragments.add(squares(SquaresFragment.TYPE_HOT));
        titles.add("最新");
        fragments.add(squares(SquaresFragment.TYPE_NEWEST));
        titles.add("关注");
        fragments.add(FollowDynamicFragment.newInstance());

        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }

    /**
     * SquaresFragment 从参数 "type" 读取动态类型（见 SquaresFragment.initData）。
     */
    private SquaresFragment squares(String type) {
        SquaresFragment fragment = SquaresFragment.newInstance();
        fragment.getArguments().putString("type", type);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
