/*
 * Screen listing the user's owned decorations by category. It loads the categories into a vertical
 * list, then loads the items of the chosen category into a three-column grid, and previews the
 * selected item with its name, slogan, validity and a use or cancel-use button. Category clicks,
 * item clicks and every use, cancel or buy request reload through getList, and all of them share
 * mWaresTypeId, mSelectedPosition, userWaresId and useOrCancel. Clicking an item whose status is
 * not 1 opens a dialog that can buy it again. setupActivityComponent must inject commonModel
 * before any request runs.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.adapter.DressTypeAdapter;
import com.um.qianqian.adapter.DressUpItemAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.DressTypeBean;
import com.um.qianqian.bean.MyDressUpBean;
import com.um.qianqian.bean.UseWaresEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.SvgImageDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WodezuangbanActivity extends MyBaseArmActivity {

    DressTypeAdapter dressTypeAdapter;
    DressUpItemAdapter adpater;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.svg_logo)
    SVGAImageView mSvgIv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.time1)
    TextView time1;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.text_list)
    RecyclerView textList;
    /**
     * Taken from the selected item and sent by the pay button to useWares or cancelUse.
     */
    int userWaresId; //使用装扮需要的id
    int waresId;
    @BindView(R.id.ll_wdzb_parent)
    LinearLayout mContentParent;
    @BindView(R.id.rlt_not_data)
    RelativeLayout rltNotData;
    @BindView(R.id.txt_get)
    TextView txtGet;
    private SvgImageDialog imageDialog;
    /**
     * Title passed to each buy dialog.
     */
    private String mDialogTitle = "能量购买";
    @BindView(R.id.text_guanming)
    TextView text_guanming;
    /**
     * Current category; it is set from the first category on load and on each category click, and
     * every reload after use, cancel or buy fetches this category again.
     */
    int mWaresTypeId = 0;
    /**
     * Wares id that payWares buys; the dialog's OK button overwrites it with the clicked item's
     * wares id just before buying.
     */
    int rightListId = 1;
    /**
     * Index into the grid's data of the item being previewed; getList reads this entry when its
     * response arrives, and setSelectedPositionValue highlights it.
     */
    private int mSelectedPosition = 0;

    /**
     * 1 makes the pay button call useWares, 2 makes it call cancelUse, and the initial 0 makes it
     * do nothing; only setPayState changes it.
     */
    private int useOrCancel = 0; //使用和取消使用的标记

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and fills the @Inject commonModel field, which every request
        // in this screen goes through.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    int iszb;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wodezb;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = getClass().getName();
        // Keeps the simple class name, e.g. "com.um.qianqian.activity.mine.WodezuangbanActivity"
        // becomes "WodezuangbanActivity", which tags this screen's ImmersionBar setup.
        mClassName = className.substring(className.lastIndexOf(".") + 1);
        ImmersionBar.with(this).transparentBar().statusBarColor(R.color.translant).statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName)
                .init();
        // Binding fills the @BindView fields that the list setup and the response handlers write
        // to.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            textList.setLayoutManager(linearLayoutManager);
            dressTypeAdapter = new DressTypeAdapter(getApplicationContext(), new DressTypeAdapter.OnDressTypeClickListener() {
                @Override
                public void OnBpItemClickListener(DressTypeBean.DataDTO bean, String name, boolean bool) {
                    // A category click switches the current category and reloads its items; the
                    // highlight is reset to the first entry for the new category.
                    mWaresTypeId = bean.getWaresTypeId();
                    getList(mWaresTypeId, 1);
                    mSelectedPosition = 0;
                }
            });
            textList.setAdapter(dressTypeAdapter);

            // Items are shown three per row.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
            list.setLayoutManager(layoutManager);
            adpater = new DressUpItemAdapter();
            adpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item drives the whole preview: image, slogan (hidden when null
                    // or empty), name, validity text and pay button state.
                    MyDressUpBean.DataDTO.DataListDTO urlBeanBean = (MyDressUpBean.DataDTO.DataListDTO) adapter.getData().get(position);
                    showImg(urlBeanBean.getWaresImage());
                    if (urlBeanBean.getCustomizedSlogans() != null && !urlBeanBean.getCustomizedSlogans().equals("")) {
                        text_guanming.setText(urlBeanBean.getCustomizedSlogans());
                        text_guanming.setVisibility(View.VISIBLE);
                    } else {
                        text_guanming.setVisibility(View.GONE);
                    }
                    name.setText(urlBeanBean.getWaresName());
                    int day = urlBeanBean.getValidDay();
                    Long expireTime = urlBeanBean.getExpireTime();
                    int waresStatus = urlBeanBean.getWaresStatus();
                    boolean isUse = urlBeanBean.isUseFlag();
                    setLimitDate(day, expireTime, isUse, waresStatus);
                    // Any status other than 1 opens a buy dialog for the item; an earlier dialog
                    // still showing is dismissed first so that only one stays open.
                    if (waresStatus != 1) {
                        if (imageDialog != null) {
                            if (imageDialog.isShowing()) {
                                imageDialog.dismiss();
                            }
                        }
                        imageDialog = new SvgImageDialog(WodezuangbanActivity.this, urlBeanBean.getWaresName(), "已失效", mDialogTitle, urlBeanBean.getWaresImage(), R.style.Theme_Dialog_Scale, new SvgImageDialog.ClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.ok:
                                        // The item's wares id must be stored before payWares,
                                        // because payWares reads rightListId rather than taking an
                                        // argument.
                                        rightListId = urlBeanBean.getWaresId();
                                        payWares(1);
                                        imageDialog.dismiss();
                                        break;
                                    case R.id.cancel:
                                        imageDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        imageDialog.show();
                    }
                    // Records the clicked item's ids for the pay button and moves the highlight,
                    // e.g. clicking position 2 marks entry 2 and unmarks the rest.
                    userWaresId = urlBeanBean.getUserWaresId();
                    iszb = urlBeanBean.getIsHave();
                    mSelectedPosition = position;
                    Log.d("====sgm", "onItemClick: 选择的position--->" + position);
                    setSelectedPositionValue();
                    adpater.notifyDataSetChanged();
                }
            });
            list.setAdapter(adpater);
            getDressTypeList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the items of one category, passing waresType, a fixed 10 and userId; on a response
     * it either previews the entry at mSelectedPosition and fills the grid, or switches to the
     * no-data state. Errors go only to the shared error handler.
     */
    private void getList(int waresType, int userId) {
        try {
            RxUtils.loading(commonModel.dressList(waresType, 10, userId), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(BaseBean result) {
                            if (result.getData() == null) return;
                            // The data field is AES-decrypted and wrapped as the data of an object
                            // whose code is 1, so that the result can be parsed as a
                            // MyDressUpBean.
                            MyDressUpBean myDressUpBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", MyDressUpBean.class);
                            if (myDressUpBean.getCode() == 1) {
                                List<MyDressUpBean.DataDTO.DataListDTO> list = myDressUpBean.getData().getDataList();
                                if (list != null && list.size() > 0) {
                                    // The grid is refilled, and the preview, name, slogan,
                                    // validity, pay state and ids are all taken from the entry at
                                    // mSelectedPosition, so they match the highlighted cell.
                                    showImg(list.get(mSelectedPosition).getWaresImage());
                                    adpater.setNewData(list);
                                    iszb = list.get(mSelectedPosition).getIsHave();
                                    userWaresId = list.get(mSelectedPosition).getUserWaresId();
                                    waresId = list.get(mSelectedPosition).getWaresId();
                                    name.setText(list.get(mSelectedPosition).getWaresName());
                                    if (list.get(mSelectedPosition).getCustomizedSlogans() != null && !list.get(mSelectedPosition).getCustomizedSlogans().equals("")) {
                                        text_guanming.setText(list.get(mSelectedPosition).getCustomizedSlogans());
                                        text_guanming.setVisibility(View.VISIBLE);
                                    } else {
                                        text_guanming.setVisibility(View.GONE);
                                    }
                                    int day = list.get(mSelectedPosition).getValidDay();
                                    Long expireTime = list.get(mSelectedPosition).getExpireTime();
                                    int waresStatus = list.get(mSelectedPosition).getWaresStatus();
                                    boolean useSelect = list.get(mSelectedPosition).isUseFlag();
                                    setLimitDate(day, expireTime, useSelect, waresStatus);
                                    //设置列表某一项选中状态
                                    setSelectedPositionValue();
                                    mContentParent.setVisibility(View.VISIBLE);
                                    rltNotData.setVisibility(View.GONE);
                                } else {
                                    //暂无数据
                                    mContentParent.setVisibility(View.GONE);
                                    rltNotData.setVisibility(View.VISIBLE);
                                    Glide.with(getApplicationContext()).load("").into(logo);
                                    pay.setBackgroundResource(R.drawable.bg66);
                                    pay.setText("暂不可获取");
                                    pay.setEnabled(false);
                                    time.setText("");
                                    time1.setText("");
                                    adpater.setNewData(new ArrayList<>());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the validity text shown in both time views, then sets the pay button. With no expiry
     * time, a positive day count gives a day-based label (day 30 gives 30 days) and 0 or less
     * gives a permanent label; with an expiry time, the date is formatted by
     * TimeUtil.toDateYmdHan.
     */
    private void setLimitDate(int day, Long expireTime, boolean isUse, int waresStatus) {
        if (expireTime == null) {
            if (day > 0) {
                time.setText("有效期：" + day + "天");
                time1.setText("有效期：" + day + "天");
            } else {
                time.setText("有效期：永久");
                time1.setText("有效期：永久");
            }
        } else {
            time.setText("到期时间:" + TimeUtil.toDateYmdHan(expireTime));
            time1.setText("到期时间:" + TimeUtil.toDateYmdHan(expireTime));
        }
        setPayState(isUse, waresStatus);
    }

    /**
     * 设置列表某一项选中状态
     */
    private void setSelectedPositionValue() {
        // Every entry gets a background: the one at mSelectedPosition gets bg_72 and all others
        // bg6, e.g. with three items and position 1 the result is bg6, bg_72, bg6. setNewData then
        // redraws the grid.
        if (adpater != null && adpater.getData() != null) {
            List<MyDressUpBean.DataDTO.DataListDTO> list = adpater.getData();
            for (int i = 0; i < list.size(); i++) {
                if (i == mSelectedPosition) {
                    list.get(i).setSelectedImageResId(R.drawable.bg_72);
                } else {
                    list.get(i).setSelectedImageResId(R.drawable.bg6);
                }
            }
            adpater.setNewData(list);
        }
    }

    /**
     * Only an item in use whose status is 1 gets flag 1 and the first label; every other pair,
     * e.g. not in use with status 1, gets flag 2 and the cancel label.
     */
    private void setPayState(boolean isUse, int waresStatus) {
        if (isUse && waresStatus == 1) {
            pay.setText("使用");
            useOrCancel = 1;
        } else {
            pay.setText("取消使用");
            useOrCancel = 2;
        }
    }

    public void onClick() {
    }

    @OnClick({R.id.img_back, R.id.pay, R.id.txt_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.pay:
                // The action follows the flag last set by setPayState; with flag 0, before any
                // item is shown, the tap does nothing.
                if (useOrCancel == 1) {
                    useWares(userWaresId, 1);
                } else if (useOrCancel == 2) {
                    cancelUse(userWaresId, 1);
                }
                break;
            case R.id.txt_get:
                ArmsUtils.startActivity(GeXingShangChengActivity.class);
                break;
        }
    }

    /**
     * Buys rightListId, which the dialog sets just before calling. On success the server message
     * is shown and the current category reloads.
     */
    private void payWares(int userId) {
        // Both the success and the error path reload the current category, so the grid reflects
        // the purchase result either way.
        try {
            RxUtils.loading(commonModel.buyWares(rightListId, userId), WodezuangbanActivity.this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            toast(t.getMessage());
                            getList(mWaresTypeId, 1);
                            if (t instanceof ApiIOException) {
                                ApiIOException e = (ApiIOException) t;
                                // An API error with code "2001" additionally calls
                                // needShowIdAuthDialog(false) after the error toast.
                                if ("2001".equals(e.code)) {
                                    needShowIdAuthDialog(false);
                                }
                            }
                        }

                        @Override
                        public void onNext(BaseBean result) {
                            toast(result.getMessage());
                            getList(mWaresTypeId, 1);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the categories. With code 1 and at least one category, it fills the category list,
     * selects the first one and loads its items. With code 1 and no categories, it shows the same
     * no-data state as an empty item list. Any other code changes nothing.
     */
    private void getDressTypeList() {
        try {
            RxUtils.loading(commonModel.getDressTypeList(), this)
                    .subscribe(new ErrorHandleSubscriber<DressTypeBean>(mErrorHandler) {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(@NonNull DressTypeBean dressTypeBean) {
                            Log.i("onNext", "" + dressTypeBean);
                            if (dressTypeBean.getCode() == 1) {
                                if (dressTypeBean.getData() != null && dressTypeBean.getData().size() > 0) {
                                    dressTypeAdapter.setData(dressTypeBean.getData());
                                    // The first category becomes current; this is what a later
                                    // reload uses until the user clicks another category.
                                    mWaresTypeId = dressTypeBean.getData().get(0).getWaresTypeId();
                                    getList(mWaresTypeId, 1);
                                } else {
                                    //暂无数据
                                    dressTypeAdapter.setData(new ArrayList<>());
                                    mContentParent.setVisibility(View.GONE);
                                    rltNotData.setVisibility(View.VISIBLE);
                                    showImg("");
                                    pay.setBackgroundResource(R.drawable.bg66);
                                    pay.setText("暂不可获取");
                                    pay.setEnabled(false);
                                    time.setText("");
                                    time1.setText("");
                                    adpater.setNewData(new ArrayList<>());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the item with the given user wares id as used; wareId here is userWaresId from the pay
     * button.
     */
    private void useWares(int wareId, int userId) {
        try {
            UseWaresEntity useWaresEntity = new UseWaresEntity(wareId, userId);
            RxUtils.loading(commonModel.useWares(useWaresEntity), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            toast(e.getMessage());
                        }

                        @Override
                        public void onNext(@NonNull BaseBean baseBean) {
                            // The success toast and the reload happen only on code 1; any other
                            // code returns silently, with no toast.
                            if (baseBean.getCode() == 1) {
                                ToastUtil.showToast(WodezuangbanActivity.this, "使用成功");
                                getList(mWaresTypeId, 1);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels use of the item with userWaresId. The success toast and the reload happen only on
     * code 1; otherwise the server message is shown.
     */
    private void cancelUse(int wareId, int userId) {
        try {
            UseWaresEntity useWaresEntity = new UseWaresEntity(wareId, userId);
            RxUtils.loading(commonModel.cancelUseWares(useWaresEntity), WodezuangbanActivity.this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            toast(t.getMessage());
                        }

                        @Override
                        public void onNext(BaseBean result) {
                            if (result.getCode() == 1) {
                                toast("取消成功");
                                getList(mWaresTypeId, 1);
                            } else {
                                toast(result.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the preview view by URL. An empty or null URL is loaded by Glide into the plain
     * logo. A URL containing "svga" or "SVGA", e.g. one ending in ".svga", plays in the SVGA view
     * through SvgaUtils. Any other URL, including mixed case such as "Svga", is loaded by Glide
     * into the logo. Only one of the two views is visible at a time.
     */
    private void showImg(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                Glide.with(getApplicationContext()).load(url).into(logo);
                logo.setVisibility(View.VISIBLE);
                mSvgIv.setVisibility(View.GONE);
            } else {
                if (url.contains("svga") || url.contains("SVGA")) {
                    mSvgIv.setVisibility(View.VISIBLE);
                    logo.setVisibility(View.GONE);
                    SvgaUtils.initAnimator(WodezuangbanActivity.this, mSvgIv, url);
                } else {
                    Glide.with(getApplicationContext()).load(url).into(logo);
                    logo.setVisibility(View.VISIBLE);
                    mSvgIv.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
