/*
 * Hosts MyConversationListFragment in the activity_conversation_list layout, adding it to
 * R.id.container when the activity is created.
 */
package com.um.qianqian.utils.im;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.um.qianqian.R;

/**
 * 消息列表
 */
public class MyConversationListActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);

        MyConversationListFragment fragment = new MyConversationListFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the commit go through even if state has already been saved,
        // at the risk of losing the fragment on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
