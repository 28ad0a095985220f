/*
 * Binds one ScoreInfoBean text entry into item_info_advantageous, showing getContent in a single
 * TextView. The holder records that TextView's bottom margin from the inflated layout. Each bind
 * then either widens the margin to 10dp for the last row of the enclosing adapter or restores the
 * recorded value, so a recycled row does not keep the larger gap.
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

public class InfoAdvantageousViewBinder extends ItemViewBinder<ScoreInfoBean, InfoAdvantageousViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_advantageous, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean data) {
        holder.content.setText(data.getContent());

        // Last row of the adapter: the bottom margin becomes 10dp converted to pixels. The cast
        // needs content's parent to supply LinearLayout.LayoutParams.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lp;
            linearParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(),10);
            holder.content.setLayoutParams(linearParams);
        } else {
            // Every other row gets the recorded default back; setLayoutParams applies the changed
            // margin.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.content.getLayoutParams();
            linearParams.bottomMargin = holder.defaultBottomMargin;
            holder.content.setLayoutParams(linearParams);
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        /**
         * Bottom margin of the inflated layout, in pixels, kept so a row can undo the last-row
         * margin.
         */
        int defaultBottomMargin;

        UIViewHolder(View view) {
            super(view);
            content=(TextView)itemView.findViewById(R.id.content);
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin;
        }
    }
}
