package com.peldenia.anaunt;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
