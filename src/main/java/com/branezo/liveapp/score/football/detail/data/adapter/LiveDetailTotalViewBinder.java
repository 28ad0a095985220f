/*
 * Shows one row of an over/under total history list: the time, an optional score, left, middle and
 * right values, and a change time. Rows are striped by position. Each bind restores the default
 * text colors, then tints each value by comparing it with the same field of the next item in the
 * adapter's list. A closed market shows 封 in the middle and hides the two side values.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  直播详情 大小总 视图绑定器
 */
public class LiveDetailTotalViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailTotalViewBinder.UIViewHolder> {

    private OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    private int type;

    /**
     * The type passed in is kept in the type field.
     */
    public LiveDetailTotalViewBinder(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates item_live_detail_total with attachToRoot false, leaving it to RecyclerView to
        // attach the view.
        View root = inflater.inflate(R.layout.item_live_detail_total, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, LiveDetail.DataBean item) {

        // Odd positions get colorPrimaryBg and even ones white; setting both cases clears any
        // color left by recycling.
        if(getPosition(holder) %2 != 0 ){    //单数位
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        }else{
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
        holder.time.setText(item.getTime());
        // An empty score is hidden with INVISIBLE, which keeps the column width.
        if(StringUtils.isNotNull(item.getScore())){
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        }else{
            holder.score.setVisibility(View.INVISIBLE);
        }

        // The open branch sets both side views back to VISIBLE because a recycled holder may have
        // been hidden by the closed branch. The middle value goes through Double.valueOf and
        // Goal2GoalCn3 only here.
        if(item.getClose() != 1){
            holder.home.setText(""+item.getLeft());
            holder.rangQiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
            holder.away.setText(""+item.getRight());
            holder.home.setVisibility(View.VISIBLE);
            holder.away.setVisibility(View.VISIBLE);
        }else{  //封盘
            // Closed rows do not rewrite the left and right text. They only hide those views, so
            // old text stays in them but is not drawn.
            holder.rangQiu.setText("封");
            holder.home.setVisibility(View.INVISIBLE);
            holder.away.setVisibility(View.INVISIBLE);
        }

        // Status 1 formats changeTime with long2Date; any other status uses long2Time3.
        if(item.getStatus() == 1){
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        }else{
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }
        // Restores the colors saved in the constructor, so tints from a previous item do not carry
        // over to a recycled row.
        holder.home.setTextColor(holder.homeColors);
        holder.rangQiu.setTextColor(holder.rangQiuColors);
        holder.away.setTextColor(holder.awayColors);
        // Skips the last position, which has no next item. For example, with 3 items only
        // positions 0 and 1 compare with 1 and 2.
        if(getAdapter().getItemCount()-1 != getPosition(holder)){   //最后一个过滤
            // A non-zero getColor result is used as the text color; zero keeps the default just
            // restored.
            int  lh = IndexNumService.getColor(item.getLeft(),((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder)+1)).getLeft());
            if(lh != 0){
                holder.home.setTextColor(lh);
            }
            int mh = IndexNumService.getColor(item.getMiddle(),((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder)+1)).getMiddle());
            if(mh != 0){
                holder.rangQiu.setTextColor(mh);
            }
            int rh = IndexNumService.getColor(item.getRight(),((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder)+1)).getRight());
            if(rh != 0){
                holder.away.setTextColor(rh);
            }
        }


    }




    // 界面
    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TableRow valueRow;
        View underline_title;
        TextView time, score, home, rangQiu, away,  updateTime;
        /**
         * Saved right after inflation, before any bind. These are the default colors reapplied at
         * the start of each bind.
         */
        ColorStateList homeColors, rangQiuColors, awayColors;

        UIViewHolder(View itemView) {
            super(itemView);
            valueRow = itemView.findViewById(R.id.valueRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
            homeColors = home.getTextColors();
            rangQiuColors = rangQiu.getTextColors();
            awayColors = away.getTextColors();
        }
    }

    /**
     * Callback type for a tapped row's item.
     */
    public interface OnViewBinderInterface{
        public void onItemClick(LiveDetail.DataBean bean);
    }

}
