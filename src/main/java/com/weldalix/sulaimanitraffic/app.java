/*
 * Sets up the process at application start. It seeds Firebase Remote Config with defaults under
 * UpdateManager's flag, version and URL keys, then fetches fresh values and activates them only
 * after a successful fetch. It also starts the Mobile Ads SDK and creates an AppOpenAdManager for
 * this application.
 */
package com.weldalix.sulaimanitraffic;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class app extends Application {
    private AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize remote config
        final FirebaseRemoteConfig remoteConfig
                = FirebaseRemoteConfig.getInstance();
        Map<String, Object> remoteConfigDefaults = new HashMap();
        remoteConfigDefaults.put(UpdateManager.UPDATE_FLAG_KEY, false);
        remoteConfigDefaults.put(UpdateManager.VERSION_KEY, "2.2.7");
        remoteConfigDefaults.put(UpdateManager.URL_KEY,
                "https://play.google.com/store/apps/details?id=com.example.trafficapp");
        remoteConfig.setDefaultsAsync(remoteConfigDefaults);
        // fetch(5) lets cached values up to five seconds old be reused. If the fetch fails, the
        // defaults or the values activated earlier stay in force.
        remoteConfig.fetch(5).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) remoteConfig.activate();
                    }
                });

        // The completion callback is empty, so nothing here waits for the SDK to be ready.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adManager = new AppOpenAdManager(this);
    }

}
