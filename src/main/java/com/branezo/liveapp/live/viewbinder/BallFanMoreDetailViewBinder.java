/*
 * Binds BallFanMoreDetail rows for choosing a supported team, showing the name, a circular logo
 * and a status button. The button uses R.string.used when checked is 1 and R.string.use otherwise.
 * Any non-empty payload triggers a partial bind that redraws only the status and leaves the name
 * and logo untouched. The listener is fixed at construction and may be null.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

// 切换我的支持球队
public class BallFanMoreDetailViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanMoreDetailViewBinder.Holder> {

    /**
     * The listener is given in the constructor and checked for null at click time.
     */
    private final OnClickListener onClickListener;

    public BallFanMoreDetailViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan_more_detail, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, BallFanMoreDetail item, List<Object> payloads) {
        // The payload contents are never inspected; any non-empty list counts as a status-only
        // refresh.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // checked == 1 selects the button; any other value, including 0, deselects it.
            holder.tvStatus.setSelected(item.getChecked() == 1);
            holder.tvStatus.setText(ResourceUtils.getString(item.getChecked() == 1 ? R.string.used : R.string.use));
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, BallFanMoreDetail item) {
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // The position is computed at click time, so it follows moves made after binding.
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });

        // 名称
        if (StringUtils.isNotNull(item.getTeamName())) {
            holder.tvName.setText(item.getTeamName());
        } else holder.tvName.setText("");
        // 状态
        holder.tvStatus.setSelected(item.getChecked() == 1);
        holder.tvStatus.setText(ResourceUtils.getString(item.getChecked() == 1 ? R.string.used : R.string.use));
        // logo
        if (item.getLogo() != null) {
            // The logo loads as a circle with the default team icon as placeholder. When getLogo()
            // is null, the image view shows the default team icon.
            ImageUtils.loadCircle(item.getLogo(), R.drawable.icon_team_default, holder.logo);
        } else {
            holder.logo.setImageResource(R.drawable.icon_team_default);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the position at click time and the item that was bound to the row.
     */
    public interface OnClickListener {

        // item
        void onClickItem(int position, BallFanMoreDetail item);
    }
}
