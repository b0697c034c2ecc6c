package com.um.qianqian.popup;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftBoxAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.utils.JsonUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 宝箱礼物：extra "gifts" 为礼物列表的 JSON（与房间送礼消息的 giftDataNew 同一格式），
 * 用 GiftBoxAdapter 逐条展示；点一条播放它的 fullSvga，点背景关闭。
 */
public class BoxGiftActivity extends MyBaseArmActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.bj)
    RelativeLayout bj;
    @BindView(R.id.svga)
    SVGAImageView svgaImageView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_box_gift;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bj.setOnClickListener(v -> finish());
        SendGiftByUsersBean bean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + getIntent().getStringExtra("gifts") + "}", SendGiftByUsersBean.class);
        GiftBoxAdapter adapter = new GiftBoxAdapter(this, (dataBean, position, isShow) -> showSvga(dataBean.getFullSvga()));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        if (bean != null && bean.getData() != null) {
            adapter.setData(bean.getData());
        }
    }

    private void showSvga(String url) {
        try {
            new SVGAParser(this).decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImageView.setImageDrawable(new SVGADrawable(videoItem));
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
