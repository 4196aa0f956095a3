package com.obranor.activity;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
