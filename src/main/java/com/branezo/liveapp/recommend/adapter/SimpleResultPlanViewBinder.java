/*
 * Shows the same compact plan row as SimplePlanViewBinder, plus a result icon. It inflates its own
 * layout but reuses the parent's bind for the shared views, then picks the icon from the item's
 * result code.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.entity.ProjectIngRes;

public class SimpleResultPlanViewBinder extends SimplePlanViewBinder {

    public SimpleResultPlanViewBinder(OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }
    @NonNull
    @Override
    protected SimplePlanViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Returning the subclass holder is what makes the casts in onBindViewHolder valid.
        return new SimpleResultPlanViewBinder.Holder(inflater.inflate(R.layout.item_plan_simple_result, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull SimplePlanViewBinder.Holder holder, @NonNull ProjectIngRes.DataBean.RecListBean item) {
        super.onBindViewHolder(holder, item);
        // Result codes 0 and 1 each map to their own drawable; every other value falls through to
        // the winning drawable.
        if(item.getResult() == 0){
            ((Holder)holder).ivResult.setImageResource(R.drawable.push_loss);
        }else if(item.getResult() == 1){
            ((Holder)holder).ivResult.setImageResource(R.drawable.push_go);
        }else {
            ((Holder)holder).ivResult.setImageResource(R.drawable.push_winning);
        }
    }

    static class Holder extends SimplePlanViewBinder.Holder{

        // 命中图标
        ImageView ivResult;

        public Holder(View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}
