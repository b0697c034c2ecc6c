package com.um.qianqian.activity.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import javax.inject.Inject;

/**
 * 评论详情。
 */
public class CommentDetailsActivity extends MyBaseArmActivity {

    @BindView(R.id.dy_head_image)
    CircularImage dyHeadImage;
    @BindView(R.id.dy_name_text)
    TextView dyNameText;
    @BindView(R.id.dy_sex_image)
    ImageView dySexImage;
    @BindView(R.id.dy_time_text)
    TextView dyTimeText;
    @BindView(R.id.dy_rank_image)
    ImageView dyRankImage;
    @BindView(R.id.dy_top_text)
    TextView dyTopText;
    @BindView(R.id.guanzhu_btn)
    TextView guanzhuBtn;
    @BindView(R.id.dy_content_tv)
    TextView dyContentTv;
    @BindView(R.id.dy_lookmore_tv)
    TextView dyLookmoreTv;
    @BindView(R.id.dy_image_recyc)
    MyGridView dyImageRecyc;
    @BindView(R.id.dy_voice_back)
    ImageView dyVoiceBack;
    @BindView(R.id.dy_voice_play)
    ImageView dyVoicePlay;
    @BindView(R.id.dy_voice_time)
    TextView dyVoiceTime;
    @BindView(R.id.dy_voice)
    RelativeLayout dyVoice;
    @BindView(R.id.dy_oneimage_iv)
    ImageView dyOneimageIv;
    @BindView(R.id.aaa)
    ConstraintLayout aaa;
    @BindView(R.id.dy_label)
    TagFlowLayout dyLabel;
    @BindView(R.id.dy_collection)
    ImageView dyCollection;
    @BindView(R.id.pinglun_image)
    ImageView pinglunImage;
    @BindView(R.id.dy_comment)
    TextView dyComment;
    @BindView(R.id.pinglun)
    LinearLayout pinglun;
    @BindView(R.id.dianzan_image)
    ImageView dianzanImage;
    @BindView(R.id.dy_fabulous)
    TextView dyFabulous;
    @BindView(R.id.dianzan)
    LinearLayout dianzan;
    @BindView(R.id.zhuanfa_image)
    ImageView zhuanfaImage;
    @BindView(R.id.dy_share)
    TextView dyShare;
    @BindView(R.id.zhuanfa)
    LinearLayout zhuanfa;
    @BindView(R.id.zhengge_item)
    LinearLayout zhenggeItem;
    @BindView(R.id.xiaoxi_list)
    MyListView xiaoxiList;
    @BindView(R.id.more_text)
    TextView moreText;
    @BindView(R.id.haha)
    LinearLayout haha;
    @BindView(R.id.all_comment)
    MyListView allComment;
    @BindView(R.id.scrollview)
    ScrollView mScrollView;

    @Inject
    CommonModel commonModel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("评论详情", true);
    }

    @OnClick({R.id.guanzhu_btn, R.id.more_text})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
