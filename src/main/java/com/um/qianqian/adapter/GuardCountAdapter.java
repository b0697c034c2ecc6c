/*
 * Shows a ranked list of guard entries, each with name, avatar, guard value and a count label;
 * setData and clearData replace the adapter's own list and refresh all rows. The label uses the
 * people-count wording when type is "1" and the times-count wording otherwise. The first three
 * positions show the pm1, pm2 and pm3 images instead of a number, and later ones show the 1-based
 * rank. Tapping a row passes its item to the GuardClickListener with cmd "1" and isChecked true.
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
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.FmPmBean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuardCountAdapter extends RecyclerView.Adapter {
    private Context context;
    private GuardClickListener listener;
    private String type;
    private ArrayList<DataBean> items = new ArrayList<>();
    private int selectedPosition = -1;

    public interface GuardClickListener {
        void onItemClick(DataBean item, String cmd, boolean isChecked);
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    /**
     * type is compared with "1" on every bind and listener is called on every tap, so neither may
     * be null.
     */
    public GuardCountAdapter(Context context, GuardClickListener listener,String type) {
        this.context = context;
        this.listener = listener;
        this.type=type;
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pm_zb, parent, false);
        return new GuardCountHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuardCountHolder) {
            GuardCountHolder vh = (GuardCountHolder) holder;
            DataBean item = items.get(position);
            if(type.equals("1")){
                vh.tipView.setText("守护人数：" + item.getGuardCount());
            }else{
                vh.tipView.setText("守护次数：" + item.getGuardCount());
            }
            vh.peopleView.setText(item.getGuardVal() + "");
            vh.nameView.setText(item.getNickName());
            Glide.with(context).load(item.getHeadImgUrl()).into(vh.headView);


            // Each branch sets both views' visibility because holders are reused; e.g. position 3
            // hides the image and shows "4".
            switch (position){
                case 0:
                    vh.imageView.setVisibility(View.VISIBLE);
                    vh.numView.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.pm1).into(vh.imageView);
                    break;
                case 1:
                    vh.imageView.setVisibility(View.VISIBLE);
                    vh.numView.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.pm2).into(vh.imageView);
                    break;
                case 2:
                    vh.imageView.setVisibility(View.VISIBLE);
                    vh.numView.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.pm3).into(vh.imageView);
                    break;
                default:
                    vh.imageView.setVisibility(View.GONE);
                    vh.numView.setVisibility(View.VISIBLE);
                    vh.numView.setText(position + 1 + "");
            }
        }
    }


    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list don't
     * alter the rows until setData runs again; a null list throws from addAll.
     */
    public void setData(List<DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class GuardCountHolder extends RecyclerView.ViewHolder {
        TextView nameView, tipView, numView, peopleView;
        ImageView imageView;
        CircularImage headView;
        public GuardCountHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            tipView = itemView.findViewById(R.id.tip);
            numView = itemView.findViewById(R.id.num);
            imageView = itemView.findViewById(R.id.img);
            headView = itemView.findViewById(R.id.head);
            peopleView = itemView.findViewById(R.id.people);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or a data
                    // change is not yet laid out, and indexing items with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


}
