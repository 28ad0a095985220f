/*
 * Provides Android text and layout helpers for match rows. formatLeftName styles two joined
 * strings with different sizes, weights and colours. getTextSize measures rendered text width, and
 * autoSetTextSize calls it repeatedly while shrinking a TextView's font until the text fits.
 * getViewWidth defers reading a view's width until layout has finished.
 */
package com.branezo.liveapp.score.football.service;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;

public class ImdlUtils {

    public static Spannable formatLeftName(String left, String right) {
        // The left part gets 12sp, normal weight and the primary text colour, and the right part
        // gets 14sp, bold and the dark colour. For left "[3]" and right "Team", the ranges are 0–3
        // and 3–7.
        Spannable span = new SpannableString(left + right);

        // An empty left part gets no spans, so only the right-part styling is applied.
        if (left.length() != 0) {
            span.setSpan(new AbsoluteSizeSpan(12, true), 0, left.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new StyleSpan(Typeface.NORMAL), 0, left.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(MyApp.getContext().getResources().getColor(R.color.colorPrimaryText)), 0, left.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        span.setSpan(new ForegroundColorSpan(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark)), left.length(), (left + right).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), left.length(), (left + right).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(14, true), left.length(), (left + right).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Returns the pixel width of the current text at the view's current size, not a font size.
     */
    public static float getTextSize(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        return paint.measureText(textView.getText().toString());
    }

    public static void getViewWidth(final View textView,final ViewWidthCallback viewWidthCallback) {
        // 观察布局绘制完成后再获取宽度
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the callback fire once, on the first layout
                // pass after registration.
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = textView.getWidth(); // 获取宽度
                viewWidthCallback.onWidth(width);
            }
        });
    }


    public interface ViewWidthCallback {
        void onWidth(int width);
    }

    /**
     * 从14sp开始逐次缩小TextView的字体(每次-1),
     * 直到文本宽度加padding小于maxWidth, 或字体已缩到最小值
     */
    public static void autoSetTextSize(final TextView textView, float textSize, int maxWidth, float padding) {
        // The decrement happens before the first setTextSize, so the first size tried is 13sp.
        // When 10sp still does not fit, one more pass sets 9sp and the loop stops there.
        int size = 14;
        do {
            size--;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } while (!(getTextSize(textView) + padding < maxWidth) && size >= 10);
    }


}
