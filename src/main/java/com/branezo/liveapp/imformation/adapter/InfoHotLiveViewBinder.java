/*
 * Shows a horizontal row of live rooms inside one list item. UIViewHolder builds a nested
 * RecyclerView with a horizontal layout and a MultiTypeAdapter whose item list it keeps.
 * onBindViewHolder registers a HotVideoViewBinder for RoomBean, refills that list from the
 * response and refreshes the adapter. Taps on a room reach the listener given to the constructor
 * with the room's position and data.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.imformation.entity.InfoHotLiveRes;
import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class InfoHotLiveViewBinder extends ItemViewBinder<InfoHotLiveRes, InfoHotLiveViewBinder.UIViewHolder> {

    private InfoHotLiveViewBinder.OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        void onItemClick(int position, RoomBean dataBean);
    }

    public InfoHotLiveViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    protected InfoHotLiveViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_recyclerview_info_hot_live, parent, false);
        return new InfoHotLiveViewBinder.UIViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull InfoHotLiveViewBinder.UIViewHolder uiViewHolder, @NonNull InfoHotLiveRes infoHotLiveRes) {
        // A new binder is registered on each bind; its click callback passes the position and room
        // straight to the host listener.
        HotVideoViewBinder videoItemViewBinder = new HotVideoViewBinder();
        videoItemViewBinder.setVideoItemClickListener((position, roomBean) -> {
            onViewBinderInterface.onItemClick(position, roomBean);
        });
        uiViewHolder.adapter.register(RoomBean.class, videoItemViewBinder);
        // list is the same object handed to the adapter in the constructor, so clearing and
        // refilling it changes the adapter's data in place. A null data object or empty list
        // leaves the row empty, which also drops rooms left over from a recycled view.
        uiViewHolder.list.clear();
        if (infoHotLiveRes.getData() != null && !Utils.isEmpty(infoHotLiveRes.getData().getList())) {
            uiViewHolder.list.addAll(infoHotLiveRes.getData().getList());
        }
        uiViewHolder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recycler_view;
        MultiTypeAdapter adapter;
        /**
         * Owned by the holder and shared with the adapter through setItems; it has to be changed
         * in place, not replaced, or the adapter keeps the old list.
         */
        List<Object> list;

        public UIViewHolder(View itemView) {
            super(itemView);
            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutHorizontal(recycler_view);
            adapter = new MultiTypeAdapter();
            list = new ArrayList<>();
            adapter.setItems(list);
            recycler_view.setAdapter(adapter);
        }

    }
}
