/*
 * Checks the update prompt that several screens raise from Remote Config values. The isUpdate flag
 * set to true, together with an app_version other than the app's own, shows a dialog whose
 * positive button opens Update_URL. Values are published before each screen is built, and the
 * @After hook publishes nothing.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private static final String URL = "https://store.example/sulaimanitraffic";

    @After
    public void publishNothing() throws Exception {
        Published.none();
    }

    /**
     * ShadowDialog keeps the last dialog across activities; resetting it before each build means
     * getLatestDialog can only return a dialog raised by this screen.
     */
    private static Activity start(Class<? extends Activity> screen) {
        ShadowDialog.reset();
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Flag on and a version other than the app's: every screen that checks shows the dialog, whose button opens Update_URL. */
    @Test
    public void newVersionShowsTheDialogOnEveryCheckingScreen() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Published.values("isUpdate", "true", "app_version", "2.2.8", "Update_URL", URL);
        // Each screen is built fresh, and its simple name labels every assertion so a failure
        // names the screen.
        for (Class<? extends Activity> screen : new Class[]{SettingsActivity.class, yarmati.class,
                hemakan.class, zanyari.class, prsyarakan.class, taqikrdn.class, sarpechy.class, saves.class}) {
            Activity activity = start(screen);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), dialog != null && dialog.isShowing());
            // The positive button must start a view intent on Update_URL from the screen itself.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), Intent.ACTION_VIEW, open.getAction());
            assertEquals(screen.getSimpleName(), URL, open.getDataString());
        }
    }

    /** No dialog when the published version is the app's (2.2.7), when the flag is off, or when nothing is published. */
    @Test
    public void sameVersionOrFlagOffShowsNone() throws Exception {
        // A published version equal to the app's own (2.2.7) shows nothing even with the flag on.
        // A false flag hides the dialog even for a newer version, and an empty config shows none.
        Published.values("isUpdate", "true", "app_version", "2.2.7", "Update_URL", URL);
        start(yarmati.class);
        assertNull(ShadowDialog.getLatestDialog());
        Published.values("isUpdate", "false", "app_version", "2.2.8", "Update_URL", URL);
        start(yarmati.class);
        assertNull(ShadowDialog.getLatestDialog());
        Published.none();
        start(yarmati.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
