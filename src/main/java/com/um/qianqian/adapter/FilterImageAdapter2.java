/*
 * Binds a list of image URLs into a grid of rounded thumbnails and places each thumbnail at the
 * start, centre or end of its cell by column. Inflated cells are reused through a holder kept in
 * the view tag. The URL list lives in the base adapter's items, which getImageList and getImages
 * both return.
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

public class FilterImageAdapter2 extends BaseListAdapter<String> {

	private Context context;

	public FilterImageAdapter2(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterImageHolder holder = null;
		// A recycled cell carries its holder in the view tag, so findViewById runs only once per
		// inflated cell.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gv_filter_image1, null);
			holder = new FilterImageHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FilterImageHolder) convertView.getTag();
		}
		// Hidden on every bind, so this adapter never shows the delete icon.
		holder.deleteIcon.setVisibility(View.GONE);
		// TextUtils.isEmpty also covers null, so a null or empty URL skips both image requests.
		if(!TextUtils.isEmpty(items.get(position))){
			ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder().url(items.get(position)).placeholder(R.mipmap.no_tu)
					.imageView(holder.image).errorPic(R.mipmap.no_tu).build());
			RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.white)
					.diskCacheStrategy(DiskCacheStrategy.ALL);
			Glide.with(context).load(items.get(position)).apply(options).into(holder.image);
		}
		// Three columns: first aligns to start, last to end, middle is centered
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
		// i is the 1-based position: 1 and 4 align to start, 3 and 6 align to end, and everything
		// else is centred, including 2, 5 and any position past 6; for example, position 6 gives i
		// = 7 and a centred image.
		int i = position+1;
		// All three rules are cleared first because a recycled cell still holds the rule from the
		// position it showed before.
		params.removeRule(RelativeLayout.ALIGN_PARENT_START);
		params.removeRule(RelativeLayout.ALIGN_PARENT_END);
		params.removeRule(RelativeLayout.CENTER_IN_PARENT);
		if (i ==1 || i == 4){
			params.addRule(RelativeLayout.ALIGN_PARENT_START);
		}
		else if (i == 3 || i ==6){
			params.addRule(RelativeLayout.ALIGN_PARENT_END);
		}else {
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
		}
		holder.image.setLayoutParams(params);

		return convertView;
	}

	/**
	 * Caches the child views of gv_filter_image1, looked up once per inflated cell.
	 */
	public static class FilterImageHolder {
		QMUIRadiusImageView image;
		ImageView deleteIcon;
		RelativeLayout layout;
		public FilterImageHolder(View view) {
			image = (QMUIRadiusImageView) view.findViewById(R.id.fiv);
			deleteIcon = (ImageView) view.findViewById(R.id.iv_del);
			layout = (RelativeLayout) view.findViewById(R.id.layout_img);
		}
	}


    public List<String> getImageList() {
        return getItems();
    }

    public List<String> getImages() {
        return getItems();
    }
}
