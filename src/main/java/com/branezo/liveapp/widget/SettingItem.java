package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * One row of a settings page: the title on the left, then optional content text, an optional
 * round icon, and either a switch or the "more" arrow at the end. Title, content and which parts
 * show can come from the layout (si_* attributes). Setting the switch state or its listener turns
 * the row into a switch row; setting an icon shows the icon.
 */
public class SettingItem extends LinearLayout {

    private TextView tvTitle;
    private TextView tvContent;
    private CircleImageView ivIcon;
    private SwitchCompat switchView;
    private TextView tvArrow;
    private OnSwitchChangeListener onSwitchChangeListener;
    private boolean settingSwitch;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String title = null;
        CharSequence content = null;
        boolean showArrow = true;
        boolean showIcon = false;
        boolean showSwitch = false;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem, defStyleAttr, 0);
            title = typedArray.getString(R.styleable.SettingItem_si_title);
            content = typedArray.getText(R.styleable.SettingItem_si_content);
            showArrow = typedArray.getBoolean(R.styleable.SettingItem_si_show_arrow, true);
            showIcon = typedArray.getBoolean(R.styleable.SettingItem_si_show_icon, false);
            showSwitch = typedArray.getBoolean(R.styleable.SettingItem_si_show_switch, false);
            typedArray.recycle();
        }
        initView(context);
        tvTitle.setText(title);
        setContent(content);
        ivIcon.setVisibility(showIcon ? VISIBLE : GONE);
        switchView.setVisibility(showSwitch ? VISIBLE : GONE);
        tvArrow.setVisibility(showArrow && !showSwitch ? VISIBLE : GONE);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ResourceUtils.dp2px(52));
        setPadding(ResourceUtils.dp2px(16), 0, ResourceUtils.dp2px(16), 0);
        setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(15);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvContent = new TextView(context);
        tvContent.setTextSize(14);
        tvContent.setTextColor(Color.parseColor("#999999"));
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ivIcon = new CircleImageView(context);
        LayoutParams iconParams = new LayoutParams(ResourceUtils.dp2px(40), ResourceUtils.dp2px(40));
        iconParams.setMarginStart(ResourceUtils.dp2px(8));
        addView(ivIcon, iconParams);

        switchView = new SwitchCompat(context);
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setSwitch changes the state without reporting it.
            if (!settingSwitch && onSwitchChangeListener != null) {
                onSwitchChangeListener.onSwitchChange(isChecked);
            }
        });
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvArrow = new TextView(context);
        tvArrow.setText("›");
        tvArrow.setTextSize(22);
        tvArrow.setTextColor(Color.parseColor("#BBBBBB"));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.setMarginStart(ResourceUtils.dp2px(8));
        addView(tvArrow, arrowParams);
    }

    /** Text shown before the end of the row; null or empty hides it. */
    public void setContent(CharSequence content) {
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    /** Shows the icon loaded from url; an empty url shows the default avatar. */
    public void setIconUrl(String url) {
        ivIcon.setVisibility(VISIBLE);
        ImageUtils.loadCircle(url, R.drawable.icon_default_avatar, ivIcon);
    }

    /** Shows the icon from a local image file. */
    public void setIconFilePath(String path) {
        ivIcon.setVisibility(VISIBLE);
        ImageUtils.loadFileImage(ivIcon, path);
    }

    public void hideArrow() {
        tvArrow.setVisibility(GONE);
    }

    /** Shows the switch in place of the arrow, in the given state, without telling the listener. */
    public void setSwitch(boolean on) {
        showSwitch();
        settingSwitch = true;
        switchView.setChecked(on);
        settingSwitch = false;
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener onSwitchChangeListener) {
        showSwitch();
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    private void showSwitch() {
        switchView.setVisibility(VISIBLE);
        tvArrow.setVisibility(GONE);
    }

    public interface OnSwitchChangeListener {
        void onSwitchChange(boolean on);
    }
}
