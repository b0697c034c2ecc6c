package com.um.qianqian.fragment;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomRankAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.RoomRankBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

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
    private RoomRankAdapter rankAdapter;
    /** 房主 uid */
    private String uid;
    /** 1 贡献榜（财富值），2 魅力榜（魅力值） */
    private int rankType;
    /** 1 日榜，2 周榜，3 月榜 */
    private String period = "1";

    public static RoomRankFragment newInstance(String uid, int rankType) {
        RoomRankFragment fragment = new RoomRankFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        args.putInt("type", rankType);
        fragment.setArguments(args);
        return fragment;
    }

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
        uid = getArguments().getString("uid");
        rankType = getArguments().getInt("type");
        roomRankRi.setSelected(true);
        roomRankZhou.setSelected(false);
        roomRankYue.setSelected(false);
        rankAdapter = new RoomRankAdapter(rankType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(rankAdapter);
        String tit = rankType == 1 ? "财富值" : "魅力值";
        roomRankZuanTit1.setText(tit);
        roomRankZuanTit2.setText(tit);
        roomRankZuanTit3.setText(tit);
        loadRank(this, mErrorHandler, commonModel, uid, rankType, period, getView(), rankAdapter);
    }

    /**
     * 一期榜单：前三名进 root 里的三个位置，其余进列表，榜上没人时显示 no_data（RoomRank2Activity 同用）。
     */
    public static void loadRank(IView view, RxErrorHandler errorHandler, CommonModel commonModel, String uid, int rankType, String period, View root, RoomRankAdapter rankAdapter) {
        RxUtils.loading(commonModel.room_ranking(uid, String.valueOf(rankType), period), view)
                .subscribe(new ErrorHandleSubscriber<RoomRankBean>(errorHandler) {
                    @Override
                    public void onNext(RoomRankBean bean) {
                        List<RoomRankBean.DataBean.OtherBean> top = bean.getData().getTop();
                        Context context = root.getContext();
                        bindTop(context, top, 0, root.findViewById(R.id.img1), root.findViewById(R.id.room_rank_name1), root.findViewById(R.id.room_rank_id1), root.findViewById(R.id.room_rank_zuan1));
                        bindTop(context, top, 1, root.findViewById(R.id.img2), root.findViewById(R.id.room_rank_name2), root.findViewById(R.id.room_rank_id2), root.findViewById(R.id.room_rank_zuan2));
                        bindTop(context, top, 2, root.findViewById(R.id.img3), root.findViewById(R.id.room_rank_name3), root.findViewById(R.id.room_rank_id3), root.findViewById(R.id.room_rank_zuan3));
                        rankAdapter.setNewData(bean.getData().getOther());
                        root.findViewById(R.id.no_data).setVisibility(top.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * 前三名的一个位置；榜上不足三人时空位显示“虚位以待”（RoomRank2Activity 同用）。
     */
    public static void bindTop(Context context, List<RoomRankBean.DataBean.OtherBean> top, int index, CircularImage head, TextView name, TextView id, TextView zuan) {
        if (index >= top.size()) {
            name.setText("虚位以待");
            id.setText("");
            zuan.setText("");
            head.setImageResource(R.mipmap.no_tou);
            return;
        }
        RoomRankBean.DataBean.OtherBean item = top.get(index);
        name.setText(item.getName());
        id.setText("ID:" + item.getId());
        zuan.setText(item.getMizuan());
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(item.getImg())
                .placeholder(R.mipmap.no_tou)
                .imageView(head)
                .errorPic(R.mipmap.no_tou)
                .build());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.room_rank_ri, R.id.room_rank_zhou, R.id.room_rank_yue})
    public void onClick(View view) {
        roomRankRi.setSelected(view.getId() == R.id.room_rank_ri);
        roomRankZhou.setSelected(view.getId() == R.id.room_rank_zhou);
        roomRankYue.setSelected(view.getId() == R.id.room_rank_yue);
        switch (view.getId()) {
            case R.id.room_rank_ri:
                period = "1";
                break;
            case R.id.room_rank_zhou:
                period = "2";
                break;
            case R.id.room_rank_yue:
                period = "3";
                break;
            default:
                break;
        }
        loadRank(this, mErrorHandler, commonModel, uid, rankType, period, getView(), rankAdapter);
    }
}
