/*
 * Item binder that shows a text-live section as a row holding its own vertical RecyclerView. Each
 * holder owns a MultiTypeAdapter whose item list is the holder's list field, so a refill clears
 * and fills that list and then notifies the adapter. initData builds the rows from an
 * EventLiveMainBean: one placeholder entry when the state is 1 and there are no text-live entries,
 * otherwise the entries in reverse order. Entries are drawn by FBTextLiveItemViewBinder.
 */
package com.branezo.liveapp.score.football.detail.imdl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.imdl.entity.EventLiveMainBean;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 文字直播
 */

public class FBEventLiveViewBinder extends ItemViewBinder<EventLiveMainBean, FBEventLiveViewBinder.UIViewHolder> {

    public interface OnViewBinderInterface {
        void onItemClick(EventLiveMainBean eliteBean);
    }

    @Override
    protected FBEventLiveViewBinder.UIViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.listview_item_event_live_main, parent, false);
        return new FBEventLiveViewBinder.UIViewHolder(root);
    }

    /**
     * The body is empty, so binding writes nothing into the holder.
     */
    @Override
    protected void onBindViewHolder(UIViewHolder holder, EventLiveMainBean eliteBean) {
    }

    private void initData(UIViewHolder holder, EventLiveMainBean eliteBean) {
        // Copying into a new ArrayList lets the later reverse change only this copy, not the list
        // held by the bean.
        List<RadioDatailRes.DataBean.TextLiveBean> textLiveBeanList = new ArrayList<>(eliteBean.getRadioDatailRes().getData().getTextLive());
        holder.list.clear();
        // Example: state 1 with an empty list gives one entry of type 101 carrying the start-time
        // text; any other state, or a non-empty list, takes the else branch.
        if (eliteBean.getDtMain().getData().getState() == 1 && Utils.isEmpty(textLiveBeanList)) {
            RadioDatailRes.DataBean.TextLiveBean textLiveBean = new RadioDatailRes.DataBean.TextLiveBean();
            textLiveBean.setType(101);
            textLiveBean.setData("客官请坐，比赛马上开始。开始时间："+eliteBean.getDtMain().getData().getMatchTime());
            holder.list.add(textLiveBean);
         } else {
             // Reversing turns the source order around, so the entry that came last is shown
             // first.
             Collections.reverse(textLiveBeanList);
            holder.list.addAll(textLiveBeanList);
         }
          // The adapter holds this same list object, so a full notify is needed after the clear
          // and refill.
          holder.adapter.notifyDataSetChanged();
    }


    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        /**
         * Passed to adapter.setItems in the constructor, so changes to this list are what the
         * nested RecyclerView shows.
         */
        List<Object> list = new ArrayList<>();

        MultiTypeAdapter adapter;

        UIViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecycleViewUtil.setLinearLayoutVertical(recyclerView);
            adapter = new MultiTypeAdapter();
            // Only TextLiveBean is registered, so every entry put into list must be of that class.
            adapter.register(RadioDatailRes.DataBean.TextLiveBean.class, new FBTextLiveItemViewBinder());
            recyclerView.setAdapter(adapter);
            adapter.setItems(list);
        }
    }


}
