/*
 * Opens a gift popup on launch. initData calls loadSongLi with user id 0, an empty name and head,
 * and sex 1. loadSongLi fetches the gift list, decrypts its data and parses it into a
 * GiftListBean. It also builds a Microphone.DataBean for the giving user from those same
 * arguments, then shows a GiftNoUserPopup anchored at the bottom of imgMessage. Both views are
 * looked up in onCreate, which must run before the request returns.
 */
package com.um.qianqian.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.GiftNoUserPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewGiftActivity extends MyBaseArmActivity {

    ImageView imgPopup;
    CircularImage imgMessage;

    @Inject
    CommonModel commonModel;

    private void loadSongLi(int giftUserId, String fromCont, String head, int gsex){
        // Failures go to mErrorHandler through ErrorHandleSubscriber, and no popup is shown.
        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean giftListBean) {
                        // A response without data ends here silently.
                        if (giftListBean.getData()==null){
                            return;
                        }

                        String data = AESHelper.decryptString(giftListBean.getData().toString());
                        // The decrypted text is placed as the "data" value inside an object with
                        // code 1, so it parses into GiftListBean's usual wrapper.
                        GiftListBean mGiftList =JsonUtil.parseJSON("{\"code\":1,\"data\":"+data+"}",GiftListBean.class);

                        Microphone.DataBean fromData = new Microphone.DataBean();
                        fromData.setUserId(giftUserId);
                        fromData.setHeadImgUrl(head);
                        fromData.setSex(gsex);
                        fromData.setNickname(fromCont);

                        // The numeric id becomes a string, e.g. 0 becomes "0".
                        String operateUserId = ""+giftUserId;
                        String operateUserName = fromCont;
                        String operateUserHead = head;

                        // Shown at Gravity.BOTTOM with zero offsets relative to imgMessage's
                        // window; imgMessage must be found already.
                        new GiftNoUserPopup(NewGiftActivity.this, operateUserId, operateUserName, commonModel, mGiftList, fromData,
                                imgPopup, operateUserHead,"","").showAtLocation(imgMessage,
                                Gravity.BOTTOM, 0, 0);
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadSongLi(0, "", "",1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate so the layout from initView is in place.
        imgMessage = findViewById(R.id.imgMessage);
        imgPopup = findViewById(R.id.imgPopup);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_gift1;
    }
}
