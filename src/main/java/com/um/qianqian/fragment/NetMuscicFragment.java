/*
 * Searches online music by keyword one page at a time, and a tap on a result copies that item into
 * the user's own list. The search button, pull-to-refresh and load-more each read the trimmed text
 * of editName and set page before calling searchMusic. Replies for page 1 replace the adapter's
 * data, and later pages are appended. A successful copy posts FirstEvent tag "110", which makes
 * MyMusicFragment reload its list.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.view.ShapeTextView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class NetMuscicFragment extends BaseEnterRoomFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.btn_ok)
    ShapeTextView btnOk;

    Unbinder unbinder5;
    private MusicAdapter2 netMusicAdapter;

    /**
     * Page 1 replaces the results and any higher page appends them. A failed load-more decrements
     * it, so the next pull asks for the same page again. For example, a failure on page 3 sets it
     * back to 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Starts empty, so the first search from initData sends an empty keyword.
     */
    private String keyword = "";
    @Inject
    CommonModel commonModel;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_net_music);
    }


    /**
     * 添加音乐
     *
     * @param music_id 音乐id
     */
    public void copyMusic(String music_id) {
        RxUtils.loading(commonModel.copy_music(music_id), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean s) {
                // Success is judged only by the reply code. The event's third argument is the
                // current search page as a string.
                if(s.getCode()==1){
                    showToastMessage("添加成功！");
                    // 通知我的音乐列表刷新
                    EventBus.getDefault().post(new FirstEvent("指定发送", "110", page + ""));
                }else{
                    showToastMessage("添加失败！");
                }
            }
        });

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        netMusicAdapter = new MusicAdapter2();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(netMusicAdapter);
        searchMusic();
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshSearch(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreSearch(refreshLayout));
        btnOk.setOnClickListener(v -> onSearchClick(v));
        netMusicAdapter.setOnItemClickListener((adapter, view, position) -> onMusicItemClick(adapter, view, position));
    }

    private void searchMusic() {
        // The keyword, the logged-in user's id and the page are all sent as strings.
        RxUtils.loading(commonModel.get_music(keyword, "" + LoginSession.getLoginData().getUserId(), page + ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean s) {
                // A null payload leaves the list untouched and only finishes the refresh or
                // load-more indicator.
                if (s.getData() == null) {
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                // The decrypted payload is wrapped as {"code":1,"data":...} so that Yinxiao can
                // parse it into a list.
                String result = AESHelper.decryptString(s.getData().toString());
                String jsonStr = "{\"code\":" + 1 + ",\"data\":" + result + "}";
                Yinxiao bean = JsonUtil.parseJSON(jsonStr, Yinxiao.class);
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    netMusicAdapter.setNewData(bean.getData());
                } else {
                    refreshLayout.finishLoadMore();
                    // Later pages are added after the rows already shown. For example, page 2's
                    // items follow page 1's.
                    netMusicAdapter.addData(bean.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from loadMoreSearch.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                super.onError(t);
            }
        });
    }

    private void refreshSearch(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        keyword = editName.getText().toString().trim();
        page = 1;
        searchMusic();
    }

    private void loadMoreSearch(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        keyword = editName.getText().toString().trim();
        page++;
        searchMusic();
    }

    private void onSearchClick(View v) {
        keyword = editName.getText().toString().trim();
        // 新的搜索从第一页开始
        page = 1;
        searchMusic();
    }

    private void onMusicItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, and the id is sent as a string.
        copyMusic(netMusicAdapter.getData().get(position).getId() + "");
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injecting here fills commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

}
