/*
 * Binds a match recommendation row. It inflates the match layout and lets the parent binder fill
 * the shared fields. It then shows a result icon only for items whose status is 2 or 3, picking
 * the drawable from the result code; any other status hides the icon. The nested Holder adds that
 * icon to the parent holder's views. The casts to it hold because this binder creates every holder
 * through its own onCreateViewHolder.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;

public class RecommendMatchPlanViewBinder extends RecommendPlanSingleViewBinder {

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recommend_plan_match, parent, false);
        return new Holder(root);
    }

    @Override
    protected boolean needMultiplyHundred() {
        return false;
    }

    @Override
    protected void onBindViewHolder(RecommendPlanSingleViewBinder.Holder holder, RecommendMainRes.DataBean.RecListBean bean) {
        // The parent binds first, so the result icon is applied on top of the shared fields.
        super.onBindViewHolder(holder, bean);
        if (bean.getStatus() == 2 || bean.getStatus() == 3) {//完场或视为完场
            if (bean.getResult() == 3)//赢了
                ((Holder) holder).ivResult.setImageResource(R.drawable.push_winning);
            else if (bean.getResult() == 0)//输了
                ((Holder) holder).ivResult.setImageResource(R.drawable.push_loss);
            else if (bean.getResult() == 1)//走了
                ((Holder) holder).ivResult.setImageResource(R.drawable.push_go);
            ((Holder) holder).ivResult.setVisibility(View.VISIBLE);
        } else {
            ((Holder) holder).ivResult.setVisibility(View.GONE);
        }
    }

    static class Holder extends RecommendPlanSingleViewBinder.Holder {
        ImageView ivResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}
