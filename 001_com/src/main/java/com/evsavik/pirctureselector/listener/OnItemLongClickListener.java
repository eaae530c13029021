/*
 * Callback for a long press on a RecyclerView row; it receives the row's holder, its adapter
 * position and the pressed view.
 */
package com.evsavik.pirctureselector.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int adapterPosition ,View view);
}
