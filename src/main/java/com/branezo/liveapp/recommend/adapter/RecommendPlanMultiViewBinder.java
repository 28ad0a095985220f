/*
 * Binds an expert row that holds a nested vertical list of plans, using the MultiType adapter
 * library. The outer bind fills the expert header, a headline figure chosen by filterType, and the
 * expand toggle. It then builds a fresh inner adapter whose first item is the row's own bean,
 * followed by the bean's extra plans when showMore is set and they have been loaded. Tapping the
 * toggle either flips showMore and refreshes the row with the REFRESH_EXPAND_STATE payload, or
 * hands the request to OnExpandListener when no extra plans exist yet. The payload bind rebuilds
 * only the inner list and the toggle label. PlanViewBinder renders each inner plan and reports
 * taps through the shared PlanItemClickListener.
 */
package com.branezo.liveapp.recommend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RecommendPlanMultiViewBinder extends ItemViewBinder<RecommendMainRes.DataBean.RecListBean, RecommendPlanMultiViewBinder.Holder> {
    /**
     * Payload passed to notifyItemChanged so the payload overload rebuilds only the inner list and
     * toggle instead of the whole row.
     */
    public static final String REFRESH_EXPAND_STATE = "refresh_expand_state";
    private Context mContext;
    /**
     * 2 shows the seven-game hit rate and 3 shows the longest streak; any other value, including
     * the default 0, shows the seven-game repay rate. It is read on every bind, so a change only
     * affects rows bound afterwards.
     */
    private int filterType = 0;
    private PlanItemClickListener planItemClickListener;
    /**
     * When true, the last outer row gets a bottom margin of half the screen height instead of 8dp.
     */
    private boolean lastBigMargin = false;
    private OnExpandListener onExpandListener;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        Log.w("filterType", "setFilterType,filterType:" + filterType);
    }

    public RecommendPlanMultiViewBinder(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommend_plan_multi, parent, false);
        return new Holder(root);
    }

    /**
     * Full bind. It runs for a new row and also whenever the payload list is empty.
     */
    @Override
    protected void onBindViewHolder(Holder holder, RecommendMainRes.DataBean.RecListBean bean) {
        //专家信息
        ImageUtils.loadCircle(bean.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(bean.getExpertName());
        // A zero hit count hides the hit-rate label rather than showing a zero figure.
        if (bean.getSevenHit() == 0) {
            holder.tvHitRate.setVisibility(View.GONE);
        } else {
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, bean.getSevenTotal(), bean.getSevenHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }
        if (!RecommendService.isRedShow(bean.getMaxHit())) {//连红
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        } else {
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, bean.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }
        // Each branch sets both the title and the value, so a recycled holder never keeps the
        // previous mode's text.
        Log.w("filterType", "onBind,filterType:" + filterType);
        //最近7场
        if (filterType == 2) {
            holder.tvTitle.setText(R.string.title_recent_seven_hit_rate);
            // The hit rate is a string fraction scaled to a percentage. For example, "0.625"
            // parses to 0.625, times 100 gives 62.5, which goes through Utils.formatRate and gets
            // "%" appended. Text that cannot be parsed falls back to 0.0.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(bean.getSevenHitRate(), 0.0) * 100)));
        } else if (filterType == 3) {
            String hitStr = ResourceUtils.getString(R.string.postfix_consecutive_red, bean.getMaxHit());
            SpannableStringBuilder span = new SpannableStringBuilder(hitStr);
            // The last two characters of the formatted string are set to normal style at 0.55 of
            // the size. For example, a 5-character string gets spans over indices 3 to 5.
            int index = hitStr.length() - 2;
            span.setSpan(new StyleSpan(Typeface.NORMAL), index, hitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.55f), index, hitStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(R.string.title_recent_max_hit);
            holder.tvRecentlyHitRate.setText(span);
        } else {
            holder.tvTitle.setText(R.string.title_recent_seven_profit_rate);
            // Unlike the hit rate, the repay rate is formatted without the ×100 scaling.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(bean.getSevenRepayRate(), 0))));
        }

        //更多方案
        //默认只有一项
        holder.tvExpand.setOnClickListener(v -> {
            //其已请求接口并有结果
            if (bean.getMoreRes() != null && bean.getMoreRes().getData() != null && !Utils.isEmpty(bean.getMoreRes().getData().getRecList())) {
                // Extra plans are already loaded here, so the binder toggles the state itself. The
                // payload refresh below swaps the inner list without rebinding the header.
                bean.setShowMore(!bean.getShowMore());
                getAdapter().notifyItemChanged(getPosition(holder), REFRESH_EXPAND_STATE);
                Log.w("折叠", "自行处理");
            } else if (onExpandListener != null) {
                // With nothing loaded, showMore is left unchanged. The listener gets the adapter
                // position, expert id and plan id, and the row only changes once it is rebound.
                onExpandListener.onExpand(getPosition(holder), bean.getExpertId(), bean.getId());
                Log.w("折叠", "交出处理劝");
            } else {
                Log.w("折叠", "没处理");
            }
        });

        // A new inner adapter and binder are made on every bind. The click listener is handed over
        // only if one has been set by this point.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        PlanViewBinder binder = new PlanViewBinder();
        if (planItemClickListener != null)
            binder.setPlanItemClickListener(planItemClickListener);
        adapter.register(RecommendMainRes.DataBean.RecListBean.class, binder);
        Items items = new Items();
        adapter.setItems(items);
        items.add(bean);
        // Extra plans are appended only when the row is expanded and the loaded list is non-empty;
        // otherwise the inner list has just the row's own bean.
        if (bean.getShowMore()) {//展开
            if (bean.getMoreRes() != null && bean.getMoreRes().getData() != null && !Utils.isEmpty(bean.getMoreRes().getData().getRecList())) {//请求了更多方案接口 且有结果
                items.addAll(bean.getMoreRes().getData().getRecList());
            }
        }

        holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        holder.rvPlan.setAdapter(adapter);
        // The toggle text and selected state both follow showMore, so the label and its selected
        // styling stay in step.
        holder.tvExpand.setText(bean.getShowMore() ? R.string.expand_close : R.string.more_plan);
        holder.tvExpand.setSelected(bean.getShowMore());

        // The icon, name, hit-rate and title views all open the expert through
        // onItemClickListener. The streak and value labels get no click handler here.
        holder.ivIcon.setOnClickListener(v -> {
            if (planItemClickListener != null)
                planItemClickListener.onItemClickListener(getPosition(holder), bean.getExpertId());
        });
        holder.tvExpertName.setOnClickListener(v -> {
            if (planItemClickListener != null)
                planItemClickListener.onItemClickListener(getPosition(holder), bean.getExpertId());
        });
        holder.tvHitRate.setOnClickListener(v -> {
            if (planItemClickListener != null)
                planItemClickListener.onItemClickListener(getPosition(holder), bean.getExpertId());
        });
        holder.tvTitle.setOnClickListener(v -> {
            if (planItemClickListener != null)
                planItemClickListener.onItemClickListener(getPosition(holder), bean.getExpertId());
        });
        //最后一个，距离设置
        if (lastBigMargin && getPosition(holder) == getAdapter().getItemCount() - 1) {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getScreenHeight() / 2);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.dp2px(8));
        }
    }

    /**
     * Payload bind. Only the first payload is examined, and it is cast to String. Any payload
     * other than REFRESH_EXPAND_STATE leaves the row untouched.
     */
    @Override
    protected void onBindViewHolder(Holder holder, RecommendMainRes.DataBean.RecListBean bean, List<Object> payloads) {
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, bean);
        } else if (REFRESH_EXPAND_STATE.equalsIgnoreCase((String) payloads.get(0))) {
            Log.w("折叠", "刷新折叠状态");
            // Same check as the click handler. Expansion shows extra items only when showMore is
            // set and loaded plans exist.
            boolean haveMore = bean.getMoreRes() != null && bean.getMoreRes().getData() != null && !Utils.isEmpty(bean.getMoreRes().getData().getRecList());
            //打开了 显示更多方案
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            // The inner list is rebuilt the same way as in the full bind, with the row's own bean
            // first and then the extra plans if expanded.
            PlanViewBinder binder = new PlanViewBinder();
            if (planItemClickListener != null)
                binder.setPlanItemClickListener(planItemClickListener);
            adapter.register(RecommendMainRes.DataBean.RecListBean.class, binder);
            Items items = new Items();
            items.add(bean);

            if (bean.getShowMore() && haveMore)//展开
                items.addAll(bean.getMoreRes().getData().getRecList());
            adapter.setItems(items);
            holder.rvPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            holder.rvPlan.setAdapter(adapter);

            holder.tvExpand.setText(bean.getShowMore() ? R.string.expand_close : R.string.more_plan);
            holder.tvExpand.setSelected(bean.getShowMore());
        }
    }

    public void setLastBigMargin(boolean lastBigMargin) {
        this.lastBigMargin = lastBigMargin;
    }

    public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
        this.planItemClickListener = planItemClickListener;
    }

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Caches the outer row's views once per inflation so binds avoid repeated lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        RecyclerView rvPlan;
        ImageView ivIcon;
        TextView tvExpertName;
        TextView tvHitRate;
        TextView tvConsecutiveRed;
        TextView tvRecentlyHitRate;
        TextView tvTitle;
        TextView tvExpand;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rvPlan = itemView.findViewById(R.id.recycler_plan);
            ivIcon = itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvHitRate = itemView.findViewById(R.id.tv_hit_rate);
            tvConsecutiveRed = itemView.findViewById(R.id.tv_consecutive_red);
            tvRecentlyHitRate = itemView.findViewById(R.id.tv_recently_hit_rate);
            tvTitle = itemView.findViewById(R.id.tv_title_recently_hit_rate);
            tvExpand = itemView.findViewById(R.id.tv_expand);
        }
    }

    //内层list的列表
    private static class PlanViewBinder extends ItemViewBinder<RecommendMainRes.DataBean.RecListBean, PlanViewBinder.Holder> {
        /**
         * Copied from the outer binder when the inner adapter is built, so a later change on the
         * outer binder reaches inner rows only after the outer row is rebound.
         */
        private PlanItemClickListener planItemClickListener;

        @Override
        protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            View root = inflater.inflate(R.layout.item_plan, parent, false);
            return new Holder(root);
        }

        /**
         * Binds one plan in the inner list. It needs the bean's events list to be non-empty,
         * because only the first event is read.
         */
        @Override
        protected void onBindViewHolder(Holder holder, RecommendMainRes.DataBean.RecListBean bean) {
            boolean isLast = getPosition(holder) == getAdapter().getItemCount() - 1;
            // The last inner row gets no bottom padding. Every other row gets a padding made by
            // passing 4 through px2dp and back through dp2px.
            holder.itemView.setPadding(0, 0, 0, ResourceUtils.dp2px(isLast ? 0 : ResourceUtils.px2dp(4)));
            holder.tvPlayMethod.setText(ExpertService.getLotType(bean.getType(), bean.getLotType()));
            holder.tvMatchTime.setText(DateUtils.long2Date(bean.getMatchTime()));
            RecommendMainRes.DataBean.RecListBean.EventsBean eventsBean = bean.getEvents().get(0);
            holder.tvMatchTag.setText(eventsBean.getLeagueName());
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {//完场或视为完场
                // The score order follows the team order below. When matchType is 1 it reads home
                // then away with spaced dashes; otherwise it reads away then home with a bare
                // dash.
                holder.tvVs.setText(eventsBean.getMatchType() == 1 ? (eventsBean.getHomeScore() + " - " + eventsBean.getAwayScore()) : (eventsBean.getAwayScore() + "-" + eventsBean.getHomeScore()));
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            } else {
                holder.tvVs.setText(R.string.vs);
                holder.tvVs.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            }

            if (eventsBean.getMatchType() == 1) {//主客
                holder.tvLeftTeam.setText(eventsBean.getHome());
                holder.tvRightTeam.setText(eventsBean.getAway());
            } else {//客主
                holder.tvLeftTeam.setText(eventsBean.getAway());
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(eventsBean.getHome()).append("(主)");
                int startIndex = spannableStringBuilder.toString().indexOf("(主)");
                // The suffix "(主)" is three characters long, so adding 3 to its start index makes
                // the gray, 0.85-size spans cover exactly that marker after the home team's name.
                int endIndex = startIndex + 3;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
                spannableStringBuilder.setSpan(colorSpan, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.85f);
                spannableStringBuilder.setSpan(sizeSpan, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvRightTeam.setText(spannableStringBuilder);
            }
            holder.tvWatchCount.setText(String.valueOf(bean.getReads()));
            holder.tvPlanTime.setText(ResourceUtils.getString(R.string.postfix_push, bean.getPushTimeStr()));
            // A tap reports this inner row's position within the nested list, not the outer row's
            // position, together with the plan code.
            holder.itemView.setOnClickListener(v -> {
                if (planItemClickListener != null)
                    planItemClickListener.onPlanClick(getPosition(holder), bean.getCode());
            });
        }

        public void setPlanItemClickListener(PlanItemClickListener planItemClickListener) {
            this.planItemClickListener = planItemClickListener;
        }

        static class Holder extends RecyclerView.ViewHolder {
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
    }

    /**
     * Called when the expand toggle is tapped on a row whose extra plans have not been loaded. The
     * arguments are the outer position, the expert id and the recommendation id.
     */
    public interface OnExpandListener {
        void onExpand(int position, int expertId, int recommendId);
    }
}
