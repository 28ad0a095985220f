package com.branezo.liveapp.imformation.view;

/**
 * Click and long-click of a RecyclerView row, by adapter position.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
