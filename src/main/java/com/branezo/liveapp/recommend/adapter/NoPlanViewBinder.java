/*
 * Shows a full-screen placeholder for an empty recommend list, chosen by an Integer state code: no
 * plans, not logged in or nothing followed. The not-logged-in and nothing-followed states show a
 * button wired to the matching OnClickListener method, and the no-plan state hides it.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class NoPlanViewBinder extends ItemViewBinder<Integer, NoPlanViewBinder.Holder> {

    public static final int NO_PLAN = 0;//无方案

    public static final int ATTENTION_NOT_LOGIN = 1;//关注未登录

    public static final int NO_ATTENTION = 2;//未关注

    private OnClickListener onClickListener;

    /**
     * The listener may be null; taps on the button are then ignored.
     */
    public NoPlanViewBinder(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new Holder(inflater.inflate(R.layout.item_no_plan, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, Integer type) {
        // The Integer is unboxed, so a null item throws. Any code other than NO_PLAN and
        // NO_ATTENTION, ATTENTION_NOT_LOGIN included, shows the login prompt.
        if (type == NO_PLAN) {
            holder.tvTips.setText(R.string.no_recommend_plan);
            holder.tvBtn.setVisibility(View.GONE);
        } else if (type == NO_ATTENTION) {
            holder.tvTips.setText(R.string.no_attention_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_attention);
            // The field is read at click time, so a later setOnClickListener also reaches rows
            // already bound.
            holder.tvBtn.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.goAttention();
                }
            });
        } else {
            holder.tvTips.setText(R.string.login_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_login);
            holder.tvBtn.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.goLogin();
                }
            });
        }

        //高度撑满
        int height = ResourceUtils.getScreenHeight();
        // Changes the existing layout params in place so the placeholder is as tall as the screen.
        holder.itemView.getLayoutParams().height = height;

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTips;
        TextView tvBtn;

        public Holder(View itemView) {
            super(itemView);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvBtn = itemView.findViewById(R.id.tv_btn);
        }
    }

    public interface OnClickListener {
        void goLogin();

        void goAttention();
    }
}
