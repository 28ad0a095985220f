/*
 * Binds one recommended-matches row: a fixed title, a see-more link and a horizontal RecyclerView
 * whose own MultiTypeAdapter shows each MatchBean through RecommendMatchViewBinder. The host sets
 * the two click listeners. Each full bind builds a fresh inner adapter from the response list and
 * passes the match listener down to the card binder. A later partial update carries one card's
 * index as an Integer payload, which is forwarded to the inner adapter so that only that card's
 * state part is rebound.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.MatchBean;
import com.branezo.liveapp.live.entity.RecommendMatchListResponse;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 推荐赛事-一行: a title with a see-more link above a horizontal list of match cards.
 */
public class RecommendMatchListViewBinder extends ItemViewBinder<RecommendMatchListResponse, RecommendMatchListViewBinder.Holder> {

    /**
     * Attached to the see-more text on each full bind; null leaves the link without a click
     * action.
     */
    private View.OnClickListener seeMoreClickListener;
    /**
     * Handed to the inner card binder on every bind.
     */
    private RecommendMatchViewBinder.OnClickListener matchClickListener;

    /**
     * Read only inside onBindViewHolder, so a listener set after a row is bound reaches it on that
     * row's next full bind.
     */
    public void setSeeMoreClickListener(View.OnClickListener seeMoreClickListener) {
        this.seeMoreClickListener = seeMoreClickListener;
    }

    /**
     * Like the see-more listener, this takes effect when a row is next fully bound, because the
     * inner binder is created there.
     */
    public void setMatchClickListener(RecommendMatchViewBinder.OnClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_recommend_match_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListResponse item) {
        // The title is fixed text; nothing in the response sets it.
        holder.tvTitle.setText("热门赛事");
        // A new horizontal layout manager is set on every full bind, replacing any earlier one on
        // a recycled holder.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A fresh adapter and card binder per bind keep the inner list tied to this response
        // alone, with no cards carried over from a recycled row.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        RecommendMatchViewBinder binder = new RecommendMatchViewBinder();
        binder.setOnClickListener(matchClickListener);
        adapter.register(MatchBean.class, binder);
        Items items = new Items();
        // A null list gives an empty inner list rather than a crash.
        if (item.getList() != null) {
            items.addAll(item.getList());
        }
        adapter.setItems(items);
        holder.mRecyclerView.setAdapter(adapter);
        holder.tvSeeMore.setOnClickListener(seeMoreClickListener);
    }

    /**
     * An Integer payload is the position of a match inside the inner list; only that card is
     * refreshed, with a payload so that just its reserve state is rebound.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMatchListResponse item, @NonNull List<Object> payloads) {
        // No payload means a full bind; DiffUtil-style partial updates arrive with a non-empty
        // list.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else if (payloads.get(0) instanceof Integer) {
            int position = (int) payloads.get(0);
            RecyclerView.Adapter adapter = holder.mRecyclerView.getAdapter();
            // An index at or past the end is ignored; with three cards, index 3 is dropped.
            if (adapter != null && position < adapter.getItemCount()) {
                // The index is also sent as the payload, so the card binder sees a non-empty
                // payload list and runs only its state rebinding.
                adapter.notifyItemChanged(position, position);
            }
        }
    }

    /**
     * Holds the inner list, title and see-more views looked up once when the row view is inflated.
     */
    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        TextView tvTitle;
        TextView tvSeeMore;

        Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view_recommend_match);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSeeMore = (TextView) itemView.findViewById(R.id.tv_see_more);
        }
    }
}
