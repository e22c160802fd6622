package cn.com.ralvazo.enorthtjt;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
