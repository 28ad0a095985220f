/*
 * Draws one banned-user row in a MultiType list: avatar, nickname, the ban date formatted into a
 * string resource, and a lift-ban button. It also hides the row's divider at one fixed position.
 * Taps on the lift-ban button go to an optional listener, with the bound user and the row's
 * position at tap time. The holder's view fields are filled through Butter Knife.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.BannedUser;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class BannedUserViewBinder extends ItemViewBinder<BannedUser, BannedUserViewBinder.Holder> {


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_banned_user, parent, false));
    }

    /**
     * Read when the button is tapped, not at bind time, so it can be set or replaced after rows
     * are bound.
     */
    private OnLiftTheBanListener onLiftTheBanListener;

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BannedUser item) {
        // The divider is hidden at the second-to-last adapter position; with 5 items, position 3
        // hides it and all other rows show it. Both branches set visibility, so a recycled holder
        // does not keep a stale state.
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 2 ? View.GONE : View.VISIBLE);
        ImageUtils.loadImage(holder.iconBannedUser, item.getHeadImg(), R.drawable.ic_user_head_default);
        holder.tvNameBannedUser.setText(item.getNickName());
        holder.tvDateBanned.setText(ResourceUtils.getString(R.string.args_date_banned, item.getCreateTime()));
        // Each bind replaces the listener, so a recycled holder never calls back with a previous
        // item.
        holder.tvLiftTheBan.setOnClickListener(v -> {
            if (onLiftTheBanListener != null)
                onLiftTheBanListener.onLiftTheBan(item, getPosition(holder));
        });
    }

    public void setOnLiftTheBanListener(OnLiftTheBanListener onLiftTheBanListener) {
        this.onLiftTheBanListener = onLiftTheBanListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_banned_user)
        CircleImageView iconBannedUser;
        @BindView(R.id.tv_lift_the_ban)
        TextView tvLiftTheBan;
        @BindView(R.id.tv_name_banned_user)
        TextView tvNameBannedUser;
        @BindView(R.id.tv_date_banned)
        TextView tvDateBanned;
        @BindView(R.id.cut_line)
        View cutLine;

        Holder(@NonNull View itemView) {
            super(itemView);
            // Butter Knife fills the annotated fields from the row view, and each id must exist in
            // the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnLiftTheBanListener {
        void onLiftTheBan(BannedUser item, int position);
    }
}
