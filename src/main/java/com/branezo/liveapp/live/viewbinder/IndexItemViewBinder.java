/*
 * Binds one LiveImdlRes.ZhiBean as a table row with a colored time label, a score, and two sets of
 * left, middle and right values. ExpertService.Goal2GoalCn3 formats both middle values. The
 * "immediately" left and right cells take background colors from the item, and a divider shows
 * under every row except the last. All rows share one View.OnClickListener, which receives the
 * tapped row view rather than the item.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 指数-子项
 */
public class IndexItemViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, IndexItemViewBinder.Holder> {

    /**
     * Attached during each bind, so a listener set later reaches only rows bound after it; null
     * leaves rows with no click handler.
     */
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_index, viewGroup, false);
        return new Holder(root);
    }

    /**
     * Sets every view on each call, so a reused holder keeps nothing from its previous item. The
     * divider is hidden only when this row's position equals the adapter's item count minus one.
     * Example: with four rows, positions 0 to 2 show it and position 3 hides it.
     */
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull LiveImdlRes.ZhiBean item) {
        holder.itemView.setOnClickListener(onClickListener);
        // The literal is compared first, so a null time matches neither label. Any text other than
        // the two labels, null included, gets the default dark color.
        if ("早".equals(item.getTime())) {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
        } else if ("未".equals(item.getTime())) {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
        } else {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        holder.tvTime.setText(item.getTime());
        holder.tvScore.setText(item.getScore());
        // Concatenation with "" turns whatever getLeft returns into its string form.
        holder.tvIndexBeginningLeft.setText("" + item.getLeft());
        // If getMiddle returns text, it must parse as a number, otherwise Double.valueOf throws
        // NumberFormatException; the same holds for getEndMiddle below.
        holder.tvIndexBeginningMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
        holder.tvIndexBeginningRight.setText("" + item.getRight());

        holder.tvIndexImmediatelyLeft.setText("" + item.getEndLeft());
        holder.tvIndexImmediatelyMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getEndMiddle())));
        holder.tvIndexImmediatelyRight.setText("" + item.getEndRight());

        // A color value of 0 selects white. Any other value is passed to getColor as a color
        // resource id and must be one, otherwise Resources throws NotFoundException. The right
        // cell follows the same rule.
        if (item.getLeftColor() == 0) {
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getLeftColor()));
        }
        if (item.getRightColor() == 0) {
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getRightColor()));
        }
        //判断是否 最后一个，不是显示线
        holder.cutLine.setVisibility(getPosition(holder) == getAdapter().getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


    /**
     * Fields are filled by ButterKnife.bind from the annotated ids in the constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_index_beginning_left)
        TextView tvIndexBeginningLeft;
        @BindView(R.id.tv_index_beginning_middle)
        TextView tvIndexBeginningMiddle;
        @BindView(R.id.tv_index_beginning_right)
        TextView tvIndexBeginningRight;
        @BindView(R.id.tv_index_immediately_left)
        TextView tvIndexImmediatelyLeft;
        @BindView(R.id.tv_index_immediately_middle)
        TextView tvIndexImmediatelyMiddle;
        @BindView(R.id.tv_index_immediately_right)
        TextView tvIndexImmediatelyRight;
        @BindView(R.id.cut_line)
        View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
