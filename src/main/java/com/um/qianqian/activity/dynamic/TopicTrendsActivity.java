/*
 * Topic detail screen. initData reads the topic bean and a tags string from the launching intent
 * and fills a header with title, counts, a rounded image and a blurred copy of that image as
 * background. It then builds two TopicFragment tabs that share the tags and topic id. The id comes
 * from the bean, so initTopicData has to run before setTab. Clicks open the all-topics list, close
 * the screen, or open FaBuActivity preset with this topic. Share results are passed on to
 * UMShareAPI.
 */
package com.um.qianqian.activity.dynamic;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.activity.FaBuActivity;
import com.um.qianqian.adapter.MyPager1Adapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseWidgetActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.TopicDynamicBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.TopicFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 话题动态
 */
public class TopicTrendsActivity extends MyBaseArmActivity {


    @BindView(R.id.top_parent)
    SlidingTabLayout tabLayout;
    @BindView(R.id.top_toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_topic_head)
    RoundedImageView mIvTopic;
    @BindView(R.id.tv_topic_subject)
    TextView mTvTopicTitle;
    @BindView(R.id.tv_dynamic_num)
    TextView mTvDynamicNum;
    @BindView(R.id.tv_top_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.topic_list_vp)
    ViewPager mVpFragment;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bg)
    ImageView bg;

    private String tags, tagsName;
    /**
     * Uses the system Resources, so the drawable takes its density from the system display metrics
     * and not from this app's resources.
     */
    public static Drawable bitmapToDrawable(Bitmap bmp) {
        return new BitmapDrawable(Resources.getSystem(), bmp);
    }

    /**
     * The bean arrives as the serializable extra "squaresTopicDetails". If it is absent, the
     * header views and images are left untouched and topicData stays null, which setTab and
     * onClick both handle.
     */
    private void initTopicData(Intent intent) {

        topicData = (ToppicBean.DataBean) intent.getSerializableExtra("squaresTopicDetails");
        if (topicData != null) {
            // A title of "Travel" shows as "#Travel".
            mTvTopicTitle.setText("#"+topicData.getTitle());
            mTvDynamicNum.setText(topicData.getNum() + "动态");
            mTvLikeNum.setText(topicData.getLikeNum() + "点赞");
            Log.d("话题详情", "initTopicData: likeNum--->"+topicData.getLikeNum()+";likeNum--->"+intent.getStringExtra("likeNum"));
            // The app image loader draws the topic image in the rounded head view, showing no_tu
            // while loading and on failure.
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this,
                    ImageConfigImpl.builder()
                            .url(topicData.getTopic_img())
                            .placeholder(R.mipmap.no_tu)
                            .imageView(mIvTopic)
                            .errorPic(R.mipmap.no_tu)
                            .build());
            // The same URL is loaded again with Glide into bg, blurred with radius 14 and sampling
            // 3, cross-faded in. The transformed result is what gets cached on disk.
            Glide.with(getApplicationContext()).load(topicData.getTopic_img()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3))).transition(DrawableTransitionOptions.withCrossFade()).into(bg);
        }

    }

    @Inject
    CommonModel commonModel;
    private int page = 1;



    /**
     * topicId is parsed with Integer.parseInt before the request, so a null or non-numeric id
     * throws before anything is sent.
     */
    private void setHeadBackground(int type, String topicId) {
        RxUtils.loading(commonModel.topic_dynamic(Integer.parseInt(topicId), 1, "", type), this)
                .subscribe(new ErrorHandleSubscriber<TopicDynamicBean>(mErrorHandler) {
                    @Override
                    public void onNext(TopicDynamicBean topicDynamicBean) {
                        if (topicDynamicBean.getCode() == 1 && topicDynamicBean.getData() != null) {
                            topicDynamicBean.getData().getImg();
                        }
                    }
                });
    }


    private void initRefreshLayout() {

    }

    private LoginData user;
    private List<BaseWidgetActivity> fragmentList;
    private List<String> tabList;
    private ToppicBean.DataBean topicData;
    private MyPager1Adapter myPagerAdapter;

    /**
     * Tab titles and fragments are added in the same order, so index 0 pairs the first title with
     * type 1 and index 1 pairs the second with type 2.
     */
    private void setTab() {
        //初始化话题动态
        tabList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        tabList.add("推荐");
        tabList.add("最新");
        // Without a topic bean the fragments receive the id string "0". A bean with id 37 gives
        // "37".
        int topicId = 0;
        if (topicData != null) {
            topicId = topicData.getId();
        }
        TopicFragment fragment1 = TopicFragment.newInstance(1, tags, topicId + "");
        TopicFragment fragment2 = TopicFragment.newInstance(2, tags, topicId + "");
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        myPagerAdapter = new MyPager1Adapter(getSupportFragmentManager(), fragmentList, tabList);
        mVpFragment.setAdapter(myPagerAdapter);
        tabLayout.setViewPager(mVpFragment);
        tabLayout.setTextBold(2);
        tabLayout.setIndicatorWidth(20);
        tabLayout.setSnapOnTabClick(true); //点击不滑动
        // The offscreen limit equals the page count (2), so both fragments stay alive while the
        // user switches tabs.
        mVpFragment.setOffscreenPageLimit(fragmentList.size());

    }

    /**
     * tags is read before setTab because both fragments are created with it. initTopicData must
     * also run first so topicData supplies the topic id.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        tags = intent.getStringExtra("tags");
        initTopicData(intent);
        user = LoginSession.getLoginData();
        setTab();
        initListener();

    }


    private void initListener() {

    }

    @Override
    protected  void  onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult(requestCode, resultCode , data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode , data);
    }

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
        return R.layout.activity_topic_trends;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * One handler serves three views and switches on the clicked view's id.
     */
    @OnClick({R.id.top_all_topic, R.id.back, R.id.topic_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_all_topic: //全部话题
                IntentUtils.toTopicListActivity(this);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.topic_image:
                BuryingPointUtils.buryingPoint("C010");
                // When needShowIdAuthDialog(false) returns true, the method returns and the
                // publish screen is not opened.
                if (needShowIdAuthDialog(false)) {
                    return;
                }
                Intent intent = new Intent( getApplicationContext(), FaBuActivity.class);
                // The topic is sent as "#title#", so "Travel" becomes "#Travel#", with the id as a
                // string. Without a bean, "##" and an empty id are sent instead.
                if (topicData != null) {
                    intent.putExtra("name", "#" + topicData.getTitle() + "#");
                    intent.putExtra("id", topicData.getId() + "");
                } else {
                    intent.putExtra("name", "##");//添加一个默认话题
                    intent.putExtra("id", "");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * ButterKnife.bind runs after super.onCreate. Its required lookups throw if the bound views
     * are not yet in the window.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
