/*
 * Callbacks a view holder receives when a drag on it starts and when it finishes.
 */
package com.branezo.liveapp.imformation.channel.helper;

public interface OnDragVHListener {
    void onItemSelected();
    void onItemFinish();
}
