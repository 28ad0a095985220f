/*
 * Shows a finished-plan list row by running the under-way binder's full bind first, then adding a
 * result badge. It inflates its own layout, and its Holder subclass adds the badge view. The
 * parent fills the shared fields, and this class only sets the badge image and whether the badge
 * is visible.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.RecommendMainRes;

public class AuthorHistoryPlanViewBinder extends AuthorUnderWayPlanViewBinder {
    public AuthorHistoryPlanViewBinder(OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_author_history_plan, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AuthorUnderWayPlanViewBinder.Holder holder, @NonNull RecommendMainRes.DataBean.RecListBean item) {
        super.onBindViewHolder(holder, item);
        // This is the same status test the parent uses to show a score. For any other status the
        // badge is hidden, so a recycled row doesn't keep an old badge.
        if (item.getStatus() == 2 || item.getStatus() == 3) {
            // Result codes map to drawables: 3 to push_winning, 0 to push_loss and 1 to push_go.
            // The cast holds because onCreateViewHolder here builds this subclass Holder.
            if (item.getResult() == 3) { // 中
                ((AuthorHistoryPlanViewBinder.Holder) holder).ivResult.setImageResource(R.drawable.push_winning);
            } else if (item.getResult() == 0) {// 挂
                ((AuthorHistoryPlanViewBinder.Holder) holder).ivResult.setImageResource(R.drawable.push_loss);
            } else if (item.getResult() == 1) {// 走
                ((AuthorHistoryPlanViewBinder.Holder) holder).ivResult.setImageResource(R.drawable.push_go);
            }
            ((AuthorHistoryPlanViewBinder.Holder) holder).ivResult.setVisibility(View.VISIBLE);
        } else {
            ((AuthorHistoryPlanViewBinder.Holder) holder).ivResult.setVisibility(View.GONE);
        }
    }

    /**
     * The history layout must also contain every id the parent Holder looks up, because the parent
     * bind calls setText on those views before the badge is set.
     */
    static class Holder extends AuthorUnderWayPlanViewBinder.Holder {
        ImageView ivResult;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivResult = itemView.findViewById(R.id.iv_hit_result);
        }
    }
}
