/*
 * Room screen built on RoomBaseActivity that supplies the activity_room_goddess layout and binds
 * imgBg in onCreate. initData is empty, so all other behavior comes from RoomBaseActivity.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.um.qianqian.R;

public class RoomGoddessActivity extends RoomBaseActivity {

    @BindView(R.id.imgBg)
    ImageView imgBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_goddess;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

}
