package com.branezo.liveapp.fragmentation.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on one row of a RecyclerView adapter.
 */
public interface OnItemClickListener {
    /**
     * position is the adapter position at click time and may be RecyclerView.NO_POSITION.
     */
    void onItemClick(int position, View view, RecyclerView.ViewHolder vh);
}
