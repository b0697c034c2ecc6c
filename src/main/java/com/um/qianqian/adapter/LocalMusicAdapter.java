/*
 * Binds local music entries into item_loacal_music rows. Each row shows the name, the owner and
 * the size in megabytes, and the img1 image shows the item's selected flag.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.bean.LocalMusicInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

@ActivityScope()
public class LocalMusicAdapter extends BaseQuickAdapter<LocalMusicInfo, BaseViewHolder> {

    public LocalMusicAdapter() {
        super(R.layout.item_loacal_music, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, LocalMusicInfo item) {
        double textSize=0;
        try {
            // item.size is parsed as an int and divided by 1024*1024. For example, "3145728"
            // becomes 3.00, which is shown as "3.0M" because a Double prints without the trailing
            // zero. A size that can't be parsed is caught, so the label falls back to "0.0M".
            textSize= toMegabytes(Integer.valueOf(item.size),1024*1024);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.setText(R.id.textName,item.name)
                .setText(R.id.textSize,textSize+"M")
                .setText(R.id.textUser,item.adminUser);

        ImageView view = holder.getView(R.id.img1);
        view.setSelected(item.isSelect);
    }

    public Double toMegabytes(int KB, int MAC) {
        String value;
        // US symbols keep '.' as the decimal separator, so Double.valueOf can read the formatted
        // text back in any device locale.
        value = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format((float) KB /MAC);//只保留两位小数
        return Double.valueOf(value);
    }
}
