package com.um.qianqian.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GloryAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import me.relex.circleindicator.CircleIndicator;

import io.reactivex.Observable;
import java.util.List;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 个人资料页。
 */
public class MyInformationFragment extends BaseEnterRoomFragment {

    @BindView(R.id.ge_ren_zi_liao)
    LinearLayout geRenZiLiao;
    @BindView(R.id.personal_age)
    TextView personalAge;
    @BindView(R.id.personal_cta)
    TextView personalCta;
    @BindView(R.id.mine_autogral)
    TextView autogral;
    @BindView(R.id.personal_address)
    TextView personalAddress;
    @BindView(R.id.personal_id)
    TextView personalId;
    @BindView(R.id.rongyu)
    LinearLayout rongyu;
    @BindView(R.id.no_rongyu)
    LinearLayout noRongyu;
    @BindView(R.id.rongyu_recyc)
    RecyclerView rongyuRecyc;
    @BindView(R.id.juti_rongyu)
    CardView jutiRongyu;
    @BindView(R.id.cp_help)
    ImageView cpHelp;
    @BindView(R.id.cp)
    LinearLayout cp;
    @BindView(R.id.cp_viewpager)
    ViewPager cpViewpager;
    @BindView(R.id.vp_magicindicator)
    CircleIndicator vpMagicindicator;

    @Inject
    CommonModel commonModel;
    private GloryAdapter gloryAdapter;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_information);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        gloryAdapter = new GloryAdapter();
        rongyuRecyc.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rongyuRecyc.setAdapter(gloryAdapter);
        personalCenter(this, commonModel)
                .subscribe(new ErrorHandleSubscriber<MyPersonalCebterTwoBean>(mErrorHandler) {
                    @Override
                    public void onNext(MyPersonalCebterTwoBean bean) {
                        MyPersonalCebterTwoBean.DataBean.UserInfoBean userInfo = bean.getData().getUserInfo();
                        personalId.setText(userInfo.getId());
                        personalAddress.setText(userInfo.getCity());
                        if (!TextUtils.isEmpty(userInfo.getSignature())) {
                            autogral.setText(userInfo.getSignature());
                        } else {
                            autogral.setText("这个家伙很懒，什么都没留下");
                        }
                        // 荣誉：没有时显示 no_rongyu
                        List<MyPersonalCebterTwoBean.DataBean.GloryBean> glory = bean.getData().getGlory();
                        gloryAdapter.setNewData(glory);
                        boolean hasGlory = glory != null && !glory.isEmpty();
                        jutiRongyu.setVisibility(hasGlory ? View.VISIBLE : View.GONE);
                        noRongyu.setVisibility(hasGlory ? View.GONE : View.VISIBLE);
                    }
                });
    }

    /**
     * 参数 uid 的个人主页；没有传 uid 时看自己的（MyGiftFragment 同用）。
     */
    static Observable<MyPersonalCebterTwoBean> personalCenter(BaseEnterRoomFragment fragment, CommonModel commonModel) {
        String uid = fragment.getArguments() == null ? null : fragment.getArguments().getString("uid");
        if (uid == null) {
            uid = String.valueOf(LoginSession.getLoginData().getUserId());
        }
        return RxUtils.loading(commonModel.getPersonalCabter(uid), fragment);
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
