// Stand-in for com.youqiu.statelayout (state switching shared by the State*Layout classes), a
// module not served by the registry; written from the app's calls.
package com.youqiu.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Does the switching for one state layout. The loading, empty and error states share one state
 * view (progress bar, icon, title and action button) built here and added to the host as its
 * last child. Content children are hidden with GONE, except those whose id is a skip id; a child
 * that only contains a skip id somewhere inside stays visible and the hiding goes on inside it.
 * showContent makes every direct content child visible again and restores the nested ones it hid.
 */
public final class StateController {

    /**
     * Makes the layout params the state view gets inside its host.
     */
    public interface StateViewParams {
        ViewGroup.LayoutParams create();
    }

    private static final String DEFAULT_EMPTY_TITLE = "暂无数据";
    private static final String DEFAULT_ERROR_TITLE = "加载失败，请稍后重试";
    private static final String DEFAULT_RETRY_TEXT = "重新加载";

    private final ViewGroup host;
    private final StateViewParams stateViewParams;
    private int state = StateLayout.STATE_CONTENT;

    private LinearLayout stateView;
    private ProgressBar progressBar;
    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvAction;

    /**
     * Views below the direct children that were hidden for the current state, with the
     * visibility each had before.
     */
    private final List<View> hiddenNested = new ArrayList<>();
    private final List<Integer> hiddenNestedVisibility = new ArrayList<>();

    public StateController(ViewGroup host, StateViewParams stateViewParams) {
        this.host = host;
        this.stateViewParams = stateViewParams;
    }

    static List<Integer> asList(Integer[] ids) {
        return ids == null ? Collections.<Integer>emptyList() : Arrays.asList(ids);
    }

    int getState() {
        return state;
    }

    Drawable drawable(int drawableRes) {
        return drawableRes == 0 ? null : ContextCompat.getDrawable(host.getContext(), drawableRes);
    }

    String string(int stringRes) {
        return stringRes == 0 ? null : host.getContext().getString(stringRes);
    }

    void showContent(Collection<Integer> idsNotToShow) {
        restoreNested();
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            if (child == stateView) {
                continue;
            }
            if (idsNotToShow == null || !idsNotToShow.contains(child.getId())) {
                child.setVisibility(View.VISIBLE);
            }
        }
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
        state = StateLayout.STATE_CONTENT;
    }

    void showLoading(List<Integer> skipIds) {
        show(StateLayout.STATE_LOADING, null, null, null, null, skipIds);
    }

    void showEmpty(Drawable drawable, String title, List<Integer> skipIds) {
        show(StateLayout.STATE_EMPTY, drawable, TextUtils.isEmpty(title) ? DEFAULT_EMPTY_TITLE : title,
                null, null, skipIds);
    }

    /**
     * The action button shows only with a listener; its text defaults to a retry label.
     */
    void showError(Drawable drawable, String title, String buttonText, View.OnClickListener listener,
                   List<Integer> skipIds) {
        String action = listener == null ? null : (TextUtils.isEmpty(buttonText) ? DEFAULT_RETRY_TEXT : buttonText);
        show(StateLayout.STATE_ERROR, drawable, TextUtils.isEmpty(title) ? DEFAULT_ERROR_TITLE : title,
                action, listener, skipIds);
    }

    private void show(int newState, Drawable drawable, String title, String action,
                      View.OnClickListener listener, List<Integer> skipIds) {
        restoreNested();
        Set<Integer> skip = skipIds == null ? Collections.<Integer>emptySet() : new HashSet<>(skipIds);
        hideContent(host, skip);

        ensureStateView();
        progressBar.setVisibility(newState == StateLayout.STATE_LOADING ? View.VISIBLE : View.GONE);
        ivIcon.setImageDrawable(drawable);
        ivIcon.setVisibility(drawable == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvAction.setText(action);
        tvAction.setOnClickListener(listener);
        tvAction.setVisibility(listener == null ? View.GONE : View.VISIBLE);

        // The state view is kept as the last child, above any content added after it.
        if (stateView.getParent() == null) {
            host.addView(stateView, stateViewParams.create());
        } else if (host.indexOfChild(stateView) != host.getChildCount() - 1) {
            ViewGroup.LayoutParams lp = stateView.getLayoutParams();
            host.removeView(stateView);
            host.addView(stateView, lp);
        }
        stateView.setVisibility(View.VISIBLE);
        state = newState;
    }

    private void hideContent(ViewGroup parent, Set<Integer> skip) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == stateView) {
                continue;
            }
            boolean direct = parent == host;
            if (child.getId() != View.NO_ID && skip.contains(child.getId())) {
                if (direct) {
                    child.setVisibility(View.VISIBLE);
                }
                continue;
            }
            if (child instanceof ViewGroup && containsAny(child, skip)) {
                if (direct) {
                    child.setVisibility(View.VISIBLE);
                }
                hideContent((ViewGroup) child, skip);
                continue;
            }
            if (direct) {
                child.setVisibility(View.GONE);
            } else if (child.getVisibility() != View.GONE) {
                hiddenNested.add(child);
                hiddenNestedVisibility.add(child.getVisibility());
                child.setVisibility(View.GONE);
            }
        }
    }

    private static boolean containsAny(View view, Set<Integer> ids) {
        for (Integer id : ids) {
            if (id != null && view.findViewById(id) != null) {
                return true;
            }
        }
        return false;
    }

    private void restoreNested() {
        for (int i = 0; i < hiddenNested.size(); i++) {
            hiddenNested.get(i).setVisibility(hiddenNestedVisibility.get(i));
        }
        hiddenNested.clear();
        hiddenNestedVisibility.clear();
    }

    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = host.getContext();
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(dp(24), dp(24), dp(24), dp(24));

        progressBar = new ProgressBar(context);
        stateView.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        ivIcon = new ImageView(context);
        ivIcon.setAdjustViewBounds(true);
        stateView.addView(ivIcon, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setTextColor(Color.parseColor("#999999"));
        tvTitle.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(12);
        stateView.addView(tvTitle, titleParams);

        tvAction = new TextView(context);
        tvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvAction.setTextColor(Color.parseColor("#333333"));
        tvAction.setGravity(Gravity.CENTER);
        tvAction.setPadding(dp(20), dp(6), dp(20), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setStroke(dp(1), Color.parseColor("#CCCCCC"));
        tvAction.setBackground(background);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = dp(16);
        stateView.addView(tvAction, actionParams);
    }

    private int dp(float value) {
        return (int) (value * host.getResources().getDisplayMetrics().density + 0.5f);
    }
}
