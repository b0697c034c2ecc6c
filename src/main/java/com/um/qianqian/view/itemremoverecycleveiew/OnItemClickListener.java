package com.um.qianqian.view.itemremoverecycleveiew;

import android.view.View;

/**
 * Taps in an ItemRemoveRecyclerView: on a row, and on the buttons a row reveals when slid left.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

    void onDeleteClick(int position);

    void onEditClick(int position);

    void onInRoomClick(int position);

    void onFinish(int position);
}
