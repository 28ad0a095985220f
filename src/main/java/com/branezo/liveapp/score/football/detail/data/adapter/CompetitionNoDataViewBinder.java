/*
 * Shows a fixed placeholder row for a team with no recent matches; the String item carries nothing
 * for the view, so the inflated layout is shown as is.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.branezo.liveapp.R;

import me.drakeet.multitype.ItemViewBinder;

public class CompetitionNoDataViewBinder extends ItemViewBinder<String,
        CompetitionNoDataViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_data_competition_no_data, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder viewHolder, @NonNull String noDataStr) {
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
