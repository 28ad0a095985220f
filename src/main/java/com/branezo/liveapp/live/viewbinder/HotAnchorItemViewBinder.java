/*
 * Binds one Anchor to a fixed-width card in a horizontal row: avatar, name, fan count and a follow
 * toggle. Taps on the follow icon and on the card go to one optional HotAnchorClickListener, with
 * the holder's adapter position and the item. With no listener set, taps do nothing. Card width is
 * derived from screen width on every bind, and only the card at position 2 drops its right margin.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 热门主播-子项
 */
public class HotAnchorItemViewBinder extends ItemViewBinder<Anchor, HotAnchorItemViewBinder.Holder> {
    /**
     * The click lambdas read this field when tapped, not when bound, so a listener set later still
     * reaches cards that are already bound.
     */
    private HotAnchorClickListener onClickListener;

    @NonNull
    @Override
    protected HotAnchorItemViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_hot_anchor, viewGroup, false);
        return new HotAnchorItemViewBinder.Holder(root);
    }

    /**
     * Sets every view on each bind, so a reused holder keeps nothing from its previous item. A
     * nickname with no search word is shown as is. A nickname with a word is shown as the result
     * of Utils.searchLight. No nickname blanks the view. An attentionType of 1 selects the follow
     * icon; any other value unselects it.
     */
    @Override
    protected void onBindViewHolder(@NonNull HotAnchorItemViewBinder.Holder holder, @NonNull final Anchor item) {
        //显示头像
        ImageUtils.loadImage(holder.icon, item.getHeadImg(), R.drawable.picture_icon_placeholder,
                R.drawable.picture_icon_placeholder);
        //名字显示搜索高亮
        if(!TextUtils.isEmpty(item.getNickName())&&TextUtils.isEmpty(item.getWord())) {
            holder.tvAnchorName.setText(item.getNickName());
        }else if(!TextUtils.isEmpty(item.getNickName()))
            holder.tvAnchorName.setText( Utils.searchLight(item.getWord(), item.getNickName()));
        else
            holder.tvAnchorName.setText("");
        //粉丝数
        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num, item.getFansCount()));
        //是否关注
        holder.ivAddAttention.setSelected(item.getAttentionType() == 1);
        // The position is looked up when the icon is tapped rather than captured here, so it
        // matches where the holder sits at tap time.
        holder.ivAddAttention.setOnClickListener(v -> {
            //加关注
            if (onClickListener != null)
                onClickListener.addAttention(getPosition(holder), item);
        });
        holder.itemView.setOnClickListener(v->{
            if (onClickListener != null)
                onClickListener.onItemClick(getPosition(holder), item);
        });

        // The cast throws ClassCastException unless the parent gives margin layout params.
        // Example: a 1080px screen at 3x density gives (1080 - 96) / 3 = 328px per card. Positions
        // 0 and 1 get a 24px right margin; position 2 gets none.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(32)) / 3;
        layoutParams.rightMargin = getPosition(holder) == 2 ? 0 : ResourceUtils.dp2px(8);
    }

    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * With no payloads this falls through to the full two-argument bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull HotAnchorItemViewBinder.Holder holder, @NonNull final Anchor item, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0) instanceof Integer) {
                //选择 位置
            }
        }
    }

    /**
     * Its four view fields are filled by ButterKnife.bind in the constructor and read by
     * onBindViewHolder.
     */
    static
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_hot_anchor)
        CircleImageView icon;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.iv_add_attention)
        ImageView ivAddAttention;
        Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
