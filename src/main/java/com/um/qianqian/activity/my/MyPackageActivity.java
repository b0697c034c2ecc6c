/*
 * Shows the user's backpack as a three-column grid with two tabs, gifts and cards, which the two
 * toolbar titles switch between. setTabType resets paging, clears the shared list and the adapter,
 * fetches page 1 for the chosen tab and restyles the titles. Load more raises the page and fetches
 * again for the same tab. Both fetches decrypt the payload with AESHelper, wrap it as JSON with
 * code 1, parse it and fill datas, turning gift entries into card items so one adapter serves both
 * tabs. Tapping a card item whose type id is "1" opens a confirm dialog, and confirming a card
 * with currency type 2 calls the use-item endpoint, which posts an event and closes the screen on
 * success.
 */
package com.um.qianqian.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.PackageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MyDaoJuBean;
import com.um.qianqian.bean.StateEvent;
import com.um.qianqian.bean.UseWaresEntity;
import com.um.qianqian.bean.gift.GiftListByTypeBean;
import com.um.qianqian.bean.gift.GiftListByTypeEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.VisitorPropsDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:我的背包
 */
public class MyPackageActivity extends MyBaseArmActivity {

    /**
     * Set by setupActivityComponent through the Dagger component; both fetches and the use-item
     * call go through it.
     */
    @Inject
    CommonModel commonModel;

    @BindView(R.id.top_btn)
    RelativeLayout topBtn;
    @BindView(R.id.toolbar_back)   ImageView      toolbarBack;
    @BindView(R.id.toolbar_title1) TextView       toolbarTitle1;
    @BindView(R.id.toolbar_title2) TextView       toolbarTitle2;
    @BindView(R.id.toolbar)        Toolbar    toolbar;
    @BindView(R.id.list)           RecyclerView   list;
    @BindView(R.id.rlt_not_data)   RelativeLayout rltNotData;
    @BindView(R.id.smart_refresh)  SmartRefreshLayout  mSmartRefresh;
    /**
     * Last requested page, starting at 1; load more raises it, and a failed later page rolls it
     * back by one.
     */
    private int                    page        = 1;
    private int                    type        = 2;//1:道具卡，2：礼物 默认是礼物
    /**
     * Shared list for whichever tab is showing; it is created in initData and cleared on every tab
     * switch and every successful response, so it holds only the latest page.
     */
    private List<MyDaoJuBean.DataDTO.DataListDTO> datas       = null;
    private PackageAdapter         adapter     = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_package;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName  = this.getClass().getName();
        mClassName = packageName.substring(packageName.lastIndexOf(".") + 1);
        ImmersionBar.with(this).transparentBar().statusBarColor(R.color.translant).statusBarDarkFont(true).navigationBarColor(R.color.black_font_color).autoStatusBarDarkModeEnable(true,0.8f).addTag(mClassName).init();
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read only when present; without them the default tab, gifts (2), stays. For
        // example, launching with type 1 opens on the card tab.
        Intent bundle = getIntent();
        if (bundle != null && bundle.getExtras() != null) {
            //获取Intent中的Bundle数据
            type = bundle.getIntExtra("type",2);
        }
        ImmersionBar.with(this).reset().titleBar(topBtn).init();
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // The listener acts only on the card tab; gift clicks and card items with any other type
        // id do nothing.
        adapter = new PackageAdapter(getApplicationContext(), new PackageAdapter.ItemClickListener() {
           @Override
            public void OnBpItemClickListener(MyDaoJuBean.DataDTO.DataListDTO entity, String typeid, boolean isSelect) {
                if (type == 1){//道具卡
                    if (Objects.equals(typeid, "1"))
                    {
                        //使用访客卡
                        useVisitWares(entity);
                    }

                }

            }
        });
        list.setAdapter(adapter);
        datas = new ArrayList<MyDaoJuBean.DataDTO.DataListDTO>();
        // Pull-down refresh is off, so load more is the only way to fetch more, and a tab switch
        // is the only way back to page 1.
        mSmartRefresh.setEnableRefresh(false);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ///加载更多
                if (datas !=null && datas.size() >=10){
                    page  = page+1;
                    if (type == 1){
                        getCardPack(type,page);
                    }else{
                        getGiftPack(page);
                    }


                }
                // Closes the load-more indicator after 500 ms whether or not a request was sent,
                // and without waiting for its result.
                mSmartRefresh.finishLoadMore(500);
            }
        });
        // Must run after adapter and datas exist, since setTabType clears both.
        setTabType(type);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with CommonModule and injects commonModel into this activity.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);

    }

    /**
     * The first title selects gifts (2) and the second selects cards (1).
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_title1, R.id.toolbar_title2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_title1:
                setTabType(2);
                break;
            case R.id.toolbar_title2:
                setTabType(1);
                break;
        }
    }

    /**
     * 获取道具卡包
     */
    private void getCardPack(int type, int page){
        // Asks for 20 items of the given type on the given page; the request is wrapped by
        // RxUtils.loading with this activity.
        RxUtils.loading(commonModel.cardList(type, 20, page), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {



            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The page parameter shadows the field, so this sets the field to the page before
                // the failed one. For example, a failed page 3 leaves page at 2, so the next load
                // more asks for 3 again; a failure on page 1 leaves it at 1.
                if (page > 1) {
                    MyPackageActivity.this.page = page - 1;
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // A response without data is ignored, and the list and views stay as they were.
                if (baseBean.getData() == null)
                    return;
                // The decrypted JSON string is wrapped as {"code":1,"data":...} so it parses as a
                // MyDaoJuBean whose code field comes from the wrapper.
                String aesKey = AESHelper.decryptString(baseBean.getData().toString());
                aesKey = "{\"code\":1,\"data\":" + aesKey + "}";
                MyDaoJuBean bean = JsonUtil.parseJSON(aesKey, MyDaoJuBean.class);
                if (bean.getCode()==1){
                    // Cleared first, so datas holds only this response's items; a null data list
                    // counts as empty.
                    datas.clear();
                    datas.addAll(bean.getData().getDataList() == null ? new ArrayList<MyDaoJuBean.DataDTO.DataListDTO>() : bean.getData().getDataList());
                    // On the card tab only an empty first page shows the no-data view.
                    if (datas != null && datas.size() >0){
                        adapter.setData(datas);
                        mSmartRefresh.setVisibility(View.VISIBLE);
                        rltNotData.setVisibility(View.GONE);
                    }else{
                        if (page ==1){
                            mSmartRefresh.setVisibility(View.GONE);
                            rltNotData.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    showToast(bean.getMessage());
                }
            }
        });

    }
    /**
     * Gift counterpart of getCardPack with 20 items per page; it uses the same rollback,
     * decryption and wrapping, but parses a GiftListByTypeBean and converts each entry.
     */
    private void getGiftPack(int page){
        RxUtils.loading(commonModel.allGift(new GiftListByTypeEntity(page, 20,0)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Same rollback as the card fetch: the field returns to the page before the failed
                // one.
                if (page > 1) {
                    MyPackageActivity.this.page = page - 1;
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null)
                    return;
                String aesKey = AESHelper.decryptString(baseBean.getData().toString());
                aesKey = "{\"code\":1,\"data\":" + aesKey + "}";
                GiftListByTypeBean bean = JsonUtil.parseJSON(aesKey, GiftListByTypeBean.class);
                if (bean.getCode()==1){
                    datas.clear();
                    List<GiftListByTypeBean.DataBean.DataListBean> listBeans = bean.getData().getDataList();
                    // Each gift is copied field by field into a card item so the shared adapter
                    // can show it; adding 0.0 turns the price into a double, so 30 becomes 30.0.
                    for (int i = 0; i < listBeans.size(); i++) {
                        GiftListByTypeBean.DataBean.DataListBean dataListBean = listBeans.get(i);
                        MyDaoJuBean.DataDTO.DataListDTO dataListDTO = new MyDaoJuBean.DataDTO.DataListDTO();
                        dataListDTO.setWaresName(dataListBean.getName());
                        dataListDTO.setWaresPrice(dataListBean.getPrice()+0.0);
                        dataListDTO.setWaresImage(dataListBean.getImage());
                        dataListDTO.setWaresCount(dataListBean.getItemCount());
                        dataListDTO.setCurrencyType(dataListBean.getCurrencyType());
                        dataListDTO.setWaresId(dataListBean.getItemId());
                        dataListDTO.setUserWaresId(dataListBean.getUserItemId());
                        dataListDTO.setExpireTime(dataListBean.getExpireTime());
                        datas.add(dataListDTO);

                    }
                    // A non-empty page shows the grid, an empty page 1 shows the no-data view, and
                    // an empty later page leaves visibility unchanged.
                    if (datas != null && datas.size() >0){
                        adapter.setData(datas);
                        mSmartRefresh.setVisibility(View.VISIBLE);
                        rltNotData.setVisibility(View.GONE);
                    }else{
                        if (page ==1){
                            mSmartRefresh.setVisibility(View.GONE);
                            rltNotData.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    showToast(bean.getMessage());
                }

            }
        });

    }
    /**
     * Resets paging to 1 and empties both the list and the adapter before fetching, so items from
     * the previous tab never mix with the new one.
     */
    private void setTabType(int type){
        this.type = type;
        page = 1;
        datas.clear();
        adapter.clearData();
        // The fetch starts before restyling, so the titles change at once without waiting for the
        // response.
        if (type == 1){//道具卡
            getCardPack(type,page);
        }else{
            getGiftPack(page);
        }
        // The selected title gets bg30 and text color #959595 and the other gets bg29 and white
        // text; the card tab highlights the second title, the gift tab the first.
        if (type == 1){
            toolbarTitle1.setBackgroundResource(R.drawable.bg30);
            toolbarTitle2.setBackgroundResource(R.drawable.bg29);
            toolbarTitle1.setTextColor(Color.parseColor("#959595"));
            toolbarTitle2.setTextColor(Color.parseColor("#ffffff"));
        }else{
            toolbarTitle2.setBackgroundResource(R.drawable.bg30);
            toolbarTitle1.setBackgroundResource(R.drawable.bg29);
            toolbarTitle2.setTextColor(Color.parseColor("#959595"));
            toolbarTitle1.setTextColor(Color.parseColor("#ffffff"));
        }

    }

    /**
     * 使用访客卡弹框
     */
    private void  useVisitWares(MyDaoJuBean.DataDTO.DataListDTO bean){
        // Builds the dialog with the MyDialog style, then binds a prompt with the item name, an
        // empty second text, the item image and 1.
        VisitorPropsDialog dialog =  new VisitorPropsDialog(MyPackageActivity.this,R.style.MyDialog).build();
        Log.d("消耗道具卡","useVisitWares:name---- "+bean.getWaresName());
        dialog.bind("是否消耗 "+bean.getWaresName(),"",bean.getWaresImage(),1);
        dialog.setCallback(new VisitorPropsDialog.ButtonClickListener() {
            @Override
            public void onBtnClick(int code) {
                // The callback ignores the button code; only items with currency type 2 send a use
                // request, always with a count of 1.
                if (bean.getCurrencyType() == 2){
                    useWares(bean.getUserWaresId(),1);
                }

            }
        });
        dialog.show();
        // Runs after show(), when the dialog window exists, and clears its background so only the
        // dialog's own layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }
    /**
     * 使用道具接口
     *
     * @param userWaresId 用户道具id
     * @param count       使用数量
     */
    private void useWares(int userWaresId, int count) {
        // The user item id and the count travel together in one request entity.
        UseWaresEntity entity = new UseWaresEntity(userWaresId, count);
        RxUtils.loading(commonModel.useWares(entity), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                // Errors go only to the shared handler, and nothing local changes.
                super.onError(t);

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The server message is shown whatever the code; only code 1 posts
                // StateEvent.UseVisitor on the default EventBus and closes this screen, so other
                // listeners learn of the use after the activity is gone.
                toast(baseBean.getMessage());
                if (baseBean.getCode() == 1) {
                    EventBus.getDefault().post(StateEvent.UseVisitor);
                    finish();
                }
            }
        });

    }

}
