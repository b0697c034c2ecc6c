/*
 * Shows the logged-in user's invite code and a paged list of invited friends, and lets the user
 * copy the code or share an invite link. initData sets up the pull-to-refresh and load-more layout
 * and starts three independent requests: the first page of the invite log, the invite code and the
 * share configuration. getInviteLogList keeps the shared page counter in step with server
 * responses, rolling it back when a request fails. The share title, text and URL that getInviteUrl
 * stores in fields are read only when a platform is picked in the share dialog. Scrolling past the
 * measured height of the top image switches the title bar between white and dark styling.
 */
package com.um.qianqian.activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.InviteFriendsAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.InviteCodeBean;
import com.um.qianqian.bean.InviteLogBean;
import com.um.qianqian.bean.RankDescBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.ShareDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;

public class InviteFriendsActivity extends MyBaseArmActivity {

    @BindView(R.id.txt_copy)
    TextView txtCopy;
    @BindView(R.id.txt_yqm)
    TextView txtInviteCode;

    /**
     * Starts empty and stays empty if the code request fails, so a copy before a successful
     * response puts an empty string on the clipboard.
     */
    private String mInviteCode = "";
    /**
     * Holds only the most recently received page, not the accumulated list; load-more uses its
     * size to decide whether another page may exist.
     */
    private List<InviteLogBean.DataDTO> mFriendsList = null;
    InviteFriendsAdapter mInviteFriendsAdapter;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_invite_list)
    RecyclerView mRvInviteList;
    @BindView(R.id.rlt_not_data)
    RelativeLayout mRltNotData;
    @BindView(R.id.img_yqhy_bg)
    ImageView mIvTopBg;
    @BindView(R.id.nsl_invite_friends)
    NestedScrollView mNestScrollView;
    @BindView(R.id.txt_title)
    TextView mTvTitle;
    @BindView(R.id.img_back)
    ImageView mIvTitleBack;
    /**
     * Stays 0 until the first pre-draw pass; with 0 the scroll threshold becomes -20, so any
     * scroll offset of 0 or more would pick the dark title style.
     */
    private int topImgHeight;
    @Inject
    CommonModel commonModel;

    /**
     * One-based number of the last requested page: incremented before each load-more request,
     * reset to 1 on refresh and decremented again by getInviteLogList when a later page fails.
     */
    private int page = 1;
    /**
     * The three share fields are filled by getInviteUrl from the decrypted configuration and stay
     * null for any key the response lacks.
     */
    private String shareTitle;
    private String shareText;
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.black_font_color).init();
        // Assigns the @BindView fields and the @OnClick handler of this class; until this runs
        // those view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Puts commonModel into this activity; the requests started in initData all go through
        // that field.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Tells the base activity which layout resource to inflate.
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The empty-state view is shown until a first page with at least one item arrives.
        mRvInviteList.setVisibility(View.GONE);
        mRltNotData.setVisibility(View.VISIBLE);

        // A GridLayoutManager with a span count of 1 lays items out in a single column; it can be
        // held as a LinearLayoutManager because it extends that class.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvInviteList.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; getInviteLogList later fills it with replaceData
        // for page 1 and appendData for later pages.
        mInviteFriendsAdapter = new InviteFriendsAdapter(this, new ArrayList<>());
        mRvInviteList.setAdapter(mInviteFriendsAdapter);
        mSmartRefreshLayout.setEnableRefresh(true);//是否开启下拉刷新
        mSmartRefreshLayout.setEnableLoadMore(true);//是否开启加载
        /**
         * 加载更多
         */
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page only when the last page had 10 or more items. For
                // example, a last page of 10 items leads to a request for page + 1, while 7 items,
                // or no response yet, just closes the load-more indicator.
                if (mFriendsList != null && mFriendsList.size() >= 10) {
                    page++;
                    getInviteLogList(page);
                } else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }
        });
        /**
         * 下拉刷新
         */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets the counter so that the next load-more asks for page 2, and the page-1
                // response replaces the adapter data instead of appending.
                page = 1;
                getInviteLogList(1);
            }
        });

        mInviteFriendsAdapter.setItemClickListener(new InviteFriendsAdapter.InviteItemClickListener() {
            @Override
            public void onItemClick(int position, InviteLogBean.DataDTO data) throws JSONException {

            }
        });

        // These three requests do not depend on each other, so their responses may arrive in any
        // order.
        getInviteLogList(page);
        getInviteCode();
        getInviteUrl();
        //监听view大小变化
        final ViewTreeObserver vto = mIvTopBg.getViewTreeObserver();
        // Captures the image height once it is measured, then removes itself so later draws skip
        // it. The isAlive check matters because removing a listener from a dead observer throws.
        // Returning true lets the current draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                topImgHeight = mIvTopBg.getMeasuredHeight();
                if (vto.isAlive()) {
                    vto.removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the absolute scroll offset against the image height less 20 px. Above
                // that offset the title is dark, otherwise white.
                if (scrollY > topImgHeight - 20) {
                    mTvTitle.setTextColor(getResources().getColor(R.color.font_333333));
                    mIvTitleBack.setImageResource(R.mipmap.icon_black_back);
                } else {
                    mTvTitle.setTextColor(getResources().getColor(R.color.white));
                    mIvTitleBack.setImageResource(R.mipmap.bag_back);
                }
            }
        });
    }


    /**
     * 获取邀请友码
     */
    private void getInviteCode() {
        // A failure runs the shared error handler and then masks the code with asterisks. On
        // success the code is stored for the copy button and for share tracking.
        RxUtils.loading(commonModel.get_invite_code(LoginSession.getToken2()), this).subscribe(new ErrorHandleSubscriber<InviteCodeBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                txtInviteCode.setText("*****");
            }

            @Override
            public void onNext(@NonNull InviteCodeBean bean) {
                mInviteCode = bean.getData().getInvite_code();
                // A null or empty code is shown as empty text.
                txtInviteCode.setText(TextUtils.isEmpty(mInviteCode) ? "" : mInviteCode);
            }
        });
    }

    /**
     * 获取邀请好友列表数据
     */
    private void getInviteLogList(int page) {
        // The parameter page shadows the field: inside the callbacks, page is the page this call
        // asked for, and the field is written through InviteFriendsActivity.this.
        RxUtils.loading(commonModel.invite_log_list(LoginSession.getToken2(), page), this).subscribe(new ErrorHandleSubscriber<InviteLogBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Undoes the increment made by load-more. For example, if page 3 fails the field
                // goes back to 2, so the next load-more asks for page 3 again; a failed page 1
                // leaves the field alone.
                if (page > 1) {
                    InviteFriendsActivity.this.page = page - 1;
                }
                // Both indicators are closed because this method serves both refresh and
                // load-more, and only one of them is active.
                mSmartRefreshLayout.finishLoadMore(false);
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onNext(@NonNull InviteLogBean bean) {
                Log.i("onNext", "" + bean);
                // Only a response code of 1 changes the list; any other code still reaches the two
                // finish calls below, so the indicators stop.
                if (bean.getCode() == 1) {
                    mFriendsList = bean.getData();
                    // Only page 1 switches between the list and the empty-state view; later pages
                    // are appended while the current visibility is kept.
                    if (page == 1) {
                        mInviteFriendsAdapter.replaceData(mFriendsList);
                        if (mFriendsList != null && mFriendsList.size() > 0) {
                            mRvInviteList.setVisibility(View.VISIBLE);
                            mRltNotData.setVisibility(View.GONE);
                        } else {
                            mRvInviteList.setVisibility(View.GONE);
                            mRltNotData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mInviteFriendsAdapter.appendData(mFriendsList);
                    }
                }
                mSmartRefreshLayout.finishLoadMore(true);
                mSmartRefreshLayout.finishRefresh();

            }
        });
    }

    /**
     * 获取分享Url
     */
    private void getInviteUrl() {
        // Loads the share configuration by its type key. The data string is decrypted with
        // AESHelper, and the result is wrapped as {"code":1,"data":...} so that it parses as a
        // RankDescBean holding a list of code and value entries.
        RxUtils.loading(commonModel.getByType("shareCofnig"), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(@NonNull BaseBean data) {

                // With no data the share fields keep their current values.
                if (data.getData() == null) {
                    return;
                }

                String datastr = AESHelper.decryptString(data.getData().toString());
                String dataval = "{" + "\"code\":1,\"data\":" + datastr + "}";
                RankDescBean beans = JsonUtil.parseJSON(dataval, RankDescBean.class);
                // Entries with code "title", "text" and "url" set the matching share field; other
                // codes are ignored, and a repeated code leaves the last value.
                for (int i = 0; i < beans.getData().size(); i++) {
                    RankDescBean.DataDTO data1 = beans.getData().get(i);
                    if (data1.getCode().equals("title")) {
                        shareTitle = data1.getValue();
                    }else if (data1.getCode().equals("text")) {
                        shareText = data1.getValue();
                    }else if (data1.getCode().equals("url")) {
                        shareUrl = data1.getValue();
                    }
                }
            }
        });
    }

    /**
     * The binding class forwards clicks on these three views to this method.
     */
    @OnClick({R.id.img_back, R.id.txt_copy, R.id.txt_invite})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_copy) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //获取到要复制的文本信息
            cmb.setPrimaryClip(ClipData.newPlainText("Label", mInviteCode));
            ToastUtil.showToast(InviteFriendsActivity.this, "复制成功");
        } else if (id == R.id.txt_invite) {

            ShareDialog mInviteDialog = new ShareDialog(InviteFriendsActivity.this, R.style.MyDialog).buildDialog();
            mInviteDialog.setShareListener(new ShareDialog.ShareListener() {
                @Override
                public void onBtnClick(int type) {
                    // The link is built at click time from the current share fields, so it
                    // reflects whatever getInviteUrl has stored by then.
                    UMWeb web = new UMWeb(shareUrl);
                    web.setTitle(shareTitle);//标题
                    web.setDescription(shareText);
                    String channel = "";
                    Log.d("分享内容","onBtnClick:url---"+shareUrl+";title--->"+shareTitle+";描述--->"+shareText);
                    // Type 2 shares to the WEIXIN platform; every other type value goes to
                    // WEIXIN_CIRCLE and also records the D039 point.
                    if (type == 2) {
                        new ShareAction(InviteFriendsActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                .withMedia(web)
                                .setCallback(getUMShareListener(InviteFriendsActivity.this))//回调监听器
                                .share();
                        channel = "微信";
                    } else {
                        // 微信朋友圈
                        BuryingPointUtils.buryingPoint("D039");
                        new ShareAction(InviteFriendsActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(getUMShareListener(InviteFriendsActivity.this))
                                .share();
                        channel = "朋友圈";


                    }
                    // Runs right after the share is launched, not after its result, so the
                    // tracking call records the invite code and channel label even if the share is
                    // later cancelled or fails.
                    mInviteDialog.dismiss();
                    ThinkingDataUtils.thinkingDataTrackByInviteFriend(mInviteCode, channel);
                }
            });
            mInviteDialog.show();
            // These dialog settings are applied after show(), on the window that is already
            // displayed.
            mInviteDialog.setCanceledOnTouchOutside(false);
            mInviteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * 统一处理分享回调
     */
    public static UMShareListener getUMShareListener(final Context context) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("邀请好友", "onStart" + share_media.getName());
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                Log.d("邀请好友", "onResult" + media.getName());
                ToastUtil.showToast(context, "邀请成功!");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable error) {

                Toast.makeText(context, "失败" + error.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {

                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();

            }
        };
    }

}
