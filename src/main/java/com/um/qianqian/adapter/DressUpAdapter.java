/*
 * Shows dress-up items in a RecyclerView: setData replaces the backing list, and binding draws
 * each row's image (animated SVGA or static through Glide), its name, a selection background and a
 * status badge. A row tap reports the item to DressUpClickListener and moves the highlight.
 * selectedPosition is shared between binding and the click handler. clearData and the tap change
 * it and then call notifyDataSetChanged, which redraws both the old and the new highlighted rows.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyDressUpBean;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DressUpAdapter extends RecyclerView.Adapter {

    private Context context;
    private DressUpClickListener clickListener;

    private ArrayList<MyDressUpBean.DataDTO.DataListDTO> dressList = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * tap, and setData leaves it unchanged.
     */
    private int selectedPosition = 0;

    public DressUpAdapter(Context context, DressUpClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Puts the highlight back on index 0 as well as emptying the list, so the next batch starts
     * with its first row highlighted.
     */
    public void clearData() {
        selectedPosition = 0;
        dressList.clear();
        notifyDataSetChanged();
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return dressList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the list size for every position, so all rows report the same view type at any
        // moment; onCreateViewHolder inflates item_xdzb whatever viewType it gets.
        return dressList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DressUpViewHolder) {
            DressUpViewHolder h = (DressUpViewHolder) holder;
            MyDressUpBean.DataDTO.DataListDTO data = dressList.get(position);


            // A null or empty URL clears any Glide request left on the recycled image view and
            // hides both image views, so an earlier row's picture cannot show here.
            if (!TextUtils.isEmpty(data.getWaresImage())) {
                String s = data.getWaresImage() + "";
                // Picks the renderer from the URL text: a URL containing "svga" or "SVGA" goes to
                // the SVGA player and the static image is hidden; any other URL is loaded with
                // Glide and the SVGA view is hidden.
                if (s.contains("svga")||s.contains("SVGA")) {
                    SvgaUtils.initAnimator(context, h.svgaImage, s);
                    h.image.setVisibility(View.GONE);
                    h.svgaImage.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context).load(data.getWaresImage())
                            .into(h.image);
                    h.image.setVisibility(View.VISIBLE);
                    h.svgaImage.setVisibility(View.GONE);
                }
            } else {
                Glide.with(context).clear(h.image);
                h.image.setVisibility(View.GONE);
                h.svgaImage.setVisibility(View.GONE);
            }
            h.nameText.setText(data.getWaresName());


            // Both branches set a background because holders are recycled and would otherwise keep
            // the previous row's highlight.
            if (position == selectedPosition) {
                h.layoutBox.setBackgroundResource(R.drawable.bg_72);
            } else {
                h.layoutBox.setBackgroundResource(R.drawable.bg6);
            }



            int waresStatus = dressList.get(position).getWaresStatus();
            boolean useFlag = dressList.get(position).isUseFlag();
            Log.d("使用道具", "onBindViewHolder: waresStatus---"+waresStatus+";useFlag---"+useFlag);

            // A waresStatus of 0 shows the invalid icon whatever useFlag holds. Otherwise useFlag
            // false shows the used icon and useFlag true hides the badge; for example, status 1
            // with useFlag false shows icon_used.
            if (waresStatus==0){
                Glide.with(context).load(R.mipmap.invalid_icon)
                        .into(h.usedIcon);
                h.usedIcon.setVisibility(View.VISIBLE);
            }else {
                if (!useFlag){
                    Glide.with(context).load(R.mipmap.icon_used)
                            .into(h.usedIcon);
                    h.usedIcon.setVisibility(View.VISIBLE);
                }else {
                    h.usedIcon.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xdzb, parent, false);
        return new DressUpViewHolder(view);
    }

    public class DressUpViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutBox;
        ImageView image;
        SVGAImageView svgaImage;
        // 名字
        TextView nameText;
        // 提醒
        TextView tipText;
        ImageView usedIcon;

        public DressUpViewHolder(View itemView) {
            super(itemView);

            layoutBox = itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.img);
            svgaImage = itemView.findViewById(R.id.svg_img);
            usedIcon = itemView.findViewById(R.id.iv_used);
            nameText = itemView.findViewById(R.id.name);
            tipText = itemView.findViewById(R.id.tip);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops taps on a holder that no longer maps to a row, so dressList.get is
                    // never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs before selectedPosition changes, so getSelectedPosition
                    // still returns the previous row during the callback.
                    clickListener.onItemClick(dressList.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface DressUpClickListener {
        void onItemClick(MyDressUpBean.DataDTO.DataListDTO bean, String type, boolean isCheck);
    }

    /**
     * Replaces the contents and keeps selectedPosition, so if the new list is shorter than that
     * index, no row is highlighted.
     */
    public void setData(List<MyDressUpBean.DataDTO.DataListDTO> msgList) {
        dressList.clear();
        dressList.addAll(msgList);
        notifyDataSetChanged();
    }


}
