/*
 * Activity whose only contribution to its base class is the activity_fmroom_lianmai layout id
 * returned from initView. setupActivityComponent and initData are both empty, so it adds no
 * injection setup or data loading.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;

public class RoomFMLingmaiActivity extends MyBaseArmActivity {
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fmroom_lianmai;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
