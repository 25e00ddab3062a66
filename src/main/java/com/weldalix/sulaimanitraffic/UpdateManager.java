/*
 * Compares the installed app's version name with a version published in Firebase Remote Config.
 * When an update flag is set and the two differ, it passes the configured update URL to a
 * listener. The Builder collects the context and listener, and buildAndCheck builds and runs the
 * check in one call. The check reads only values already active in the Remote Config instance and
 * starts no fetch itself.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateManager {
    private UpdateListener listener;
    /**
     * Remote Config parameter names for the update flag, the published version string and the
     * update link.
     */
    public static String UPDATE_FLAG_KEY = "isUpdate";
    public static String VERSION_KEY ="app_version";
    public static String URL_KEY = "Update_URL";
    private Context context;

    public UpdateManager(Context context, UpdateListener listener
                         ) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Returns "" when the package lookup fails, which counts as different from any non-empty
     * published version. Before returning, replaceAll removes hyphens and letters, so "1.0-2"
     * becomes "1.02" and "2.2.7-beta" becomes "2.2.7".
     */
    private String getAppVersion(Context context){
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            version = version.replaceAll("[a-zA-Z]|-","");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static Builder builder(Context context){
        return new Builder(context);
    }

    public void checkForUpdate(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        boolean updateFlag = remoteConfig.getBoolean(UPDATE_FLAG_KEY);
        if(updateFlag){
            String latestAppVersion = remoteConfig.getString(VERSION_KEY);
            String appVersion = getAppVersion(context);
            String updateURL = remoteConfig.getString(URL_KEY);

            // This is plain string inequality, not version ordering: published "2.0" against
            // installed "1.9" calls the listener, and so does published "1.0" against installed
            // "1.1". With no listener, the result is dropped.
            if(!TextUtils.equals(latestAppVersion,appVersion)){
                if(listener != null){
                    listener.showUpdateDialog(updateURL);
                }
            }
        }
    }

    public interface UpdateListener{
        void showUpdateDialog(String updateUrl);
    }

    public static class Builder{
        private Context context;
        private UpdateListener listener;

        public Builder(Context context) {
            this.context = context;
        }
        public Builder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public UpdateManager build(){
            return new UpdateManager(context, listener);
        }

        public UpdateManager buildAndCheck(){
            UpdateManager updateManager = build();
            updateManager.checkForUpdate();
            return updateManager;
        }
    }
}
