/*
 * Binds a recommended-match strip: a horizontal list of match cards with an optional more tile at
 * the end. Each bind builds a new adapter, registers FighterViewBinder for the matches and, when
 * there are more than four, a FighterMoreViewBinder for a trailing string item. The one listener
 * set through setMatchClickListener serves both card taps and the more tile.
 */
package com.branezo.liveapp.imformation.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.CompetitionRes;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class InformationMatchListViewBinder extends ItemViewBinder<CompetitionRes, InformationMatchListViewBinder.Holder> {

    private FighterViewBinder.OnViewBinderInterface matchClickListener;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_list_information_match, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull CompetitionRes competitionRes) {
        Log.w("推荐比赛",""+competitionRes.getData().size());
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), RecyclerView.HORIZONTAL, false));
        final MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The card binder gets the listener only if it is already set, so setMatchClickListener
        // has to be called before the strip binds for card taps to reach the host.
        FighterViewBinder matchBinder = new FighterViewBinder();
        if (matchClickListener!=null){
            matchBinder.setOnViewBinderInterface(matchClickListener);
        }
        adapter.register(CompetitionRes.DataBean.class, matchBinder);
        Items items = new Items();
        items.addAll(competitionRes.getData());
        // Example: five matches give six items, the last being the string "more"; four or fewer
        // give only the cards.
        if (competitionRes.getData().size() > 4) {
            adapter.register(String.class, new FighterMoreViewBinder(()->{
                matchClickListener.onMoreClick();
            }));
            items.add("more");
        }
        adapter.setItems(items);
        holder.mRecyclerView.setAdapter(adapter);
    }

    public void setMatchClickListener(FighterViewBinder.OnViewBinderInterface onViewBinderInterface) {
        this.matchClickListener = onViewBinderInterface;
    }

    static class Holder extends RecyclerView.ViewHolder {

        RecyclerView mRecyclerView;

        Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView_recommend_match);
        }
    }
}
