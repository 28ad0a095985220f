/*
 * Binds the first three anchors of a ranking into podium cells. The adapter position selects the
 * podium and crown images and the layout: position 1 is the centre, first-place slot with a larger
 * avatar, and positions 0 and 2 are second and third. Live anchors get an animated spectrum, and
 * reserved anchors get a badge. Taps on the row or on the follow icon are reported with position
 * and anchor to the listener set through setOnClickListener. A partial refresh payload updates
 * only the follow icon.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.branezo.liveapp.widget.SpectrumView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 榜前3
 */

public class TopThreeAnchorViewBinder extends ItemViewBinder<Anchor,TopThreeAnchorViewBinder.Holder> {

    private OnClickListener onClickListener;
    /**
     * Both arrays are indexed by adapter position, so position 0 shows second place, position 1
     * first and position 2 third.
     */
    private int[] podiums={R.mipmap.ranking_list_second,R.mipmap.ranking_list_first,R.mipmap.ranking_list_third};
    private int[] crown={R.mipmap.live_list_icon_silver,R.mipmap.live_list_icon_gold,R.mipmap.live_list_icon_yellow};

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_top_three_anchor,parent,false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item) {
        // The position must be 0, 1 or 2, because it indexes the three-entry image arrays.
        final int position=getPosition(holder);
        holder.ivCrown.setImageResource(crown[position]);
        holder.tvAnchorName.setText(item.getNickName());
        if(item.getState()==1){//直播中
            holder.spectrum.setVisibility(View.VISIBLE);
            // The spectrum animation starts 200ms later, and only if the view field is still set
            // at that time.
            holder.spectrum.postDelayed(() -> {
                if(holder.spectrum!=null)
                holder.spectrum.start(800);
            },200);

            holder.ivStateReserved.setVisibility(View.GONE);

        }else if(item.getState()==3){//预约
            holder.spectrum.setVisibility(View.GONE);
            // Cancelling stops any animation still running from an earlier bind in which this
            // recycled holder showed a live anchor.
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.VISIBLE);

        }else {//离线
            holder.spectrum.setVisibility(View.GONE);
            holder.spectrum.cancel();
            holder.ivStateReserved.setVisibility(View.GONE);
        }
        holder.tvAttentionNum.setText(ResourceUtils.getString(R.string.args_attention_num,item.getFansCount()));
        // The centre (first place) avatar is 70dp, and the two side avatars are 56dp.
        holder.icon.getLayoutParams().height=ResourceUtils.dp2px(position==1?70:56);
        holder.icon.getLayoutParams().width=ResourceUtils.dp2px(position==1?70:56);

        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.tvAttentionNum.getLayoutParams();

        // The follower count's bottom margin is set per slot: -7dp, 15dp and -21dp for positions
        // 0, 1 and 2.
        switch (position){
            case 0:
                layoutParams.bottomMargin= ResourceUtils.dp2px(-7);
                break;
            case 1:
                layoutParams.bottomMargin= ResourceUtils.dp2px(15);
                break;
            case 2:
                layoutParams.bottomMargin= ResourceUtils.dp2px(-21);
                break;
        }

        ImageUtils.loadImage(holder.icon,
                item.getHeadImg(),R.drawable.picture_icon_placeholder,R.drawable.picture_icon_placeholder);

        holder.ivAddAttention.setSelected(item.getAttentionType()==1);
        holder.ivPodium.setBackgroundResource(podiums[position]);

        // Both listeners capture the position and anchor of this bind. A click does nothing while
        // no listener is set.
        holder.ivAddAttention.setOnClickListener((v)->{
            if(onClickListener!=null){
                onClickListener.onClickAttention(position,item);
            }
        });
        holder.itemView.setOnClickListener((v)->{
            if(onClickListener!=null){
                onClickListener.onClickItem(position,item);
            }
        });

    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item, @NonNull List<Object> payloads) {
        // With no payload, the full bind runs. Only a first payload equal to
        // "refresh_attention_state" updates the follow icon alone; any other payload changes
        // nothing.
        if(payloads.isEmpty()){
            onBindViewHolder(holder,item);
        }else {
            if(payloads.get(0).equals("refresh_attention_state")){
                holder.ivAddAttention.setSelected(item.getAttentionType()==1);
            }
        }
    }

    /**
     * Returns 10 for position 0, 0 for position 1, and 14 for any other position.
     */
    private int getOffsetByPosition(int position){
        int offset;
        if(position==0){
            offset=10;
        }else if(position==1){
            offset= 0;
        }else {
            offset=14;
        }
        return offset;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class Holder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-visible so the binding class can assign them by id.
         */
        @BindView(R.id.iv_podium)
        ImageView ivPodium;
        @BindView(R.id.icon)
        CircleImageView icon;
        @BindView(R.id.iv_crown)
        ImageView ivCrown;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.spectrum)
        SpectrumView spectrum;
        @BindView(R.id.iv_state_reserved)
        ImageView ivStateReserved;
        @BindView(R.id.tv_attention_num)
        TextView tvAttentionNum;
        @BindView(R.id.iv_add_attention)
        ImageView ivAddAttention;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the fields are usable only after this
            // call.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClickListener{
        void onClickAttention(int position,Anchor anchor);
        void onClickItem(int position,Anchor anchor);
    }


}
