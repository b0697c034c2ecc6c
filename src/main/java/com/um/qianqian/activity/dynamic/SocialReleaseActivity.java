package com.um.qianqian.activity.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.RoomIsBean;
import com.um.qianqian.bean.fabu;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.CircularProgressView;
import com.zhy.view.flowlayout.TagFlowLayout;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 编辑折纸内容（扩列页的折纸弹窗进入，extra "changedHeader" 为当前用户头像）：
 * 读取我的折纸（origami_info），修改文字后保存发布（origami_add）。
 */
public class SocialReleaseActivity extends MyBaseArmActivity {

    @BindView(R.id.sor_et)
    EditText sorEt;
    @BindView(R.id.sor_release_rv)
    RecyclerView sorReleaseRv;
    @BindView(R.id.lable_recyc)
    TagFlowLayout lableRecyc;
    @BindView(R.id.social_release_voice)
    ImageView socialReleaseVoice;
    @BindView(R.id.social_release_image)
    ImageView socialReleaseImage;
    @BindView(R.id.social_release_type)
    LinearLayout socialReleaseType;
    @BindView(R.id.dy_voice_back)
    ImageView dyVoiceBack;
    @BindView(R.id.dy_voice_play)
    ImageView dyVoicePlay;
    @BindView(R.id.dy_voice_time)
    TextView dyVoiceTime;
    @BindView(R.id.dy_voice)
    RelativeLayout dyVoice;
    @BindView(R.id.LineScale)
    LinearLayout LineScale;
    @BindView(R.id.dy_close)
    ImageButton dyClose;
    @BindView(R.id.my_label_listview)
    TagFlowLayout myLabelListview;
    @BindView(R.id.sr_text_num)
    TextView srTextNum;
    @BindView(R.id.jubu)
    RelativeLayout jubu;
    @BindView(R.id.fabu)
    LinearLayout fabu;
    @BindView(R.id.box_true)
    CheckBox box_true;
    @BindView(R.id.balk)
    ImageView balk;
    @BindView(R.id.rightConfirm)
    ImageView rightConfirm;
    @BindView(R.id.img1)
    ImageView img11;
    @BindView(R.id.img1s)
    ImageView img11s;
    @BindView(R.id.img2)
    ImageView img22;
    @BindView(R.id.img2s)
    ImageView img22s;
    @BindView(R.id.gk_box)
    LinearLayout gkBox;
    @BindView(R.id.open_qx)
    TextView openQx;
    @BindView(R.id.qx_box)
    LinearLayout qxBox;
    @BindView(R.id.tp_img1)
    ImageView tpImg1;
    @BindView(R.id.tp_img2)
    ImageView tpImg2;
    @BindView(R.id.tp_img3)
    ImageView tpImg3;
    @BindView(R.id.yy_box)
    LinearLayout yyBox;
    @BindView(R.id.ly_box)
    LinearLayout lyBox;
    @BindView(R.id.bf_box)
    LinearLayout bfBox;
    @BindView(R.id.ly_btn)
    RelativeLayout lyBtn;
    @BindView(R.id.sc_btn)
    ImageView scBtn;
    @BindView(R.id.bf_btn)
    LinearLayout bfBtn;
    @BindView(R.id.sub_btn)
    ImageView subBtn;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ly_time)
    TextView lyTime;
    @BindView(R.id.pro)
    CircularProgressView pro;
    @BindView(R.id.yy_btn)
    LinearLayout yyBtn;
    @BindView(R.id.bf_time)
    TextView bfTime;
    @BindView(R.id.sub_box)
    LinearLayout subBox;
    @BindView(R.id.bf_time1)
    TextView bfTime1;
    @BindView(R.id.sc_btn1)
    ImageView scBtn1;
    @BindView(R.id.sc_close)
    ImageView scClose;
    @BindView(R.id.success_box)
    LinearLayout successBox;
    @BindView(R.id.s_time)
    TextView sTime;
    @BindView(R.id.img_list)
    RecyclerView imgList;
    @BindView(R.id.img_box)
    LinearLayout imgBox;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.u_img1)
    RoundedImageView uImg1;
    @BindView(R.id.u_close1)
    ImageView uClose1;
    @BindView(R.id.u_box1)
    RelativeLayout uBox1;
    @BindView(R.id.u_img2)
    RoundedImageView uImg2;
    @BindView(R.id.u_close2)
    ImageView uClose2;
    @BindView(R.id.u_box2)
    RelativeLayout uBox2;
    @BindView(R.id.u_img3)
    RoundedImageView uImg3;
    @BindView(R.id.u_close3)
    ImageView uClose3;
    @BindView(R.id.u_box3)
    RelativeLayout uBox3;
    @BindView(R.id.u_img4)
    RoundedImageView uImg4;
    @BindView(R.id.u_close4)
    ImageView uClose4;
    @BindView(R.id.u_box4)
    RelativeLayout uBox4;
    @BindView(R.id.u_box)
    LinearLayout uBox;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.iv_sex)
    ImageView ivSex;

    @Inject
    CommonModel commonModel;

    private RoomIsBean.DataBean data;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_release;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RxUtils.loading(commonModel.origami_info(), this)
                .subscribe(new ErrorHandleSubscriber<RoomIsBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomIsBean bean) {
                        if (bean.getData() != null) {
                            data = bean.getData();
                            etContent.setText(data.getContent());
                        }
                    }
                });
    }

    private void release() {
        String content = etContent.getText().toString().trim();
        if (data == null) {
            // 还没有折纸：第一张由这次填写的内容生成
            data = new RoomIsBean.DataBean();
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }
        RxUtils.loading(commonModel.origami_add(data.getId(), data.getUserId(), data.getTagType(), content, data.getImage(),
                data.getIsRoom(), data.getRoomId(), data.getRoomName(), data.getRoomType(), data.getRoomSlogan(),
                data.getAudio(), data.getAudioTime(), data.getOpenUserInfo(), 0, 1, data.getAddtime(), data.getUpdateTime()), this)
                .subscribe(new ErrorHandleSubscriber<fabu>(mErrorHandler) {
                    @Override
                    public void onNext(fabu bean) {
                        if (bean.getCode() == 1) {
                            finish();
                        } else {
                            toast(bean.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.social_release_voice, R.id.social_release_image, R.id.dy_voice_back, R.id.dy_close, R.id.box_true, R.id.balk, R.id.rightConfirm, R.id.img1, R.id.img2, R.id.open_qx, R.id.tp_img1, R.id.tp_img2, R.id.tp_img3, R.id.ly_btn, R.id.sc_btn, R.id.bf_btn, R.id.sub_btn, R.id.yy_btn, R.id.sub_box, R.id.sc_btn1, R.id.sc_close, R.id.success_box, R.id.u_close1, R.id.u_close2, R.id.u_close3, R.id.u_close4, R.id.release_paper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balk:
                finish();
                break;
            case R.id.rightConfirm:
                release();
                break;
            case R.id.release_paper:
                release();
                break;
            default:
                break;
        }
    }
}
