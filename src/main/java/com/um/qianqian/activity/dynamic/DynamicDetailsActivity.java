package com.um.qianqian.activity.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.AllCommentAdapter;
import com.um.qianqian.adapter.CommentAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.DynamicDetailsBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.MyListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import org.greenrobot.eventbus.EventBus;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 动态详情：extras "id"（动态 id）、"city"、"headFrame"（可选）。
 * 显示动态、热门/全部评论，可关注作者、点赞、发表评论。
 */
public class DynamicDetailsActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    @BindView(R.id.dy_head_image)
    ImageView dyHeadImage;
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
    EditText dyContentTv;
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
    RoundedImageView dyOneimageIv;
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
    @BindView(R.id.no_date)
    TextView noDate;
    @BindView(R.id.hot_comment)
    MyListView hotComment;
    @BindView(R.id.sort_button)
    CheckBox sortButton;
    @BindView(R.id.all_comment)
    MyListView allComment;
    @BindView(R.id.smart_two)
    SmartRefreshLayout smart;
    @BindView(R.id.remen)
    TextView remen;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.shoucang_room)
    ImageView shoucangRoom;
    @BindView(R.id.rel)
    RecyclerView recyclerView;
    @BindView(R.id.shijian)
    TextView shijian;
    @BindView(R.id.all_num)
    TextView allNum;
    @BindView(R.id.data_box)
    RelativeLayout dataBox;
    @BindView(R.id.no_data_box)
    LinearLayout noDataBox;
    @BindView(R.id.player)
    VideoView videoView;
    @BindView(R.id.pre_view)
    ImageView preView;
    @BindView(R.id.pre_view_button)
    ImageView preViewButton;
    @BindView(R.id.rc_ext_loading)
    ProgressBar progressBar;
    @BindView(R.id.tvDizhi)
    TextView tvDizhi;
    @BindView(R.id.llDizhi)
    LinearLayout llDizhi;
    @BindView(R.id.btn_ok)
    TextView btn_ok;
    @BindView(R.id.editMessage)
    EditText editMessage;
    @BindView(R.id.img_heading)
    ImageView img_heading;
    @BindView(R.id.player_box)
    CardView playerBox;
    @BindView(R.id.bg_dy_head_image)
    SVGAImageView headFrame;

    private String dynamicId;
    private int page = 1;
    private DynamicDetailsBean.DataBean detail;
    private AllCommentAdapter allCommentAdapter;
    private CommentAdapter hotCommentAdapter;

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
        return R.layout.activity_dynamic_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("动态详情", true);
        // the lists put the id as the number their beans hold
        dynamicId = String.valueOf(getIntent().getExtras().get("id"));
        String city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city)) {
            llDizhi.setVisibility(View.GONE);
        } else {
            tvDizhi.setText(city);
        }
        playerBox.setVisibility(View.GONE);
        dyVoice.setVisibility(View.GONE);
        allCommentAdapter = new AllCommentAdapter(this);
        hotCommentAdapter = new CommentAdapter(this);
        allComment.setAdapter(allCommentAdapter);
        hotComment.setAdapter(hotCommentAdapter);
        dianzan.setOnClickListener(v -> praise());
        smart.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadDetails();
        });
        smart.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadDetails();
        });
        loadDetails();
    }

    /**
     * 第 1 页带出动态本身和热门评论，之后各页追加全部评论。
     */
    private void loadDetails() {
        RxUtils.loading(commonModel.dynamic_details(page + "", dynamicId, 1), this)
                .subscribe(new ErrorHandleSubscriber<DynamicDetailsBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            page--;
                        }
                        smart.finishRefresh();
                        smart.finishLoadMore();
                    }

                    @Override
                    public void onNext(DynamicDetailsBean bean) {
                        smart.finishRefresh();
                        smart.finishLoadMore();
                        DynamicDetailsBean.DataBean data = bean.getData();
                        if (data == null) {
                            return;
                        }
                        if (page == 1) {
                            detail = data;
                            showDetail();
                            hotCommentAdapter.getItems().clear();
                            allCommentAdapter.getItems().clear();
                            if (data.getHot() != null) {
                                hotCommentAdapter.getItems().addAll(data.getHot());
                            }
                        }
                        if (data.getComments() != null) {
                            allCommentAdapter.getItems().addAll(data.getComments());
                        }
                        hotCommentAdapter.notifyDataSetChanged();
                        allCommentAdapter.notifyDataSetChanged();
                        boolean empty = allCommentAdapter.getItems().isEmpty() && hotCommentAdapter.getItems().isEmpty();
                        noDataBox.setVisibility(empty ? View.VISIBLE : View.GONE);
                        dataBox.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }
                });
    }

    private void showDetail() {
        dyNameText.setText(detail.getNickname());
        dyContentTv.setText(detail.getContent());
        dyTimeText.setText(detail.getCreated_at());
        dyFabulous.setText(detail.getPraise() + "");
        dyComment.setText(detail.getComment() + "");
        allNum.setText(detail.getComment() + "");
        EventBus.getDefault().post(new FirstEvent(dynamicId + "," + detail.getComment(), "pinglunchenggong"));
        dianzanImage.setSelected(detail.getIs_praise() == 1);
        guanzhuBtn.setText(detail.getIs_follow() == 1 ? "已关注" : "关注");
        guanzhuBtn.setVisibility(detail.getUser_id() == LoginSession.getLoginData().getUserId() ? View.GONE : View.VISIBLE);
        loadImage(dyHeadImage, detail.getHeadimgurl(), R.mipmap.no_tou);
    }

    private void praise() {
        if (detail == null) {
            return;
        }
        String hand = detail.getIs_praise() == 1 ? "del" : "add";
        RxUtils.loading(commonModel.dynamic_praise(LoginSession.getLoginData().getUserId() + "", dynamicId, "1", hand), this)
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

    private void sendComment() {
        String content = editMessage.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入评论内容");
            return;
        }
        RxUtils.loading(commonModel.setCommentById(dynamicId, "0", content), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean bean) {
                        editMessage.setText("");
                        hideKeyboard(editMessage);
                        page = 1;
                        loadDetails();
                    }
                });
    }

    @OnClick({R.id.guanzhu_btn, R.id.dy_share, R.id.remen, R.id.all, R.id.imgSearch, R.id.shoucang_room,
            R.id.shijian, R.id.pre_view, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guanzhu_btn:
                follow();
                break;
            case R.id.remen:
                hotComment.setVisibility(View.VISIBLE);
                allComment.setVisibility(View.GONE);
                break;
            case R.id.all:
                hotComment.setVisibility(View.GONE);
                allComment.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_ok:
                sendComment();
                break;
            default:
                break;
        }
    }
}
