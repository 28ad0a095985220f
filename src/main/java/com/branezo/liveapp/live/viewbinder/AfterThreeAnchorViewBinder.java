/*
 * Binds an Anchor to a list row showing avatar, name, fans count, a live animation or a reserved
 * icon chosen by state, and a follow button styled by attention type. Clicks on the follow button
 * and on the row go to the OnClickListener together with the holder's position at click time. The
 * payload overload redraws only the follow button for "refresh_attention_state", so toggling
 * follow neither reloads the avatar nor restarts the animation.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.SpectrumView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

// 主播3以后列表
public class AfterThreeAnchorViewBinder extends ItemViewBinder<Anchor, AfterThreeAnchorViewBinder.Holder> {

    /**
     * The listener is read at click time; while it is null, clicks are ignored.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_after_three_anchor, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, Anchor item) {
        getPosition(holder);
        // 头像
        ImageUtils.loadImage(holder.icon, item.getHeadImg(), R.drawable.picture_icon_placeholder, R.drawable.picture_icon_placeholder);
        // 主播名
        if (!TextUtils.isEmpty(item.getNickName()) && TextUtils.isEmpty(item.getWord())) {
            holder.tvAnchorName.setText(item.getNickName());
        } else if (!TextUtils.isEmpty(item.getNickName())) {
            holder.tvAnchorName.setText(Utils.searchLight(item.getWord() , item.getNickName()));
        } else holder.tvAnchorName.setText("");
        // 关注数
        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num, item.getFansCount()));
        // 动画
        holder.spectrum.removeCallbacks(holder.startSpectrum);
        // State 1 shows the spectrum, state 3 shows the reserved icon, and any other value hides
        // both.
        if (item.getState() == 1) {
            holder.spectrum.setVisibility(View.VISIBLE);
            holder.startSpectrum = () -> {
                if (holder.spectrum != null) holder.spectrum.start(800);
            };
            // The start runs 200 ms later as spectrum.start(800). The runnable is kept on the
            // holder so the next bind can remove it, and its null check covers a spectrum field
            // cleared by unbind.
            holder.spectrum.postDelayed(holder.startSpectrum, 200);
            holder.ivStateReserved.setVisibility(View.GONE);
        } else if (item.getState() == 3) {
            holder.spectrum.setVisibility(View.GONE);
            // cancel stops an animation that an earlier bind of this holder started.
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);
        } else {
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }
        // 关注状态
        if (item.getAttentionType() == 1) {
            holder.tvBtnAddAttention.setSelected(true);
            holder.layoutAddAttention.setSelected(true);
            holder.tvBtnAddAttention.setText(R.string.added_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.tvBtnAddAttention.setSelected(false);
            holder.layoutAddAttention.setSelected(false);
            holder.tvBtnAddAttention.setText(R.string.add_attention);
            holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention), null, null, null);
        }
        // 关注点击
        holder.tvBtnAddAttention.setOnClickListener(v -> {
            if (onClickListener != null) {
                // getPosition runs at click time, not at bind time, so a row that moved since
                // binding reports its current position.
                onClickListener.onClickAttention(getPosition(holder), item);
            }
        });
        // item点击
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), item);
            }
        });
    }

    @Override
    protected void onBindViewHolder(Holder holder, Anchor item, List<Object> payloads) {
        // An empty payload list means a full bind. Only the first payload is compared, and any
        // value other than "refresh_attention_state" leaves the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);

        // 仅更新关注按钮
        } else if (payloads.get(0).equals("refresh_attention_state")){
            // 关注状态
            if (item.getAttentionType() == 1) {
                holder.tvBtnAddAttention.setSelected(true);
                holder.layoutAddAttention.setSelected(true);
                holder.tvBtnAddAttention.setText(R.string.added_attention);
                holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                holder.tvBtnAddAttention.setSelected(false);
                holder.layoutAddAttention.setSelected(false);
                holder.tvBtnAddAttention.setText(R.string.add_attention);
                holder.tvBtnAddAttention.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.icon_add_attention), null, null, null);
            }
        }
    }

    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.layout_add_attention)
        FrameLayout layoutAddAttention;
        @BindView(R.id.tv_btn_add_attention)
        TextView tvBtnAddAttention;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.spectrum)
        SpectrumView spectrum;
        @BindView(R.id.iv_state_reserved)
        ImageView ivStateReserved;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        /**
         * Holds the pending start action from the latest bind with state 1; it is null until such
         * a bind happens.
         */
        Runnable startSpectrum;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView, so they are set before
            // any onBindViewHolder call uses them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the position at click time and the Anchor that was bound to the row.
     */
    public interface OnClickListener {

        // 关注
        void onClickAttention(int position, Anchor anchor);

        // 详情
        void onClickItem(int position, Anchor anchor);
    }
}
