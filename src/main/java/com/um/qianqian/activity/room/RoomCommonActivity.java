/*
 * Room screen that adds an imgBg image to the shared room views, shows the activity_room_common
 * layout and binds its views in onCreate.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.um.qianqian.R;

public class RoomCommonActivity extends RoomBaseActivity {

    @BindView(R.id.imgBg)
    ImageView imgBg;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_common;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout must already be in the window at
        // this point.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


}
