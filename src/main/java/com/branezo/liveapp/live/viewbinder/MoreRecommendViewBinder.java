/*
 * Renders a fixed "more recommend" row whose only behavior is a click handler. The binder keeps
 * one listener, set through setListener, and attaches it to every bound row, so all such rows
 * share it. The item's content is never read.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MoreRecommendBean;

import me.drakeet.multitype.ItemViewBinder;

public class MoreRecommendViewBinder extends ItemViewBinder<MoreRecommendBean, MoreRecommendViewBinder.Holder> {

    /**
     * Null until setListener is called; rows bound while it is null get no click handler.
     */
    private View.OnClickListener mListener;

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_more_recommend, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull MoreRecommendBean item) {
        holder.itemView.setOnClickListener(mListener);
    }

    /**
     * Package-private, so only classes in this package can set it. A listener set after rows are
     * bound reaches only rows bound afterwards.
     */
    void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
