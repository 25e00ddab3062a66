/*
 * The start: does the Android launcher's part under Robolectric (creates Picasso's provider,
 * starts the screen) and prints what the screen shows, its texts top to bottom, or how it ended.
 * Left out of the default test run: mvn -q test -Dtest=Start [-Dscreen=NAME]
 */
package com.weldalix.sulaimanitraffic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A JUnit test only so that Robolectric can host the screen; it asserts nothing and reports
 * through standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The screen property names a class in this package and defaults to MainActivity.
        // Class.forName throws if no such class exists, and asSubclass throws if it is not an
        // Activity.
        String screen = System.getProperty("screen", "MainActivity");
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        Activity activity;
        // Any runtime exception from setup or idling is reported as the screen refusing to run,
        // and the rest of the report is skipped.
        try {
            activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException e) {
            System.out.println(screen + " ended: refused to run (" + e + ")");
            return;
        }
        System.out.println(screen + " shows:");
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Texts are ordered by their top y on screen. Equal tops keep collection order, because
        // List.sort is stable.
        texts.sort(Comparator.comparingInt(Start::top));
        for (TextView text : texts) System.out.println("  " + text.getText());
        // At most one started activity is reported; getNextStartedActivity returns the next one
        // queued, or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) System.out.println(screen + " started " + next.getComponent().getClassName());
        if (activity.isFinishing()) System.out.println(screen + " closed itself");
    }

    /**
     * at[1] is the y coordinate of the view's top-left corner in screen coordinates.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Depth-first walk that skips any subtree that is not shown, since isShown is false when the
     * view or any ancestor is not visible. It collects only TextViews with non-empty text, which
     * includes buttons, as they extend TextView.
     */
    private static void collect(View view, List<TextView> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
