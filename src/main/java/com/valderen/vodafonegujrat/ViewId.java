/*
 * Hands out increasing int ids from one counter shared through getInstance.
 */
package com.valderen.vodafonegujrat;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewId {
    private static ViewId INSTANCE = new ViewId();
    private AtomicInteger seq;

    ViewId() {
        seq = new AtomicInteger(0);
    }

    public int getUniqueId() {
        // The first call returns 1, and the atomic increment keeps concurrent callers from getting
        // the same id.
        return seq.incrementAndGet();
    }

    public static ViewId getInstance() {
        return INSTANCE;
    }
}
