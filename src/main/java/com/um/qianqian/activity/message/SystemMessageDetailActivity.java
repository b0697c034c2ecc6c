/*
 * Opens the detail of one message passed in the Intent as a serializable "data" extra. initData
 * reads that bean, sets the back button, loads its image into ciHead or hides ciHead, sets the
 * title, and launches a web view for the message. The web view address is staticUrl followed by
 * the message id, so nothing is fetched here through commonModel.
 */
package com.um.qianqian.activity.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.message.OfficialMessageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.IntentUtils;

import javax.inject.Inject;

public class SystemMessageDetailActivity extends MyBaseArmActivity {


    @BindView(R.id.ci_head)
    ImageView ciHead;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web_container)
    LinearLayout mWebContainer;
    /**
     * Message read from the Intent in initData; null when the extra is absent, in which case no
     * view except the back button is filled.
     */
    private OfficialMessageBean.DataBean dataBean;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_system_message_detail;
    }

    /**
     * Base address of the message page; the message id is appended to it to form the full address.
     */
    private String staticUrl="https://chat.example/#/messageH5?id=";
    private void initRichText(String content) {
        // Requires dataBean to be non-null, which holds because initRichText is only called inside
        // the null check in initData; content itself is only logged.
        String url=staticUrl+dataBean.getId();
        IntentUtils.toUserWebView(this,dataBean.getTitle(),url);
        Log.d("富文本", "initRichText:---> " + content);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or differently typed extra gives null here, or the cast fails.
        dataBean= (OfficialMessageBean.DataBean) getIntent().getSerializableExtra("data");
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (dataBean != null) {
            // No image path hides ciHead; otherwise Glide shows default_home both while loading
            // and on error, scaled with fitCenter.
            if (TextUtils.isEmpty(dataBean.getImg())) {
                ciHead.setVisibility(View.GONE);
            } else {
                ciHead.setVisibility(View.VISIBLE);
                GlideArms.with(this)
                        .load(dataBean.getImg())
                        .placeholder(R.mipmap.default_home)
                        .fitCenter()
                        .error(R.mipmap.default_home)
                        .into(ciHead);
            }
            // Starts the web view activity at once, before the title is set on this screen.
            initRichText(dataBean.getContent());
            tvTitle.setText(dataBean.getTitle());
        }


    }

}
