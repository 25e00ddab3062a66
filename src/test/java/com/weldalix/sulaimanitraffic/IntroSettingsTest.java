/*
 * Drives the intro pager (Molat) and the settings screen under Robolectric, asserting on views,
 * started intents and the finishing state after each click. Both helpers either build an activity
 * through its whole start-up or click a view, and then idle the main looper. That way posted work,
 * such as a page change, a dialog or a preference write, has run before any assertion. The
 * settings test depends on preference writes reaching the default shared preferences, so that a
 * darbara screen started afterwards reads them.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroSettingsTest {
    /**
     * setup() runs create, start and resume; idling the main looper afterwards runs any callbacks
     * posted during start-up before the caller inspects views.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * performClick runs the listener synchronously, but the listener may post work such as a page
     * scroll or a dialog, so the looper is idled before returning.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Four pages with a dot each; next pages on, the last page shows start and rate, hides skip. */
    @Test
    public void introPagesNextSkipAndRate() {
        Molat intro = start(Molat.class);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        LinearLayout dots = intro.findViewById(R.id.layoutDots);
        Button next = intro.findViewById(R.id.btn_next);
        // Colours are indexed by the current page, not by dot, so each array needs at least four
        // entries.
        int[] active = intro.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = intro.getResources().getIntArray(R.array.array_dot_inactive);
        assertEquals(4, pager.getAdapter().getCount());
        // Three clicks move from page 0 to page 3. After the second click (page 2), dot 2 must
        // have active[2] and dot 1 must have inactive[2].
        for (int page = 1; page < 4; page++) {
            click(intro, R.id.btn_next);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(active[page], ((TextView) dots.getChildAt(page)).getCurrentTextColor());
            assertEquals(inactive[page], ((TextView) dots.getChildAt(page - 1)).getCurrentTextColor());
        }
        assertEquals(4, dots.getChildCount());
        // On the last page next is relabelled with the start string instead of paging further.
        assertEquals(intro.getString(R.string.start), next.getText().toString());
        assertEquals(View.GONE, intro.findViewById(R.id.btn_skip).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.relativ_rateus).getVisibility());
        // The rate button must only start a view intent on a market details URI and leave the
        // intro open; the click on next (now start) that follows is what finishes it.
        click(intro, R.id.rateuss);
        Intent rate = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("market://details?id="));
        assertFalse(intro.isFinishing());
        click(intro, R.id.btn_next);
        assertTrue(intro.isFinishing());

        // A fresh instance opens on page 0, where the rate row is INVISIBLE rather than GONE, so
        // it still takes up its layout space.
        Molat skipped = start(Molat.class);  // skip on the first page
        assertEquals(View.INVISIBLE, skipped.findViewById(R.id.relativ_rateus).getVisibility());
        click(skipped, R.id.btn_skip);
        assertTrue(skipped.isFinishing());
    }

    /** Settings lists rfc_settings; choices made there (dark off, scheme "2") are read by the next screen; back relaunches. */
    @Test
    public void settingsShowStoreAndGoBack() {
        SettingsActivity settings = start(SettingsActivity.class);
        // The preference fragment is looked up through the container with id settings, so the
        // layout must host it there.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The key is passed as the failure message, so a missing preference is named in the
        // report.
        for (String key : "switch_darkmode rukar_list font_list font_size_title font_size_text font_size_b".split(" ")) {
            assertNotNull(key, fragment.findPreference(key));
        }
        RecyclerView list = fragment.getListView();
        // Rows are addressed by position, so this relies on dark mode being row 0 and the scheme
        // list row 1; reordering the preferences breaks the test.
        list.getChildAt(0).performClick();  // dark mode off
        list.getChildAt(1).performClick();  // colour scheme: the second, "2"
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the list preference opens a choice dialog, and item position 1 picks the second
        // entry.
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        choices.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The dark-off, scheme 2 combination is expected to give darbara the shin_background
        // colour.
        darbara next = start(darbara.class);
        assertEquals(next.getColor(R.color.shin_background),
                ((ColorDrawable) next.findViewById(R.id.linDarbara).getBackground()).getColor());

        // Back must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP set, checked as a bit in the
        // flags, and finish the settings screen.
        settings.onBackPressed();
        Intent launcher = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
    }
}
