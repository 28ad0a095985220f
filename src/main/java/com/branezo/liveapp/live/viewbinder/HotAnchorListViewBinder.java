/*
 * Binds an AnchorListResponse as one section: a title bar, a horizontal list of anchor cards and a
 * see-more link. Every full bind builds a new adapter with its own HotAnchorItemViewBinder and
 * hands it this binder's listener, so card taps and see-more taps reach the same
 * HotAnchorClickListener. Title icon, size and text come from constructor or setter state that
 * every row bound by this binder shares. A later setter change only affects rows bound after it.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.live.entity.AnchorListResponse;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.CustomXRecyclerView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 热门主播-一行
 */
public class HotAnchorListViewBinder extends ItemViewBinder<AnchorListResponse, HotAnchorListViewBinder.Holder> {
    /**
     * Copied into each inner item binder during a full bind, and only if non-null then. Inner
     * lists bound earlier keep whatever they received. The see-more lambda, by contrast, reads
     * this field when tapped.
     */
    private HotAnchorClickListener onClickListener;
    private boolean showIcon=true;
    /**
     * Passed to TextView.setTextSize(float), which takes scaled pixels; defaults to 14.
     */
    private float titleSize =14f;
    /**
     * Null or empty leaves the title view's current text unchanged.
     */
    private String title;
    public HotAnchorListViewBinder(boolean showIcon){
        this.showIcon=showIcon;
    }
    public HotAnchorListViewBinder(boolean showIcon, float titleSize){
        this.showIcon=showIcon;
        this.titleSize = titleSize;
    }
    public HotAnchorListViewBinder(boolean showIcon, float titleSize, String title){
        this.showIcon=showIcon;
        this.titleSize = titleSize;
        this.title=title;
    }
    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected HotAnchorListViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.layout_hot_anchor_list, viewGroup, false);
        return new HotAnchorListViewBinder.Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull HotAnchorListViewBinder.Holder holder, @NonNull AnchorListResponse item) {
        // Only the true case touches the title drawable and padding; with false the view keeps
        // what it already shows.
        if(showIcon) {
            holder.tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_hot_anchor), null, null, null);
        }
        if(!TextUtils.isEmpty(title)) holder.tvTitle.setText(title);
        holder.tvTitle.setTextSize(titleSize);
        // Each full bind replaces the inner list's layout manager and adapter with new ones built
        // from this item.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        HotAnchorItemViewBinder itemBinder=new HotAnchorItemViewBinder();
        if (onClickListener != null)
            itemBinder.setOnClickListener(onClickListener);

        adapter.register(Anchor.class,itemBinder );
        Items items = new Items();
        // getList() must return a non-null list. ArrayList.addAll copies its elements into the new
        // Items, so later changes to that list do not reach this adapter.
        items.addAll(item.getList());
        adapter.setItems(items);
        holder.mRecyclerView.setAdapter(adapter);
        holder.tvSeeMore.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onSeeMore();
        });
    }

    /**
     * An Integer payload is read as the index of one card in the inner list. That card is
     * refreshed only if an adapter exists and the index is below its count. Example: with five
     * cards, payload 2 refreshes the third card and payload 7 is ignored.
     */
    @Override
    protected void onBindViewHolder(@NonNull HotAnchorListViewBinder.Holder holder, @NonNull AnchorListResponse item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0) instanceof Integer) {
                //选择 位置
                int position = (int) payloads.get(0);
                if (holder.mRecyclerView.getAdapter() != null && position < holder.mRecyclerView.getAdapter().getItemCount()) {
                    holder.mRecyclerView.getAdapter().notifyItemChanged(position);
                }
            }
        }
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Views are found by id; the cast needs the layout's list view to be a CustomXRecyclerView.
     */
    static  class Holder extends RecyclerView.ViewHolder {
        CustomXRecyclerView mRecyclerView;
        TextView tvTitle;
        TextView tvSeeMore;
        Holder(@NonNull View itemView) {
            super(itemView);
            mRecyclerView =(CustomXRecyclerView) itemView.findViewById(R.id.recyclerView_hot_anchor);
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
            tvSeeMore=(TextView)itemView.findViewById(R.id.tv_see_more);
        }
    }
}
