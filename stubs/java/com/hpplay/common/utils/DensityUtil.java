/*
 * Part of a plain stand-in for the LeLink screen-casting SDK (com.hpplay, not served by the Maven
 * registry), written from the app's calls: DensityUtil.dp2px(context, dp), DensityUtil.sp2px(context, sp).
 */
package com.hpplay.common.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * sp to pixels (follows the font scale), rounded.
     */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
