/*
 * Binds one expert card in a multitype list: avatar, name, follow icon, a headline statistic, a
 * hit count line, a streak badge, a description, the fans count and a highlighted recommend score.
 * The binder holds two sort settings, mainOrder and subOrder, which choose the statistic window
 * the card shows. Each card bound after a setter call uses the new choice, while cards already
 * bound keep theirs until they are rebound. Clicks on the card and on the follow icon both go to
 * one OnExpertClickListener, with the position looked up at click time. A payload bind with
 * REFRESH_ATTENTION_STATE refreshes only the follow state and the fans count.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Description:专家
 */
public class ExpertViewBinder extends ItemViewBinder<ExpertBean, ExpertViewBinder.Holder> {

    /**
     * Payload token for a partial refresh; the payload bind compares it, ignoring case, against
     * the first payload.
     */
    public static final String REFRESH_ATTENTION_STATE = "REFRESH_ATTENTION_STATE";

    private OnExpertClickListener onExpertClickListener;
    //主排序 命中
    private int mainOrder = 2;
    //子排序 近七天
    private int subOrder = 1;

    /**
     * Applies from the next bind only, so visible cards must be rebound to show it. Value 1 shows
     * a repay rate and 2 shows a hit rate.
     */
    public void setMainOrder(int mainOrder) {
        this.mainOrder = mainOrder;
    }

    /**
     * Values 1 to 5 select the seven-day window, the fifteen-day window, the
     * getSevenHit/getSevenTotal window, the recent longest streak and the historical longest
     * streak. Any other value leaves hit and total at zero, so the hit line is hidden.
     */
    public void setSubOrder(int subOrder) {
        this.subOrder = subOrder;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new Holder(inflater.inflate(R.layout.item_expert, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, final ExpertBean expertBean) {
        ImageUtils.loadCircle(expertBean.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(expertBean.getName());

        // A follow state of 1 shows the added icon; any other value shows the add icon.
        holder.ivAttention.setImageResource(expertBean.getFollow() == 1 ? R.drawable.icon_added_attention_hot_anchor :
                R.drawable.icon_add_attention_hot_anchor);
        // getPosition(holder) runs at click time, so the reported position stays correct after
        // items shift.
        holder.ivAttention.setOnClickListener(v -> {
            if (onExpertClickListener != null)
                onExpertClickListener.onAttentionClick(getPosition(holder), expertBean);
        });
        // hit and total feed the hit line and recentMaxHit feeds the streak badge; all three stay
        // zero when subOrder matches no branch.
        int hit = 0;
        int total = 0;
        int recentMaxHit = 0;

        if (subOrder == 1) {
            hit = expertBean.getSevenDayHit();
            total = expertBean.getSevenDayTotal();
            // In the seven-day window any mainOrder other than 1 shows the hit rate.
            if (mainOrder == 1) {

                holder.tvTitle.setText(R.string.seven_day_profit_rate);
                // The rate value is printed as-is and followed by a literal percent sign, written
                // %% in the format.
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getSevenDayRepayRate()));
            } else {
                holder.tvTitle.setText(R.string.seven_day_hit_rate);
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getSevenDayHitRate()));
            }
            recentMaxHit = expertBean.getRecentMaxHit();
        } else if (subOrder == 2) {
            hit = expertBean.getFifteenDayHit();
            total = expertBean.getFifteenDayTotal();
            // In this window and the next, only mainOrder 1 and 2 set the title and rate text; any
            // other value leaves those two views unchanged.
            if (mainOrder == 1) {
                holder.tvTitle.setText(R.string.fifteen_day_profit_rate);
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getFifteenDayRepayRate()));
            } else if (mainOrder == 2) {
                holder.tvTitle.setText(R.string.fifteen_day_hit_rate);
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getFifteenDayHitRate()));
            }
            recentMaxHit = expertBean.getRecentMaxHit();
        } else if (subOrder == 3) {
            hit = expertBean.getSevenHit();
            total = expertBean.getSevenTotal();
            if (mainOrder == 1) {
                holder.tvTitle.setText(R.string.seven_profit_rate);
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getSevenRepayRate()));
            } else if (mainOrder == 2) {
                holder.tvTitle.setText(R.string.seven_hit_rate);
                holder.tvRecentlyHitRate.setText(String.format("%s%%", expertBean.getSevenHitRate()));
            }
            recentMaxHit = expertBean.getRecentMaxHit();
        } else if (subOrder == 4) {
            hit = expertBean.getSevenHit();
            // In both streak modes the hit line still uses the getSevenHit/getSevenTotal counts,
            // while the headline shows the streak.
            total = expertBean.getSevenTotal();
            holder.tvTitle.setText(R.string.title_recent_max_hit);
            String maxResult = ResourceUtils.getString(R.string.postfix_consecutive_red, expertBean.getRecentMaxHit());
            SpannableStringBuilder redStyle = new SpannableStringBuilder(maxResult);
            // Styles the last two characters at normal weight and 0.55 of the size. For a string
            // of length 5, end is 3 and characters 3 and 4 are styled. The string needs at least
            // two characters.
            int end = maxResult.length() - 2;
            redStyle.setSpan(new StyleSpan(Typeface.NORMAL), end, maxResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            redStyle.setSpan(new RelativeSizeSpan(0.55f), end, maxResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(redStyle);
            recentMaxHit = expertBean.getRecentMaxHit();
        } else if (subOrder == 5) {
            hit = expertBean.getSevenHit();
            total = expertBean.getSevenTotal();
            holder.tvTitle.setText(R.string.title_history_max_hit);
            String maxResult = ResourceUtils.getString(R.string.postfix_consecutive_red, expertBean.getHistoryMaxHit());
            SpannableStringBuilder redStyle = new SpannableStringBuilder(maxResult);
            int end = maxResult.length() - 2;
            redStyle.setSpan(new StyleSpan(Typeface.NORMAL), end, maxResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            redStyle.setSpan(new RelativeSizeSpan(0.55f), end, maxResult.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvRecentlyHitRate.setText(redStyle);
            // Historical mode also feeds the historical streak to the badge; every other mode uses
            // the recent streak.
            recentMaxHit = expertBean.getHistoryMaxHit();
        }

        // Both counts must be nonzero. INVISIBLE keeps the line's space in the layout, while the
        // badge below uses GONE and frees its space.
        if (hit != 0 && total != 0) {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, total, hit));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        } else {
            holder.tvHitRate.setVisibility(View.INVISIBLE);
        }

        // RecommendService.isRedShow decides from the streak length whether the badge appears.
        if (RecommendService.isRedShow(recentMaxHit)) {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, recentMaxHit));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        } else {
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        }
        holder.tvDesc.setText(expertBean.getDescription());
        holder.tvFanCount.setText(ResourceUtils.getString(R.string.prefix_fans_count, expertBean.getFans()));
        // recNum is formatted into the string and then located with indexOf, so only its first
        // occurrence is coloured. For example, recNum 12 found at index 5 colours characters 5 and
        // 6.
        String scoreStr = ResourceUtils.getString(R.string.prefix_recommend_score, expertBean.getRecNum());
        SpannableString recommendScoreStr = new SpannableString(scoreStr);
        String recNumStr = String.valueOf(expertBean.getRecNum());
        int scoreStart = scoreStr.indexOf(recNumStr);
        recommendScoreStr.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tv_color_recently_hit_rate)),
                scoreStart, scoreStart + recNumStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvRecommendScore.setText(recommendScoreStr);
        // Item clicks also report the position looked up at click time, as the follow icon does.
        holder.itemView.setOnClickListener(v -> {
            if (onExpertClickListener != null)
                onExpertClickListener.onItemClick(getPosition(holder), expertBean);
        });
    }

    @Override
    protected void onBindViewHolder(Holder holder, ExpertBean expertBean, List<Object> payloads) {
        // Empty payloads lead to a full bind. Otherwise only the first payload is read, and it
        // must be a String because it is cast.
        super.onBindViewHolder(holder, expertBean, payloads);
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, expertBean);
        } else {
            // Only the follow icon and the fans count are reset, so a follow toggle does not
            // reload the avatar or the other texts.
            if (REFRESH_ATTENTION_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.ivAttention.setImageResource(expertBean.getFollow() == 1 ? R.drawable.icon_added_attention_hot_anchor :
                        R.drawable.icon_add_attention_hot_anchor);
                holder.tvFanCount.setText(ResourceUtils.getString(R.string.prefix_fans_count, expertBean.getFans()));
            }
        }
    }

    public void setOnExpertClickListener(OnExpertClickListener onExpertClickListener) {
        this.onExpertClickListener = onExpertClickListener;
    }

    /**
     * Holds the card's views, looked up once by id from item_expert so that binds do not search
     * the view tree.
     */
    static class Holder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private ImageView ivAttention;
        private TextView tvExpertName;
        private TextView tvHitRate;
        private TextView tvConsecutiveRed;
        private TextView tvTitle;
        private TextView tvRecentlyHitRate;
        private TextView tvDesc;
        private TextView tvFanCount;
        private TextView tvRecommendScore;

        public Holder(View itemView) {
            super(itemView);
            this.ivIcon =  itemView.findViewById(R.id.iv_icon_expert);
            this.ivAttention =  itemView.findViewById(R.id.iv_attention);
            this.tvExpertName =  itemView.findViewById(R.id.tv_expert_name);
            this.tvHitRate =  itemView.findViewById(R.id.tv_hit_rate);
            this.tvConsecutiveRed =  itemView.findViewById(R.id.tv_consecutive_red);
            this.tvTitle =  itemView.findViewById(R.id.tv_title_recently_hit_rate);
            this.tvRecentlyHitRate =  itemView.findViewById(R.id.tv_recently_hit_rate);
            this.tvDesc =  itemView.findViewById(R.id.tv_desc);
            this.tvFanCount =  itemView.findViewById(R.id.tv_expert_fans_count);
            this.tvRecommendScore =  itemView.findViewById(R.id.tv_expert_recommend_score);
        }
    }

    /**
     * Tap callbacks; both receive the position at click time and the bound ExpertBean.
     */
    public interface OnExpertClickListener {

        void onItemClick(int position, ExpertBean expertBean);

        void onAttentionClick(int position, ExpertBean expertBean);
    }
}
