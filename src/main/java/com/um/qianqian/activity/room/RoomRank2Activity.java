package com.um.qianqian.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomRankAdapter;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.RoomRankFragment;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

/**
 * 房间榜单（日 / 周 / 月）。
 */
public class RoomRank2Activity extends MyBaseArmActivity {

    @BindView(R.id.room_rank_bj_two)
    ImageView roomRankBjTwo;
    @BindView(R.id.imgBack_two)
    ImageView imgBackTwo;
    @BindView(R.id.tab_layout_two)
    TextView tabLayoutTwo;
    @BindView(R.id.shuo_ming_two)
    ImageView shuoMingTwo;
    @BindView(R.id.room_rank_tit_two)
    LinearLayout roomRankTitTwo;
    @BindView(R.id.room_rank_ri_two)
    TextView roomRankRiTwo;
    @BindView(R.id.room_rank_zhou_two)
    TextView roomRankZhouTwo;
    @BindView(R.id.room_rank_yue_two)
    TextView roomRankYueTwo;
    @BindView(R.id.er_biao)
    LinearLayout erBiao;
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
    @BindView(R.id.room_rank_zuan_tit2)
    TextView roomRankZuanTit2;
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
    @BindView(R.id.room_rank_zuan_tit1)
    TextView roomRankZuanTit1;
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
    @BindView(R.id.room_rank_zuan_tit3)
    TextView roomRankZuanTit3;
    @BindView(R.id.room_rank_zuan3)
    TextView roomRankZuan3;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.room_rank_rv)
    RecyclerView roomRankRv;

    @Inject
    CommonModel commonModel;
    private RoomRankAdapter rankAdapter;
    /** 房主 uid */
    private String uid;
    /** 1 贡献榜（财富值），2 魅力榜（魅力值），其他为钻石 */
    private int rankType;
    /** 1 日榜，2 周榜，3 月榜 */
    private String period = "1";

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
        return R.layout.activity_room_rank2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        rankType = getIntent().getIntExtra("type", 1);
        tabLayoutTwo.setText(rankType == 1 ? "贡献榜" : rankType == 2 ? "魅力榜" : "钻石榜");
        String tit = rankType == 1 ? "财富值" : rankType == 2 ? "魅力值" : "钻石";
        roomRankZuanTit1.setText(tit);
        roomRankZuanTit2.setText(tit);
        roomRankZuanTit3.setText(tit);
        roomRankRiTwo.setSelected(true);
        rankAdapter = new RoomRankAdapter(rankType);
        roomRankRv.setLayoutManager(new LinearLayoutManager(this));
        roomRankRv.setAdapter(rankAdapter);
        loadRank(period);
    }

    private void loadRank(String period) {
        RoomRankFragment.loadRank(this, mErrorHandler, commonModel, uid, rankType, period, findViewById(android.R.id.content), rankAdapter);
    }

    @OnClick({R.id.imgBack_two, R.id.shuo_ming_two, R.id.room_rank_ri_two, R.id.room_rank_zhou_two, R.id.room_rank_yue_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack_two:
                finish();
                break;
            case R.id.shuo_ming_two:
                Intent intent = new Intent(this, RankExplainActivity.class);
                intent.putExtra("name", "room_rank");
                startActivity(intent);
                break;
            case R.id.room_rank_ri_two:
            case R.id.room_rank_zhou_two:
            case R.id.room_rank_yue_two:
                roomRankRiTwo.setSelected(view.getId() == R.id.room_rank_ri_two);
                roomRankZhouTwo.setSelected(view.getId() == R.id.room_rank_zhou_two);
                roomRankYueTwo.setSelected(view.getId() == R.id.room_rank_yue_two);
                period = view.getId() == R.id.room_rank_ri_two ? "1" : view.getId() == R.id.room_rank_zhou_two ? "2" : "3";
                loadRank(period);
                break;
            default:
                break;
        }
    }
}
