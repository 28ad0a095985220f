// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by the registry;
// written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Where a badge is placed relative to the inner title's content.
 */
public enum BadgeAnchor {
    /** x rule: the badge's left edge at the content's right edge. */
    CONTENT_RIGHT,
    /** y rule: the badge's top edge at the content's top edge. */
    CONTENT_TOP
}
