/*
 * Binds a Spanned text as the footer of the history matches list and sets it on the footer
 * TextView, so spans such as colors keep their styling.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryEngagementFooterViewBinder extends ItemViewBinder<Spanned, HistoryEngagementFooterViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.footer_history_engagement, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, Spanned item) {
        holder.tvText.setText(item);
    }

    /**
     * Looks the TextView up once per inflated footer, so each bind only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvText;
        public Holder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_footer);
        }
    }
}
