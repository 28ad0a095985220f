/*
 * Shortcuts to Android resources, each resolved through the application context from MyApp, so no
 * Activity context is needed. The helpers cover drawables, colours, bitmaps, strings, string
 * arrays, dimensions, screen size, and unit conversion between dp, sp, pt and pixels.
 */
package com.branezo.liveapp.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.branezo.liveapp.activity.main.MyApp;

public class ResourceUtils {

    /**
     * 获取资源
     */
    public static Resources getResource() {
        return MyApp.getContext().getResources();
    }

    /**
     * 资源id为0的位置不设置图片
     */
    public static void setDrawable(TextView textView, int iconLeft, int iconTop, int iconRight, int iconBottom) {
        int width;
        int height;
        Drawable iconLeftD = null, iconTopD = null, iconRightD = null, iconBottomD = null;

        if (iconBottom != 0) {
            iconBottomD = getDrawableById(iconBottom);
            width = iconBottomD.getMinimumWidth();
            height = iconBottomD.getMinimumHeight();
            // setCompoundDrawables needs bounds set beforehand, so each icon is sized to its
            // minimum width and height first. The order of the four blocks does not matter,
            // because each one fills its own variable.
            iconBottomD.setBounds(0, 0, width, height);
        }
        if (iconRight != 0) {
            iconRightD = getDrawableById(iconRight);
            width = iconRightD.getMinimumWidth();
            height = iconRightD.getMinimumHeight();
            iconRightD.setBounds(0, 0, width, height);
        }
        if (iconTop != 0) {
            iconTopD = getDrawableById(iconTop);
            width = iconTopD.getMinimumWidth();
            height = iconTopD.getMinimumHeight();
            iconTopD.setBounds(0, 0, width, height);
        }
        if (iconLeft != 0) {
            iconLeftD = getDrawableById(iconLeft);
            width = iconLeftD.getMinimumWidth();
            height = iconLeftD.getMinimumHeight();
            iconLeftD.setBounds(0, 0, width, height);
        }

        // Positions whose id was 0 stay null, which clears any drawable previously set there.
        textView.setCompoundDrawables(iconLeftD, iconTopD, iconRightD, iconBottomD);
    }

    public static Drawable getDrawableById(int id) {
        return getResource().getDrawable(id);
    }


    /**
     * 获取颜色
     */
    public static int getColorById(int id) {
        return getResource().getColor(id);
    }

    /**
     * 获取图片
     */
    public static Bitmap getBitmapById(int id) {
        return BitmapFactory.decodeResource(getResource(), id);
    }

    /**
     * 获取字符串
     */
    public static String getString(int id) {
        return getResource().getString(id);
    }

    /**
     * 获取字符串
     */
    public static String getString(int id, Object... args) {
        // The args fill the format placeholders in the string resource.
        return getResource().getString(id, args);
    }

    public static String[] getStringArray(int id) {
        return getResource().getStringArray(id);
    }

    /**
     * 获取dimen
     */
    public static int getDimen(int dimensId) {
        // getDimensionPixelSize rounds to a whole number of pixels, and a non-zero size never
        // becomes less than one pixel.
        return getResource().getDimensionPixelSize(dimensId);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return getResource().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        return getResource().getDisplayMetrics().heightPixels;
    }

    public static int pt2px(float ptValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, ptValue, getResource().getDisplayMetrics());
    }

    public static int dp2px(float dpValue) {
        // The cast truncates: at density 1.5, dp2px(1.5f) computes 2.25 and returns 2. pt2px and
        // sp2px truncate the same way.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResource().getDisplayMetrics());
    }

    public static float px2dp(float pxValue) {
        // Returns an unrounded float: at density 2.0, 45 pixels gives 22.5.
        return pxValue / getResource().getDisplayMetrics().density;
    }

    public static int sp2px(float spValue) {
        // Uses the scaled density, so unlike dp2px the result follows the user's font size
        // setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResource().getDisplayMetrics());
    }
}
