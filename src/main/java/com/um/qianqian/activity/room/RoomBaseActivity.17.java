package com.um.qianqian.activity.room;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MuteUserAdapter;
import com.um.qianqian.adapter.room.BlacklistAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LaheiJinyanBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.SecondEvent;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.ConsumptionTask;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.yy.yyeva.view.EvaAnimViewV3;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public abstract class RoomBaseActivity extends MyBaseArmActivity {
    public static RoomBaseActivity mContext;
    @Inject
    CommonModel commonModel;
    public static TXAudioEffectManager mTXAudioEffectManager;
    public static TRTCCloud mTRTCCloud;
    public static int musicPosition = 0;
    public String uid = "", uidRoomId = "", roomType = "", userType = "";
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();
    public boolean isOnSeat = false;
    private String gameId = "";
    private int topid = 2;

    MaterialDialog dialogyichu;
    List<LaheiJinyanBean.DataBean> jinyan = new ArrayList<>();
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    MuteUserAdapter laheijinyanadapter;
    SVGAImageView svgImage;
    SVGAImageView svgImage1;
    SVGAImageView svgImage2;

    public void dialogdiales(final LaheiJinyanBean.DataBean tidles) {
        dialogyichu = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_admin_laheijinyan, true).show();
        ImageView img1 = dialogyichu.findViewById(R.id.img1);
        TextView textName = dialogyichu.findViewById(R.id.textName);
        TextView textcaozuoren = dialogyichu.findViewById(R.id.textcaozuoren);
        TextView textcaozuotime = dialogyichu.findViewById(R.id.textcaozuotime);
        TextView textshichang = dialogyichu.findViewById(R.id.textshichang);
        TextView tv_clone = dialogyichu.findViewById(R.id.tv_clone);
        TextView tv_true = dialogyichu.findViewById(R.id.tv_true);
        loadImage(img1, tidles.getTargetUserHeadimgurl(), R.mipmap.no_tou);
        textName.setText(tidles.getTargetUserNickname());
        textcaozuoren.setText("操作人员：" + tidles.getUserNickname());
        textcaozuotime.setText("操作时间：" + tidles.getCreatedAt());
        textshichang.setText("时        长：" + tidles.getBlackTimeTitle());
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyichu.dismiss();
            }
        });
        // Confirming removes the entry by its id; cancelling only closes the dialog.
        tv_true.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                heimindanyichu(tidles.getId());
            }
        });
    }

    SmartRefreshLayout refreshLayout;
    BlacklistAdapter roomlaheiadpter;
    TextView tvBlackTips;
    View viewclone;
    LayoutPopup roomheimingdanDialog;

    public void adminheimingdan() {
        roomheimingdanDialog = new LayoutPopup(this, R.layout.room_admin_heimingdan9);
        roomheimingdanDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomheimingdanDialog.getPopupView();
        RecyclerView view_jinyanlist = view.findViewById(R.id.view_jinyanlist);
        RecyclerView view_laheilist = view.findViewById(R.id.view_laheilist);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        View viewjinyan = view.findViewById(R.id.viewjinyan);
        View viewlahei = view.findViewById(R.id.viewlahei);
        View view01 = view.findViewById(R.id.view01);
        View view02 = view.findViewById(R.id.view02);
        final TextView tv_name01 = view.findViewById(R.id.tv_name01);
        final TextView tv_name02 = view.findViewById(R.id.tv_name02);
        refreshLayout = view.findViewById(R.id.smart);
        viewclone = view.findViewById(R.id.view_clone);
        tvBlackTips = view.findViewById(R.id.tv_black_tips);
        tvBlackTips.setText("还未添加过禁言");
        view_jinyanlist.setLayoutManager(new GridLayoutManager(RoomBaseActivity.this, 1));
        laheijinyanadapter = new MuteUserAdapter(RoomBaseActivity.this);
        roomlaheiadpter = new BlacklistAdapter(RoomBaseActivity.this);
        view_laheilist.setLayoutManager(new GridLayoutManager(RoomBaseActivity.this, 1));
        view_laheilist.setAdapter(roomlaheiadpter);
        view_jinyanlist.setAdapter(laheijinyanadapter);
        // The backing lists are emptied before refetching, so reopening the popup does not
        // duplicate entries.
        laheis.clear();
        jinyan.clear();
        postjinyaninto(2, 1);
        postlaheiinto(1, 1);
        // Both indicators are told to finish after 3000 ms, so a spinner stops on its own even if
        // the fetch never reports back.
        refreshLayout.setOnRefreshListener(layout -> onBlackListRefresh(layout)).finishRefresh(3000);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout)).finishLoadMore(3000);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomheimingdanDialog.dismiss();
                // The tip is reset to the mute text because the popup reopens on the mute tab.
                tvBlackTips.setText("还未添加过禁言");
            }
        });
        viewjinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.VISIBLE);
                view_laheilist.setVisibility(View.GONE);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                tv_name01.setTextColor(Color.parseColor("#F758FF"));
                tv_name02.setTextColor(Color.parseColor("#50ffffff"));
                // topid records the visible tab: 2 for the mute list, 1 for the blacklist.
                topid = 2;
                // The empty-state overlay follows the size of the list for this tab, not the
                // adapter.
                if (jinyan.size() == 0) {
                    viewclone.setVisibility(View.VISIBLE);
                    tvBlackTips.setText("还未添加过禁言");
                } else {
                    viewclone.setVisibility(View.GONE);
                }

            }
        });
        viewlahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.GONE);
                view_laheilist.setVisibility(View.VISIBLE);
                view02.setVisibility(View.VISIBLE);
                view01.setVisibility(View.INVISIBLE);
                tv_name02.setTextColor(Color.parseColor("#F758FF"));
                tv_name01.setTextColor(Color.parseColor("#50ffffff"));
                topid = 1;
                if (laheis.size() == 0) {
                    viewclone.setVisibility(View.VISIBLE);
                    tvBlackTips.setText("还未添加过拉黑");
                } else {
                    viewclone.setVisibility(View.GONE);
                }

            }
        });
        laheijinyanadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the backing list directly, so the list must stay in the
                // same order as the adapter's data.
                dialogdiales(jinyan.get(position));
            }
        });
        roomlaheiadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dialogdiales(laheis.get(position));
            }
        });
    }

    public void clickSeat(int id) {
        clearSvga();
        // An empty or missing seat list makes the click do nothing beyond clearing the SVGA
        // effect.
        if (mMicrophone == null || mMicrophone.size() <= 0) {
            return;
        }
        // Privileged users (ace, admin, host, or a captain in a type-16 room) get the seat-edit
        // menu only while they are on a seat themselves. Off a seat, they and everyone else take
        // the up/down path.
        if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)
                || userType.equals(RoomType2.ROLE_HOST)
                || (userType.equals(RoomType2.ROLE_CAPTAIN) && roomType.equals(RoomType2.ROOM_TYPE_16))) {
            if (!isOnSeat) {
                upDownVedio(id);
            } else {
                setEditMaiwei(id);
            }
        } else {
            upDownVedio(id);
        }
    }

    public void cleatCC() {
        // The result is not used; only errors are handled.
        RxUtils.loading(commonModel.clearMagnetic(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean loginBode) {

            }
        });

    }

    LineUpTaskHelp lineUpTaskHelp;

    LineUpTaskHelp2 lineUpTaskHelp2;

    private RelativeLayout gift_box2;
    RoundedImageView img1;
    CircularImage imgMessage;
    TextView textName;
    public TextView tv_name02;

    private EvaAnimViewV3 playerView1;
    private EvaAnimViewV3 playerView2;
    private EvaAnimViewV3 playerView;
    private ImageView headImg1;
    private ImageView headImg2;
    private ImageView gift1;
    private ImageView gift2;

    private TextView name1;
    private TextView name2;
    private TextView name3;
    private TextView name4;

    private TextView num1;

    public void exTask(ConsumptionTask t1) {
        gift_box2.post(new Runnable() {
            @Override
            public void run() {
                gift_box2.setVisibility(View.VISIBLE);
                // Glide rejects an activity that is already destroyed, so both image loads are
                // skipped once mContext is gone. The text fields are still filled.
                if (mContext != null && !mContext.isDestroyed()) {
                    GlideArms.with(mContext)
                            .load(t1.headimgurl)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .circleCrop()
                            .into(headImg1);
                    GlideArms.with(mContext)
                            .load(t1.giftImage)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .into(gift1);
                }
                name1.setText(t1.senderName);
                name2.setText(t1.receiverName);
                num1.setText(t1.sendCount + "");

                if (mContext != null && !mContext.isDestroyed()) {
                    GlideArms.with(mContext)
                            .load(t1.headimgurl)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .circleCrop()
                            .into(headImg2);
                    GlideArms.with(mContext)
                            .load(t1.giftImage)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .into(gift2);
                }
                name3.setText(t1.senderName);
                name4.setText(t1.receiverName);

                // Both figures count from the "chainTime" stored in SPUtils. For example,
                // chainTime 1000 and now 1250 log 250 ms; with a stored "chainMs" of 80, the
                // send-to-render figure is 330 ms.
                long l = System.currentTimeMillis();
                Map<String, Object> map = new HashMap<>();
                map.put("duration", (l - SPUtils.getInstance().getLong("chainTime")));
                Log.d("onHttpResultResponse", "非连击礼物接收-渲染耗时：" + (l - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "非连击发送-渲染耗时：" + ((l - SPUtils.getInstance().getLong("chainTime")) + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("send_gift_interface_draw_time", map);
                // Fades the banner out and hides it 2600 ms after it was shown.
                gift_box2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation alphaAnimation = AnimationUtils.loadAnimation(
                                RoomBaseActivity.this, R.anim.alpha_out);
                        gift_box2.startAnimation(alphaAnimation);
                        gift_box2.setVisibility(View.GONE);
                    }
                }, 2600);
            }
        });

        // The next queued banner is released through exOk only 6000 ms after this one starts, on
        // this worker thread rather than the UI thread. Banners are therefore spaced by this
        // delay, not by the 2600 ms hide.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Prepares a looper only when the thread has none. Looper.loop() then blocks, so
                // the thread stays alive after exOk returns.
                if (Looper.myLooper() == null) Looper.prepare();
                SystemClock.sleep(6000);
                lineUpTaskHelp.exOk(t1);
                Looper.loop();
            }
        }.start();
    }

    public void exTask2(ConsumptionTask t1) {
        try {
            // goodsLevel 1 and 2 each have their own view pair; any other level uses the default
            // pair.
            if (t1.goodsLevel == 1) {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView1, svgImage1, t1.goodsShowGif);
            } else if (t1.goodsLevel == 2) {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView2, svgImage2, t1.goodsShowGif);
            } else {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView, svgImage, t1.goodsShowGif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the next effect 3000 ms after this one starts, whether or not it played.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (Looper.myLooper() == null) Looper.prepare();
                SystemClock.sleep(3000);
                lineUpTaskHelp2.exOk(t1);
                Looper.loop();
            }
        }.start();
    }

    public void clearTrtc() {
        if (mTXAudioEffectManager != null) {
            mTXAudioEffectManager.stopPlayMusic(musicPosition);
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        // The static reference is cleared and the shared instance destroyed even when it was
        // already null. A later entry has to obtain a new instance.
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    private String server = "", position = "", level = "", gamePattern = "";

    public void createCar(String chepaiId) {
        // The car id comes from the static field on NewRoomKaiHeiRoomActivity, not from this
        // activity.
        RxUtils.loading(commonModel.modifyCar(server, position, level, gameId, chepaiId, gamePattern, NewRoomKaiHeiRoomActivity.carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean loginBode) {
                        if (loginBode.getCode() == 1) {
                            showDialogLoding();
                            // On success the loading dialog is held for 5000 ms before the toast
                            // and the two events are sent. Any other code just shows the server
                            // message.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toast("修改成功");
                                    EventBus.getDefault().post(new SecondEvent("指定发送", "1009"));
                                    EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
                                    disDialogLoding();
                                }
                            }, 5000);
                        } else {
                            toast(loginBode.getMessage());
                        }

                    }
                });
    }

    public void enterData(String id, String userId, CommonModel commonModel, int state, String reason) {
        RxUtils.loading(commonModel.enter_room(id, userId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean loginBode) {
                        if (loginBode.getData() == null) return;
                        // The response data is an encrypted string. It is wrapped as
                        // {"code":1,"data":...} so the decrypted JSON parses as an EnterRoom. A
                        // null data field ends the call with no navigation.
                        EnterRoom loginBode2 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(loginBode.getData().toString()) + "}", EnterRoom.class);
                        goRoom(loginBode2, id, RoomBaseActivity.this.uid, state, "");
                    }
                });
    }
}
