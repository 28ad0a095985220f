/*
 * Binds one ScoreInfoBean text entry into item_info_harmful, putting getContent into one TextView.
 * The holder stores the inflated bottom margin. Each bind sets a 10dp bottom margin on the last
 * row of the enclosing adapter and resets every other row to that stored margin, which keeps
 * recycled views from carrying the extra space.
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

public class InfoHarmfulViewBinder extends ItemViewBinder<ScoreInfoBean, InfoHarmfulViewBinder.UIViewHolder> {

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_info_harmful, parent, false);
        UIViewHolder holder = new UIViewHolder(root);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean data) {
        initData(holder, data);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean data) {
        holder.content.setText(data.getContent());

        // For the last row the margin becomes 10dp in pixels; this cast needs the parent to supply
        // LinearLayout.LayoutParams.
        if(getPosition(holder)==getAdapter().getItemCount()-1){
            ViewGroup.LayoutParams lp = holder.content.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) lp;
            linearParams.bottomMargin = AppUtil.dp2px(MyApp.getContext(),10);
            holder.content.setLayoutParams(linearParams);
        } else {
            // Non-last rows only need MarginLayoutParams to restore the default, which the
            // constructor already relied on when reading it.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) holder.content.getLayoutParams();
            marginParams.bottomMargin = holder.defaultBottomMargin;
            holder.content.setLayoutParams(marginParams);
        }

    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;
        /**
         * Pixel bottom margin read once at creation and used as the reset value.
         */
        int defaultBottomMargin;

        UIViewHolder(View view) {
            super(view);
            content=(TextView)itemView.findViewById(R.id.content);
            defaultBottomMargin = ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).bottomMargin;

        }
    }
}
