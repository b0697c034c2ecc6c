/*
 * Lists visitor records from VisitorBean.DataDTO with gender icon, nickname, avatar, visit count
 * and last update time. In mode "FK" each row also gets an action button whose look depends on
 * blurred. When blurred is false, the nickname and avatar are blurred and the button reads 查看;
 * when it is true, they show plainly and the button reads 回访. Other modes hide the button. Taps go
 * to an optional OnVisitorItemClickListener, and every method that changes the list ends with
 * notifyDataSetChanged.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.FastBlur;
import com.um.qianqian.R;
import com.um.qianqian.bean.VisitorBean;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.um.qianqian.utils.MyTimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.VisitorViewHolder> {

    /**
     * The list given to the constructor or to setVisitors is used directly, so appending here also
     * adds to the caller's list.
     */
    private List<VisitorBean.DataDTO> visitors = new ArrayList<>();
    private Context context;
    private String mode;
    private String source;

    //为false时模糊显示昵称和头像
    private boolean blurred;

    // 构造方法
    public VisitorAdapter(Context context, List<VisitorBean.DataDTO> visitors, String mode, String source, boolean blurred) {
        this.context = context;
        this.visitors = visitors;
        this.mode = mode;
        this.source = source;
        this.blurred = blurred;
    }


    /**
     * 拼接数据
     */
    public void appendVisitors(List<VisitorBean.DataDTO> visitors, boolean blurred) {
        // The blur flag applies to every row on the rebind that follows, rows already shown
        // included.
        this.blurred = blurred;
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clearVisitors() {
        visitors.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_visitor_item, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorViewHolder holder, @SuppressLint("RecyclerView") int  position) {

        VisitorBean.DataDTO visitor = visitors.get(position);

        if (visitor.getSex() == 1) {
            holder.sexIcon.setImageResource(R.mipmap.gender_boy);
        } else {
            holder.sexIcon.setImageResource(R.mipmap.gender_girl);
        }

        String nickname = visitor.getNickname();
        nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
        if (mode.equals("FK")) {
            holder.actionButton.setVisibility(View.VISIBLE);
            if (!blurred) {//显示查看按钮
                // The nickname is passed to FastBlur.doBlur instead of setText. The avatar below
                // is loaded through a BlurTransformation with radius 25 and sampling 3, without
                // the placeholder or circle crop used in the plain case.
                FastBlur.doBlur(holder.nicknameText, nickname);//模糊昵称
                holder.actionButton.setText("查看");
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.actionButton.setBackgroundResource(R.drawable.jb_btn);
                // 加载模糊头像
                Glide.with(context)
                        .load(visitor.getHeadimgurl())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .into(holder.avatar);
            } else {//显示回访按钮
                holder.nicknameText.setText(nickname);
                holder.actionButton.setText("回访");
                holder.actionButton.setTextColor(Color.parseColor("#8F8A99"));
                holder.actionButton.setBackgroundResource(R.drawable.btn_return_visit);

                //没有模糊效果
                GlideArms.with(context)
                        .load(visitor.getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .error(R.mipmap.no_tou)
                        .circleCrop()
                        .into(holder.avatar);

            }
        } else {//不显示按钮
            holder.nicknameText.setText(nickname);
            //没有模糊效果
            GlideArms.with(context)
                    .load(visitor.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(holder.avatar);
            holder.actionButton.setVisibility(View.GONE);
        }


        // The count is shown with the suffix 次; for example, 3 becomes "3次".
        int num = visitor.getNum();
        holder.numText.setText(num == 0 ? "0次" : num + "次");

        String updateTime = visitor.getUpdate_time();
        // An empty or null time clears the text, so a recycled row does not keep the previous
        // visitor's time.
        if (!TextUtils.isEmpty(updateTime)) {
            // update_time holds seconds as a decimal string and is scaled to milliseconds for the
            // formatter, so "1500" becomes 1500000. Text that is not a plain integer makes
            // Long.valueOf throw NumberFormatException.
            long milliSecondTime = Long.valueOf(updateTime) * 1000L;
            String timeString = MyTimeFormatUtil.getFormatTime(milliSecondTime);
            timeString = TextUtils.isEmpty(timeString) ? "" : timeString;
            holder.timeText.setText(timeString);
        } else {
            holder.timeText.setText("");
        }

        // The click uses the position captured at bind time and does nothing until a listener is
        // set; a JSONException thrown by the listener is caught and printed.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    VisitorBean.DataDTO data = visitors.get(position);
                    try {
                        listener.onItemClick(position, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    class VisitorViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        ImageView sexIcon;
        TextView nicknameText;
        TextView numText;
        TextView timeText;
        TextView actionButton;

        public VisitorViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ci_head);
            sexIcon = itemView.findViewById(R.id.img_sex);
            nicknameText = itemView.findViewById(R.id.txt_nick);
            numText = itemView.findViewById(R.id.txt_num);
            timeText = itemView.findViewById(R.id.txt_time);
            actionButton = itemView.findViewById(R.id.txt_btn);
        }
    }


    /**
     * Optional; it is set through setOnVisitorItemClickListener and checked for null on each tap.
     */
    private OnVisitorItemClickListener listener;

    public interface OnVisitorItemClickListener {
        void onItemClick(int position, VisitorBean.DataDTO visitorItem) throws JSONException;
    }

    public void setOnVisitorItemClickListener(OnVisitorItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and the blur flag together, then redraws every row.
     */
    public void setVisitors(List<VisitorBean.DataDTO> visitors, boolean blurred) {
        this.visitors = visitors;
        this.blurred = blurred;
        notifyDataSetChanged();
    }


    public void addVisitors(List<VisitorBean.DataDTO> visitors, boolean blurred) {
        // Has the same effect as appendVisitors: it adds to the current list and resets the blur
        // flag for all rows.
        this.blurred = blurred;
        this.visitors.addAll(visitors);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return visitors != null ? visitors.size() : 0;
    }


}
