/*
 * Lists mall goods whose picture is an SVGA animation, with name, price, currency icon and a
 * highlighted selected row. setData and clearData replace the owned list and move the highlight
 * back to row 0. Taps notify the listener, move the highlight and rebind every row. The animation
 * is started on bind and started again whenever a row is reattached to the window.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商城 item
 */
public class MallItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;
    private ArrayList<MyMallBean.DataDTO.ListDTO> items = new ArrayList<>();
    /**
     * Highlighted row index. It is 0 after every load, so the first row starts selected.
     */
    private int selectedPosition = 0;


    public MallItemAdapter(Context ctx, ItemClickListener listener) {
        this.context = ctx;
        this.listener = listener;
    }

    // 更新数据
    public void setData(List<MyMallBean.DataDTO.ListDTO> items) {
        this.selectedPosition = 0;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearData(){
        this.selectedPosition = 0;
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Lets the host read the highlighted row. This is still 0 after clearData even though no row
     * exists then.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type equal to the item count; onCreateViewHolder ignores it.
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallItemViewHolder) {
            MallItemViewHolder h = (MallItemViewHolder) holder;
            MyMallBean.DataDTO.ListDTO bean = items.get(position);

            // The image path is passed to SvgaUtils.initAnimator together with the holder's
            // SVGAImageView.
            if (bean != null) {
                String path = bean.getWaresImage();
                SvgaUtils.initAnimator(context, h.svgImage, path);
            }

            ((MallItemViewHolder) holder).nameText.setText(bean.getWaresName());
            String money = String.valueOf(bean.getWaresPrice());
            ((MallItemViewHolder) holder).priceText.setText(money);
            // Type 2 shows my_money1, type 1 shows my_money2, and anything else clears the icon
            // with resource 0 so recycled rows are reset.
            if (bean.getCurrencyType() == 2)  {
                h.typeImage.setImageResource(R.mipmap.my_money1);
            } else if (bean.getCurrencyType() == 1) {
                h.typeImage.setImageResource(R.mipmap.my_money2);
            } else {
                h.typeImage.setImageResource(0);
            }
            // Both branches set a background, so a recycled row never keeps a stale highlight.
            if (position == selectedPosition) {
                //选中当前
                h.layout.setBackgroundResource(R.drawable.bg_72);
            } else {
                h.layout.setBackgroundResource(R.drawable.bg6);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_my_mall_svg, parent, false);
        return new MallItemViewHolder(v);
    }

    /**
     * Starts the animation again each time a row comes back on screen. The cast holds because
     * onCreateViewHolder only creates MallItemViewHolder.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView animView = ((MallItemViewHolder)holder).svgImage;
        // The layout position is the row's position as last laid out; it must still index into
        // items.
        int pos = holder.getLayoutPosition();
        MyMallBean.DataDTO.ListDTO bean = items.get(pos);
        SvgaUtils.initAnimator(context, animView, bean.getWaresImage());
    }

    /**
     * VIEW HOLDER
     */
    public class MallItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Resolved once per holder after super(iv) has set itemView.
         */
        LinearLayout layout = itemView.findViewById(R.id.layout);
        SVGAImageView svgImage = itemView.findViewById(R.id.img_svg);
        TextView nameText = itemView.findViewById(R.id.name);
        TextView tipText = itemView.findViewById(R.id.tip);
        ImageView typeImage = itemView.findViewById(R.id.img_type);
        TextView priceText = itemView.findViewById(R.id.txt_price);

        public MallItemViewHolder(View iv) {
            super(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 回调点击位置
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(items.get(getAdapterPosition()), "1", true);
                    // Store the new index, then rebind every row so both the old and the new
                    // highlight are redrawn.
                    selectedPosition = getAdapterPosition();
                    // 更新界面
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface ItemClickListener {
        //点击回调
        void OnBpItemClickListener(MyMallBean.DataDTO.ListDTO mcInfo, String goldType, boolean isC);
    }
}
