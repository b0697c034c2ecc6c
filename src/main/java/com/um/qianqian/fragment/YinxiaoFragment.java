package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.SoundEffectAdapter;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.MusicYinxiao;

import java.util.List;

import io.agora.rtc.RtcEngine;

/**
 * One page of the room's sound-effect panel: a grid of effects; a tap plays it through rtcEngine.
 */
public class YinxiaoFragment extends BaseEnterRoomFragment {
    @BindView(R.id.myGrid)
    GridView myGrid;
    private List<MusicYinxiao.DataBean.YinxiaoBean> yinxiaoList;
    private RtcEngine rtcEngine;

    public static YinxiaoFragment newInstance(List<MusicYinxiao.DataBean.YinxiaoBean> list, RtcEngine rtcEngine) {
        YinxiaoFragment fragment = new YinxiaoFragment();
        fragment.yinxiaoList = list;
        fragment.rtcEngine = rtcEngine;
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_yinxiao, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        SoundEffectAdapter adapter = new SoundEffectAdapter(getActivity(), rtcEngine);
        if (yinxiaoList != null) {
            adapter.getItems().addAll(yinxiaoList);
        }
        myGrid.setAdapter(adapter);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void setData(@Nullable Object o) {
    }
}
