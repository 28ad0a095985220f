/*
 * Shows a plain String as one catalog row. The row layout is inflated into a Holder, ButterKnife
 * binds its title TextView, and onBindViewHolder writes the string into it.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class PlayCatalogViewBinder extends ItemViewBinder<String, PlayCatalogViewBinder.Holder> {

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_replay_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        holder.title.setText(item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        /**
         * Binding must happen here so title is set before onBindViewHolder reads it; the
         * constructor is package-private.
         */
        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
