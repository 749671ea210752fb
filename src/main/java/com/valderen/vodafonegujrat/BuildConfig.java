package com.valderen.vodafonegujrat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
