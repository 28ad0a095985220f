/*
 * Binds item_live_detail_total_bb rows for a basketball odds timeline, with the column layout
 * fixed by the type given at construction. A bind runs in order: stripe the background by position
 * parity and show the time and optional score. Next it resets the value colours and writes the
 * values or the closed marker, then formats the update time by status. Finally it colours each
 * value against the next item in the adapter's list through IndexNumService.getColor. Any type
 * other than 1 or 3 is laid out like euro odds, not only type 0.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.indexnumber.entity.BBImdlLiveHistoryRes;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One row of a basketball odds history (newest first). Type 0 (euro) has only two values, shown in
 * the first two columns; type 1 (handicap) and 3 (total points) show left, line and right. Each
 * value is coloured against the row below it.
 */
public class BBLiveDetailTotalViewBinder extends ItemViewBinder<BBImdlLiveHistoryRes.DataBean.ImdlLiveBean, BBLiveDetailTotalViewBinder.UIViewHolder> {

    /**
     * Fixed for every row this binder creates, so one binder instance serves one odds type.
     */
    private final int type;

    public BBLiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_total_bb, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBImdlLiveHistoryRes.DataBean.ImdlLiveBean item) {
        // Odd positions get colorPrimaryBg and even ones white, so positions 0 and 2 are white and
        // 1 is tinted.
        if (getPosition(holder) % 2 != 0) {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        } else {
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
        holder.time.setText(item.getTime());
        if (StringUtils.isNotNull(item.getScore())) {
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the column width so the table stays aligned.
            holder.score.setVisibility(View.INVISIBLE);
        }

        // Reset first: a recycled row may carry colours of its previous item.
        int defaultColor = MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark);
        holder.left.setTextColor(defaultColor);
        holder.middle.setTextColor(defaultColor);
        holder.right.setTextColor(defaultColor);

        boolean euro = type != 1 && type != 3;
        // GONE removes the third column for two-value odds; the closed branch below may then mark
        // it INVISIBLE for three-value types.
        holder.right.setVisibility(euro ? View.GONE : View.VISIBLE);
        if (item.getClose() == 1) { // 封盘
            // INVISIBLE keeps the column widths; the old text stays in the hidden views, and the
            // middle column shows 封.
            holder.left.setVisibility(View.INVISIBLE);
            holder.middle.setText("封");
            if (!euro) {
                holder.right.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.left.setVisibility(View.VISIBLE);
            holder.left.setText(format(item.getLeft()));
            if (euro) {
                // Euro rows put the right value in the middle column and never read getMiddle.
                holder.middle.setText(format(item.getRight()));
            } else {
                holder.middle.setText(format(item.getMiddle()));
                holder.right.setText(format(item.getRight()));
            }
        }

        // Status 1 uses long2Date and any other status long2Time3 to format the change time.
        if (item.getStatus() == 1) {
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        } else {
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }

        // Compared with the older row below; the last row has nothing to compare with.
        if (item.getClose() != 1 && getAdapter().getItemCount() - 1 != getPosition(holder)) {
            // The list is newest first, so position + 1 holds the previous odds; closed rows keep
            // the default colour.
            Object next = getAdapter().getItems().get(getPosition(holder) + 1);
            // Skips colouring when the next item belongs to another registered type.
            if (next instanceof BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) {
                BBImdlLiveHistoryRes.DataBean.ImdlLiveBean older = (BBImdlLiveHistoryRes.DataBean.ImdlLiveBean) next;
                int lh = IndexNumService.getColor(item.getLeft(), older.getLeft());
                // A 0 result leaves the default colour set above.
                if (lh != 0) {
                    holder.left.setTextColor(lh);
                }
                if (euro) {
                    int rh = IndexNumService.getColor(item.getRight(), older.getRight());
                    if (rh != 0) {
                        holder.middle.setTextColor(rh);
                    }
                } else {
                    int mh = IndexNumService.getColor(item.getMiddle(), older.getMiddle());
                    if (mh != 0) {
                        holder.middle.setTextColor(mh);
                    }
                    int rh = IndexNumService.getColor(item.getRight(), older.getRight());
                    if (rh != 0) {
                        holder.right.setTextColor(rh);
                    }
                }
            }
        }
    }

    /**
     * Whole numbers lose their ".0", so 3.0 shows as "3" and 1.85 as "1.85".
     */
    private String format(double value) {
        // rint returns the nearest whole number, so equality holds only for whole values; -0.5
        // stays "-0.5". Non-whole values use Double's own text, which switches to E notation below
        // 0.001 or from 10^7 up.
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * Holds the row's views, looked up once per created row.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout valueRow;
        TextView time, score, left, middle, right, updateTime;

        UIViewHolder(View itemView) {
            super(itemView);
            valueRow = (LinearLayout) itemView.findViewById(R.id.valueRow);
            time = (TextView) itemView.findViewById(R.id.time);
            score = (TextView) itemView.findViewById(R.id.score);
            left = (TextView) itemView.findViewById(R.id.left);
            middle = (TextView) itemView.findViewById(R.id.middle);
            right = (TextView) itemView.findViewById(R.id.right);
            updateTime = (TextView) itemView.findViewById(R.id.updateTime);
        }
    }
}
