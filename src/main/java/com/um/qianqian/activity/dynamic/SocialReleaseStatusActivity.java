/*
 * Shows the outcome of a publish attempt. The "type" extra chooses between the success and fail
 * panels, and the avatar and sex icon come from the login session. On success it posts a "刷新扩列"
 * FirstEvent through EventBus, either after one second or right away when back is tapped, and then
 * closes. Both paths share closeHandler, and the back tap cancels the delayed post so the event is
 * sent only once.
 */
package com.um.qianqian.activity.dynamic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SocialReleaseStatusActivity extends MyBaseArmActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.success_box)
    LinearLayout successBox;
    @BindView(R.id.fail_box)
    LinearLayout failBox;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @Inject
    CommonModel commonModel;
    /**
     * Created together with the activity, so it runs its callbacks on the looper of the creating
     * thread.
     */
    private final Handler closeHandler = new Handler();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_social_release_status;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no "type" extra, neither panel's visibility is changed. Any value other than "succ"
        // shows the fail panel.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("succ")) {
                successBox.setVisibility(View.VISIBLE);
                failBox.setVisibility(View.GONE);
            } else {
                successBox.setVisibility(View.GONE);
                failBox.setVisibility(View.VISIBLE);
            }
        }
        loadUserInfo();
    }

    private void loadUserInfo() {
        LoginData userData = LoginSession.getLoginData();
        // With no login data, the avatar and sex icon are left as they are.
        if (userData != null) {
            GlideArms.with(this)
                    .load(userData.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(headImage);
            // Sex 1 shows the boy icon, and every other value shows the girl icon.
            if (userData.getSex() == 1) {
                Glide.with(this)
                        .load(R.mipmap.icon_find_boy)
                        .into(ivSex);
            } else {
                Glide.with(this)
                        .load(R.mipmap.icon_find_girl)
                        .into(ivSex);
            }
        }
        // 刷新扩列
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("succ")) {
            // Only a "succ" result schedules the refresh event and the close, 1000 ms later.
            closeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FirstEvent("刷新扩列", "123"));
                    finish();
                }
            }, 1000);
        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        // Drops the pending delayed close first, so the refresh event is not posted a second time.
        closeHandler.removeCallbacksAndMessages(null);
        // 刷新扩列
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("succ")) {
            // The refresh event goes out only for a success, matching the delayed path.
            EventBus.getDefault().post(new FirstEvent("刷新扩列", "123"));
        }
        finish();
    }
}
