/*
 * Stand-in for the popwindow library's PopItemAction (com.hmy.popwindow, not served by the Maven
 * registry), written from the app's calls in CreateGroupActivity:
 * new PopItemAction(text, PopItemStyle.Normal, listener) and new PopItemAction(text, PopItemStyle.Cancel).
 */
package com.hmy.popwindow;

/**
 * One row of a PopWindow: its text, its style and what a tap does. Tapping any row closes the
 * window first.
 */
public class PopItemAction {

    public enum PopItemStyle {
        /**
         * An ordinary action row.
         */
        Normal,
        /**
         * The closing row, shown apart below the others.
         */
        Cancel
    }

    public interface OnClickListener {
        void onClick();
    }

    private final String text;
    private final PopItemStyle style;
    private final OnClickListener listener;

    public PopItemAction(String text, PopItemStyle style) {
        this(text, style, null);
    }

    public PopItemAction(String text, PopItemStyle style, OnClickListener listener) {
        this.text = text;
        this.style = style;
        this.listener = listener;
    }

    String getText() {
        return text;
    }

    PopItemStyle getStyle() {
        return style;
    }

    OnClickListener getListener() {
        return listener;
    }
}
