/*
 * Shows one row of instant over/under index data (LiveImdlRes.ZhiBean). The row has two trios of
 * values: chu1–chu3 show left, middle and right, and ji1–ji3 show the End versions of the same
 * fields. The first row also shows the title row. Rows are striped by position, the time text is
 * colored by its marker, and the ji1 and ji3 cells are highlighted with the item's own color ids.
 * Tapping anywhere on the row sends the item to onTotalItemClick.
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
 *  即时 大小总 视图绑定器
 */
public class LiveImdlIndexNumberTotalViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, LiveImdlIndexNumberTotalViewBinder.UIViewHolder> {

    /**
     * Set by the constructor and replaceable through the setter. The click lambda reads this field
     * when tapped, so a replacement also applies to rows already bound.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public LiveImdlIndexNumberTotalViewBinder(OnViewBinderInterface onViewBinderInterface) {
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
        // The listener is set on every bind, replacing the previous one, so a recycled row reports
        // the item it currently shows.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onTotalItemClick(item);
        });
    }

    private void initData(UIViewHolder holder, LiveImdlRes.ZhiBean item) {
        // Only position 0 shows the title row; the others use GONE so no empty space is left.
        if (getPosition(holder) == 0) {
            holder.titleRow.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
        }

        //背景处理
        if (getPosition(holder) % 2 == 1) {
            // Position 1, 3, 5 and so on get gray6 and even positions white. The same parity rule
            // is reused below for the ji1 and ji3 cells when they have no highlight, so they blend
            // with the row.
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        // The constant is on the left of equals, so a null time falls through to the default dark
        // color. The markers 早 and 未 get green3 and red_mile3.
        if ("早".equals(item.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.green3));
        } else if ("未".equals(item.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile3));
        } else {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        holder.time.setText(item.getTime());

        holder.score.setText(item.getScore());
        holder.chu1.setText("" + item.getLeft());
        // Both middle values pass through Double.valueOf before Goal2GoalCn3 formats them. The
        // side values are shown as they are, via string concatenation.
        holder.chu2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
        holder.chu3.setText("" + item.getRight());

        holder.ji1.setText("" + item.getEndLeft());
        holder.ji2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getEndMiddle())));
        holder.ji3.setText("" + item.getEndRight());

        // leftColor is used as a color resource id, and 0 means no highlight. For example,
        // leftColor 0 at position 2 gives 2 % 2 = 0 and a white cell. A non-zero value goes to
        // Resources.getColor, which throws NotFoundException if it is not a valid resource id.
        if (item.getLeftColor() == 0) {
            if (getPosition(holder) % 2 == 1) {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        } else {
            holder.ji1.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getLeftColor()));
        }

        // The same rule for ji3 using rightColor. A zero falls back to the row's stripe color for
        // this position.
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
        TableRow layout_item;
        TableRow titleRow;
        View underline_title;
        TextView time, score, chu1, chu2, chu3, ji1, ji2, ji3;

        UIViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            titleRow = itemView.findViewById(R.id.titleRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            chu1= itemView.findViewById(R.id.chu1);
            chu2 = itemView.findViewById(R.id.chu2);
            chu3 = itemView.findViewById(R.id.chu3);
            ji1 = itemView.findViewById(R.id.ji1);
            ji2 = itemView.findViewById(R.id.ji2);
            ji3 = itemView.findViewById(R.id.ji3);
        }
    }


    /**
     * Callback for a tapped row. The binder passes the bound ZhiBean.
     */
    public interface OnViewBinderInterface{
        public void onTotalItemClick(LiveImdlRes.ZhiBean bean);
    }


}
