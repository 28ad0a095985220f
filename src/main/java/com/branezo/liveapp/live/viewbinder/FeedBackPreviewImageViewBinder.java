/*
 * Shows a list of image paths as preview tiles in a multitype RecyclerView list, where an empty or
 * null string stands for an add tile. Holders are recycled, so each bind rewires both click
 * listeners from scratch for the current item. Taps go to the single ItemListener set through
 * setItemListener, which may be null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FeedBackPreviewImageViewBinder extends ItemViewBinder<String, FeedBackPreviewImageViewBinder.ViewHolder> {
    /**
     * Shared by every holder and read at click time, so a listener set after binding still
     * receives clicks.
     */
    private ItemListener itemListener;
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_image_preview_report, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String url) {
        // An empty url gives the add tile: the remove button is hidden and its listener removed,
        // so a recycled holder keeps no stale delete handler.
        if (TextUtils.isEmpty(url)) {
            holder.ivPreview.setImageResource(R.drawable.icon_add_pic);
            holder.ivRemove.setVisibility(View.INVISIBLE);
            holder.ivPreview.setOnClickListener( v->{
                if (itemListener != null){
                    itemListener.onAdd();
                }
            });
            holder.ivRemove.setOnClickListener(null);
        }else {
            ImageUtils.loadFileImage(holder.ivPreview,url);
            holder.ivRemove.setVisibility(View.VISIBLE);
            holder.ivPreview.setOnClickListener( v->{
                if (itemListener != null){
                    // getPosition runs when the tap happens, not at bind time, so the reported
                    // index follows later inserts and removals.
                    itemListener.onClick(getPosition(holder),url);
                }
            });
            holder.ivRemove.setOnClickListener(v->{
                if (itemListener != null){
                    itemListener.onDelete(getPosition(holder),url);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface ItemListener{
        void onClick(int position,String url);
        void onDelete(int position,String url);
        void onAdd();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }


}
