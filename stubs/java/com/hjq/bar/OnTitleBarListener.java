/*
 * Stand-in for the TitleBar library's OnTitleBarListener (com.hjq.bar, not served by the Maven
 * registry), written from the app's listeners in the settings and signature screens.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
