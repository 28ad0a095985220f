/*
 * Builds a header row in code with three parts: a title that has a start drawable, an optional
 * arrow at the end side and a thin divider along the bottom. The XML attributes are read before
 * any child exists. A tap either flips the arrow and asks an OnExpandListener to expand or close,
 * or, when expanding is off, only forwards the tap as onClick. The listener's boolean answers
 * decide whether the divider is hidden or shown.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class MatchDataCategoryItem extends RelativeLayout {

    private ImageView ivArrow;

    private String mTitle;

    /**
     * These defaults stay in force for the one-argument constructor, which passes null attributes
     * and so skips the attribute read in init.
     */
    private boolean showArrow = true;

    private boolean expandAble = true;

    private boolean clickAble = true;

    private boolean selected = false;

    private TextView tvTitle;

    /**
     * Divider defaults are half a dp tall, light grey and hidden. The same values are used as
     * fallbacks when the XML leaves the attributes out.
     */
    private int cutLineHeight = ResourceUtils.dp2px(0.5f);
    private int cutLineColor = Color.parseColor("#D8D8D8");
    private boolean cutLineVisible = false;

    private View cutLine;

    public MatchDataCategoryItem(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MatchDataCategoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor ends here. Attributes must be read before addView, because addView uses
     * showArrow and clickAble to decide whether the arrow and the tap handler are created at all.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MatchDataCategoryItem, defStyleAttr, 0);
            showArrow = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_category_show_arrow, true);
            mTitle = typedArray.getString(R.styleable.MatchDataCategoryItem_category_title);
            clickAble = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_category_clickable, true);
            expandAble = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_category_expandable, true);
            selected = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_category_selected, false);

            cutLineHeight = typedArray.getDimensionPixelOffset(R.styleable.MatchDataCategoryItem_category_line_height, ResourceUtils.dp2px(0.5f));
            cutLineColor = typedArray.getColor(R.styleable.MatchDataCategoryItem_category_line_color, Color.parseColor("#D8D8D8"));
            cutLineVisible = typedArray.getBoolean(R.styleable.MatchDataCategoryItem_category_line_visible, false);

            typedArray.recycle();
        }
        addView(context);
    }

    /**
     * Children are added in a fixed order: title, arrow, divider. Adding the divider last means it
     * draws over the others along the bottom edge.
     */
    private void addView(Context context) {

        tvTitle = new TextView(context);
        LayoutParams paramsTvTitle = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paramsTvTitle.addRule(RelativeLayout.ALIGN_PARENT_START);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(8f));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_drawable_start_category_match_info, 0, 0, 0);
        tvTitle.setTextSize(14);
        tvTitle.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        addView(tvTitle, paramsTvTitle);

        // Without the arrow, neither ivArrow nor a tap handler is created, so setExpand returns at
        // once.
        if (showArrow) {
            ivArrow = new ImageView(context);
            ivArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_PARENT_END);
            ivArrow.setPadding(ResourceUtils.dp2px(12), 0, ResourceUtils.dp2px(12), 0);
            ivArrow.setImageResource(R.drawable.selector_arrow_match_data_category);
            addView(ivArrow, params);
            if (clickAble) {
                // The handler flips the arrow first and then derives the request from its new
                // state. An arrow that becomes selected asks for onClose, and one that becomes
                // unselected asks for onExpand. With expandAble off, the arrow is left unchanged
                // and only onClick is called.
                setOnClickListener(v -> {
                    if (expandAble) {
                        ivArrow.setSelected(!ivArrow.isSelected());
                        setExpand(!ivArrow.isSelected());
                    } else if (onExpandListener != null) {
                        onExpandListener.onClick();
                    }
                });
            }
            // Sets the starting arrow state from category_selected. Under the tap rule above, a
            // selected arrow stands for the closed state.
            ivArrow.setSelected(selected);
        }

        cutLine = new View(context);
        cutLine.setBackgroundColor(cutLineColor);

        // The divider's height lives in these layout params, and addCutLineHeight later edits the
        // same params.
        LayoutParams cutLineParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cutLineHeight);
        cutLineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(cutLine, cutLineParams);
        cutLine.setVisibility(cutLineVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private OnExpandListener onExpandListener;

    public void setOnExpandListener(OnExpandListener onExpandListener) {
        this.onExpandListener = onExpandListener;
    }

    /**
     * Does nothing without an arrow or a listener. A successful expand hides the divider and a
     * successful close shows it. A false return leaves the divider as it was, so the listener can
     * refuse the change.
     */
    public void setExpand(boolean expand) {
        if (ivArrow == null) return;
        if (onExpandListener != null) {
            if (expand) {//展开
                if (onExpandListener.onExpand()) {
                    cutLine.setVisibility(View.GONE);
                }
            } else {//关闭
                if (onExpandListener.onClose()) {
                    cutLine.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    public void setCutLineColor(int cutLineColor) {
        this.cutLineColor = cutLineColor;
        if (cutLine == null) return;
        cutLine.setBackgroundColor(cutLineColor);
    }

    public void addCutLineHeight(int cutLineHeight) {
        this.cutLineHeight = cutLineHeight;
        if (cutLine == null) return;
        // The new height only takes effect once requestLayout re-measures the row.
        cutLine.getLayoutParams().height = cutLineHeight;
        cutLine.requestLayout();
    }

    /**
     * onExpand and onClose return whether the change was accepted, which drives the divider.
     * onClick is only used when expanding is disabled.
     */
    public interface OnExpandListener {

        boolean onExpand();

        boolean onClose();

        void onClick();
    }

    /**
     * Unlike the XML title, an empty string here is applied as given and clears the text.
     */
    public void setTitle(String title) {
        this.mTitle = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
