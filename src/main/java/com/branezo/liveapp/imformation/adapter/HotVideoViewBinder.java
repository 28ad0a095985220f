/*
 * Reuses the shared video item binding, then sets each item's width so two fit across the screen;
 * for a 1080 px screen where dp2px(25) is 75 px, the width is (1080 − 75) / 2 = 502 px by integer
 * division.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.ViewGroup;

import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;

public class HotVideoViewBinder extends VideoItemViewBinder {
    @Override
    protected void onBindViewHolder(Holder holder, RoomBean roomBean) {
        super.onBindViewHolder(holder, roomBean);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(25)) / 2;
    }
}
