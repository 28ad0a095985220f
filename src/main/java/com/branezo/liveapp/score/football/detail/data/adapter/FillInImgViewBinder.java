/*
 * Shows a single incident icon chosen by an incident's numeric type code. onCreateViewHolder
 * inflates a layout with one ImageView, the holder finds it by id, and each bind replaces its
 * drawable according to the item's type.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;

import me.drakeet.multitype.ItemViewBinder;

public class FillInImgViewBinder extends ItemViewBinder<LineupRes.DataBean.OutIncidentsListBean, FillInImgViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_img, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, LineupRes.DataBean.OutIncidentsListBean item) {
        initData(holder,item);
    }



    // pick the event icon for the incident type
    private void initData(UIViewHolder holder,LineupRes.DataBean.OutIncidentsListBean item) {
        // Only these type codes set an image. Any other value clears the ImageView's
        // drawable.
        if (item.getType() == 1) {
            // The checks run in order and the first matching code decides the icon.
            holder.imageView.setImageResource(R.drawable.analysis_event_goal);
        } else if (item.getType() == 3) {
            holder.imageView.setImageResource(R.drawable.analysis_event_yellow);
        } else if (item.getType() == 4) {
            holder.imageView.setImageResource(R.drawable.analysis_event_red);
        } else if (item.getType() == 8) {
            holder.imageView.setImageResource(R.drawable.analysis_event_point);
        } else if (item.getType() == 9) {
            holder.imageView.setImageResource(R.drawable.analysis_event_in);
        } else if (item.getType() == 15) {
            holder.imageView.setImageResource(R.drawable.analysis_event_turnred);
        } else if (item.getType() == 17) {
            holder.imageView.setImageResource(R.drawable.analysis_event_oolong);
        } else if (item.getType() == 71) {
            holder.imageView.setImageResource(R.drawable.icon_assist);
        } else {
            // Clearing instead of leaving the view alone matters for recycled holders, which would
            // otherwise keep the previous incident's icon.
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * Holds only the icon view. It is looked up once per holder, so binds do not search the layout
     * again.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;


        UIViewHolder(View root) {
            super(root);
           imageView = itemView.findViewById(R.id.imageView);


        }
    }
}
