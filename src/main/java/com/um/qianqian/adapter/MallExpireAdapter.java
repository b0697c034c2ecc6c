/*
 * Shows mall goods in a RecyclerView with a Glide-loaded picture, name, price, a currency icon, a
 * highlighted selected row and an optional expiry date. The adapter keeps its own copy of the
 * list. setData and clearData replace that list and move the highlight back to row 0. A tap on a
 * row tells the listener which item was tapped, moves the highlight to that row and rebinds every
 * row so the old highlight is cleared.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 商城 item
 */
public class MallExpireAdapter extends RecyclerView.Adapter {
    /**
     * Used both to start Glide requests and to inflate row layouts.
     */
    private Context context;
    private ItemClickListener listener;
    /**
     * The adapter owns this list, and setData copies entries into it, so later structural changes
     * to the caller's list do not reach the rows.
     */
    private ArrayList<MyMallBean.DataDTO.ListDTO> items = new ArrayList<>();
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted after each
     * load even before any tap; with an empty list no row matches it.
     */
    private int selectedPosition = 0;

    public MallExpireAdapter(Context ctx, ItemClickListener listener) {
        this.context = ctx;
        this.listener = listener;
    }

    // 更新数据
    public void setData(List<MyMallBean.DataDTO.ListDTO> items) {
        // Resetting the highlight first keeps an index from the old list from pointing into the
        // new one.
        this.selectedPosition = 0;
        this.items.clear();
        this.items.addAll(items);
        // The whole list is replaced, so every row is refreshed rather than individual ranges.
        notifyDataSetChanged();
    }

    public void clearData(){
        this.selectedPosition = 0;
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, equal to the current item count, and
        // onCreateViewHolder ignores the type and always inflates the same layout.
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MallExpireViewHolder) {
            // The position passed in by RecyclerView is assumed to be within items.
            MyMallBean.DataDTO.ListDTO bean = items.get(position);
            MallExpireViewHolder finalHolder = (MallExpireViewHolder) holder;
            // The bitmap is loaded through a custom target so the result can be set on the row
            // image as a BitmapDrawable; finalHolder exists because the anonymous class needs an
            // effectively final reference.
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getWaresImage())
                    .into(new BitmapImageViewTarget(((MallExpireViewHolder) holder).img) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The decoded bitmap is wrapped in a drawable and set directly,
                            // replacing the target's default setResource behaviour.
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                            finalHolder.img.setImageDrawable(bitmapDrawable);

                        }
                    });

            ((MallExpireViewHolder) holder).nameText.setText(bean.getWaresName());
            String money = String.valueOf(bean.getWaresPrice());
            ((MallExpireViewHolder) holder).priceText.setText(money);
            // Currency type 2 shows my_money1, type 1 shows my_money2, and any other value clears
            // the icon with resource 0 so a recycled row does not keep the previous icon.
            if (bean.getCurrencyType() == 2) {
                ((MallExpireViewHolder) holder).typeImage.setImageResource(R.mipmap.my_money1);
            } else if (bean.getCurrencyType() == 1) {
                ((MallExpireViewHolder) holder).typeImage.setImageResource(R.mipmap.my_money2);
            } else {
                ((MallExpireViewHolder) holder).typeImage.setImageResource(0);
            }
            // Both branches set a background, so a recycled row never keeps an old highlight:
            // bg_72 marks the selected row and bg6 all others.
            if (position == selectedPosition) {
                //选中当前
                ((MallExpireViewHolder) holder).layout.setBackgroundResource(R.drawable.bg_72);
            } else {
                ((MallExpireViewHolder) holder).layout.setBackgroundResource(R.drawable.bg6);
            }
            //到期时间
            if(bean.getExpireTime() != 0) {
                // An expiry time of 0 hides the date with GONE so it takes no space; any other
                // value is formatted by TimeUtil.toDateYmd.
                String date = TimeUtil.toDateYmd(bean.getExpireTime());
                ((MallExpireViewHolder) holder).expireText.setText(date);
                ((MallExpireViewHolder) holder).expireText.setVisibility(View.VISIBLE);
            }else{
                ((MallExpireViewHolder) holder).expireText.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_my_mall, parent, false);
        return new MallExpireAdapter.MallExpireViewHolder(v);
    }



    /**
     * VIEW HOLDER
     */
    public class MallExpireViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(iv) has set itemView, so each view is looked up once
         * per holder, not on every bind.
         */
        LinearLayout layout = itemView.findViewById(R.id.layout);
        ImageView img = itemView.findViewById(R.id.img);
        TextView nameText = itemView.findViewById(R.id.name);
        TextView tipText = itemView.findViewById(R.id.tip);
        ImageView typeImage = itemView.findViewById(R.id.img_type);
        TextView priceText = itemView.findViewById(R.id.txt_price);
        TextView expireText = itemView.findViewById(R.id.tv_expire_time);

        public MallExpireViewHolder(View iv) {
            super(iv);
            // One listener per holder; it reads the adapter position at tap time, so it stays
            // correct after the holder is rebound to another row.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 回调点击位置
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called before the highlight moves; from here goldType is
                    // always "1" and isC always true.
                    listener.OnBpItemClickListener(items.get(getAdapterPosition()), "1", true);
                    // The new index is stored and then every row is rebound, which clears the old
                    // highlight and draws the new one.
                    selectedPosition = getAdapterPosition();
                    // 更新界面
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Implemented by the host to receive the tapped item.
     */
    public interface ItemClickListener {
        //点击回调
        void OnBpItemClickListener(MyMallBean.DataDTO.ListDTO mcInfo, String goldType, boolean isC);
    }
}
