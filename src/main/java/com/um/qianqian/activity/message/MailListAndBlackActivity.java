/*
 * Shows a two-tab screen, contacts and blacklist, with a sliding tab strip bound to a ViewPager.
 * initData finds the views, wires the back button, builds the tab titles and fragments in matching
 * order, and hands both lists to MailListAndBlackPagerAdapter. The incoming "fragment_type" extra
 * is passed on to the contacts fragment. setupActivityComponent fills commonModel through the
 * common component.
 */
package com.um.qianqian.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.MailListAndBlackPagerAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.messsage.BlackListFragment;
import com.um.qianqian.fragment.messsage.MailListFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 通讯录和黑名单
 */
public class MailListAndBlackActivity extends MyBaseArmActivity {


    private MySlidingTabLayout mailListTabLayout;
    private RelativeLayout rlBack;
    /**
     * titleList and mFragments are parallel lists: index 0 of each is the contacts tab and index 1
     * is the blacklist tab, so they must be filled in the same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private MailListAndBlackPagerAdapter mailListAndBlackPagerAdapter;
    private ViewPager viewPagerMailListAndBlack;
    private RelativeLayout rlAddFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mail_list_and_black;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true, 0.6f)
                .navigationBarColor(R.color.white)
                .init();
        // These ids must exist in activity_mail_list_and_black; the casts assume the widget types
        // declared in that layout.
        viewPagerMailListAndBlack = (ViewPager) findViewById(R.id.view_pager_mail_list_and_black);
        mailListTabLayout = (MySlidingTabLayout) findViewById(R.id.mail_list_and_black_tab_layout);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlAddFriend = (RelativeLayout) findViewById(R.id.rl_add_friend);
        // Must run after rlBack is looked up above, or the listener would be set on null.
        setOnclick();
        titleList.add("联系人");
        titleList.add("黑名单");
        Fragment mailListFragment = new MailListFragment();
        Bundle bundle = new Bundle();
        // Forwards the launcher's "fragment_type" int extra to the contacts fragment; it is 0 when
        // the intent has no such extra.
        bundle.putInt("fragment_type", getIntent().getIntExtra("fragment_type", 0));
        mailListFragment.setArguments(bundle);
        //黑名单
        Fragment blackList = BlackListFragment.newInstance();
        mFragments.add(mailListFragment);
        mFragments.add(blackList);
        mailListAndBlackPagerAdapter = new MailListAndBlackPagerAdapter(getSupportFragmentManager(), mFragments, titleList);
        viewPagerMailListAndBlack.setAdapter(mailListAndBlackPagerAdapter);
        mailListTabLayout.setViewPager(viewPagerMailListAndBlack);
        mailListTabLayout.setSnapOnTabClick(true);
        //初始化显示第一页
        mailListTabLayout.setCurrentTab(0);
        // A limit equal to the fragment count (2) keeps both pages alive, so switching tabs does
        // not destroy and rebuild either fragment.
        viewPagerMailListAndBlack.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Only the back area gets a listener here; tapping it finishes the activity.
     */
    private void setOnclick() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Inject
    public CommonModel commonModel;
}
