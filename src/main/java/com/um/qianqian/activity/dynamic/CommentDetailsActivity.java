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
import com.um.qianqian.adapter.AllCommentAdapter;
import com.um.qianqian.adapter.LookCommentAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.DynamicDetailsBean;
import com.um.qianqian.bean.LookCommentBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import javax.inject.Inject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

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
    private String dynamicId;
    /** 与我往来评论的用户 */
    private String hfUid;
    private int page = 1;
    private DynamicDetailsBean.DataBean detail;
    private LookCommentAdapter lookCommentAdapter;
    private AllCommentAdapter allCommentAdapter;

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
        dynamicId = String.valueOf(getIntent().getExtras().get("id"));
        hfUid = String.valueOf(getIntent().getExtras().get("hf_uid"));
        lookCommentAdapter = new LookCommentAdapter(this);
        allCommentAdapter = new AllCommentAdapter(this);
        xiaoxiList.setAdapter(lookCommentAdapter);
        allComment.setAdapter(allCommentAdapter);
        loadDetails();
        loadLookComment();
    }

    /**
     * 第 1 页带出动态本身，更多评论按页追加。
     */
    private void loadDetails() {
        RxUtils.loading(commonModel.dynamic_details(page + "", dynamicId, 1), this)
                .subscribe(new ErrorHandleSubscriber<DynamicDetailsBean>(mErrorHandler) {
                    @Override
                    public void onNext(DynamicDetailsBean bean) {
                        DynamicDetailsBean.DataBean data = bean.getData();
                        if (data == null) {
                            return;
                        }
                        if (page == 1) {
                            detail = data;
                            showDetail();
                            allCommentAdapter.getItems().clear();
                        }
                        if (data.getComments() != null) {
                            allCommentAdapter.getItems().addAll(data.getComments());
                        }
                        allCommentAdapter.notifyDataSetChanged();
                        // 已全部加载时不再显示“查看更多”
                        moreText.setVisibility(allCommentAdapter.getItems().size() < detail.getComment() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 我和 hf_uid 在这条动态下的往来评论。
     */
    private void loadLookComment() {
        RxUtils.loading(commonModel.getLookComment(LoginSession.getLoginData().getUserId() + "", hfUid, dynamicId), this)
                .subscribe(new ErrorHandleSubscriber<LookCommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(LookCommentBean bean) {
                        lookCommentAdapter.getItems().clear();
                        if (bean.getData() != null && bean.getData().getComments() != null) {
                            lookCommentAdapter.getItems().addAll(bean.getData().getComments());
                        }
                        lookCommentAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void showDetail() {
        dyNameText.setText(detail.getNickname());
        dyContentTv.setText(detail.getContent());
        dyTimeText.setText(detail.getCreated_at());
        dyFabulous.setText(detail.getPraise() + "");
        dyComment.setText(detail.getComment() + "");
        dianzanImage.setSelected(detail.getIs_praise() == 1);
        guanzhuBtn.setText(detail.getIs_follow() == 1 ? "已关注" : "关注");
        guanzhuBtn.setVisibility(detail.getUser_id() == LoginSession.getLoginData().getUserId() ? View.GONE : View.VISIBLE);
        loadImage(dyHeadImage, detail.getHeadimgurl(), R.mipmap.no_tou);
    }

    private void follow() {
        if (detail == null) {
            return;
        }
        RxUtils.loading(commonModel.newfollow(detail.getUser_id(), detail.getIs_follow() == 1 ? 1 : 0), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            page = 1;
                            loadDetails();
                        }
                    }
                });
    }

    @OnClick({R.id.guanzhu_btn, R.id.more_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guanzhu_btn:
                follow();
                break;
            case R.id.more_text:
                page++;
                loadDetails();
                break;
            default:
                break;
        }
    }
}
