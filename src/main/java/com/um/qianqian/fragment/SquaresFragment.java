/*
 * Shows a paged feed of posts with a header of topic cards and lets the user like, follow, share,
 * delete, hide and report posts through the injected commonModel. initView2 builds the feed
 * adapter, the topic header and all listeners, then loads the first page and the topics.
 * Pull-to-refresh and load-more set the refreshing and loadingMore flags, which loadDynamicList's
 * callback reads to decide whether to replace or append items. Reporting opens a popup that
 * collects a reason code, text, locally picked images and an optional video, uploads the files,
 * and sends the report once pendingUploads reaches zero. EventBus messages update a post's comment
 * count or reload the feed.
 */
package com.um.qianqian.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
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
import com.um.qianqian.activity.dynamic.HeatTopicActivity;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.SquareDynamicAdapter;
import com.um.qianqian.adapter.TopicAdapter2;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.adapter.room.RoomMuteAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommentBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.RoomjinyanLangBean;
import com.um.qianqian.bean.RoomlaheiBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.Config;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.GridSpacingItemDecoration;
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
 * 最新动态Fragment
 */
public class SquaresFragment extends BaseEnterRoomFragment implements ImmersionOwner {
    /**
     * Feed list of posts. It is also the anchor view for the photo, block and report popups, which
     * all open at its bottom.
     */
    @BindView(R.id.myList1)
    RecyclerView myList1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Values for the "type" argument. initData compares dynamicType with the literal "1", which
     * equals TYPE_NEWEST, to decide whether the back-to-top button reacts to scrolling.
     */
    public final static String TYPE_NEWEST = "1";
    public final static String TYPE_HOT = "2";

    /**
     * Replaced by the "type" argument in initData, so the default here only matters until then.
     */
    private String dynamicType = TYPE_NEWEST;
    /**
     * Taken from the "userId" argument in initData and sent as the user field of every report.
     */
    private String userId = "";
    /**
     * Paging cursor returned by the server with each non-empty page. loadMore asks for offset + 1,
     * so the next page depends on what the last response reported, not on how many items are
     * shown.
     */
    private int offset = 0;

    private SquareDynamicAdapter dynamicAdapter;

    private RecyclerView topicRecyclerView;
    private TopicAdapter2 topicAdapter;

    private LoginData loginData;
    private DimmedPopupWindow speakBlockPopup;
    private Intent intent;
    @Inject
    CommonModel commonModel;
    /**
     * roomId is set by selectMuteItem from the chosen mute option, blockId by a label tap in the
     * block popup.
     */
    private int roomId, blockId;
    private DimmedPopupWindow reportPopup;
    private TopImageAdapter picAdapter;
    /**
     * Reasons shown as labels in the block popup. A label's position indexes this list, so it must
     * hold exactly what was passed to setLabels.
     */
    private List<RoomlaheiBean.getdata> blockLabels = new ArrayList<>();
    /**
     * Images attached to the report being written. Cleared each time the report popup opens, and
     * appended to in onActivityResult.
     */
    private ArrayList<TopThreeImageBean> topThreeImages = new ArrayList<>();
    /**
     * Report reasons shown as labels. A tapped label's position indexes this list to read its
     * code.
     */
    private List<ReportBean.DataBean> reportLabels = new ArrayList<>();
    /**
     * Code of the chosen report reason. Empty means none was picked, and the submit button refuses
     * to continue.
     */
    private String reportCode = "";
    /**
     * File path of the video picked for a report, filled in onActivityResult. It is cleared once
     * its upload starts, so a later report does not reattach it.
     */
    private String videoPath = "";
    private ArrayList<ImageItem> selectedImages;
    /**
     * Report text kept in a field because submitReport runs later, from whichever upload callback
     * finishes last.
     */
    private String reportContent;
    /**
     * Largest number of images the report picker adapter accepts.
     */
    private int maxPicCount = 5;
    /**
     * Data index of the post being shared. It is needed because the share result arrives later in
     * shareListener, and shareDynamic reads the post id from it.
     */
    private int clickedPosition;
    /**
     * Video URL returned by the upload. It is cleared at upload start and after each report
     * response.
     */
    private String uploadedVideoUrl = "";
    /**
     * The share result is reported only through toasts, except on success, where shareDynamic also
     * records the share on the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(getActivity(), "成功", Toast.LENGTH_LONG).show();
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
    private ImageView coverView;
    private String coverPath;
    /**
     * Called when the report image list's add tile is tapped; it opens the camera/gallery chooser.
     */
    private TopImageAdapter.OnAddPicClickListener addPicListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPhotoWindow();
        }
    };
    String followedUserId;
    /**
     * Author id of the post whose follow button was tapped. followUser sends it, and a retry from
     * the blacklist dialog reuses the same value.
     */
    private int targetUserId;
    ArrayList<ImageItem> coverImages;
    /**
     * Paths of every image picked through REQUEST_PICK_COVER, rebuilt on each such result.
     */
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Comma-joined URLs of uploaded report images. It is reset after each report response so the
     * next report starts empty.
     */
    String uploadedPicUrls = "";
    /**
     * Uploads still running for the current report. It is set in full before any upload starts,
     * and each success callback decrements it.
     */
    private int pendingUploads = 0;
    /**
     * Post id of the report being sent. uploadVideo takes no id, so its callback reads the id from
     * here.
     */
    private int reportDynamicId;
    /**
     * Back-to-top button. It is shown only while the list is scrolled away from the top, and only
     * when dynamicType is "1".
     */
    @BindView(R.id.btnZhiDing)
    RelativeLayout btnZhiDing;
    @BindView(R.id.fragmentView)
    RelativeLayout fragmentView;
    /**
     * Flags read by loadDynamicList's callback. refreshing makes it replace the items, loadingMore
     * makes it append them, and neither makes it replace them without touching the refresh
     * indicators.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * Sets loadingMore before requesting the page after the last offset, so the response is
     * appended. Topics are reloaded too.
     */
    private void loadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        refreshing = false;
        loadDynamicList(offset + 1);
        loadTopics();
    }

    /**
     * Requests the first page and marks refreshing, so the response replaces the list and finishes
     * the pull indicator. Topics are also reloaded.
     */
    private void refresh(RefreshLayout refreshLayout) {
        loadDynamicList(0);
        refreshing = true;
        loadingMore = false;
        loadTopics();
    }

    /**
     * Dispatches taps on views inside a post row by view id. position is the post's index in the
     * adapter data, without the header row.
     */
    private void handleChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.pinglun:
                openDynamicDetail(position);
                break;
            case R.id.dy_lookmore_tv:
                openDynamicDetail(position);
                break;
            case R.id.guanzhu_btn:
                BuryingPointUtils.buryingPoint("C007");
                // is_follow == 1 means the author is already followed, so the tap unfollows. Both
                // branches first reject the user's own posts.
                if (dynamicAdapter.getData().get(position).getIs_follow() == 1) {
                    if (LoginSession.getLoginData().getUserId() == dynamicAdapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                        return;
                    }
                    cancelFollow(dynamicAdapter.getData().get(position).getUser_id() + "", position);
                } else {
                    followedUserId = dynamicAdapter.getData().get(position).getUser_id() + "";
                    if (LoginSession.getLoginData().getUserId() == dynamicAdapter.getData().get(position).getUser_id()) {
                        ToastUtil.showToast(mContext, "不能关注自己");
                        return;
                    }
                    // The first follow attempt passes is_remove = 0. Only the blacklist
                    // confirmation dialog retries with 1.
                    targetUserId = dynamicAdapter.getData().get(position).getUser_id();
                    followUser(0);
                }
                break;
            case R.id.dianzan:
                BuryingPointUtils.buryingPoint("C005");
                // The like state is read from the local item. The request uses position + 1
                // because the header view takes the first adapter row, and sc = 1 selects the
                // "like"/"unlike" payloads.
                SquareDynamicBean.DataBean.ListBean item = dynamicAdapter.getData().get(position);
                int dyna_id = item.getId();
                if (item.getIs_praise() == 1) {
                    unlikeDynamic(loginData.getUserId() + "", dyna_id + "", "1", "del", position + 1, 1);
                } else {
                    likeDynamic(loginData.getUserId() + "", dyna_id + "", "1", "add", position + 1, 1);
                }
                break;
            case R.id.zhuanfa:
                // Stored because shareDynamic runs only after the share sheet reports success.
                clickedPosition = position;
                String title = getResources().getString(R.string.app_name) + "语音";
                String msg = "快来加入" + getResources().getString(R.string.app_name) + "语音直播啦！";
                // The share carries a fixed web link plus the app name in the title and
                // description, not the post's own content. Only the four listed targets are
                // offered.
                UMWeb web = new UMWeb("http://download.example/app");
                web.setTitle(title);
                web.setDescription(msg);
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();
                break;
            case R.id.dy_head_image:
                // The profile screen receives the author's id under "from_uid".
                intent = new Intent(getContext(), PersonalHomepageActivity.class);
                intent.putExtra("from_uid", dynamicAdapter.getData().get(position).getUser_id());
                Log.d("个人房间", "setonClick:from_uid----> " + dynamicAdapter.getData().get(position).getUser_id());
                ArmsUtils.startActivity(intent);
                break;
        }
    }

    /**
     * A tap on a post row opens its detail screen, the same as the comment and "look more"
     * buttons.
     */
    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDynamicDetail(position);
    }


    /**
     * 选择照片点击
     *
     * @param photoWindow
     * @param v
     */
    private void onChoosePic(PhotoWindow photoWindow, View v) {
        // The chooser is closed first. The gallery picker is launched only if both camera and
        // storage permissions are granted.
        photoWindow.dismiss();
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onPickPermissionResult(granted));
    }

    /**
     * 删除动态
     *
     * @param dynamicId 动态id
     */
    private void deleteDynamic(int dynamicId) {
        // On success the first page and the topics are reloaded, rather than removing the post
        // from the local list.
        RxUtils.loading(commonModel.del_community(LoginSession.getToken2(), dynamicId + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommonMsgBean entity) {
                        Log.d("热门话题", entity + "");
                        loadDynamicList(0);
                        loadTopics();
                        ToastUtil.showToast(getActivity(), entity.getMessage());
                    }
                });
    }


    /**
     * 绑定话题子项点击事件
     */
    private void bindTopicClick() {
        // A topic tap passes the whole topic bean plus its count, title, id and like number as
        // separate extras to the topic feed screen.
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TopicTrendsActivity.class);
                ToppicBean.DataBean item = topicAdapter.getData().get(position);
                intent.putExtra("squaresTopicDetails", item);
                intent.putExtra("tags", item.getNum());
                intent.putExtra("tagsName", item.getTitle());
                intent.putExtra("topicId", item.getId());
                intent.putExtra("likeNum", item.getLikeNum());
                startActivity(intent);
            }
        });
    }


    /**
     * 恢复窗口透明度
     */
    private void restoreWindowAlpha() {
        // Run when the photo chooser is dismissed, so the activity window is fully opaque again.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        //当 Window 隐藏时，进行对应的处理
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);

    }

    /**
     * 加载话题
     */
    private void loadTopics() {
        // Fetches topics with fixed arguments. replaceData swaps every topic card in the header
        // for the new list.
        RxUtils.loading(commonModel.get_topic_list(1, 1, ""), this)
                .subscribe(new ErrorHandleSubscriber<ToppicBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToppicBean entity) {
                        Log.d("热门话题", new Gson().toJson(entity));
                        topicAdapter.replaceData(entity.getData());
                    }
                });
    }

    /**
     * 提交举报
     */
    private void submitReport(int dynamicId, String content, String tupian, String videoUrl) {
        // The entity carries the text, the joined image URLs, the chosen reason code, an empty
        // field, the user id, the fixed type "3" and the video URL.
        SendReportEntity entity = new SendReportEntity(content, tupian, reportCode, "",
                String.valueOf(userId), "3", videoUrl);
        RxUtils.loading(commonModel.send_report(entity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                               @Override
                               public void onNext(BaseBean reportResultEntity) {
                                   if (loadingDialog != null) {
                                       loadingDialog.dismiss();
                                   }
                                   // The stored URLs are cleared whatever the result code, so no
                                   // report reuses another report's files.
                                   uploadedPicUrls = "";
                                   uploadedVideoUrl = "";
                                   if (reportResultEntity.getCode() == 1) {
                                       // A successful report reloads the first page of the feed.
                                       loadDynamicList(0);
                                       ToastUtil.showToast(getActivity(), "举报成功");
                                   } else {
                                       ToastUtil.showToast(getActivity(), "举报失败");
                                   }
                                   if (reportPopup != null) {
                                       reportPopup.dismiss();
                                   }

                               }
                           }
                );
    }


    /**
     * 屏蔽动态
     *
     * @param dynamicId 动态id
     */
    private void hideDynamic(int dynamicId) {
        // Hides a post for this user. On code 1 it removes the post locally instead of reloading
        // the feed, and any other code shows the server message.
        RxUtils.loading(commonModel.addShield(dynamicId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean entity) {
                        if (entity.getCode() == 1) {
                            Log.d("热门话题", entity + "");
                            ToastUtil.showToast(getActivity(), "屏蔽成功");
                            //动态列表移除该动态
                            List<SquareDynamicBean.DataBean.ListBean> squareItemList = dynamicAdapter.getData();
                            // The loop breaks right after removing an item. Continuing a for-each
                            // over a list changed during iteration would throw
                            // ConcurrentModificationException.
                            for (SquareDynamicBean.DataBean.ListBean item : squareItemList) {
                                if (item.getId() == dynamicId) {
                                    squareItemList.remove(item);
                                    dynamicAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), entity.getMessage());
                        }

                    }
                });
    }

    /**
     * 选择视频
     */
    private void pickVideo() {
        // Opens the system video picker. onActivityResult reads the result only when it returns
        // RESULT_OK with this request code.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }


    /**
     * Wires pull-to-refresh and load-more to refresh and loadMore.
     */
    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }

    /**
     * Row taps open post details, and child-view taps go to handleChildClick.
     */
    private void bindItemClick() {
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> handleItemClick(adapter, view, position));
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> handleChildClick(adapter, view, position));
    }

    /**
     * Bottom chooser with a take-photo and a choose-picture action. Dismissing it restores the
     * window alpha.
     */
    private void showPhotoWindow() {
        PhotoWindow window = new PhotoWindow(getActivity());
        window.showAtLocation(myList1, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(v -> takePhoto(window, v));
        window.getChose_pic().setOnClickListener(v -> onChoosePic(window, v));
        window.setOnDismissListener(() -> restoreWindowAlpha());
    }

    /**
     * 拍照点击动作
     *
     * @param photoWindow
     * @param v
     */
    private void takePhoto(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        // The permission request runs only when SdcardTools.sdcard() passes. Otherwise a toast
        // says the SD card is unavailable.
        if (SdcardTools.sdcard()) {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> onTakePhotoPermissionResult(granted));
        } else {
            Toast.makeText(mContext, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Requests a page of 20 posts starting at the given offset. A non-empty response stores the
     * server's offset, then replaces the list on refresh, appends on load-more, or replaces it
     * when neither flag is set (first load, after delete, event reloads). For example, pulling
     * down yields 20 new items via setNewData, and the next load-more adds its batch via addData.
     * An empty or missing list keeps the current items and only clears the flags and indicators.
     */
    private void loadDynamicList(int offset) {
        String mOffset = offset + "";
        RxUtils.loading(commonModel.get_dynamic_list(mOffset, "1", "20"), this)
                .subscribe(new ErrorHandleSubscriber<SquareDynamicBean>(mErrorHandler) {
                    @Override
                    public void onNext(SquareDynamicBean entity) {
                        Log.d("广场动态", new Gson().toJson(entity));
                        if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                            // The next load-more builds on this server value, not on the number of
                            // items held locally.
                            SquaresFragment.this.offset = entity.getData().getOffset();
                            if (refreshing) {
                                refreshLayout.finishRefresh();
                                dynamicAdapter.setNewData(entity.getData().getList());
                                refreshing = false;
                            } else if (loadingMore) {
                                refreshLayout.finishLoadMore();
                                dynamicAdapter.addData(entity.getData().getList());
                                loadingMore = false;
                            } else {
                                dynamicAdapter.setNewData(entity.getData().getList());
                            }
                        } else {
                            refreshing = false;
                            loadingMore = false;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // Both indicators are stopped so no spinner stays visible. Both flags are
                    // cleared so a later plain load is not taken for a refresh or load-more.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        refreshing = false;
                        loadingMore = false;
                        LogUtils.debugInfo("====错误错误", t.getMessage());
                    }
                });
    }


    /**
     * Configures the picker's shared instance for one cropped image before every launch. The
     * chosen image returns to onActivityResult under REQUEST_PICK_PHOTOS.
     */
    private void onPickPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setSelectLimit(1);
            imagePicker.setMultiMode(false);
            imagePicker.setCrop(true);
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_PICK_PHOTOS);
        }
    }


    /**
     * 显示屏蔽弹窗
     */
    private void showBlockSpeakDialog(int dynamicId) {
        // Builds a popup with server-loaded mute durations in a four-column grid and block reasons
        // as labels. Picks are stored in roomId and blockId, and the confirm button hides the
        // post.
        speakBlockPopup = new DimmedPopupWindow(getActivity(), R.layout.square_block_layout);
        speakBlockPopup.showAtLocation(myList1, Gravity.BOTTOM, 0, 0);
        View view = speakBlockPopup.getContentView();
        RecyclerView numList = view.findViewById(R.id.view_listyuanyin);//禁言列表
        LabelsView labels = view.findViewById(R.id.labels);//屏蔽列表
        ImageView ivClose = view.findViewById(R.id.iv_close);//关闭按钮
        TextView tvOk = view.findViewById(R.id.tv_trueok);//提交按钮

        List<RoomjinyanLangBean.getdata> list = new ArrayList<>();
        RoomMuteAdapter adapter = new RoomMuteAdapter(mContext);
        numList.setLayoutManager(new GridLayoutManager(mContext, 4));
        numList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter1, View view1, int position) -> selectMuteItem(adapter, adapter1, view1, position));

        //禁言选项
        RxUtils.loading(commonModel.room_speak_times("1"), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean roomjinyanLangBean) {
                        // The response data arrives encrypted. It is decrypted and wrapped as
                        // {"code":1,"data":<decrypted>} so JsonUtil can parse it into
                        // RoomjinyanLangBean like a normal response.
                        if (roomjinyanLangBean.getData() == null)
                            return;
                        String decryptedJson = AESHelper.decryptString(roomjinyanLangBean.getData().toString());
                        //拼接一个初始标记
                        String newJson = "{\"code\":" + 1 + ",\"data\":" + decryptedJson + "}";
                        RoomjinyanLangBean roombank = JsonUtil.parseJSON(newJson, RoomjinyanLangBean.class);
                        // list is the same instance handed to the adapter, so it is added to and
                        // then set as the adapter's data.
                        list.addAll(roombank.getData());
                        adapter.setNewData(list);
                        adapter.notifyDataSetChanged();
                    }
                });

        //屏蔽选项
        RxUtils.loading(commonModel.room_black_reason(), this)
                .subscribe(new ErrorHandleSubscriber<RoomlaheiBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomlaheiBean roombank) {
                        // Cleared first so reopening the popup does not duplicate the labels.
                        blockLabels.clear();
                        blockLabels.addAll(roombank.getData());
                        labels.setLabels(blockLabels,
                                new LabelsView.LabelTextProvider<RoomlaheiBean.getdata>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, RoomlaheiBean.getdata data) {
                                        return data.getTitle();
                                    }
                                });
                    }
                });

        //屏蔽选择，获取对应的id
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Label positions match blockLabels because the labels were built from that list.
                blockId = blockLabels.get(position).getId();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                speakBlockPopup.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideDynamic(dynamicId);
            }
        });

    }

    /**
     * 取消赞
     *
     * @param userId
     * @param post_id
     * @param type
     * @param op_type
     */
    private void unlikeDynamic(String userId, String post_id, String type, String op_type, int position, int sc) {
        // Sends op_type "del" for the post. Only on code 1 does it tell the adapter to redraw the
        // row, with payload "unlike" for sc 1 or "unlikeSC" for sc 2; other sc values change
        // nothing.
        RxUtils.loading(commonModel.dynamic_praise(userId, post_id, type, op_type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean commentBean) {
                        if (commentBean.getCode() == 1) {
                            if (sc == 1) {
                                dynamicAdapter.notifyItemChanged(position, "unlike");
                            } else if (sc == 2) {
                                dynamicAdapter.notifyItemChanged(position, "unlikeSC");
                            }
                        }
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(String follow_id, int position) {
        // Whatever the response code, success triggers autoRefresh, which reloads the first page
        // through the refresh listener.
        RxUtils.loading(commonModel.cancel_follow(follow_id), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean commonMsgBean) {
                        refreshLayout.autoRefresh();
                        showToastMessage("取消成功");
                    }
                });
    }

    /**
     * 是否取消屏蔽小黑屋
     */
    private void showCancelBlackDialog(String message) {
        // Confirming the dialog retries the follow with is_remove = 1 for the same targetUserId.
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(mContext, message);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                //请求服务取消屏蔽
                followUser(1);
            }
        });
    }

    /**
     * The bundle carries only the "id" key. initData reads the "type" and "userId" keys from the
     * same arguments.
     */
    public static SquaresFragment newInstance() {
        SquaresFragment fragment = new SquaresFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "NewestDynamicFragment");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 关注用户
     */
    private void followUser(int is_remove) {
        // is_remove 0 is a plain follow and 1 also removes the user from the blacklist. The
        // server's answer decides whether the confirmation dialog appears.
        RxUtils.loading(commonModel.newfollow(targetUserId, is_remove), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only an error whose message equals this exact server text opens the
                        // blacklist confirmation. Any other error is handled by the default error
                        // handler alone.
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            showCancelBlackDialog(t.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean commonMsgBean) {
                        // A code-1 reply whose message contains the self-follow text is ignored.
                        // Otherwise the user is removed from the local blacklist record and the
                        // feed refreshes to show the new follow state.
                        if (commonMsgBean.getCode() == 1) {
                            if (commonMsgBean.getMessage().contains("不能关注自己")) {
                                return;
                            }
                            showToastMessage("关注成功");
                            DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(targetUserId + "");
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }


    /**
     * 用户点赞消息
     */
    private void likeDynamic(String userId, String post_id, String type, String op_type, int position, int sc) {
        // Same as unlikeDynamic but with op_type "add" and the payloads "like" and "likeSC".
        RxUtils.loading(commonModel.dynamic_praise(userId, post_id, type, op_type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean commentBean) {
                        if (commentBean.getCode() == 1) {
                            if (sc == 1) {
                                dynamicAdapter.notifyItemChanged(position, "like");
                            } else if (sc == 2) {
                                dynamicAdapter.notifyItemChanged(position, "likeSC");
                            }
                        }
                    }
                });
    }


    /**
     * 更多话题点击
     *
     * @param v
     */
    private void onMoreTopicClick(View v) {
        // Opens the full topic list screen with tag "0".
        Intent intent = new Intent(getActivity(), HeatTopicActivity.class);
        intent.putExtra("tag", "0");
        startActivity(intent);
    }


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comm, container, false);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        // Both dialog helpers do nothing if loadingDialog is null.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The arguments replace the defaults. dynamicType decides whether the back-to-top button
        // toggles.
        dynamicType = getArguments().getString("type");
        userId = getArguments().getString("userId");
        Log.d("获取推荐动态", "initData:type----- " + dynamicType);
        myList1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(-1)) {
                    if ("1".equals(dynamicType)){
                        btnZhiDing.setVisibility(View.GONE);
                    }
                } else {
                    if ("1".equals(dynamicType)){
                        btnZhiDing.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        btnZhiDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //滚动到顶部
                myList1.smoothScrollToPosition(0);
            }
        });

        //初始化页面
        initView2();
    }

    /**
     * 显示加载提示
     *
     * @param type
     */
    public void showLoading3(@StringRes int type) {
        // Shows the loading dialog and sets its tipTextView to the given string resource. It does
        // nothing if there is no dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
            ((TextView) loadingDialog.findViewById(R.id.tipTextView)).setText(type);
        }
    }

    /**
     * Uploads one report image (upload type 0). On success its URL is added to uploadedPicUrls,
     * for example "a" and then "a,b". A failure only dismisses the dialog and warns;
     * pendingUploads is not decremented, so the report is not submitted for that attempt.
     */
    public void uploadImage(String filepath, int dynamicId, boolean lastImg) {
        UploadUtil.upload(getLifecycle(), 0, filepath, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showLoading3(R.string.uploading);
            }

            @Override
            public void onFail(@NotNull Exception e) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }

            @Override
            public void onProgress(long currentLength, long totalLength) {
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> paths, boolean lastImage) {
                if (uploadedPicUrls.equals("")) {
                    uploadedPicUrls = url;
                } else {
                    uploadedPicUrls = uploadedPicUrls + "," + url;
                }
                // pendingUploads counts the uploads of this report still running. The report is
                // sent from whichever success callback finishes the last one, using all the URLs
                // joined.
                if (--pendingUploads == 0) {
                    submitReport(dynamicId, reportContent, uploadedPicUrls, uploadedVideoUrl);
                }
            }
        });
    }

    /**
     * Uploads the report video (upload type 2). The URL is cleared at start and stored on success,
     * and the upload counts against pendingUploads like an image.
     */
    public void uploadVideo(String filepath) {
        UploadUtil.upload(getLifecycle(), 2, filepath, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showLoading3(R.string.uploading);
                uploadedVideoUrl = "";
            }

            @Override
            public void onFail(@NotNull Exception e) {
                dismissLoadingDialog();
                TipDialog.show((AppCompatActivity) getActivity(), "上传失败", TipDialog.TYPE.WARNING);
            }

            @Override
            public void onProgress(long currentLength, long totalLength) {
            }

            @Override
            public void onSuccess(@NotNull String url, @NotNull List<String> paths, boolean lastImage) {
                uploadedVideoUrl = url;
                loadingDialog.dismiss();
                if (--pendingUploads == 0) {
                    // Uses reportDynamicId because this method has no post id parameter.
                    submitReport(reportDynamicId, reportContent, uploadedPicUrls, uploadedVideoUrl);
                }
            }
        });
    }


    /**
     * Builds a new feed adapter with a topic header and wires all listeners, then loads the first
     * page and the topics. It runs from initData and again from every onResume, so each resume
     * replaces the adapter and reloads both lists.
     */
    protected void initView2() {
        loginData = LoginSession.getLoginData();
        dynamicAdapter = new SquareDynamicAdapter(getActivity(), getParentFragmentManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myList1.setLayoutManager(layoutManager);
        myList1.setAdapter(dynamicAdapter);//设置适配器
        dynamicAdapter.setListener(new SquareDynamicAdapter.MoreActionListener() {
            @Override
            public void onMoreAction(String Tag, int id, int dyna_id) {
                // The row's more-action menu sends "DEL" to delete, "JB" to open the report popup,
                // and "PB" to hide the post.
                if (Tag.equals("DEL")) {
                    deleteDynamic(dyna_id);
                } else if (Tag.equals("JB")) {
                    BuryingPointUtils.buryingPoint("C009");
                    showReportDialog(dyna_id);
                } else if (Tag.equals("PB")) {
                    hideDynamic(dyna_id);
                }
            }
        });

        // The header holds the topic grid. Once added, it makes every post's adapter position one
        // more than its data index, hence the + 1 in notifyItemChanged calls.
        View headView = ArmsUtils.inflate(mContext, R.layout.dynamic_head_item);
        ViewGroup moreTopic = headView.findViewById(R.id.ll1);
        topicRecyclerView = headView.findViewById(R.id.myGrid);
        ImageView moreTopicIcon = headView.findViewById(R.id.more_topic);
        moreTopic.setOnClickListener(v -> onMoreTopicClick(v));
        //话题列表初始化
        topicAdapter = new TopicAdapter2(R.layout.comm_grid_item);
        // Two-column topic grid with 20 spacing, including the edges.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 2);
        GridSpacingItemDecoration gridoption = new GridSpacingItemDecoration(2, 20, true);
        topicRecyclerView.setLayoutManager(layoutManager1);
        topicRecyclerView.addItemDecoration(gridoption);
        topicRecyclerView.setAdapter(topicAdapter);
        //添加头部
        dynamicAdapter.addHeaderView(headView);
        topicRecyclerView.setVisibility(View.VISIBLE);

        //绑定话题子控件点击事件
        bindTopicClick();
        loadDynamicList(0);
        loadTopics();
        bindItemClick();
        //开启刷新监听
        initRefreshListener();
    }


    /**
     * Opens the detail screen for the post at this data index. A null city or head frame is sent
     * as "", so the extras are never null.
     */
    public void openDynamicDetail(int position) {
        BuryingPointUtils.buryingPoint("C008");
        intent = new Intent(getContext(), DynamicDetailsActivity.class);//动态详情
        intent.putExtra("id", dynamicAdapter.getData().get(position).getId());//动态详情
        //拿到城市
        if (dynamicAdapter.getData().get(position).getCity() != null) {
            intent.putExtra("city", dynamicAdapter.getData().get(position).getCity());
        } else {
            intent.putExtra("city", "");
        }
        //头像框
        if (dynamicAdapter.getData().get(position).getUser().getHeadFrame() != null) {
            intent.putExtra("headFrame", dynamicAdapter.getData().get(position).getUser().getHeadFrame());
        } else {
            intent.putExtra("headFrame", "");
        }

        startActivity(intent);
    }

    private void onTakePhotoPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            Intent intent = new Intent(mContext, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
        }
    }

    /**
     * Request codes used by startActivityForResult here and matched in onActivityResult.
     */
    public static final int REQUEST_PICK_PHOTOS = 273, REQUEST_PICK_COVER = 274, REQUEST_PICK_VIDEO = 275;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result without an Intent is ignored, including a video pick.
        if (data == null) return;
        // Picker results are read only when resultCode is 1004. The selected items come from the
        // "extra_result_items" extra.
        if (resultCode == 1004) {
            if (requestCode == REQUEST_PICK_PHOTOS) {
                selectedImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (selectedImages == null) return;
                for (int i = 0; i < selectedImages.size(); i++) {
                    // New images continue the index after those already attached. For example,
                    // with 2 images attached, a new pick gets index 2.
                    int index = topThreeImages.size();
                    TopThreeImageBean topThreeImageBean = new TopThreeImageBean();
                    topThreeImageBean.setIndex(index);
                    topThreeImageBean.setNetwork(false);
                    topThreeImageBean.setUrl(selectedImages.get(i).path);
                    topThreeImages.add(topThreeImageBean);
                }
                picAdapter.setImages(topThreeImages);
                picAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_PICK_COVER) {
                coverImages = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (coverImages == null) return;
                //清空图片集合
                picPaths.clear();
                // picPaths is rebuilt from this pick, and the first picked image becomes the cover
                // shown with a circle crop.
                for (int i = 0; i < coverImages.size(); i++) picPaths.add(coverImages.get(i).path);
                //选择的第一个为封面
                coverPath = coverImages.get(0).path;
                if (coverImages.size() > 0)
                    GlideArms.with(this).load(coverPath).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).circleCrop().into(coverView);
            }
        }

        if (requestCode == REQUEST_PICK_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data.getData() == null) {
                Log.i("视频路径", "==视频路径null");
                return;
            }
            Uri videoUri = data.getData();
            // Resolves the picked content Uri to a file path by querying its DATA column. The path
            // is kept for the next report submission.
            String[] filePathColumn = {MediaStore.Video.Media.DATA};
            Cursor cursor = mContext.getContentResolver().query(videoUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            videoPath = cursor.getString(columnIndex);
            cursor.close();
            Log.i("视频路径", "==" + videoPath);
        }
    }


    /**
     * Releases the adapter if it exists.
     */
    @Override
    public void onLazyAfterView() {
        if (dynamicAdapter != null)
            dynamicAdapter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the feed on every resume (see initView2).
        initView2();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops both indicators so a pending refresh or load-more does not stay spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Handles three EventBus tags on the main thread: a new comment count, a new post, and a
     * reload request that also scrolls to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent messageInfo) {
        String tag = messageInfo.getTag();
        if ("pinglunchenggong".equals(tag)) {  //评论成功，需要修改对应的评论个数
            String msg = messageInfo.getMsg();
            LogUtils.debugInfo("====接收", msg);
            // The message is "postId,count". For example, "42,7" sets talk_num to 7 on the post
            // with id 42. Messages without exactly two parts are ignored, and the loop stops at
            // the first matching post.
            String[] split = msg.split(",");
            //帖子id+评论数量
            if (split.length != 2) {
                return;
            }
            if (dynamicAdapter != null && dynamicAdapter.getData() != null) {
                List<SquareDynamicBean.DataBean.ListBean> data = dynamicAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    String post_id = data.get(i).getId() + "";
                    if (split[0].equals(post_id)) {
                        data.get(i).setTalk_num(Integer.parseInt(split[1]));
                        dynamicAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else if ("fabucheng".equals(tag)) { // 发表帖子成功，重新刷新帖子
            loadTopics();
            loadDynamicList(0);
        } else if ("1240".equals(tag)) {
            myList1.smoothScrollToPosition(0);
            loadDynamicList(0);
            loadTopics();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel. Every server call here depends on it, so it must run before
        // initData.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returns false, so this fragment does not apply an immersion bar.
        return false;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * Opens the report popup for a post. Each opening clears the attached images and the chosen
     * reason, and creates a fresh image adapter that onActivityResult fills.
     */
    private void showReportDialog(int dynamicId) {
        topThreeImages.clear();
        reportCode = "";
        reportPopup = new DimmedPopupWindow(getActivity(), R.layout.popup_newreportwindow);
        reportPopup.showAtLocation(myList1, Gravity.BOTTOM, 0, 0);
        View view = reportPopup.getContentView();
        CheckBox viewbox = view.findViewById(R.id.viewbox);//同意复选框
        RecyclerView jubaoTupian = view.findViewById(R.id.view_jbtp);//举报图片
        EditText roomnameread = view.findViewById(R.id.et_room_name);//举报说明
        TextView roomnamechange = view.findViewById(R.id.tv_room_name_length);//举报说明长度
        ImageView ivClose = view.findViewById(R.id.iv_close);//关闭按钮
        RecyclerView listyuanyin = view.findViewById(R.id.view_listyuanyin);//原因列表

        LabelsView Labels = view.findViewById(R.id.labels);//原因
        TextView tvOk = view.findViewById(R.id.tv_trueok);//提交按钮
        TextNumUtil.initTextNum(mContext, roomnameread, roomnamechange);

        // Cleared before the asynchronous load so label positions match only the new reasons.
        reportLabels.clear();
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean roombank) {

                        reportLabels.addAll(roombank.getData());
                        Labels.setLabels(reportLabels, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean reportBean) {
                                reportBean.getCode();
                                return reportBean.getValue();
                            }
                        });
                    }
                });

        Labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label's position picks the reason code from reportLabels.
                reportCode = reportLabels.get(position).getCode();
            }
        });

        // The add tile opens the photo chooser, and the adapter accepts at most maxPicCount
        // images.
        picAdapter = new TopImageAdapter(mContext, addPicListener);
        picAdapter.setMaxCount(maxPicCount);
        LinearLayoutManager ll = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        jubaoTupian.setLayoutManager(ll);
        jubaoTupian.setAdapter(picAdapter);

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                reportPopup.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Checks run in order: a reason must be chosen, then the agreement box must be
                // checked.
                if (reportCode.equals("")) {
                    Config.toast("请选择举报原因");
                    return;
                }
                if (!viewbox.isChecked()) {
                    Config.toast("请同意平台规则");
                    return;
                }
                reportContent = roomnameread.getText().toString();
                reportDynamicId = dynamicId;
                // All pending uploads are counted before any starts, so an upload that finishes
                // quickly cannot bring the count to zero early. For example, a video plus two
                // local images give 3. Images already marked as network are not uploaded or
                // counted.
                pendingUploads = TextUtils.isEmpty(videoPath) ? 0 : 1;
                for (int i = 0; i < picAdapter.getImages().size(); i++) {
                    if (!picAdapter.getImages().get(i).isNetwork()) pendingUploads++;
                }

                //如果有视频，先上传视频
                if (!TextUtils.isEmpty(videoPath)) {
                    uploadVideo(videoPath);
                    // Cleared right after the upload starts so the next report does not include
                    // this video.
                    videoPath = "";
                }

                //提交图片,循环上传图片
                if (picAdapter.getImages().size() != 0) {
                    boolean lastImg = false;
                    for (int i = 0; i < picAdapter.getImages().size(); i++) {
                        if (!picAdapter.getImages().get(i).isNetwork()) {
                            // lastImg depends only on the index, not on whether earlier items were
                            // local. Example: with three items, only i == 2 gets lastImg set.
                            if (picAdapter.getImages().size() - 1 == i) {
                                lastImg = true;
                            } else {
                                lastImg = false;
                            }
                            uploadImage(picAdapter.getImages().get(i).getUrl(), dynamicId, lastImg);
                        }
                    }
                }
                // With nothing to upload, the report is sent at once with the current URL strings,
                // which are empty after the last response reset them.
                if (pendingUploads == 0) {
                    //没有需要上传的文件，直接提交举报
                    submitReport(dynamicId, reportContent, uploadedPicUrls, uploadedVideoUrl);
                }
            }
        });
    }

    /**
     * Makes the mute options single-select: it clears every isClick, marks the tapped one, stores
     * its id in roomId and redraws.
     */
    private void selectMuteItem(RoomMuteAdapter adapter, BaseQuickAdapter adapter1, View view1, int position) {
        List<RoomjinyanLangBean.getdata> data = adapter.getData();
        for (RoomjinyanLangBean.getdata dataBean : data) {
            dataBean.isClick = false;
        }
        roomId = data.get(position).getId();
        data.get(position).isClick = true;
        adapter.selectMode = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * 分享
     */
    private void shareDynamic() {
        // Records the share of the post at clickedPosition with op "add". On code 1 it redraws
        // that row with the "share" payload, again offset by one for the header.
        RxUtils.loading(commonModel.fenxiang(String.valueOf(LoginSession.getLoginData().getUserId()), String.valueOf(dynamicAdapter.getData().get(clickedPosition).getId()), "add"), this)
                .subscribe(new ErrorHandleSubscriber<CommentBean>(mErrorHandler) {
                    @Override
                    public void onNext(CommentBean commentBean) {
                        if (commentBean.getCode() == 1) {
                            showToastMessage(commentBean.getMessage());
                            LogUtils.debugInfo("====成功没有", clickedPosition + "");
                            dynamicAdapter.notifyItemChanged(clickedPosition + 1, "share");
                        }
                    }
                });
    }
}
