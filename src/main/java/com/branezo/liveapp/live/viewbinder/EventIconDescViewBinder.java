/*
 * Shows a fixed legend of match event icons, filling a flow layout in each bound row with nine
 * labelled icons built from two parallel arrays. The bound String item is not read, so every row
 * looks the same.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

import me.drakeet.multitype.ItemViewBinder;

public class EventIconDescViewBinder extends ItemViewBinder<String, EventIconDescViewBinder.Holder> {
    /**
     * Labels and icons are matched by index, so both arrays must keep the same length and order;
     * an extra label without an icon would make getView index past the end of icons.
     */
    private String[] iconDesc = new String[]{
            "进球", "点球", "点球未进", "乌龙球", "角球"
            , "换人", "黄牌", "红牌", "两黄变红"
    };

    private int[] icons = new int[]{
            R.drawable.analysis_event_goal, R.drawable.analysis_event_point_icon, R.drawable.analysis_event_notinto, R.drawable.analysis_event_oolong, R.drawable.analysis_event_corner,
            R.drawable.analysis_event_in, R.drawable.analysis_event_yellow, R.drawable.analysis_event_red, R.drawable.analysis_event_turnred
    };

    /**
     * Used to construct each legend TextView.
     */
    private Context mContext;

    public EventIconDescViewBinder(Context context) {
        this.mContext = context;
    }

    @Override
    protected Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.event_live_icon_desc, parent, false));
    }

    @Override
    protected void onBindViewHolder(Holder holder, String s) {
        // A new adapter is created on every bind.
        holder.eventIconLayout.setAdapter(new TagAdapter<String>(Arrays.asList(iconDesc)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label is 11sp dark text with its icon drawn at the start, at the drawable's
                // own size, 6dp from the text.
                TextView tv = new TextView(mContext);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                tv.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
                tv.setText(s);
                Drawable drawable = ResourceUtils.getDrawableById(icons[position]);
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                return tv;
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.flow_layout)
        TagFlowLayout eventIconLayout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
