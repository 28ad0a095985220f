/*
 * Renders a footer row whose text is HTML taken from a HistoryFooter. The constructor flag picks
 * one of two footer layouts when the row is inflated, and the holder binds its TextView through
 * ButterKnife. Each bind parses the item's content with Html.fromHtml into styled text.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.HistoryFooter;

import me.drakeet.multitype.ItemViewBinder;

public class HistoryChildFooterViewBinder extends ItemViewBinder<HistoryFooter, HistoryChildFooterViewBinder.UIViewHolder> {

    private boolean isFootball;

    public HistoryChildFooterViewBinder(boolean isFootball) {
        this.isFootball = isFootball;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The flag is read at inflation, so one binder instance always produces the same layout.
        View root = inflater.inflate(isFootball ? R.layout.item_history_child_footer : R.layout.item_history_child_footer_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, HistoryFooter item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, HistoryFooter item) {
        // Tags in the content become styled spans instead of appearing as raw markup.
        holder.text.setText(Html.fromHtml(item.getContent()));

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView text;

        UIViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
