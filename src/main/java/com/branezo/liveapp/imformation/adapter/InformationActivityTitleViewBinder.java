/*
 * Binds a scrolling marquee of notices into one list item. Each bind starts the marquee with the
 * item's text and image lists, adjusts the layout of each marquee view through the
 * special-operation callback, and maps a tapped entry back to an id passed to the host.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InformationActivityRes;
import com.branezo.liveapp.utils.ResourceUtils;
import com.youqiu.marqueeview.MarqueeView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 资讯活动公告
 */
public class InformationActivityTitleViewBinder extends ItemViewBinder<InformationActivityRes, InformationActivityTitleViewBinder.Holder> {

    private OnViewBinderInterface onViewBinderInterface;

    public InformationActivityTitleViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemClick(Integer nid);
    }


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_item_information_activity_title, parent, false);
        return new Holder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull InformationActivityRes item) {
        holder.marquee_view_notice.startWithList(item.getContentList(), item.getImgIdList());
        holder.marquee_view_notice.setSpecialOpeInterFace(view -> {
            // Each marquee view gets full width, a 12 dp left margin and 14 dp horizontal, 5 dp
            // vertical padding.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llp.leftMargin = ResourceUtils.dp2px(12);
            view.setPadding(ResourceUtils.dp2px(14), ResourceUtils.dp2px(5), ResourceUtils.dp2px(14), ResourceUtils.dp2px(5));
            view.setLayoutParams(llp);
        });

        holder.marquee_view_notice.setOnItemClickListener((position, textView) -> {
            // The tapped position indexes getInfoIdList(), so that list must line up entry for
            // entry with getContentList(); if it is shorter, a tap on a later entry throws
            // IndexOutOfBoundsException.
            onViewBinderInterface.onItemClick(item.getInfoIdList().get(position));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {

        MarqueeView marquee_view_notice;

        Holder(@NonNull View itemView) {
            super(itemView);
            marquee_view_notice = itemView.findViewById(R.id.marquee_view_notice);
        }
    }
}
