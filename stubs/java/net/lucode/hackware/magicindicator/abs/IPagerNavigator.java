// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry;
// written from the app's calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator hosts: a view that follows a pager's page changes.
 */
public interface IPagerNavigator {

    /** Called once the navigator has been added to a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator drops this navigator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
