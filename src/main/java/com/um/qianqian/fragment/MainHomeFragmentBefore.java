/*
 * Runs a home screen that lists chat rooms and lets the user create or enter their own room.
 * initData sends three requests: room categories, banners and the global ranking. The categories
 * become tab titles and a ViewPager of child fragments: a collection page, a hot page, then one
 * page per category. A single shared SmartRefreshLayout is given to every page, and its listeners
 * pass refresh and load-more to whichever page is current. The create-home button either enters
 * the user's existing room or opens a bottom dialog; saving it uploads a cover image, and only a
 * successful upload leads to the create request and entry into the new room.
 */
package com.um.qianqian.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.mine.RankingActivity;
import com.um.qianqian.activity.room.NewRoomSearchActivity;
import com.um.qianqian.adapter.MyPagerAdapter;
import com.um.qianqian.adapter.RoomCategoryAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.BaseWidgetActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CreateRoomBran;
import com.um.qianqian.bean.GetmyroomBean;
import com.um.qianqian.bean.MyRankBean;
import com.um.qianqian.bean.RoomCategoryBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.MySlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

/**
 * Most room, category and ranking responses carry an encrypted string in BaseBean data. Each one
 * is decrypted with AESHelper and wrapped in a {"code":1,"data":...} envelope before JsonUtil
 * parses it.
 */
public class MainHomeFragmentBefore extends BaseEnterRoomFragment implements ImmersionOwner {

    /**
     * Injected in setupFragmentComponent; every request method below dereferences it, so none of
     * them can run before injection.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_create_home)
    RelativeLayout rl_create_home;
    @BindView(R.id.img1)
    CircularImage img_1;
    @BindView(R.id.head_image_kuang_1)
    ImageView headImageKuang_1;
    @BindView(R.id.img2)
    CircularImage img2;
    @BindView(R.id.head_image_kuang_2)
    ImageView headImageKuang2;
    @BindView(R.id.one_rank)
    LinearLayout oneRank;
    @BindView(R.id.two_rank)
    LinearLayout twoRank;
    @BindView(R.id.tou1)
    ConstraintLayout tou1;
    @BindView(R.id.tou2)
    ConstraintLayout tou2;
    @BindView(R.id.tab_layout)
    MySlidingTabLayout tab_layout;
    @BindView(R.id.top_o)
    LinearLayout topO;
    Unbinder unbinder4;
    /**
     * Public flag holding the hasRoom value from the most recent successful get_my_room response;
     * it stays false until checkMyRoom has succeeded once.
     */
    public boolean hasRoom;
    /**
     * Null until the category request succeeds. It then holds "收藏" and "热门" followed by one label
     * per category, in the same order as fragments, so the refresh listener can look up the name
     * of the current page by its index.
     */
    private List<String> tabTitles;
    /**
     * Pager pages, null until categories load. The position fixes the type used in casts: 0 is
     * CollectionFragment, 1 is RecomHomeFragment and every later index is RecomFragment.
     */
    private List<BaseWidgetActivity> fragments;
    private MyPagerAdapter pagerAdapter;

    /**
     * Views of the create-room dialog, reassigned every time showCreateRoomDialog builds a new
     * dialog. roomHeadImage also anchors the photo popup and shows the preview of the picked
     * image.
     */
    ImageView closeImage;
    ImageView roomHeadImage;

    MainActivity mainActivity;

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.iv_1)
    ImageView mCiHead1;
    @BindView(R.id.iv_2)
    ImageView mCiHead2;
    @BindView(R.id.iv_3)
    ImageView mCiHead3;
    @BindView(R.id.tou_2)
    CircularImage tou_2;
    @BindView(R.id.tou_3)
    CircularImage tou_3;
    @BindView(R.id.tou_4)
    CircularImage tou_4;
    @BindView(R.id.tou_5)
    CircularImage tou_5;
    @BindView(R.id.view_main_bar)
    public View viewMainBar;

    public List<RoomCategoryBean.DataBean> roomTypes = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read only when the pager is built, as the tab first selected on tab_layout.
     */
    private int currentTab = 0;
    /**
     * The lifecycle overrides below forward each callback to this proxy, which works with the
     * ImmersionOwner methods of this fragment (such as immersionBarEnabled and initImmersionBar).
     */
    private ImmersionProxy lifecycleDelegate = new ImmersionProxy(this);


    /**
     * Created inside showCreateRoomDialog. loadCreateRoomTypes writes into it, so the type list
     * can only be loaded after the dialog has built the adapter.
     */
    RoomCategoryAdapter roomTypeAdapter;
    List<RoomCategoryBean.DataBean> roomTypeData = new ArrayList<>();
    private Dialog createRoomDialog;
    EditText roomNameEdit;
    EditText roomIntroEdit;
    RelativeLayout saveLayout;
    TextView introLengthText;
    TextView nameLengthText;
    RecyclerView roomTypeList;
    /**
     * An empty string means no room type is chosen, and save refuses it. It is set to the first
     * type when the type list loads, and replaced when the user taps a type.
     */
    String selectedRoomTypeId = "";
    /**
     * Both camera and gallery launches use REQUEST_CODE_SELECT; onActivityResult takes no action
     * for REQUEST_CODE_PREVIEW.
     */
    public static final int REQUEST_CODE_SELECT = 101;
    public static final int REQUEST_CODE_PREVIEW = 100;
    /**
     * Replaced on each picker result that has items, and only its first path is uploaded. It is
     * never cleared after a room is created, so a later dialog can save with an image picked
     * earlier.
     */
    private ArrayList<String> selectedImagePaths = new ArrayList<>();
    private String uploadedImageUrl;

    @Override
    public void initImmersionBar() {
        // Lets ImmersionBar pick dark or light status bar icons by itself; 0.2f is the alpha value
        // passed with that setting.
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_home);
    }


    /**
     * Sends the "Create" variant of room_type_three. A null payload returns early. An empty or
     * missing list leaves the adapter empty and selectedRoomTypeId unchanged. Otherwise the first
     * type becomes the default choice, so save can proceed without a tap.
     */
    private void loadCreateRoomTypes() {
        RxUtils.loading(commonModel.room_type_three("Create"), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) return;
                        String de = AESHelper.decryptString(data.getData().toString());
                        // The decrypted text is only the data value, so the envelope is built
                        // here. The code read back below therefore comes from this literal, not
                        // from the server.
                        String jData = "{\"code\":1,\"data\":" + de + "}";
                        RoomCategoryBean roomCategoryBean = JsonUtil.parseJSON(jData, RoomCategoryBean.class);
                        if (roomCategoryBean.getCode() == 1) {
                            if (roomCategoryBean.getData() != null && roomCategoryBean.getData().size() > 0) {
                                selectedRoomTypeId = roomCategoryBean.getData().get(0).getId();
                                roomTypeAdapter.setData(roomCategoryBean.getData());
                            }
                        }
                    }
                });
    }


    /**
     * Arguments go to create_room in this order. uploadRoomCover passes the intro text as s and
     * the name text as s1. onError reports failure to analytics using the literal "roomId",
     * because no room id exists yet.
     */
    private void createRoom(String uploadedImageUrl, String s, String s1, String roomTypeId) {
        RxUtils.loading(commonModel.create_room(uploadedImageUrl, s, s1, roomTypeId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ThinkingDataUtils.thinkingDataByCreateRoom("roomId", s, s1, roomTypeId, false, t.getMessage());

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) return;
                        String de = AESHelper.decryptString(data.getData().toString());
                        String jData = "{\"code\":1,\"data\":" + de + "}";
                        CreateRoomBran createRoomBran = JsonUtil.parseJSON(jData, CreateRoomBran.class);
                        // Both branches send an analytics event with the returned numid; only the
                        // code-1 branch shows the success toast. Execution then continues to room
                        // entry in either case.
                        if (createRoomBran.getCode() == 1) {
                            ThinkingDataUtils.thinkingDataByCreateRoom(createRoomBran.getData().numid, s, s1, roomTypeId, true, "房间创建成功");
                            showToastMessage("创建成功");
                        } else {
                            ThinkingDataUtils.thinkingDataByCreateRoom(createRoomBran.getData().numid, s, s1, roomTypeId, false, createRoomBran.getMessage());
                        }
                        // As in checkMyRoom, any stored "historyMsg" is removed before each room
                        // entry in this file.
                        if (SPUtils.getInstance().contains("historyMsg")) {
                            SPUtils.getInstance().remove("historyMsg");
                        }
                        //进入房间
                        resetAndEnterRoom(createRoomBran.getData().getRoomId(), String.valueOf(LoginSession.getLoginData().getUserId()), "", commonModel, 1,"");

                    }
                });
    }

    /**
     * Decides between entering the user's own room and offering to create one. onError is
     * overridden without calling super, so a failure is only logged and tracked, and mErrorHandler
     * does not see it.
     */
    private void checkMyRoom() {
        RxUtils.loading(commonModel.get_my_room(), this)
                .subscribe(new ErrorHandleSubscriber<GetmyroomBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        Log.i("have_room", "=222=" + t.toString());
                        ThinkingDataUtils.thinkingDataByEnterRoom("", "", "", "", "", 0, false, false,t.getMessage());
                    }

                    @Override
                    public void onNext(GetmyroomBean data) {
                        Log.d("是否存在房间", new Gson().toJson(data));
                        // Assumes data.getData() is non-null. When hasRoom is true, getRoomInfo()
                        // supplies the id, name, intro, type and owner uid used below.
                        hasRoom = data.getData().isHasRoom();
                        if (hasRoom) {
                            if (SPUtils.getInstance().contains("historyMsg")) {
                                SPUtils.getInstance().remove("historyMsg");
                            }
                            ThinkingDataUtils.thinkingDataByCreateRoom(data.getData().getRoomInfo().getRoomId(), data.getData().getRoomInfo().getRoomName(), data.getData().getRoomInfo().getRoomIntro(), data.getData().getRoomInfo().getRoomType(), true, "进入自己得房间");
                            resetAndEnterRoom(data.getData().getRoomInfo().getRoomId(), data.getData().getRoomInfo().getUid() + "", "", commonModel, 1,"");
                        } else {
                            showCreateRoomDialog();
                        }
                    }
                });
    }


    /**
     * Builds a new bottom-sheet dialog on each call. If a previous dialog is still showing, the
     * method returns early, so repeated taps cannot stack dialogs.
     */
    public void showCreateRoomDialog() {
        if (createRoomDialog != null && createRoomDialog.isShowing()) {
            return;
        }

        createRoomDialog = new Dialog(getActivity(), R.style.AboutBirthdayTheme);

        createRoomDialog.setCanceledOnTouchOutside(true);
        createRoomDialog.setCancelable(true);
        Window window = createRoomDialog.getWindow();
        //设置弹出动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim);
        window.setContentView(View.inflate(getActivity(), R.layout.dialog_create_room, null));

        //设置对话框大小
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        // The child views are looked up after show() on the dialog, and the listeners are attached
        // to them afterwards.
        createRoomDialog.show();


        closeImage = createRoomDialog.findViewById(R.id.iv_close);
        roomTypeList = createRoomDialog.findViewById(R.id.rv_room_type);
        roomHeadImage = createRoomDialog.findViewById(R.id.img_roomheag);
        roomIntroEdit = createRoomDialog.findViewById(R.id.et_room_introduce);
        roomNameEdit = createRoomDialog.findViewById(R.id.et_room_name);
        saveLayout = createRoomDialog.findViewById(R.id.view_baocun);

        introLengthText = createRoomDialog.findViewById(R.id.tv_room_introduce_length);
        nameLengthText = createRoomDialog.findViewById(R.id.tv_room_name_length);

        // Binds each edit text to its length label, so the counters update as the user types.
        TextNumUtil.initTextNum(getActivity(), roomIntroEdit, introLengthText);
        TextNumUtil.initTextNum(getActivity(), roomNameEdit, nameLengthText);

        // A tap on a category only records its id. The isAll flag and the name are ignored here.
        roomTypeAdapter = new RoomCategoryAdapter(getContext(), new RoomCategoryAdapter.CategoryClickListener() {
            @Override
            public void onItemClick(RoomCategoryBean.DataBean data, String name
                    , boolean isAll) {
                selectedRoomTypeId = data.getId();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        roomTypeList.setLayoutManager(linearLayoutManager);
        roomTypeList.setAdapter(roomTypeAdapter);

        // Must come after setAdapter above, because the response handler writes into
        // roomTypeAdapter.
        loadCreateRoomTypes();

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRoomDialog.dismiss();
            }
        });

        roomHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoPicker();

            }
        });


        // Checks run in this order: identity-auth gate (which also closes the dialog), cover
        // image, intro text, name text, room type. Any failure returns after a toast, and the
        // dialog stays open.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (shouldShowIdAuthDialog(false)) {
                    createRoomDialog.dismiss();
                    return;
                }

                if (selectedImagePaths.size() == 0) {
                    showToastMessage("请选择房间头像");
                    return;
                }
                if (TextUtils.isEmpty(roomIntroEdit.getText().toString())) {
                    showToastMessage("请输入房间名称");
                    return;
                }
                if (TextUtils.isEmpty(roomNameEdit.getText().toString())) {
                    showToastMessage("请输入房间简介");
                    return;
                }

                if (selectedRoomTypeId.equals("")) {
                    showToastMessage("请选择房间类型");
                    return;
                }
                // The upload runs asynchronously and the dialog closes right away. The result
                // arrives in uploadRoomCover's listener, which reads roomIntroEdit and
                // roomNameEdit at that later time; if a new dialog was opened in between, it reads
                // that dialog's fields.
                uploadRoomCover(selectedImagePaths.get(0));

                createRoomDialog.dismiss();

            }
        });


    }

    /**
     * Camera path. It first closes the popup, then requires SdcardTools.sdcard(), then camera and
     * storage permissions. If any of them was refused, it returns with nothing shown. If all are
     * granted, it launches ImageGridActivity with TAKE=true. Otherwise it shows the system
     * permission dialog, and the allow callback launches the picker the same way.
     */
    private void takePhoto(PhotoWindow selectImage, View v) {
        selectImage.dismiss();
        boolean canUse = SdcardTools.sdcard();
        if (canUse) {
            String permissionExplain = "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作";
            String[] permissectionRequest = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            AppPermissionBean permissionBean = new AppPermissionBean("相机权限和存储使用说明", permissionExplain, permissectionRequest);
            AppPermissionDialogManager permissionDialogManager = new AppPermissionDialogManager(getActivity(), permissionBean);
            if (permissionDialogManager.isAnyPermissionRefused(permissionBean)) return;
            if (permissionDialogManager.isGranted()) {
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            } else {
                // A stored true under "ModifyDataActivityHeaderCamera" makes this path return
                // without asking again; a missing value counts as false.
                Boolean isRefuse = (Boolean) SharedPreferencesUtils.getParam(getContext(), "ModifyDataActivityHeaderCamera", false);
                if (isRefuse) return;
                permissionDialogManager.showSystemPermissionsDialog();
                permissionDialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        SharedPreferencesUtils.getParam(getContext(), "ModifyDataActivityHeaderCamera", true);
                    }
                });
            }
        } else {
            Toast.makeText(getActivity(), "sd卡不可用", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Gallery path. It needs only storage permission. When that is granted, or after the user
     * allows it, it launches ImageGridActivity for one cropped image.
     */
    private void pickPhoto(PhotoWindow selectImage, View v) {
        selectImage.dismiss();
        String permissionExplain1 = "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作";
        String[] permissectionRequest1 = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AppPermissionBean permissionBean1 = new AppPermissionBean("相机权限和存储使用说明", permissionExplain1, permissectionRequest1);
        AppPermissionDialogManager permissionDialogManager1 = new AppPermissionDialogManager(getActivity(), permissionBean1);
        if (permissionDialogManager1.isAnyPermissionRefused(permissionBean1)) return;
        if (permissionDialogManager1.isGranted()) {
            // These settings are written to the ImagePicker singleton before every launch, so the
            // limit of one image and the crop setting hold whatever any earlier launch set.
            ImagePicker imagePicker = ImagePicker.getInstance();
            //设置单选
            imagePicker.setSelectLimit(1);
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            Intent intent = new Intent(getActivity(), ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        } else {
            // After the user has allowed permission through the callback below, this flag is true.
            // From then on, calls that find the permission still not granted return silently.
            Boolean isRefuse = (Boolean) SharedPreferencesUtils.getParam(getActivity(), "ModifyDataActivityHeaderPhoto", false);
            if (isRefuse) return;
            permissionDialogManager1.showSystemPermissionsDialog();
            permissionDialogManager1.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    //设置单选
                    imagePicker.setSelectLimit(1);
                    imagePicker.setMultiMode(false);
                    imagePicker.setCrop(true);
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    SharedPreferencesUtils.setParam(getActivity(), "ModifyDataActivityHeaderPhoto", true);
                }
            });
        }
    }

    /**
     * Sets the host window alpha back to 1f (fully opaque). It runs when the photo popup is
     * dismissed.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Starts the category request first, then installs the refresh listeners. The listeners can
     * fire before categories arrive, which is why both check fragments for null.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadRoomCategoryTabs();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (fragments != null) {
                    // The casts follow the page order set in loadRoomCategoryTabs. For example,
                    // with pager item 3 the page is a RecomFragment and gets loadMoreWith.
                    if (view_pager.getCurrentItem() == 0) {
                        ((CollectionFragment) fragments.get(view_pager.getCurrentItem())).onLoadMore(refreshLayout);
                    } else if (view_pager.getCurrentItem() == 1) {
                        ((RecomHomeFragment) fragments.get(view_pager.getCurrentItem())).loadMoreWith(refreshLayout);
                    } else {
                        ((RecomFragment) fragments.get(view_pager.getCurrentItem())).loadMoreWith(refreshLayout);
                    }
                }
                // Ends the load-more animation after 1000 ms, whether or not the child page has
                // finished.
                refreshLayout.finishLoadMore(1000);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (fragments != null) {
                    if (view_pager.getCurrentItem() == 0) {
                        ((CollectionFragment) fragments.get(view_pager.getCurrentItem())).onRefresh(refreshLayout);
                    } else if (view_pager.getCurrentItem() == 1) {
                        ((RecomHomeFragment) fragments.get(view_pager.getCurrentItem())).refreshWith(refreshLayout);
                    } else {
                        ((RecomFragment) fragments.get(view_pager.getCurrentItem())).refreshWith(refreshLayout);
                    }
                }
                // tab titles are only present once the categories have loaded
                if (tabTitles != null) {
                    // Records the name of the current tab on each pull-to-refresh. For example, on
                    // item 1 it sends "热门".
                    HashMap properties = new HashMap<>();
                    properties.put("tab_name", tabTitles.get(view_pager.getCurrentItem()));
                    ThinkingDataUtils.thinkingDataTrack("click_chatroom_tab", properties);
                }
                refreshLayout.finishRefresh(1000);

            }
        });

        loadBanners();
        loadGlobalRank();


    }

    /**
     * Sends the "Query" variant of room_type_three and rebuilds titles and pages from scratch on
     * each success. With three categories the result is 5 titles and 5 pages, and indexes 2 to 4
     * are RecomFragments. When the list is null there are 2 titles and no pages, so the pager is
     * empty.
     */
    private void loadRoomCategoryTabs() {

        RxUtils.loading(commonModel.room_type_three("Query"), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) return;
                        String de = AESHelper.decryptString(data.getData().toString());
                        String jData = "{\"code\":1,\"data\":" + de + "}";
                        RoomCategoryBean roomCategoryBean = JsonUtil.parseJSON(jData, RoomCategoryBean.class);


                        fragments = new ArrayList<>();
                        tabTitles = new ArrayList<>();
                        List<RoomCategoryBean.DataBean> types = roomCategoryBean.getData();

                        tabTitles.add("收藏");
                        tabTitles.add("热门");
                        if (types != null) {
                            for (RoomCategoryBean.DataBean type : types) {
                                tabTitles.add(type.getLabel());
                            }
                        }

                        if (types != null) {
                            fragments.add(CollectionFragment.newInstance(0, roomCategoryBean));
                            fragments.add(RecomHomeFragment.newInstance(0, roomCategoryBean));

                            for (int i = 0; i < types.size(); i++) {
                                // Category ids arrive as strings and are parsed to int for
                                // RecomFragment. A non-numeric id throws a NumberFormatException
                                // inside onNext.
                                int id = Integer.parseInt(types.get(i).getId());
                                RecomFragment fragment = RecomFragment.newInstance(id, roomCategoryBean);
                                fragments.add(fragment);
                            }
                        }


                        // Gives the one shared refresh layout to every page. Each page type
                        // exposes its own setter name, so the index decides which setter is
                        // called.
                        for (int i = 0; i < fragments.size(); i++) {
                            if (i == 0) {
                                ((CollectionFragment) fragments.get(i)).setRefreshLayout(refreshLayout);
                            } else if (i == 1) {
                                ((RecomHomeFragment) fragments.get(i)).setSmartRefresh(refreshLayout);
                            } else {
                                ((RecomFragment) fragments.get(i)).setSmartRefresh(refreshLayout);
                            }
                        }

                        FragmentManager mFragmentManager = getChildFragmentManager();
                        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                        if (fragments != null && fragments.size() > 0) {
                            if (fragments.get(0).isAdded()) {
                                Log.d("CollectionFragment", "移除");
                                fragmentTransaction.remove((CollectionFragment) fragments.get(0));//先移除
                            }
                        }


                        // Pages are held by the child fragment manager. The later
                        // setCurrentItem(1) decides that the pager opens on the hot page.
                        pagerAdapter = new MyPagerAdapter(mFragmentManager, fragments, tabTitles);
                        view_pager.setAdapter(pagerAdapter);
                        tab_layout.setViewPager(view_pager);
                        tab_layout.setCurrentTab(currentTab);
                        tab_layout.setSnapOnTabClick(true);
                        view_pager.setCurrentItem(1);
                        // Keeps every page alive off screen, so switching tabs does not destroy a
                        // page or drop its loaded list.
                        view_pager.setOffscreenPageLimit(fragments.size());


                        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                            @Override
                            public void onPageSelected(int position) {

                            }
                        });
                    }
                });
    }

    /**
     * Requests carousel "2". Unlike the other responses, this one is parsed directly into
     * BannerBean without decryption. Each item's image URL becomes one banner slide.
     */
    public void loadBanners() {
        RxUtils.loading(commonModel.origami_carousel("2"), this)
                .subscribe(new ErrorHandleSubscriber<BannerBean>(mErrorHandler) {
                    @Override
                    public void onNext(BannerBean data) {
                        Log.d("轮播图", new Gson().toJson(data));
                        List<String> bannerUrls = new ArrayList<>();
                        for (BannerBean.DataBean banner : data.getData()) {
                            bannerUrls.add(banner.getImg());
                        }
                        banner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                // Skips the Glide request when the host activity has already been
                                // destroyed; slides that are shown get 30-pixel rounded corners.
                                if (!getActivity().isDestroyed()) {
                                    Glide.with(holder.itemView)
                                            .load(data)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                            .into(holder.imageView);
                                }

                            }
                        }).setIndicator(new CircleIndicator(mContext))
                                .setIndicatorGravity(1)
                                .isAutoLoop(true)
                                .setOnBannerListener((data1, position) -> {
                                    // The click position matches the index in data.getData(). The
                                    // click opens that item's url in a web view and records event
                                    // "D011" with the same url.
                                    if (data != null) {
                                        IntentUtils.toWebView(getActivity(), "", data.getData().get(position).url);
                                        Map<String, String> properties = new HashMap<>();
                                        properties.put("bannerUrl", data.getData().get(position).url);
                                        BuryingPointUtils.buryingPoint("D011", properties);
                                    }
                                })
                                .start();
                    }

                });

    }

    /**
     * Uploads one local image path. On success it keeps the returned URL and immediately calls
     * createRoom with the current dialog field values and the selected type. onStart and
     * onProgress do nothing.
     */
    public void uploadRoomCover(String selectImages) {

        UploadUtil.upload(getLifecycle(), 0, selectImages, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long progress, long total) {

            }

            @Override
            public void onSuccess(@NotNull String headImgUrl, @NotNull List<String> urls, boolean allSuccess) {
                uploadedImageUrl = headImgUrl;
                createRoom(uploadedImageUrl, roomIntroEdit.getText().toString(), roomNameEdit.getText().toString(), String.valueOf(selectedRoomTypeId));


            }

            @Override
            public void onFail(@NotNull Exception e) {
                // On upload failure the loading dialog is closed and a message is shown. The
                // create-room dialog is already dismissed, so the user has to start over.
                dismissLoadingDialog();
                showToastMessage("房间头像上传失败，请重试");
            }
        });


    }


    /**
     * Fills the three ranking slots according to list size. Three or more entries load the first
     * three avatars. Two entries fill iv_1 and iv_2 and give iv_3 an empty-string request. One
     * entry fills iv_1 only. An empty list gives all three slots empty-string requests. A null
     * list loads nothing.
     */
    private void loadRankAvatars(List<MyRankBean.DataDTO.RankListDTO> avatarUrls) {
        if (getActivity().isDestroyed()) return;
        if (avatarUrls != null && avatarUrls.size() > 2) {
            Glide.with(this).load(avatarUrls.get(0).getHeadImgUrl()).circleCrop().into(mCiHead1);
            Glide.with(this).load(avatarUrls.get(1).getHeadImgUrl()).circleCrop().into(mCiHead2);
            Glide.with(this).load(avatarUrls.get(2).getHeadImgUrl()).circleCrop().into(mCiHead3);
        }
        if (avatarUrls != null && avatarUrls.size() == 2) {
            Glide.with(this).load(avatarUrls.get(0).getHeadImgUrl()).circleCrop().into(mCiHead1);
            Glide.with(this).load(avatarUrls.get(1).getHeadImgUrl()).circleCrop().into(mCiHead2);
            Glide.with(this).load("").circleCrop().into(mCiHead3);
        }
        if (avatarUrls != null && avatarUrls.size() == 1) {
            Glide.with(this).load(avatarUrls.get(0).getHeadImgUrl()).circleCrop().into(mCiHead1);
            Glide.with(this).load("").circleCrop().into(mCiHead2);
            Glide.with(this).load("").circleCrop().into(mCiHead3);

        }

        if (avatarUrls != null && avatarUrls.size() < 1) {
            Glide.with(this).load("").circleCrop().into(mCiHead1);
            Glide.with(this).load("").circleCrop().into(mCiHead2);
            Glide.with(this).load("").circleCrop().into(mCiHead3);
        }

    }

    /**
     * Shows the camera and gallery popup at the bottom, anchored on the dialog's head image. Each
     * option passes the popup on, so the handler can close it. Any exception while building the
     * popup is printed and swallowed.
     */
    private void showPhotoPicker() {
        try {
            PhotoWindow selectImage = new PhotoWindow(getActivity());
            selectImage.showAtLocation(roomHeadImage, Gravity.BOTTOM, 0, 0);
            selectImage.getTake_photo().setOnClickListener((v) -> {
                takePhoto(selectImage, v);
            });

            selectImage.getChose_pic().setOnClickListener((v) -> {
                pickPhoto(selectImage, v);
            });

            selectImage.setOnDismissListener(() -> {
                restoreWindowAlpha();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Requests the global ranking with argument 1, decrypts and parses it, then passes the rank
     * list to loadRankAvatars. A null payload or a parsed code other than 1 leaves the avatars
     * unchanged.
     */
    private void loadGlobalRank() {
        RxUtils.loading(commonModel.getGlobalRank(1), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseBean data) {

                        if (data.getData() == null) return;
                        String de = AESHelper.decryptString(data.getData().toString());
                        String jData = "{\"code\":1,\"data\":" + de + "}";
                        MyRankBean myRankBean = JsonUtil.parseJSON(jData, MyRankBean.class);
                        if (myRankBean.getCode() == 1) {
                            loadRankAvatars(myRankBean.getData().getRankList());
                        }
                    }
                });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lifecycleDelegate.onHiddenChanged(hidden);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleDelegate.onActivityCreated(savedInstanceState);
    }

    /**
     * Holds the items from the most recent picker result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * A null data intent returns before either check, including the 1001 branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改房间头像
        if (data == null) return;
        // Only resultCode 1004 with REQUEST_CODE_SELECT updates the picked image. It replaces
        // selectedImagePaths with every returned path and previews the first one, as a circle, in
        // roomHeadImage.
        if (resultCode == 1004) {
            if (requestCode != REQUEST_CODE_PREVIEW) {
                if (requestCode == REQUEST_CODE_SELECT) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if(images==null) return;
                    selectedImagePaths.clear();
                    for (int i = 0; i < images.size(); i++) {
                        selectedImagePaths.add(images.get(i).path);

                    }
                    if (images.size() > 0 && !getActivity().isDestroyed()) {
                        GlideArms
                                .with(getActivity()).load(images.get(0).path)
                                .placeholder(R.drawable.ic_default_image)
                                .error(R.drawable.ic_default_image)
                                .circleCrop()
                                .into(roomHeadImage);
                    }

                }

            }


        }
        // Request code 1001 is not one of the two constants above. It re-runs the identity-auth
        // gate and then the own-room check, just like tapping the create-home button.
        if (requestCode == 1001) {
            if (shouldShowIdAuthDialog(false)) return;
            checkMyRoom();
        }

    }

    /**
     * Keeps the host as MainActivity; attaching to any other activity throws a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity= (MainActivity) context;
    }

    /**
     * Returning true tells the proxy that this fragment wants its immersion bar set up through
     * initImmersionBar.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


    @Override
    public void onVisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onInvisible() {

    }


    @Override
    public void onLazyBeforeView() {

    }


    /**
     * Builds the Dagger component that fills commonModel.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {


    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        lifecycleDelegate.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();
        lifecycleDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleDelegate.onResume();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleDelegate.onCreate(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lifecycleDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleDelegate.onDestroy();
    }

    /**
     * Create-home runs the identity-auth gate, then checkMyRoom. The head image opens the ranking
     * screen and records event "D007". Search opens the room search screen.
     */
    @OnClick({R.id.head_img, R.id.rl_create_home, R.id.rl_search})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_create_home) {
            if (shouldShowIdAuthDialog(false)) return;
            checkMyRoom();
        } else if (v.getId() == R.id.head_img) {
            ArmsUtils.startActivity(RankingActivity.class);
            BuryingPointUtils.buryingPoint("D007");
        } else if (v.getId() == R.id.rl_search) {
            ArmsUtils.startActivity(NewRoomSearchActivity.class);
        }
    }

}
