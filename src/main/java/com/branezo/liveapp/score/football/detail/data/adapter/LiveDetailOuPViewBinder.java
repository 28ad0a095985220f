/*
 * Shows one row of an odds history list (LiveDetail.DataBean): the time, an optional score, three
 * values (left, middle, right) and the change time. Each bind first restores the default text
 * colors, then colors each value by comparing it with the same field of the next item in the
 * adapter's list. That lookup reads neighbours through getAdapter().getItems() and casts them, so
 * the list is expected to hold LiveDetail.DataBean items in display order.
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
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  直播详情 视图绑定器
 */
public class LiveDetailOuPViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailOuPViewBinder.UIViewHolder> {


    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_oup, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, LiveDetail.DataBean item) {

        // Striped rows: odd positions get colorPrimaryBg and even ones white, so position 3 gives
        // 3 % 2 = 1 and colorPrimaryBg. Both branches set a color so a recycled row never keeps
        // its old background.
        if(getPosition(holder) %2 != 0 ){    //单数位
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        }else{
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
        holder.time.setText(item.getTime());
        // An empty score is hidden with INVISIBLE rather than GONE, so the score column keeps its
        // width and the other columns stay aligned.
        if(StringUtils.isNotNull(item.getScore())){
            holder.score.setText(item.getScore());
            holder.score.setVisibility(View.VISIBLE);
        }else{
            holder.score.setVisibility(View.INVISIBLE);
        }
        // When close is 1 only the middle column changes, to 封. Left and right still show their
        // values. Adding "" turns the values into text.
        if(item.getClose() != 1){
            holder.home.setText(""+item.getLeft());
            holder.rangQiu.setText(""+item.getMiddle());
            holder.away.setText(""+item.getRight());
        }else{  //封盘
            holder.home.setText(""+item.getLeft());
            holder.rangQiu.setText("封");
            holder.away.setText(""+item.getRight());
        }
        // Status 1 formats changeTime with long2Date; any other status uses long2Time3.
        if(item.getStatus() == 1){
            holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));
        }else{
            holder.updateTime.setText(DateUtils.long2Time3(item.getChangeTime()));
        }
        // Each row is colored by comparing it with the row below it (position + 1). The last row
        // has no row below, so it keeps the default colors.
        holder.home.setTextColor(holder.homeColor);
        // Holders are recycled, so the colors saved in the constructor are put back first.
        // Otherwise a row could keep a color set for a different item.
        holder.rangQiu.setTextColor(holder.rangQiuColor);
        holder.away.setTextColor(holder.awayColor);
        // With 5 items, positions 0–3 compare with positions 1–4. Position 4 is skipped, which
        // also avoids reading index 5.
        if(getAdapter().getItemCount()-1 != getPosition(holder)){   //最后一个过滤
            // getColor takes this item's left value and the next item's left value and returns a
            // color int.
            int  lh = IndexNumService.getColor(item.getLeft(),((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder)+1)).getLeft());
            // A result of 0 leaves the default text color.
            if(lh != 0){
                holder.home.setTextColor(lh);
            }
            // The same comparison for the middle value against the next row's middle value.
            int mh = IndexNumService.getColor(item.getMiddle(),((LiveDetail.DataBean) getAdapter().getItems().get(getPosition(holder)+1)).getMiddle());
            if(mh != 0){
                holder.rangQiu.setTextColor(mh);
            }
            // The same comparison for the right value against the next row's right value.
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
         * Captured from the freshly inflated layout before any bind changes them. These are the
         * defaults restored at the start of every bind.
         */
        ColorStateList homeColor, rangQiuColor, awayColor;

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
            homeColor = home.getTextColors();
            rangQiuColor = rangQiu.getTextColors();
            awayColor = away.getTextColors();
        }

    }

}
