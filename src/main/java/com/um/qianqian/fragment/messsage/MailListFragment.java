/*
 * Shows friend, following and follower counts above a three-tab pager, where each tab is a
 * MessageFriendFragment, plus a search box that filters the visible tab. initData builds the tabs,
 * gives each one a type argument and registers this fragment as their follow-change listener. When
 * any child reports a change, onFollowChanged reloads the counts through
 * commonModel.getFriendsNum, as onResume also does. Search text goes through filterFriends, which
 * finds the current tab's child in friendFragments and reloads it from page 1 with the query.
 */
package com.um.qianqian.fragment.messsage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.MailListAndBlackChildPagerAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.FriendsNumBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.MessageFriendFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MailListFragment extends BaseEnterRoomFragment implements MessageFriendFragment.OnFollowChangeListener {


    @BindView(R.id.tv_friend_number)
    TextView tvFriendNumber;
    @BindView(R.id.tv_follow_number)
    TextView tvFollowNumber;
    @BindView(R.id.tv_follow_me_number)
    TextView tvFollowMeNumber;
    @BindView(R.id.et_search)
    EditText etSearch;

    private MyViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private MailListAndBlackChildPagerAdapter pagerAdapter;

    @Inject
    CommonModel commonModel;

    private int fragmentType = 0; //0 好友列表 1 关注列表 2 粉丝列表，默认好友列表

    private String keyword = ""; //搜索关键词


    /**
     * 创建当前Fragment的实例
     *
     * @return Fragment
     */
    public static MailListFragment newInstance() {
        MailListFragment fragment = new MailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "NewestDynamicFragment");
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Fetches the three counters; if data is null, the text views keep their previous values.
     */
    private void loadFriendsNum() {
        RxUtils.loading(commonModel.getFriendsNum(), this)
                .subscribe(new ErrorHandleSubscriber<FriendsNumBean>(mErrorHandler) {

                    @Override
                    public void onNext(FriendsNumBean friendsNumBean) {
                        if(friendsNumBean.getData() != null){
                            tvFriendNumber.setText(friendsNumBean.getData().getFriendsNum() + "");
                            tvFollowNumber.setText(friendsNumBean.getData().getFollowsNum() + "");
                            tvFollowMeNumber.setText(friendsNumBean.getData().getFollowedNum() + "");
                        }
                    }
                });

    }

    /**
     * Indexed by tab position, so friendFragments[tabLayout.getCurrentTab()] is the child shown on
     * screen.
     */
    private MessageFriendFragment[] friendFragments = new MessageFriendFragment[3];


    private void filterFriends(String query) {
        if(friendFragments != null){
            // Only the current tab is filtered; the other tabs keep whatever they last loaded.
            MessageFriendFragment friendFragment = friendFragments[tabLayout.getCurrentTab()];
            // page is reset before loadData so the filtered list starts from its first page.
            friendFragment.page = 1;
            friendFragment.loadData(query);
        }

    }

    @Override
    public void onFollowChanged() {
        loadFriendsNum();
    }


    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_list, container, false);

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when "fragment_type" is absent, as it is with newInstance, so
        // the pager then opens on tab 0.
        fragmentType = getArguments().getInt("fragment_type");

        titles.add("我的好友");
        titles.add("我关注的");
        titles.add("关注我的");


        for (int i = 0; i < 3; i++) {
            // The constructor flag is true only for tab 1.
            MessageFriendFragment messageFriendFragment = new MessageFriendFragment(i == 1);
            messageFriendFragment.setOnFollowChangeListener(this);
            friendFragments[i] = messageFriendFragment;
            Bundle args = new Bundle();

            String type = "";
            // Maps the tab index to the type argument: 0 gets "2" plus friend_fragment_tag 2, 1
            // gets "1", and 2 gets "5".
            if (i == 0) {
                args.putInt("friend_fragment_tag",2);
                type = "2";
            } else if (i == 1) {
                //好友关注列表
                type = "1";
            } else if (i == 2) {
                //好友 粉丝列表
                type = "5";
            }

            args.putString("type", type);
            messageFriendFragment.setArguments(args);
            // Each child is a new instance that is not yet added, so all three go into fragments
            // in tab order, matching titles.
            if (!messageFriendFragment.isAdded()) {
                fragments.add(messageFriendFragment);
            }

        }


        pagerAdapter = new MailListAndBlackChildPagerAdapter(getChildFragmentManager(), fragments, titles);


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setSnapOnTabClick(true);

        // Selects the tab given by fragmentType, from 0 to 2.
        tabLayout.setCurrentTab(fragmentType);
        // With the limit equal to the tab count, 3, every tab's fragment stays in memory as the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed, so " bob " filters on "bob" and blank text reloads with an
                // empty query.
                String query = etSearch.getText().toString().trim();
                // 根据query开始过滤好友列表
                filterFriends(query);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFriendsNum();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which loadFriendsNum needs.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }


}
