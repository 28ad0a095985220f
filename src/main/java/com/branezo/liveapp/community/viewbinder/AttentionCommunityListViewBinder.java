/*
 * Renders one MyAttentionCircleRes as a row that holds a nested horizontal RecyclerView of its
 * circles. Each Holder builds its own MultiTypeAdapter with an AttentionCircleItemViewBinder
 * registered for MyAttentionCircleRes.DataBean. onBindViewHolder passes the outer click listener
 * down to that inner binder, refills the shared Items list from the response data and redraws the
 * inner list.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class AttentionCommunityListViewBinder extends ItemViewBinder<MyAttentionCircleRes, AttentionCommunityListViewBinder.Holder> {

    private OnCircleClickListener onCircleClickListener;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.attention_circle_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull MyAttentionCircleRes item) {
        // When no listener is set, the inner binder keeps whatever listener it got from an earlier
        // bind.
        if (onCircleClickListener != null) {
            holder.circleViewBinder.setOnCircleClickListener(onCircleClickListener);
        }
        final Items items = holder.items;
        // Clearing first keeps a recycled holder from showing the circles of the row it was bound
        // to before. An empty or missing data list leaves the inner list blank.
        items.clear();
        if (!Utils.isEmpty(item.getData()))
            items.addAll(item.getData());

        holder.mAdapter.notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;
        /**
         * The same instance is handed to the adapter through setItems, so the edits made in
         * onBindViewHolder are what the adapter shows. Replacing this object would cut that link.
         */
        Items items = new Items();
        MultiTypeAdapter mAdapter;
        AttentionCircleItemViewBinder circleViewBinder;

        Holder(@NonNull View itemView) {
            super(itemView);

            mRecyclerView = itemView.findViewById(R.id.recycler_view_circle);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mAdapter = new MultiTypeAdapter();
            circleViewBinder = new AttentionCircleItemViewBinder();
            mAdapter.register(MyAttentionCircleRes.DataBean.class, circleViewBinder);
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public void setOnCircleClickListener(OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    public interface OnCircleClickListener {
        void onAddCircle();

        void onCircleClick(int position, MyAttentionCircleRes.DataBean circleData);
    }
}
