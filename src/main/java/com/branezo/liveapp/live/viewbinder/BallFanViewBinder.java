/*
 * Binds fan-team rows, each a BallFanMoreDetail, into a multitype list. A full bind sets the tap
 * handler, the team name, the checked icon, and either a neutral no-fans look or a medal with the
 * team logo. A bind that carries payloads refreshes only the checked icon. Taps go to the
 * OnClickListener from the constructor, which may be null.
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
import com.branezo.liveapp.guessing.util.BallFanUtil;
import com.branezo.liveapp.live.entity.BallFanMoreDetail;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class BallFanViewBinder extends ItemViewBinder<BallFanMoreDetail, BallFanViewBinder.Holder> {
    private final OnClickListener onClickListener;

    public BallFanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_ball_game_fan, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, BallFanMoreDetail item, List<Object> payloads) {
        // An empty payload list means a full rebind; any payload at all, whatever its content,
        // only updates the selection icon from getChecked.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            holder.imageStatus.setSelected(item.getChecked() == 1);
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, BallFanMoreDetail item) {
        // The position is looked up at tap time, while the item is the one captured by this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
        if (StringUtils.isNotNull(item.getTeamName())) {
            holder.tvTeamName.setText(item.getTeamName());
            BallFanUtil.setMarquee(holder.tvTeamName, item.getTeamName().length());
        } else {
            holder.tvTeamName.setText("");
        }

        // Only a checked value of exactly 1 counts as selected; any other value shows the
        // unselected state.
        holder.imageStatus.setSelected(item.getChecked() == 1);
        if (item.isNoFans()) {
            // Both branches set the name background, the medal image and the logo visibility, so a
            // recycled row never keeps the other state's look for these three.
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg_default));
            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_neutral);
            holder.imageLogo.setVisibility(View.GONE);
        } else {
            holder.tvTeamName.setBackground(ResourceUtils.getDrawableById(R.drawable.shape_ball_fan_bg));
            holder.imageLogoBg.setImageResource(R.mipmap.live_chatroom_team_medal_pre);
            holder.imageLogo.setVisibility(View.VISIBLE);
            // Without a logo the neutral image is set directly; with one, the loader gets the
            // neutral image id in both of its extra arguments.
            if (StringUtils.isNotNull(item.getLogo())) {
                ImageUtils.loadImage(holder.imageLogo, item.getLogo(), R.mipmap.live_chatroom_neutral, R.mipmap.live_chatroom_neutral);
            } else {
                holder.imageLogo.setImageResource(R.mipmap.live_chatroom_neutral);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_status)
        ImageView imageStatus;

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;

        @BindView(R.id.image_logo_bg)
        ImageView imageLogoBg;

        @BindView(R.id.image_logo)
        ImageView imageLogo;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClickItem(int position, BallFanMoreDetail item);
    }
}
