/*
 * Binds item_live_imdl_rangqiu table rows for an in-play handicap odds list. A bind shows the
 * title row only at position 0 and stripes the row by position parity, then colours the time by
 * its text. It writes the opening (chu) and current (ji) odds, turning each middle value into text
 * through ExpertService.Goal2GoalCn3. Last it paints the current left and right cells from the
 * item's colour ids. Taps pass the bound item to the callback.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  即时 让球 视图绑定器
 */
public class LiveImdlIndexNumberViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, LiveImdlIndexNumberViewBinder.UIViewHolder> {

    /**
     * The click listener does not check it for null, so with a null callback a tap throws
     * NullPointerException.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public LiveImdlIndexNumberViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_imdl_rangqiu, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, @NonNull LiveImdlRes.ZhiBean item) {
        initData(holder, item);
        // Set again on every bind, so the listener reports the item now in this row.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick(item);
        });
    }

    private void initData(UIViewHolder holder, LiveImdlRes.ZhiBean item) {
        // Only the adapter's first row shows the column captions.
        if (getPosition(holder) == 0) {
            holder.titleRow.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
        }

        //背景处理
        if (getPosition(holder) % 2 == 1) {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        // 早 (early odds) green, 未 (not started) red, in-play minutes dark.
        if ("早".equals(item.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.green3));
        } else if ("未".equals(item.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile3));
        } else {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        // The text is set after its colour; both are written on every bind, so a recycled row
        // takes this item's values.
        holder.time.setText(item.getTime());

        holder.score.setText(item.getScore());
        // chu: opening odds, ji: current odds; the middle value is the handicap line.
        holder.chu1.setText("" + item.getLeft());
        // The middle value becomes a Double first, because Goal2GoalCn3 takes that number and
        // returns the display text.
        holder.chu2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
        holder.chu3.setText("" + item.getRight());

        holder.ji1.setText("" + item.getEndLeft());
        holder.ji2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getEndMiddle())));
        holder.ji3.setText("" + item.getEndRight());

        // leftColor/rightColor hold a colour resource id of the last change (0: unchanged), which
        // then takes the stripe colour.
        if (item.getLeftColor() == 0) {
            if (getPosition(holder) % 2 == 1) {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        } else {
            // A non-zero value must be a valid colour resource id; getColor throws
            // Resources.NotFoundException for any other.
            holder.ji1.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getLeftColor()));
        }

        if (item.getRightColor() == 0) {
            if (getPosition(holder) % 2 == 1) {
                holder.ji3.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji3.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        } else {
            holder.ji3.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getRightColor()));
        }

    }




    // 界面
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up every cell once per created row; the casts assume the layout types, or throw
         * ClassCastException.
         */
        TableRow layout_item;
        TableRow titleRow;
        View underline_title;
        TextView time, score, chu1, chu2, chu3, ji1, ji2, ji3;

        UIViewHolder(View itemView) {
            super(itemView);
            layout_item = (TableRow) itemView.findViewById(R.id.layout_item);
            titleRow = (TableRow) itemView.findViewById(R.id.titleRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            time = (TextView) itemView.findViewById(R.id.time);
            score = (TextView) itemView.findViewById(R.id.score);
            chu1 = (TextView) itemView.findViewById(R.id.chu1);
            chu2 = (TextView) itemView.findViewById(R.id.chu2);
            chu3 = (TextView) itemView.findViewById(R.id.chu3);
            ji1 = (TextView) itemView.findViewById(R.id.ji1);
            ji2 = (TextView) itemView.findViewById(R.id.ji2);
            ji3 = (TextView) itemView.findViewById(R.id.ji3);
        }
    }


    /**
     * Receives the item bound to the tapped row.
     */
    public interface OnViewBinderInterface{
        void onItemClick(LiveImdlRes.ZhiBean bean);
    }


}
