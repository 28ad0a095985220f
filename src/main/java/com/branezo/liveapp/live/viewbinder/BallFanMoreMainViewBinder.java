/*
 * Binds league rows, each a BallFanMoreMainRes.DataBean, into a multitype list. A selected row
 * shows a visible marker on a white background. Any other row hides the marker and uses the
 * primary background colour. Taps go, with the row's position and item, to the OnClickListener
 * given at construction, which may be null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.BallFanMoreMainRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BallFanMoreMainViewBinder extends ItemViewBinder<BallFanMoreMainRes.DataBean, BallFanMoreMainViewBinder.Holder> {
    private final OnClickListener onClickListener;

    public BallFanMoreMainViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan_more_main, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, BallFanMoreMainRes.DataBean item) {
        // The position is read when the tap happens, not at bind time, so it follows later moves
        // of the row; the item is the one captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if(onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        // A name that fails the check is written as an empty string so a recycled row does not
        // keep the previous league's name.
        if(StringUtils.isNotNull(item.getLeagueName())) {
            holder.tvName.setText(item.getLeagueName());
        }else {
            holder.tvName.setText("");
        }
        if (item.isSelected()) {
            holder.status.setVisibility(View.VISIBLE);
            holder.layoutParent.setBackgroundColor(Color.WHITE);
        }else {
            holder.status.setVisibility(View.GONE);
            holder.layoutParent.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent)
        RelativeLayout layoutParent;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.status)
        View status;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreMainRes.DataBean item);
    }
}
