/*
 * Sets up a room search screen: createView inflates its layout without attaching it, rvRoomSearch
 * is bound from that layout, and setupFragmentComponent has Dagger inject a CommonModel through a
 * component built on the app-wide AppComponent.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

public class RoomSearchFragment extends BaseEnterRoomFragment {

    /**
     * Set by inject in setupFragmentComponent and null until then.
     */
    @Inject
    CommonModel commonModel;

    @BindView(R.id.rv_room_search)
    RecyclerView rvRoomSearch;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment host, not this call, adds the view to container.
        return inflater.inflate(R.layout.fragment_room_search,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a component over the given AppComponent with a fresh CommonModule and injects
        // this fragment, which fills commonModel.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    public void search(String keywords){

    }
}
