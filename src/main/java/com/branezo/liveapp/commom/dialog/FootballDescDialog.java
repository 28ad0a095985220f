/*
 * Builds the legend once, in the constructor. init inflates the popup layout and uses isLineup to
 * pick one pair of parallel arrays: names and drawable ids. It then adds one TextView per name to
 * a GridLayout. The popup's size, background and touch settings are set in the same pass. Its
 * dismiss listener forwards to the caller's callback, and showing and positioning are left to the
 * caller.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Full-width legend of the football event icons. isLineup picks the set: the icons drawn on the
 * lineup pitch (including assists), or the ones used by the text-live feed (including corners and
 * missed penalties). Each entry is the icon followed by its name, four to a row. Closing the
 * popup, by the close button or a tap outside, reports onDismiss.
 */
public class FootballDescDialog extends PopupWindow {
    /**
     * Column count of the grid. An entry's row is its index divided by this, and its column is the
     * remainder.
     */
    private static final int COLUMNS = 4;

    /**
     * Parallel to LINEUP_ICONS: the name at index i labels the icon at index i, so both arrays
     * must keep the same length and order. Eight entries fill exactly two rows.
     */
    private static final String[] LINEUP_DESC = new String[]{
            "进球", "点球", "乌龙球", "助攻", "黄牌", "红牌", "两黄变红", "换人"
    };
    private static final int[] LINEUP_ICONS = new int[]{
            R.drawable.analysis_event_goal, R.drawable.analysis_event_point, R.drawable.analysis_event_oolong,
            R.drawable.icon_assist, R.drawable.analysis_event_yellow, R.drawable.analysis_event_red,
            R.drawable.analysis_event_turnred, R.drawable.analysis_event_in
    };

    /**
     * Parallel to EVENT_ICONS in the same way. Nine entries fill two full rows and one cell of a
     * third.
     */
    private static final String[] EVENT_DESC = new String[]{
            "进球", "点球", "点球未进", "乌龙球", "角球", "换人", "黄牌", "红牌", "两黄变红"
    };
    private static final int[] EVENT_ICONS = new int[]{
            R.drawable.analysis_event_goal, R.drawable.analysis_event_point_icon, R.drawable.analysis_event_notinto,
            R.drawable.analysis_event_oolong, R.drawable.analysis_event_corner, R.drawable.analysis_event_in,
            R.drawable.analysis_event_yellow, R.drawable.analysis_event_red, R.drawable.analysis_event_turnred
    };

    private Context mContext;
    private boolean isLineup;
    private OnDescDismissListener onDescDismissListener;

    public FootballDescDialog(boolean isLineup, Context mContext, OnDescDismissListener onDescDismissListener) {
        super(mContext);
        this.isLineup = isLineup;
        this.mContext = mContext;
        this.onDescDismissListener = onDescDismissListener;
        // Runs inside the constructor, so the content is complete before the popup can be shown.
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_football_desc, null);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        GridLayout grid = (GridLayout) view.findViewById(R.id.grid_icon_desc);
        close.setOnClickListener(v -> dismiss());

        String[] desc = isLineup ? LINEUP_DESC : EVENT_DESC;
        int[] icons = isLineup ? LINEUP_ICONS : EVENT_ICONS;
        grid.setColumnCount(COLUMNS);
        // The loop length comes from the name array, and each icon is read at the same index.
        for (int i = 0; i < desc.length; i++) {
            TextView tv = new TextView(mContext);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryTextDark));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // Leaves a 6dp gap between the icon and the text to its right.
            tv.setCompoundDrawablePadding(ResourceUtils.dp2px(6));
            tv.setText(desc[i]);
            Drawable drawable = ResourceUtils.getDrawableById(icons[i]);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // Example: i = 5 gives row 5/4 = 1 and column 5%4 = 1. Weight 1 with width 0 splits
            // each row into four equal cells.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(i / COLUMNS), GridLayout.spec(i % COLUMNS, 1f));
            lp.width = 0;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.topMargin = ResourceUtils.dp2px(8);
            lp.bottomMargin = ResourceUtils.dp2px(8);
            grid.addView(tv, lp);
        }

        setContentView(view);
        // Full screen width in pixels. The height follows the number of grid rows.
        setWidth(ResourceUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        setFocusable(true);
        setOutsideTouchable(true);
        // Fires on every way the popup closes, the close button as well as an outside tap.
        setOnDismissListener(() -> {
            if (onDescDismissListener != null) {
                onDescDismissListener.onDismiss();
            }
        });
    }

    public interface OnDescDismissListener {
        void onDismiss();
    }
}
