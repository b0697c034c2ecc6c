/*
 * Lists tasks with their reward and progress. onBindViewHolder sets the name, the reward value and
 * a reward-type label, then shows the current and target counts. It colours the current count when
 * it equals the target and fills a percentage progress bar. A click forwards the task to the
 * listener and rebinds every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.FmZbBean;

import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {

    private ArrayList<FmZbBean.DataBean.TaskListBean> items = new ArrayList<>();
    private Context context;
    private TaskListAdapter.OnTaskClickListener listener;
    private int selectedPosition = -1;
    private boolean selectable = true;

    public TaskListAdapter(Context context, TaskListAdapter.OnTaskClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same value, the list size. onCreateViewHolder ignores viewType and
        // always inflates one layout.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fm_renwushouhu, parent, false);
        return new TaskListAdapter.TaskViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskListAdapter.TaskViewHolder) {
            TaskListAdapter.TaskViewHolder serviceCarViewHolder = (TaskListAdapter.TaskViewHolder) holder;

            FmZbBean.DataBean.TaskListBean taskListBean = items.get(position);
            serviceCarViewHolder.nameText.setText(taskListBean.getName());
            serviceCarViewHolder.rewardText.setText(taskListBean.getRewardValue() + "");
            // Reward type 1 gets the first label; every other value gets the second.
            if (taskListBean.getRewardType() == 1) {
                serviceCarViewHolder.typeText.setText("星愿");
            } else {
                serviceCarViewHolder.typeText.setText("能量");
            }
            // The counts are copied into doubles so the division below keeps its fraction. With
            // ints, 3/4 would give 0.
            double currProcessValueInt;
            double targetValueInt;
            int value1 = taskListBean.getCurrProcessValue();
            int value2 = taskListBean.getTargetValue();
            currProcessValueInt = taskListBean.getCurrProcessValue();
            targetValueInt = taskListBean.getTargetValue();
            // Only an exact match gets the highlight colour; a count above the target stays white.
            if (value1 == value2) {
                serviceCarViewHolder.currentText.setTextColor(Color.parseColor("#44FADB"));
            } else {
                serviceCarViewHolder.currentText.setTextColor(Color.parseColor("#ffffff"));
            }

            serviceCarViewHolder.currentText.setText(value1 + "");
            // Together with the current count this reads, for example, "3" and "/10".
            serviceCarViewHolder.targetText.setText("/" + value2);
            // Zero progress is set straight to 0 without dividing. Otherwise 3 of 4 gives 0.75*100
            // = 75, and 7 of 9 gives 77.7, which the cast truncates to 77. A target of 0 with a
            // non-zero count gives Infinity, which the int cast turns into Integer.MAX_VALUE;
            // ProgressBar clamps that to its max.
            if (value1 == 0) {
                serviceCarViewHolder.progressBar.setProgress(0);
            } else {
                serviceCarViewHolder.progressBar.setProgress((int) ((currProcessValueInt / targetValueInt) * 100));
            }


        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<FmZbBean.DataBean.TaskListBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        TextView nameText = itemView.findViewById(R.id.name);
        TextView rewardText = itemView.findViewById(R.id.num);
        TextView typeText = itemView.findViewById(R.id.type);
        TextView currentText = itemView.findViewById(R.id.num1);
        TextView targetText = itemView.findViewById(R.id.num2);

        ProgressBar progressBar = itemView.findViewById(R.id.process);


        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The position is read again after the check. This adapter always passes the
                    // type as "1" and the flag as true.
                    listener.onTaskClick(items.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Receives the clicked task together with the type string and flag passed by TaskViewHolder.
     */
    public interface OnTaskClickListener {
        public void onTaskClick(FmZbBean.DataBean.TaskListBean item, String type, boolean isLoad);
    }


}
