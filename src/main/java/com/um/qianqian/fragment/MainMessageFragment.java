/*
 * Builds the top-level message screen. It holds two child pages, a MessageFragment and a
 * MessageFriendFragment, in a swipeable pager linked to a sliding tab strip, plus header buttons
 * that open MailListAndBlackActivity and MessageSearchActivity. Every lifecycle override forwards
 * to an ImmersionProxy, which drives the ImmersionOwner callbacks such as initImmersionBar.
 * onResume shows or hides a banner asking the user to turn on notifications. Selecting the second
 * page posts an EventBus event, and refreshUnreadState runs when the page is set up, when the
 * fragment is unhidden, and when receiveMsg gets tag 0007 or 0008.
 */
package com.um.qianqian.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.message.MailListAndBlackActivity;
import com.um.qianqian.activity.message.MessageSearchActivity;
import com.um.qianqian.adapter.RankPagerAdapter;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.NotifyManagerUtils;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMessageFragment extends BaseEnterRoomFragment implements ImmersionOwner {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.view_main_bar)
    public View viewMainBar;
    @BindView(R.id.message_news)
    ImageView messageNews;
    @BindView(R.id.tishi)
    CircularImage tishi;
    @BindView(R.id.tishi_rela)
    RelativeLayout tishiRela;
    @BindView(R.id.iv_mail_list)
    ImageView ivMailList;
    @BindView(R.id.rl_mail_list)
    RelativeLayout rlMailList;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_message_top_default)
    RelativeLayout rlMessageTopDefault;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_ring)
    ImageView ivRing;
    @BindView(R.id.rl_go_setting)
    LinearLayout rlGoSetting;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    @Inject
    CommonModel commonModel;

    private RankPagerAdapter pagerAdapter;

    /**
     * The two lists run in parallel: titles.get(i) labels the page fragments.get(i), so both must
     * be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    MessageFragment messageFragment;
    MessageFriendFragment messageFriendFragment;
    /**
     * Index of the tab selected when the pager is first linked; 0 is the chat page.
     */
    private int currentTab = 0;
    /**
     * Set by casting in onAttach, so the host activity must be a MainActivity or attaching throws
     * ClassCastException.
     */
    MainActivity mainActivity;

    /**
     * Each lifecycle override below hands its call to this proxy, which uses those calls to decide
     * when the ImmersionOwner methods of this fragment run.
     */
    private ImmersionProxy immersionDelegate = new ImmersionProxy(this);

    @Override
    public void initImmersionBar() {
        // Turns on ImmersionBar's automatic dark-status-bar mode, passing 0.2f as the library's
        // second argument.
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the activity and ignores the container, leaving the base fragment to
        // attach the view.
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Title order must match the order the pages are added below: chat first, then friends.
        titles.add("聊天");
        titles.add("好友");
        messageFragment = new MessageFragment();
        messageFriendFragment = new MessageFriendFragment(true);
        // Both instances were created on the lines just above, so isAdded is false here and each
        // one is appended.
        if (!messageFragment.isAdded()) {
            fragments.add(messageFragment);
        }

        if (!messageFriendFragment.isAdded()) {
            fragments.add(messageFriendFragment);
        }

        // The child manager makes the pager's pages children of this fragment, tied to its
        // lifecycle rather than the activity's.
        FragmentManager manager = getChildFragmentManager();
        for (int i = 0; i < fragments.size(); i++) {
            pagerAdapter = new RankPagerAdapter(manager, fragments, titles);

        }
        // The pager needs its adapter before the tab strip is linked, because setViewPager reads
        // the tab count and titles from that adapter.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(currentTab);
        tabLayout.setSnapOnTabClick(true);
        // A limit equal to the page count (2) keeps both pages alive while swiping, so neither is
        // torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.debugInfo("sgm", "====切换了：" + position);
                // Position 1 is the friend page, the second entry added. Only that page posts the
                // FirstEvent built from the two strings shown; selecting position 0 posts nothing.
                if (position == 1) {
                    EventBus.getDefault().post(new FirstEvent("指定发送", "125"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the initial unread state once the pager is wired.
        refreshUnreadState();
        tishiRela.setOnClickListener((v) -> {

        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    //主要进行屏幕旋转后的一些配置
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
        // Unread state is refreshed only when the fragment becomes visible again, not when it is
        // hidden.
        if (!hidden) {
            refreshUnreadState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.onResume();
        // Keeps the soft keyboard hidden every time this screen resumes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The banner is hidden if the stored flag is true or notifications are enabled. For
        // example, after one tap on the settings link the flag is true, so the banner stays hidden
        // even if the user never turned notifications on. The cast requires getParam to return a
        // Boolean for the false default.
        if ((boolean) SharedPreferencesUtils.getParam(getActivity(), "isSettingNotice", false) || NotifyManagerUtils.isNotificationEnabled(getActivity())) {
            rlNotice.setVisibility(View.GONE);
        } else {
            rlNotice.setVisibility(View.VISIBLE);
            // The listener is set again on every resume while the banner shows; each call replaces
            // the previous one.
            rlGoSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotifyManagerUtils.goToNotificationSetting(getActivity());
                    // The flag is written right after opening the system settings, so the next
                    // onResume hides the banner whatever the user chose there.
                    SharedPreferencesUtils.setParam(getActivity(), "isSettingNotice", true);
                }
            });
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the proxy apply the status-bar styling from initImmersionBar.
        return true;
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and injects commonModel. This must
        // run before any code reads commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Runs on the main thread so it may touch views. Tags 0007 and 0008 both refresh the unread
     * state, any other tag is ignored, and an exception thrown while refreshing is discarded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();

        try {
            if ("0007".equals(tag)) {
                refreshUnreadState();
            } else if ("0008".equals(tag)) {
                refreshUnreadState();
            }
        } catch (Exception e) {

        }
    }

    private void refreshUnreadState() {


    }

    /**
     * Both ids are wired in the generated binding through debounced listeners, so a rapid double
     * tap starts at most one activity.
     */
    @OnClick({R.id.rl_mail_list, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mail_list:
                ArmsUtils.startActivity(MailListAndBlackActivity.class);
                break;
            case R.id.rl_search:
                ArmsUtils.startActivity(MessageSearchActivity.class);
                break;
        }
    }
}
