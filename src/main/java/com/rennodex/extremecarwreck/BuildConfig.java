package com.rennodex.extremecarwreck;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
