/*
 * Binds one ranking row from a RankBean: team logo, rank, team name, total, win/draw/lose counts,
 * points, and an optional promotion tag. The bean's color tints both the promotion tag and the
 * rank badge, and bkColor fills the row background. Fixed fallbacks apply when either color is
 * missing. Backgrounds are mutated before recoloring so one row's color does not spread to other
 * rows.
 */
package com.branezo.liveapp.data.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class IntegralViewBinder extends ItemViewBinder<RankBean, IntegralViewBinder.UIViewHolder> {
    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewbinder_integral, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, RankBean bean) {
        initData(holder, bean);
    }

    private void initData(UIViewHolder holder, RankBean bean) {
        ImageUtils.load(MyApp.getContext(), bean.getLogo(), R.drawable.icon_team_default, holder.icon);
        // Appending "" hands setText a String; if the getter returns an int, setText would
        // otherwise read it as a string resource id.
        holder.ranking.setText(bean.getRanking() + "");
        holder.teamName.setText(bean.getTeamName());
        holder.round.setText(bean.getTotal() + "");
        // Joins the three counts with slashes; for example, win 3, draw 1, lose 2 shows as
        // "3/1/2".
        holder.winOrLose.setText(bean.getWin() + "/" + bean.getDraw() + "/" + bean.getLose());
        holder.integral.setText(bean.getPoint() + "");
        // The promotion tag appears only when label is exactly 1; any other value hides it.
        if (bean.getLabel() == 1) {
            holder.type.setText(bean.getPromotionName() + "");
            // The cast requires the type view's background to be a GradientDrawable, and mutate()
            // keeps the recolor local to this view.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.type.getBackground().mutate();
            if (StringUtils.isNotNull(bean.getColor())) {
                gradientDrawable.setColor(Color.parseColor(bean.getColor()));
            }
            holder.type.setVisibility(View.VISIBLE);
        } else {
            holder.type.setVisibility(View.GONE);
        }

        // Both branches set the badge color and the text color, so a reused holder is fully reset:
        // the bean color with white text, or light grey #E8E8E8 with colorPrimaryTextDark text.
        if(StringUtils.isNotNull(bean.getColor())){
            GradientDrawable rankingBackground = (GradientDrawable) holder.ranking.getBackground().mutate();
            rankingBackground.setColor(Color.parseColor(bean.getColor()));
            holder.ranking.setTextColor(Color.WHITE);
        } else {
            GradientDrawable rankingBackground = (GradientDrawable) holder.ranking.getBackground().mutate();
            rankingBackground.setColor(Color.parseColor("#E8E8E8"));
            holder.ranking.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }

        // Setting the background in both branches keeps a reused row from keeping the previous
        // row's background color.
        if (StringUtils.isNotNull(bean.getBkColor())) {
            holder.layout_detail.setBackgroundColor(Color.parseColor(bean.getBkColor()));
        } else {
            holder.layout_detail.setBackgroundColor(Color.WHITE);
        }
    }

    public interface OnViewBinderInterface {
        void onBannerItemClick(RankBean bean);

        void onBannerPageChange(int position);
    }

    /**
     * Views are found in field initializers, which run after super(itemView) has set itemView.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        TextView type          = itemView.findViewById(R.id.type);
        LinearLayout layout_detail = itemView.findViewById(R.id.layout_detail);
        ImageView    icon      = itemView.findViewById(R.id.icon);
        TextView ranking       = itemView.findViewById(R.id.ranking);
        TextView teamName      = itemView.findViewById(R.id.teamName);
        TextView round         = itemView.findViewById(R.id.round);
        TextView winOrLose     = itemView.findViewById(R.id.winOrLose);
        TextView integral      = itemView.findViewById(R.id.integral);
        View underLine         = itemView.findViewById(R.id.underLine);
        UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
