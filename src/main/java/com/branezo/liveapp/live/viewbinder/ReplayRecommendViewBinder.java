/*
 * Shows recommended highlight rows with their back title and forwards taps to an optional
 * listener. A thin bottom divider is added in code only to the row in the last adapter position.
 * The holder keeps a reference to that divider, so a recycled holder can remove it before it is
 * rebound at another position.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class ReplayRecommendViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.NewHighlightsBean, ReplayRecommendViewBinder.Holder> {


    private final OnClickListener onClickListener;

    public ReplayRecommendViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected ReplayRecommendViewBinder.Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        return new ReplayRecommendViewBinder.Holder(layoutInflater.inflate(R.layout.item_replay_recommend, group, false));
    }

    @Override
    protected void onBindViewHolder(ReplayRecommendViewBinder.Holder holder, ReplayDetailRes.DataBean.NewHighlightsBean highlightsBean) {
        holder.text.setText(highlightsBean.getBackTitle());

        // The old divider is removed first. Otherwise a holder that was last and is then reused
        // for a middle row would keep the line, or a last row bound twice would get a second one.
        if (holder.divider != null) {
            holder.layoutParent.removeView(holder.divider);
            holder.divider = null;
        }

        // Only the last adapter position gets a divider: with 5 items, position 4 matches 5 - 1
        // and positions 0 to 3 do not.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            View line = new View(MyApp.getContext());
            // The line spans the full width at 0.5dp high and sits at the bottom of the
            // FrameLayout through its gravity.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.dp2px(0.5f));
            params.gravity = Gravity.BOTTOM;
            line.setLayoutParams(params);
            line.setBackgroundColor(ResourceUtils.getColorById(R.color.underline_ml5));
            holder.layoutParent.addView(line);
            holder.divider = line;
        }

        if (onClickListener != null) {
            // The position is looked up when the tap happens, so it reflects where the holder sits
            // at that moment.
            holder.itemView.setOnClickListener(view -> onClickListener.onClickItem(getPosition(holder), highlightsBean));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        FrameLayout layoutParent;
        @BindView(R.id.text)
        TextView text;
        View divider;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnClickListener {

        void onClickItem(int position, ReplayDetailRes.DataBean.NewHighlightsBean highlightsBean);

    }

}
