// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry;
// written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A title made of any content view; the selection callbacks go to an OnPagerTitleChangeListener.
 */
public class CommonPagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    /** The content's bounds in the parent's coordinates; the whole title without content. */
    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /**
     * The library returns the title's own bounds here unless a content position provider is set;
     * this stub measures the first child instead, so wrap-content lines and content-anchored
     * badges fit that child.
     */
    @Override
    public int getContentLeft() {
        View v = content();
        return v == this ? getLeft() : getLeft() + v.getLeft();
    }

    @Override
    public int getContentTop() {
        View v = content();
        return v == this ? getTop() : getTop() + v.getTop();
    }

    @Override
    public int getContentRight() {
        View v = content();
        return v == this ? getRight() : getLeft() + v.getRight();
    }

    @Override
    public int getContentBottom() {
        View v = content();
        return v == this ? getBottom() : getTop() + v.getBottom();
    }

    /** Inflates the layout as this title's only content, centred unless it says otherwise. */
    public void setContentView(int layoutId) {
        View child = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        removeAllViews();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // The library's setContentView fills the title and ignores the layout root's params; this
        // stub keeps those params and centres the child by default.
        LayoutParams lp = params instanceof LayoutParams
                ? (LayoutParams) params
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER;
        }
        addView(child, lp);
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener onPagerTitleChangeListener) {
        mOnPagerTitleChangeListener = onPagerTitleChangeListener;
    }

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
