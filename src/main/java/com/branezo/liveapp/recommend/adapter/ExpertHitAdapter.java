/*
 * Renders an expert's hit record as a row of small round cells, with a label cell at each end and
 * one cell for each entry of hitArray between them. Each cell is a plain TextView built in code.
 * onBindViewHolder uses the adapter position to choose between an end label and a hit symbol with
 * a gradient background.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @className: ExpertHitAdapter
 * @packageName: com.branezo.liveapp.recommend.adapter
 * @description: 专家命中记录
 */
public class ExpertHitAdapter extends RecyclerView.Adapter<ExpertHitAdapter.Holder> {

    /**
     * Hit codes shown between the two end labels; list position p shows hitArray[p - 1]. A null
     * array makes the list empty.
     */
    private int[] hitArray;

    private Context mContext;

    public ExpertHitAdapter(int[] hitArray, Context mContext) {
        this.hitArray = hitArray;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a fixed 24dp square with a 10dp gap on its right, so no layout resource is
        // needed.
        TextView itemView = new TextView(mContext);
        int width = ResourceUtils.dp2px(24);
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextSize(12);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, width);
        params.setMargins(0, 0, ResourceUtils.dp2px(10), 0);
        itemView.setLayoutParams(params);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position 0 and position hitArray.length + 1 are the end labels; with three hits,
        // positions 0 and 4 are labels and positions 1 to 3 read indices 0 to 2. Drawables and
        // background are cleared because a recycled cell may still carry a hit bubble.
        if (position == 0) {
            //临近比赛
            ((TextView) holder.itemView).setText("近");
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.itemView).setBackground(null);
        } else if (position == hitArray.length + 1) {//距离比赛较远
            ((TextView) holder.itemView).setText("远");
            ((TextView) holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
            ((TextView) holder.itemView).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.itemView).setBackground(null);
        } else {
            ((TextView) holder.itemView).setTextColor(Color.WHITE);
            // A new drawable is made for each bind; the 100dp corner radius is far larger than the
            // 24dp cell, so the background is drawn fully rounded.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setCornerRadius(ResourceUtils.dp2px(100));
            int hit = hitArray[position - 1];
            // Codes 0, 1 and 3 each get their own symbol and two-stop gradient; any other code, 2
            // included, reaches default and the cell gets no background.
            switch (hit) {
                case 0:
                    //失败
                    ((TextView) holder.itemView).setText("失");
                    drawable.setColors(new int[]{Color.parseColor("#DCDCDC"), Color.parseColor("#AFAFAF")});
                    break;
                case 1:
                    //走
                    ((TextView) holder.itemView).setText("走");
                    drawable.setColors(new int[]{Color.parseColor("#91C9FF"), Color.parseColor("#2393FF")});
                    break;
                case 3:
                    //成功
                    ((TextView) holder.itemView).setText("中");
                    drawable.setColors(new int[]{Color.parseColor("#FF836E"), Color.parseColor("#FF4324")});
                    break;
                default:
                    //其他状态不显示背景
                    drawable = null;
                    break;
            }
            ((TextView) holder.itemView).setBackground(drawable);
        }
    }

    @Override
    public int getItemCount() {
        // The two extra slots are the end labels; a null array yields no items at all, labels
        // included.
        return hitArray == null ? 0 : hitArray.length + 2;
    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
