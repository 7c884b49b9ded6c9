package com.jalvavia.mytv.formula_mobile.mobile;

/** What the Android build would generate for this flavour (formula_mobile, mobile). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalvavia.mytv.formula_mobile.mobile";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mobile";
    public static final int VERSION_CODE = 100002;
}
