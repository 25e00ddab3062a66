package com.weldalix.sulaimanitraffic;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import e3.m_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Application entry point. Work here runs once per process, before any activity.
 */
public class app extends Application {
    private AppOpenAdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize remote config
        final FirebaseRemoteConfig remoteConfig
                = FirebaseRemoteConfig.getInstance();
        // Gives each update key a value of its type: a boolean flag, a version string and the
        // store page URL.
        Map<String, Object> remoteConfigDefaults = new HashMap();
        remoteConfigDefaults.put(UpdateManager.KEY_UPDATE_REQUIRED, false);
        remoteConfigDefaults.put(UpdateManager.KEY_CURRENT_VERSION, "2.2.7");
        remoteConfigDefaults.put(UpdateManager.KEY_UPDATE_URL,
                "https://play.google.com/store/apps/details?id=com.example.trafficapp");
        remoteConfig.p(remoteConfigDefaults);
        // The argument is the minimum fetch interval in seconds. Fetches within 5 seconds of the
        // last one may be served from cache.
        remoteConfig.fetch(5).c(
                new d5.d_2<Void>() {
                    @Override
                    public void a(d5.i_2<Void> task) {
                        if (task.q()) remoteConfig.e();
                    }
                });

        m_2.a(this, new k3.c_2() {
            @Override
            public void a(k3.b_2 initializationStatus) {
            }
        });
        // Kept in a field so the manager lives as long as the application.
        adManager = new AppOpenAdManager(this);
    }

}
