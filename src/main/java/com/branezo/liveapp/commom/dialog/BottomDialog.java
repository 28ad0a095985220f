package com.branezo.liveapp.commom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.shengrendan.wheelview.widget.WheelView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker with one or two wheels. The first wheel lists options1; when options2 is given,
 * options2.get(i) is the list shown in the second wheel while the first wheel is on item i, and
 * changing the first wheel refills the second one starting at its first item. Confirm closes the
 * dialog and reports both indexes and texts; with no second wheel, or an empty second list, the
 * second index is 0 and its text is "". Cancel only closes it.
 */
public class BottomDialog extends Dialog {
    private final List<String> options1;
    private final List<? extends List<String>> options2;
    private final int selected1;
    private final int selected2;
    private final OnSelectListener onSelectListener;

    private WheelView wheel1;
    private WheelView wheel2;

    /**
     * Opens a one- or two-wheel picker on its first items.
     */
    public static BottomDialog show(Context context, List<String> options1, List<? extends List<String>> options2,
                                    OnSelectListener onSelectListener) {
        return show(context, options1, options2, 0, 0, onSelectListener);
    }

    /**
     * Opens the picker with selected1 chosen on the first wheel and selected2 on the second.
     * Indexes outside a list are moved to its nearest end.
     */
    public static BottomDialog show(Context context, List<String> options1, List<? extends List<String>> options2,
                                    int selected1, int selected2, OnSelectListener onSelectListener) {
        BottomDialog dialog = new BottomDialog(context, options1, options2, selected1, selected2, onSelectListener);
        dialog.show();
        return dialog;
    }

    private BottomDialog(Context context, List<String> options1, List<? extends List<String>> options2,
                         int selected1, int selected2, OnSelectListener onSelectListener) {
        super(context, R.style.baseDialog);
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2;
        this.selected1 = clamp(selected1, this.options1.size());
        this.selected2 = selected2;
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_bottom_wheel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) findViewById(R.id.tv_confirm);
        wheel1 = (WheelView) findViewById(R.id.wheel_view_first);
        wheel2 = (WheelView) findViewById(R.id.wheel_view_second);
        initWheel(wheel1);
        initWheel(wheel2);

        wheel1.setItems(options1, selected1);
        if (options2 == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            wheel2.setItems(secondList(selected1), selected2);
            wheel1.setOnItemSelectListener(index -> wheel2.setItems(secondList(index), 0));
        }

        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onSelectListener == null || options1.isEmpty()) {
                return;
            }
            int index1 = clamp(wheel1.getSelectedIndex(), options1.size());
            int index2 = 0;
            String text2 = "";
            List<String> second = secondList(index1);
            if (options2 != null && !second.isEmpty()) {
                index2 = clamp(wheel2.getSelectedIndex(), second.size());
                text2 = second.get(index2);
            }
            onSelectListener.onSelect(index1, index2, options1.get(index1), text2);
        });
    }

    private void initWheel(WheelView wheel) {
        wheel.setVisibleItemCount(5);
        wheel.setOffset(2);
        wheel.setTextSize(17);
        wheel.setCycleDisable(true);
        wheel.setGravity(Gravity.CENTER);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setRatio(0f);
        wheel.setDividerConfig(dividerConfig);
        wheel.setUseWeight(true);
        wheel.setDividerColor(ResourceUtils.getColorById(R.color.color_divider_picker));
        wheel.setTextColor(ResourceUtils.getColorById(R.color.color_normal_picker), ResourceUtils.getColorById(R.color.color_fouces_picker));
    }

    /**
     * The second-wheel list for first-wheel item index; empty when there is none.
     */
    private List<String> secondList(int index) {
        if (options2 == null || index < 0 || index >= options2.size() || options2.get(index) == null) {
            return new ArrayList<>();
        }
        return options2.get(index);
    }

    private static int clamp(int index, int size) {
        if (size <= 0) {
            return 0;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    public interface OnSelectListener {
        void onSelect(int option1, int option2, String option1Message, String option2Message);
    }
}
