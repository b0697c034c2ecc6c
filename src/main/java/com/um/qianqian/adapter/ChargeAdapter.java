/*
 * Binds each goods entry from the inherited items list to a recycled item_chager row. getView
 * inflates a row only when no convertView is supplied, and otherwise reuses the holder stored in
 * the view's tag. It then writes the amount, bonus, price and ratio texts, copies the entry's
 * select flag onto the row and its texts, and hides the bonus parts when give is 0. Selection
 * lives in the entries themselves, so callers change it there and then refresh the list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseListAdapter;
import com.um.qianqian.bean.GoodsList;

@ActivityScope
public class ChargeAdapter extends BaseListAdapter<GoodsList.DataBean.GoodsBean> {

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;

    public ChargeAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChargeViewHolder viewHolder = null;
        if (convertView == null) {
            // The row is inflated with a null parent, so layout params from the XML root are not
            // applied. The holder goes into the tag so that a reused view skips the findViewById
            // calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chager, null);
            viewHolder = new ChargeViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChargeViewHolder) convertView.getTag();
        }

        //设置内容
        viewHolder.mizuanText.setText("" + items.get(position).getMizuan());
        viewHolder.giveText.setText(items.get(position).getGive() + "钻石");
        viewHolder.priceText.setText(items.get(position).getPrice() + "元");
        viewHolder.rightText.setText("返" + items.get(position).getRatio() + "%");
        //设置选中状态
        if (items.get(position).isSelect()){
            // Every view is set explicitly in both branches because a reused row may still carry
            // the previous entry's selected state.
            viewHolder.root.setSelected(true);
            viewHolder.mizuanText.setSelected(true);
            viewHolder.giveText.setSelected(true);
            viewHolder.priceText.setSelected(true);
            viewHolder.plusText.setSelected(true);
            viewHolder.rightText.setSelected(true);
        }else{
            viewHolder.root.setSelected(false);
            viewHolder.mizuanText.setSelected(false);
            viewHolder.giveText.setSelected(false);
            viewHolder.priceText.setSelected(false);
            viewHolder.plusText.setSelected(false);
            viewHolder.rightText.setSelected(false);
        }

        // Example: give 0 shows only the base amount and the "钻石" suffix. Give 50 shows "钻石+",
        // then "50钻石" and the ratio text. Visibility is reset in both branches for the same reuse
        // reason.
        if (items.get(position).getGive() == 0){
            viewHolder.plusText.setText("钻石");
            viewHolder.giveText.setVisibility(View.GONE);
            viewHolder.rightText.setVisibility(View.GONE);
        }else{
            viewHolder.plusText.setText("钻石+");
            viewHolder.giveText.setVisibility(View.VISIBLE);
            viewHolder.rightText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's views once per inflated row. The ids must exist in item_chager, or the
     * fields end up null.
     */
    public static class ChargeViewHolder {
        RelativeLayout root;
        TextView mizuanText, giveText, priceText, plusText, rightText;
        public ChargeViewHolder(View view){
            root = (RelativeLayout) view.findViewById(R.id.rlBg);
            mizuanText = (TextView) view.findViewById(R.id.textNum1);
            giveText = (TextView) view.findViewById(R.id.textNum2);
            priceText = (TextView) view.findViewById(R.id.textNum3);
            plusText = (TextView) view.findViewById(R.id.textJia);
            rightText = (TextView) view.findViewById(R.id.textRight);
        }

    }
}
