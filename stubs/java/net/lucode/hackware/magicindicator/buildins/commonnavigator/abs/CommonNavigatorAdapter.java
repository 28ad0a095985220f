// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry;
// written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies a CommonNavigator's titles and indicator.
 */
public abstract class CommonNavigatorAdapter {
    private Runnable mObserver;

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Rebuilds the titles and indicator of the navigator showing this adapter. */
    public final void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }

    /** Used by CommonNavigator to hear notifyDataSetChanged. */
    public final void setDataSetObserver(Runnable observer) {
        mObserver = observer;
    }
}
