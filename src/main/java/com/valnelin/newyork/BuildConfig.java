package com.valnelin.newyork;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
