/*
 * Shows a BannerRes list as an auto-scrolling image banner inside a multitype list. A full bind
 * builds a fresh ImageBannerAdapter from the item's data and registers the lifecycle owner once
 * per holder. Partial binds carrying REFRESH_BANNER_START or REFRESH_BANNER_STOP only start or
 * stop scrolling. Autoplay also starts when the row is attached to the window and stops when it is
 * detached. The click listener and lifecycle owner only affect binds made after they are set.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.imformation.view.BannerIndicator;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BannerViewBinder extends ItemViewBinder<BannerRes, BannerViewBinder.Holder> {
    private ImageBannerAdapter.OnViewBinderInterface onBannerClickListener;
    /**
     * These are payload values for a partial item update. The first payload is compared with them
     * through equals, so it must be an Integer with the same value, such as 16 to start.
     */
    public static int REFRESH_BANNER_START = 16;
    public static int REFRESH_BANNER_STOP = 17;
    public void setOnBannerClickListener(ImageBannerAdapter.OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
    /**
     * This owner is handed to the banner so the banner follows its lifecycle; when it is null,
     * registration is skipped.
     */
    private LifecycleOwner bannerLifecycleObserver;
    public void  setBannerLifecycleObserver(LifecycleOwner bannerLifecycleObserver){
        this.bannerLifecycleObserver=bannerLifecycleObserver;
    }
    @Override
    protected BannerViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BannerViewBinder.Holder(inflater.inflate(R.layout.item_viewbinder_banner, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewBinder.Holder holder, @NonNull BannerRes item, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty list whose first entry matches
        // neither constant does nothing.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else if(payloads.get(0).equals(REFRESH_BANNER_START)){
            holder.banner.start();
        }else if(payloads.get(0).equals(REFRESH_BANNER_STOP)){
            holder.banner.stop();
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull BannerViewBinder.Holder holder, BannerRes item) {
        // observedOwner remembers which owner this holder already registered, so rebinding the
        // same holder doesn't register it twice. A different owner is still added.
        if(bannerLifecycleObserver!=null && holder.observedOwner!=bannerLifecycleObserver){
            holder.banner.addBannerLifecycleObserver(bannerLifecycleObserver);
            holder.observedOwner=bannerLifecycleObserver;
        }
        // A new adapter is made on every full bind, so the banner shows the data of the item now
        // bound.
        ImageBannerAdapter imageBannerAdapter = new ImageBannerAdapter(item.getData());
        if (onBannerClickListener != null) {
            imageBannerAdapter.setOnBannerClickListener(onBannerClickListener);
        }
        holder.banner.setAdapter(imageBannerAdapter)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The position indexes item.getData(), the same list given to the adapter,
                        // so the listener receives the entry now on screen.
                        if (onBannerClickListener != null) {
                            onBannerClickListener.onBannerItemSelected(item.getData().get(position));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull BannerViewBinder.Holder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps an off-screen banner from scrolling, and onViewAttachedToWindow
        // starts it again.
        holder.banner.stop();
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull BannerViewBinder.Holder holder) {
        super.onViewAttachedToWindow(holder);
        holder.banner.start();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Banner banner;
        LifecycleOwner observedOwner;

        Holder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // 指示器
            BannerIndicator indicator = new BannerIndicator(MyApp.getContext());
            // The indicator sits at the right, with 12dp bottom and 16dp right margins converted
            // to pixels.
            indicator.getIndicatorConfig().setGravity(IndicatorConfig.Direction.RIGHT);
            indicator.getIndicatorConfig().getMargins().bottomMargin = ResourceUtils.dp2px(12);
            indicator.getIndicatorConfig().getMargins().rightMargin = ResourceUtils.dp2px(16);
            banner.setIndicator(indicator, true);
        }
    }
}
