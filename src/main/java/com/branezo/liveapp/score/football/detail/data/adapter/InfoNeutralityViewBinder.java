/*
 * Binds one ScoreInfoBean text entry into item_info_neutrality, with the same last-row margin rule
 * as the other info binders. It tolerates a TextView whose layout params carry no margins. It also
 * skips the reset when the margin already holds the default. The holder records the starting
 * margin, and initData compares against it on each bind.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.utils.AppUtil;

import me.drakeet.multitype.ItemViewBinder;

public class InfoNeutralityViewBinder extends ItemViewBinder<ScoreInfoBean, InfoNeutralityViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_neutrality, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean data) {
        holder.content.setText(data.getContent());

        // The last row of the adapter gets a 10dp bottom margin, in pixels; this cast still needs
        // LinearLayout.LayoutParams from the parent.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lp;
            linearParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(),10);
            holder.content.setLayoutParams(linearParams);
        } else if (holder.content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.content.getLayoutParams();
            if (marginParams.bottomMargin != holder.defaultBottomMargin) {
                marginParams.bottomMargin = holder.defaultBottomMargin;
                holder.content.setLayoutParams(marginParams);
            }
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        int defaultBottomMargin;

        UIViewHolder(View view) {
            super(view);
            content=(TextView)itemView.findViewById(R.id.content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // When the inflated params carry no margins, the recorded default falls back to 0.
            defaultBottomMargin = lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).bottomMargin : 0;
        }
    }
}
