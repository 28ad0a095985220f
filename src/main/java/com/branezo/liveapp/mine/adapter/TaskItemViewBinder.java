/*
 * Renders one TaskBean as a task row in a multitype list. onCreateViewHolder inflates the row, and
 * Holder binds its views. onBindViewHolder then fills in the icon, title, reward text, optional
 * remark, a do/finished button and an optional finish counter. Button background and text colors
 * are binder-wide settings that apply to every row bound after they are set. Taps on an unfinished
 * task's button go to the single registered OnClickTaskListener, along with the row position.
 */
package com.branezo.liveapp.mine.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.TaskBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class TaskItemViewBinder extends ItemViewBinder<TaskBean, TaskItemViewBinder.Holder> {

    /**
     * Holds the row's views. ButterKnife fills each annotated field from the view ids when the
     * holder is built.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_task_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title_task)
        TextView tvTaskTitle;

        @BindView(R.id.tv_desc_task)
        TextView tvTaskDesc;

        @BindView(R.id.tv_append_desc_task)
        TextView tvTaskAppendDesc;

        @BindView(R.id.tv_btn_do_task)
        TextView tvBtn;

        @BindView(R.id.tv_finish_num)
        TextView tvFinishNum;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May stay null, in which case button taps do nothing.
     */
    private OnClickTaskListener onClickTaskListener;

    /**
     * A value of -1 means "not customised": onBindViewHolder then leaves the layout's own button
     * styling alone.
     */
    private int btnBg = -1;
    private int btnTextColor = -1;
    private ColorStateList btnTextColorStateList = null;

    /**
     * If this is set, it is applied after btnTextColor, so it wins when both are present.
     */
    public void setBtnTextColorStateList(ColorStateList btnTextColorStateList) {
        this.btnTextColorStateList = btnTextColorStateList;
    }

    public void setBtnBg(int btnBg) {
        this.btnBg = btnBg;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_task, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull TaskBean item) {
        // The placeholder drawable is passed both as the loading image and as the fallback image.
        ImageUtils.loadImage(holder.ivIcon, item.getIcon(), R.drawable.icon_task_placeholder, R.drawable.icon_task_placeholder);
        holder.tvTaskTitle.setText(item.getTaskName());
        holder.tvTaskDesc.setText(ResourceUtils.getString(R.string.task_reward, item.getReward()));

        // Both branches set every value they touch, so a recycled holder never keeps the previous
        // task's remark or icon constraints.
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.tvTaskAppendDesc.setText("");
            holder.tvTaskAppendDesc.setVisibility(View.GONE);
            // With no remark line, the icon is pinned to the parent's bottom with a 20dp margin.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomMargin = ResourceUtils.dp2px(20.0F);
        } else {
            holder.tvTaskAppendDesc.setText(item.getRemark());
            holder.tvTaskAppendDesc.setVisibility(View.VISIBLE);
            // With a remark, the icon's bottom constraint is removed and its margin reset, leaving
            // the remark to shape the row's height.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)holder.ivIcon.getLayoutParams();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomMargin = 0;
        }

        // Custom styling is applied only when it was set before binding. Rows that were already
        // bound keep their old look until they are bound again.
        if (btnBg != -1) {
            holder.tvBtn.setBackgroundResource(btnBg);
        }
        if (btnTextColor != -1) {
            holder.tvBtn.setTextColor(btnTextColor);
        }
        if (btnTextColorStateList != null) {
            holder.tvBtn.setTextColor(btnTextColorStateList);
        }

        // A state of 1 marks the task as finished: the button is selected, reads task_finish and
        // gets no click handler. Any other state shows do_task and stays clickable.
        holder.tvBtn.setSelected(item.getState() == 1);
        holder.tvBtn.setText(item.getState() == 1 ? R.string.task_finish : R.string.do_task);
        holder.tvBtn.setOnClickListener(item.getState() == 1 ? null : v -> {
            if (onClickTaskListener != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later moves of the row.
                onClickTaskListener.onClick(getPosition(holder), item);
            }
        });

        // Tasks that can be completed at most once hide the counter. For example, maxNum 1 hides
        // it, while maxNum 3 shows it.
        if (item.getMaxNum() <= 1) {
            holder.tvFinishNum.setVisibility(View.GONE);
            holder.tvFinishNum.setText("");
        } else {
            holder.tvFinishNum.setVisibility(View.VISIBLE);
            // The string resource is formatted with finishNum and then maxNum. For example,
            // finishNum 1 and maxNum 3 give something like "1/3".
            String content = ResourceUtils.getString(R.string.args_task_finish_count, item.getFinishNum(), item.getMaxNum());
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            int endIndex = content.indexOf("/");
            // Only the text before the first "/" gets the fixed accent color. In "1/3", that is
            // the "1".
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#DFA868")), 0, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvFinishNum.setText(stringBuilder);
        }
    }

    /**
     * Receives the holder's position and the TaskBean of an unfinished task whose button was
     * tapped.
     */
    public interface OnClickTaskListener {
        void onClick(int position, TaskBean task);
    }

    public void setOnClickTaskListener(OnClickTaskListener onClickTaskListener) {
        this.onClickTaskListener = onClickTaskListener;
    }
}
