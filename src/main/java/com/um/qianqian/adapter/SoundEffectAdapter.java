/*
 * Lists sound effects in a list-view adapter, one text row per effect name, and plays the tapped
 * effect through the Agora engine given at construction. getView reuses a row view and its
 * ItemHolder through the view tag, then attaches a click handler bound to that row's position.
 * playSoundEffect reads the entry's id and URL and asks the engine's audio effect manager to play
 * it, showing a toast when the call returns a negative result.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.MusicYinxiao;
import com.um.qianqian.utils.ToastUtil;

import io.agora.rtc.RtcEngine;

@ActivityScope
public class SoundEffectAdapter extends BaseListAdapter<MusicYinxiao.DataBean.YinxiaoBean> {
    private Context context;
    private RtcEngine rtcEngine;

    public SoundEffectAdapter(Context context, RtcEngine rtcEngine){
        this.context = context;
        this.rtcEngine = rtcEngine;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        // A new row view is inflated only when there is none to recycle; its holder is stored as
        // the tag so later calls skip the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yinxiao, null);
            itemHolder = new ItemHolder(convertView);
            convertView.setTag(itemHolder);
        }else {
            itemHolder = (ItemHolder) convertView.getTag();
        }

        itemHolder.textView.setText(items.get(position).getMusic_name());
        // The handler is replaced on each call because a recycled row may now show a different
        // position; the lambda captures this call's position.
        itemHolder.textView.setOnClickListener(view -> {
            playSoundEffect(position,view);
        });
        return convertView;
    }

    public static class ItemHolder {
        TextView textView;
        public ItemHolder(View view) {
            textView = view.findViewById(R.id.text1);
        }
    }

    private void playSoundEffect(int position,View view) {
        // With no engine, a tap does nothing.
        if (rtcEngine != null) {
            // Plays once (loop count 0) at the original pitch (1), centred (pan 0.0) and at volume
            // 50 out of 100. It is published, so remote users in the channel also hear it.
            int result = rtcEngine.getAudioEffectManager().playEffect(
                    items.get(position).getId(),     // 音效Id
                    items.get(position).getMusic_url(),                 // 音效路径
                    0,                  // 循环播放次数
                    1,              // 音效音调
                    0.0,               // 音效空间位置
                    50,               // 音效音量
                    true);
            // 处理 playEffect 的返回值
            if (result < 0) {
                ToastUtil.showToast(context,"音频播放失败");
            }
        }

    }
}
