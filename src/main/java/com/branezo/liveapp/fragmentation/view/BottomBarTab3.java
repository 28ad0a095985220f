package com.branezo.liveapp.fragmentation.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * One tab of BottomBar4: an optional icon over a title, and optionally a short line under the
 * title while the tab is selected. The icon and the colours switch with setSelected.
 */
public class BottomBarTab3 extends LinearLayout {

    private ImageView mIcon;
    private TextView mTvTitle;
    private View mIndicator;

    private final int mIconRes;
    private final int mSelectedIconRes;
    private final int mNormalColor;
    private final int mSelectedColor;
    private final boolean mShowIndicator;

    private int mTabPosition = -1;

    /**
     * @param icon          icon while not selected, 0 for a text-only tab
     * @param selectedIcon  icon while selected, 0 to keep icon
     * @param normalColor   title colour while not selected, 0 for the default text colour
     * @param selectedColor title (and line) colour while selected
     * @param showIndicator whether a line under the title marks the selected tab
     */
    public BottomBarTab3(Context context, @DrawableRes int icon, @DrawableRes int selectedIcon, CharSequence title,
                         @ColorRes int normalColor, @ColorRes int selectedColor, boolean showIndicator) {
        super(context);
        mIconRes = icon;
        mSelectedIconRes = selectedIcon == 0 ? icon : selectedIcon;
        mNormalColor = ResourceUtils.getColorById(normalColor == 0 ? R.color.colorPrimaryText_2 : normalColor);
        mSelectedColor = ResourceUtils.getColorById(selectedColor);
        mShowIndicator = showIndicator;
        init(context, title);
    }

    private void init(Context context, CharSequence title) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedValue outValue = new TypedValue();
        // Ripple or highlight on press, as for any clickable item.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)) {
            setBackgroundResource(outValue.resourceId);
        }

        if (mIconRes != 0) {
            mIcon = new ImageView(context);
            int size = ResourceUtils.dp2px(22);
            LayoutParams iconParams = new LayoutParams(size, size);
            mIcon.setImageResource(mIconRes);
            addView(mIcon, iconParams);
        }

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setSingleLine();
        mTvTitle.setTextColor(mNormalColor);
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (mShowIndicator) {
            mIndicator = new View(context);
            mIndicator.setBackgroundColor(mSelectedColor);
            LayoutParams lineParams = new LayoutParams(ResourceUtils.dp2px(16), ResourceUtils.dp2px(2));
            lineParams.topMargin = ResourceUtils.dp2px(4);
            mIndicator.setVisibility(INVISIBLE);
            addView(mIndicator, lineParams);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mTvTitle.setTextColor(selected ? mSelectedColor : mNormalColor);
        if (mIcon != null) {
            mIcon.setImageResource(selected ? mSelectedIconRes : mIconRes);
        }
        if (mIndicator != null) {
            mIndicator.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Set by BottomBar4 when the tab is added.
     */
    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }
}
