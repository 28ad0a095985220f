/*
 * Binds one recommended plan into a list row, showing its play method, match time, league and
 * teams, plus either a score or a vs placeholder, all taken from the item's first event. Team
 * order follows the event's match type, and the score uses the same order so each number lines up
 * with its team. Taps go to the OnClickListener with the row's position at click time. The history
 * binder extends this class and adds a result badge after this bind runs.
 */
package com.branezo.liveapp.imformation.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class AuthorUnderWayPlanViewBinder extends ItemViewBinder<RecommendMainRes.DataBean.RecListBean, AuthorUnderWayPlanViewBinder.Holder> {
    /**
     * This may be null, in which case row taps are ignored.
     */
    private OnClickListener onClickListener;

    public AuthorUnderWayPlanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_author_under_way_plan, parent, false));
    }

    /**
     * Suppresses lint's format-argument check for the postfix_push string that is filled with the
     * push time below.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull RecommendMainRes.DataBean.RecListBean item) {
        holder.tvPlayMethod.setText(ExpertService.getLotType(item.getType(), item.getLotType()));
        holder.tvMatchTime.setText(DateUtils.long2Date(item.getMatchTime()));
        // Requires the item to have at least one event; only the first event is shown.
        RecommendMainRes.DataBean.RecListBean.EventsBean eventsBean = item.getEvents().get(0);
        holder.tvMatchTag.setText(eventsBean.getLeagueName());
        // Statuses 2 and 3 show the score in dark text, and any other status shows the vs string
        // in gray. Both branches set the color, so a recycled row never keeps the other state's
        // color.
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // For match type 1 the home score comes first, so home 2 and away 1 gives "2 - 1". Any
            // other match type puts the away score first, giving "1-2".
            holder.tvVs.setText(eventsBean.getMatchType() == 1 ? eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore() :
                    eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore());
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        } else {
            holder.tvVs.setText(R.string.vs);
            holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
        }
        // Match type 1 puts home on the left and away on the right. Otherwise away goes on the
        // left, and home goes on the right with a "(主)" suffix drawn smaller and in gray.
        if (eventsBean.getMatchType() == 1) {
            holder.tvLeftTeam.setText(eventsBean.getHome());
            holder.tvRightTeam.setText(eventsBean.getAway());
        } else {
            holder.tvLeftTeam.setText(eventsBean.getAway());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(eventsBean.getHome()).append("(主)");
            // The spans cover the three suffix characters. For a home name "Lions" the text is
            // "Lions(主)", so start is 5 and end is 8. indexOf takes the first occurrence of the
            // suffix.
            int start = builder.toString().indexOf("(主)");
            int end = start + 3;

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));

            //设置前景色颜色
            builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
//设置字体大小

            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan((float) 0.85);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of both spans. The 0.85
            // factor draws the suffix at 85% of the view's text size.
            builder.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvRightTeam.setText(builder);
        }
        holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, item.getPushTimeStr()));
        // The position comes from getPosition when the tap happens, not when the row is bound, and
        // the listener field is also read at that moment.
        holder.itemView.setOnClickListener(v -> {
            if (this.onClickListener != null) {
                this.onClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    /**
     * Views are found once when the row is inflated and then reused on every rebind of a recycled
     * row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivResult;
        TextView tvPlayMethod;
        TextView tvMatchTime;
        TextView tvMatchTag;
        TextView tvPlanTime;
        TextView tvWatchCount;
        TextView tvVs;
        TextView tvLeftTeam;
        TextView tvRightTeam;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);

            tvPlayMethod = itemView.findViewById(R.id.tv_play_method);
            tvMatchTime = itemView.findViewById(R.id.tv_match_time);
            tvMatchTag = itemView.findViewById(R.id.tv_match_tag);
            tvPlanTime = itemView.findViewById(R.id.tv_plan_time);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);

            tvVs = itemView.findViewById(R.id.tv_vs);
            tvLeftTeam = itemView.findViewById(R.id.tv_left_team);
            tvRightTeam = itemView.findViewById(R.id.tv_right_team);
        }
    }

    /**
     * Callback for row taps, receiving the adapter position at tap time and the bound item.
     */
    public interface OnClickListener {

        /**
         * item 点击事件
         *
         * @param position   点击的位置
         * @param recListBean item
         */
        void onItemClick(int position, RecommendMainRes.DataBean.RecListBean recListBean);
    }
}
