/*
 * Builds title cells as TextViews made in code, with no layout file. onCreateViewHolder sets a
 * fixed 34 dp height, 12 sp text and centered gravity. onBindViewHolder styles each cell by its
 * adapter position. The first row is gray, regular weight and has no background, while later rows
 * are bold dark text on alternating white and colorPrimaryBg.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class PlayerNameTitleViewBinder extends ItemViewBinder<String, PlayerNameTitleViewBinder.Holder> {

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(34)));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        return new Holder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {

        // Position 0 resets color, typeface and background, so a recycled cell that was styled as
        // a later row loses that style.
        if(getPosition(holder) == 0){
            ((TextView)holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.text_gray));
            ((TextView)holder.itemView).setTypeface(Typeface.DEFAULT);
            holder.itemView.setBackground(null);
        }else{
            ((TextView)holder.itemView).setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
            ((TextView)holder.itemView).setTypeface(Typeface.DEFAULT_BOLD);
            // Even positions get white and odd positions get colorPrimaryBg: position 2 is white
            // and position 3 is colorPrimaryBg. Position 0 never reaches this branch.
            if(getPosition(holder) % 2 == 0){
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }else{
                holder.itemView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
            }
        }
        ((TextView)holder.itemView).setText(item);

    }


    static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
