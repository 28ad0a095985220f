/*
 * Draws one away-side player entry in the substitutes list. FillInMainViewBinder registers this
 * binder for AwayFillInBean items in its away list. onCreateViewHolder inflates the away layout
 * and the holder finds its views with findViewById. Each bind then sets the divider, avatar, name
 * and a position-and-number line from the item.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ImageUtils;

import me.drakeet.multitype.ItemViewBinder;

public class FillInAwayViewBinder extends ItemViewBinder<LineupRes.DataBean.ChangePlayerBean.AwayFillInBean, FillInAwayViewBinder.UIViewHolder> {


    @Override
    protected UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fillin_away, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.AwayFillInBean item) {
        initData(holder, item);
    }



    private void initData(UIViewHolder holder, LineupRes.DataBean.ChangePlayerBean.AwayFillInBean item) {
        // Only the first item in the nested list shows the underline. Every other position hides
        // it with GONE, so it takes no space.
        if (getPosition(holder) == 0) {
            holder.underline.setVisibility(View.VISIBLE);
        } else {
            holder.underline.setVisibility(View.GONE);
        }

        //客队
        if (!StringUtils.isNotNull(item.getName())) {
            // When StringUtils.isNotNull rejects the name, the avatar and name block are hidden
            // with INVISIBLE, which keeps their space in the layout.
            holder.headerImg_away

                    .setVisibility(View.INVISIBLE);
            holder.layout_name.setVisibility(View.INVISIBLE);
        } else {
            // Both views must be made visible again here because a recycled holder may have been
            // hidden by an earlier nameless item.
            holder.headerImg_away
                    .setVisibility(View.VISIBLE);
            holder.layout_name.setVisibility(View.VISIBLE);
            // Without a logo URL the default avatar is set directly, so a reused view does not
            // keep an earlier player's picture.
            if (StringUtils.isNotNull(item.getLogo())) {
                ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_away);
            } else {
                holder.headerImg_away.setImageResource(R.drawable.icon_default_avatar);
            }
            holder.awayName.setText(StringUtils.getName(item.getName()));
            // InjuryEnum turns the position key into a label, and the dot separator is added only
            // when a label comes back. For example, label L with number 7 gives "L·7号".
            String position = InjuryEnum.getValueByKey(item.getPosition());
            if (StringUtils.isNotNull(position)) {
                position = position + "·";
            }
            holder.awayDesc.setText(position + item.getNumber() + "号");
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        ImageView headerImg_away;
        TextView awayName;
        TextView awayDesc;
        View underline;
        LinearLayout layout_name;

        UIViewHolder(View root) {
            super(root);
            layout_name = itemView.findViewById(R.id.layout_name);
            headerImg_away = itemView.findViewById(R.id.headerImg_away);
            underline =itemView.findViewById(R.id.underline);
            awayName = itemView.findViewById(R.id.awayName);
            awayDesc =  itemView.findViewById(R.id.awayDesc);
        }
    }
}
