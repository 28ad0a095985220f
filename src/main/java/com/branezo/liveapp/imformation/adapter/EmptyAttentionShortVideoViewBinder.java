/*
 * Shows a placeholder row for an empty followed short-video list; the String item carries no data.
 * Its only behavior is wiring the row's button to a View.OnClickListener.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class EmptyAttentionShortVideoViewBinder extends ItemViewBinder<String, EmptyAttentionShortVideoViewBinder.Holder> {
    private View.OnClickListener onClickListener;

    @NonNull
    @Override
    protected EmptyAttentionShortVideoViewBinder.Holder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        return new EmptyAttentionShortVideoViewBinder.Holder(inflater.inflate(R.layout.item_empty_attention_short_video, parent, false));
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull EmptyAttentionShortVideoViewBinder.Holder holder, @androidx.annotation.NonNull String item) {
        // The listener is attached only during bind, so it must be set before the row binds. A
        // null listener leaves any listener already on the button unchanged.
        if (onClickListener != null) {
            holder.tvBtn.setOnClickListener(onClickListener);
        }

    }

    /**
     * Takes effect on the next bind only, not on rows already shown.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvBtn;

        public Holder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            tvBtn = itemView.findViewById(R.id.tv_to_attention);
        }
    }
}
