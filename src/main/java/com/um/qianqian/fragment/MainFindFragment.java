/*
 * Presents a paged, gender-filterable list from commonModel.origami_list under a banner carousel,
 * and routes each row action to a profile, a detail page, a room, a private chat or a report
 * popup. initData builds the RecyclerView and adapter, fetches user and room info, loads the
 * banners and page 1, and attaches pull-to-refresh and load-more; these share the page field with
 * the gender filter handlers. The report popup collects a reason code, text and picked images.
 * Picked images come back through onActivityResult into topImages, are uploaded one by one, and
 * sendReport runs once the pending-upload counter reaches zero. Lifecycle callbacks are forwarded
 * to an ImmersionProxy, and EventBus tags trigger refreshes and info reloads.
 */
package com.um.qianqian.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.MainFindAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.AppBaseFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.KuoLieBean;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.RoomIsBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.TaskCallBackEntity;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.bean.UserChatValidBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.DiscountDialog;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.popup.GenderFilterPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.Config;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the paged "kuolie" list with banners, a gender filter and a report popup. Lifecycle
 * callbacks are forwarded to immersionDelegate for the ImmersionOwner contract.
 */
public class MainFindFragment extends AppBaseFragment implements ImmersionOwner {

    /**
     * Holds the MainFindAdapter rows; it also serves as the anchor view for the bottom photo and
     * report popups.
     */
    @BindView(R.id.viewlist_list)
    RecyclerView viewlist_list;
    /**
     * Request code for the avatar picker; onActivityResult handles it only inside the resultCode
     * 1004 branch, storing the paths and showing the first one in avatarView.
     */
    public static final int REQUEST_AVATAR_PICK = 274;
    /**
     * Every row handler indexes getData() with the click position, so positions must come from
     * this adapter's current data.
     */
    private MainFindAdapter dynamicAdapter;
    /**
     * Request code for the system video picker; it is checked outside the 1004 branch and only
     * acted on when resultCode is Activity.RESULT_OK.
     */
    public static final int REQUEST_VIDEO_PICK = 275;
    /**
     * Shared by the camera and gallery options; each result becomes a non-network
     * TopThreeImageBean appended to topImages for the report popup.
     */
    public static final int REQUEST_IMAGE_PICK = 273;

    /**
     * Tapping this container opens a GenderFilterPopup dropped down beneath it at offset (-100,
     * 20).
     */
    @BindView(R.id.out_quanbu)
    LinearLayout out_quanbu;

    /**
     * Shows the active filter label; its text at the moment the popup opens is sent as the
     * selected_gender tracking property.
     */
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;

    /**
     * Tapping this label only calls resetAppBarPosition.
     */
    @BindView(R.id.tv_kuolie)
    TextView tvKuolie;
    /**
     * resetAppBarPosition reads this bar's CoordinatorLayout behavior to restore its offset.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Drives page through the listeners from setRefreshListeners; autoRefresh is also triggered by
     * the info dialog callback, refreshPage and the "123" event.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout scrollView;
    /**
     * Configured by initBanner or by loadBanners, which sets the adapter on the first banner
     * response.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * initBanner binds one page per entry of this list, but each page loads the same bundled
     * mipmap and ignores the entry's value.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Created on the first banner response; later responses only call notifyDataSetChanged on this
     * instance.
     */
    private BannerImageAdapter bannerAdapter;
    /**
     * One-based page counter: refresh and every filter choice set it to 1, load-more increments
     * it. Page 1 replaces the list, any higher page appends.
     */
    private int page = 1;
    /**
     * Gender filter sent with every list request: "" for all, "1" from the male option, "2" from
     * the female option.
     */
    private String gender = "";
    /**
     * Receives the lifecycle calls forwarded in the overrides below, as the ImmersionOwner
     * contract expects.
     */
    private ImmersionProxy immersionDelegate = new ImmersionProxy(this);
    /**
     * Assigned in onAttach by casting the host context, so attaching to any other activity type
     * throws ClassCastException.
     */
    MainActivity mainActivity;
    /**
     * Keeps the last dialog from showInfoDialog so a "123" event can dismiss it.
     */
    private DiscountDialog infoDialog;
    /**
     * Set by get_user_info only when code is 1 and data is non-null; showInfoDialog does nothing
     * while this is null.
     */
    private UserBean.DataBean userData;
    /**
     * Set by origami_info when code is 1 and handed to DiscountDialog; it may still be null when
     * the dialog opens, since the requests are asynchronous.
     */
    private RoomIsBean roomInfo;
    /**
     * Opens the info dialog after the identity-check gate in onViewClicked.
     */
    @BindView(R.id.img_add)
    ImageView img_add;

    /**
     * Injected by setupFragmentComponent; every network request in this class goes through it, so
     * injection must complete before initData.
     */
    @Inject
    CommonModel commonModel;


    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;
    // 举报弹窗跟布局
    private DimmedPopupWindow reportPopup;
    /**
     * Enters the user's own room (empty room id) after the click throttle and identity-check gate.
     */
    @BindView(R.id.img_tianjia)
    ImageView img_tianjia;

    /**
     * Rebuilt for each report popup; it holds the picked images, is capped by maxImageCount, and
     * its add tile calls addPicListener.
     */
    private TopImageAdapter reportImageAdapter;
    /**
     * Images shown in the report popup; cleared when a popup opens and appended by
     * onActivityResult, each new entry indexed by the list size before it is added.
     */
    private ArrayList<TopThreeImageBean> topImages = new ArrayList<>();

    private ImageView avatarView;
    @BindView(R.id.view_main_bar)
    public View viewMainBar;


    /**
     * Items from the last avatar pick; the first item's path becomes avatarPath.
     */
    ArrayList<ImageItem> avatarItems;
    /**
     * Report reasons from get_report_types; the labels are built from this list, so a label's
     * position is also its index here.
     */
    private List<ReportBean.DataBean> reportTypes = new ArrayList<>();
    /**
     * URL of the uploaded video from uploadFile; cleared at each upload start and passed as the
     * last argument of sendReport.
     */
    private String uploadedImageUrl = "";
    /**
     * Paths of every item in the last avatar result, cleared before each refill.
     */
    private ArrayList<String> avatarPaths = new ArrayList<>();
    /**
     * Last image-picker result for the report images.
     */
    private ArrayList<ImageItem> selectedImages ;
    /**
     * Comma-joined URLs of the uploaded report images, built by uploadReportImage.
     */
    String reportImageUrls = "";
    /**
     * Code of the chosen report reason; "" means none was chosen and blocks sending. It is reset
     * every time a popup opens.
     */
    private String reportCode = "";
    /**
     * File path of the picked video; when it is non-empty at send time the video is uploaded
     * through uploadFile.
     */
    private String videoPath = "";
    private String avatarPath;
    /**
     * Passed to reportImageAdapter.setMaxCount for each new report popup.
     */
    private int maxImageCount = 5;
    private boolean loaded = false;
    private boolean visible = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_find);
    }

    /**
     * Sets an auto-looping banner over bannerUrls with a circle indicator at gravity 1, and starts
     * it.
     */
    public void initBanner() {
        banner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads the same bundled image with corners of 35dp converted to pixels
                // by MyUtil.dip2px; the application context keeps the load out of this fragment's
                // Glide lifecycle.
                Glide
                        .with(getActivity().getApplicationContext())
                        .load(R.mipmap.qianqian_shouyebanner)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(MyUtil.dip2px(MainFindFragment.this.mContext, 35))))
                        .into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(mContext)).setIndicatorGravity(1).isAutoLoop(true).start();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fires the user and room info requests first, so the info dialog has data as early as
        // possible.
        loadUserAndRoomInfo();
        viewlist_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new MainFindAdapter(getActivity());
        viewlist_list.setAdapter(dynamicAdapter);
        // Pauses Glide requests while the list is dragged or settling and resumes them when it
        // goes idle; the getContext check skips this once the fragment is detached.
        viewlist_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            if (getContext() != null)
                                Glide.with(getActivity().getApplicationContext()).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            if (getContext() != null)
                                Glide.with(getActivity().getApplicationContext()).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        // The adapter's stop callback opens a chat with the logged-in user's own id, taking the
        // cached user_chat_valid shortcut when that flag is set and asking the server otherwise.
        dynamicAdapter.setListener(new MainFindAdapter.OnStopListener() {
            @Override
            public void onStop() {

                if (SPUtils.getInstance().getBoolean("user_chat_valid")) {
                    sendTaskCallbackAndOpenChat(LoginSession.getLoginData().getUserId(),
                            2, "", 1);
                } else {
                    startPrivateChat(LoginSession.getLoginData().getUserId(), "");
                }
            }
        });
        // Listeners go on after the adapter exists; the banner request and the page 1 request then
        // run side by side.
        setAdapterListeners();
        loadBanners();
        loadDynamicPage(1);
        setRefreshListeners();
    }

    /**
     * The page parameter shadows the field of the same name; callers pass either the field or the
     * literal 1.
     */
    private void loadDynamicPage(int page) {

        Log.d("====页码=====", "obtReDynamic:page---- " + page);
        // Requests one page for the current gender filter, sending the page as a string, e.g. 3
        // becomes "3".
        RxUtils.loading(commonModel.origami_list(this.gender, page + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.debugInfo("====错误错误", t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // A null payload leaves the adapter's current rows untouched.
                        if (bean.getData() == null) {
                            return;
                        }
                        // The payload is decrypted with AESHelper and wrapped as
                        // {"code":1,"data":...}, e.g. a decrypted "[...]" becomes
                        // {"code":1,"data":[...]}, so JsonUtil can parse it into KuoLieBean.
                        String decryptData = AESHelper.decryptString(bean.getData().toString());
                        String modifiedResponse = "{\"code\":1,\"data\":" + decryptData + "}";
                        KuoLieBean kuonLieBean = JsonUtil.parseJSON(modifiedResponse, KuoLieBean.class);

                        // Because refresh and the filter handlers reset page to 1, a filter change
                        // replaces the old rows instead of appending to them.
                        if (page == 1) {
                            dynamicAdapter.setNewData(kuonLieBean.getData());
                        } else {
                            dynamicAdapter.addData(kuonLieBean.getData());
                        }
                        LogUtils.debugInfo("====页码=====", page + "");
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sends two independent requests whose completion order is not fixed, so roomInfo and userData
     * can be set at different times.
     */
    private void loadUserAndRoomInfo() {
        RxUtils.loading(commonModel.origami_info(), this)
                .subscribe(new ErrorHandleSubscriber<RoomIsBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomIsBean t) {
                        if (t.getCode() == 1) {
                            Log.d("我的折纸", new Gson().toJson(t));
                            roomInfo = t;
                        }
                    }

                    // Overridden without calling super, so failures of this request never reach
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
        // Uses the logged-in user's id; a failed request or a non-1 code leaves the previous
        // userData in place.
        RxUtils.loading(commonModel.get_user_info(LoginSession.getLoginData().getUserId()), this)
                .subscribe(new ErrorHandleSubscriber<UserBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserBean bean) {
                        Log.d("我的折纸信息", new Gson().toJson(bean).toString());
                        if (bean.getCode() != 1 || bean.getData() == null) {
                            return;
                        }
                        userData = bean.getData();
                    }
                });

    }

    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace the list; finishRefresh(1000)
                // ends the animation after a fixed delay rather than when the response arrives.
                page = 1;
                loadDynamicPage(page);
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The shared counter advances before the request is sent, e.g. 1 becomes 2 and
                // page 2 is appended to the list.
                page++;
                loadDynamicPage(page);
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * A whole-row click and the avatar child click both open the personal homepage for that
     * position.
     */
    private void setAdapterListeners() {
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToPersonalHome(position);
            }
        });

        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.dy_head_image:
                        goToPersonalHome(position);
                        break;
                    case R.id.ll_main_report:
                        // Opens the report popup with the row's id as the reported item and its
                        // position.
                        showReportDialog(dynamicAdapter.getData().get(position).getId(), position);
                        break;
                    case R.id.dy_lookmore_tv:
                        // Opens the detail page for the row, keyed by its id.
                        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                        intent.putExtra("id", dynamicAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;


                    case R.id.out_zhaota:
                        // When MyUtil.isFastClick(3000) returns false the tap is rejected with a
                        // please-wait toast, so repeated taps within the window do not start
                        // several room entries.
                        if (!MyUtil.isFastClick(3000)){//开启防止多次点击
                            ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                            return;
                        }
                        // Rows without a room id cannot be entered and only show a toast.
                        if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getRoomId())) {
                            ToastUtil.showToast(mContext, "无法进入聊天室");
                            return;
                        }

                        // Clears the stored historyMsg entry; this same step precedes every
                        // resetAndEnterRoom call in this class.
                        if (SPUtils.getInstance().contains("historyMsg")) {
                            SPUtils.getInstance().remove("historyMsg");
                        }

                        // Enters the row's room through the inherited resetAndEnterRoom, passing
                        // the row user's id as a string and the row's avatar URL.
                        resetAndEnterRoom(dynamicAdapter.getData().get(position).getRoomId(),
                                String.valueOf(dynamicAdapter.getData().get(position).getUserId()), "", commonModel,
                                1, dynamicAdapter.getData().get(position).getHeadimgurl());
                        ThinkingDataUtils.thinkingDataBuryingPoint("enter_the_room");
                        break;


                    case R.id.out_chat:
                        // Same flow as out_zhaota, except that the room id comes from getInRoomId.
                        if (!MyUtil.isFastClick(3000)){//开启防止多次点击
                            ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                            return;
                        }
                        if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getInRoomId())) {
                            ToastUtil.showToast(mContext, "无法进入聊天室");
                            return;
                        }
                        if (SPUtils.getInstance().contains("historyMsg")) {
                            SPUtils.getInstance().remove("historyMsg");
                        }
                        Log.d("加入聊天", "onItemChildClick: ");
                        resetAndEnterRoom(dynamicAdapter.getData().get(position).getInRoomId(),
                                String.valueOf(dynamicAdapter.getData().get(position).getUserId()), "", commonModel,
                                1, dynamicAdapter.getData().get(position).getHeadimgurl());
                        ThinkingDataUtils.thinkingDataBuryingPoint("enter_the_room");

                        break;
                    case R.id.out_sayhi:
                        Log.d("加入聊天", "sayHi: ");
                        // The tracking key joins city, constellation and height with dashes, e.g.
                        // city "A", constellation "B" and height 170 give "A-B-170".
                        ThinkingDataUtils.thinkingDataTrackBySayHi(dynamicAdapter.getData().get(position).getCity() + "-" + dynamicAdapter.getData().get(position).getConstellation() + "-" + dynamicAdapter.getData().get(position).getTall(), dynamicAdapter.getData().get(position).getUserId() + "", dynamicAdapter.getData().get(position).getMyLabels(), false);

                        int toUserId = dynamicAdapter.getData().get(position).getUserId();
                        String chatName = dynamicAdapter.getData().get(position).getNickname();

                        // Same choice as the adapter's stop callback: the cached flag skips the
                        // server check and goes straight to the task callback.
                        if (SPUtils.getInstance().getBoolean("user_chat_valid")) {
                            sendTaskCallbackAndOpenChat(toUserId, 2, chatName, 1);
                        } else {
                            startPrivateChat(toUserId, chatName);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Asks the server whether private chat is allowed. On code 1 and true it caches
     * user_chat_valid so later taps skip this request, then opens the chat through the task
     * callback; on false only shouldShowIdAuthDialog(false) runs. Any other code does nothing.
     */
    private void startPrivateChat(int toUserId, String chatName) {
        RxUtils.loading(commonModel.user_chat_valid(), MainFindFragment.this)
                .subscribe(new ErrorHandleSubscriber<UserChatValidBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(UserChatValidBean t) {
                        Log.d("是否可以私聊", new Gson().toJson(t));
                        if (t.getCode() != 1) {
                            return;
                        }
                        if(t.isData()){
                            SPUtils.getInstance().put("user_chat_valid", true);
                            sendTaskCallbackAndOpenChat(toUserId, 2, chatName, 1);
                        }else {
                            // Whatever this check returns, no chat is opened on this branch.
                            if (shouldShowIdAuthDialog(false)) {
                            return;
                        }
                        }

                    }
                });
    }

    /**
     * Both options dismiss the popup before picking, and any dismissal restores the window alpha.
     */
    private void showPhotoWindow() {
        final PhotoWindow photoWindow = new PhotoWindow(getActivity());
        photoWindow.showAtLocation(viewlist_list, Gravity.BOTTOM, 0, 0);
        photoWindow.getTake_photo().setOnClickListener(v -> onTakePhotoClicked(photoWindow, v));
        photoWindow.getChose_pic().setOnClickListener(v -> onChoosePicClicked(photoWindow, v));
        photoWindow.setOnDismissListener(() -> restoreWindowAlpha());

    }

    /**
     * The alpha change takes effect only when the modified attributes are written back with
     * setAttributes.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Passes the clicked row's user id, row id and isRoom value to the homepage.
     */
    private void goToPersonalHome(int position) {

        Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
        intent.putExtra("from_uid", dynamicAdapter.getData().get(position).getUserId());
        Log.d("去个人房间", "goToPersonalHome:from_uid----》 " + dynamicAdapter.getData().get(position).getUserId());
        intent.putExtra("id", dynamicAdapter.getData().get(position).getId());
        Log.d("去个人房间", "goToPersonalHome:id---- " + dynamicAdapter.getData().get(position).getId());
        intent.putExtra("isRoom", dynamicAdapter.getData().get(position).getIsRoom());
        ArmsUtils.startActivity(intent);
    }

    /**
     * Requires userData; roomInfo may still be null. When the dialog reports done, the list
     * refreshes, the app bar resets and the info is reloaded, so the next dialog gets fresh data.
     */
    private void showInfoDialog() {
        if (userData == null) {
            return;
        }
        infoDialog = new DiscountDialog(mContext, roomInfo, userData, this, commonModel, mErrorHandler);
        infoDialog.show();
        infoDialog.setCallback(new DiscountDialog.DiscountCallback() {
            @Override
            public void onDone() {
                refreshLayout.autoRefresh();
                resetAppBarPosition();
                loadUserAndRoomInfo();
            }
        });
    }

    /**
     * Clears the filter: gender "" with page 1 makes the response replace the list.
     */
    private void onSelectAllGender(GenderFilterPopup popup, View v) {
        tv_quanbu.setText("全部");
        resetAppBarPosition();
        page = 1;
        gender = "";
        loadDynamicPage(1);
        popup.dismiss();
    }

    /**
     * Each call builds a new popup and resets topImages and reportCode. reportTypes is emptied
     * before the asynchronous fetch, so the labels appear only when the response arrives.
     */
    private void showReportDialog(int dynamicId, int position) {

        topImages.clear();
        reportCode = "";
        reportPopup = new DimmedPopupWindow(getActivity(), R.layout.popup_newreportwindow);
        reportPopup.showAtLocation(viewlist_list, Gravity.BOTTOM, 0, 0);
        View reportView = reportPopup.getContentView();
        CheckBox report_check = reportView.findViewById(R.id.viewbox);
        RecyclerView reportImagessRecyclerView = reportView.findViewById(R.id.view_jbtp);
        EditText edit_input = reportView.findViewById(R.id. et_room_name);
        TextView tv_number = reportView.findViewById(R.id.tv_room_name_length);
        ImageView close_btn = reportView.findViewById(R.id.iv_close);
        RecyclerView recyclerView = reportView.findViewById(R.id.view_listyuanyin);
        LabelsView labelsView =  reportView.findViewById(R.id.labels);
        TextView send_btn = reportView.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(mContext, edit_input, tv_number);
        reportTypes.clear();
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {

                    @Override
                    public void onNext(ReportBean t) {
                        // Appends the reasons and shows each one's value as its label text.
                        reportTypes.addAll(t.getData());
                        labelsView.setLabels(reportTypes, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });

        // 举报原因点击
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label position is used as an index into reportTypes, which holds because the
                // labels were built from that same list.
                reportCode =reportTypes.get(position).getCode();
            }
        });
        // The adapter's add tile calls addPicListener, which opens the photo popup.
        reportImageAdapter = new TopImageAdapter(mContext, addPicListener);
        reportImageAdapter.setMaxCount(maxImageCount);
        reportImagessRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));
        reportImagessRecyclerView.setAdapter(reportImageAdapter);
        // 设置按钮
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopup.dismiss();
            }
        });

        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in order: a reason must be chosen first, then the rules checkbox
                // must be ticked.
                if (reportCode.equals("")) {
                    Config.toast("请选择举报原因");
                    return;
                }
                if (!report_check.isChecked()) {
                    Config.toast("请同意平台规则");
                    return;
                }
                // Stored in a field because the upload callbacks read the text later, when the
                // last upload finishes.
                reportDescription = edit_input.getText().toString();
                reportImageUrls = "";
                // The video upload runs alongside the image path; sendReport reads
                // uploadedImageUrl at whatever moment it is called.
                if (!TextUtils.isEmpty(videoPath)) {
                    uploadFile(videoPath);
                }

                // Local (non-network) images are counted first so each successful upload can
                // decrement the counter, e.g. three images with one network image set the counter
                // to 2.
                if (reportImageAdapter.getImages().size() != 0) {
                    pendingReportUploads = 0;
                    for (int i = 0; i < reportImageAdapter.getImages().size(); i++) {
                        if (!reportImageAdapter.getImages().get(i).isNetwork()) {
                            pendingReportUploads++;
                        }
                    }
                    // Only local images are uploaded; network images are neither uploaded nor
                    // added to reportImageUrls.
                    for (int i = 0; i < reportImageAdapter.getImages().size(); i++) {
                        if (!reportImageAdapter.getImages().get(i).isNetwork()) {
                            boolean isLast = false;
                            // isLast marks the last index of the list. sendReport is triggered
                            // once every pending upload has succeeded.
                            if (reportImageAdapter.getImages().size() - 1 == i) {
                                isLast = true;
                            }
                            // The row position is passed in the requestCode slot and comes back to
                            // sendReport from there.
                            uploadReportImage(reportImageAdapter.getImages().get(i).getUrl(), position, dynamicId, isLast);

                        }
                    }
                } else {
                    // With no images the report goes out at once with an empty image string.
                    sendReport(dynamicId, position, reportDescription, reportImageUrls, uploadedImageUrl);
                }
            }
        });

    }

    /**
     * Report text captured at send time and read by the upload success path.
     */
    private String reportDescription;

    /**
     * Count of image uploads still outstanding for the current report; set when send is tapped and
     * decremented on each success.
     */
    private int pendingReportUploads;

    /**
     * Requires an available SD card. Nothing happens if a permission was refused before; if
     * granted, the picker opens straight into camera mode. Otherwise the system request is skipped
     * once the stored ModifyDataActivityHeaderCamera flag is true, which is set only inside the
     * allow callback.
     */
    private void onTakePhotoClicked(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        if (SdcardTools.sdcard()) {
            String[] strings = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", strings);
            AppPermissionDialogManager dialogManager = new AppPermissionDialogManager(getActivity(), appPermissionBean);
            if (dialogManager.isAnyPermissionRefused(appPermissionBean)) {
                return;
            }
            if (dialogManager.isGranted()) {  // 查询已拥有的权限列表
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 设置启动直接拍照
                startActivityForResult(intent, REQUEST_IMAGE_PICK);
            } else {
                if ((Boolean) SharedPreferencesUtils.getParam(getContext(), "ModifyDataActivityHeaderCamera", false)) {
                    return;
                }
                dialogManager.showSystemPermissionsDialog(); // 申请权限
                dialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 设置启动直接拍照
                        startActivityForResult(intent, REQUEST_IMAGE_PICK);
                        SharedPreferencesUtils.setParam(getContext(), "ModifyDataActivityHeaderCamera", true);
                    }
                });
            }
        } else {
            Toast.makeText(mContext, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The male option sets gender "1" and reloads page 1, which replaces the list.
     */
    private void onSelectMale(GenderFilterPopup popup, View v) {
        resetAppBarPosition();
        HashMap<String, String> data = new HashMap<>();
        data.put("sex", "man");
        tv_quanbu.setText("男");
        page = 1;
        gender = "1";
        loadDynamicPage(1);
        popup.dismiss();
    }

    /**
     * The female option sets gender "2" and reloads page 1, which replaces the list.
     */
    private void onSelectFemale(GenderFilterPopup popup, View v) {
        resetAppBarPosition();
        HashMap<String, String> data = new HashMap<>();
        data.put("sex", "woman");
        tv_quanbu.setText("女");
        page = 1;
        gender = "2";
        loadDynamicPage(1);
        popup.dismiss();
    }

    /**
     * Needs only storage permission and follows the same refused, granted and stored-flag gating
     * as the camera path, with the ModifyDataActivityHeaderPhoto key.
     */
    private void onChoosePicClicked(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", strings);
        AppPermissionDialogManager dialogManager = new AppPermissionDialogManager(getActivity(), appPermissionBean);
        if (dialogManager.isAnyPermissionRefused(appPermissionBean)) {
            return;
        }
        if (dialogManager.isGranted()) {
            // ImagePicker.getInstance() returns a shared instance, so single-select, non-multi
            // mode with crop is set again before each launch.
            com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
            com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
            com.lzy.imagepicker.ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_IMAGE_PICK);
        } else {
            if ((Boolean) SharedPreferencesUtils.getParam(getContext(), "ModifyDataActivityHeaderPhoto", false)) {
                return;
            }
            dialogManager.showSystemPermissionsDialog(); // 申请权限
            dialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(1);
                    com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(false);
                    com.lzy.imagepicker.ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_IMAGE_PICK);
                    SharedPreferencesUtils.setParam(getContext(), "ModifyDataActivityHeaderPhoto", true);
                }
            });
        }
    }

    /**
     * Uploads one local image with UploadUtil type 0. requestCode carries the row position through
     * to sendReport.
     */
    public void uploadReportImage(String imagePath, int requestCode, int dynamicId, boolean isLast) {
        // Upload file
        UploadUtil.upload(getLifecycle(), 0, imagePath, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                // Every image upload start shows the loading dialog again with the uploading text.
                showUploadingDialog(R.string.uploading);
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> list, boolean b) {
                // Each successful upload is appended to a comma-separated list, e.g. "u1" and then
                // "u1,u2". This string is cleared when send is pressed and in sendReport's onNext,
                // so it must stay untouched between the first upload and the report.
                if (reportImageUrls.equals("")) {
                    reportImageUrls = url;
                } else {
                    reportImageUrls = reportImageUrls + "," + url;
                }
                // Only the upload that completes the pending count sends the report. If any upload
                // fails, the report is never sent and the popup stays open.
                pendingReportUploads--;
                if (pendingReportUploads == 0) {
                    Log.d("上传图片", "onSuccess: lablerecyc1---" + reportImageUrls);
                    sendReport(dynamicId, requestCode, reportDescription, reportImageUrls, uploadedImageUrl);
                }
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onFail(@NotNull Exception e) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * Builds the report from the text, the comma-joined image URLs, reportCode, the id as a
     * string, "", "4" and the video URL. A response of any code dismisses the loading dialog,
     * clears reportImageUrls and closes the popup with a success or failure toast; an error keeps
     * the popup open.
     */
    private void sendReport(int id, int requestCode, String content, String path, String videoUrl) {
        Log.d("举报图片", "onReport:img---> " + path);
        SendReportEntity sendReportEntity = new SendReportEntity(content,
                path, reportCode, id + "", "", "4", videoUrl);
        RxUtils.loading(commonModel.send_report(sendReportEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                        ToastUtil.showToast(getActivity(), "举报失败");
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        reportImageUrls = "";
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(getActivity(), "举报成功");
                        } else {
                            ToastUtil.showToast(getActivity(), "举报失败");
                        }
                        if(reportPopup!=null)reportPopup.dismiss();
                    }
                });
    }

    /**
     * Uploads the video with UploadUtil type 2; uploadedImageUrl is cleared when the upload starts
     * and set when it succeeds.
     */
    public void uploadFile(String filePath) {
        UploadUtil.upload(getLifecycle(), 2, filePath, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showUploadingDialog(R.string.uploading);
                uploadedImageUrl = "";
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> list, boolean b) {
                uploadedImageUrl = url;
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onFail(@NotNull Exception e) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    private void startVideoPicker() {
        // Opens the system picker for external video; the result is read under REQUEST_VIDEO_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_VIDEO_PICK);
    }


    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows nothing unless loadingDialog already exists; its tipTextView then gets the given
     * string resource.
     */
    public void showUploadingDialog(@StringRes int resId) {
        if (loadingDialog != null) {
            loadingDialog.show();
            TextView tipTextView = loadingDialog.findViewById(R.id.tipTextView);
            tipTextView.setText(resId);
        }
    }

    public void loadBanners() {
        // Requests the carousel with "1" and collects each item's img URL into a new list.
        RxUtils.loading(commonModel.origami_carousel("1"), this)
                .subscribe(new ErrorHandleSubscriber<BannerBean>(mErrorHandler) {
                    // Opens a WebView only when the clicked item has a URL, then tracks
                    // click_banner_ads with a nested banner_ads_info object holding id, site and
                    // theme.
                    private void onBannerClick(BannerBean bean, Object data, int position) {
                        if (!TextUtils.isEmpty(bean.getData().get(position).url)) {
                            IntentUtils.toWebView(getActivity(), "示例应用", bean.getData().get(position).url);
                        }
                        HashMap map = new HashMap<>();
                        map.put("banner_ads_info", bean.getData().get(position).getId());
                        map.put("banner_ads_info", "扩列");
                        map.put("banner_ads_info", bean.getData().get(position).getContents());
                        JSONObject properties = new JSONObject();
                        JSONObject bannerInfo = new JSONObject();
                        try {
                            // bannerInfo is inserted before it is filled, which works because
                            // JSONObject stores the object reference, so the later puts still show
                            // up inside properties.
                            properties.put("banner_ads_info", bannerInfo);
                            bannerInfo.put("id", bean.getData().get(position).getId());
                            bannerInfo.put("site", "扩列");
                            bannerInfo.put("theme", bean.getData().get(position).getContents());
                            AppLifecyclesImpl.instance.track("click_banner_ads", properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(BannerBean bean) {
                        Log.d("轮播图", new Gson().toJson(bean));
                        List<String> imageUrls = new ArrayList<>();
                        for (BannerBean.DataBean item : bean.getData()) {
                            imageUrls.add(item.getImg());
                        }
                        // Only the first response creates the adapter and starts the banner; any
                        // later response just notifies the existing adapter.
                        if (bannerAdapter == null) {
                            bannerAdapter = new BannerImageAdapter<String>(imageUrls) {
                                @Override
                                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                    // Loads the item URL center-cropped with 22-pixel rounded
                                    // corners.
                                    Glide.with(getActivity().getApplicationContext())
                                            .load(data)
                                            .centerCrop()
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(22)))
                                            .into(holder.imageView);
                                }
                            };
                            banner.setAdapter(bannerAdapter)
                                    .setIndicator(new CircleIndicator(mContext))
                                    .setIndicatorGravity(1)
                                    .isAutoLoop(true)
                                    .setOnBannerListener((data, position) -> onBannerClick(bean, data, position))
                                    .start();
                        } else {
                            bannerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Returns null until initData has created the adapter.
     */
    public MainFindAdapter getDynamicAdapter() {
        return dynamicAdapter;
    }

    /**
     * Strips any query string before loading, e.g. "a.jpg?x=1" becomes "a.jpg"; the image is
     * loaded as a circle with no_tou as both placeholder and error image. A null avatar throws at
     * contains.
     */
    public void loadAvatar(String avatar, ImageView imageView) {
        if (avatar.contains("?")){
            int index = avatar.indexOf("?");
            avatar = avatar.substring(0, index);
        }
        ArmsUtils.obtainAppComponentFromContext(getContext()).imageLoader()
                .loadImage(getContext(), ImageConfigImpl.builder()
                        .url(avatar)
                        .placeholder(R.mipmap.no_tou) //占位符
                        .isCircle(true)
                        .imageView(imageView)
                        .errorPic(R.mipmap.no_tou) //错误占位符
                        .build()
                );
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwarded after super, like the other immersion callbacks in this class.
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent ends handling for every request code, including the video picker.
        if (data == null) {
            return;
        }
        // result code of the image picker when items were selected
        if (resultCode == 1004) {
            // Appends every picked path with indexes continuing from the current size, e.g. with 2
            // existing images two picks get indexes 2 and 3; they are marked non-network so send
            // uploads them.
            if (requestCode == REQUEST_IMAGE_PICK) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (selectedImages == null) {
                    return;
                }
                for (int i = 0; i < selectedImages.size(); i++) {
                    int currentSize = topImages.size();
                    TopThreeImageBean image = new TopThreeImageBean();
                    image.setIndex(currentSize);
                    image.setNetwork(false);
                    image.setUrl(selectedImages.get(i).path);
                    topImages.add(image);
                }
                // The adapter receives the same topImages instance that later picks append to.
                reportImageAdapter.setImages(topImages);
                reportImageAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_AVATAR_PICK) {
                avatarItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (avatarItems == null) {
                    return;
                }
                avatarPaths.clear();
                for (int i = 0; i < avatarItems.size(); i++) {
                    avatarPaths.add(avatarItems.get(i).path);
                }
                avatarPath = avatarItems.get(0).path;
                //show avatar
                if (avatarItems.size() > 0) {
                    GlideArms.with(getActivity().getApplicationContext())
                            .load(avatarPath)
                            .placeholder(R.drawable.ic_default_image)
                            .error(R.drawable.ic_default_image)
                            .circleCrop()
                            .into(avatarView);
                }
            }

        }

        // Handled outside the 1004 branch; it needs RESULT_OK and a content Uri, then reads the
        // DATA column of the first cursor row as the file path.
        if (requestCode == REQUEST_VIDEO_PICK) {
            Log.d("视频路径", "onActivityResult:requestCode--- " + requestCode);
            if (resultCode == Activity.RESULT_OK) {
                if (data.getData() == null) {
                    Log.i("视频路径", "==视频路径null");
                    return;
                }
                // 获取视频的路径
                Uri url = data.getData();
                String[] videoSavePath = {MediaStore.Video.Media.DATA};
                Cursor cursor = mContext.getContentResolver().query(url, videoSavePath, null, null, null);
                cursor.moveToFirst();
                videoPath = cursor.getString(cursor.getColumnIndex(videoSavePath[0]));
                cursor.close();
                Log.i("视频路径", "==" + videoPath);

            }
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to a MainActivity host.
        mainActivity = (MainActivity) context;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the immersion bar can react to configuration changes.
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarded after super so the proxy sees the same saved state.
        immersionDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.onResume();
    }


    @OnClick({R.id.out_quanbu, R.id.img_add, R.id.img_tianjia, R.id.tv_kuolie})
    public void onViewClicked(View view) {
        // Each tap on the filter builds a new popup, and the tracked selected_gender is the label
        // before any new choice is made.
        switch (view.getId()) {
            case R.id.out_quanbu:
                GenderFilterPopup popup = new GenderFilterPopup(getActivity());
                popup.showAsDropDown(out_quanbu, -100, 20);
                popup.getAllTextView().setOnClickListener(v -> onSelectAllGender(popup, v));
                popup.getMaleTextView().setOnClickListener(v -> onSelectMale(popup, v));
                popup.getFemaleTextView().setOnClickListener(v -> onSelectFemale(popup, v));
                HashMap<String, String> map = new HashMap<>();
                map.put("selected_gender", tv_quanbu.getText().toString());
                ThinkingDataUtils.thinkingDataTrack("click_selected_button", map);
                break;
            case R.id.img_add:
                // When shouldShowIdAuthDialog(false) returns true the tap stops here and no info
                // dialog opens.
                if (shouldShowIdAuthDialog(false)) {
                    return;
                }
                showInfoDialog();
                break;
            case R.id.img_tianjia:
                // Throttled the same way as row room entry before the identity-check gate.
                if (!MyUtil.isFastClick(3000)){//开启防止多次点击
                    ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                    return;
                }
                if (shouldShowIdAuthDialog(false)) {
                    return;
                }

                if (SPUtils.getInstance().contains("historyMsg")) {
                    SPUtils.getInstance().remove("historyMsg");
                }

                // Enters with an empty room id, the logged-in user's id as a string and an empty
                // avatar.
                resetAndEnterRoom("", String.valueOf(LoginSession.getLoginData().getUserId()), "", commonModel, 1, "");
                break;

            case R.id.tv_kuolie:
                resetAppBarPosition();
                break;
        }
    }

    /**
     * Acts only when the bar's behavior is an AppBarLayout.Behavior with a non-zero offset; it
     * then sets the offset to 0 and smooth-scrolls the list to the top, and does nothing
     * otherwise.
     */
    public void resetAppBarPosition() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appbarlayout_behavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appbarlayout_behavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appbarlayout_behavior.setTopAndBottomOffset(0);
                viewlist_list.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Runs on the main thread. Tag "123" refreshes the list, resets the bar, dismisses the info
     * dialog and reloads info; "122" only reloads info; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();
        if ("123".equals(tag)) {
            if(refreshLayout!=null)refreshLayout.autoRefresh();
            resetAppBarPosition();

            if(infoDialog!=null)infoDialog.dismiss();

            loadUserAndRoomInfo();
        }else if ("122".equals(tag)){
            loadUserAndRoomInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint so the proxy can track whether this fragment is shown.
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The null check guards calls made before the views are bound.
     */
    public void refreshPage() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Built at field initialization and shared by every report image adapter created in
     * showReportDialog.
     */
    private TopImageAdapter.OnAddPicClickListener addPicListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPhotoWindow();
        }
    };

    /**
     * Reports task i for the logged-in user. When openChat is 1 the chat with toUserId opens after
     * either a response or an error, so the callback's outcome never blocks the chat; code 1 is
     * only logged.
     */
    private void sendTaskCallbackAndOpenChat(int toUserId, int i, String chatName, int openChat) {

        TaskCallBackEntity taskCallBackEntity = new TaskCallBackEntity(i, LoginSession.getLoginData().getUserId());

        RxUtils.loading(commonModel.H5TaskCallback(taskCallBackEntity), MainFindFragment.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler){
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (openChat == 1) {
                            IntentUtils.toTXmessageAcvity(getActivity(), toUserId + "", chatName);
                        }
                    }

                    @Override
                    public void onNext(BaseBean t) {
                        if (t.getCode() == 1) {
                            Log.d("taskCallBack", "onNext:taskCallBack--success ");
                        }
                        if (openChat == 1) {
                            IntentUtils.toTXmessageAcvity(getActivity(), toUserId + "", chatName);
                        }
                    }
                });
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true turns on immersion handling for this fragment.
        return true;
    }

    /**
     * These lazy-load and visibility hooks are required by ImmersionOwner and do nothing here.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void initImmersionBar() {
        // Enables automatic dark status bar text with a 0.2f value, called through the
        // ImmersionOwner contract.
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
