/*
 * Binds a row with two entries, competition and ranking, and sends each tap to its own callback on
 * the listener passed to the constructor. The InfoRaking item's content is never read.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InfoRaking;

import me.drakeet.multitype.ItemViewBinder;

public class InformationRankingViewBinder extends ItemViewBinder<InfoRaking, InformationRankingViewBinder.Holder> {

    private OnViewBinderInterface onViewBinderInterface;

    public InformationRankingViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onCompetitionItemClick();

        void onRankingItemClick();
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_ranking, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull InfoRaking infoRaking) {
        // Handlers are set on every bind and call the listener without a null check, so the
        // constructor argument must not be null.
        holder.competition.setOnClickListener(view -> {
            onViewBinderInterface.onCompetitionItemClick();
        });
        holder.ranking.setOnClickListener(view -> {
            onViewBinderInterface.onRankingItemClick();
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.competition)
        LinearLayout competition;
        @BindView(R.id.ranking)
        LinearLayout ranking;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
