/*
 * Shows the content text of one ScoreInfoBean per row in a multitype list. Rows alternate between
 * the gray7 and white backgrounds by adapter position. The holder finds its single TextView with
 * findViewById, so no separate binding step is needed.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.ScoreInfoBean;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class ScoreInfoChildViewBinder extends ItemViewBinder<ScoreInfoBean, ScoreInfoChildViewBinder.UIViewHolder> {

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        TextView content;

        UIViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
        }
    }

    @NonNull
    @Override
    protected UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_info_score_child, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull ScoreInfoBean scoreInfoBean) {
        initData(holder, scoreInfoBean);
    }

    private void initData(UIViewHolder holder, ScoreInfoBean scoreInfoBean) {
        // The background depends on the holder's current adapter position, not on the bean, so it
        // is recomputed on every bind. Both branches set a color so a recycled row never keeps the
        // other shade. For example, rows at positions 0, 1 and 2 come out gray7, white, gray7 when
        // Utils.isEvenNumber treats even positions as true.
        if (Utils.isEvenNumber(getPosition(holder))) {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.gray7));
        } else {
            holder.content.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }
        holder.content.setText(scoreInfoBean.getContent());
    }
}
