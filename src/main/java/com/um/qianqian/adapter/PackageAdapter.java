/*
 * Shows the items in a backpack with name, price and currency label, count, expiry and a
 * Glide-loaded picture. setData drops expired entries, comparing each expiry time with the current
 * time, and appends the rest to the list the adapter holds. A tap reports the item to the listener
 * and rebinds every row; no row is highlighted.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyDaoJuBean;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 背包
 */
public class PackageAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener listener;
    private ArrayList<MyDaoJuBean.DataDTO.DataListDTO> items = new ArrayList<>();
    private int selectedPosition = -1;
    private boolean expiredFilter = true;



    public PackageAdapter(Context ctx, ItemClickListener listener) {
        this.context = ctx;
        this.listener = listener;
    }

    // 更新数据
    public void setData(List<MyDaoJuBean.DataDTO.DataListDTO> items) {
        // Only entries that have not expired are kept. For example, an expiry time of 0 is kept as
        // permanent, a time later than now is kept, and a time at or before now is dropped.
        List<MyDaoJuBean.DataDTO.DataListDTO> unExpiredList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MyDaoJuBean.DataDTO.DataListDTO bean = items.get(i);
            // Milliseconds since the epoch, read again for each entry.
            long currentTimeMillis = new Date().getTime();
            if (bean.getExpireTime() == 0
                    || currentTimeMillis < bean.getExpireTime()) {  //未过期
                unExpiredList.add(bean);
            }
        }

        // New entries are appended, so the host must call clearData first to avoid showing
        // duplicates.
        this.items.addAll(unExpiredList);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.items.clear();
        notifyDataSetChanged();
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
        if (holder instanceof PackageViewHolder) {
            PackageViewHolder h = (PackageViewHolder) holder;
            MyDaoJuBean.DataDTO.DataListDTO bean = items.get(position);
            h.nameText.setText(bean.getWaresName());
            // Constant.getCurrencyType turns the type code into the label shown before the price.
            String currencyType = Constant.getCurrencyType(bean.getCurrencyType());
            // When the price is null, the money text is left unchanged.
            if (bean.getWaresPrice() != null) {
                // longValue drops any fractional part, so a price of 12.9 with label L is shown as
                // "L:12".
                String money = String.format("%s:%d", currencyType, bean.getWaresPrice().longValue());
                h.moneyText.setText(money);
            }
            h.numText.setText("数量×" + bean.getWaresCount());
            // An expiry time of 0 is shown as "永久"; any other value is formatted by
            // TimeUtil.toDateYmd.
            if (bean.getExpireTime() == 0) {
                h.expireText.setText("永久");
            } else {
                h.expireText.setText(TimeUtil.toDateYmd(bean.getExpireTime()));
            }
            Glide.with(context)
                    .load(items.get(position).getWaresImage())
                    .into(h.picImage);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_package, parent, false);
        return new PackageViewHolder(v);
    }



    /**
     * VIEW HOLDER
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder after super(iv) has set itemView.
         */
        TextView moneyText = itemView.findViewById(R.id.money);
        TextView nameText = itemView.findViewById(R.id.name);
        TextView numText = itemView.findViewById(R.id.num);
        TextView expireText = itemView.findViewById(R.id.expireTime);
        ImageView picImage = itemView.findViewById(R.id.img_pic);

        public PackageViewHolder(View iv) {
            super(iv);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 回调点击位置
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener gets the tapped item with goldType "1" and isC true, then every
                    // row is rebound.
                    listener.OnBpItemClickListener(items.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface ItemClickListener {
        //点击回调
        void OnBpItemClickListener(MyDaoJuBean.DataDTO.DataListDTO mcInfo, String goldType, boolean isC);
    }
}
