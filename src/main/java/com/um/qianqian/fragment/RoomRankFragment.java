package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

/**
 * 房间榜单（日 / 周 / 月，前三名）。
 */
public class RoomRankFragment extends BaseEnterRoomFragment {

    @BindView(R.id.room_rank_ri)
    TextView roomRankRi;
    @BindView(R.id.room_rank_zhou)
    TextView roomRankZhou;
    @BindView(R.id.room_rank_yue)
    TextView roomRankYue;
    @BindView(R.id.img2)
    CircularImage img2;
    @BindView(R.id.head_image_kuang2)
    ImageView headImageKuang2;
    @BindView(R.id.tou2)
    ConstraintLayout tou2;
    @BindView(R.id.room_rank_name2)
    TextView roomRankName2;
    @BindView(R.id.room_rank_id2)
    TextView roomRankId2;
    @BindView(R.id.room_rank_zuan2)
    TextView roomRankZuan2;
    @BindView(R.id.two)
    RelativeLayout two;
    @BindView(R.id.img1)
    CircularImage img1;
    @BindView(R.id.head_image_kuang)
    ImageView headImageKuang;
    @BindView(R.id.tou1)
    ConstraintLayout tou1;
    @BindView(R.id.room_rank_name1)
    TextView roomRankName1;
    @BindView(R.id.room_rank_id1)
    TextView roomRankId1;
    @BindView(R.id.room_rank_zuan1)
    TextView roomRankZuan1;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.img3)
    CircularImage img3;
    @BindView(R.id.head_image_kuang3)
    ImageView headImageKuang3;
    @BindView(R.id.tou3)
    ConstraintLayout tou3;
    @BindView(R.id.room_rank_name3)
    TextView roomRankName3;
    @BindView(R.id.room_rank_id3)
    TextView roomRankId3;
    @BindView(R.id.room_rank_zuan3)
    TextView roomRankZuan3;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.room_rank_rv)
    RecyclerView recyclerView;
    @BindView(R.id.room_rank_zuan_tit1)
    TextView roomRankZuanTit1;
    @BindView(R.id.room_rank_zuan_tit2)
    TextView roomRankZuanTit2;
    @BindView(R.id.room_rank_zuan_tit3)
    TextView roomRankZuanTit3;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Inject
    CommonModel commonModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_room_rank);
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

    @OnClick({R.id.room_rank_ri, R.id.room_rank_zhou, R.id.room_rank_yue})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}
