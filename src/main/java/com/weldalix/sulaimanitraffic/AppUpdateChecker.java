/*
 * Decides whether to report an app update by reading a flag, a version string and a download URL
 * from Firebase Remote Config and comparing that version with the installed package's version
 * name. The Builder gathers a context and an optional listener, and buildAndCheck builds the
 * checker and runs checkForUpdate at once. checkForUpdate only reads values Remote Config already
 * holds and never fetches them itself. The listener is called only when the flag is true and the
 * two version strings differ.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppUpdateChecker {

    private Context context;
    private UpdateListener listener;

    /**
     * Remote Config parameter names; they are public and non-final, so callers can change them
     * before checkForUpdate reads them.
     */
    public static String isUpdateKey = "isUpdate";
    public static String versionKey = "app_version";
    public static String updateUrlKey = "Update_URL";

    public interface UpdateListener {
        void onUpdateAvailable(String updateUrl);
    }

    public AppUpdateChecker(Context context, UpdateListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns "" when the package cannot be found, so any non-empty remote version then counts as
     * different.
     */
    private String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

            // Remove a letter followed by a space, and any "-" characters
            versionName = versionName.replaceAll("[a-zA-z] |-","");
        } catch (
                PackageManager.NameNotFoundException e
        ) {
            e.printStackTrace();
        }


        return versionName;
    }

    public static Builder newBuilder(Context c) {
        return new Builder(c);
    }

    public static class Builder {
        private Context context;
        private UpdateListener listener;

        public Builder(Context c) {
            this.context = c;
        }

        public Builder setListener(UpdateListener l) {
            this.listener = l; return this;
        }

        public AppUpdateChecker build() {
            return new AppUpdateChecker(this.context, this.listener);
        }

        public AppUpdateChecker buildAndCheck()
        {
            AppUpdateChecker checker = build();
            checker.checkForUpdate();
            return checker;
        }
    }

    public void checkForUpdate() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A missing flag reads as false, so nothing else is read and no update is reported.
        if(remoteConfig.getBoolean(isUpdateKey) == false) return;// no update
        String latestVersion = remoteConfig.getString(versionKey);
        String currentVersion = getVersionName(this.context);
        String url = remoteConfig.getString(updateUrlKey);

        // Compare version strings
        if(!TextUtils.equals(latestVersion, currentVersion)) {
            // The listener is null when the Builder's setListener was never called.
            if(this.listener != null) {
                this.listener.onUpdateAvailable(url);
            }
        }
    }
}
