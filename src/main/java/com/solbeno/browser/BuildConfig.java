package com.solbeno.browser;

/** The reader's build settings. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
