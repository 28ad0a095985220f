/*
 * Binds a row that holds a horizontal RecyclerView of recommended experts from an ExpertResponse.
 * Each bind builds a new layout manager, MultiTypeAdapter and RecommendExpertItemViewBinder. It
 * copies the current click listener into the item binder and fills the adapter with the response
 * data.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.entity.ExpertResponse;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @package: com.branezo.liveapp.recommend.adapter
 * @description:推荐专家列表
 */
public class RecommendExpertListViewBinder extends ItemViewBinder<ExpertResponse, RecommendExpertListViewBinder.Holder> {

    private Context mContext;

    private OnClickListener onClickListener;

    public RecommendExpertListViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new Holder(inflater.inflate(R.layout.layout_recommend_expert_list, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, ExpertResponse expertResponse) {
        // The layout is rebuilt on every bind, and a new layout manager starts at the first item,
        // so the strip's scroll position is not kept across rebinds.
        holder.rvExpert.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        RecommendExpertItemViewBinder binder = new RecommendExpertItemViewBinder();
        // The listener is copied at this point, so setOnClickListener must be called before this
        // row binds for its taps to be reported.
        binder.setOnClickListener(onClickListener);
        adapter.register(ExpertBean.class, binder);
        Items items = new Items();
        // getData() must be non-null, since Items is a list and addAll throws on null.
        items.addAll(expertResponse.getData());
        adapter.setItems(items);
        holder.rvExpert.setAdapter(adapter);

    }

    /**
     * Only rows bound after this call get the new listener.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView rvExpert;

        public Holder(View itemView) {
            super(itemView);
            rvExpert =  itemView.findViewById(R.id.recycler_expert);
        }
    }

    public interface OnClickListener {
        void onExpertClick(int position, ExpertBean expertBean);
    }
}
