/*
 * Binds emoji entries from the inherited items list to recycled item_emoji rows. Each row shows
 * the entry's name and loads its image through the app component's image loader, using the same
 * drawable as both placeholder and error picture. Views are found once and kept in a holder stored
 * in the row's tag.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.EmojiBean;

/**
 * 表情适配器
 */
@ActivityScope
public class EmojiAdapter extends BaseListAdapter<EmojiBean.DataBean> {
    private Context context;
    public EmojiAdapter(Context context){
       this.context = context ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emoji, null);
            viewHolder = new EmojiViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (EmojiViewHolder) convertView.getTag();
        }
        //设置内容
        viewHolder.nameText.setText(items.get(position).getName());
        // An entry with an empty or null emoji URL gets its image cleared instead of loaded, so a
        // reused row does not keep the previous entry's picture.
        if (!TextUtils.isEmpty(items.get(position).getEmoji())){
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                    .builder().url(items.get(position).getEmoji()).placeholder(R.mipmap.music_tianjia)
                    .imageView(viewHolder.headImage).errorPic(R.mipmap.music_tianjia)
                    .build());
        } else {
            viewHolder.headImage.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Holds the title text and image view, looked up once per inflated row.
     */
    public static class EmojiViewHolder {
        ImageView headImage;
        TextView nameText;
        public EmojiViewHolder(View view){
            nameText = (TextView) view.findViewById(R.id.tv_title);
            headImage = (ImageView)view.findViewById(R.id.ci_head);
        }
    }
}
