package com.branezo.liveapp.score.basketball.detail.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Name column of the basketball player statistics: the shirt number in gray, then the name, and a
 * jersey icon for players on court while the match runs. The team total row reads "合计".
 */
public class PlayerNameViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerNameViewBinder.Holder> {

    /**
     * Match status; 10 is a finished match, which shows no on-court icons.
     */
    private final int status;

    public PlayerNameViewBinder(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView tvName = new TextView(parent.getContext());
        // Same height as the rows of PlayerStatisticsViewBinder, so both lists line up.
        tvName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(34)));
        tvName.setTextSize(12);
        tvName.setSingleLine(true);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setPadding(ResourceUtils.dp2px(10), 0, ResourceUtils.dp2px(4), 0);
        tvName.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        tvName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return new Holder(tvName);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        TextView tvName = (TextView) holder.itemView;
        if (item.getIsTotal() == 1) {
            tvName.setText("合计");
            tvName.setTypeface(Typeface.DEFAULT_BOLD);
            tvName.setCompoundDrawables(null, null, null, null);
        } else {
            String number = item.getShirtNumber() == null ? "" : item.getShirtNumber();
            String name = item.getName() == null ? "" : item.getName();
            SpannableStringBuilder text = new SpannableStringBuilder(number + " " + name);
            text.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray)),
                    0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(text);
            tvName.setTypeface(Typeface.DEFAULT);

            // The icon is set or cleared on every bind, so a recycled row does not keep it.
            if (item.getIsPlay() == 1 && status != 10) {
                Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_jersey);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvName.setCompoundDrawables(null, null, drawable, null);
                tvName.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
            } else {
                tvName.setCompoundDrawables(null, null, null, null);
            }
        }

        // Striped rows, white on even positions.
        if (getPosition(holder) % 2 == 0) {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
