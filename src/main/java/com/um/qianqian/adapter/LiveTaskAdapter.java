/*
 * Shows groups of tasks: each row has the group's name and a nested RecyclerView listing that
 * group's tasks through a TaskListAdapter. Every bind builds a new non-scrolling layout manager
 * and a new inner adapter for that row. setData and clearData replace the outer list and refresh
 * every row. Tapping a row passes its item to the LiveTaskClickListener with cmd "1" and isChecked
 * true, then refreshes every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.FmZbBean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

        public class LiveTaskAdapter extends RecyclerView.Adapter {
            private Context context;
            private LiveTaskClickListener listener;
            private ArrayList<DataBean> items = new ArrayList<>();
            /**
             * Overwritten on each onBindViewHolder, so it refers to the inner adapter of whichever
             * row was bound last, not to any particular row.
             */
            TaskListAdapter taskRowAdapter;
            private int selectedPosition = -1;

            public interface LiveTaskClickListener {
                void onItemClick(DataBean item, String cmd, boolean isChecked);
            }

            @Override
            public int getItemViewType(int position) {
                return items.size();
            }

            public LiveTaskAdapter(Context context, LiveTaskClickListener listener) {
                this.context = context;
                this.listener = listener;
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

                View inflate = LayoutInflater.from(context).inflate(R.layout.item_fm_zb_task, parent, false);
                return new LiveTaskHolder(inflate);
            }


            @Override
            public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof LiveTaskHolder) {
                    LiveTaskHolder vh = (LiveTaskHolder) holder;
                    DataBean item = items.get(position);
                    vh.nameView.setText(item.getName());



                    // Vertical scrolling is turned off so vertical drags are left to the outer
                    // list instead of scrolling the nested one.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    vh.listView.setLayoutManager(mLayoutManager);
                    //创建适配器
                    taskRowAdapter = new TaskListAdapter(context, new TaskListAdapter.OnTaskClickListener() {
                        @Override
                        public void onTaskClick(DataBean.TaskListBean item, String cmd, boolean isChecked) {

                        }
                    });
                    vh.listView.setAdapter(taskRowAdapter);
                    // A null or empty task list skips setData, so the new inner adapter is shown
                    // without any of this group's tasks.
                    if(item.getTaskList()!=null&&item.getTaskList().size()>0){
                        taskRowAdapter.setData(item.getTaskList());
                        taskRowAdapter.notifyDataSetChanged();
                    }

                }
            }


            public void setData(List<DataBean> items) {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
            }


            public class LiveTaskHolder extends RecyclerView.ViewHolder {
                TextView nameView;
                RecyclerView listView;
                public LiveTaskHolder(View itemView) {
                    super(itemView);
                    nameView = itemView.findViewById(R.id.name);
                    listView = itemView.findViewById(R.id.list);

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            listener.onItemClick(items.get(pos), "1", true);
                            // Rebinds every row after the listener runs, which rebuilds all the
                            // nested adapters.
                            notifyDataSetChanged();
                        }
                    });
                }
            }


        }
