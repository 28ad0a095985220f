/*
 * Binds one followed circle into a horizontal-list cell and passes taps on the cell to the
 * AttentionCommunityListViewBinder.OnCircleClickListener that the parent binder installs. The logo
 * is loaded as a drawable onto the same TextView that shows the title.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.MyAttentionCircleRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AttentionCircleItemViewBinder extends ItemViewBinder<MyAttentionCircleRes.DataBean, AttentionCircleItemViewBinder.Holder> {

    /**
     * Installed by AttentionCommunityListViewBinder when it binds its row, and null until then, so
     * earlier clicks are ignored.
     */
    private AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener;

    public void setOnCircleClickListener(AttentionCommunityListViewBinder.OnCircleClickListener onCircleClickListener) {
        this.onCircleClickListener = onCircleClickListener;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_attention_circle, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull MyAttentionCircleRes.DataBean item) {
        // The logo is drawn at 48dp with 4dp corners, and icon_team_default is used as the
        // placeholder.
        ImageUtils.loadDrawableForTextViewWithCorner(item.getLogo(), holder.tvCircle, R.drawable.icon_team_default, ResourceUtils.dp2px(48), 1, ResourceUtils.dp2px(4));
        holder.tvCircle.setText(item.getTitle());

        // The position is looked up at click time, so it follows the holder's current place in the
        // adapter rather than its place at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onCircleClickListener != null) {
                onCircleClickListener.onCircleClick(getPosition(holder), item);
            }
        });

    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvCircle;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvCircle = itemView.findViewById(R.id.tv_circle);
        }
    }
}
