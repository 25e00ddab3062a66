/*
 * Robolectric tests for the darbara and yarmati activities. The first test drives clicks through
 * clickStarts and checks the feedback mail intent and the targets of the link buttons. The second
 * test runs four passes. Each pass writes one combination of dark mode, colour scheme, font and
 * size preferences, builds a fresh yarmati, then checks its background, text colours, typefaces
 * and text sizes against the expected table row.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpTest {
    /** Clicks the view, then returns the intent it started. */
    private static Intent clickStarts(Activity activity, View view) {
        // Idling the main looper runs any posted work, so an intent started from a handler is
        // already recorded. getNextStartedActivity then pops that intent, so each call sees only
        // the next one.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** About: the feedback mail holds the typed text and the device facts; donate, store, Facebook, blog open their pages. */
    @Test
    public void aboutFeedbackDonateAndLinks() {
        darbara about = Robolectric.buildActivity(darbara.class).setup().get();
        about.findViewById(R.id.b_raxna).performClick();
        // The latest dialog is the one this click just opened. The first child of its custom panel
        // is taken as the text field.
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        View custom = feedback.findViewById(androidx.appcompat.R.id.custom);
        ((EditText) ((ViewGroup) custom).getChildAt(0)).setText("brakes squeak");
        // The positive button wraps the mail in a chooser, so the mail intent itself is read from
        // the chooser's EXTRA_INTENT.
        Intent chooser = clickStarts(about, feedback.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body must start with the typed text and a newline and end with the version line. The
        // text is passed as the failure message so a mismatch prints the whole body.
        assertTrue(text, text.startsWith("brakes squeak\n") && text.endsWith("\nApp Version 1"));
        assertTrue(text, text.contains("\nModel: " + Build.MODEL + "\n"));

        about.findViewById(R.id.b_donata).performClick();
        AlertDialog donate = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that a new dialog opened and is showing, rather than the feedback dialog being
        // returned again.
        assertTrue(donate.isShowing() && donate != feedback);
        assertEquals("https://developer-blog.example/p/donate.html",
                clickStarts(about, donate.getButton(DialogInterface.BUTTON_POSITIVE)).getDataString());
        // Each link button is checked only by the data string of the intent it starts, not by its
        // action or target package.
        assertEquals("market://details?id=com.weldalix.sulaimanitraffic",
                clickStarts(about, about.findViewById(R.id.b_android)).getDataString());
        assertEquals("https://www.facebook.com/DeveloperPage",
                clickStarts(about, about.findViewById(R.id.b_facebook)).getDataString());
        assertEquals("http://www.developer-blog.example/",
                clickStarts(about, about.findViewById(R.id.b_blogger)).getDataString());
    }

    /**
     * The settings rule every screen follows, on help: dark mode gives the dark colours; off, each
     * colour scheme its own; font_list picks the font; the size settings set the text sizes.
     */
    @Test
    public void helpFollowsTheSettings() {
        int[][] schemes = {  // background, body and label text, title; dark first, then rukar_list 1-3
                {R.color.dark_background, R.color.textColor_dark, R.color.button_baclgraound_dark},
                {R.color.bnarat_background, R.color.black, R.color.button_baclgraound_bnarat},
                {R.color.shin_background, R.color.textColor_shin, R.color.button_baclgraound_shin},
                {R.color.sawz_background, R.color.textColor_sawz, R.color.button_baclgraound_sawz}};
        for (int i = 0; i < schemes.length; i++) {
            // Each pass turns dark mode on only when i is 0. Math.max keeps rukar_list at 1 for
            // pass 0 and at i afterwards, and font_list runs from 1 to 4; for example, i = 2
            // writes dark off, scheme "2" and font "3". commit() writes synchronously, so the
            // values are stored before the activity is built.
            PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("switch_darkmode", i == 0).putString("rukar_list", "" + Math.max(i, 1))
                    .putString("font_list", "" + (i + 1)).putString("font_size_title", "20")
                    .putString("font_size_text", "14").commit();
            // A fresh activity is built on each pass, only after the write, so its setup reads
            // this pass's values.
            yarmati help = Robolectric.buildActivity(yarmati.class).setup().get();
            TextView title = help.findViewById(R.id.t_yarmati1T), body = help.findViewById(R.id.t_yarmati22);
            TextView label = help.findViewById(R.id.TkorekNardn);
            String at = "case " + i;
            // The layout background is cast to ColorDrawable, so it must be a plain colour or the
            // cast fails.
            assertEquals(at, help.getColor(schemes[i][0]),
                    ((ColorDrawable) help.findViewById(R.id.layout_yarmati).getBackground()).getColor());
            assertEquals(at, help.getColor(schemes[i][1]), body.getCurrentTextColor());
            assertEquals(at, help.getColor(schemes[i][1]), label.getCurrentTextColor());
            assertEquals(at, help.getColor(schemes[i][2]), title.getCurrentTextColor());
            for (TextView view : new TextView[]{title, body}) {
                // The shadow typeface records the asset path it was loaded from, so font_list
                // value n must load fonts/fn.ttf.
                assertEquals(at, "fonts/f" + (i + 1) + ".ttf",
                        ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName());
            }
            // Converts 1 sp to pixels for the test display, because getTextSize returns pixels. At
            // density 1 and font scale 1, title size 20 expects 20 px; the 0.01 delta absorbs
            // float rounding.
            float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, help.getResources().getDisplayMetrics());
            assertEquals(20 * sp, title.getTextSize(), 0.01);
            assertEquals(14 * sp, body.getTextSize(), 0.01);
        }
    }
}
