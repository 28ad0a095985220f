/*
 * Draws one fan row in a MultiType list: avatar, nickname, and the follow date formatted into a
 * string resource. The divider is hidden on the list's last row. The row has no click handling,
 * and the holder's fields are filled through Butter Knife.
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
import com.branezo.liveapp.mine.entity.Fans;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FansViewBinder extends ItemViewBinder<Fans, FansViewBinder.Holder> {
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_fans, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Fans item) {
        // Hides the divider only at the last adapter position, e.g. position 3 of 4 items. Every
        // other row is set visible, so a recycled holder that moves off the end shows its divider
        // again.
        holder.cutLine.setVisibility(getPosition(holder)==getAdapter().getItemCount()-1?View.GONE:View.VISIBLE);
        ImageUtils.loadImage(holder.iconFans,item.getHeadImg(),R.drawable.ic_user_head_default);
        holder.tvNameFans.setText(item.getNickName());
        holder.tvDateAttention.setText(ResourceUtils.getString(R.string.args_date_attention_fans,item.getCreateTime()));
    }

    static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_fans)
        CircleImageView iconFans;
        @BindView(R.id.tv_name_fans)
        TextView tvNameFans;
        @BindView(R.id.tv_date_attention_fans)
        TextView tvDateAttention;
        @BindView(R.id.cut_line)
        View cutLine;
        Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields, and each of their ids must be present in item_my_fans.
            ButterKnife.bind(this,itemView);
        }
    }
}
