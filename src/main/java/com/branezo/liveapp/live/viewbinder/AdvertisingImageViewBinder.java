/*
 * Shows a single ad image: only the first DataBean of the BannerRes is displayed and reported on
 * click. getData() must hold at least one element, since get(0) on an empty list throws
 * IndexOutOfBoundsException.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

// 一张广告
public class AdvertisingImageViewBinder extends ItemViewBinder<BannerRes, AdvertisingImageViewBinder.Holder> {

    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_advertising_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, BannerRes item) {
        // Uses the same placeholder and 6dp rounded corners as the carousel pages.
        ImageUtils.loadImageWithCorner(holder.ivAd, item.getData().get(0).getBannerImg(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder, ResourceUtils.dp2px(6));

        holder.itemView.setOnClickListener(v -> {
            // Both the listener and the first element are looked up when the click happens, so the
            // listener receives whatever the list holds at that moment.
            if (onAdBannerClickListener != null) onAdBannerClickListener.onClick(item.getData().get(0));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        ImageView ivAd;

        public Holder(View itemView) {
            super(itemView);
            ivAd = itemView.findViewById(R.id.iv_advertising_image);
        }
    }
}
