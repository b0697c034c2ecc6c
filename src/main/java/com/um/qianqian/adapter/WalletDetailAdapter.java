/*
 * Lists wallet records in a RecyclerView with an all, income or expense view. Every record is
 * stored in allList and also in either incomeList or expenseList by changeType: 0 is expense and
 * any other value is income. currentList points at one of the three lists and is what the item
 * count, binding and clicks read. setData appends to the lists, replaceData and clearAll empty
 * them first and reset currentList to allList, and filterByType only switches the pointer before
 * refreshing.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.WalletDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WalletDetailAdapter extends RecyclerView.Adapter {
    private List<WalletDetailModel> allList = new ArrayList();//存放具体数据的集合
    private List<WalletDetailModel> incomeList = new ArrayList();//存放具体数据的集合
    private List<WalletDetailModel> expenseList = new ArrayList();//存放具体数据的集合
    /**
     * Every assignment makes this an alias of one of the three lists above, never a copy, so
     * changes to that list show on the next refresh.
     */
    private List<WalletDetailModel> currentList;

    private Context context;
    /**
     * Set to the tapped row's layout position on each click; it starts at 0.
     */
    private int clickedPosition = 0;
    private ItemClickCallback itemClickListener;

    //实现点击事件，这个接口可以丢到外面供别人用
    public interface ItemClickCallback {
        void OnBpItemClickListener(WalletDetailModel walletDetailModel, String click, boolean close);
    }

    public WalletDetailAdapter(Context context, ItemClickCallback itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        currentList = allList;
    }

    //传入一个新的数据集合给Adapter
    public void setData(List<WalletDetailModel> data) {
        // Appends without clearing, so calling it once per loaded page accumulates records.
        // currentList is left unchanged, so an active filter also gains the new records of its
        // kind.
        allList.addAll(data);
        for (WalletDetailModel item : data) {
            if (item.getChangeType() == 0) {//支出
                expenseList.add(item);
            } else {
                incomeList.add(item);//收入
            }
        }
        notifyDataSetChanged();
    }

    public void clearAll() {
        allList.clear();
        expenseList.clear();
        incomeList.clear();
        currentList = allList;
        notifyDataSetChanged();
    }

    public void replaceData(List<WalletDetailModel> list) {

        // Clears all three lists and points currentList back to allList before adding, so the view
        // returns to all records even if a filter was active.
        allList.clear();
        expenseList.clear();
        incomeList.clear();
        currentList = allList;
        currentList.addAll(list);
        for (WalletDetailModel item : list) {
            if (item.getChangeType() == 0) {//支出
                expenseList.add(item);
            } else {
                incomeList.add(item);//收入
            }
        }
        notifyDataSetChanged();
    }

    public void filterByType(int tab) {
        // Tabs 0, 1 and 2 select all, income and expense records. Any other tab value keeps the
        // current list but still refreshes.
        switch (tab) {
            case 0:
                currentList = allList;//全部
                break;
            case 1:
                currentList = incomeList;//收入
                break;
            case 2:
                currentList = expenseList;//支出
                break;
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the current list size, so all positions share one type value; onCreateViewHolder
        // ignores viewType and always inflates the same layout.
        return currentList.size();
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WalletViewHolder) {
            final WalletViewHolder holder1 = (WalletViewHolder) holder;
            final WalletDetailModel dataBean = currentList.get(position);


            //标题
            holder1.titleText.setText(dataBean.getContent());
            //时间
            holder1.timeText.setText(dataBean.getCreateTime());


            //收支 +|-
            String flag = getAmountSign(dataBean.getChangeType(), dataBean.getCurrencyAmount());
            //金额
            holder1.moneyText.setText(flag + dataBean.getCurrencyAmount());


            // The color follows the sign: a "+" amount is drawn in #F758FF, while "-" and the
            // empty sign of a zero amount share #FFF8FF. For example, changeType 1 with 12.5 shows
            // "+12.5" in #F758FF.
            if (flag.equals("+")) {
                holder1.moneyText.setTextColor(Color.parseColor("#F758FF"));
            } else {
                holder1.moneyText.setTextColor(Color.parseColor("#FFF8FF"));
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, parent, false);
        return new WalletViewHolder(view);
    }

    /**
     * changeType 值：0 支出
     */
    private String getAmountSign(int changeType, double money) {
        // A zero amount gets no sign regardless of changeType, so it is shown without a + or -.
        if (money == 0) {
            return "";
        }
        if (changeType == 0) {
            return "-";
        } else {
            return "+";
        }
    }


    //创建ViewHolder
    public class WalletViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView moneyText;

        public WalletViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.name);
            timeText = (TextView) itemView.findViewById(R.id.time);
            moneyText = (TextView) itemView.findViewById(R.id.money);

            //在Item里面添加点击事件，通过接口回调的形式传递点击了哪一个。
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the holder has no adapter position; without this,
                    // currentList would be indexed at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads from currentList, so in a filtered view the callback receives the
                    // record shown in that row, not the one at the same index of allList.
                    itemClickListener.OnBpItemClickListener(currentList.get(getAdapterPosition()), "1", true);
                    clickedPosition = getLayoutPosition();
                    //刷新 adapter
                    notifyDataSetChanged();
                }


            });
        }
    }
}
