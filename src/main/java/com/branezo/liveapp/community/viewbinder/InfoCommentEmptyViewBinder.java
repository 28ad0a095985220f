/*
 * Shows a fixed placeholder row, from the item_empty_info_comment layout, for a String entry in a
 * MultiType list.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class InfoCommentEmptyViewBinder extends ItemViewBinder<String, InfoCommentEmptyViewBinder.Holder> {

    public InfoCommentEmptyViewBinder() {
    }

    @Override
    protected InfoCommentEmptyViewBinder.Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new InfoCommentEmptyViewBinder.Holder(layoutInflater.inflate(R.layout.item_empty_info_comment, viewGroup, false));
    }

    /**
     * There is nothing to bind: the layout is static and the String item's value is never read.
     */
    @Override
    protected void onBindViewHolder(Holder holder, String item) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
