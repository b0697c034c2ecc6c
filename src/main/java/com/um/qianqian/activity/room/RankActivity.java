package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.lzy.widget.HeaderViewPager;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.RankFragment;

/**
 * 榜单：extras "id"（榜单）、"type"，内容是一页 RankFragment；RankFragment 按表头高度下移 viewTouMing。
 */
public class RankActivity extends MyBaseArmActivity {

    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;

    public View viewTouMing;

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
        return R.layout.activity_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        viewTouMing = findViewById(R.id.view_tou_ming);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rank_container, RankFragment.newInstance(getIntent().getIntExtra("id", 0),
                        getIntent().getIntExtra("type", 0), ImmersionBar.getStatusBarHeight(this)))
                .commit();
    }
}
