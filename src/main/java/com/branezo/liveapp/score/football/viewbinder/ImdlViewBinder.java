/*
 * Fills one live-score list row from an Imdl and keeps it current. A full bind goes through
 * initData, while a REFRESH_TIME payload updates only the status column through setMinutes.
 * Tapping the follow icon toggles the co flag through AttentionService, after a network call first
 * when LoginService.isAutoLogin() is true, and then reports to OnImdlInterface. A goal or red-card
 * event tints one team's side, and delayRefresh starts a single 8-second timer for the whole
 * binder. That timer clears the event type and sends the row index to handler, which rebinds the
 * row white and frees the timer for the next event.
 */
package com.branezo.liveapp.score.football.viewbinder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.common.utils.DensityUtil;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.constant.ScoreConst;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.service.AttentionService;
import com.branezo.liveapp.score.football.service.FootballService;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.ItemViewBinder;
import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 即时比分Item绑定
 */
public class ImdlViewBinder extends ItemViewBinder<Imdl, ImdlViewBinder.ImdlViewHolder> {
    /**
     * When this value is the first payload, only setMinutes runs instead of a full rebind. The
     * check uses equals on a boxed int, so the payload must be an Integer equal to 16.
     */
    public static int REFRESH_TIME = 0x10;

    /**
     * Built with the no-arg constructor, so it handles messages on the looper of the thread that
     * created the binder. The timer thread in delayRefresh sends its messages here, which keeps
     * notifyItemChanged off that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips positions past the end of the list. The timer fields are cleared in either
            // case.
            if (getAdapter().getItemCount() > msg.arg1) {
                // This is a full rebind with no payload. The task has already set eventType to 0,
                // so setEventTeam falls into its else branch and paints that side white.
                getAdapter().notifyItemChanged(msg.arg1);
            }
            // Clearing task here is what lets delayRefresh schedule again. Until this runs, an
            // event on any other row gets no timer.
            cancelTimer();
        }
    };

    /**
     * The team containers' widths are shared by every row. A value of 0 means not yet known:
     * initData keeps reading it on each bind until it gets a positive width, then reuses that
     * width.
     */
    private int teamLeftParentWidth;
    private int teamRightParentWidth;
    /**
     * One Timer and one TimerTask serve the whole binder, not each row. A non-null task blocks any
     * new scheduling in delayRefresh.
     */
    private Timer eventTimer;
    private TimerTask task;
    /**
     * Display options read by initData and setEventBg. The field is assigned in every
     * ImdlViewHolder constructor, so it is reloaded each time a new holder is created and not on
     * rebinds.
     */
    private FbSysSettings settings;

    /**
     * Public so that subclasses such as FbAttentionViewBinder can call back to the caller.
     */
    public OnImdlInterface onImdlInterface;
    /**
     * A value of 1 hides the follow icon in initData; any other value shows it.
     */
    private int type;

    public ImdlViewBinder(int type, OnImdlInterface onImdlInterface) {
        this.type = type;
        this.onImdlInterface = onImdlInterface;
    }

    @Override
    protected ImdlViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.listview_item_immediately, viewGroup, false);
        return new ImdlViewBinder.ImdlViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        initData(holder, item);
        // The listener is set again on every full bind, so a recycled holder's click reports the
        // item it now shows.
        holder.itemView.setOnClickListener(v -> {
            onImdlInterface.onItemClick(item);
        });
    }

    @Override
    protected void onBindViewHolder(@NonNull ImdlViewHolder holder, @NonNull Imdl item, @NonNull List<Object> payloads) {
        // An empty list means a full bind. A non-empty list whose first element is not
        // REFRESH_TIME leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0).equals(REFRESH_TIME)) {
                // 局部刷新
                setMinutes(holder, item);
            }
        }
    }

    /**
     * 时间设置
     */
    private void setMinutes(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        // 比赛进行中，显示分钟
        if (item.getS() == 2 || item.getS() == 4) {
            // 补时标志
            if (item.getPlus() == 1) {
                // The plus marker is shown only when plus is 1 and the status is 2 or 4.
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            // 显示分钟
            holder.round.setText(item.getMinutes());
            // The gif shows only for statuses 2 and 4. The else branch hides both it and the plus
            // marker, so a recycled row never keeps them.
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.information_comp));
        } else {
            // For any other status, the CompEnum label replaces the minutes. isNormalNoStart and
            // status 8 are checked before isExceptionNoStart, so a status that matches both gets
            // gray.
            holder.round.setText(CompEnum.getValueByKey(item.getS()));
            if (FbUtils.isNormalNoStart(item.getS()) || item.getS() == 8) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else if (FbUtils.isExceptionNoStart(item.getS())) {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile3));
            } else {
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.information_comp));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every view in the row from item. Any exception, such as a short mt string or a colour
     * that cannot be parsed, ends the bind at that point. The trace is only printed, so the views
     * not yet set keep what the recycled holder showed before.
     */
    private void initData(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {

        try {
            // An ii value of 0 hides the info marker; any other value shows it.
            if (item.getIi() == 0) {
                holder.scoreInformation.setVisibility(View.GONE);
            } else {
                holder.scoreInformation.setVisibility(View.VISIBLE);
            }
            // 直播标识|动画标识
            if (item.getIt() == 1 && MenuUtil.displayLive()) {
                // 有直播
                holder.live_status.setImageResource(R.drawable.score_live_video);
                // The video icon wins over the animation icon when both flags are 1, but only
                // while MenuUtil.displayLive() allows it. Otherwise the animation icon can still
                // appear.
                holder.live_status.setVisibility(View.VISIBLE);
            } else if (item.getIa() == 1) {
                // 有动画直播
                holder.live_status.setImageResource(R.drawable.score_live_animation);
                holder.live_status.setVisibility(View.VISIBLE);
            } else {
                holder.live_status.setVisibility(View.GONE);
            }
            // A not-started status hides the bottom rows. The same isAllNoStart test later picks
            // "vs" over a score and hides the corners.
            if (FbUtils.isAllNoStart(item.getS())) {
                holder.RelativeLayout_bottom_left.setVisibility(View.GONE);
                holder.score_half.setVisibility(View.GONE);
                holder.layout_bottom_right.setVisibility(View.GONE);
            } else {
                holder.RelativeLayout_bottom_left.setVisibility(View.VISIBLE);
                holder.score_half.setVisibility(View.VISIBLE);
                holder.layout_bottom_right.setVisibility(View.VISIBLE);
            }

            holder.name.setText(item.getL());
            // The cast needs the name view's background to be a GradientDrawable. Color.parseColor
            // throws on text it cannot read, and the catch then skips the rest of the bind.
            GradientDrawable drawable = (GradientDrawable) holder.name.getBackground();
            if (StringUtils.isNotNull(item.getColor())) {
                drawable.setColor(Color.parseColor(StringUtils.trim(item.getColor())));
            } else {
                drawable.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }
            // Takes the five characters at indices 11 to 15. For text laid out as yyyy-MM-dd
            // HH:mm:ss that is HH:mm. Text shorter than 16 characters throws.
            holder.time.setText(item.getMt().substring(11, 16));
            // Shares setMinutes with the REFRESH_TIME partial path, so the status column looks the
            // same either way.
            setMinutes(holder, item);
            holder.week.setText(item.getIn());
            String ranking_left = FootballService.getRanking(item.getHor());
            String ranking_right = FootballService.getRanking(item.getAyr());
            // 排名 左|右
            int width_ranking_right = 0;
            int width_ranking_left = 0;
            // With rankings on, both labels are measured unconstrained so their widths can be
            // subtracted from the team-name maximums below. With rankings off, those widths stay
            // 0.
            if (settings.getRanking() == 1) {
                holder.ranking_left.setText(ranking_left);
                holder.ranking_left.setVisibility(View.VISIBLE);
                holder.ranking_right.setText(ranking_right);
                holder.ranking_right.setVisibility(View.VISIBLE);
                // 获取右侧排名的宽度
                int mademeasurespec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                holder.ranking_right.measure(mademeasurespec, mademeasurespec);
                width_ranking_right = holder.ranking_right.getMeasuredWidth();
                // 获取左侧排名的宽度
                holder.ranking_left.measure(mademeasurespec, mademeasurespec);
                width_ranking_left = holder.ranking_left.getMeasuredWidth();
            } else {
                holder.ranking_left.setVisibility(View.GONE);
                holder.ranking_right.setVisibility(View.GONE);
            }
            // 客队的父容器不设置宽度,获取宽高度后,在设置宽高度
            if (teamRightParentWidth == 0) {
                // requestLayout only schedules a layout pass and does not measure now.
                // getMeasuredWidth returns the last measured value, which is 0 for a holder never
                // laid out, so the check above runs again on later binds.
                holder.llTeamRight.requestLayout();
                teamRightParentWidth = holder.llTeamRight.getMeasuredWidth();
            }
            // 主队的父容器不设置宽度,获取宽高度后,在设置宽高度
            if (teamLeftParentWidth == 0) {
                holder.llTeamLeft.requestLayout();
                teamLeftParentWidth = holder.llTeamLeft.getMeasuredWidth();
            }
            // 客队名称最大宽度
            if (teamRightParentWidth > 0) {
                // Example: a 300px parent, a 40px ranking and 10dp at density 3 (30px) give the
                // away name a maximum of 230px. The home name reserves 2dp instead.
                holder.team_right.setMaxWidth(
                        teamRightParentWidth - width_ranking_right - DensityUtil.dp2px(MyApp.getContext(), 10));
            }
            // 主队名称最大宽度
            if (teamLeftParentWidth > 0) {
                holder.team_left.setMaxWidth(
                        teamLeftParentWidth - width_ranking_left - DensityUtil.dp2px(MyApp.getContext(), 2));
            }

            holder.team_left.setText(item.getH());
            holder.team_right.setText(item.getA());
            // 比分
            if (FbUtils.isAllNoStart(item.getS())) {
                holder.score.setText("vs");
                holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                // Reads as home-away, so hs 2 and as 1 give "2-1". Status 8 turns it gray,
                // matching the gray status label.
                holder.score.setText(item.getHs() + "-" + item.getAs());
                if (item.getS() == 8) {
                    holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.score.setTextColor(MyApp.getContext().getResources().getColor(R.color.information_comp));
                }
            }
            // 红卡
            if (item.getHr() != 0) {
                // Red cards show only when nonzero and ignore settings. Yellow cards also need
                // settings.getYellow() == 1.
                holder.result_01.setText(item.getHr() + "");
                holder.result_01.setVisibility(View.VISIBLE);
            } else {
                holder.result_01.setVisibility(View.GONE);
            }

            // 黄卡
            if (item.getHy() != 0 && settings.getYellow() == 1) {
                holder.result_02.setText(item.getHy() + "");
                holder.result_02.setVisibility(View.VISIBLE);
            } else {
                holder.result_02.setVisibility(View.GONE);
            }

            // 角球
            if (!FbUtils.isAllNoStart(item.getS()) && settings.getCorner() == 1) {
                // Unlike the cards, the corner count shows even when it is 0, as long as the match
                // has started and corner display is on.
                holder.result_03.setImageResource(R.drawable.instant_nor_corner);
                holder.result_04.setText(item.getHc() + "");
                holder.result_03.setVisibility(View.VISIBLE);
                holder.result_04.setVisibility(View.VISIBLE);
            } else {
                holder.result_03.setVisibility(View.GONE);
                holder.result_04.setVisibility(View.GONE);
            }

            // 半场比分
            if (item.getS() == 2) {
                // Status 2 uses INVISIBLE rather than GONE, so the half-time score keeps its space
                // and the row does not shift. For not-started matches the GONE set earlier stays.
                holder.score_half.setVisibility(View.INVISIBLE);
            } else if (!FbUtils.isAllNoStart(item.getS())) {
                holder.score_half.setVisibility(View.VISIBLE);
                // Example: hhs 1 and ahs 0 show "半1-0".
                holder.score_half.setText("半" + item.getHhs() + "-" + item.getAhs());
            }
            // 角球
            if (!FbUtils.isAllNoStart(item.getS()) && settings.getCorner() == 1) {
                holder.result_05.setImageResource(R.drawable.instant_nor_corner);
                // Mirrors the home corner block for the away side, under the same conditions.
                holder.result_06.setText(item.getAc() + "");
                holder.result_05.setVisibility(View.VISIBLE);
                holder.result_06.setVisibility(View.VISIBLE);
            } else {
                holder.result_05.setVisibility(View.GONE);
                holder.result_06.setVisibility(View.GONE);
            }
            // 黄卡
            if (item.getAy() != 0 && settings.getYellow() == 1) {
                // Mirrors the home yellow-card rule: shown only when nonzero and enabled in
                // settings.
                holder.result_07.setText(item.getAy() + "");
                holder.result_07.setVisibility(View.VISIBLE);
            } else {
                holder.result_07.setVisibility(View.GONE);
            }
            // 红卡
            if (item.getAr() != 0) {
                holder.result_08.setText(item.getAr() + "");
                holder.result_08.setVisibility(View.VISIBLE);
            } else {
                holder.result_08.setVisibility(View.GONE);
            }
            // 底部标题
            if (StringUtils.isNotNull(item.getR())) {
                holder.title_bottom.setText(item.getR());
                holder.title_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.title_bottom.setVisibility(View.GONE);
            }
            // 关注点击
            ImageView collect = holder.collect;
            if (type == 1) {
                // This branch runs before the icon image is chosen, so a hidden icon still gets
                // its image and listener.
                collect.setVisibility(View.GONE);
            } else {
                collect.setVisibility(View.VISIBLE);
            }
            // 设置事件背景
            setEventBg(holder, item);
            // A co value of 1 means followed. The same flag chooses the add or cancel path in
            // setAttentionListener and the highlight range in setEventBg.
            if (1 == item.getCo()) {
                collect.setImageDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.instant_sel_collection));
            } else {
                collect.setImageDrawable(MyApp.getContext().getResources().getDrawable(R.drawable.instant_nor_collection));
            }
            // 设置关注点击事件
            setAttentionListener(collect, item, getPosition(holder));
        } catch (Exception e) {
            // The exception is only printed, so a failed bind leaves the row partly filled and
            // does not crash the list.
            e.printStackTrace();
        }
    }

    // 设置关注
    private void setAttentionListener(@NonNull ImageView collect, @NonNull Imdl item, int position) {
        // The path and branch are chosen from item.getCo() at tap time, so repeated taps toggle.
        // If isAutoLogin is true, the request runs first and the local change is applied only on
        // HTTP 200, posted to the main looper so the views are touched on the UI thread. Otherwise
        // the change is applied at once.
        collect.setOnClickListener(v -> {
            String path = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
            if (1 == item.getCo()) {
                // 如果关注了比赛,再次点击，则取消关注
                path = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
            }
            if (LoginService.isAutoLogin()) {
                // 未登录下，默认存储在本地,登录了要执行网络请求去网络数据库添加数据
                new FootballService().addAttention(path, item.getId(), code -> {
                    // On any code other than 200, the icon, the co flag and the list all stay as
                    // they were; only an error is logged.
                    if (code == HttpURLConnection.HTTP_OK) {
                        new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                            if (1 == item.getCo()) {
                                //已关注，取消关注
                                setHasAttention(collect, item, position);
                            } else {
                                //未关注，添加关注
                                setNoAttention(collect, item);
                            }
                            // Called after the local change in both branches, so the caller sees
                            // the new co value.
                            onImdlInterface.onRefreshAttention();
                        });
                    } else {
                        ViseLog.e("关注操作失败");
                    }
                });
            } else {
                if (1 == item.getCo()) {
                    //已关注，取消关注
                    setHasAttention(collect, item, position);
                } else {
                    //未关注，添加关注
                    setNoAttention(collect, item);
                }
                onImdlInterface.onRefreshAttention();
            }
        });
    }

    // 已关注，取消关注
    public void setHasAttention(@NonNull ImageView collect, @NonNull Imdl item, int position) {
        // Public so that subclasses can add to it: FbAttentionViewBinder calls this first and then
        // reports the row position. The order is store delete, co reset, then icon swap.
        AttentionService.delete(item.getId());
        item.setCo(0);
        collect.setImageResource(R.drawable.instant_nor_collection);
    }

    // 未关注，添加关注
    private void setNoAttention(@NonNull ImageView collect, @NonNull Imdl item) {
        // co is set to 1 before insert, so the item passed to AttentionService already carries the
        // followed flag.
        item.setCo(1);
        collect.setImageResource(R.drawable.instant_sel_collection);
        AttentionService.insert(item);
    }

    // 设置事件背景，1、50=进球，4=红卡
    private void setEventBg(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        // Both sides are reset to white first, so a recycled row never keeps an old highlight. A
        // range of 1 limits highlighting to followed matches; any other value highlights every
        // match.
        holder.layout_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        holder.layout_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        if (settings.getRange() == 1) {
            ViseLog.i("背景色提示范围：关注的赛事");
            if (1 == item.getCo()) {
                ViseLog.i("背景色提示范围：已关注此赛事，提示背景色");
                setEventTeam(holder, item);
            } else {
                ViseLog.i("背景色提示范围：未关注此赛事，不提示背景色");
            }
        } else {
            setEventTeam(holder, item);
        }
    }

    // 事件球队
    private void setEventTeam(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        // 事件球队，1主队，2客队
        if (item.getEventTeam() == ScoreConst.EVENT_TEAM_HOME) {
            // 进球
            if (item.getEventType() == ScoreConst.EVENT_GOAL || item.getEventType() == ScoreConst.EVENT_GOAL_CANCEL) {
                // A goal and a cancelled goal share the goal colour. Each highlight calls
                // delayRefresh so the highlight clears itself later.
                holder.layout_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml3));
                delayRefresh(holder, item);// 延迟刷新
            } else if (item.getEventType() == ScoreConst.EVENT_RED_CARD) {
                holder.layout_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);// 延迟刷新
            } else {
                // Any other event type clears eventTeam, so this row drops out of later
                // highlighting and out of delayRefresh.
                item.setEventTeam(0);
                holder.layout_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else if (item.getEventTeam() == ScoreConst.EVENT_TEAM_AWAY) {
            // 进球
            if (item.getEventType() == ScoreConst.EVENT_GOAL || item.getEventType() == ScoreConst.EVENT_GOAL_CANCEL) {
                holder.layout_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_goal_ml3));
                delayRefresh(holder, item);// 延迟刷新
            } else if (item.getEventType() == ScoreConst.EVENT_RED_CARD) {
                holder.layout_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.item_redcard_ml));
                delayRefresh(holder, item);// 延迟刷新
            } else {
                item.setEventTeam(0);
                holder.layout_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // When eventTeam is 0 or any value other than home or away, both sides are white.
            holder.layout_left.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.layout_right.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
    }

    // 延迟刷新
    private void delayRefresh(@NonNull ImdlViewHolder holder, @NonNull Imdl item) {
        // Returns early when no team is set or a task is pending. A highlight on another row
        // during the wait gets no timer until that row is bound again after the pending task is
        // cleared.
        if (item.getEventTeam() == 0) {
            return;
        }
        if (task != null) {
            return;
        }
        // The adapter index is captured now and sent as arg1 when the task fires eight seconds
        // later.
        int position = getPosition(holder);
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer's own thread. It only clears the item's eventType and
                    // sends the index to handler; the view refresh happens on the handler's
                    // looper.
                    item.setEventType(0);
                    ViseLog.i("背景颜色，执行定时器：" + position);
                    Message message = new Message();
                    message.arg1 = position;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        eventTimer = new Timer();
        // The delay is 8000 ms. Each scheduling creates a new Timer, which cancelTimer stops once
        // handler has processed the message.
        eventTimer.schedule(task, 8000);
    }

    /**
     * Cancels and clears both fields, guarding each against null. It is called from handler after
     * every refresh, which opens delayRefresh again.
     */
    private void cancelTimer() {
        try {
            if (eventTimer != null) {
                eventTimer.cancel();
                eventTimer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-static, so its constructor can write the binder's settings field. Each view is looked up
     * once per holder and reused on every bind.
     */
    public class ImdlViewHolder extends RecyclerView.ViewHolder {

        TextView scoreInformation;
        ImageView live_status;
        ImageView collect;
        TextView score_half;
        TextView name;
        TextView time;
        TextView plus;//补时文字显示
        TextView round;
        TextView week;
        TextView ranking_left;
        LinearLayout llTeamLeft;
        AutofitTextView team_left;
        TextView ranking_right;
        LinearLayout llTeamRight;
        AutofitTextView team_right;
        TextView score;
        TextView result_01;
        TextView result_02;
        ImageView result_03;
        TextView result_04;
        ImageView result_05;
        TextView result_06;
        TextView result_07;
        TextView result_08;
        TextView title_bottom;
        LinearLayout RelativeLayout_bottom_left;
        LinearLayout layout_bottom_right;
        LinearLayout layout_left;//左边布局
        LinearLayout layout_right;//右边布局
        GifImageView gif;


        ImdlViewHolder(@NonNull View itemView) {
            super(itemView);

            scoreInformation = itemView.findViewById(R.id.scoreInformation);
            live_status = itemView.findViewById(R.id.live_status);
            collect = itemView.findViewById(R.id.collect);
            score_half = itemView.findViewById(R.id.score_half);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            plus = itemView.findViewById(R.id.plus);
            round = itemView.findViewById(R.id.round);
            week = itemView.findViewById(R.id.week);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            llTeamLeft = itemView.findViewById(R.id.ll_team_left);
            team_left = itemView.findViewById(R.id.team_left);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            llTeamRight = itemView.findViewById(R.id.ll_team_right);
            team_right = itemView.findViewById(R.id.team_right);
            score = itemView.findViewById(R.id.score);
            result_01 = itemView.findViewById(R.id.result_01);
            result_02 = itemView.findViewById(R.id.result_02);
            result_03 = itemView.findViewById(R.id.result_03);
            result_04 = itemView.findViewById(R.id.result_04);
            result_05 = itemView.findViewById(R.id.result_05);
            result_06 = itemView.findViewById(R.id.result_06);
            result_07 = itemView.findViewById(R.id.result_07);
            result_08 = itemView.findViewById(R.id.result_08);
            title_bottom = itemView.findViewById(R.id.title_bottom);
            RelativeLayout_bottom_left = itemView.findViewById(R.id.RelativeLayout_bottom_left);
            layout_bottom_right = itemView.findViewById(R.id.layout_bottom_right);
            // 左边布局和右边布局
            layout_left = itemView.findViewById(R.id.layout_left);
            layout_right = itemView.findViewById(R.id.layout_right);
            gif = itemView.findViewById(R.id.gif);
            // 读取比分设置
            settings = SettingsService.getSettings();
        }
    }

    // 由调用方实现这个接口
    public interface OnImdlInterface {

        // 条目点击回调
        void onItemClick(@NonNull Imdl item);

        // 删除关注，position回调
        void deletePosition(int position);

        // 刷新关注列表
        void onRefreshAttention();
    }
}
