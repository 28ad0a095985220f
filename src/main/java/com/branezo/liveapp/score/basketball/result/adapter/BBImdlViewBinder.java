/*
 * Binds basketball match entities to list rows for a multitype RecyclerView adapter. The holder
 * looks up the row's views once, and each bind copies the league label, kickoff time, status,
 * period and total scores into them, colours the period scores by which side leads, and wires up
 * the follow star. The star reads and writes the entity's collect flag and a local follow store
 * keyed by match id. When the user is logged in, a network service is called first and the star
 * changes only on a success code. Row taps and follow changes go to the callback interface given
 * to the constructor. Team-name width limits come from parent widths measured once and kept in
 * fields for later binds.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.BBCompEnum;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.service.BBAttentionService;
import com.branezo.liveapp.score.basketball.service.BasketballService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.grantland.widget.AutofitTextView;

/**
 * One instance serves every row of its type, so the width fields below are shared by all rows it
 * binds.
 */
public class BBImdlViewBinder extends ItemViewBinder<BBImdlEntity, BBImdlViewBinder.UIViewHolder> {

    /**
     * Receives row taps and follow-count refresh requests. It is called without a null check, so
     * the binder must be built with a non-null callback before rows can be clicked.
     */
    public OnViewBinderInterface onViewBinderInterface;
    /**
     * Measured width of the away team's container, cached after the first bind that reads a
     * non-zero width; 0 means not yet known.
     */
    private int teamLeftParentWidth;
    /**
     * Same cache for the home team's container.
     */
    private int teamRightParentWidth;
    /**
     * Payload marker compared in the partial-update bind below.
     */
    public static int REFRESH_LIKE = 0x00010;
    /**
     * A value of -1 hides the follow star; any other value shows it.
     */
    private final int type;

    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the XML layout params apply.
        View root = inflater.inflate(R.layout.listview_item_bb_imdl, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, BBImdlEntity uiDataBean) {
        // The listener is set on every bind so that a recycled holder reports the item it now
        // shows, not the one it showed before.
        initData(holder, uiDataBean);
        //      item点击监听
        holder.itemView.setOnClickListener((view)->{
            onViewBinderInterface.onItemClick(uiDataBean);
        });
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, BBImdlEntity item, List<Object> payloads) {
        // An empty payload list means a full rebind; for a non-empty list no view is touched here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            payloads.get(0).equals(REFRESH_LIKE);
        }
    }

    public BBImdlViewBinder(int type, OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        this.type = type;
    }

    /**
     * Looks up each row view once at creation so binds do not repeat findViewById. As the bind
     * code fills them, the val5 cells hold overtime scores and the val6 cells hold totals.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_value_home;                //主队分数区域
        LinearLayout layout_value_away;               //客队分数区域
        TextView scoreInformation, weekNum;
        ImageView live_status;                                         //直播/动画
        ImageView collect;                                             //收藏
        TextView teamName, time, state, week, total;                 //公共头部布局信息
        TextView homeFlag, awayFlag;                                 //比赛队伍旗帜名称
        ConstraintLayout layout_home, layout_away;                    //主客队伍布局
        View line;
        AutofitTextView  homeName, awayName;                      //主客队伍名称
        TextView val1_away, val2_away, val3_away, val4_away, val5_away, val6_away;        //客队分数
        TextView val1_home, val2_home, val3_home, val4_home, val5_home, val6_home;        //主队分数

        UIViewHolder(View view) {
            super(view);
            scoreInformation = (TextView) view.findViewById(R.id.scoreInformation);
            layout_value_home = (LinearLayout) view.findViewById(R.id.layout_value_home);
            layout_value_away = (LinearLayout) view.findViewById(R.id.layout_value_away);
            weekNum = (TextView) view.findViewById(R.id.weekNum);
            awayFlag = (TextView) view.findViewById(R.id.awayFlag);
            layout_home = (ConstraintLayout) view.findViewById(R.id.layout_home);
            layout_away = (ConstraintLayout) view.findViewById(R.id.layout_away);
            live_status = (ImageView) view.findViewById(R.id.live_status);
            line = view.findViewById(R.id.line);
            teamName = (TextView) view.findViewById(R.id.teamName);
            time = (TextView) view.findViewById(R.id.time);
            state = (TextView) view.findViewById(R.id.state);
            week = (TextView) view.findViewById(R.id.week);
            total = (TextView) view.findViewById(R.id.total);
            awayName = (AutofitTextView) view.findViewById(R.id.awayName);
            val1_away = (TextView) view.findViewById(R.id.val1_away);
            val2_away = (TextView) view.findViewById(R.id.val2_away);
            val3_away = (TextView) view.findViewById(R.id.val3_away);
            val4_away = (TextView) view.findViewById(R.id.val4_away);
            val5_away = (TextView) view.findViewById(R.id.val5_away);
            val6_away = (TextView) view.findViewById(R.id.val6_away);
            homeName = (AutofitTextView) view.findViewById(R.id.homeName);
            homeFlag = (TextView) view.findViewById(R.id.homeFlag);
            val1_home = (TextView) view.findViewById(R.id.val1_home);
            val2_home = (TextView) view.findViewById(R.id.val2_home);
            val3_home = (TextView) view.findViewById(R.id.val3_home);
            val4_home = (TextView) view.findViewById(R.id.val4_home);
            val5_home = (TextView) view.findViewById(R.id.val5_home);
            val6_home = (TextView) view.findViewById(R.id.val6_home);
            collect = (ImageView) view.findViewById(R.id.collect);
        }
    }

    /**
     * 按照指定模板格式化数据
     */
    private void initData(UIViewHolder holder, BBImdlEntity uiDataBean) {
        // Any exception thrown while binding is caught and printed. The row then keeps whatever
        // the earlier steps already set, and the star's click listener is cleared.
        try {
            // INVISIBLE rather than GONE keeps the star's space, so the row layout stays the same
            // for every type.
            if (this.type == -1) {
                holder.collect.setVisibility(View.INVISIBLE);
            } else {
                holder.collect.setVisibility(View.VISIBLE);
            }
            //显示赛事信息开关
            if (uiDataBean.getIsInfo()==0) {
                holder.scoreInformation.setVisibility(View.GONE);
            } else {
                holder.scoreInformation.setVisibility(View.VISIBLE);
            }
            //视频直播 / 动画直播标识
            if (uiDataBean.getIsTv() == 1 && MenuUtil.displayLive()) {
                // The video badge wins over the animation badge when both flags are set, but only
                // if MenuUtil.displayLive also returns true; otherwise an animation flag of 1
                // shows the animation badge.
                holder.live_status.setImageResource(R.drawable.score_live_video);
                holder.live_status.setVisibility(View.VISIBLE);
            } else if (uiDataBean.getIsAnimation() == 1) {
                holder.live_status.setImageResource(R.drawable.score_live_animation);
                holder.live_status.setVisibility(View.VISIBLE);
            }  else {
                holder.live_status.setVisibility(View.GONE);
            }
            holder.teamName.setText(uiDataBean.getLeagueName());
            // Assumes the label's background is a GradientDrawable; any other drawable type throws
            // ClassCastException, which is caught below.
            GradientDrawable gd = (GradientDrawable) holder.teamName.getBackground();
            // The colour string is trimmed first because Color.parseColor rejects surrounding
            // spaces. An unparsable value throws IllegalArgumentException, which skips the rest of
            // this bind.
            if (StringUtils.isNotNull(uiDataBean.getColor())) {
                gd.setColor(Color.parseColor(StringUtils.trim(uiDataBean.getColor())));
            } else {
                gd.setColor(ResourceUtils.getColorById(R.color.colorPrimary));
            }
            // Takes the five characters at indexes 11 to 15, e.g. HH:mm from a string shaped like
            // yyyy-MM-dd HH:mm:ss. A string shorter than 16 characters throws and ends the bind
            // through the catch.
            holder.time.setText(uiDataBean.getMatchTime().substring(11, 16));
            // The issue number and its divider line are shown or hidden together.
            if(StringUtils.isNotNull(uiDataBean.getIssueNum())){
                holder.weekNum.setText(uiDataBean.getIssueNum());
                holder.weekNum.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
            }else{
                holder.weekNum.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }

            //隐藏球队分数
            if (uiDataBean.getState() == 1 || uiDataBean.getState() == 12 || uiDataBean.getState() == 13 || uiDataBean.getState() == 14 || uiDataBean.getState() == 15) {
                // For states 1 and 12 to 15, both score rows are hidden and their first-to-fourth
                // and total cells are cleared. The else branch must show them again, because a
                // recycled holder may come from a hidden row.
                holder.val1_home.setText("");
                holder.val2_home.setText("");
                holder.val3_home.setText("");
                holder.val4_home.setText("");
                holder.val6_home.setText("");
                holder.val1_away.setText("");
                holder.val2_away.setText("");
                holder.val3_away.setText("");
                holder.val4_away.setText("");
                holder.val6_away.setText("");
                holder.layout_value_away.setVisibility(View.GONE);
                holder.layout_value_home.setVisibility(View.GONE);
            } else {
                holder.layout_value_away.setVisibility(View.VISIBLE);
                holder.layout_value_home.setVisibility(View.VISIBLE);
            }
            //设置比赛状态
            if (uiDataBean.getState() == 1 || uiDataBean.getState() == 10 ||uiDataBean.getState() == 11 || uiDataBean.getState() == 12 || uiDataBean.getState() == 13 || uiDataBean.getState() == 14 || uiDataBean.getState() == 15) {
                // States 1 and 10 to 15 show only the label from BBCompEnum: 1 and 10 in gray, 11
                // to 15 in red.
                if (uiDataBean.getState() == 1  || uiDataBean.getState() == 10) {
                    holder.state.setTextColor(ResourceUtils.getColorById(R.color.text_gray));
                } else {
                    holder.state.setTextColor(ResourceUtils.getColorById(R.color.red_mile3));
                }
                holder.state.setText(BBCompEnum.getValueByKey(uiDataBean.getState()));
            } else if (uiDataBean.getState() == 3 || uiDataBean.getState() == 5||uiDataBean.getState() == 7) {
                // States 3, 5 and 7 also show the bare label, in the information colour.
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                holder.state.setText(BBCompEnum.getValueByKey(uiDataBean.getState()));
            } else {
                holder.state.setTextColor(ResourceUtils.getColorById(R.color.information_comp));
                // Any other state appends, after a space, the progress time converted by
                // DateUtils.long2Time.
                holder.state.setText(BBCompEnum.getValueByKey(uiDataBean.getState()) + " " + DateUtils.long2Time(uiDataBean.getProgressTime()));
            }
            //显示总分
            if (uiDataBean.getAllScore() != 0) {
                // A total of 0 shows a dash instead of a number; e.g. 187 shows as 总分:187.
                holder.total.setText("总分:" + uiDataBean.getAllScore());
            } else {
                holder.total.setText("总分:-");
            }
            // An UNSPECIFIED spec lets each flag TextView measure to its natural width for its
            // current text, whatever its layout params say.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.homeFlag.measure(w, h);
            int teamRightFlagWidth = holder.homeFlag.getMeasuredWidth();
            holder.awayFlag.measure(w, h);
            int teamLeftFlagWidth = holder.awayFlag.getMeasuredWidth();
            // The parent width is read only while the cache is 0. requestLayout only schedules a
            // pass, so getMeasuredWidth returns the last completed measure, which is 0 on a row
            // never laid out. The cache then stays 0 and the next bind tries again.
            if (teamRightParentWidth == 0) {
                holder.layout_home.requestLayout();
                teamRightParentWidth = holder.layout_home.getMeasuredWidth();
            }
            if (teamLeftParentWidth == 0) {
                holder.layout_away.requestLayout();
                teamLeftParentWidth = holder.layout_away.getMeasuredWidth();
            }
            if (teamRightParentWidth > 0) {
                // Caps the name so that name, flag and a 6dp gap fit in the parent; e.g. a 300px
                // parent, a 40px flag and 6dp as 12px at density 2 give a max width of 248px.
                // Skipped while the parent width is unknown.
                holder.homeName.setMaxWidth(teamRightParentWidth - teamRightFlagWidth - AppUtil.dp2px(MyApp.getContext(), 6));
            }
            if (teamLeftParentWidth > 0) {
                // Same cap for the away name, using the away container and the away flag.
                holder.awayName.setMaxWidth(teamLeftParentWidth - teamLeftFlagWidth - AppUtil.dp2px(MyApp.getContext(), 6));
            }
            //设置主客队名称
            holder.homeName.setText(uiDataBean.getHomeName());
            holder.awayName.setText(uiDataBean.getAwayName());
            //设置主队一二三四加时总分
            if (uiDataBean.getHomeOneScore() != null && uiDataBean.getHomeOneScore() != 0) {
                // Each period cell shows its own score when it is non-null and non-zero, shows 0
                // when only the other side scored in that period, and stays blank when neither
                // did. E.g. home null and away 25 in the first period give home 0 and away 25.
                holder.val1_home.setText("" + uiDataBean.getHomeOneScore());
            } else if (uiDataBean.getAwayOneScore() != null && uiDataBean.getAwayOneScore() != 0) {
                holder.val1_home.setText("0");
            } else {
                holder.val1_home.setText("");
            }
            if (uiDataBean.getHomeTwoScore() != null && uiDataBean.getHomeTwoScore() != 0) {
                holder.val2_home.setText("" + uiDataBean.getHomeTwoScore());
            } else if (uiDataBean.getAwayTwoScore() != null && uiDataBean.getAwayTwoScore() != 0) {
                holder.val2_home.setText("0");
            } else {
                holder.val2_home.setText("");
            }
            if (uiDataBean.getHomeThreeScore() != null && uiDataBean.getHomeThreeScore() != 0) {
                holder.val3_home.setText("" + uiDataBean.getHomeThreeScore());
            } else if (uiDataBean.getAwayThreeScore() != null && uiDataBean.getAwayThreeScore() != 0) {
                holder.val3_home.setText("0");
            } else {
                holder.val3_home.setText("");
            }
            if (uiDataBean.getHomeFourScore() != null && uiDataBean.getHomeFourScore() != 0) {
                holder.val4_home.setText("" + uiDataBean.getHomeFourScore());
            } else if (uiDataBean.getAwayFourScore() != null && uiDataBean.getAwayFourScore() != 0) {
                holder.val4_home.setText("0");
            } else {
                holder.val4_home.setText("");
            }
            // Overtime follows the same three-way rule and fills the val5 cells.
            if (uiDataBean.getHomeAddScore() != null && uiDataBean.getHomeAddScore() != 0) {
                //加时分数
                holder.val5_home.setText("" + uiDataBean.getHomeAddScore());
            } else if (uiDataBean.getAwayAddScore() != null && uiDataBean.getAwayAddScore() != 0) {
                holder.val5_home.setText("0");
            } else {
                holder.val5_home.setText("");
            }
            // The total cell follows the same rule; when it shows a real score, its colour depends
            // on whether the state is 10.
            if (uiDataBean.getHomeScore() != null && uiDataBean.getHomeScore() != 0) {
                if(uiDataBean.getState()==10){
                    holder.val6_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }else{
                    holder.val6_home.setTextColor(MyApp.getContext().getResources().getColor(R.color.information_comp));
                }
                holder.val6_home.setText("" + uiDataBean.getHomeScore());
            } else if (uiDataBean.getAwayScore() != null && uiDataBean.getAwayScore() != 0) {
                holder.val6_home.setText("0");
            } else {
                holder.val6_home.setText("");
            }
            //设置客队一二三四加时总分
            if (uiDataBean.getAwayOneScore() != null && uiDataBean.getAwayOneScore() != 0) {
                // Away cells mirror the home rule with the sides swapped, so the two cells of a
                // period are either both blank or both filled.
                holder.val1_away.setText("" + uiDataBean.getAwayOneScore());
            } else if (uiDataBean.getHomeOneScore() != null && uiDataBean.getHomeOneScore() != 0) {
                holder.val1_away.setText("0");
            } else {
                holder.val1_away.setText("");
            }
            if (uiDataBean.getAwayTwoScore() != null && uiDataBean.getAwayTwoScore() != 0) {
                holder.val2_away.setText("" + uiDataBean.getAwayTwoScore());
            } else if (uiDataBean.getHomeTwoScore() != null && uiDataBean.getHomeTwoScore() != 0) {
                holder.val2_away.setText("0");
            } else {
                holder.val2_away.setText("");
            }
            if (uiDataBean.getAwayThreeScore() != null && uiDataBean.getAwayThreeScore() != 0) {
                holder.val3_away.setText("" + uiDataBean.getAwayThreeScore());
            } else if (uiDataBean.getHomeThreeScore() != null && uiDataBean.getHomeThreeScore() != 0) {
                holder.val3_away.setText("0");
            } else {
                holder.val3_away.setText("");
            }
            if (uiDataBean.getAwayFourScore() != null && uiDataBean.getAwayFourScore() != 0) {
                holder.val4_away.setText("" + uiDataBean.getAwayFourScore());
            } else if (uiDataBean.getHomeFourScore() != null && uiDataBean.getHomeFourScore() != 0) {
                holder.val4_away.setText("0");
            } else {
                holder.val4_away.setText("");
            }
            if (uiDataBean.getAwayAddScore() != null && uiDataBean.getAwayAddScore() != 0) {
                //加时分数
                holder.val5_away.setText("" + uiDataBean.getAwayAddScore());
            } else if (uiDataBean.getHomeAddScore() != null && uiDataBean.getHomeAddScore() != 0) {
                holder.val5_away.setText("0");
            } else {
                holder.val5_away.setText("");
            }
            if (uiDataBean.getAwayScore() != null && uiDataBean.getAwayScore() != 0) {
                if(uiDataBean.getState()==10){
                    holder.val6_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }else{
                    holder.val6_away.setTextColor(MyApp.getContext().getResources().getColor(R.color.information_comp));
                }
                holder.val6_away.setText("" + uiDataBean.getAwayScore());
            } else if (uiDataBean.getHomeScore() != null && uiDataBean.getHomeScore() != 0) {
                holder.val6_away.setText("0");
            } else {
                holder.val6_away.setText("");
            }
            // Runs after the cell texts are set; the zeros it writes change the entity itself, not
            // the texts already shown.
            setState(uiDataBean,uiDataBean.getState());
            // Colours are applied after the texts, and only to periods where both sides have a
            // non-zero score.
            setScoreColor(uiDataBean,holder);
            //设置已关注
            ImageView collect = holder.collect;
            // Local follow record for this match id, if any. By Java precedence, the test below
            // reads as (collect is 1) or (a local record exists).
            BBImdlEntity localAttention = BBAttentionService.find(uiDataBean.getId());
            if((null!=uiDataBean.getCollect())&&1==uiDataBean.getCollect()||null!=localAttention){
                collect.setImageResource(R.drawable.instant_sel_collection);
            }else{
                collect.setImageResource(R.drawable.instant_nor_collection);
            }
            // The add or cancel choice is read from getCollect at click time. When logged out, a
            // local record for this id also counts as followed.
            collect.setOnClickListener(v -> {
                String urlRequest = null;
                if(null!=uiDataBean.getCollect()&&1==uiDataBean.getCollect()){
                    //取消
                    urlRequest = HttpConst.ADDRESS_FOOTBALL_ATTENTION_CANCEL;
                }else{
                    //添加
                    urlRequest = HttpConst.ADDRESS_FOOTBALL_ATTENTION_ADD;
                }
                // Logged in: the add or cancel request goes to the service first, and the star
                // changes only when the callback reports RES_CODE_SUCCESS. A failure is only
                // logged.
                if(LoginService.isAutoLogin()){
                    new BasketballService().addAttention(urlRequest, uiDataBean.getId(), (code) -> {
                        if (code == HttpConst.RES_CODE_SUCCESS) {
                            // The view and entity updates are posted to a Handler on the main
                            // looper, so they run on the UI thread whatever thread delivers the
                            // callback.
                            new Handler(MyApp.getContext().getMainLooper()).post(() -> {
                                // Checked again at success time: collect still holds its value
                                // from before the request, so 1 leads to the unfollow update and
                                // anything else to the follow update.
                                if(null!=uiDataBean.getCollect()&&1==uiDataBean.getCollect()){
                                    // setHasAttention also deletes any local record for the id.
                                    setHasAttention(collect,uiDataBean,getPosition(holder));
                                }else{
                                    setNoAttention(collect,uiDataBean);
                                }
                                // The count refresh happens only on success, inside the posted
                                // runnable.
                                onViewBinderInterface.onRefreshAttentionCount();
                            });
                        } else {
                            ViseLog.e("关注操作失败");
                        }
                    });
                }else{
                    // Logged out: the star toggles at once with no network call, and the local
                    // store keeps the follow.
                    if(null!=uiDataBean.getCollect()&&1==uiDataBean.getCollect()||null!=BBAttentionService.find(uiDataBean.getId())){
                        //取消
                        setHasAttention(collect,uiDataBean,getPosition(holder));
                    }else{
                        // setNoAttention sets collect to 1 before the insert, so the stored entity
                        // carries the followed flag.
                        setNoAttention(collect,uiDataBean);
                        //未登录时保存到本地关注
                        BBAttentionService.insert(uiDataBean);
                    }
                    // In this path the count refresh runs synchronously after either branch.
                    onViewBinderInterface.onRefreshAttentionCount();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A recycled star may still hold the listener from the item it showed before; clearing
            // it stops a tap from acting on that item.
            holder.collect.setOnClickListener(null);
        }
    }
    /**
     * Moves the row to the not-followed state: removes the local record for the id, sets collect
     * to 0 and shows the unselected star. It does not call the network or the count callback;
     * callers do that.
     */
    public void setHasAttention(ImageView collect, BBImdlEntity uiDataBean,int position) {
        //取消关注
        BBAttentionService.delete(uiDataBean.getId());
        uiDataBean.setCollect(0);
        collect.setImageResource(R.drawable.instant_nor_collection);
    }

    /**
     * Moves the row to the followed state by setting collect to 1 and showing the selected star;
     * storing the follow is left to the caller.
     */
    private void setNoAttention(ImageView collect,BBImdlEntity uiDataBean) {
        uiDataBean.setCollect(1);
        collect.setImageResource(R.drawable.instant_sel_collection);
    }

    /**
     * 根据节数和分数显示信息
     */
    private void setState(BBImdlEntity uiDataBean, Integer state) {
        // For states 2, 4, 6 and 8, null scores for the first, second, third and fourth period
        // respectively are replaced by 0 on the entity. Other states and non-null scores are left
        // alone, and the entity object is changed in place.
        if (state == 2) {
            if (uiDataBean.getHomeOneScore() == null) {
                uiDataBean.setHomeOneScore(0);
            }
            if (uiDataBean.getAwayOneScore() == null) {
                uiDataBean.setAwayOneScore(0);
            }
        }
        if (state == 4) {
            if (uiDataBean.getHomeTwoScore() == null) {
                uiDataBean.setHomeTwoScore(0);
            }
            if (uiDataBean.getAwayTwoScore() == null) {
                uiDataBean.setAwayTwoScore(0);
            }
        }
        if (state == 6) {
            if (uiDataBean.getHomeThreeScore() == null) {
                uiDataBean.setHomeThreeScore(0);
            }
            if (uiDataBean.getAwayThreeScore() == null) {
                uiDataBean.setAwayThreeScore(0);
            }
        }
        if (state == 8) {
            if (uiDataBean.getHomeFourScore() == null) {
                uiDataBean.setHomeFourScore(0);
            }
            if (uiDataBean.getAwayFourScore() == null) {
                uiDataBean.setAwayFourScore(0);
            }
        }

    }

    /**
     * 设置分数颜色
     */
    private void setScoreColor(BBImdlEntity uiDataBean, UIViewHolder holder) {
        // Each period, overtime included, is coloured only when both scores are non-zero;
        // otherwise its cells keep the colours they already had.
        if(isNotNull(uiDataBean.getAwayOneScore(),uiDataBean.getHomeOneScore())){
            switchColor(uiDataBean.getAwayOneScore(),uiDataBean.getHomeOneScore(),holder.val1_away,holder.val1_home);
        }
        if(isNotNull(uiDataBean.getAwayTwoScore(),uiDataBean.getHomeTwoScore())){
            switchColor(uiDataBean.getAwayTwoScore(),uiDataBean.getHomeTwoScore(),holder.val2_away,holder.val2_home);
        }
        if(isNotNull(uiDataBean.getAwayThreeScore(),uiDataBean.getHomeThreeScore())){
            switchColor(uiDataBean.getAwayThreeScore(),uiDataBean.getHomeThreeScore(),holder.val3_away,holder.val3_home);
        }
        if(isNotNull(uiDataBean.getAwayFourScore(),uiDataBean.getHomeFourScore())){
            switchColor(uiDataBean.getAwayFourScore(),uiDataBean.getHomeFourScore(),holder.val4_away,holder.val4_home);
        }
        if(isNotNull(uiDataBean.getAwayAddScore(),uiDataBean.getHomeAddScore())){
            switchColor(uiDataBean.getAwayAddScore(),uiDataBean.getHomeAddScore(),holder.val5_away,holder.val5_home);
        }
    }

    /**
     * 分值大小确定值
     */
    private void switchColor(Integer awayScore,Integer HomeScore,TextView away,TextView home){
        // Compares the unboxed values; callers pass only non-null scores. The higher score is dark
        // and the lower gray, and a tie makes both dark. E.g. away 28 and home 22 give a dark away
        // cell and a gray home cell.
        if(awayScore>HomeScore){
            away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            home.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
        }else if(awayScore<HomeScore){
            away.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }else{
            away.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
            home.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
    }

    /**
     *  数据非空校验
     */
    private boolean isNotNull(Integer awayScore,Integer HomeScore){
        // True only when both values are non-null and non-zero; e.g. (0, 15) and (null, 15) both
        // give false.
        return (awayScore != null && awayScore != 0) && (HomeScore != null && HomeScore != 0);
    }

    /**
     * Callbacks to the list's owner: onItemClick on a row tap with the bound entity, and
     * onRefreshAttentionCount after a follow change.
     */
    public interface OnViewBinderInterface {
        void onDeletePosition(int position);
        void onItemClick(BBImdlEntity uiDataBean);
        void onRefreshAttentionCount();
    }
}
