/*
 * Binds one text-live match event per row. The event type chooses a start icon, and the event text
 * is shown only when there is an icon; types that map to 0 leave the row blank. The separator
 * under each row is indented 60dp except at the second-to-last adapter position, where its left
 * margin is 0.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.FbTextLiveEnum;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class EventLiveItemViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.TextLiveBean, EventLiveItemViewBinder.Holder> {
    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_event_live, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, RadioDatailRes.DataBean.TextLiveBean item) {
        // The type maps to a drawable id. A result of 0 means no icon, and then both the icon
        // and the text are cleared.
        int eventValue = FbTextLiveEnum.valueOf(Integer.valueOf(item.getType()));
        if (eventValue != 0) {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(eventValue), null, null, null);
            holder.tvEvent.setText(item.getData());
        } else {
            holder.tvEvent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            holder.tvEvent.setText("");
        }
        //分割线边界判断
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.cutLine.getLayoutParams();
        // Example: with 10 items in the adapter, position 8 gets a left margin of 0 and every
        // other position gets dp2px(60).
        if (getPosition(holder) == getAdapter().getItemCount() - 2) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = ResourceUtils.dp2px(60);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_event)
        TextView tvEvent;

        @BindView(R.id.line)
        View cutLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
