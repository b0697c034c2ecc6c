/*
 * Builds a shop screen with three parts: a banner carousel, a fixed grid of nine categories, and
 * sections of limited wares that the server supplies, each shown as a three-column grid. initData
 * starts all three. The banner request and the ware-list request run independently through
 * commonModel, so their results can arrive in either order. Tapping a category opens a matching
 * activity. Tapping a ware opens a purchase dialog, and its confirm button calls payQualified,
 * which reports success, routes error messages to GoRechargeManager and handles one identity error
 * code.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.DressCenterAdapter;
import com.um.qianqian.adapter.QualifiedWaresAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.DressCenterBean;
import com.um.qianqian.bean.XdzbBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.SvgImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.GoRechargeManager;
import com.um.qianqian.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class GeXingShangChengActivity extends MyBaseArmActivity {

    @BindView(R.id.img_back)
    ImageView         imgBack;
    @BindView(R.id.wide)
    TextView          wide;
    @BindView(R.id.banner)
    Banner            banner;
    @BindView(R.id.rcv_dress_type)
    RecyclerView      mRcvDressType;
    @BindView(R.id.ll_qualified_container)
    LinearLayout      mQualifiedContainer;

    /**
     * Supplied by setupActivityComponent. Every network call on this screen goes through it: the
     * banner, the ware list and purchases.
     */
    @Inject
    CommonModel commonModel;
    /**
     * Holds at most one purchase dialog at a time. createPayDialog replaces it, and the dialog's
     * own click listener dismisses it through this field.
     */
    private SvgImageDialog            mSvgDialog;
    /**
     * Filled only by initGridTypeData and handed to mDressCenterAdapter as its data list. Each
     * call to initGridType appends another nine entries.
     */
    private List<DressCenterBean> mDressTypeList = new ArrayList<>();
    DressCenterAdapter  mDressCenterAdapter;

    /**
     * Inflates one section per group and appends it to mQualifiedContainer. A null data object, a
     * null list or an empty list adds nothing. The container is never cleared here, so each
     * successful response adds to any earlier sections.
     */
    private void addQualifiedList(XdzbBean xdzbBean) {
        if (xdzbBean.getData() != null && xdzbBean.getData()
                                                  .getQualifiedWaresVoList() != null
                && xdzbBean.getData().getQualifiedWaresVoList().size() > 0) {
            int                                              size = xdzbBean.getData().getQualifiedWaresVoList().size();
            for (int i = 0; i < size; i++) {
                // Because no parent is given, the root's XML layout attributes are dropped. The
                // container's default layout params apply when initChildView adds the section.
                LinearLayout         linearLayout          = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_qualified_wares, null);
                XdzbBean.DataBean.QualifiedWaresVoListBean qualifiedWaresVoListBean = xdzbBean.getData()
                                                                                              .getQualifiedWaresVoList()
                                                                                              .get(i);
                initChildView(linearLayout, qualifiedWaresVoListBean);
            }
        }
    }

    /**
     * Shows a confirm/cancel dialog for one ware, with the button label chosen by currency type.
     * Example: currencyType 2 gives the second label, while 1, 0 or any other value gives the
     * first. Confirming is the only path on this screen that calls payQualified, always with
     * series type 1 and the ware's id.
     */
    private void createPayDialog(XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean qualifiedWaresListBean) {
        // A dialog that is still showing is closed before the field is overwritten, so it is not
        // left on screen with no reference to it.
        if (mSvgDialog != null && mSvgDialog.isShowing()) {
            mSvgDialog.dismiss();
        }
        String           s                = "";


        // The currency type only picks the label text. It is not passed on to the purchase
        // request.
        int currencyType = qualifiedWaresListBean.getCurrencyType();
        switch (currencyType) {
            case 1:
                s="星愿购买";
                break;
            case 2:
                s="能量购买";
                break;
                default:
                    s="星愿购买";
        }
        mSvgDialog = new SvgImageDialog(GeXingShangChengActivity.this,

                qualifiedWaresListBean.getWaresName(),
                qualifiedWaresListBean.getWaresTitle(), s,
                qualifiedWaresListBean.getWaresIcon(),
                R.style.AboutBirthdayTheme, new SvgImageDialog.ClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ok:
                        // The purchase request is only started here. Its outcome arrives later in
                        // payQualified's subscriber, after the dialog is already gone.
                        payQualified(1, qualifiedWaresListBean.getWaresId());
                        mSvgDialog.dismiss();
                        break;
                    case R.id.cancel:
                        mSvgDialog.dismiss();
                        break;
                }
            }
        });
        // The back key cannot cancel the dialog, so it closes only through the ok or cancel button
        // handled above.
        mSvgDialog.setCancelable(false);
        mSvgDialog.show();
    }

    /**
     * Requests the limited-ware groups behind the RxUtils loading wrapper. Only a response with
     * code 1 builds sections. Any other code is logged and otherwise ignored, and errors go only
     * to the shared mErrorHandler.
     */
    private void getList() {
        Observable<XdzbBean> observable = commonModel.wares_limit_list();
        RxUtils.loading(observable, this)
               .subscribe(new ErrorHandleSubscriber<XdzbBean>(mErrorHandler) {


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(XdzbBean xdzbBean) {
                        Log.d("个性商城", "onNext: " + new Gson().toJson(xdzbBean));
                        if (xdzbBean.getCode() == 1) {

                            addQualifiedList(xdzbBean);
                        }
                    }
                });
    }

    /**
     * Opens the screen for a category's typeId. Values 1 to 8 each start one activity, 9 only
     * writes a log line, and a null bean or any other id does nothing. Example: tapping the fourth
     * grid cell, which initGridTypeData gives typeId 4, starts MaiweiYinlActivity.
     */
    private void goToType(DressCenterBean dressCenterBean) {
        if (dressCenterBean == null) {
            return;
        }
        switch (dressCenterBean.getTypeId()) {
            case 1:

                ArmsUtils.startActivity(DaojuKaActivity.class);

                break;
            case 2:

                ArmsUtils.startActivity(TouxiangActivity.class);
                break;
            case 3:

                ArmsUtils.startActivity(MaiweikuangActivity.class);
                break;
            case 4:

                ArmsUtils.startActivity(MaiweiYinlActivity.class);
                break;
            case 5:

                ArmsUtils.startActivity(RuchangtexiaoActivity.class);
                break;
            case 6:

                ArmsUtils.startActivity(QiPaoActivity.class);
                break;
            case 7:

                ArmsUtils.startActivity(NiChengGuaJianActivity.class);
                break;
            case 8:

                ArmsUtils.startActivity(LiaoTianshikapActivity.class);
                break;
            case 9://3d装扮
                Log.d("个性商城", "goToType: 3D装扮");
                break;
        }
    }

    /**
     * Sets the section header, builds its ware grid and appends the section. Sections therefore
     * appear in the same order as the server's group list.
     */
    private void initChildView(LinearLayout linearLayout,
                               XdzbBean.DataBean.QualifiedWaresVoListBean qualifiedWaresVoListBean) {
        TextView     textView     = linearLayout.findViewById(R.id.tv_qualified_title);
        int          waresType    = qualifiedWaresVoListBean.getWaresType();
        setQualifiedTitleByType(textView, waresType);
        RecyclerView recyclerView = linearLayout.findViewById(R.id.rv_qualified_list);
        initRv(recyclerView, qualifiedWaresVoListBean);
        mQualifiedContainer.addView(linearLayout);
    }

    /**
     * The order matters. The list is filled before the adapter is made, so the grid starts with
     * all nine items. initTypeListener runs last because it dereferences mDressCenterAdapter.
     */
    private void initGridType() {

        initGridTypeData();
        // With five columns, the nine categories fill two rows of 5 and 4.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRcvDressType.setLayoutManager(layoutManager);
        mDressCenterAdapter = new DressCenterAdapter(mDressTypeList);
        mRcvDressType.setAdapter(mDressCenterAdapter);
        initTypeListener();
    }

    /**
     * Each typeId here must match a case in goToType, and list order is grid order. Changing an id
     * changes which screen its cell opens.
     */
    private void initGridTypeData() {
        DressCenterBean dao = new DressCenterBean(1,
                R.mipmap.gex1, "聊天室", "道具卡", true);
        mDressTypeList.add(dao);
        DressCenterBean touxiang = new DressCenterBean(2,
                R.mipmap.gex2, "聊天室", "头像框", true);
        mDressTypeList.add(touxiang);
        DressCenterBean maiweiKung = new DressCenterBean(3,
                R.mipmap.gex3, "聊天室", "麦位框", true);
        mDressTypeList.add(maiweiKung);
        DressCenterBean maiweiYin = new DressCenterBean(4,
                R.mipmap.gex4, "聊天室", "麦位音浪", true);
        mDressTypeList.add(maiweiYin);
        DressCenterBean rutePxiao = new DressCenterBean(5,
                R.mipmap.gex5, "聊天室", "入场特效", true);
        mDressTypeList.add(rutePxiao);
        DressCenterBean qipao = new DressCenterBean(6,
                R.mipmap.gex6, "聊天室", "聊天室气泡", true);
        mDressTypeList.add(qipao);
        DressCenterBean guaJian = new DressCenterBean(7,
                R.mipmap.gex7, "聊天室", "昵称挂件", true);
        mDressTypeList.add(guaJian);
        DressCenterBean liaotianKa = new DressCenterBean(8,
                R.mipmap.gex8, "聊天室", "聊天室卡片", true);
        mDressTypeList.add(liaotianKa);
        DressCenterBean td = new DressCenterBean(9,
                R.mipmap.icon_3d, "聊天室", "3D装扮", true);
        mDressTypeList.add(td);
    }

    private void initRv(RecyclerView rv,
                        XdzbBean.DataBean.QualifiedWaresVoListBean qualifiedWaresVoListBean) {
        // Each group gets its own adapter and a three-column grid. Example: a group of 7 wares
        // shows rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(layoutManager);
        BaseQuickAdapter qualifiedWaresAdapter = new QualifiedWaresAdapter();
        List<XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean> qualifiedWaresList = qualifiedWaresVoListBean.getQualifiedWaresVoList();
        qualifiedWaresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter,
                                    @NonNull View view, int position) {

                // The item is read from the adapter's current data, so the click always matches
                // whatever list setNewData installed.
                XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean item = (XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean) adapter.getData().get(position);
                createPayDialog(item);
            }
        });
        rv.setAdapter(qualifiedWaresAdapter);
        qualifiedWaresAdapter.setNewData(qualifiedWaresList);
    }

    /**
     * Needs mDressCenterAdapter to exist already. Each click casts the tapped item to
     * DressCenterBean and passes it to goToType.
     */
    private void initTypeListener() {
        mDressCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                DressCenterBean dressCenterBean = (DressCenterBean) adapter.getData().get(position);
                goToType(dressCenterBean);
            }
        });
    }

    /**
     * Note the argument order: buyWares takes the wares id first and the series type second. A
     * response code of 1 shows a success toast, and other codes are silent. On error, the message
     * is shown as a toast and, if not empty, handed to GoRechargeManager. An ApiIOException with
     * code "2001" also triggers needShowIdAuthDialog(false).
     */
    private void payQualified(int waysSeriesType, int waysWaresId) {
        Observable<BaseBean> observable = commonModel.buyWares(waysWaresId, waysSeriesType);
        RxUtils.loading(observable, this)
               .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        toast(t.getMessage());
                        if (!TextUtils.isEmpty(t.getMessage())) {
                            GoRechargeManager.getInstance(GeXingShangChengActivity.this)
                                             .goToRechargeActivity(t.getMessage(), commonModel, GeXingShangChengActivity.this);
                        }
                        // Only ApiIOException carries a server code. Any other throwable skips the
                        // code check.
                        ApiIOException apiException = t instanceof ApiIOException ? (ApiIOException) t : null;
                        if (apiException != null) {
                            if (apiException.code.equals("2001")) {//未认证

                                needShowIdAuthDialog(false);
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            toast("购买成功");
                        }
                    }
                });
    }

    /**
     * waresType values 2 to 8 each set a fixed header. 1 or any other value leaves the layout's
     * own text in place.
     */
    private void setQualifiedTitleByType(TextView title, int wayType) {
        switch (wayType) {
            case 2:
                title.setText("限定头像框");
                break;
            case 3:
                title.setText("限定麦位框");
                break;
            case 4:
                title.setText("限定麦位音浪");

                break;
            case 5:
                title.setText("限定入场特效");

                break;
            case 6:
                title.setText("限定聊天室气泡");

                break;
            case 7:
                title.setText("限定昵称挂件");
                break;
            case 8:
                title.setText("限定聊天室卡片");
                break;
        }
    }

    /**
     * After resetting the immersion bar, this starts the banner request, builds the category grid
     * and starts the ware-list request. The grid is local, so it appears before either response
     * arrives.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                    .reset()
                    .init();
        loadBanner();
        initGridType();
        getList();
    }

    /**
     * Requests carousel entries with the argument "3" and collects each entry's img URL in order.
     * A non-empty list makes the banner visible and auto-looping. A null data list or an empty one
     * hides the banner.
     */
    public void loadBanner() {
        Observable<BannerBean> observable = commonModel.origami_carousel("3");
        RxUtils.loading(observable, this)
               .subscribe(new ErrorHandleSubscriber<BannerBean>(mErrorHandler) {


                    @Override
                    public void onNext(BannerBean bannerBean) {

                        Log.d("个性商城轮播图", new Gson().toJson(bannerBean));
                        List<String> uriList = new ArrayList<>();


                        if (bannerBean.getData() != null) {
                            for (BannerBean.DataBean data : bannerBean.getData()) {
                                uriList.add(data.getImg());

                            }
                        }

                        if (uriList.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            banner.setAdapter(new BannerImageAdapter<String>(uriList) {
                                @Override
                                public void onBindView(BannerImageHolder holder, String data,
                                                       int position, int size) {

                                    // Glide.with(holder.itemView) ties each image load to that
                                    // view, so loads stop when the view goes away.
                                    Glide.with(holder.itemView)
                                         .load(data)
                                         .centerCrop()
                                         .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))//设置圆角,30 为圆角半径
                                         .into(holder.imageView);
                                }
                            })
                                 .setIndicator(new CircleIndicator(getApplicationContext()))
                                 .setIndicatorGravity(1)
                                 .isAutoLoop(true)
                                 .setOnBannerListener((data1, position) ->
                                         openBannerUrl(bannerBean, data1, position)).start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    // Opens a web view only when the tapped entry has a non-empty url. data1 is
                    // not used, and the URL is always re-read from bannerBean.
                    private void openBannerUrl(BannerBean bannerBean, Object data1, int position) {
                        if (bannerBean != null && bannerBean.getData() != null && !TextUtils.isEmpty(
                                bannerBean.getData()
                                          .get(position).url)) {
                            IntentUtils.toUserWebView(GeXingShangChengActivity.this, "示例应用", bannerBean.getData()
                                                                                                           .get(position).url);
                        }
                    }
                });
    }

    /**
     * The back view finishes this screen, and the wide view opens WodezuangbanActivity.
     */
    @OnClick({R.id.img_back, R.id.wide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.wide:
                ArmsUtils.startActivity(WodezuangbanActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reduces the full class name to its simple name, for example ending in
        // ".GeXingShangChengActivity" gives "GeXingShangChengActivity". That name is used as the
        // ImmersionBar tag.
        mClassName = this.getClass()
                         .getName();
        mClassName = mClassName.substring(mClassName.lastIndexOf(".") + 1);
        ImmersionBar.with(this).transparentBar()
                    .statusBarColor(R.color.translant).statusBarDarkFont(true)
                    .autoStatusBarDarkModeEnable(true, 0.8f)
                    .navigationBarColor(R.color.black_font_color)
                    .addTag(mClassName)
                    .init();

        // The annotated view fields stay null until this binding runs, after super.onCreate.
        ButterKnife.bind(this);


    }

    /**
     * Builds the component and injects this activity, which fills commonModel. Without it, every
     * network call here would hit a null model.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        //如找不到该类,请编译一下项目
        DaggerCommonComponent.builder()
                             .appComponent(appComponent)
                             .commonModule(new CommonModule())
                             .build()
                             .inject(this);
    }

    /**
     * Supplies the layout whose views the ButterKnife bindings look up.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gexing;
    }


}
