/*
 * Shows one circle card in a news detail list: logo, title, description and a popularity line
 * built from fan and post counts. onCreateViewHolder inflates the card and ButterKnife binds its
 * views. onBindViewHolder then fills them from the Circle and makes the whole card report clicks
 * to OnViewBinderListener.onItemClick.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class InfoDetailCircleViewBinder extends ItemViewBinder<Circle, InfoDetailCircleViewBinder.Holder> {
    /**
     * Click callback supplied by the caller and used for every bound card.
     */
    private OnViewBinderListener onViewBinderListener;

    public InfoDetailCircleViewBinder( OnViewBinderListener onViewBinderListener) {
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View view = inflater.inflate(R.layout.item_circle_info_detail, parent, false);
        return new Holder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Circle circle) {
        // The logo URL is loaded with no placeholder drawable.
        ImageUtils.load(circle.getLogo(), holder.ivLogoCircle);
        holder.tvCircleName.setText(circle.getTitle());
        holder.tvCircleDesc.setText(circle.getDescription());
        // args_circle_popularity_info is formatted with the fan count first and the post count
        // second, so the string resource must expect arguments in that order.
        holder.tvCirclePopularityInfo.setText(ResourceUtils.getString(R.string.args_circle_popularity_info, circle.getFans(), circle.getPostNum()));
        // The listener is replaced on every bind, so a recycled card reports the circle it
        // currently shows.
        holder.itemView.setOnClickListener(view -> onViewBinderListener.onItemClick(circle));
    }

    /**
     * Fields are filled by ButterKnife.bind when the holder is constructed.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo_circle)
        ImageView ivLogoCircle;
        @BindView(R.id.tv_enter_circle)
        TextView tvEnterCircle;
        @BindView(R.id.tv_circle_name)
        TextView tvCircleName;
        @BindView(R.id.tv_circle_desc)
        TextView tvCircleDesc;
        @BindView(R.id.tv_circle_popularity_info)
        TextView tvCirclePopularityInfo;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Single callback, fired when any part of a circle card is tapped.
     */
    public interface OnViewBinderListener {
        void onItemClick(Circle data);
    }
}
