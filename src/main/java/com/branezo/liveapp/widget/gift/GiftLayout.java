/*
 * Builds a gift-notice banner entirely in code: a background image, a round sender avatar, a 52dp
 * gift picture and three single-line labels (sender, action, gift name). Every constructor stores
 * the context and runs initView, which creates the children, adds them and wires a ConstraintSet
 * whose start/end anchoring depends on style. Callers fill the banner afterwards through the
 * setters. setStyle throws every child away and rebuilds; only the user and action strings are
 * kept in fields and reapplied, so the gift name, gift picture and avatar must be set again after
 * a style change.
 */
package com.branezo.liveapp.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @describe 自定义需要的信息，外部传入
 *
 */
public class GiftLayout extends ConstraintLayout {
    private TextView textUser,textAction,textGiftName;
    private ImageView ivGift,ivIcon,bgView;
    /**
     * Placeholder sender shown until setUser is called; initView reads this field, so it survives
     * a rebuild.
     */
    private String user = "示例用户";
    private String action = "送出";
    private Context mContext;
    /**
     * 1 anchors the banner to the start edge; any other value mirrors it to the end edge.
     */
    private int style = 1;

    public GiftLayout(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }


    /**
     * style is assigned before initView because initView reads it to choose the layout branch.
     */
    public GiftLayout(Context context, int style) {
        super(context);
        this.mContext = context;
        this.style = style;
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }


    /**
     * Creates the children with fresh ids, adds them, then applies one ConstraintSet. It runs on
     * construction and again on every style change after removeAllViews.
     */
    private void initView(Context context){
        ConstraintSet constraintSet = new ConstraintSet();

        textUser = new TextView(context);
        // ConstraintSet addresses views only by id, so each child needs a unique generated id
        // before any constraint is set.
        textUser.setId(generateViewId());
        textUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textUser.setTextColor(Color.WHITE);
        textUser.setText(user);
        textUser.setSingleLine(true);
        textUser.setEllipsize(TextUtils.TruncateAt.END);

        textAction = new TextView(context);
        textAction.setId(generateViewId());
        textAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textAction.setTextColor(Color.WHITE);
        textAction.setText(action);
        textAction.setSingleLine(true);
        textAction.setEllipsize(TextUtils.TruncateAt.END);

        textGiftName = new TextView(context);
        textGiftName.setId(generateViewId());
        textGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textGiftName.setTextColor(Color.parseColor("#FFEA51"));
        textGiftName.setSingleLine(true);
        textGiftName.setEllipsize(TextUtils.TruncateAt.END);

        ivGift = new ImageView(context);
        ivGift.setId(generateViewId());
        ivGift.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ivIcon = new ImageView(context);
        ivIcon.setId(generateViewId());
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        bgView = new ImageView(context);
        bgView.setId(generateViewId());
        // bgView has wrap-content size, so the banner's width comes from this drawable.
        bgView.setBackgroundResource(R.mipmap.suspension_gift_bg);

        //添加到布局
        addView(bgView);
        // Children draw in the order they are added, so the background added just above sits
        // beneath the gift image, avatar and labels.
        addView(ivGift);
        addView(ivIcon);
        addView(textAction);
        addView(textUser);
        addView(textGiftName);

        // Gift picture is a fixed 52dp square and the avatar a fixed 34dp square; the labels and
        // background wrap their content.
        constraintSet.constrainWidth(ivGift.getId(), ResourceUtils.dp2px(52f));
        constraintSet.constrainHeight(ivGift.getId(), ResourceUtils.dp2px(52f));

        constraintSet.constrainWidth(ivIcon.getId(), ResourceUtils.dp2px(34f));
        constraintSet.constrainHeight(ivIcon.getId(), ResourceUtils.dp2px(34f));

        // Width 0 means match constraints: the sender label stretches between its start and end
        // anchors and ellipsizes at the end when the name is too long.
        constraintSet.constrainWidth(textUser.getId(), 0);
        constraintSet.constrainHeight(textUser.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainWidth(textAction.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainHeight(textAction.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainWidth(textGiftName.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainHeight(textGiftName.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainWidth(bgView.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainHeight(bgView.getId(), ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // Start-anchored layout: background at the parent start, avatar inside its left end, gift
        // picture over its right end, and two text rows between them.
        if (style ==1){
            //从左开始

            constraintSet.connect(bgView.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            // Top and bottom are both tied to the gift picture, so the background is centered
            // vertically on that picture.
            constraintSet.connect(bgView.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(bgView.getId(), ConstraintSet.START, 0, ConstraintSet.START);

            constraintSet.connect(ivIcon.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            // The avatar is also centered on the gift picture's height and inset 4dp from the
            // background's start.
            constraintSet.connect(ivIcon.getId(), ConstraintSet.START, bgView.getId(), ConstraintSet.START, ResourceUtils.dp2px(4f));

            // The gift picture's end lines up with the background's end. Its top and bottom go to
            // the parent, so it sets the vertical center for the whole row.
            constraintSet.connect(ivGift.getId(), ConstraintSet.END, bgView.getId(), ConstraintSet.END);
            constraintSet.connect(ivGift.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
            constraintSet.connect(ivGift.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);

            constraintSet.connect(textUser.getId(), ConstraintSet.TOP, ivIcon.getId(), ConstraintSet.TOP);
            // Held between the avatar (+4dp) and the gift picture (−4dp); with width 0 this bounds
            // the sender label's width.
            constraintSet.connect(textUser.getId(), ConstraintSet.START, ivIcon.getId(), ConstraintSet.END, ResourceUtils.dp2px(4f));
            constraintSet.connect(textUser.getId(), ConstraintSet.END, ivGift.getId(), ConstraintSet.START, ResourceUtils.dp2px(4f));
            textUser.setGravity(Gravity.LEFT);

            constraintSet.connect(textAction.getId(), ConstraintSet.START, ivIcon.getId(), ConstraintSet.END, ResourceUtils.dp2px(4f));
            // The action label sits 2dp below the sender label. The gift name shares its top and
            // follows 6dp after it, so row two reads "action giftName".
            constraintSet.connect(textAction.getId(), ConstraintSet.TOP, textUser.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(2f));

            constraintSet.connect(textGiftName.getId(), ConstraintSet.TOP, textAction.getId(), ConstraintSet.TOP);
            constraintSet.connect(textGiftName.getId(), ConstraintSet.START, textAction.getId(), ConstraintSet.END, ResourceUtils.dp2px(6f));

        }else {
            //从右开始

            constraintSet.connect(bgView.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            // End-anchored layout: the same structure with every START and END swapped, so the
            // avatar sits at the right end and the gift picture overlaps the left end.
            constraintSet.connect(bgView.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(bgView.getId(), ConstraintSet.END, 0, ConstraintSet.END);

            constraintSet.connect(ivIcon.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.END, bgView.getId(), ConstraintSet.END, ResourceUtils.dp2px(4f));

            constraintSet.connect(ivGift.getId(), ConstraintSet.START, bgView.getId(), ConstraintSet.START);
            constraintSet.connect(ivGift.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
            constraintSet.connect(ivGift.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);

            constraintSet.connect(textUser.getId(), ConstraintSet.TOP, ivIcon.getId(), ConstraintSet.TOP);
            constraintSet.connect(textUser.getId(), ConstraintSet.END, ivIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(4f));
            constraintSet.connect(textUser.getId(), ConstraintSet.START, ivGift.getId(), ConstraintSet.END, ResourceUtils.dp2px(4f));
            // Right gravity keeps short names next to the avatar, which is now on the right.
            textUser.setGravity(Gravity.RIGHT);

            constraintSet.connect(textAction.getId(), ConstraintSet.END, ivIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(4f));
            constraintSet.connect(textAction.getId(), ConstraintSet.TOP, textUser.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(2f));

            constraintSet.connect(textGiftName.getId(), ConstraintSet.TOP, textAction.getId(), ConstraintSet.TOP);
            // Here the gift name is placed 6dp to the left of the action label.
            constraintSet.connect(textGiftName.getId(), ConstraintSet.END, textAction.getId(), ConstraintSet.START, ResourceUtils.dp2px(6f));

        }

        // The constraints reference the ids assigned above, and a new set is built on every
        // initView call.
        setConstraintSet(constraintSet);
    }



    /**
     * Stores the value so a later setStyle rebuild shows it again.
     */
    public void setUser(String user) {
        this.user = user;
        if (textUser!=null){
            textUser.setText(user);
        }
    }

    public void setAction(String action) {
        this.action = action;
        if (textAction!=null){
            textAction.setText(action);
        }
    }
    public void setGiftImageUrl(String imageUrl) {
        Log.w("礼物加载"," setGiftImageUrl:"+ imageUrl);
        // The same placeholder drawable is passed for both resource arguments.
        ImageUtils.loadImage(ivGift,imageUrl, R.drawable.picture_icon_placeholder,R.drawable.picture_icon_placeholder);
    }
    public void setGiftImageLocalPath(String localPath) {
        Log.w("礼物加载"," setGiftImageLocalPath:"+ localPath);
        ImageUtils.loadFileImage(ivGift,localPath);
    }

    public void setTextGiftName(String textGiftName) {
        // A null or empty name is ignored, leaving the previous text. The name is not kept in a
        // field, so a style change clears it.
        if (!TextUtils.isEmpty(textGiftName)){
            if (this.textGiftName!=null)this.textGiftName.setText(textGiftName);
        }
    }

    public void setIvIcon(String iconUrl) {
        // A null or empty URL is ignored. Otherwise the avatar loads as a circle with the default
        // user header resource.
        if (!TextUtils.isEmpty(iconUrl)){
            if (ivIcon!=null)ImageUtils.loadCircle(iconUrl, R.mipmap.icon_user_header,ivIcon);
        }
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        // Setting the current style is a no-op. Any other value removes all children and rebuilds
        // them through initView using mContext.
        if (this.style==style)return;
        this.style = style;
        removeAllViews();
        initView(mContext);
    }
}
