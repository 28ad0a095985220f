/*
 * Carries the selected tab's index in a public mutable field.
 */
package com.branezo.liveapp.fragmentation.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
