/*
 * Draws one followed-author row for a MultiType list: the author's nickname, the avatar image and
 * a remove button. A tap on that button is passed to a listener set from outside, together with
 * the row's current position and the author. The listener is checked when a row is bound, so it
 * should be set before the adapter binds rows.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.AuthorListResponse;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AttentionAuthorViewBinder extends ItemViewBinder<AuthorListResponse.Author, AttentionAuthorViewBinder.Holder> {
    /**
     * Optional; if it is null when a row is bound, that row's remove button gets no new click
     * handler.
     */
    private OnRemoveClickListener onRemoveClickListener;
    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_attention_author,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull AuthorListResponse.Author item) {
        holder.tvAuthorName.setText(item.getNickName());
        if (onRemoveClickListener!=null) {
            holder.tvRemove.setOnClickListener(view->{
                // The position is looked up at tap time, not at bind time, so it reflects any
                // shifts caused by earlier removals.
                onRemoveClickListener.onClickRemove(getPosition(holder),item);
            });
        }
        // The portrait is loaded through ImageUtils, with the default head drawable supplied
        // alongside the image source.
        ImageUtils.loadImage(holder.authorIcon,item.getPortrait(),R.drawable.ic_user_head_default);
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder{
        CircleImageView authorIcon;
        TextView tvRemove;
        TextView tvAuthorName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            authorIcon = (CircleImageView) itemView.findViewById(R.id.icon_author);
            tvRemove = (TextView) itemView.findViewById(R.id.tv_btn_remove_attention);
            tvAuthorName = (TextView) itemView.findViewById(R.id.tv_name_author);
        }
    }

    /**
     * Receives the adapter position at tap time and the bound author; the implementer decides how
     * the row is removed from the data.
     */
    public interface OnRemoveClickListener {
        void onClickRemove(int position, AuthorListResponse.Author author);
    }
}
