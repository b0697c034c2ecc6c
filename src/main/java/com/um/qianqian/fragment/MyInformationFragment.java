package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import me.relex.circleindicator.CircleIndicator;

import javax.inject.Inject;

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
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
