/*
 * A conversation-list screen whose behaviour comes from the Rong IM ConversationListFragment. It
 * declares view fields for a header row and a MiniOfficBean, and its onCreate only defers to the
 * parent.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.um.qianqian.bean.MiniOfficBean;

import io.rong.imkit.conversationlist.ConversationListFragment;

public class MiniOfficConversationFragment extends ConversationListFragment {

    // 视图引用
    private LinearLayout headerLayout;
    private ImageView avatarImage;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private TextView timeTextView;
    private TextView countTextView;
    /**
     * Set nowhere in this class.
     */
    private MiniOfficBean miniOffic;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



}
