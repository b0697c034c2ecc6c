/*
 * Backs a grid of photos given as path strings, loading each one with Glide, center-cropped, into
 * a cell sized to a quarter of the screen width. A separate selection list, capped at four paths,
 * decides which cells show the mask view. Selection changes do not notify the adapter, so the
 * caller has to refresh the grid after changing them.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.um.qianqian.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> paths;
    /**
     * Kept oldest first; addSelected drops index 0 once a fifth path arrives.
     */
    private List<String> selectedPaths = new ArrayList<>();

    public PhotoGridAdapter(Context context, List<String> paths) {
        this.inflater = LayoutInflater.from(context);
        this.paths = paths;
        this.context = context;
    }

    /**
     * 选中照片
     *
     * @param path
     */
    public void addSelected(String path) {
        selectedPaths.add(path);
        // Example: with four paths selected, adding a fifth makes the size 5, so the oldest is
        // evicted and four remain. The same path added twice is stored twice, and removeSelected
        // drops only its first occurrence.
        if (selectedPaths.size() > 4) {//最多4张
            selectedPaths.remove(0);
        }
    }

    /**
     * 清空选中
     */
    public void clearSelected() {
        selectedPaths.clear();
    }

    public int getItemHeight() {
        // Four columns share the screen width minus 8 pixels. On a 1080-pixel screen each cell is
        // (1080 - 8) / 4 = 268, and integer division drops any remainder.
        return (ScreenUtils.getScreenWidth() - 8) / 4;

    }

    public int getItemWidth() {
        return (ScreenUtils.getScreenWidth() - 8) / 4;
    }

    /**
     * 设置item高度
     *
     * @param view ImageView
     */
    public void applyHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = getItemHeight();
        view.setLayoutParams(lp);
    }

    /**
     * 删除选中
     *
     * @param path
     */
    public void removeSelected(String path) {
        selectedPaths.remove(path);
    }

    /**
     * 设置item宽度
     *
     * @param view ImageView
     */

    public void applyWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = getItemWidth();
        view.setLayoutParams(lp);
    }

    @Override
    public int getCount() {
        if (paths == null)
            return 0;
        else {
            return paths.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridHolder holder = null;
        View v = convertView;
        if (convertView == null) {
            holder = new PhotoGridHolder();
            v = inflater.inflate(R.layout.item_photos, null);
            holder.image = v.findViewById(R.id.id_item_image);
            holder.selectIcon = v.findViewById(R.id.id_select_item);
            holder.cameraMask = v.findViewById(R.id.img_camner);
            // Only the height is set, and only when the row is first inflated; recycled views keep
            // it.
            applyHeight(holder.image);
            v.setTag(holder);

        } else {
            holder = (PhotoGridHolder) v.getTag();
        }

        // A position past the end of paths returns the view without rebinding it.
        if (paths.size() <= position) {
            return v;
        }

        String imagePath = paths.get(position);

        if (selectedPaths.contains(imagePath)) {
            holder.cameraMask.setVisibility(View.VISIBLE);
        } else {
            holder.cameraMask.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(imagePath)
                .centerCrop()
                .into(holder.image);
        return v;
    }

    public class PhotoGridHolder {
        public ImageView image;
        public ImageView selectIcon;
        public View cameraMask;
    }


}
