package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** App start. (The launcher's refusal under this build's id is MainActivityTest's.) */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Published before the application starts; its start is what fetches and activates it. */
    @BeforeClass
    public static void publishBeforeStart() throws Exception {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), (UpdateManager.UPDATE_FLAG_KEY + "=true").getBytes());
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @After
    public void publishNothing() throws Exception {
        Published.none();
    }

    /** The application publishes its update defaults, activates the fetched values, and keeps its app-open ad manager. */
    @Test
    public void startSetsDefaultsActivatesFetchedValuesAndKeepsAdManager() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the fetch's listener runs on the main thread
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.getBoolean(UpdateManager.UPDATE_FLAG_KEY));
        assertEquals("2.2.7", config.getString(UpdateManager.VERSION_KEY));
        assertTrue(config.getString(UpdateManager.URL_KEY).startsWith("https://play.google.com/store/apps/details?id="));

        Field manager = app.class.getDeclaredField("adManager");
        manager.setAccessible(true);
        assertTrue(manager.get(RuntimeEnvironment.getApplication()) instanceof AppOpenAdManager);
    }
}
