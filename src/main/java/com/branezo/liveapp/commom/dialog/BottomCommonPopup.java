/*
 * Builds a bottom sheet of tappable text rows from a list of BottomItems and reports choices to
 * one listener. The constructor stores the context, list and listener, then init inflates the
 * container, adds one row per item through createRow, and sets the window's size, animation and
 * dismiss behaviour. Rows therefore reflect the list as it was at construction. Callers then call
 * show with any view of the target window. A row tap sends onItemSelect before the dismiss that
 * triggers onDismiss.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * Full-width popup at the bottom of the screen listing BottomItems, one row each, in list order.
 * A row shows the item's title in its colour (and text size, when set). Tapping any row reports
 * its list position and closes the popup; every close, however it happens, reports onDismiss.
 */
public class BottomCommonPopup extends PopupWindow {
    private Context mContext;
    private List<BottomItem> list;
    private OnVideoSelectClickListener onItemClickListener;

    public BottomCommonPopup(Context mContext, List<BottomItem> list, OnVideoSelectClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_bottom_common, null);
        LinearLayout llItems = (LinearLayout) view.findViewById(R.id.ll_items);
        // A null list gives a popup with no rows.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                llItems.addView(createRow(list.get(i), i));
            }
        }
        setContentView(view);
        setWidth(ResourceUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        // Being focusable with a background set lets back or an outside touch close the popup, and
        // those closes also reach onDismiss.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDismiss();
            }
        });
    }

    private View createRow(BottomItem item, int position) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setText(item.getTitle());
        // Colour id 0 leaves the TextView's default text colour.
        if (item.getColorId() != 0) {
            tv.setTextColor(mContext.getResources().getColor(item.getColorId()));
        }
        // A size of 0 or less falls back to 16sp; a size of 14, for example, stays 14sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize_sp() > 0 ? item.getTextSize_sp() : 16);
        // Every row is full width and 50dp tall.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp2px(50)));
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemSelect(position);
            }
            dismiss();
        });
        return tv;
    }

    /**
     * Shows the popup at the bottom of parent's window.
     */
    public void show(View parent) {
        // Zero offsets pin the popup to the bottom edge.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnVideoSelectClickListener {
        void onItemSelect(int position);

        void onDismiss();
    }
}
