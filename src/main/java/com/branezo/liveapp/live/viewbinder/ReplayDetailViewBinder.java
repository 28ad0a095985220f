/*
 * Shows highlight entries as selectable text rows in a MultiType list and reports taps through the
 * listener given at construction. A full bind sets the title, the selected state and the click
 * handler. A bind that carries payloads only refreshes the selected state, so a change to the
 * checked flag can be pushed without rebuilding the row.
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
import com.branezo.liveapp.live.entity.ReplayDetailRes;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ReplayDetailViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.HighlightsBean, ReplayDetailViewBinder.Holder> {


    private final OnClickListener onClickListener;

    public ReplayDetailViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        return new Holder(layoutInflater.inflate(R.layout.item_replay_detail, group, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, ReplayDetailRes.DataBean.HighlightsBean highlightsBean, List<Object> payloads) {
        // An empty payload list means a full rebind. Any payload means only the checked flag
        // changed, so the text and listener are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, highlightsBean);
        } else {
            holder.text.setSelected(highlightsBean.isChecked());
        }
    }

    @Override
    protected void onBindViewHolder(Holder holder, ReplayDetailRes.DataBean.HighlightsBean highlightsBean) {
        // The position is read when the tap happens, through getPosition(holder), so it matches
        // the holder's current place in the list, not its place at bind time. With a null listener
        // a tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickItem(getPosition(holder), highlightsBean);
            }
        });
        holder.text.setText(highlightsBean.getTitle());
        // The selected state comes from the item's checked flag, so a recycled row shows this
        // item's selection and not the previous one's.
        holder.text.setSelected(highlightsBean.isChecked());
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {

        void onClickItem(int position, ReplayDetailRes.DataBean.HighlightsBean highlightsBean);

    }

}
