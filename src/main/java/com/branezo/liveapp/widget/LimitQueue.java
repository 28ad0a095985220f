package com.branezo.liveapp.widget;

import java.util.LinkedList;

/**
 * A FIFO queue holding at most limit elements: adding to a full queue first drops the oldest
 * element.
 */
public class LimitQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E e) {
        while (size() >= limit && !isEmpty()) {
            poll();
        }
        return super.add(e);
    }
}
