/*
 * Shows one row of a handicap history list, with left, middle and right values and a change time.
 * The top row also shows the column titles and their underline. The bottom row shows an extra
 * underline only when its position is odd. The middle value is formatted with
 * ExpertService.Goal2GoalCn3, and each value is tinted by comparing it with the same field of the
 * next item in the adapter's list.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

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
import com.branezo.liveapp.score.football.detail.data.entity.LiveDetail;
import com.branezo.liveapp.score.football.detail.service.IndexNumService;
import com.branezo.liveapp.utils.DateUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 *  直播详情 让球 视图绑定器
 */
public class LiveDetailRangQiuViewBinder extends ItemViewBinder<LiveDetail.DataBean, LiveDetailRangQiuViewBinder.UIViewHolder> {


    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
    }


    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_detail_rangqiu, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, @NonNull LiveDetail.DataBean item) {
        initData(holder,item);
    }

    private void initData(UIViewHolder holder, LiveDetail.DataBean item) {
        // Only position 0 shows the title row and its underline, so the header appears once, at
        // the top. GONE on other rows removes its space completely.
        if(getPosition(holder) == 0){
            holder.titleRow.setVisibility(View.VISIBLE);
            holder.underline_title.setVisibility(View.VISIBLE);
        }else{
            holder.titleRow.setVisibility(View.GONE);
            holder.underline_title.setVisibility(View.GONE);
        }
        // The item underline appears only on the last row, and only at an odd position. With 4
        // items the last position is 3, so it shows; with 5 items the last is 4, so it stays GONE.
        // Every other row hides it.
        if(getAdapter().getItemCount()-1 == getPosition(holder)){   //最后一个
            if(getPosition(holder) %2 != 0 ){    //单数位
                holder.underline_item.setVisibility(View.VISIBLE);
            }else{
                holder.underline_item.setVisibility(View.GONE);
            }
        }else{
            holder.underline_item.setVisibility(View.GONE);
        }

        // Odd positions use colorPrimaryBg and even ones white. The parity matches the underline
        // rule above.
        if(getPosition(holder) %2 != 0 ){    //单数位
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        }else{
            holder.valueRow.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }
        holder.time.setText(item.getTime());
        // The score is set as given. It is not hidden when empty.
        holder.score.setText(item.getScore());
        // A close value of 1 shows 封 in the middle column. Only open rows pass the middle value
        // through Double.valueOf and Goal2GoalCn3; the closed branch never converts it.
        if(item.getClose() != 1){
            holder.home.setText(""+item.getLeft());
            holder.rangQiu.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
            holder.away.setText(""+item.getRight());
        }else{  //封盘
            holder.home.setText(""+item.getLeft());
            holder.rangQiu.setText("封");
            holder.away.setText(""+item.getRight());
        }
        // The change time always uses long2Date here, whatever the item's status.
        holder.updateTime.setText(DateUtils.long2Date(item.getChangeTime()));

        // The last row is skipped because it has no next item. For the other rows, a non-zero
        // getColor result recolors the value and zero leaves the current color.
        if(getAdapter().getItemCount()-1 != getPosition(holder)){   //最后一个过滤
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
        TableRow titleRow;
        TableRow valueRow;
        View underline_title;
        /**
         * Bottom underline, shown only under an odd-positioned last row.
         */
        View underline_item;
        TextView time, score, home, rangQiu, away,  updateTime;

        UIViewHolder(View itemView) {
            super(itemView);
            titleRow = itemView.findViewById(R.id.titleRow);
            valueRow = itemView.findViewById(R.id.valueRow);
            underline_title = itemView.findViewById(R.id.underline_title);
            underline_item = itemView.findViewById(R.id.underline_item);
            time = itemView.findViewById(R.id.time);
            score = itemView.findViewById(R.id.score);
            home = itemView.findViewById(R.id.home);
            rangQiu = itemView.findViewById(R.id.rangQiu);
            away = itemView.findViewById(R.id.away);
            updateTime = itemView.findViewById(R.id.updateTime);
        }
    }


    /**
     * Callback type for a tapped row's item.
     */
    public interface OnViewBinderInterface{
        public void onItemClick(LiveDetail.DataBean bean);
    }


}
