/*
 * Runs a paged shop screen: a fixed vertical list of three categories (types 1, 2 and 3), a
 * three-column grid of wares fetched from commonModel.shopItemList, a preview area (logo, name,
 * count) and a pay button. Choosing a category or a filter tab, pulling to refresh, and loading
 * more all adjust the shared state (buyType/leftListId, showType, mSmartPage, mSelectedPosition)
 * and then call getList. Each response is AES-decrypted, wrapped into JSON and parsed as
 * MyMallBean; on page 1 it fills rightListId, imgstr and the dialog texts from the selected ware.
 * The pay button opens EntryImageDialog with those values, and its ok button sends rightListId to
 * commonModel.buyWares.
 */
package com.um.qianqian.activity.mine;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MallQuickAdapter;
import com.um.qianqian.adapter.SelectableTextAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.bean.Wode;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.EntryImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DummyKeystrokeBottomMarginUtils;
import com.um.qianqian.utils.GoRechargeManager;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class RuchangtexiaoActivity extends MyBaseArmActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.wide)
    TextView wide;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Filled through RuchangtexiaoActivity_MembersInjector when setupActivityComponent runs; both
     * getList and pay send their requests through it.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.text_list)
    RecyclerView textList;
    @BindView(R.id.srl_header)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_zs)
    TextView mTvZs;

    String content;
    MallQuickAdapter adpater;
    SelectableTextAdapter adpater1;
    EntryImageDialog imageDialog;

    /**
     * Number of wares requested for each page; the same value is sent on every request.
     */
    private static int pageSize = 10;
    /**
     * Filter passed as the third argument of shopItemList: 0 after tapping tv_all, 1 after tapping
     * tv_no.
     */
    int showType = 0;
    /**
     * Category type last picked in the left list; the filter tabs reload with it, so switching
     * filters keeps the current category.
     */
    int leftListId = 1;
    /**
     * waresId of the ware shown in the preview; this is the id that pay sends to buyWares.
     */
    int rightListId = 1;
    /**
     * Image URL of the preview ware; it feeds the logo, the logo animation and the purchase
     * dialog.
     */
    String imgstr;
    String dialogGiftTitle;
    String dialogGifName;
    private String mDialogTitle;

    @BindView(R.id.ll_top_bg)
    LinearLayout mTopBg;

    /**
     * One-based page index: load more raises it, refresh, category and filter changes reset it to
     * 1, and a failed request lowers it again.
     */
    private int mSmartPage = 1;

    private ObjectAnimator animator;

    private ObjectAnimator dialogAnimator;

    /**
     * Duration in milliseconds of one sweep of the logo and dialog animations.
     */
    private int totalTime = 6000;

    private int animTime =totalTime;

    /**
     * Keeps the start X of the last animation built; it is only written, never read.
     */
    private float from;


    /**
     * Moves the view horizontally from f to t over animTime with ease-in/ease-out and repeats
     * forever. With the default RESTART repeat mode, each cycle jumps back to f.
     */
    private ObjectAnimator createRotateAnimator(View view, float f, float t) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", f, t);
        animator.setDuration(animTime);
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        return animator;
    }

    /**
     * Builds the Dagger component and injects this activity, which sets commonModel before any
     * request is made.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ruhangtex;
    }

    /**
     * Sets up both lists, their click handlers and the empty view, starts the first load with
     * buyType 1 and showType 0, and then attaches the refresh and load-more listeners.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this, pay);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        textList.setLayoutManager(manager);
        adpater1 = new SelectableTextAdapter(getApplicationContext(), new SelectableTextAdapter.OnItemClickListener2() {
            @Override
            public void OnBpItemClickListener(Wode.DataBean data, String msg, boolean isharv) {
                // buyType drives refresh and load-more, while leftListId drives the filter tabs;
                // both must track the tapped category.
                buyType = data.getType();
                leftListId = data.getType();
                // A new category starts its preview on its first ware, not on the index left over
                // from the previous category.
                mSelectedPosition = 0;
                mRefreshLayout.autoRefresh();
                // The page must be 1 before getList so that the response replaces the grid instead
                // of appending to it.
                mSmartPage=1;
                getList(buyType);
            }
        });
        // The types 1, 2 and 3 set here are the values getList later uses to choose the pay button
        // label.
        List<Wode.DataBean> list = new ArrayList<>();
        Wode.DataBean datan = new Wode.DataBean();
        datan.setName("能量兑换");
        datan.setType(1);
        list.add(datan);

        Wode.DataBean dataxx = new Wode.DataBean();
        dataxx.setName("星愿兑换");
        dataxx.setType(2);
        list.add(dataxx);

        Wode.DataBean data = new Wode.DataBean();
        data.setName("贵族特权");
        data.setType(3);
        list.add(data);
        adpater1.setData(list);

        textList.setAdapter(adpater1);

        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);

        this.list.setLayoutManager(manager1);
        adpater = new MallQuickAdapter();
        // Tapping a ware makes it the preview and the purchase target, then moves the highlight to
        // it.
        adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // The cast holds because the adapter is only ever filled with ListDTO lists by
                // setNewData and addData.
                MyMallBean.DataDTO.ListDTO data = (MyMallBean.DataDTO.ListDTO) adapter.getData().get(pos);
                Glide.with(getApplicationContext()).load(data.getWaresImage()).into(logo);
                content = data.getWaresName();
                imgstr = data.getWaresImage();
                dialogGiftTitle = data.getWaresTitle();
                dialogGifName = data.getWaresName();
                name.setText(content);
                rightListId = data.getWaresId();
                // The stored index is reused by the next page-1 load, so a refresh keeps the same
                // ware selected if it still exists.
                mSelectedPosition = pos;
                Log.d("====sgm", "onItemClick: 选择的position--->"+pos);
                // setSelectedPositionValue only changes the bean fields, so notifyDataSetChanged
                // is needed to redraw the highlight.
                setSelectedPositionValue();
                adpater.notifyDataSetChanged();

                setLogoAnimator(data.getWaresImage());
            }
        });
        this.list.setAdapter(adpater);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.tv_empty_view_title);
        emptyTv.setText("这里什么都没有");
        // Shown by the adapter whenever its data list is empty, for example after an empty page-1
        // response.
        adpater.setEmptyView(emptyView);

        // The first request uses buyType 1, matching the first category entry, on page 1.
        getList(buyType);

        initRefreshData();
        initLoadMoreData();
    }

    /**
     * Loads the image into the logo and restarts its sweep, cancelling any running sweep first so
     * only one animator drives the view. For a screen width of 1080 it slides from 1080 to -486.
     */
    private void setLogoAnimator(String logoStr) {


        Glide.with(getApplicationContext()).load(logoStr).into(logo);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        if (animator != null) {
            animator.cancel();
        }
        animator = createRotateAnimator(logo, from = width, -width * 0.45f);
        Log.d("屏幕宽度", "setLogoAnimator:width--- " + width);


        animator.start();

    }

    /**
     * 设置当前选中的位置
     */
    private void setSelectedPositionValue() {
        // Gives the ware at mSelectedPosition the bg_72 frame and every other ware bg6; if the
        // index is past the end, no ware is highlighted.
        BaseQuickAdapter adapter = adpater;
        if (adapter == null || adapter.getData() == null) {
            return;
        }
        List<MyMallBean.DataDTO.ListDTO> datanew = adpater.getData();
        for (int i = 0; i < datanew.size(); i++) {
            if (i == mSelectedPosition) {
                datanew.get(i).setSelectedImageResId(R.drawable.bg_72);
            } else {
                datanew.get(i).setSelectedImageResId(R.drawable.bg6);
            }
        }
    }


    /**
     * The page is raised before the request, and onError in getList undoes this if the request
     * fails.
     */
    private void initLoadMoreData() {
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartPage++;
                getList(buyType);
            }
        });
    }

    private void initRefreshData() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mSmartPage=1;
                getList(buyType);
            }
        });
    }

    private int buyType = 1;
    /**
     * Index into the grid's current data; it is clamped to 0 in getList when a new page 1 is
     * shorter.
     */
    private int mSelectedPosition = 0;

    /**
     * Requests one page of wares for the given category using the current showType, mSmartPage and
     * pageSize. Page 1 replaces the grid and resets the preview; later pages are appended. Every
     * path ends by stopping both refresh indicators.
     */
    private void getList(int type) {
        RxUtils.loading(commonModel.shopItemList(5, type, showType, mSmartPage, pageSize), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls the page back so the next load more asks for the same page again.
                        // Example: a request for page 3 fails, mSmartPage drops to 2, and the next
                        // load more requests 3 again.
                        if (mSmartPage > 1) {
                            mSmartPage--;
                        }
                        // Both finish calls are made because the code cannot tell whether a
                        // refresh or a load more started this request.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {

                        // Without a payload, the grid and the preview are left as they were.
                        if (baseBean.getData() == null) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            return;
                        }

                        // The decrypted payload is the data part only, so it is wrapped with a
                        // code of 1 to give it the shape MyMallBean parses.
                        MyMallBean wodeBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", MyMallBean.class);
                        if (wodeBean.getCode() == 1) {

                            if (wodeBean.getData().getList() != null && wodeBean.getData().getList().size() > 0) {
                                if (mSmartPage == 1) {
                                    // Example: ware 5 was selected, but the new page 1 holds only
                                    // 3 wares, so the preview falls back to ware 0.
                                    if (mSelectedPosition >= wodeBean.getData().getList().size()) {
                                        mSelectedPosition = 0;
                                    }
                                    // Only page 1 changes the preview; appending later pages
                                    // leaves the current selection and purchase target as they
                                    // are.
                                    rightListId = wodeBean.getData().getList().get(mSelectedPosition).getWaresId();
                                    name.setText(wodeBean.getData().getList().get(mSelectedPosition).getWaresName());
                                    content = wodeBean.getData().getList().get(mSelectedPosition).getWaresContent();
                                    imgstr = wodeBean.getData().getList().get(mSelectedPosition).getWaresImage();
                                    dialogGiftTitle = wodeBean.getData().getList().get(mSelectedPosition).getWaresTitle();
                                    dialogGifName = wodeBean.getData().getList().get(mSelectedPosition).getWaresName();
                                }
                                // The count comes from the server total, not from the number of
                                // wares loaded so far.
                                num.setText("可获取数：" + wodeBean.getData().getTotalCount());

                                Log.d("touXiangKuang", "onNext:page--- " + mSmartPage);
                                if (mSmartPage == 1) {
                                    adpater.setNewData(wodeBean.getData().getList());
                                } else {
                                    adpater.addData(wodeBean.getData().getList());
                                }
                                // Runs after setNewData/addData so that newly appended wares also
                                // get the bg6 frame.
                                setSelectedPositionValue();

                                Glide.with(RuchangtexiaoActivity.this).load(imgstr).into(logo);

                                // Restores the enabled look in case an earlier empty page 1
                                // disabled the button.
                                pay.setBackgroundResource(R.drawable.jb_btn);
                                pay.setEnabled(true);


                                // The logo uses the selected ware; the top background always uses
                                // the first ware of the page just loaded.
                                setLogoAnimator(imgstr);
                                setTopBg(wodeBean.getData().getList().get(0).getWaresBackground());

                                // The same text is used for the button and the dialog title: type
                                // 1, type 2, or anything else, which covers category 3.
                                if (type == 1) {
                                    pay.setText("能量购买");
                                    mDialogTitle = "能量购买";
                                } else if (type == 2) {
                                    pay.setText("星愿购买");
                                    mDialogTitle = "星愿购买";
                                } else {
                                    pay.setText("使用");
                                    mDialogTitle = "使用";
                                }
                                mTvZs.setVisibility(View.VISIBLE);

                            } else {
                                // An empty page 1 clears the preview, disables pay and empties the
                                // grid. An empty later page leaves the loaded wares in place.
                                if (mSmartPage == 1) {
                                    pay.setBackgroundResource(R.drawable.bg66);
                                    pay.setText("暂不可获取");
                                    pay.setEnabled(false);
                                    num.setText("可获取数：0");
                                    name.setText("");
                                    logo.setImageResource(0);
                                    mTvZs.setVisibility(View.GONE);
                                    adpater.setNewData(new ArrayList<>());
                                }
                                // This runs for empty pages at any index, so reaching the end of
                                // the list also stops the logo sweep and resets the top
                                // background.
                                if (animator != null){
                                    animator.cancel();
                                    logo.setImageResource(0);
                                    mTopBg.setBackgroundResource(R.mipmap.gexbg);
                                }

                            }

                        }
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color).init();
        ButterKnife.bind(this);
    }

    /**
     * Both animators repeat forever, so they are cancelled here to stop them from driving views
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (animator != null) {
            animator.cancel();
        }
        if (dialogAnimator != null) {
            dialogAnimator.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.wide, R.id.tv_all, R.id.tv_no, R.id.pay, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
            case R.id.tv_all:
                // bg7 marks the active filter tab and bg8 the inactive one; tv_no below swaps
                // them.
                tvAll.setBackgroundResource(R.drawable.bg7);
                tvNo.setBackgroundResource(R.drawable.bg8);
                // Only the filter and page change here; the category and mSelectedPosition are
                // kept.
                showType = 0;
                mSmartPage =1;
                getList(leftListId);
                break;
            case R.id.tv_no:
                tvNo.setBackgroundResource(R.drawable.bg7);
                tvAll.setBackgroundResource(R.drawable.bg8);
                showType = 1;
                mSmartPage =1;
                getList(leftListId);
                break;
            case R.id.pay:
                // Closes any earlier dialog so that only one purchase dialog is shown at a time.
                if (imageDialog != null) {
                    imageDialog.dismiss();
                }
                imageDialog = new EntryImageDialog(this, dialogGifName,dialogGiftTitle, mDialogTitle, imgstr, com.um.qianqian.R.style.Theme_Dialog_Scale, new EntryImageDialog.ClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.cancel:
                                // dialogAnimator is set right after show() below, so it already
                                // exists when a button can be tapped.
                                dialogAnimator.cancel();
                                imageDialog.dismiss();
                                break;

                            case R.id.ok:
                                // Buys the preview ware (rightListId), passing 1 as the count
                                // argument, before the dialog is closed.
                                pay(1);
                                dialogAnimator.cancel();
                                imageDialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                });
                // Because the dialog cannot be cancelled, only the cancel and ok buttons close it,
                // and both of them stop its animation.
                imageDialog.setCancelable(false);
                imageDialog.show();
                ImageView imageView = imageDialog.getImageView();
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int width = dm.widthPixels;
                // The dialog image starts closer in than the logo: at a width of 1080 it slides
                // from 864 to -486.
                ObjectAnimator animator = createRotateAnimator(imageView, from = width * 0.8f, -width * 0.45f);
                dialogAnimator = animator;
                Log.d("屏幕宽度", "setLogoAnimator:width--- " + width);


                animator.start();
                break;
        }

    }

    /**
     * Sends a purchase for rightListId and shows the server message. Failures are handed to the
     * recharge flow and, for code 2001, to the identity-check dialog.
     */
    private void pay(int num) {
        RxUtils.loading(commonModel.buyWares(rightListId, num), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        toast(t.getMessage());
                        // 充值处理逻辑

                        if(!TextUtils.isEmpty(t.getMessage())){
                            // Any failure with a non-empty message is passed on, and
                            // GoRechargeManager decides from that message what to do.
                            GoRechargeManager.getInstance(RuchangtexiaoActivity.this)
                                    .goToRechargeActivity(t.getMessage(), commonModel, RuchangtexiaoActivity.this);
                        }

                        // Only API errors carry a code; any other Throwable skips the identity
                        // check.
                        ApiIOException exCeption = t instanceof ApiIOException ? (ApiIOException) t : null;

                        if ( exCeption!= null && exCeption.code.equals("2001")){
                            needShowIdAuthDialog(false);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        toast(baseBean.getMessage());
                    }
                });
    }
    /**
     * An empty URL leaves the current background in place. Otherwise the image is loaded as a
     * bitmap and set as the background of the top layout once it is ready.
     */
    private void setTopBg(String topBg) {
        if (!TextUtils.isEmpty(topBg)) {
            // 使用Glide加载图片并将其转换为BitmapDrawable
            Glide.with(this)
                    .asBitmap()
                    .load(topBg)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(resource);
                            mTopBg.setBackground(drawable);
                        }
                    });
        }
    }
}
