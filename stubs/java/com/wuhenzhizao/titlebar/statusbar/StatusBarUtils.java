/*
 * Stand-in for the title-bar library's StatusBarUtils (not served by the Maven registry), written
 * from the app's call in ReplayDetailActivity: StatusBarUtils.getStatusBarHeight(context).
 */
package com.wuhenzhizao.titlebar.statusbar;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    /**
     * The system status bar height in pixels, 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
