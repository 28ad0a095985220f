/*
 * Binds a BannerRes list item to a carousel row. Each holder inflates the row layout and attaches
 * a right-aligned indicator once. Each bind creates a fresh AdvertisingBannerAdapter over the
 * item's data and hands on the click listener. Both setters must be called before binding for
 * their values to apply to that bind.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.view.BannerIndicator;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;

import me.drakeet.multitype.ItemViewBinder;

public class AdvertisingBannerViewBinder extends ItemViewBinder<BannerRes, AdvertisingBannerViewBinder.Holder> {

    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    /**
     * Holds a LifecycleOwner; when set, it is passed to the banner's addBannerLifecycleObserver
     * during binding.
     */
    private LifecycleOwner bannerLifecycleObserver;

    public void setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver) {
        this.bannerLifecycleObserver = bannerLifecycleObserver;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_advertising_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, BannerRes item) {
        // A new adapter is built on every bind, so a recycled holder shows the current item's data
        // and the current listener.
        AdvertisingBannerAdapter adapter = new AdvertisingBannerAdapter(item.getData());
        if (onAdBannerClickListener != null) adapter.setOnAdBannerClickListener(onAdBannerClickListener);
        holder.banner.setAdapter(adapter);
        // The holder remembers which owner it already registered, so rebinding a recycled holder
        // with the same owner does not add it twice; a different owner is added and then
        // remembered in its place.
        if (bannerLifecycleObserver != null && holder.lifecycleOwner != bannerLifecycleObserver) {
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
            holder.lifecycleOwner = bannerLifecycleObserver;
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        Banner banner;

        LifecycleOwner lifecycleOwner;

        public Holder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_advertising);

            // 指示器靠右显示
            BannerIndicator bannerIndicator = new BannerIndicator(MyApp.getContext());
            bannerIndicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.RIGHT);
            bannerIndicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(12);
            bannerIndicator.getIndicatorConfig().getMargins().rightMargin = ResourceUtils.dp2px(16);
            banner.setIndicator(bannerIndicator, true);
        }
    }
}
