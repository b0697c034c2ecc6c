/*
 * Room screen that keeps RoomBaseActivity's behaviour and only supplies the activity_feeling_room
 * layout id through initView. onCreate and initData add nothing beyond the base call.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.um.qianqian.R;

public class RoomFeelingActivity extends RoomBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feeling_room;
    }
}
