/*
 * Supplies the pages of an image banner from a list of banner entries. onCreateHolder inflates a
 * page holding an image and a title, and onBindView loads the banner image with a placeholder,
 * fills or clears the title, and sends each page tap to the listener set through
 * setOnBannerClickListener.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerRes.DataBean, ImageBannerAdapter.BannerViewHolder> {

    /**
     * Read when a page is tapped, so a listener set after pages are bound still works; while it is
     * null, taps do nothing.
     */
    private OnViewBinderInterface onBannerClickListener;

    public ImageBannerAdapter(List<BannerRes.DataBean> datas) {
        super(datas);
    }

    /**
     * Host callbacks for banner pages; onItemClick carries the entry of the tapped page.
     */
    public interface OnViewBinderInterface {
        void onItemClick(BannerRes.DataBean dataBean);

        void onBannerItemSelected(BannerRes.DataBean dataBean);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.banner_image_title));
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerRes.DataBean data, int position, int size) {
        ImageUtils.load(MyApp.getContext(), data.getBannerImg(), R.drawable.placeholder_home_banner, holder.imageView, 6);
        // The title text and its background are shown when the banner has a non-null title, and cleared otherwise.
        if (StringUtils.isNotNull(data.getTitle())) {
            holder.title.setText(data.getTitle());
            holder.title.setBackgroundResource(R.drawable.shape_bg_banner);
        } else {
            // Text and background are both cleared because a recycled page may still hold the
            // previous entry's title and its background shape.
            holder.title.setText(null);
            holder.title.setBackground(null);
        }
        // The tap handler is replaced on each bind so it reports the entry the page shows now.
        holder.itemView.setOnClickListener(view -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onItemClick(data);
            }
        });
    }

    public void setOnBannerClickListener(OnViewBinderInterface onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public TextView title;

        BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.title = (TextView) view.findViewById(R.id.bannerTitle);
        }
    }
}
