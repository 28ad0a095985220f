/*
 * Binds one notice row for a multitype list: the content, a formatted creation time and a delete
 * button. A delete tap is passed to the OnDeleteListener given at construction, which sends the
 * request and updates the list. The binder itself does no network work and does not change the
 * list.
 */
package com.branezo.liveapp.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.group.entity.GroupNoticeRes;
import com.branezo.liveapp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One group notice with its time and a delete button.
 */
public class GroupNoticeViewBinder extends ItemViewBinder<GroupNoticeRes.DataBean, GroupNoticeViewBinder.UIViewHolder> {

    /**
     * Called without a null check on each delete tap, so the constructor must receive a listener.
     */
    private OnDeleteListener onDeleteListener;

    public GroupNoticeViewBinder(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_item_group_notice, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, GroupNoticeRes.DataBean item) {
        holder.content.setText(item.getContent());
        // A createTime of 0 shows an empty time instead of a formatted value for 0.
        holder.time.setText(item.getCreateTime() == 0 ? "" : DateUtils.long2Time2(item.getCreateTime()));
        // The click listener is replaced on each bind and captures the current item, so a recycled
        // row deletes the notice it now shows.
        holder.delete.setOnClickListener(v -> onDeleteListener.onDelete(item));
    }

    static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        TextView delete;

        UIViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            time = itemView.findViewById(R.id.time);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    public interface OnDeleteListener {
        void onDelete(GroupNoticeRes.DataBean item);
    }
}
