/*
 * Fills a grid of image URLs through a list-style adapter. getView reuses a tagged holder, hides
 * the delete icon and loads a non-empty URL. It then pins the picture to the start, end or centre
 * of its cell depending on its column. Both getter methods return BaseListAdapter's items list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;

import java.util.List;

/**
 * 图片列表
 */
public class FilterImageAdapter extends BaseListAdapter<String> {


    private Context context;

    public FilterImageAdapter(Context context) {
        this.context = context;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FilterImageViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply the layout root's layout
            // params.
            convertView = LayoutInflater.from(context).inflate(R.layout.gv_filter_image, null);
            holder = new FilterImageViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FilterImageViewHolder) convertView.getTag();
        }

        // Hidden on every bind; this adapter never shows the delete icon.
        holder.deleteView.setVisibility(View.GONE);
        // An empty or null URL skips loading, leaving whatever image a reused view already showed.
        if (!TextUtils.isEmpty(items.get(position))){
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .url(items.get(position))
                    .placeholder(R.mipmap.no_tu)
                    .imageView(holder.photoView)
                    .errorPic(R.mipmap.no_tu)
                    .build());
            // Requests the same URL again directly through Glide, this time with center-crop, a
            // white placeholder and full disk caching.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(items.get(position)).apply(options).into(holder.photoView);
        }

        // Clears all three rules first because the holder is reused; a rule left from a previous
        // position would otherwise combine with the new one.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.photoView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_END, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);

        // 每行四张：首列靠左，末列靠右，其余居中
        if (position ==1-1 ||position == 5-1 || position == 9-1|| position == 13-1||position == 17-1||position == 21-1){
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
        }else if (position == 4-1 || position == 8-1|| position == 12-1||position == 16-1||position == 20-1){
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        }else{
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        holder.photoView.setLayoutParams(params);


        return convertView;
    }

    public static class FilterImageViewHolder {
        RelativeLayout imageLayout;
        QMUIRadiusImageView photoView;
        ImageView deleteView;

        public FilterImageViewHolder(View view) {
            photoView = view.findViewById(R.id.fiv);
            deleteView = view.findViewById(R.id.iv_del);
            imageLayout = view.findViewById(R.id.layout_img);
        }
    }

    /**
     * Returns the adapter's backing list through getItems(), the same list that getImageUrls
     * returns.
     */
    public List<String> getImageList() {
        return getItems();
    }

    public List<String> getImageUrls() {
        return getItems();
    }
}
