/*
 * Shows a paged feed of posts from followed users in a RecyclerView with pull-to-refresh and
 * load-more, and handles the actions on each post: like, share, follow, shield, delete, report and
 * opening the detail screen. Loading is lazy: lazyLoad builds the adapter, fetches the first batch
 * from offset 0 and then attaches the adapter and refresh listeners. Refresh resets page to 1 and
 * load-more raises it, and page decides whether a response replaces the list or is appended. The
 * server returns a cursor in offset, and the next load-more continues from it. Reporting goes
 * through a popup that may first upload a video and images, and the shared counter
 * pendingImageUploads lets whichever upload finishes last submit the report.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.R;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.adapter.SquareDynamicAdapter3;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.SquareAttentionBean;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.IntentUtils;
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
 * Fragment injected through the shared Dagger component; its ImmersionOwner callbacks are empty
 * and immersionBarEnabled returns false, so it does not set up its own immersion bar.
 */
public class FollowDynamicFragment extends BaseEnterRoomFragment implements ImmersionOwner {
    private LoginData loginData;
    /**
     * Injected in setupFragmentComponent; every request below goes through it, wrapped by
     * RxUtils.loading together with this fragment.
     */
    @Inject
    CommonModel commonModel;
    Unbinder unbinder;
    @BindView(R.id.myList1)
    RecyclerView mRvAttention;

    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;

    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request codes for startActivityForResult: 273 for the single cropped image picker, 274 for
     * the camera grid and 275 for the system video picker.
     */
    public static final int REQUEST_PICK_IMAGE = 273;
    public static final int REQUEST_CODE_274 = 274;
    public static final int REQUEST_PICK_VIDEO = 275;
    /**
     * Cleared on first-page responses, but the adapter is handed the server's lists directly
     * rather than this one.
     */
    private List<SquareDynamicBean.DataBean.ListBean> dynamicList = new ArrayList<>();
    private SquareDynamicAdapter3 adapter;
    private String cursor = "0";
    private String selectedPath;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Must run before commonModel is used; it builds a CommonComponent on top of the app
        // component and fills the @Inject fields.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guangchang_guanzhu, container, false);
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void dismissLoadingDialog() {
        // loadingDialog may be null, so both dismiss and show are guarded.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.show();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRvAttention.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A direction of -1 asks whether the list can still scroll toward the top, so the
                // back-to-top button shows whenever the first item is not fully reached. This is
                // checked only on scroll state changes, not on every scrolled pixel.
                if (recyclerView.canScrollVertically(-1)) {
                    btnZhiDing.setVisibility(View.VISIBLE);
                } else
                    btnZhiDing.setVisibility(View.GONE);

            }
        });
        btnZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the smooth scroll settles, the state change to idle finds no room above
                // and hides the button again.
                mRvAttention.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Same as showLoadingDialog, but it also replaces the dialog's tipTextView text with the given
     * string resource; it does nothing when loadingDialog is null.
     */
    public void showLoading2(@StringRes int resId) {
        if (loadingDialog != null) {
            loadingDialog.show();
            TextView textView = loadingDialog.findViewById(R.id.tipTextView);
            textView.setText(resId);
        }
    }

    ArrayList<ImageItem> selectedImages;

    /**
     * Uploads one image and appends its URL to uploadedImageUrls. When isFinal is true and no other
     * counted upload is still pending, the report for id is submitted from this upload's success
     * callback, after the append.
     */
    public void uploadImage(String imagePath, int id, boolean isFinal) {
        // All bookkeeping for the report happens in the listener callbacks; the fragment lifecycle
        // and the literal 0 are handed to UploadUtil as they are.
        UploadUtil.upload(
                getLifecycle(),
                0,
                imagePath,
                new UploadUtil.UploadListener() {

                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(@NotNull String firstResUrl,
                                          @NotNull List<String> allManagedRes,
                                          boolean isAllSuccess) {

                        // Builds a comma-separated list in completion order: if uploads of a and
                        // then b succeed, uploadedImageUrls goes from "a" to "a,b". The order
                        // follows which upload succeeds first, not the order in the picker.
                        if (uploadedImageUrls.equals("")) {
                            uploadedImageUrls = firstResUrl;
                        } else {
                            uploadedImageUrls = uploadedImageUrls + "," + firstResUrl;
                        }
                        // The report is sent once the last pending image has been uploaded
                        pendingImageUploads--;
                        // Example: two local images and a video start the counter at 3; the third
                        // success, whichever it is, brings it to 0 and submits.
                        if (isFinal && pendingImageUploads <= 0) {
                            submitReport(id, reportContent, uploadedImageUrls, uploadedVideoUrl);
                        }
                    }

                    @Override
                    public void onFail(@NotNull Exception e) {
                        // A failure does not decrement pendingImageUploads, so later successes
                        // cannot bring it to zero and no report is sent for this attempt; the user
                        // only sees the warning.
                        dismissLoadingDialog();
                        TipDialog.show(((AppCompatActivity) getActivity()), "上传失败", TipDialog.TYPE.WARNING);
                    }

                    @Override
                    public void onStart() {
                        // Each upload's start shows the uploading text, so with several uploads
                        // the dialog is shown again for each one.
                        showLoading2(R.string.uploading);
                    }
                });
    }

    /**
     * Uploads the chosen video and stores its URL in uploadedVideoUrl. The video counts as one
     * pending upload, so the report for id is submitted from here when it is the last to finish.
     */
    public void uploadVideo(String videoPath, int id) {
        UploadUtil.upload(
                getLifecycle(),
                2,
                videoPath,
                new UploadUtil.UploadListener() {

                    @Override
                    public void onProgress(long current, long total) {
                    }

                    @Override
                    public void onSuccess(@NotNull String firstResUrl,
                                          @NotNull List<String> allManagedRes,
                                          boolean isAllSuccess) {
                        // The dialog is dismissed as soon as the video is done, even while image
                        // uploads may still be running.
                        uploadedVideoUrl = firstResUrl;
                        loadingDialog.dismiss();
                        // Pre-decrement example: a video and one local image start at 2. If the
                        // video finishes first, the counter drops to 1 and waits; if it finishes
                        // second, it drops to 0 and submits with the image URL already appended.
                        if (--pendingImageUploads <= 0) {
                            submitReport(id, reportContent, uploadedImageUrls, uploadedVideoUrl);
                        }
                    }

                    @Override
                    public void onFail(@NotNull Exception e) {
                        dismissLoadingDialog();
                        TipDialog.show(((AppCompatActivity) getActivity()), "上传失败", TipDialog.TYPE.WARNING);
                    }

                    @Override
                    public void onStart() {
                        showLoading2(R.string.uploading);
                        // Reset at the start, so a URL from an earlier report stays empty unless
                        // this upload succeeds.
                        uploadedVideoUrl = "";
                    }
                });
    }

    /**
     * Opens the detail screen for the item at index postion of adapter.getData(), passing its id,
     * city and the author's head frame. A null city or head frame is sent as an empty string, so
     * the receiver always gets a String extra; getUser() is dereferenced without a null check.
     */
    public void openDetail(int postion) {
        BuryingPointUtils.buryingPoint("C008");
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("id", adapter.getData().get(postion).getId());
        if (adapter.getData().get(postion).getCity() != null) {
            intent.putExtra("city", adapter.getData().get(postion).getCity());
        } else {
            intent.putExtra("city", "");
        }
        if (adapter.getData().get(postion).getUser().getHeadFrame() != null) {
            intent.putExtra("headFrame", adapter.getData().get(postion).getUser().getHeadFrame());
        } else {

            intent.putExtra("headFrame", "");
        }

        startActivity(intent);
    }

    private TopImageAdapter picAdapter;
    private DimmedPopupWindow reportPopup;
    private String reportContent;

    /**
     * Runs on the main thread because it touches the adapter. Only events whose tag equals
     * "pinglunchenggong" are handled, and a message that does not split into exactly two parts is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        if ("pinglunchenggong".equals(event.getTag())) {
            String msg = event.getMsg();
            LogUtils.debugInfo("====接收", msg);
            // Message format: "<dynamic id>,<comment count>"
            String[] msgs = msg.split(",");
            if (msgs.length != 2) {
                return;
            }
            if (adapter != null && adapter.getData() != null) {
                List<SquareDynamicBean.DataBean.ListBean> beans = adapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    // Ids are compared as strings against each loaded item, and only the first
                    // match is updated before the whole list is redrawn. A non-numeric count makes
                    // Integer.parseInt throw NumberFormatException.
                    if (msgs[0].equals(String.valueOf(beans.get(i).getId()))) {
                        beans.get(i).setTalk_num(Integer.parseInt(msgs[1]));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    private ArrayList<ImageItem> imageItems;
    private ImageView photoView;

    /**
     * Opens the image grid with the "TAKE" extra under request code 274, only when RxPermissions
     * reported every requested permission granted; a denial does nothing.
     */
    private void openCameraGrid(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            startActivityForResult(intent, REQUEST_CODE_274);
        }
    }

    private String reportCode = "";
    private String videoPath = "";

    /**
     * Cap passed to the report popup's TopImageAdapter through setMaxCount.
     */
    private int maxImageCount = 5;
    /**
     * Shared by uploadImage, uploadVideo, showReportPopup and submitReport. URLs accumulate here
     * across asynchronous callbacks, and pendingImageUploads counts the uploads still outstanding
     * for the current report, the video included.
     */
    private String uploadedVideoUrl = "";
    String uploadedImageUrls = "";
    private int pendingImageUploads;
    private ArrayList<String> imageUrls = new ArrayList<>();


    /**
     * Tapping the add-picture cell in the report popup opens the camera or gallery chooser.
     */
    private TopImageAdapter.OnAddPicClickListener addPicListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPhotoWindow();
        }
    };

    /**
     * Hint header kept in a field so the same view is inflated once and added at most once,
     * guarded by the getHeaderLayoutCount checks.
     */
    private View noDataView;

    /**
     * Fetches followed posts starting at offset, with two fixed further arguments passed as
     * strings. On page 1 the response replaces the list; on later pages it is appended.
     */
    private void loadDynamicList(int offset) {
        RxUtils.loading(commonModel.attention_dynamic_list(offset + "", "2", "20"), this)
                .subscribe(new ErrorHandleSubscriber<SquareAttentionBean>(mErrorHandler) {
                    @Override
                    public void onNext(SquareAttentionBean bean) {
                        Log.d("关注动态", new Gson().toJson(bean));
                        if (bean.getCode() == 1) {
                            // Stores the server's cursor for onLoadMore, which requests offset +
                            // 1; if this response reports 19, the next load-more asks for "20".
                            FollowDynamicFragment.this.offset = bean.getData().getOffset();

                            if (FollowDynamicFragment.this.page == 1) {
                                // Page 1 falls back in order: followed posts, then recommended
                                // posts under a hint header, then an empty list under the hint
                                // header.
                                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                    adapter.setNewData(bean.getData().getList());

                                } else if (bean.getData().getRecList() != null && bean.getData().getRecList().size() > 0) {
                                    // No followed content: show the hint header above the recommendations
                                    View noDataView = LayoutInflater.from(getContext())
                                            .inflate(R.layout.item_guanzhu_no_data, null);
                                    // A freshly inflated local view is added here, not the
                                    // noDataView field, and without a header-count check.
                                    // onRefreshData removes all headers before reloading, which
                                    // keeps repeated refreshes from stacking them.
                                    adapter.addHeaderView(noDataView);
                                    List<SquareDynamicBean.DataBean.ListBean> list = bean.getData().getRecList();
                                    // Always true here, because the outer branch already requires
                                    // page 1, so the recommendations replace the data.
                                    if (page == 1) {
                                        dynamicList.clear();
                                        adapter.setNewData(list);
                                    } else {
                                        adapter.addData(list);
                                    }
                                } else {
                                    // The field view is inflated once and added only when the
                                    // adapter has no header yet.
                                    if (noDataView == null) {
                                        noDataView = LayoutInflater.from(getContext()).inflate(R.layout.item_guanzhu_no_data, null);
                                    }
                                    List<SquareDynamicBean.DataBean.ListBean> list = new ArrayList<>();
                                    if (adapter.getHeaderLayoutCount() == 0)
                                        adapter.addHeaderView(noDataView);
                                    dynamicList.clear();
                                    // Setting an empty list clears items from an earlier load
                                    // while the hint header stays visible.
                                    adapter.setNewData(list);
                                    Log.d("广场数据", "onNext:---- 没有推荐和关注的数据");
                                }
                            } else {
                                // Later pages append only the followed list; recList is not
                                // consulted.
                                adapter.addData(bean.getData().getList());
                            }
                        }
                        // Both indicators finish whatever the response code, so a code other than
                        // 1 still stops the spinner but leaves the data and offset unchanged.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError lets the injected error handler report the failure before
                        // the local cleanup runs.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only a failed first page shows the hint header; a failed load-more just
                        // stops the indicator. onLoadMore already raised page and offset did not
                        // move, so the next load-more asks for the same offset again with page one
                        // higher.
                        if (FollowDynamicFragment.this.page == 1) {
                            if (noDataView == null) {
                                noDataView = LayoutInflater.from(getContext())
                                        .inflate(R.layout.item_guanzhu_no_data, null);
                            }
                            if (adapter.getHeaderLayoutCount() == 0)
                                adapter.addHeaderView(noDataView);
                        }
                    }
                });
    }

    /**
     * User id that follow() sends. It is set from the item's user_id or from the adapter's GZ
     * action before follow(0), and it is reused by showCancelBlackDialog.
     */
    private int targetUserId;


    /**
     * Item index saved when share is tapped and read later by shareDynamic once the share
     * completes.
     */
    private int position;

    /**
     * Forwarded only after lazyLoad has created the adapter.
     */
    @Override
    public void onLazyAfterView() {
        if (adapter != null) {
            adapter.onLazyAfterView();
        }
    }

    /**
     * Shows the chooser at the bottom over the list. Each option dismisses the window before
     * asking for permissions.
     */
    private void showPhotoWindow() {
        final PhotoWindow photoWindow = new PhotoWindow(getActivity());
        photoWindow.showAtLocation(mRvAttention, Gravity.BOTTOM, 0, 0);

        photoWindow.getTake_photo().setOnClickListener(v -> {
            requestTakePhoto(photoWindow, v);
        });
        photoWindow.getChose_pic().setOnClickListener(v -> {
            requestPickPhoto(photoWindow, v);
        });
        // On dismiss, the activity window's alpha is set back to 1, restoring its full opacity.
        photoWindow.setOnDismissListener(() -> resetWindowAlpha());
    }

    /**
     * Asks for camera and storage-write permission together; RxPermissions emits a single true
     * only when both are granted, and that value gates openImagePicker.
     */
    private void requestPickPhoto(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        RxPermissions rxPermissions = new RxPermissions(FollowDynamicFragment.this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> openImagePicker(granted));
    }

    private void resetWindowAlpha() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().setAttributes(lp);
    }
    /**
     * On code 1 it confirms and reloads the feed; otherwise it shows the server's message.
     */
    private void shieldUser(int id) {
        RxUtils.loading(commonModel.addShield(id), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            Log.d("热门话题", "" + bean);
                            ToastUtil.showToast(getActivity(), "屏蔽成功");
                            refreshLayout.autoRefresh();
                        } else {
                            ToastUtil.showToast(getActivity(), bean.getMessage());
                        }
                    }
                });
    }
    /**
     * type is passed through to newfollow: 0 from the follow button and the GZ action, 1 after the
     * cancel-blacklist dialog is confirmed. Any other outcome is silent.
     */
    private void follow(int type) {
        RxUtils.loading(commonModel.newfollow(targetUserId, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Success needs code 1 and a message without "不能关注自己"; the feed then
                        // reloads and targetUserId is passed to
                        // DeleteFromBlackManager.deleteFromBlack.
                        if (bean.getCode() == 1 && !bean.getMessage().contains("不能关注自己")) {
                            showToastMessage("关注成功");
                            refreshLayout.autoRefresh();
                            DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(targetUserId + "");
                        }
                    }
                });
    }

    /**
     * Deletes the post using the second login token; only code 1 gives feedback and a reload,
     * other codes are silent.
     */
    private void deleteDynamic(int id) {
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), id + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean commonMsgBean) {
                        if (commonMsgBean.getCode() == 1) {
                            ToastUtil.showToast(getActivity(), "动态删除成功");
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Sends a report with only the id and the fixed "3" filled in, with empty content, images,
     * code and video, unlike submitReport.
     */
    private void reportDynamic(int id) {
        SendReportEntity reportEntity = new SendReportEntity("", "", "",
                "", id + "", "3", "");

        RxUtils.loading(commonModel.send_report(reportEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            ToastUtil.showToast(getActivity(), "举报成功");
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Builds the report from the popup's input: the text, the comma-joined image URLs, the
     * selected reportCode and the video URL, with the same fixed fields as reportDynamic.
     */
    private void submitReport(int id, String content, String images, String videoPath) {
        SendReportEntity reportEntity = new SendReportEntity(content, images, reportCode,
                "", id + "", "3", videoPath);

        RxUtils.loading(commonModel.send_report(reportEntity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Cleared on any server reply, before the code is checked, so the next
                        // report does not carry these image URLs.
                        uploadedImageUrls = "";
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (bean.getCode() == 1) {
                            refreshLayout.autoRefresh();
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
     * Starts the system picker over external video media under REQUEST_PICK_VIDEO.
     */
    private void pickVideo() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUEST_PICK_VIDEO);
    }

    /**
     * Toasts each stage of a share and, on success, records it through shareDynamic for the item
     * at position.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "开始" + share_media.toString(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功" + share_media.toString(), Toast.LENGTH_LONG).show();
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
     * Confirming the dialog calls follow(1), which sends the current targetUserId rather than
     * target, so targetUserId must already hold the intended user.
     */
    private void showCancelBlackDialog(String target) {
        CancelBlackDialogManager CancelBlackDialogManager = new CancelBlackDialogManager();
        CancelBlackDialogManager.createCancelBlackDialog(mContext, target);
        CancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(1);
            }
        });

    }

    /**
     * Sends dynamic_praise with "add" in the id slot. On any reply it asks the adapter for a
     * partial rebind of that row through a payload: "like" when isSC is 1, "likeSC" when it is 2,
     * nothing otherwise; the reply's code is not checked.
     */
    private void praise(String user_id, String dynamic_id, String type, String id, int position, int isSC) {
        RxUtils.loading(commonModel.dynamic_praise(user_id, dynamic_id, type, id), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (isSC == 1) {
                            adapter.notifyItemChanged(position, "like");
                        } else if (isSC == 2) {
                            adapter.notifyItemChanged(position, "likeSC");
                        }


                    }
                });
    }

    /**
     * Same endpoint as praise; only the "del" action and the "unlike" and "unlikeSC" payloads
     * differ.
     */
    private void cancelPraise(String user_id, String dynamic_id, String type, String id, int position, int isSC) {
        RxUtils.loading(commonModel.dynamic_praise(user_id, dynamic_id, type, id), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (isSC == 1) {
                            adapter.notifyItemChanged(position, "unlike");
                        } else if (isSC == 2) {
                            adapter.notifyItemChanged(position, "unlikeSC");
                        }
                    }
                });
    }

    /**
     * On any reply it reloads the whole feed instead of patching the row.
     */
    private void cancelFollow(String targetId, int position) {
        RxUtils.loading(commonModel.cancel_follow(targetId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        refreshLayout.autoRefresh();
                        showToastMessage("取消成功");
                    }
                });
    }

    /**
     * Records a share of the item at the saved position, with the current user's id and the action
     * "add". On code 1 it shows the server message and sends the "share" payload so only that row
     * rebinds. position must still point at the same item, since a refresh in between changes what
     * the index refers to.
     */
    private void shareDynamic() {
        RxUtils.loading(commonModel.fenxiang(String.valueOf(LoginSession.getLoginData().getUserId()),
                String.valueOf(adapter.getData().get(position).getId()),
                "add"), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        if (commentBean.getCode() == 1) {
                            showToastMessage(commentBean.getMessage());
                            LogUtils.debugInfo("====成功没有", position + "");
                            adapter.notifyItemChanged(position, "share");
                        }
                    }
                });
    }

    /**
     * 1 for the first load or a refresh; onLoadMore raises it, and loadDynamicList uses it to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Creates the fragment with an "id" argument naming this class.
     */
    public static FollowDynamicFragment newInstance() {
        FollowDynamicFragment followDynamicFragment = new FollowDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "FollowDynamicFragment");
        followDynamicFragment.setArguments(bundle);
        return followDynamicFragment;
    }

    /**
     * Pull-down reloads from the start; pull-up loads the next batch.
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshData(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Report types fetched for the popup; label positions index into reportTypes to pick
     * reportCode.
     */
    private ArrayList<TopThreeImageBean> topThreeImages = new ArrayList<>();
    private List<ReportBean.DataBean> reportTypes = new ArrayList<>();

    /**
     * Opens the report popup for i, which is passed on unchanged as the report's id. reportCode is
     * reset, so the confirm button stays inert until a reason label is picked.
     */
    private void showReportPopup(int i) {
        topThreeImages.clear();
        reportCode = "";
        reportPopup = new DimmedPopupWindow(getActivity(), R.layout.popup_newreportwindow);

        reportPopup.showAtLocation(mRvAttention, Gravity.BOTTOM, 0, 0);
        View contentView = reportPopup.getContentView();
        CheckBox linearbox= contentView.findViewById(R.id.viewbox);
        RecyclerView recyclerView = contentView.findViewById(R.id.view_jbtp);
        EditText editText = contentView.findViewById(R.id.et_room_name);
        TextView textnum = contentView.findViewById(R.id.tv_room_name_length);
        ImageView imageView5 = contentView.findViewById(R.id.iv_close);
        RecyclerView recyclerView2 = contentView.findViewById(R.id.view_listyuanyin);
        LabelsView labels = contentView.findViewById(R.id.labels);
        TextView sureButton = contentView.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(mContext, editText, textnum);
        reportTypes.clear();
        // The list is cleared before the request so the labels show only this fetch's types; each
        // label shows the type's value, while its code is what gets sent.
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean reportBean) {
                        reportTypes.addAll(reportBean.getData());

                        labels.setLabels(reportTypes, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position,
                                                             ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label positions match reportTypes order because the labels were set from that
                // list.
                reportCode = reportTypes.get(position).getCode();
            }
        });
        // A new picture adapter is made each time the popup opens, capped at maxImageCount, and
        // laid out horizontally.
        picAdapter = new TopImageAdapter(mContext, addPicListener);
        picAdapter.setMaxCount(maxImageCount);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(picAdapter);


        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopup.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless a reason is selected and the viewbox checkbox is checked.
                if (!reportCode.equals("")) {

                    if (linearbox.isChecked()){
                        reportContent = editText.getText().toString();
                        // The video upload starts before pendingImageUploads is set below; the
                        // counter has to be in place by the time the video's success callback
                        // runs.
                        if (!TextUtils.isEmpty(videoPath)) {
                            uploadVideo(videoPath, i);
                        }

                        // With a video or new images, the report is sent from the success
                        // callback of whichever upload finishes last. Without either the report
                        // goes out at once.
                        pendingImageUploads = TextUtils.isEmpty(videoPath) ? 0 : 1;
                        // Only images not marked isNetwork are counted and uploaded; network
                        // images are neither counted nor added to uploadedImageUrls here. Example:
                        // a video plus three local pictures gives 4.
                        for (int j = 0; j < picAdapter.getImages().size(); j++) {
                            if (!picAdapter.getImages().get(j).isNetwork()) {
                                pendingImageUploads++;
                            }
                        }
                        if (pendingImageUploads != 0) {
                            for (int j = 0; j < picAdapter.getImages().size(); j++) {
                                if (!picAdapter.getImages().get(j).isNetwork()) {

                                    // Every image upload gets isFinal true, so any one of them may
                                    // be the upload that submits.
                                    uploadImage(picAdapter.getImages().get(j).getUrl(), i,
                                            true);
                                }
                            }
                        } else {
                            // Sent at once with the current values of uploadedImageUrls and
                            // uploadedVideoUrl.
                            submitReport(i, reportContent, uploadedImageUrls, uploadedVideoUrl);
                        }
                    }
                }
            }
        });
    }

    /**
     * Resets to the first page and removes any hint header before reloading, since loadDynamicList
     * may add one again; the request always starts at offset 0.
     */
    private void onRefreshData(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout1) {
        try {
            page = 1;
            if (adapter.getHeaderLayoutCount() > 0) {
                adapter.removeAllHeaderView();
                adapter.notifyDataSetChanged();
            }

            loadDynamicList(0);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the login data used by the like actions, builds the adapter with a vertical layout
     * manager and starts the first request. The listeners are attached afterwards, because all of
     * them dereference the adapter.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loginData = LoginSession.getLoginData();
        adapter = new SquareDynamicAdapter3(getActivity(), getParentFragmentManager(), 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvAttention.setLayoutManager(layoutManager);
        mRvAttention.setAdapter(adapter);
        loadDynamicList(0);
        initAdapterListeners();
        initRefreshListeners();
    }

    /**
     * Continues from the server cursor in offset; page is raised first so loadDynamicList appends
     * the response.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout1) {
        page++;
        loadDynamicList(offset + 1);
    }

    /**
     * Checks storage availability through SdcardTools before asking for camera and storage-write
     * permission; when it fails, only a toast is shown.
     */
    private void requestTakePhoto(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        if (SdcardTools.sdcard()) {
            RxPermissions rxPermissions = new RxPermissions(FollowDynamicFragment.this);
            rxPermissions
                    .request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> openCameraGrid(
                    granted));
        } else {
            Toast.makeText(mContext, "sd卡不可用", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Cursor from the last successful response; a refresh requests offset 0, and its response sets
     * this value again.
     */
    private int offset = 0;


    /**
     * Dispatches taps on a row's child views by view id; ids not listed fall to the default case
     * and are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
        switch (view.getId()) {
            case R.id.dianzan:
                BuryingPointUtils.buryingPoint("C005");
                SquareDynamicBean.DataBean.ListBean bean = adapter.getData().get(position);
                int id = bean.getId();
                // is_praise 1 means the post is already liked, so the tap undoes it; any other
                // value likes it.
                if (bean.getIs_praise() == 1) {
                    cancelPraise(loginData.getUserId() + "", id + "", "1", "del", position, 1);
                } else {
                    praise(loginData.getUserId() + "", id + "", "1", "add", position, 1);
                }
                break;
            case R.id.zhuanfa:
                // Saved so that shareDynamic, run from the share result callback, knows which item
                // was shared.
                this.position = position;
                UMWeb web = new UMWeb("http://app.example/download");

                web.setTitle(getResources().getString(R.string.share_title));
                web.setDescription(getResources().getString(R.string.share_subtitle));

                // Only these four platforms are offered; success toasts and records the share,
                // failure toasts, and start and cancel do nothing.
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();
                                shareDynamic();
                            }

                            @Override
                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                Toast.makeText(getActivity(), "失败", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {

                            }
                        }).open();
                break;
            case R.id.guanzhu_btn:
                BuryingPointUtils.buryingPoint("C007");
                TextView tvFollow = (TextView) view;
                // The button's current label decides the action: "已关注" unfollows and anything else
                // follows. Both paths refuse when the post's author is the logged-in user.
                if (tvFollow.getText().equals("已关注")) {
                    if (LoginSession.getLoginData().getUserId() == adapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                        return;
                    }
                    cancelFollow(adapter.getData().get(position).getUser_id() + "", position);
                } else {
                    if (LoginSession.getLoginData().getUserId() == adapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // follow reads targetUserId, so it is set before the call.
                    targetUserId = adapter.getData().get(position).getUser_id();
                    follow(0);
                }
                break;
            case R.id.dy_head_image:
                IntentUtils.toPersonalHomepageActivity(getContext(),
                        adapter.getData().get(position).getUser_id());
                break;
            // Both the more-text view and the comment button open the detail screen; the comment
            // button also records its own tracking event.
            case R.id.dy_lookmore_tv:
                openDetail(position);
                break;
            case R.id.pinglun:
                BuryingPointUtils.buryingPoint("C006");
                openDetail(position);
                break;
            default:
                break;
        }
    }

    /**
     * A tap on the row itself opens the detail screen.
     */
    private void onItemClick(BaseQuickAdapter adapters, View view, int position) {
        openDetail(position);
    }

    /**
     * Action strings are matched exactly, and unknown ones are ignored. DEL and PB pass targetId,
     * the post's id, while JB and GZ pass position, which the adapter fills with the author's id.
     */
    private void initAdapterListeners() {

        adapter.setActionListener(new SquareDynamicAdapter3.OnDynamicActionListener() {
            @Override
            public void onDynamicAction(String actionType, int position, int targetId) {
                if (actionType.equals("DEL")) {
                    deleteDynamic(targetId);
                } else if (actionType.equals("JB")) {
                    BuryingPointUtils.buryingPoint("C009");
                    showReportPopup(position);
                } else if (actionType.equals("PB")) {
                    shieldUser(targetId);
                } else if (actionType.equals("GZ")) {

                    BuryingPointUtils.buryingPoint("C007");
                    targetUserId = position;
                    follow(0);
                }
            }
        });
        // The lambda parameter named adapter shadows the field; the handlers ignore that parameter
        // and use the field instead.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Configures the shared ImagePicker singleton for one cropped image before opening the grid;
     * these settings stay on the singleton for later pickers.
     */
    private void openImagePicker(Boolean granted) throws Exception {
        if (granted) {
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

}
