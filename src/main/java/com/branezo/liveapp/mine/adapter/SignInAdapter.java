/*
 * Lays out the continuous sign-in days, one cell per ContinuousSignIn, with each cell showing its
 * reward and a "day N" label. The first signDays cells are drawn as selected. The cell at position
 * 6 gets its own coin icon, a visible tag and no right padding. setSignDays changes the
 * highlighted count and redraws every cell. Gaps between cells are worked out from the screen
 * width on every bind.
 */
package com.branezo.liveapp.mine.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.entity.ContinuousSignIn;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

/**
 * 连续签到 列表显示 Adapter
 */
public class SignInAdapter extends RecyclerView.Adapter {
    /**
     * The list may be null or empty, and getItemCount then reports 0.
     */
    private List<ContinuousSignIn> list;
    /**
     * Number of days already signed; with the default of 0, no cell is highlighted.
     */
    private int signDays = 0;

    public SignInAdapter(List<ContinuousSignIn> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_sign_in, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder mHolder = (Holder) holder;
        ContinuousSignIn item = list.get(position);
        // A cell is highlighted when its zero-based position is below signDays: with signDays 3,
        // positions 0, 1 and 2 are selected and position 3 onward is not.
        if (signDays > position) {
            mHolder.tvSignIn.setSelected(true);
            mHolder.tvSignIn.setTextColor(Color.WHITE);
            mHolder.tvDayIndex.setTextColor(Color.parseColor("#FF9000"));
        } else {
            mHolder.tvSignIn.setSelected(false);
            mHolder.tvSignIn.setTextColor(ResourceUtils.getColorById(R.color.color_tv_coin_item_sign_in_normal));
            mHolder.tvDayIndex.setTextColor(ResourceUtils.getColorById(R.color.common_black_text));
        }

        // Position 6 is the seventh cell, so only that cell takes icon_coin_seven_day.
        Drawable drawable = ResourceUtils.getDrawableById(position == 6 ? R.drawable.icon_coin_seven_day : R.drawable.icon_coin_sign_day);
        mHolder.tvSignIn.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        // The label is one-based, so position 0 shows day 1.
        mHolder.tvDayIndex.setText(ResourceUtils.getString(R.string.args_day_item_sign_in, position + 1));
        mHolder.tvSignIn.setText(String.valueOf(item.getReward()));

        // The width left after 309dp is shared across six gaps and capped at 10dp. For example, a
        // 1080px screen at density 3 gives (1080 - 927) / 6 = 25px, which is below the 30px cap,
        // so 25px is kept.
        int padding = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(309)) / 6;
        if (padding > ResourceUtils.dp2px(10)) {
            padding = ResourceUtils.dp2px(10);
        }
        // Position 6 gets no right padding. On a screen too narrow for a positive gap, the other
        // cells fall back to 2dp.
        mHolder.itemView.setPadding(0, 0, position == 6 ? 0 : padding <= 0 ? ResourceUtils.dp2px(2) : padding, 0);

        mHolder.ivTag.setVisibility(position == 6 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return Utils.isEmpty(list) ? 0 : list.size();
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
        // Every row is rebound, because a change in the count can change the highlight of any
        // cell.
        notifyDataSetChanged();
    }

    /**
     * Its views are looked up directly with findViewById, not through ButterKnife.
     */
    static class Holder extends RecyclerView.ViewHolder {

        TextView tvSignIn;
        TextView tvDayIndex;
        ImageView ivTag;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvSignIn = itemView.findViewById(R.id.tv_sign_in);
            tvDayIndex = itemView.findViewById(R.id.tv_day_index);
            ivTag = itemView.findViewById(R.id.iv_double_tag);
        }
    }

}
