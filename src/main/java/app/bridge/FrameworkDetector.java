/*
 * Works out the app's development platform from what is packaged with it. FrameworkInfo is an
 * inner class because its constructor reads the outer detector's context. That means it can only
 * be built through a FrameworkDetector instance.
 */
package app.bridge;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.IOException;

public final class FrameworkDetector {
    public final Context context;
    /**
     * Starts null. The code shown never fills it, so callers must check before reading it.
     */
    public FrameworkInfo frameworkInfo = null;

    public FrameworkDetector(Context context) {
        this.context = context;
    }

    public final class FrameworkInfo {
        /**
         * This is "Unity", "Flutter" or null, and it is set together with version in the
         * constructor.
         */
        public final String name;
        public final String version;

        // Unity is detected by its version resource, Flutter by its assets folder.
        public FrameworkInfo() {
            String version;
            String platform;
            // An id of 0 means the string resource is absent, so Unity is ruled out and the asset
            // check runs instead.
            int resId = CommonUtils.getResourcesIdentifier(FrameworkDetector.this.context, "com.google.firebase.crashlytics.unity_version", "string");
            if (resId != 0) {
                String name = "Unity";
                String unityVersion = FrameworkDetector.this.context.getResources().getString(resId);
                version = unityVersion;
                platform = name;
            } else {
                boolean hasAssets = false;
                // An IOException from listing assets is swallowed, so the app counts as having no
                // Flutter assets.
                try {
                    if (FrameworkDetector.this.context.getAssets() != null) {
                        String[] files = FrameworkDetector.this.context.getAssets().list("flutter_assets");
                        // A null or empty listing counts as absent. Only a folder with at least
                        // one entry marks Flutter.
                        if (files != null && files.length > 0) {
                            hasAssets = true;
                        }
                    }
                } catch (IOException e) {
                }
                if (hasAssets) {
                    String flutter = "Flutter";
                    platform = flutter;
                    // For Flutter only the name is known, so version stays null.
                    version = null;
                } else {
                    // Nothing was detected, so name and version both stay null.
                    String emptyVersion = null;
                    platform = null;
                    version = emptyVersion;
                }
            }
            this.name = platform;
            this.version = version;
        }
    }
}
