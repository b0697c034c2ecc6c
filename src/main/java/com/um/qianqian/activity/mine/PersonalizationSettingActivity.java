/*
 * Shows three per-user on/off rows and one separate push switch, all stored through
 * SharedPreferencesUtils as Integer flags. initData builds the rows with initListData, gives them
 * to the adapter in setAdapter, then sets the header icon from the stored
 * "personalizationPushMessage" flag, where 0 or unset means selected. Tapping a row goes to
 * switchStatusByPosition, which flips that row's flag and saves it under the key that matches the
 * row's position. Because of this, the order of rows in initListData must match the switch cases.
 * Turning the header switch off needs confirmation in a dialog, but turning it back on happens at
 * once.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.PersonalizationAdapter;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.PersonalizationSettingBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.ClosePersonalizationPushDialog;
import com.um.qianqian.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

//个性化设置
public class PersonalizationSettingActivity extends MyBaseArmActivity{

    @BindView(R.id.rv_personalization_setting)
    RecyclerView mRvPersonalizationSetting;
    private PersonalizationAdapter personalizationAdapter;
    /**
     * Rows in a fixed order: 0 is the gift float flag, 1 is new message alerts, 2 is push
     * messages. switchStatusByPosition uses these positions to pick the storage key. initListData
     * adds to this list and never clears it.
     */
    private List<PersonalizationSettingBean> listBean=new ArrayList<>();

    @BindView(R.id.iv_personalization_title_status)
    ImageView mIvSelectedPush;

    /**
     * Kept in a field so an earlier dialog that is still showing can be dismissed before a new one
     * replaces it, and so the confirm listener can close it.
     */
    private ClosePersonalizationPushDialog closePersonalizationPushDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .init();
        // Binds mRvPersonalizationSetting and mIvSelectedPush, and routes icon clicks to
        // onClickPush through PersonalizationSettingActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle("个性化设置",true);
    }

    /**
     * Reads the three row flags, using 0 when a key is unset, and adds one bean per flag in the
     * order the switch in switchStatusByPosition expects.
     */
    private void initListData(){
        String userId = LoginSession.getLoginData().getUserId()+"";
        String tag = LoginSession.getLoginData().getNickname();
        // The stored value under the user id key is that same id, and the default is "userId". So
        // a user never seen before does not match. For example, user 1234 gets "userId" back,
        // which differs from "1234", so the gift flag is reset to 0 and "1234" is saved under key
        // "1234".
        String saveUserId = (String) SharedPreferencesUtils.getParam(this,userId,"userId");
        if (!saveUserId.equals(userId)){
            Integer giftRain = 0;
            // The gift flag is keyed by the nickname, not by the id, so a user who changes
            // nickname starts over from the default.
            SharedPreferencesUtils.setParam(this,tag,giftRain);
            SharedPreferencesUtils.setParam(this,userId,userId);
        }
        //礼物是否飘屏
        Integer giftRain = 0;//默认为飘屏
        // The cast means whatever is stored under the nickname key must be an Integer.
        giftRain = (Integer) SharedPreferencesUtils.getParam(this,tag,giftRain);
        PersonalizationSettingBean settingEntity=new PersonalizationSettingBean("送礼物是否飘屏",giftRain,R.string.is_open_toast);
        listBean.add(settingEntity);


        //获取新消息提醒
        Integer newMessageRemind = 0;//默认为开启新消息提醒
        newMessageRemind = (Integer) SharedPreferencesUtils.getParam(this,"newMessageRemind",newMessageRemind);
        PersonalizationSettingBean settingEntity2=new PersonalizationSettingBean("新消息提醒",newMessageRemind,R.string.new_message_show);
        listBean.add(settingEntity2);


        //接受推送消息
        Integer receivePushMessage = 0;//默认为接收推送消息
        receivePushMessage = (Integer) SharedPreferencesUtils.getParam(this,"receivePushMessage",receivePushMessage);
        PersonalizationSettingBean settingEntity3=new PersonalizationSettingBean("接收推送消息",receivePushMessage,R.string.push_message_show);
        listBean.add(settingEntity3);

    }

    /**
     * Sets up a vertical list backed by listBean and makes icon taps inside a row toggle that row.
     */
    private void setAdapter(){
        personalizationAdapter=new PersonalizationAdapter();
        //布局管理
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvPersonalizationSetting.setLayoutManager(layoutManager);

        mRvPersonalizationSetting.setAdapter(personalizationAdapter);

        personalizationAdapter.setNewData(listBean);
        personalizationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                PersonalizationSettingBean settingEntity = (PersonalizationSettingBean) adapter.getData().get(position);
                // The clicked child view is cast to ImageView, so the adapter must register only
                // ImageViews for child clicks. Afterwards, notifyItemChanged re-binds the row from
                // the bean's new status.
                switchStatusByPosition(settingEntity, (ImageView) view,position);
                //刷新数据
                personalizationAdapter.notifyItemChanged(position);

            }
        });

    }


    /**
     * Turns 0 into 1 and any other value into 0, then saves the new value. Positions other than 0
     * to 2 change only the bean in memory.
     */
    private void switchStatusByPosition(PersonalizationSettingBean settingEntity,ImageView ivStatus,
                                        int position){
        if (settingEntity.getPersonalizationStatus()==0) {
            settingEntity.setPersonalizationStatus(1);
            ivStatus.setSelected(true);
        }else {
            //推送开启状态
            settingEntity.setPersonalizationStatus(0);
            ivStatus.setSelected(true);
        }
        switch (position){
            case 0:
                // Looks up the nickname again so this writes to the same key that initListData
                // read from.
                SharedPreferencesUtils.setParam(this,LoginSession.getLoginData().getNickname(),settingEntity.getPersonalizationStatus());
                break;

            case 1:
                SharedPreferencesUtils.setParam(this,"newMessageRemind",settingEntity.getPersonalizationStatus());
                break;
            case 2:
                SharedPreferencesUtils.setParam(this,"receivePushMessage",settingEntity.getPersonalizationStatus());
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and CommonModule, then injects this
        // activity.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that holds the RecyclerView and the header push icon bound above.
        return R.layout.activity_personalization_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // reset() clears any ImmersionBar options set earlier on this activity before init applies
        // the bar again.
        ImmersionBar.with(this)
                .reset()
                .init();
        //初始化数据
        initListData();

        setAdapter();

        //初始化推送
        Integer emperyPush = 0;
        // The cast needs the stored value to be an Integer. Both 0 and an unset key mean push is
        // on.
        emperyPush = (Integer) SharedPreferencesUtils.getParam(this,"personalizationPushMessage",emperyPush);
        if (emperyPush==0){
            mIvSelectedPush.setSelected(true);
        }else {
            mIvSelectedPush.setSelected(false);
        }

    }

    @OnClick({R.id.iv_personalization_title_status})
    public void onClickPush(View view){
        if (view.getId()==R.id.iv_personalization_title_status){

            Integer emperyPush = 0;
            emperyPush = (Integer) SharedPreferencesUtils.getParam(this,"personalizationPushMessage",emperyPush);
            // Push is on now, so the user must confirm before it is switched off.
            if (emperyPush==0){
                // Dismisses an older dialog that is still showing before the field is overwritten,
                // so no dialog is left on screen without a handle.
                if (closePersonalizationPushDialog!=null && closePersonalizationPushDialog.isShowing()){
                    closePersonalizationPushDialog.dismiss();
                }
                closePersonalizationPushDialog = new ClosePersonalizationPushDialog(this,"","");
                closePersonalizationPushDialog.setPushUpdateListener(new ClosePersonalizationPushDialog.PushUpdateListener() {
                    @Override
                    public void updatePush() {
                        mIvSelectedPush.setSelected(false);
                        // Saving 1 marks push as off, which is the opposite of the 0 that initData
                        // treats as on.
                        SharedPreferencesUtils.setParam(PersonalizationSettingActivity.this,"personalizationPushMessage",1);
                        closePersonalizationPushDialog.dismiss();
                    }
                });
                closePersonalizationPushDialog.show();
            }else {
                // Turning push back on needs no confirmation and saves 0 straight away.
                mIvSelectedPush.setSelected(true);
                SharedPreferencesUtils.setParam(this,"personalizationPushMessage",0);
            }
        }
    }
}
