/*
 * Wraps one SupportFragment in a public field so whoever receives this event can start it.
 */
package com.branezo.liveapp.fragmentation.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment fragment) {
        targetFragment = fragment;
    }
}
