/*
 * Feeds the ad carousel: each BannerRes.DataBean becomes a full-size, center-cropped ImageView
 * with 6dp rounded corners. Clicking a page passes that page's bean to the listener set through
 * setOnAdBannerClickListener. The listener may stay null, and clicks then do nothing.
 */
package com.branezo.liveapp.live.viewbinder;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.BannerRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

// 广告图 adapter
public class AdvertisingBannerAdapter extends BannerAdapter<BannerRes.DataBean, AdvertisingBannerAdapter.Holder> {

    /**
     * The listener is read when the click happens, so one set after binding still receives clicks.
     */
    private OnAdBannerClickListener onAdBannerClickListener;

    public void setOnAdBannerClickListener(OnAdBannerClickListener onAdBannerClickListener) {
        this.onAdBannerClickListener = onAdBannerClickListener;
    }

    AdvertisingBannerAdapter(List<BannerRes.DataBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops the overflow instead of leaving empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindView(Holder holder, BannerRes.DataBean data, int position, int size) {
        Log.w("广告轮播", data.getBannerImg());
        // The same drawable serves as placeholder and error image, and the 6dp corner radius is
        // converted to pixels first.
        ImageUtils.loadImageWithCorner(holder.imageView, data.getBannerImg(), R.drawable.picture_image_placeholder, R.drawable.picture_image_placeholder, ResourceUtils.dp2px(6));

        // The lambda captures the bean bound at this position, so each page reports its own data.
        holder.itemView.setOnClickListener(v -> {
            if (onAdBannerClickListener != null) onAdBannerClickListener.onClick(data);
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public Holder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
