/*
 * Binds one expert search result: circular avatar, name with the search keyword tinted, fan count,
 * recommendation count with its number tinted, and an expandable description. The screen sets the
 * keyword and the click listener on the binder before rows are bound, because both are read in
 * onBindViewHolder.
 */
package com.branezo.liveapp.recommend.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.ExpandTextView;

import me.drakeet.multitype.ItemViewBinder;

public class SearchExpertItemViewBinder extends ItemViewBinder<ExpertBean, SearchExpertItemViewBinder.Holder> {
    /**
     * Search keyword; null or empty shows the name without highlighting.
     */
    private String highLightWord;

    public void setHighLightWord(String highLightWord) {
        this.highLightWord = highLightWord;
    }

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SearchExpertItemViewBinder.Holder(inflater.inflate(R.layout.item_search_expert, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ExpertBean item) {
        ImageUtils.loadCircle(item.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        if(TextUtils.isEmpty(highLightWord)){
            holder.tvExpertName.setText(item.getName());
        }else {
            SpannableString spannableString = new SpannableString(item.getName());
            // indexOf is case-sensitive and finds only the first match, so for the name "abcab"
            // and the keyword "ab" only characters 0 and 1 are tinted.
            int index = item.getName().indexOf(highLightWord);
            // 名称中不含关键词时不高亮
            if (index >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimary)), index, index+highLightWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvExpertName.setText(spannableString);
        }

        holder.tvFanCount.setText(ResourceUtils.getString(R.string.prefix_fans_count, item.getFans()));
        // 推荐
        SpannableString spannable = new SpannableString(ResourceUtils.getString(R.string.prefix_recommend_score, item.getRecNum()));// %1$d红
        // Finds the number inside the formatted text so only its digits are tinted; for recNum 12
        // the span covers the two characters where "12" first appears.
        int index = spannable.toString().indexOf(String.valueOf(item.getRecNum()));
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.tv_color_recently_hit_rate)), index, index+String.valueOf(item.getRecNum()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvRecommendScore.setText(spannable);
        holder.epDesc.setText(item.getDescription());

        // The listener is checked at bind time, not at click time, so a listener set after a row
        // is bound takes effect only when that row is rebound.
        if(onItemClickListener != null)
            holder.itemView.setOnClickListener(v->{
                onItemClickListener.onItemClick(getPosition(holder), item);
            });
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, ExpertBean item);
    }

    /**
     * Caches the row's child views once per holder.
     */
    static class Holder extends RecyclerView.ViewHolder{
        // 图标
        ImageView ivIcon;
        // 名称,粉丝,推荐
        TextView tvExpertName, tvFanCount, tvRecommendScore;
        // 描述
        ExpandTextView epDesc;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.icon_expert);
            tvExpertName = itemView.findViewById(R.id.tv_expert_name);
            tvFanCount = itemView.findViewById(R.id.tv_expert_fans_count);
            tvRecommendScore = itemView.findViewById(R.id.tv_expert_recommend_score);
            epDesc = itemView.findViewById(R.id.expanded_expert_desc);
        }
    }
}
