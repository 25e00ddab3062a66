package com.weldalix.sulaimanitraffic;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Publishes Remote Config values as a user would, through the replacement's remoteconfig.file. */
final class Published {
    /** Writes the key/value pairs to a new properties file, names it in remoteconfig.file, then fetches and activates (the replacement completes both at once). */
    static void values(String... keysAndValues) throws IOException {
        Properties values = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2) values.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(out, null);
        }
        System.setProperty("remoteconfig.file", file.getPath());
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetch(0);
        config.activate();
    }

    /** Publishes nothing, so that no value of an earlier test stays active. */
    static void none() throws IOException {
        values();
        System.clearProperty("remoteconfig.file");
    }
}
