/*
 * Inflates item_recom rows for a recommendation list; onBindViewHolder sets no data, so every row
 * shows the layout as inflated.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    private Context context;

    public RecommendAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recom, parent,false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a fixed 20 rows, whatever data exists.
        return 20;
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
