/*
 * Exercises the traffic-fines page sarpechy, which mirrors its native fields into a WebView form
 * by loading javascript: URLs, and the history screen sarpechy_fav. Both share the store
 * "PREFERENCES_NAME_Sarpechy". page() builds the activity, can cut the network, reports the
 * WebView load as finished, and can advance the main looper past the activity's 5 s timer, after
 * which the form is enabled. Each accepted search appends to three parallel JSON lists: the car
 * number under "title_Sarpechy", the yearly number under "links_Sarpechy" and a date text under
 * "date_Sarpechy". sarpechy_fav lists these entries, reopens sarpechy with them, and deletes them.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FinesTest {
    /**
     * This script presses the page's search button. Finding it as the last loaded URL is how the
     * tests tell that a search was submitted.
     */
    private static final String CLICK = "javascript: (function(){document.getElementById('maincontent_searchbtn').click();})();";

    @Before
    public void runTasksAtOnce() {
        // AsyncTasks started by either activity run inline on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** sarpechy started as the given intent, its page finished loading (online or not); with wait, the 5 s timer too. */
    private static sarpechy page(Intent intent, boolean online, boolean wait) {
        sarpechy a = Robolectric.buildActivity(sarpechy.class, intent).setup().get();
        // The network is cut after setup but before the finished-load callback, so that callback
        // sees no active network.
        if (!online) setOnline(a, false);
        WebView wv = a.findViewById(R.id.wv_sarpechy);
        // The client's callback is invoked directly so the page counts as loaded; the URL is only
        // passed as an argument.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, "https://www.sultraffic.com/fines");
        // Six seconds covers the 5 s timer with a second to spare, and idleFor runs everything due
        // within that span.
        if (wait) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return a;
    }

    private static void setOnline(Context c, boolean online) {
        // Only the offline case touches the shadow. Passing true does nothing, so this cannot
        // bring a network back.
        if (!online) shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String lastUrl(sarpechy a) {
        // This is the last URL loaded into the WebView, which means the last script injected.
        return shadowOf((WebView) a.findViewById(R.id.wv_sarpechy)).getLastLoadedUrl();
    }

    private static void search(sarpechy a, String car, String year, boolean type) {
        a.et_carno.setText(car);
        a.et_yearno.setText(year);
        // With type false the current radio choice is kept, so on a fresh page no car type is
        // selected.
        if (type) a.rd_taybat.performClick();
        a.btn_search.performClick();
        // Idling lets toasts, snackbars and history writes that the click posted complete before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menu(Activity a, int id) {
        // The first idle lets the toolbar's menu be inflated before an item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME_Sarpechy", Context.MODE_PRIVATE);
    }

    private static boolean shows(View v, String text) {
        // A hidden view ends the search of its whole subtree, so text inside a hidden form never
        // counts.
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void searchMirrorsFieldsIntoThePageAndRecordsHistory() {
        sarpechy a = page(new Intent(), true, true);
        assertEquals(View.VISIBLE, a.et_carno.getVisibility());
        assertTrue(a.et_carno.isEnabled() && a.btn_search.isShown());
        // The car number holds a double quote, and the script below shows it escaped as \" inside
        // the JS string literal.
        a.et_carno.setText("12\"3");
        assertEquals("javascript: (function(){document.getElementById('maincontent_CarNoTxt').value =\"12\\\"3\";})();", lastUrl(a));
        a.et_yearno.setText("456");
        assertEquals("javascript: (function(){document.getElementById('maincontent_AnoalNoTxt').value =\"456\";})();", lastUrl(a));
        a.findViewById(R.id.kre).performClick();
        // Tapping R.id.kre checks the page's third radio option, RadioButtonList1_2.
        assertEquals("javascript: (function(){document.getElementById('maincontent_RadioButtonList1_2').checked = true;;})();", lastUrl(a));
        a.btn_search.performClick();
        assertEquals(CLICK, lastUrl(a));
        // type is false here, but the earlier tap on kre still counts as a chosen type, so this
        // second search is accepted and recorded.
        search(a, "78", "456", false);
        assertEquals("[\"456\",\"456\"]", history().getString("links_Sarpechy", null));
        assertEquals("[\"12\\\"3\",\"78\"]", history().getString("title_Sarpechy", null));
        // The pattern requires two entries, the first of them holding " | " between two non-empty
        // parts.
        assertTrue(history().getString("date_Sarpechy", "").matches("\\[\"[^\"]+ \\| [^\"]+\",\"[^\"]+\"]"));
    }

    @Test
    public void searchNamesTheFirstMissingFieldAndStoresNothing() {
        sarpechy a = page(new Intent(), true, true);
        // The checks run car number, then yearly number, then car type, and each toast names the
        // first one that fails. The third search fails on type because none was ever chosen.
        search(a, "", "456", false);
        assertEquals(a.getString(R.string.err_zhmaray_autombel), ShadowToast.getTextOfLatestToast());
        search(a, "123", "", false);
        assertEquals(a.getString(R.string.err_zhmaray_salana), ShadowToast.getTextOfLatestToast());
        search(a, "123", "456", false);
        assertEquals("تکایە جۆری ئۆتۆمبێل دیاری بکە.", ShadowToast.getTextOfLatestToast());
        // None of the three failed searches reached the page or the store.
        assertFalse(CLICK.equals(lastUrl(a)));
        assertNull(history().getString("links_Sarpechy", null));
    }

    @Test
    public void offlineSearchShowsTheSnackbarAndOfflinePageHidesTheForm() {
        sarpechy a = page(new Intent(), true, true);
        // Here the network is cut after the page is up. The form stays, but a search shows the
        // garan_sarpechy text instead of submitting.
        setOnline(a, false);
        search(a, "123", "456", true);
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(R.string.garan_sarpechy)));
        assertFalse(CLICK.equals(lastUrl(a)));
        assertNull(history().getString("links_Sarpechy", null));

        // This activity is offline from the finished load, so it shows the offline message and
        // hides the search button, the car field and the type radio.
        sarpechy off = page(new Intent(), false, true);
        assertTrue(shows(off.getWindow().getDecorView(), "بۆ بینینی سەرپێچی ئۆتۆمبێلەکەت پێویستە ئینتەرنێت کاربکات."));
        assertFalse(off.btn_search.isShown() || off.et_carno.isShown() || off.rd_taybat.isShown());
    }

    @Test
    public void menuShowsHelpRatesAndOpensHistory() {
        // wait is false because the menu items work without the timer running out.
        sarpechy a = page(new Intent(), true, false);
        menu(a, R.id.action_help);
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing() && shows(help.getWindow().getDecorView(), "یارمەتی"));
        menu(a, R.id.action_rate);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("market://details?id="));
        menu(a, R.id.action_history);
        assertEquals(sarpechy_fav.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void extrasFillTheFieldsAndSearchWhenTheTimerEnds() {
        Intent intent = new Intent().putExtra("zhmara", "123").putExtra("salana", "456");
        // With the extras zhmara and salana present, the fields stay disabled until the timer
        // runs.
        sarpechy a = page(intent, true, false);
        assertFalse(a.et_carno.isEnabled());
        // At 4 s the timer has not fired and the car field is still empty. By 6 s it has fired,
        // filled both fields, checked rd_taybat, enabled the form and submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("", a.et_carno.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("123", a.et_carno.getText().toString());
        assertEquals("456", a.et_yearno.getText().toString());
        assertTrue(a.rd_taybat.isChecked() && a.et_carno.isEnabled());
        assertEquals(CLICK, lastUrl(a));
    }

    /** sarpechy_fav opened from sarpechy's history item after three searches, the last one a car searched again with another yearly number. */
    private static sarpechy_fav favAfterSearches() {
        sarpechy a = page(new Intent(), true, true);
        search(a, "11", "X", true);
        search(a, "22", "Y", true);
        search(a, "11", "Z", true);
        menu(a, R.id.action_history);
        // The intent sarpechy started from its history item is passed to buildActivity, so
        // sarpechy_fav receives exactly that intent.
        sarpechy_fav fav = Robolectric.buildActivity(sarpechy_fav.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return fav;
    }

    @Test
    public void historyListsSearchesAndATapSearchesAgain() {
        sarpechy_fav fav = favAfterSearches();
        ListView list = fav.findViewById(R.id.listView);
        // The repeated car 11 with the yearly number Z adds a third row rather than replacing the
        // first, and rows follow insertion order.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("22", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Y", ((TextView) row.findViewById(R.id.link)).getText().toString());
        String date = ((TextView) row.findViewById(R.id.date_time)).getText().toString();
        // Tapping row 1 reopens sarpechy with that row's car number, yearly number and date as
        // extras.
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        Intent again = shadowOf(fav).getNextStartedActivity();
        assertEquals(sarpechy.class.getName(), again.getComponent().getClassName());
        assertEquals("22", again.getStringExtra("zhmara"));
        assertEquals("Y", again.getStringExtra("salana"));
        assertEquals(date, again.getStringExtra("date"));
    }

    @Test
    public void longPressAndYesDeletesThatRowAndEmptyHistoryShowsEmptyView() {
        sarpechy_fav fav = favAfterSearches();
        ListView list = fav.findViewById(R.id.listView);
        // Each pass deletes the last row, so the lists shrink from the end. An empty history stays
        // in the store as "[]".
        for (String expected : new String[]{"[\"11\",\"22\"]|[\"X\",\"Y\"]", "[\"11\"]|[\"X\"]", "[]|[]"}) {
            // Idling lets the list lay out its rows again after the previous delete, before the
            // last child is read.
            shadowOf(Looper.getMainLooper()).idle();
            list.getChildAt(list.getChildCount() - 1).performLongClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, history().getString("title_Sarpechy", null) + "|" + history().getString("links_Sarpechy", null));
        }
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(fav.findViewById(R.id.emptyList).isShown());
    }

    @Test
    public void noHistoryShowsEmptyView() {
        // No search ran in this test, so no history exists and the list gets no adapter at all.
        sarpechy_fav fav = Robolectric.buildActivity(sarpechy_fav.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fav.findViewById(R.id.emptyList).isShown());
        assertNull(((ListView) fav.findViewById(R.id.listView)).getAdapter());
    }
}
