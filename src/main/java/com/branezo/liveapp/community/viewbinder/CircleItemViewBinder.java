/*
 * Renders a circle row in one of two modes chosen at construction. MODE_SELECT shows a check mark
 * that is on for the circle whose id matches the one passed in, and MODE_ATTENTION shows a follow
 * button whose look follows the circle's follow flag. A full bind sets the background, logo, name,
 * follower count and click handlers. A bind with a payload refreshes only the check mark or the
 * follow button, so callers can update state with notifyItemChanged plus a payload without
 * reloading the logo. Row taps and follow-button taps both go to OnClickListener.
 */
package com.branezo.liveapp.community.viewbinder;

import android.graphics.Color;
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
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CircleItemViewBinder extends ItemViewBinder<Circle, CircleItemViewBinder.Holder> {

    public static final int MODE_ATTENTION = 0;
    public static final int MODE_SELECT = 1;

    private int mode;
    /**
     * Compared with each Circle's id to decide which check mark is on. The constructor always
     * overwrites the initial -1.
     */
    private int circleId_selected = -1;

    public CircleItemViewBinder(int mode, int circleId) {
        this.mode = mode;
        this.circleId_selected = circleId;
    }

    private OnClickListener onClickListener;

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_circle_community, parent, false));
    }


    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item, @NonNull List<Object> payloads) {
        // With no payload, the full bind runs through the two-argument method.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            // payload 1 refreshes the check mark, anything else the attention button
            int print = (int) payloads.get(0);
            if (print == 1) {
                holder.ivCheckCircle.setSelected(item.getId() == circleId_selected);
            } else {
                setBtnAddAttentionSelected(holder, item);
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Circle item) {
        // Only the top row gets a background with a rounded top-right corner, and the rest are
        // plain white. A row that moves to or from position 0 therefore needs a full rebind.
        if(getPosition(holder) == 0){
            holder.layoutParent.setBackground(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top_right));
        }else{
            holder.layoutParent.setBackgroundColor(Color.WHITE);
        }
        ImageUtils.loadCircle(item.getLogo(), R.drawable.icon_team_default, holder.iconCircle);
        holder.tvNameCircle.setText(item.getTitle());
        // The follower count is formatted into the prefix_args_attention_num string resource.
        holder.tvAttentionNum.setText(String.format(MyApp.getContext().getResources().getString(R.string.prefix_args_attention_num), item.getFans()));

        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickListener(getPosition(holder), item);
            }
        });

        if (mode == MODE_SELECT) {
            holder.ivCheckCircle.setVisibility(View.VISIBLE);
            holder.tvBtnAddAttention.setVisibility(View.GONE);
            holder.ivCheckCircle.setSelected(item.getId() == circleId_selected);
        } else {
            holder.ivCheckCircle.setVisibility(View.GONE);
            holder.tvBtnAddAttention.setVisibility(View.VISIBLE);
            setBtnAddAttentionSelected(holder, item);

            // Unlike the row click, this calls the listener without a null check, so a listener
            // must be set before the button can be tapped in this mode.
            holder.tvBtnAddAttention.setOnClickListener(v -> {
                onClickListener.onAttentionListener(getPosition(holder), item);
            });
        }
    }

    private void setBtnAddAttentionSelected(@NonNull Holder holder, @NonNull Circle item) {
        // A follow value of 1 means followed: the button is selected, shows added_attention and
        // has no icon. A value of 0 shows add_attention with the add icon. Any other value shows
        // add_attention with no icon.
        holder.tvBtnAddAttention.setSelected(item.getFollow() == 1);
        holder.tvBtnAddAttention.setText(ResourceUtils.getString(item.getFollow() == 1 ? R.string.added_attention : R.string.add_attention));
        ResourceUtils.setDrawable(holder.tvBtnAddAttention, item.getFollow() == 0 ? R.drawable.icon_add_attention_post : 0, 0, 0, 0);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_circle)
        ImageView iconCircle;
        @BindView(R.id.tv_name_circle)
        TextView tvNameCircle;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.iv_check_circle)
        ImageView ivCheckCircle;
        @BindView(R.id.layout_parent)
        ConstraintLayout layoutParent;

        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickListener {
        void onClickListener(int position,Circle circle);

        void onAttentionListener(int position, Circle circle);
    }
}
