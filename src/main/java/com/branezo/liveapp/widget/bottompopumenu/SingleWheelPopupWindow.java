/*
 * A bottom-sheet picker with a single wheel over a list of strings, plus cancel and confirm. The
 * base constructor calls helpYourself before this constructor stores the list, so helpYourself
 * only styles the wheel and wires the buttons. The items are put on the wheel in show(). Confirm
 * dismisses and reports the wheel's selected index, which is also stored so the next show starts
 * there.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.shengrendan.wheelview.widget.WheelView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class SingleWheelPopupWindow extends BottomPopupMenu {
    private WheelView mWheel;

    private List<String> mItem;
    /**
     * This initializer runs after the base constructor has already called helpYourself. Both
     * constructors assign the index again afterwards.
     */
    private int mSelectedIndex = 0;

    private OnConfirmListener onConfirmListener;

    public SingleWheelPopupWindow(Context context, List<String> item) {
        super(context);
        mItem = item;
        mSelectedIndex = 0;
    }

    public SingleWheelPopupWindow(Context context, List<String> item, int selectedIndex) {
        super(context);
        mItem = item;
        mSelectedIndex = selectedIndex;
    }

    @Override
    protected void helpYourself() {
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        mWheel = findViewById(R.id.wheel_view);
        initWheel();
        // The layout must contain tv_cancel and tv_confirm, since they are used here without a
        // null check.
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                // The index is stored only when a listener is set; without one, the next show
                // reopens at the previous index.
                mSelectedIndex = mWheel.getSelectedIndex();
                onConfirmListener.onConfirm(mWheel.getSelectedIndex());
            }
        });
    }

    /**
     * 设置wheel view
     */
    private void initWheel() {
        mWheel.setVisibleItemCount(5);
        mWheel.setOffset(2);
        mWheel.setTextSize(17);
        mWheel.setCycleDisable(true);
        mWheel.setGravity(Gravity.CENTER);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setRatio(0f);
        mWheel.setDividerConfig(dividerConfig);
        mWheel.setUseWeight(true);
        mWheel.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
        mWheel.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_fouces_picker));
    }

    @Override
    protected View createView() {

        return LayoutInflater.from(context).inflate(R.layout.single_wheel_bottom_popup_menu, null);

    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The items are set on every show, after super.show(), using the list reference given to the
     * constructor. Changes the caller makes to that list appear on the next show.
     */
    @Override
    public void show() {
        super.show();
        mWheel.setItems(mItem, mSelectedIndex);
    }

    public interface OnConfirmListener {
        void onConfirm(int selectedIndex);
    }
}
