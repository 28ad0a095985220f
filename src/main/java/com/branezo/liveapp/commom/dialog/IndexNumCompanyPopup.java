/*
 * Shows a full-width, 165 dp tall popup with two choices and a cancel row, colouring the selected
 * choice in the primary colour. The constructor takes the initially selected position and builds
 * everything in init, while the listener arrives later through setOnClickListener. Until a
 * listener is set, taps on any row do nothing, not even the colour change. Choosing an item
 * recolours it and reports 0 or 1 but leaves the popup open. Both the cancel row and any dismissal
 * report onCancel.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.AppUtil;

public class IndexNumCompanyPopup extends PopupWindow {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private TextView item1;
    private TextView item2;
    /**
     * A value of 0 highlights item1. Any other value, including negative or out-of-range ones,
     * highlights item2.
     */
    private int selectedItem;

    public IndexNumCompanyPopup(Context mContext, int position) {
        super(mContext);
        this.mContext = mContext;
        this.selectedItem = position;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_indexnumber_company, null);
        item1 = (TextView) view.findViewById(R.id.item1);
        item2 = (TextView) view.findViewById(R.id.item2);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        setItemColor(selectedItem);
        item1.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                setItemColor(0);
                onItemClickListener.onItem(0);
            }
        });
        item2.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                setItemColor(1);
                onItemClickListener.onItem(1);
            }
        });
        // The cancel row only notifies and does not dismiss. A listener that dismisses in onCancel
        // will therefore get onCancel a second time from the dismiss listener below.
        cancel.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCancel();
            }
        });
        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        setHeight(AppUtil.dp2px(mContext, 165));
        // The transparent background lets the layout's own shapes show through. Being focusable
        // lets a back press dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onItemClickListener != null) {
                    onItemClickListener.onCancel();
                }
            }
        });
    }

    private void setItemColor(int position) {
        if (position == 0) {
            item1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            item2.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryTextDark));
        } else {
            item1.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryTextDark));
            item2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItem(int position);
        void onCancel();
    }
}
