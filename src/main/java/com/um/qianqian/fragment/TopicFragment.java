/*
 * Shows a paged, vertical list of posts for one topic and handles the actions a user can take on
 * each row. loadDynamicList asks commonModel for rows starting at an offset, decrypts the response
 * with AESHelper, parses it into TopicListBean, and then fills the adapter's list. Row taps and
 * child-view taps lead to the details screen, a profile, follow or unfollow, like or unlike, or
 * share. Server success then either rebinds one row with a payload or reloads the first page
 * through the refresh layout. Reporting a post goes through a popup. Its confirm handler counts
 * pending uploads in pendingUploads, collects URLs in uploadedImageUrls and videoUrl, and calls
 * sendReport when the count reaches zero. An EventBus subscriber patches comment counts sent in
 * from other screens.
 */
package com.um.qianqian.fragment;

import android.Manifest;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.SquareDynamicAdapter2;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseWidgetActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.TopicDynamicBean;
import com.um.qianqian.bean.TopicListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.Config;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * des：热门话题列表页面的fragment
 */
public class TopicFragment extends BaseWidgetActivity {

    /**
     * Request codes handed to startActivityForResult; the three values are distinct, so each
     * result can be told apart by its code.
     */
    public static final int REQUEST_IMAGE_PICK = 0x111;
    public static final int REQUEST_CAMERA = 0x112;
    public static final int REQUEST_VIDEO_PICK = 0x113;

    /**
     * Both are read from the arguments in initData; topicDetails is the key sent with every
     * topic_dynamic_details page request.
     */
    private String tags, topicDetails;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @Inject
    CommonModel commonModel;

    /**
     * The adapter's getData() list is what click handlers index by position, and its size is the
     * offset for pages after the first.
     */
    private SquareDynamicAdapter2 dynamicAdapter;
    private LoginData loginData;
    private List<TopicDynamicBean.DataBean> dynamicList;
    /**
     * Reset to 1 by refreshData and incremented by loadMoreData; loadDynamicList appends rows only
     * when this is above 1.
     */
    int pageIndex = 1;
    /**
     * listType picks which load branch runs; position holds the row being shared, so shareDynamic
     * can still find it after the share sheet calls back.
     */
    public int listType, position;
    @BindView(R.id.srl_show_more)
    SmartRefreshLayout smart;
    @BindView(R.id.topic_image1)
    ImageView topicImage1;//滑动显示返回顶部
    private ImageView headerImage;
    ArrayList<ImageItem> selectedImages;
    private ArrayList<ImageItem> pickedImages;

    /**
     * Only a finished share reaches the server, through shareDynamic; error and cancel just show a
     * toast.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareDynamic();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(getActivity(), "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * The argument keys "id", "tags" and "TopicTODetails" are read back under the same names in
     * initData, so both places must change together.
     */
    public static TopicFragment newInstance(int listType, String tags, String detailsContent) {
        TopicFragment fragment = new TopicFragment();
        Bundle args = new Bundle();
        args.putInt("id", listType);
        args.putString("tags", tags);
        args.putString("TopicTODetails", detailsContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Whole-row taps open the post details; taps on child views go to onItemChildClick, which
     * dispatches by view id.
     */
    private void setAdapterListeners() {
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        //分享。点赞，喜欢，关注的点击
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDynamicDetails(position);
    }

    /**
     * Every branch reads the row from dynamicAdapter.getData() at the tapped position, so
     * positions must match the adapter's current list.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.guanzhu_btn:
                //关注/取消关注
                BuryingPointUtils.buryingPoint("C007");
                // is_follow equal to 1 means the author is already followed, so the tap unfollows;
                // otherwise it follows with state 0. Both branches first refuse when the author id
                // equals the logged-in user id.
                if (dynamicAdapter.getData().get(position).getIs_follow() == 1) {
                    if (LoginSession.getLoginData().getUserId() == dynamicAdapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                    } else {
                        cancelFollow(dynamicAdapter.getData().get(position).getUser_id() + "", position);
                    }

                } else {
                    if (LoginSession.getLoginData().getUserId() == dynamicAdapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                    } else {
                        follow(dynamicAdapter.getData().get(position).getUser_id(), 0);
                    }
                }
                break;
            case R.id.dianzan:
                //点赞/取消点赞
                BuryingPointUtils.buryingPoint("C005");
                // is_praise equal to 1 means already liked, so the action is "del"; otherwise
                // "add". The trailing state 1 makes the success callback rebind with the "like" or
                // "unlike" payload.
                TopicListBean.DataBean.DynamicListBean dynamicListBean = dynamicAdapter.getData().get(position);
                int dynamicId = dynamicListBean.getId();
                if (dynamicListBean.getIs_praise() == 1) {
                    cancelPraiseDynamic(loginData.getUserId() + "", dynamicId + "", 1 + "", "del", position, 1);
                } else {
                    praiseDynamic(loginData.getUserId() + "", dynamicId + "", 1 + "", "add", position, 1);
                }
                break;
            case R.id.dy_head_image:
                //跳转到个人主页
                Intent intent = new Intent(getContext(), PersonalHomepageActivity.class);
                intent.putExtra("from_uid", dynamicAdapter.getData().get(position).getUser_id());
                Log.d("个人房间", "setonClick:from_uid----> " + dynamicAdapter.getData().get(position).getUser_id());
                ArmsUtils.startActivity(intent);
                break;
            case R.id.dy_lookmore_tv:
            case R.id.pinglun:
                //跳转到动态详情
                openDynamicDetails(position);
                break;
            case R.id.zhuanfa:
                //分享
                this.position = position;
                UMWeb web = new UMWeb("http://download.example/app");//分享链接
                web.setTitle(getResources().getString(R.string.app_name)+"语音");//标题
                web.setDescription("快来加入"+getResources().getString(R.string.app_name)+"语音直播啦！");//描述
                // Opens the platform picker for the four listed targets, and the outcome arrives
                // in shareListener.
                new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();
                break;
        }
    }

    /**
     * Sends the post id, city and head frame to the details screen; a null city or head frame is
     * replaced with an empty string, so those extras are always present.
     */
    public void openDynamicDetails(int position) {
        BuryingPointUtils.buryingPoint("C008");
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("id", dynamicAdapter.getData().get(position).getId());
        if (dynamicAdapter.getData().get(position).getCity() != null) {
            intent.putExtra("city", dynamicAdapter.getData().get(position).getCity());
        } else {
            intent.putExtra("city", "");
        }
        if (dynamicAdapter.getData().get(position).getUser().getHeadFrame() != null) {
            intent.putExtra("headFrame", dynamicAdapter.getData().get(position).getUser().getHeadFrame());
        } else {
            intent.putExtra("headFrame", "");
        }
        startActivity(intent);
    }

    /*
     * 点赞
     * */
    private void praiseDynamic(String userId, String dynamicId, String type, String action, int position, int state) {
        // Success rebinds only the affected row with payload "like" for state 1 or "collect" for
        // state 2, so the list is not reloaded; any other state changes nothing on screen.
        RxUtils.loading(commonModel.dynamic_praise(userId, dynamicId, type, action), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (state == 1) {
                    dynamicAdapter.notifyItemChanged(position, "like");
                } else if (state == 2) {
                    dynamicAdapter.notifyItemChanged(position, "collect");
                }
            }
        });
    }

    /*
     * 取消点赞
     * */
    private void cancelPraiseDynamic(String userId, String dynamicId, String type, String action, int position, int state) {
        // Same request as praiseDynamic but with action "del" from the caller; success rebinds
        // with "unlike" for state 1 or "uncollect" for state 2.
        RxUtils.loading(commonModel.dynamic_praise(userId, dynamicId, type, action), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (state == 1) {
                    dynamicAdapter.notifyItemChanged(position, "unlike");
                } else if (state == 2) {
                    dynamicAdapter.notifyItemChanged(position, "uncollect");
                }
            }
        });
    }

    /**
     * Records the share for the current user and the post at this.position; only code 1 shows the
     * server message and rebinds that row with the "share" payload.
     */
    private void shareDynamic() {
        RxUtils.loading(commonModel.fenxiang(String.valueOf(LoginSession.getLoginData().getUserId()), String.valueOf(dynamicAdapter.getData().get(position).getId()), "add"), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        if(commentBean.getCode()==1){
                            showToastMessage(commentBean.getMessage());
                            dynamicAdapter.notifyItemChanged(position, "share");
                        }
                    }
                });
    }
    /*
     * 关注
     * */

    private void follow(int userId, int state) {
        Log.d("关注id", userId + "");
        // state is 0 on a first attempt and 1 when the user has confirmed the dialog from
        // showCancelBlackDialog.
        RxUtils.loading(commonModel.newfollow(userId, state), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only an error whose message equals this exact server text opens the confirmation
                // dialog; other errors are left to the base handler called by super.onError.
                if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                    showCancelBlackDialog(t.getMessage(), userId);
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Success needs code 1 and a message without the self-follow text. It then removes
                // the user through DeleteFromBlackManager and auto-refreshes, which reloads page
                // 1.
                if (baseBean.getCode() == 1 && !baseBean.getMessage().contains("不能关注自己")) {
                    showToastMessage("关注成功");
                    DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(userId + "");
                    smart.autoRefresh();
                }
            }
        });
    }

    /*
     * 取消关注
     * */
    private void cancelFollow(String userTo, int state) {
        // Any onNext counts as success here, with no code check, and it triggers a refresh of the
        // first page.
        RxUtils.loading(commonModel.cancel_follow(userTo), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {


            @Override
            public void onNext(BaseBean baseBean) {
                showToastMessage("取消成功");
                smart.autoRefresh();
            }
        });
    }

    /**
     * Shows the server message in a dialog; confirming repeats follow with state 1, so the retry
     * differs from the first request only in that flag.
     */
    private void showCancelBlackDialog(String msg, int userid) {
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(mContext, msg);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(userid, 1);
            }
        });
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment_topic layout must contain the views bound with @BindView, because initData
        // uses them right away.
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_topic);
    }

    /*展示Dialog*/
    @Override
    public void showLoadingDialog() {
        // loadingDialog is checked for null before every use in these two methods.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /*隐藏Dialog*/
    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public View getScrollableView() {
        return recyclerview;
    }

    /**
     * Reads the arguments, builds the adapter with a vertical layout manager and wires the
     * actions. The first load passes pageIndex 0, which loadDynamicList treats like page 1: offset
     * 0 and the list is replaced.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dynamicList = new ArrayList<>();
        listType = getArguments().getInt("id");
        tags = getArguments().getString("tags");
        topicDetails = getArguments().getString("TopicTODetails");
        loginData = LoginSession.getLoginData();
        dynamicAdapter = new SquareDynamicAdapter2(getActivity(), getParentFragmentManager());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(dynamicAdapter);
        // Adapter action tags: "DEL" deletes the post, "JB" opens the report popup and "PB" hides
        // the post; the id passed in is the post id.
        dynamicAdapter.setActionListener(new SquareDynamicAdapter2.ActionListener2() {
            @Override
            public void onAction(String actionTag, int position, int id) {
                if (actionTag.equals("DEL")) {
                    deleteDynamic(id);
                } else if (actionTag.equals("JB")) {
                    BuryingPointUtils.buryingPoint("C009");
                    showReportPopup(id);
                } else if (actionTag.equals("PB")) {
                    shieldDynamic(id);
                }
            }
        });
        // Only listType 1 or 2 starts a load here; refreshData and loadMoreData branch on the same
        // values.
        if (listType == 1) {
            loadDynamicList(0, "1");
        } else if (listType == 2) {
            dynamicList.clear();
            loadDynamicList(0, "2");
        }
        setAdapterListeners();
        initRefreshListeners();
        //滚动时显示/隐藏返回顶部按钮
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(-1) is true whenever the list is not at its top, so the
                // back-to-top button shows only after scrolling down; the check runs on
                // scroll-state changes, not on every scrolled pixel.
                if (recyclerView.canScrollVertically(-1)) {
                    topicImage1.setVisibility(View.VISIBLE);
                } else {
                    topicImage1.setVisibility(View.GONE);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        topicImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the smooth scroll reaches the top, the next state change hides the button
                // again.
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Each call creates a new bottom popup with take-photo and choose-picture actions; dismissing
     * it resets the activity window alpha to 1.0.
     */
    private void showPhotoWindow() {
        PhotoWindow photoWindow = new PhotoWindow(getActivity());
        photoWindow.showAtLocation(recyclerview, Gravity.BOTTOM, 0, 0);
        photoWindow.getTake_photo().setOnClickListener((v) -> onTakePhotoClick(photoWindow, v));
        photoWindow.getChose_pic().setOnClickListener((v) -> onChoosePicClick(photoWindow, v));
        photoWindow.setOnDismissListener(this::restoreWindowAlpha);
    }

    /*
     * 恢复窗口透明度
     * */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    private void onTakePhotoClick(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        // Camera and storage permissions are requested only when SdcardTools reports the card
        // available; otherwise a toast is shown.
        if (SdcardTools.sdcard()) {
            new RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ).subscribe(granted -> openCamera(granted));
        } else {
            Toast.makeText(mContext, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    private void openCamera(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            boolean isVideo = true;
            intent.putExtra("TAKE", isVideo);
        }
    }
    /*
     * 选取照片
     * */
    private void onChoosePicClick(PhotoWindow photoWindow, View v) {

        photoWindow.dismiss();
        // Asks for the same two permissions as the camera path before the picker opens.
        new RxPermissions(this).request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> openImagePicker(granted));
    }
    /*
     * 选取照片
     * */
    private void openImagePicker(Boolean granted) throws Exception {
        // Configures the ImagePicker instance for one cropped picture before launching the grid,
        // so the result comes back under REQUEST_IMAGE_PICK.
        if (granted) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(1);
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_IMAGE_PICK);
        }
    }

    /**
     * Pull-to-refresh: pageIndex goes back to 1 and the request uses offset 0, so the response
     * replaces the rows instead of appending.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        pageIndex = 1;
        if (listType == 1) {
            loadDynamicList(1, "1");
        } else if (listType == 2) {
            dynamicList.clear();
            loadDynamicList(pageIndex, "2");
        }
    }

    /**
     * Load-more: pageIndex becomes 2 or more, so loadDynamicList sends the current row count as
     * the offset and appends. For example, with 10 rows shown the request asks from offset 10.
     */
    private void loadMoreData(RefreshLayout refreshLayout) {
        pageIndex++;
        if (listType == 1) {
            loadDynamicList(pageIndex, "1");
        } else if (listType == 2) {
            dynamicList.clear();
            loadDynamicList(pageIndex, "2");
        }
    }

    /*
       *
       * 初始化智能刷新框架
       * */
    private void initRefreshListeners() {
        smart.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        smart.setOnLoadMoreListener(refreshLayout -> loadMoreData(refreshLayout));
    }

    private void loadDynamicList(int pageIndex, String headType) {
        // A page after the first starts after the rows already shown.
        RxUtils.loading(commonModel.topic_dynamic_details(topicDetails, pageIndex > 1 ? dynamicAdapter.getData().size() : 0), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            smart.finishRefresh();
                            smart.finishLoadMore();
                            return;
                        } else {
                            // The decrypted payload is wrapped in an envelope with code 1, so it
                            // parses as TopicListBean; getData().getDynamicList() then holds the
                            // rows.
                            TopicListBean topicListBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" +
                                    AESHelper.decryptString(baseBean.getData().toString()) + "}", TopicListBean.class);
                            // The first page replaces the adapter's whole list and a later page is
                            // appended. When the data is null, finishRefresh and finishLoadMore
                            // run before the method returns.
                            if (pageIndex > 1) {
                                dynamicAdapter.addData(topicListBean.getData().getDynamicList());
                            } else {
                                dynamicAdapter.getData().clear();
                                dynamicAdapter.setNewData(topicListBean.getData().getDynamicList());
                                dynamicAdapter.notifyDataSetChanged();
                            }
                        }
                        // Both indicators are finished whichever gesture started the load, so the
                        // active spinner stops after either a refresh or a load-more.
                        smart.finishRefresh();
                        smart.finishLoadMore();
                    }

                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    //视频选取
    private void pickVideo() {
        // Opens the system picker for videos in external media; the result arrives under
        // REQUEST_VIDEO_PICK.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
                REQUEST_VIDEO_PICK);
    }


    /**
     * Report state shared by showReportPopup, the upload callbacks and sendReport; reportCode and
     * imageBeans reset on each popup open, and uploadedImageUrls is cleared once a report response
     * arrives.
     */
    private String reportContent;
    private TopImageAdapter picAdapter;
    private String tempPath;

    private List<ReportBean.DataBean> reportTypes = new ArrayList<>();
    private String reportCode = "";
    private String videoPath = "";
    /**
     * Upper limit on pictures handed to picAdapter in the report popup.
     */
    private int maxPicCount = 5;
    private String videoUrl = "";
    private ArrayList<String> imagePaths = new ArrayList<>();
    private DimmedPopupWindow reportPopup;
    private ArrayList<TopThreeImageBean> imageBeans = new ArrayList<>();
    /**
     * The add-picture tile in the report popup opens the photo window.
     */
    private TopImageAdapter.OnAddPicClickListener addPicListener = () -> {
        showPhotoWindow();
    };

    /**
     * reportViewid is the post id; it is passed through the uploads to sendReport as the reported
     * target.
     */
    private void showReportPopup(int reportViewid) {
        imageBeans.clear();
        reportCode = "";
        reportPopup = new DimmedPopupWindow(getActivity(), R.layout.popup_newreportwindow);
        reportPopup.showAtLocation(recyclerview, Gravity.BOTTOM, 0, 0);
        View view = reportPopup.getContentView();
        CheckBox agreeBox = (CheckBox) view.findViewById(R.id.viewbox);//复选框
        RecyclerView reportTypeRcy = (RecyclerView) view.findViewById(R.id.view_jbtp);
        EditText reportEt = (EditText) view.findViewById(R.id.et_room_name);
        TextView limitTv = (TextView) view.findViewById(R.id.tv_room_name_length);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        RecyclerView floatLabelRv = (RecyclerView) view.findViewById(R.id.view_listyuanyin);
        LabelsView labels = (LabelsView) view.findViewById(R.id.labels);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_trueok);

        TextNumUtil.initTextNum(mContext, reportEt, limitTv);
        reportTypes.clear();
        // Report reasons arrive asynchronously, so until they load the labels view is empty,
        // reportCode stays "" and confirm refuses.
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {


                    @Override
                    public void onNext(ReportBean reportBean) {
                        reportTypes.addAll(reportBean.getData());
                        labels.setLabels(reportTypes, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {

                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                String id = data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label positions index reportTypes directly, because the labels were built from
                // that same list in the same order.
                reportCode = (reportTypes.get(position).getCode());
            }
        });


        // A new picture adapter is made on each open, shown as a horizontal strip capped at
        // maxPicCount.
        picAdapter = new TopImageAdapter(mContext, addPicListener);
        picAdapter.setMaxCount(maxPicCount);
        reportTypeRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reportTypeRcy.setAdapter(picAdapter);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopup.dismiss();
            }
        });
        // Checks run in this order: a reason must be chosen, then the rules box ticked, and only
        // then do uploads and the report start.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportCode.equals("")) {
                    Config.toast("请选择举报原因");
                } else if (!agreeBox.isChecked()) {
                    Config.toast("请同意平台规则");
                } else {
                    reportContent = reportEt.getText().toString();
                    //先上传视频
                    // The video counts as one pending upload, so the report waits for its URL.
                    pendingUploads = TextUtils.isEmpty(videoPath) ? 0 : 1;
                    // The video upload starts at once; its success decrements pendingUploads like
                    // a picture would.
                    if (!TextUtils.isEmpty(videoPath)) {
                        uploadVideo(videoPath, reportViewid);
                    }
                    //再上传图片,但是要区分是网络图片还是本地的图片
                    if (picAdapter.getImages().size() != 0) {
                        for (int i = 0; i < picAdapter.getImages().size(); i++) {
                            if (picAdapter.getImages().get(i).isNetwork()) {
                                String netUrl = picAdapter.getImages().get(i).getUrl();
                                uploadedImageUrls = uploadedImageUrls.equals("") ? netUrl : uploadedImageUrls + "," + netUrl;
                            } else {
                                pendingUploads++;
                            }
                        }
                        // With nothing left to upload, the report is sent at once with the URLs
                        // gathered so far.
                        if (pendingUploads == 0) {
                            sendReport(reportViewid, reportContent, uploadedImageUrls, videoUrl);
                        }
                        // Uploads start only after the counting loop, so an early success cannot
                        // bring pendingUploads to zero before every local picture has been
                        // counted.
                        for (int i = 0; i < picAdapter.getImages().size(); i++) {
                            boolean isNetwork = picAdapter.getImages().get(i).isNetwork();
                            if (!isNetwork) {
                                boolean isLast = picAdapter.getImages().size() - 1 == i;
                                uploadImage(picAdapter.getImages().get(i).getUrl(), reportViewid, isLast);
                            }
                        }
                    } else if (pendingUploads == 0) {
                        //这里调用接口上传举报信息
                        sendReport(reportViewid, reportContent, uploadedImageUrls, videoUrl);
                    }
                }
            }
        });
    }

    /**
     * Comma-joined picture URLs for the current report; each upload success decrements
     * pendingUploads, and the success that brings it to zero calls sendReport.
     */
    String uploadedImageUrls = "";
    private int pendingUploads;

    /**
     * 上传
     */
    public void uploadImage(String path, int reportViewid, boolean isLast) {
        // Uploads one local file within this lifecycle. A failure only dismisses the dialog and
        // shows a warning, so pendingUploads stays above zero and no report is sent.
        UploadUtil.upload(getLifecycle(), 0, path, new UploadUtil.UploadListener() {


            @Override
            public void onStart() {
                showUploadingMessage(R.string.uploading);
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> urls, boolean done) {
                // The first URL is stored alone and later ones are added after a comma, giving for
                // example "a,b".
                if (uploadedImageUrls.equals("")) {
                    uploadedImageUrls = url;
                } else {
                    uploadedImageUrls = uploadedImageUrls + "," + url;
                }
                if (--pendingUploads == 0) {
                    sendReport(reportViewid, reportContent, uploadedImageUrls, videoUrl);
                }
            }

            @Override
            public void onFail(@NotNull Exception ex) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /*
     * 视频上传
     * */
    public void uploadVideo(String videoPath, int reportViewid) {
        // Cleared at upload start, so a URL from an earlier report is not reused before this video
        // succeeds.
        UploadUtil.upload(getLifecycle(), 2, videoPath, new UploadUtil.UploadListener() {

            @Override
            public void onStart() {
                showUploadingMessage(R.string.uploading);
                videoUrl = "";
            }

            @Override
            public void onProgress(long progress, long total) {
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> urls, boolean isLast) {
                // Stored before the counter check, so sendReport receives this URL when the video
                // is the last upload to finish.
                videoUrl = url;
                loadingDialog.dismiss();
                if (--pendingUploads == 0) {
                    sendReport(reportViewid, reportContent, uploadedImageUrls, videoUrl);
                }
            }

            @Override
            public void onFail(@NotNull Exception ex) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * 显示 Dialog
     */
    public void showUploadingMessage(@StringRes int messageId) {
        // The loading dialog's layout must contain R.id.tipTextView, which receives the given
        // string resource.
        if (loadingDialog != null) {
            loadingDialog.show();
            TextView mTextMessage = loadingDialog.findViewById(R.id.tipTextView);
            mTextMessage.setText(messageId);
        }
    }

    /*
     * 删除动态
     * */
    private void deleteDynamic(int dynamicId) {
        // Deletes with the session token; success reloads the first page at offset 0 and shows the
        // server message.
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), dynamicId + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean commonMsgBean) {
                        Log.d("热门话题", commonMsgBean + "");
                        loadDynamicList(1, "1");
                        ToastUtil.showToast(getActivity(), commonMsgBean.getMessage());
                    }
                });
    }

    /*
     * 屏蔽
     * */
    private void shieldDynamic(int dynamicId) {
        // On code 1, removes the first row whose id matches and redraws the list; the break right
        // after remove ends the for-each loop, because continuing after a removal would throw
        // ConcurrentModificationException.
        RxUtils.loading(commonModel.addShield(dynamicId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    Log.d("热门话题", baseBean + "");
                    ToastUtil.showToast(getActivity(), "屏蔽成功");
                    List<TopicListBean.DataBean.DynamicListBean> data = dynamicAdapter.getData();
                    for (TopicListBean.DataBean.DynamicListBean bean : data) {
                        if (bean.getId() == dynamicId) {
                            data.remove(bean);
                            dynamicAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    ToastUtil.showToast(getActivity(), baseBean.getMessage());
                }
            }
        });
    }

    /*
     *举报
     * */
    private void sendReport(int dynamicId, String content, String imageUrl, String videoUrl) {
        // Combines text, comma-joined picture URLs, the chosen reportCode, the post id and the
        // video URL with the fixed values in the constructor.
        SendReportEntity entity = new SendReportEntity(content, imageUrl, reportCode, "", String.valueOf(dynamicId), "3", videoUrl);
        RxUtils.loading(commonModel.send_report(entity), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean baseBean) {
                // Cleared on any response, so the next report starts with no picture URLs; the
                // popup is dismissed whether the report succeeded or not.
                uploadedImageUrls = "";
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (baseBean.getCode() == 1) {
                    //刷新举报
                    loadDynamicList(1, "1");
                    ToastUtil.showToast(getActivity(), "举报成功");
                } else {
                    ToastUtil.showToast(getActivity(), "举报失败");
                }
                if (reportPopup != null) {
                    reportPopup.dismiss();

                }
            }
        });
    }

    /**
     * Runs on the main thread. A message tagged "pinglunchenggong" carries "postId,count": for
     * example "42,7" sets the comment count of post 42 to 7 and redraws the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent firstEvent) {
        if ("pinglunchenggong".equals(firstEvent.getTag())) {
            String msg = firstEvent.getMsg();
            LogUtils.debugInfo("====接收", msg);
            String[] split = msg.split(",");
            // Messages without exactly two comma-separated fields are ignored; a count that is not
            // a number makes parseInt throw NumberFormatException.
            if (split.length != 2)
                return;
            if (dynamicAdapter == null || dynamicAdapter.getData() == null)
                return;

            List<TopicListBean.DataBean.DynamicListBean> data = dynamicAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                String dyid = String.valueOf(data.get(i).getId());
                if (split[0].equals(dyid)) {
                    TopicListBean.DataBean.DynamicListBean dynamicListBean = data.get(i);
                    dynamicListBean.setTalk_num(Integer.parseInt(split[1]));
                    dynamicAdapter.notifyDataSetChanged();
                    return;
                }

            }

        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component and injects commonModel; every server call in this class
        // goes through that field.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

}
