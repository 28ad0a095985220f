/*
 * Binds one compact expert cell in the horizontal recommended-experts strip: avatar, name and a
 * hit line built from the getSevenTotal/getSevenHit counts. Taps go to the list binder's
 * OnClickListener, which RecommendExpertListViewBinder hands in before it registers this binder.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.recommend.entity.ExpertBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * @package: com.branezo.liveapp.recommend.adapter
 * @description:推荐专家
 */
public class RecommendExpertItemViewBinder extends ItemViewBinder<ExpertBean, RecommendExpertItemViewBinder.Holder> {

    private RecommendExpertListViewBinder.OnClickListener onClickListener;

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup group) {
        return new Holder(inflater.inflate(R.layout.item_recommend_expert, group, false));
    }

    @Override
    protected void onBindViewHolder(final Holder holder, final ExpertBean expertBean) {
        ImageUtils.loadCircle(expertBean.getHeadImage(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(expertBean.getName());
        // Total is passed first and hit second, the same argument order the full expert card uses.
        holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, expertBean.getSevenTotal(), expertBean.getSevenHit()));
        // The position is read at click time; with no listener the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null)
                onClickListener.onExpertClick(getPosition(holder), expertBean);
        });
        //专家比例确定
        int width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(16)) / 4;
        holder.itemView.getLayoutParams().width = width;
    }


    public void setOnClickListener(RecommendExpertListViewBinder.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvExpertName;
        TextView tvHitRate;

        public Holder(View itemView) {
            super(itemView);
            ivIcon =  itemView.findViewById(R.id.iv_icon_expert);
            tvExpertName =  itemView.findViewById(R.id.tv_expert);
            tvHitRate =  itemView.findViewById(R.id.tv_hit_rate);
        }
    }
}
