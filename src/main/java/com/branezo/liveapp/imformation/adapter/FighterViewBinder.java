/*
 * Binds one match card in a horizontal match strip: league name, a status line, and home and away
 * rows with logo, team name and score. onCreateViewHolder inflates the card, and UIViewHolder
 * looks up its views once. onBindViewHolder fills them through initData and wires the whole card
 * to the listener. Every status choice goes through HotService with the item's sport type and
 * state code, so text and colours follow those checks. Any exception while filling is caught and
 * printed, which leaves the card partly filled instead of breaking the list.
 */
package com.branezo.liveapp.imformation.adapter;

import android.graphics.drawable.Drawable;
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
import com.branezo.liveapp.group.service.HotService;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FighterViewBinder extends ItemViewBinder<CompetitionRes.DataBean, FighterViewBinder.UIViewHolder> {

    /**
     * Read when the card is tapped, not when it is bound, so a listener set after cards are bound
     * still gets their taps; while it is null, taps do nothing.
     */
    private OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * Host callbacks: onItemClick receives the tapped match; onMoreClick is for a trailing more
     * tile, which the strip binder in this package calls.
     */
    public interface OnViewBinderInterface {
        void onItemClick(CompetitionRes.DataBean dataBean);

        void onMoreClick();
    }

    public FighterViewBinder() {
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recyclerview_fight, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull CompetitionRes.DataBean dataBean) {
        initData(holder, dataBean);
        // A new listener is set on every bind so a recycled view reports the match it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(dataBean);
            }
        });
    }

    private void initData(UIViewHolder holder, CompetitionRes.DataBean dataBean) {
        try {
            // Every card gets the width from FbUtils, so all cards in the strip are the same size;
            // the params object is changed in place.
            ViewGroup.LayoutParams layoutParams = holder.item_content.getLayoutParams();
            layoutParams.width = FbUtils.getInformationMatchItemWidth_parent_normal();
            holder.title.setText(dataBean.getL());
            // Not-started matches (per isNormalNoStart) show their kickoff time in gray with no
            // icon; any other state shows either the live label with icon or HotService's status
            // text.
            if (HotService.isNormalNoStart(dataBean.getSportType(), dataBean.getS())) {
                String matchTime = dataBean.getMt();
                if (StringUtils.isNotNull(matchTime)) {
                    // matchTime needs at least 16 characters: the first 10 are compared with
                    // DateUtils.getTomorrow(); on a match the tomorrow prefix plus characters 11
                    // to 15 is shown, otherwise the eleven characters 5 to 15. A shorter string
                    // throws and ends in the catch below.
                    String substring = matchTime.substring(0, 10);
                    if (substring.equals(DateUtils.getTomorrow())) {
                        holder.round.setText("明日" + matchTime.substring(11, 16));
                    } else {
                        holder.round.setText(dataBean.getMt().substring(5, 16));
                    }
                } else {
                    holder.round.setText("");
                }
                holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                // Drawables are cleared here because a recycled view may still carry the live icon
                // from an earlier bind.
                holder.round.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_nor_live);
                // setCompoundDrawables draws with the bounds the drawable already has, so they are
                // set first, here to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The live icon and label need both a started state and MenuUtil.displayLive(); if
                // either is false, the plain status text is shown instead.
                if (HotService.isStarting(dataBean.getSportType(), dataBean.getS()) && MenuUtil.displayLive()) {
                    holder.round.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
                    holder.round.setCompoundDrawables(drawable, null, null, null);
                    holder.round.setText("视频直播");
                } else {
                    holder.round.setCompoundDrawables(null, null, null, null);
                    holder.round.setText(HotService.getStatus(dataBean.getSportType(),dataBean.getS()));
                }

                // Colour is chosen apart from the text: red only for states isExceptionNoStart
                // accepts, gray for the rest.
                if (HotService.isExceptionNoStart(dataBean.getSportType(), dataBean.getS())) {
                    holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
                } else {
                    holder.round.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                }
            }

            ImageUtils.load(MyApp.getContext(), dataBean.getHomeLogo(), R.drawable.team_unloaded_picture, holder.img_top);
            holder.team_top.setText(dataBean.getH());
            // Before a match starts the score shows "-" in gray; once started it shows the score
            // in dark text, turning gray when isFinish is true. The away row below follows the
            // same rule.
            if (HotService.isAllNoStart(dataBean.getSportType(), dataBean.getS())) {
                holder.score_top.setText("-");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                // The empty-string prefix turns the score into a String, so setText gets text
                // whatever type the getter returns.
                holder.score_top.setText("" + dataBean.getHs());
                if (HotService.isFinish(dataBean.getSportType(), dataBean.getS())) {
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }

            ImageUtils.load(MyApp.getContext(), dataBean.getAwayLogo(), R.drawable.team_unloaded_picture, holder.img_bottom);
            holder.team_bottom.setText(dataBean.getA());
            if (HotService.isAllNoStart(dataBean.getSportType(), dataBean.getS())) {
                holder.score_bottom.setText("-");
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                holder.score_bottom.setText("" + dataBean.getAs());
                if (HotService.isFinish(dataBean.getSportType(), dataBean.getS())) {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the card's views, found once per inflated view so each bind only sets values.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item_content;
        TextView title;
        TextView round;
        ImageView img_top;
        TextView team_top;
        TextView score_top;
        ImageView img_bottom;
        TextView team_bottom;
        TextView score_bottom;

        public UIViewHolder(View itemView) {
            super(itemView);
            item_content = itemView.findViewById(R.id.item_content);
            title = itemView.findViewById(R.id.title);
            round = itemView.findViewById(R.id.round);
            img_top = itemView.findViewById(R.id.img_top);
            team_top = itemView.findViewById(R.id.team_top);
            score_top = itemView.findViewById(R.id.score_top);
            img_bottom = itemView.findViewById(R.id.img_bottom);
            team_bottom = itemView.findViewById(R.id.team_bottom);
            score_bottom = itemView.findViewById(R.id.score_bottom);
        }
    }
}
