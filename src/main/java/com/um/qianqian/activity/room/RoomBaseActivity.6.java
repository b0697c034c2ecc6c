package com.um.qianqian.activity.room;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.donkingliang.labels.LabelsView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.R;
import com.um.qianqian.adapter.DialogAdapter;
import com.um.qianqian.adapter.room.RoomMuteAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.DialogBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.RoomjinyanLangBean;
import com.um.qianqian.bean.RoomlaheiBean;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CheckPermissionUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.view.dialog.MyAlertDialog2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Abstract base for room screens that holds the room management popups (edit room, mute,
 * blacklist, share) and the microphone permission prompt. Subclasses are expected to set mContext,
 * imgMessage and enterRoom before any popup opens, since the popups anchor on imgMessage and read
 * enterRoom.
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    public static Intent intent;

    public static RoomBaseActivity mContext;
    public   String  showRoomUId ;
    @Inject
    CommonModel commonModel;

    public EnterRoom enterRoom;


    public String uidRoomId = "";
    public String uidRoomName = "";
    public String uidRoomIntro = "";
    public String uidRoomCover = "";
    public String uidRoomWelcome = "";
    //管理员
    ImageView img_adminhead;
    public EditText et_room_introduce;
    public EditText et_room_name;
    //入房欢迎
    public EditText et_room_welcome;
    private String headString;

    CircularImage imgMessage;
    private boolean alljinyan = false;

    //禁言
    DimmedPopupWindow roomDialogjinyan;
    //管理员
    DimmedPopupWindow roomadminDialog;
    //黑名单
    DimmedPopupWindow roomlaheiDialog;

    private String headString1="";
    int shichang = 0;
    //    时长多少分钟
    String time = "";
    private List<RoomlaheiBean.getdata>  lhlist = new ArrayList<>();

    int laheishichang;//黑名单时长id
    private String laheiid;//黑名单id

    //分享dialog
    LayoutPopup sharedialog;

    //    房间的分享链接
    String shareTitle = "";
    String shareText = "" ;
    private String mRoomLinkUrl;
    List<DialogBean> sharelistbut = new ArrayList<>();
    /**
     * Builds a new edit popup on every call and replaces the previous roomadminDialog reference,
     * so the close button only dismisses the latest one.
     */
    private void RoomSetbianjiPopup1(){

        roomadminDialog =  new DimmedPopupWindow(this, R.layout.popup_create_room);


        roomadminDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

        View contentView=roomadminDialog.getLayoutView();

        ImageView iv_close=contentView.findViewById(R.id.iv_close);

        img_adminhead=contentView.findViewById(R.id.img_adminhead);
        et_room_introduce=contentView.findViewById(R.id.et_room_introduce);
        et_room_name=contentView.findViewById(R.id.et_room_name);
        ImageView imgTop=contentView.findViewById(R.id.imgTop);
        et_room_welcome=contentView.findViewById(R.id.et_room_welcome);
        View view_trueok=contentView.findViewById(R.id.view_trueok);
        TextView tv_room_introduce_length=contentView.findViewById(R.id.tv_room_introduce_length);
        TextView tv_room_name_length=contentView.findViewById(R.id.tv_room_name_length);

        TextView tv_room_name_welcome=contentView.findViewById(R.id.tv_room_name_welcome);

//        默认名字字数限制
        TextNumUtil.initTextNum(this,et_room_introduce,tv_room_introduce_length);
        TextNumUtil.initTextNum(this,et_room_name,tv_room_name_length);
        TextNumUtil.initTextNum(this,et_room_welcome,tv_room_name_welcome);



        //  头像、欢迎框、公屏禁言   公屏禁言默认状态
        headString = uidRoomCover;
        // mContext is static, so this checks the shared instance rather than this activity before
        // handing the view to Glide.
        if(mContext!=null&&!mContext.isDestroyed()){
            GlideArms.with(this).load(headString).placeholder(R.drawable.icon_default_room).error(R.drawable.icon_default_room).circleCrop().into(img_adminhead);
        }
        // Loads into the same view as the Glide call above, so whichever request finishes last
        // decides the image shown.
        loadImage(img_adminhead, uidRoomCover, R.mipmap.no_tou);
        //        房间名称
        et_room_introduce.setText(uidRoomName);
//        房间简介
        et_room_name.setText(uidRoomIntro);
//        入房欢迎
        et_room_welcome.setText(uidRoomWelcome);

        // The mute toggle starts from the stored room state, not from alljinyan.
        if(enterRoom.getData().getRoomInfo().isScreenTabooInd()){
            //公屏禁言
            imgTop.setSelected(true);
        }else{
            imgTop.setSelected(false);
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomadminDialog!=null){
                    roomadminDialog.dismiss();
                }
            }
        });
//      头像修改

        img_adminhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopimg();
            }
        });

        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared enterRoom model right away, so the new state stays
                // on that model even if the popup is closed without saving.
                if (!enterRoom.getData().getRoomInfo().isScreenTabooInd()){
                    enterRoom.getData().getRoomInfo().setScreenTabooInd(true);
                    alljinyan =true;
                    imgTop.setSelected(true);
                }else{
                    enterRoom.getData().getRoomInfo().setScreenTabooInd(false);
                    alljinyan =false;
                    imgTop.setSelected(false);
                }

            }
        });
//        保存
        view_trueok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不为空说明新增了头像
                if(!TextUtils.isEmpty(headString1)){
                    uploadHeadImage(headString1);
                }else{
                    editRoomInfo("",et_room_name.getText().toString(),et_room_introduce.getText().toString(),et_room_welcome.getText().toString());
                }


            }
        });

    }

    private void Shareapp() {
        // sharelistbut is a field reused on every opening. Without clearing it, the six entries
        // would pile up, giving 12 items on the second opening.
        sharelistbut.clear();
        sharedialog = new LayoutPopup(this, R.layout.dialog_share);

        sharedialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

        View contentView=sharedialog.getLayoutView();

        ImageView iv_close=contentView.findViewById(R.id.iv_close);

        RecyclerView sharelist=contentView.findViewById(R.id.sharelist);
        sharelistbut.add(new DialogBean("千芊好友", R.mipmap.share_qianqinahaoyou));
        sharelistbut.add(new DialogBean("微信好友", R.mipmap.share_wx02));
        sharelistbut.add(new DialogBean("朋友圈", R.mipmap.share_wx03));
        sharelistbut.add(new DialogBean("QQ", R.mipmap.share_qq04));
        sharelistbut.add(new DialogBean("QQ空间", R.mipmap.share_qq05));
        sharelistbut.add(new DialogBean("复制链接", R.mipmap.share_06));

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        sharelist.setLayoutManager(mLinearLayoutManager1);
        DialogAdapter sharelistAdapter = new DialogAdapter(R.layout.share_dialog, sharelistbut);
        sharelist.setAdapter(sharelistAdapter);

//友盟
        UMWeb mWeb = new UMWeb(mRoomLinkUrl);

        // With room info present, the title and thumbnail come from the room fields. Otherwise
        // shareTitle is used and no thumbnail is set. Both paths use shareText as the description.
        if (enterRoom!=null&&enterRoom.getData().getRoomInfo()!=null){
            mWeb.setTitle(uidRoomName);//标题
            mWeb.setThumb(new UMImage(this, uidRoomCover));  //缩略图
            //描述
            mWeb.setDescription(shareText);
        }else{
            mWeb.setTitle(shareTitle);//标
            mWeb.setDescription(shareText);//描
        }


        Log.d("shareTitle",shareTitle+shareText+mRoomLinkUrl+uidRoomCover);


        iv_close.setOnClickListener(v -> {
            sharedialog.dismiss();

        });




        // Positions follow the add order of sharelistbut above, so reordering those adds means
        // reordering these cases.
        sharelistAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
                case 0://千芊好友

                    Intent intent = new Intent(getApplicationContext(), RoomFriendActivity.class);
                    intent.putExtra("roomId", uidRoomId);
                    intent.putExtra("roomName", uidRoomName);
                    intent.putExtra("roomCover", uidRoomCover);
                    intent.putExtra("roomUid", showRoomUId);
                    intent.putExtra("roomPid", "");
                    startActivity(intent);
                    sharedialog.dismiss();
                    break;
                case 1://微信
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"微信")).share();
                    sharedialog.dismiss();
                    break;
                case 2://微信朋友圈
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"微信朋友圈")).share();
                    sharedialog.dismiss();
                    break;
                case 3://qq
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"QQ")).share();
                    sharedialog.dismiss();
                    break;
                case 4://qq空间
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"QQ空间")).share();
                    sharedialog.dismiss();
                    break;
                case 5://复制链接
                    // Copies only when a link exists, but the popup is dismissed either way.
                    if (!TextUtils.isEmpty(mRoomLinkUrl)){
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(mRoomLinkUrl);
                        toast( "复制成功");
                    }

                    sharedialog.dismiss();
                    break;
            }

        });




    }

//禁言
    private void adminjinyan(String usid,String name) {
        // Each call creates a fresh popup and a fresh local duration list, so earlier lists are
        // never merged in.
        roomDialogjinyan =  new DimmedPopupWindow(this, R.layout.room_adminjinyan7);
        roomDialogjinyan.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View contentView=roomDialogjinyan.getLayoutView();
        List<RoomjinyanLangBean.getdata>  jyscada = new ArrayList<>();
        RecyclerView view_listyuanyin=contentView.findViewById(R.id.view_listyuanyin);
        TextView view_cance=contentView.findViewById(R.id.tv_trueok);
        ImageView iv_close=contentView.findViewById(R.id.iv_close);
        RoomMuteAdapter jyscAdapter = new RoomMuteAdapter(this);
        // Durations are laid out four per row.
        GridLayoutManager mLinearLayoutManager1 = new GridLayoutManager(this, 4);
        view_listyuanyin.setLayoutManager(mLinearLayoutManager1);
        view_listyuanyin.setAdapter(jyscAdapter);
        // The mute popup asks for duration type "2", and the blacklist popup asks for "1".
        RxUtils.loading(commonModel.room_speak_times("2"), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) { @Override
        public void onNext(BaseBean baseBean) {
            // With no data the list stays empty, and shichang and time keep the values from an
            // earlier dialog, or 0 and empty on first use.
            if (baseBean.getData() == null) {
                return;
            }
            // The payload is decrypted and wrapped as {"code":1,"data":...} so it parses into
            // RoomjinyanLangBean. For example, a decrypted "[...]" becomes
            // {"code":1,"data":[...]}.
            RoomjinyanLangBean all = JsonUtil.parseJSON("{\"code\":1,\"data\":"+AESHelper.decryptString(baseBean.getData().toString()) + "}", RoomjinyanLangBean.class);
            jyscada.addAll(all.getData());
            jyscAdapter.setNewData(jyscada);
            // Every entry with defaultFlag 1 is marked selected, but if several are flagged, the
            // last one sets shichang and time.
            for (RoomjinyanLangBean.getdata homeRecommends : jyscAdapter.getData()) {
                if (homeRecommends.getDefaultFlag() == 1) {
                    Log.d("禁言用户", "onNext: 时长--"+homeRecommends.getTitle());
                    homeRecommends.isSelct = true;
                    shichang=(homeRecommends.getId());
                    time=(homeRecommends.getTitle());
                }
            }
            jyscAdapter.notifyDataSetChanged();

        }
        });
        jyscAdapter.setOnItemChildClickListener((adapter, view, position) -> onMuteDurationItemClick(jyscAdapter, adapter, view, position));


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomDialogjinyan.dismiss();
            }
        });

        view_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever shichang and time hold at click time, which may predate the list
                // load if the user confirms early.
                upjinyan(usid,shichang,name,time);

            }
        });


    }
//黑名单
    private void adminlahei(String usid,String name) {
        roomlaheiDialog =  new DimmedPopupWindow(this, R.layout.room_adminjinyan8);
        roomlaheiDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View contentView=roomlaheiDialog.getLayoutView();
        RecyclerView view_listyuanyin=contentView.findViewById(R.id.view_listyuanyin);
        LabelsView labelsView=contentView.findViewById(R.id.labels);
        ImageView iv_close=contentView.findViewById(R.id.iv_close);
        TextView view_cance=contentView.findViewById(R.id.tv_trueok);

//        时长
        List<RoomjinyanLangBean.getdata>  listada =new ArrayList<>();
        RoomMuteAdapter jyscAdapter = new RoomMuteAdapter(this);
        GridLayoutManager mLinearLayoutManager1 = new GridLayoutManager(this, 4);
        view_listyuanyin.setLayoutManager(mLinearLayoutManager1);
        view_listyuanyin.setAdapter(jyscAdapter);
        jyscAdapter.setOnItemChildClickListener((adapter, view, position) -> onBlackDurationItemClick(jyscAdapter, adapter, view, position));

        RxUtils.loading(commonModel.room_speak_times("1"), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) { @Override
        public void onNext(BaseBean baseBean) {
            if (baseBean.getData() == null) {
                return;
            }
            // Uses the same decrypt-and-wrap parsing as the mute durations.
            RoomjinyanLangBean all = JsonUtil.parseJSON("{\"code\":1,\"data\":"+AESHelper.decryptString(baseBean.getData().toString()) + "}", RoomjinyanLangBean.class);
            listada.addAll(all.getData());
            jyscAdapter.setNewData(listada);
            // Only the id is kept for the blacklist duration. If several entries are flagged, the
            // last one wins.
            for (RoomjinyanLangBean.getdata homeRecommends : jyscAdapter.getData()) {
                if (homeRecommends.getDefaultFlag() == 1) {
                    laheishichang=(homeRecommends.getId());
                    homeRecommends.isSelct = true;
                }
            }
            jyscAdapter.notifyDataSetChanged();

        }
        });


        //        黑名单
        RxUtils.loading(commonModel.room_black_reason(), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<RoomlaheiBean>(mErrorHandler) {
            @Override
            public void onNext(RoomlaheiBean allBean) {
                // Clearing lhlist first keeps its positions aligned with the labels, because the
                // click handler indexes lhlist by label position.
                lhlist.clear();
                lhlist.addAll(allBean.getData());
// 设置数据
                labelsView.setLabels(lhlist, new LabelsView.LabelTextProvider<RoomlaheiBean.getdata>() {
                    @Override public CharSequence getLabelText(TextView label, int position, RoomlaheiBean.getdata data) {
                        return data.getTitle();
                    }
                });
            }
        });


        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override public void onLabelClick(TextView label, Object data, int position) {
                // The id is turned into a string, so id 5 becomes "5". Until a label is clicked,
                // laheiid stays null, or keeps the value from a previous dialog.
                laheiid=lhlist.get(position).getId()+"";
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomlaheiDialog.dismiss();
            }
        });

        view_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The duration id is sent as text, so 3 becomes "3".
                postlaheiinto(usid,laheiid,String.valueOf(laheishichang),name);


            }
        });


    }


    //    麦克风权限弹框
    @SuppressLint("CheckResult")
    private void audioPermission() {


        // Everything here runs only while at least one of these three permissions is missing.
        String[] LOCATION_AND_CONTACTS = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (CheckPermissionUtils.lacksPermissions(LOCATION_AND_CONTACTS, RoomBaseActivity.this)) {//checkPermission
            // The "RoomRecordAudio" flag limits the explanation dialog and system request to the
            // first time.
            boolean permission = (boolean) SharedPreferencesUtils.getParam(RoomBaseActivity.this, "RoomRecordAudio", false);

            if (!permission) {

                com.um.qianqian.dialog.PermissionDialog upgradeDialogy = new PermissionDialog(RoomBaseActivity.this, "用于发布语音动态、实现语音通话、语音连麦等操作", "麦克风权限使用说明");
                upgradeDialogy.show();
                RxPermissions rxPermissions = new RxPermissions(RoomBaseActivity.this);
                rxPermissions
                        //设置请求权限
                        .request(LOCATION_AND_CONTACTS)
                        .subscribe(granted -> onRecordPermissionResult(upgradeDialogy, granted));
                // The flag is set as soon as the request is subscribed, before the result arrives,
                // so a denial still counts as asked.
                SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio", true);

            } else {

                // On later entries, "RoomRecordAudio1" allows the settings prompt once. After that
                // nothing is shown, even if permissions are still missing.
                boolean imgperm = (boolean) SharedPreferencesUtils.getParam(RoomBaseActivity.this, "RoomRecordAudio1", false);
                if (!imgperm) {
                    SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", true);
                    final MyAlertDialog2 dialog = new MyAlertDialog2(RoomBaseActivity.this, "您是否听不到声音，请开启权限");
                    dialog.getmTvContent().setText("您是否听不到声音，请开启权限");
                    //设置右侧按钮的操作
                    dialog.setmRlRightOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This opens the general system settings screen, not the app's
                            // permission page.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }


}
