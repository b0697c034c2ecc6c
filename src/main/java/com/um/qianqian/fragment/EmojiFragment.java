/*
 * Shows a grid of emoji for a room and announces a tapped emoji over EventBus. newInstance packs
 * the emoji list, room id and room type into the arguments. initData reads them back and falls
 * back to a list stored in SPUtils under "childList" when the passed list is null or empty. It
 * then builds the adapter and the click listener and fills the adapter. A click posts a
 * KaiHeiEvent for ROOM_TYPE_16 rooms and a FirstEvent otherwise, both carrying tag "113", the
 * emoji's gif and the room id.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.EmojiAdapter;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.EmojiBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.KaiHeiEvent;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.JsonUtil;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EmojiFragment extends BaseEnterRoomFragment {
    @Inject
    CommonModel commonModel;
    private EmojiAdapter adapter;
    List<EmojiBean.DataBean> emojiList;
    @BindView(R.id.myGrid)
    GridView myGrid;
    private  String roomId="";
    private String roomType="";

    /**
     * Replaces the adapter's items with emojiList. Callers must make sure emojiList is non-null,
     * as initData does before calling it.
     */
    private void fillAdapter(){
        adapter.getItems().clear();
        adapter.items.addAll(emojiList);
    }
    /**
     * The list is stored with putSerializable, so the cast needs a List implementation that is
     * Serializable. The key names here must match the ones initData reads.
     */
    public static EmojiFragment newInstance(List<EmojiBean.DataBean> list,String romId,String roomType) {
        EmojiFragment fragment = new EmojiFragment();
        Bundle args = new Bundle();
        Log.d("biaoqing","json1.toJson(childList)");
        args.putSerializable( "data_list" , (Serializable) list);
        args.putString("roomId",romId);
        args.putString("roomType",roomType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_emoji, viewGroup, false);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

        roomId = getArguments().getString("roomId");
        roomType = getArguments().getString("roomType");
        emojiList = (List<EmojiBean.DataBean>) getArguments().getSerializable("data_list");
        // The stored string is wrapped as the data field of a JSON object, so it parses with the
        // same EmojiBean type as a full response.
        EmojiBean bean  = JsonUtil.parse("{\"code\":1,\"data\":"+ SPUtils.getInstance().getString("childList")+"}",EmojiBean.class);
        // The stored list is used only when no non-empty list was passed in the arguments, and only
        // if it is non-empty itself.
        if((emojiList==null||emojiList.isEmpty())&&bean.getData()!=null&&bean.getData().size()>0){
            emojiList = bean.getData();
        }

        adapter = new EmojiAdapter(getActivity());


        //设置适配器
        myGrid.setAdapter(adapter);
//        为GridView设置监听器
        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The item is looked up in the adapter's items, so the click position indexes the
                // list that fillAdapter copied in.
                if(roomType.equals(RoomType2.ROOM_TYPE_16)){
                    EventBus.getDefault().post(new KaiHeiEvent(adapter.getItems().get(position).getEmojiGif(), "113",roomId));
                }else{
                    EventBus.getDefault().post(new FirstEvent(adapter.getItems().get(position).getEmojiGif(), "113",roomId));
                }
            }
        });
        // If neither source gives a non-empty list, the adapter stays empty and taps have nothing
        // to post.
        if(emojiList!=null&&emojiList.size()>0){
            fillAdapter();
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build().inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }
}
