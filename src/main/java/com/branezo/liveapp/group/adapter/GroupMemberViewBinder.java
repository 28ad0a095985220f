/*
 * Binds one group member row for a multitype list: inflates rv_item_group_member, loads the
 * circular avatar with my_nor_head as the default image, shows the name through ChatUtil.getPhone
 * and sets a role badge from roleType.
 */
package com.branezo.liveapp.group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.constant.RoleConst;
import com.branezo.liveapp.group.entity.GroupMemberRes;
import com.branezo.liveapp.score.basketball.chat.util.ChatUtil;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One group member: avatar, masked name and a badge for the owner and managers.
 */
public class GroupMemberViewBinder extends ItemViewBinder<GroupMemberRes.DataBean, GroupMemberViewBinder.UIViewHolder> {

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.rv_item_group_member, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, GroupMemberRes.DataBean item) {
        ImageUtils.loadCircle(MyApp.getContext(), item.getUserIcon(), R.mipmap.my_nor_head, holder.icon);
        // A null user name becomes an empty string and is not passed to ChatUtil.getPhone.
        holder.name.setText(item.getUserName() == null ? "" : ChatUtil.getPhone(item.getUserName()));
        // Only ROLE_ADMIN and ROLE_MANAGER get a visible badge. Every other role sets it to GONE,
        // which also clears a badge left over from a recycled row.
        if (item.getRoleType() == RoleConst.ROLE_ADMIN) {
            holder.role.setVisibility(View.VISIBLE);
            holder.role.setText("群主");
        } else if (item.getRoleType() == RoleConst.ROLE_MANAGER) {
            holder.role.setVisibility(View.VISIBLE);
            holder.role.setText("管理员");
        } else {
            holder.role.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the three views up once per row view, so binding does no further lookups.
     */
    static class UIViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView role;

        UIViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            role = itemView.findViewById(R.id.role);
        }
    }
}
