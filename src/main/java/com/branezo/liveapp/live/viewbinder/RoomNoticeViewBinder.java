/*
 * Shows a fixed room notice label as a list row. The row is a TextView built in code with its
 * padding, text size, colours and the notice string. Binding does nothing, because the text never
 * depends on the Integer item, so one instance of the type only reserves the row.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 房间公告
 *
 */

public class RoomNoticeViewBinder extends ItemViewBinder<Integer, RoomNoticeViewBinder.Holder> {

    @Override
    protected Holder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup group) {
        // The view is built in code rather than inflated. It fills the parent's width and wraps
        // its height.
        TextView textView = new TextView(MyApp.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is 12dp left and right and 9dp on top, with no bottom padding.
        textView.setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(9),
                ResourceUtils.dp2px(12), 0);
        // A plain float passed to setTextSize is read as scaled pixels, so this is 13sp.
        textView.setTextSize(13);
        textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
        textView.setBackgroundColor(ResourceUtils.getColorById(R.color.colorPrimaryBg));
        textView.setText(R.string.room_notice);
        return new Holder(textView);
    }

    /**
     * The body is empty because all content is fixed when the view is created.
     */
    @Override
    protected void onBindViewHolder(Holder holder, Integer integer) {

    }

    static class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }

    }

}
