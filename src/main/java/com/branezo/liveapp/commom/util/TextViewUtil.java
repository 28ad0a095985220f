/*
 * Text view helpers: one turns a view into an endlessly scrolling single-line marquee, another
 * trims text to a line limit with a trailing ellipsis once layout has run, removing its own layout
 * listener through a version check when the text fits.
 */
package com.branezo.liveapp.commom.util;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.vise.log.ViseLog;

/**
 * TextView工具
 */
public class TextViewUtil {

    /**
     * Fixes the layout width to size pixels and makes the view selected and focusable, since a
     * marquee only scrolls while selected; a repeat limit of -1 scrolls forever.
     */
    public static void setMarquee(TextView textView, int size) {
        textView.getLayoutParams().width = size;
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        textView.setMarqueeRepeatLimit(-1);// 重复滚动的次数
    }

    /**
     * Line counts exist only after layout, so trimming runs in a global layout listener. Each pass
     * that still exceeds maxLines cuts the original content at the end of the last allowed line,
     * drops three characters and adds "..."; setting that text causes a new layout, and the
     * listener removes itself on the first pass that fits. For example, with maxLines 2 and the
     * second line ending at offset 40, the text becomes the first 37 characters plus "...".
     * maxLines must be at least 1 for getLineEnd.
     */
    public static void setMaxEcplise(final TextView mTextView, final int maxLines, final String content) {
        mTextView.setText(content);
        mTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViseLog.i("mTextView 行数："+ mTextView.getLineCount());
                if (mTextView.getLineCount() > maxLines) {
                    //maxLines-1 就是要显示的最后一行。
                    int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                    //去掉末尾三个字符再加上省略号
                    String text = content.subSequence(0, Math.max(0, lineEndIndex - 3)) + "...";
                    mTextView.setText(text);
                } else {
                    removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                }
            }
        });
    }

    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer == null)
            return;
        // removeOnGlobalLayoutListener exists only from API level 16, so older versions use the
        // earlier method name.
        if (Build.VERSION.SDK_INT < 16) {
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}
