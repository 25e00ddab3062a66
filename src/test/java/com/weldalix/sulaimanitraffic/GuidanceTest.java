/*
 * Checks the guidance list zanyari, a RecyclerView with a SearchView filter on entry titles, and
 * the detail page zanyari_det that a tap opens. searchView finds the box in the decor view, and
 * search() types a query and waits for the adapter's change notice. shown() lays the list out by
 * hand to read its titles. details() starts the detail page from the tap's intent and checks that
 * each text block shows its matching extra.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {
    /**
     * BLOCKS and KEYS are parallel, so block i must show the extra KEYS[i].
     */
    private static final int[] BLOCKS = {R.id.tvDescription, R.id.t1des, R.id.t2des, R.id.t3des, R.id.t4des,
            R.id.t5des, R.id.t6des, R.id.t7des, R.id.t8des};
    private static final String[] KEYS = {"Description", "ZT1", "ZT2", "ZT3", "ZT4", "ZT5", "ZT6", "ZT7", "ZT8"};
    /**
     * These are the nine headings whose visibility follows the ZT8 block.
     */
    private static final int[] TITLES = {R.id.tt1, R.id.tt2, R.id.tt3, R.id.tt4, R.id.tt5, R.id.tt6, R.id.tt7,
            R.id.tt8, R.id.tt9};

    private static SearchView searchView(View view) {
        // The search is depth-first and returns the first SearchView found, or null if the tree
        // has none.
        if (view instanceof SearchView) return (SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the query into the search box, waits for the filter to publish, returns the titles shown. */
    private static List<String> search(SearchView box, RecyclerView rows, String query) {
        // An array lets the anonymous observer set the flag.
        boolean[] published = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        };
        // The observer is registered before setQuery so the filter's publish cannot be missed.
        rows.getAdapter().registerAdapterDataObserver(observer);
        box.setQuery(query, false);
        // The loop waits up to 10 s of uptime, idling the main looper and yielding so the filter
        // thread can run. If nothing is published, the current rows are returned and the caller's
        // assertion fails.
        for (long end = SystemClock.uptimeMillis() + 10000; !published[0] && SystemClock.uptimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle(); // the filter works on its own thread, then posts here
            Thread.yield();
        }
        // Unregistering keeps a later search from being flagged by this observer.
        rows.getAdapter().unregisterAdapterDataObserver(observer);
        return shown(rows);
    }

    private static List<String> shown(RecyclerView rows) {
        rows.measure(0, 0);
        // Measuring and laying the list out by hand makes it create its row views, and 4000 px of
        // height gives room for all three rows.
        rows.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static zanyari_det details(Intent tap) {
        assertEquals(zanyari_det.class.getName(), tap.getComponent().getClassName());
        zanyari_det page = Robolectric.buildActivity(zanyari_det.class, tap).setup().get();
        for (int i = 0; i < BLOCKS.length; i++) {
            assertEquals(tap.getStringExtra(KEYS[i]), ((TextView) page.findViewById(BLOCKS[i])).getText().toString());
        }
        return page;
    }

    private static void assertTitles(zanyari_det page, int visibility) {
        for (int title : TITLES) assertEquals(visibility, page.findViewById(title).getVisibility());
    }

    /**
     * The list shows its entries; the search keeps those whose title holds the query, and an empty
     * query brings all back; a tap on a row opens that entry, whose details fill the blocks and show
     * the nine titles only when the last block has text.
     */
    @Test
    public void searchFiltersByTitleAndATapOpensTheEntry() {
        zanyari list = Robolectric.buildActivity(zanyari.class).setup().get();
        View decor = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.recyclerview_zanyari);
        // The click opens the search box, and the idle lets it attach before searchView looks for
        // it.
        decor.findViewById(R.id.action_search).performClick(); // opens the search box
        shadowOf(Looper.getMainLooper()).idle();
        SearchView box = searchView(decor);
        List<String> all = Arrays.asList("ڕێنمایی ١", "ڕێنمایی ٢", "ڕێنمایی ٣");
        assertEquals(all, shown(rows));

        // The query matches the second entry's title alone.
        assertEquals(Arrays.asList("ڕێنمایی ٢"), search(box, rows, "٢"));
        rows.getChildAt(0).performClick();
        Intent second = shadowOf(list).getNextStartedActivity();
        assertEquals("ڕێنمایی ٢", second.getStringExtra("Title"));
        assertEquals("", second.getStringExtra("ZT8"));
        // An empty ZT8 leaves all nine headings GONE.
        assertTitles(details(second), View.GONE);

        // An empty query brings back all three entries in order, so row 0 is once again the first
        // entry.
        assertEquals(all, search(box, rows, ""));
        rows.getChildAt(0).performClick();
        Intent first = shadowOf(list).getNextStartedActivity();
        assertEquals("ڕێنمایی ١", first.getStringExtra("Title"));
        assertTrue(first.getStringExtra("ZT8").length() > 0);
        // The first entry has text in ZT8, so all nine headings are VISIBLE.
        assertTitles(details(first), View.VISIBLE);
    }
}
