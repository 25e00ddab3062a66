/*
 * Drives the favourites screen (saves) through Robolectric over the SharedPreferences store
 * "PREFERENCES_NAME", filled either by tapping the save button of the question set prsyar250_300
 * or by writing its six JSON lists directly. The six keys hold parallel lists, and one bookmark is
 * the entry at the same index in each of them. The tests read the list rows, run the search
 * filter, open a row and check the extras it passes, and delete rows through a long press and the
 * dialog's positive button. After each step, idle() drains the main looper so that posted work and
 * dialogs are in place before the asserts run.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;
import java.util.List;

/** The favourites screen, over a store written by a question set's save button. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Each key holds a Gson-encoded list of strings. Any save or delete must change all six
     * together, so a given index still names the same bookmark in every list.
     */
    private static final String[] KEYS = {"links", "title", "ayat", "w2", "w3", "img"};

    @Before
    public void loadOnThisThread() {
        // BookmarkLoader is an AsyncTask: its background part runs at once, on this thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void listsSavedQuestionsFiltersThemAndOpensOne() throws Exception {
        // Two saves store the set's questions at index 0 and 1, in that order, so rows 0 and 1 are
        // expected to match title(set, 0) and title(set, 1).
        prsyar250_300 set = saveQuestions(2);
        saves favourites = start(saves.class);
        ListView list = favourites.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(title(set, 0), rowTitle(list, 0));
        assertEquals(title(set, 1), rowTitle(list, 1));
        // The delete holder is visible only while rows exist; assertEmptyViewShown expects it
        // INVISIBLE when the store is empty.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layout_holdeTodelte).getVisibility());

        // The search item sits in the support action bar, which is found by appcompat's own
        // action_bar id rather than by an id from the app's layout.
        Toolbar bar = favourites.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().findItem(R.id.action_search).expandActionView();
        ((SearchView) bar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("٢٥٢", false);
        // The loop polls at most 500 times at 10 ms each, about 5 s in all, and stops early as
        // soon as the filter leaves exactly one row.
        for (int i = 0; i < 500 && list.getAdapter().getCount() != 1; i++) {
            Thread.sleep(10); // the adapter's Filter works on its own thread, then posts to the main looper
            idle();
        }
        // One more idle flushes whatever was posted after the count changed, so that child 0 is
        // the filtered row when it is read below.
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(title(set, 1), rowTitle(list, 0));

        // After filtering, position 0 holds the second saved question, so the extras below are
        // checked against index 1.
        list.performItemClick(list.getChildAt(0), 0, list.getAdapter().getItemId(0));
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(prsyarakan.class.getName(), open.getComponent().getClassName());
        assertEquals(title(set, 1), open.getStringExtra("title"));
        // A save stores the answer text under "links", and it reaches prsyarakan as the "url"
        // extra. The image travels as a drawable id in text form, which is why it is compared with
        // a252 below.
        assertEquals(set.answerTexts[1], open.getStringExtra("url"));
        assertEquals(set.option1Texts[1], open.getStringExtra("ayat"));
        assertEquals(set.option2Texts[1], open.getStringExtra("w2"));
        assertEquals(set.option3Texts[1], open.getStringExtra("w3"));
        assertEquals(String.valueOf(R.drawable.a252), open.getStringExtra("img"));
    }

    @Test
    public void longPressAndYesDeletesTheRowFromAllSixLists() {
        prsyar250_300 set = saveQuestions(2);
        saves favourites = start(saves.class);
        ListView list = favourites.findViewById(R.id.listView);
        deleteRow(list, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(title(set, 1), rowTitle(list, 0));
        // The key is the assertion message, so a failure names the list that fell out of step.
        for (String key : KEYS) assertEquals(key, 1, stored(key).size());
        assertEquals(Arrays.asList(set.answerTexts[1]), stored("links"));
        assertEquals(Arrays.asList(String.valueOf(R.drawable.a252)), stored("img"));

        deleteRow(list, 0);
        // After the second delete, stored() still parses each key to an empty list rather than
        // null, so the keys stay in the store holding "[]".
        for (String key : KEYS) assertEquals(key, 0, stored(key).size());
        assertEmptyViewShown(favourites);
    }

    /** The third bookmark shares its first option with the first: deleting it leaves the first two whole. */
    @Test
    public void deletingABookmarkThatSharesAValueKeepsTheOthersAligned() {
        // All three rows share one picture, and "ayat" holds "s" at both index 0 and index 2. The
        // expected ["s","t"] is met only if index 2 is the entry removed, while dropping the first
        // "s" would leave ["t","s"].
        String picture = String.valueOf(R.drawable.a251);
        // commit() writes synchronously, so the activity started below reads all six lists.
        SharedPreferences.Editor store = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit();
        store.putString("links", new Gson().toJson(Arrays.asList("a1", "a2", "a3"))).putString("title", new Gson().toJson(Arrays.asList("t1", "t2", "t3")))
                .putString("ayat", new Gson().toJson(Arrays.asList("s", "t", "s"))).putString("w2", new Gson().toJson(Arrays.asList("u", "v", "w")))
                .putString("w3", new Gson().toJson(Arrays.asList("x", "y", "z"))).putString("img", new Gson().toJson(Arrays.asList(picture, picture, picture))).commit();
        ListView list = start(saves.class).findViewById(R.id.listView);
        deleteRow(list, 2);
        assertEquals(Arrays.asList("t1", "t2"), stored("title"));
        assertEquals(Arrays.asList("s", "t"), stored("ayat"));
    }

    /** Nothing saved, or a store lacking one of its six keys, shows the empty view; the next save starts all six over. */
    @Test
    public void emptyStoreOrOneMissingKeyShowsTheEmptyView() {
        // In a fresh store none of the six keys exist, and the screen shows the empty view.
        assertEmptyViewShown(start(saves.class));

        prsyar250_300 set = saveQuestions(1);
        // With only "img" removed, five lists still hold one entry each, yet the screen still
        // treats the store as empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).edit().remove("img").commit();
        assertEmptyViewShown(start(saves.class));

        // NEXT moves the set to its second question before saving. Each list then holds only that
        // entry, so the first question saved earlier is not kept beside it.
        set.findViewById(R.id.NEXT).performClick();
        set.findViewById(R.id.IBsave).performClick();
        for (String key : KEYS) assertEquals(key, 1, stored(key).size());
        assertEquals(Arrays.asList(set.answerTexts[1]), stored("links"));
        ListView list = start(saves.class).findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(title(set, 1), rowTitle(list, 0));
    }

    /** Opens the question set 251-300 and saves its first questions with its save button. */
    private static prsyar250_300 saveQuestions(int count) {
        prsyar250_300 set = start(prsyar250_300.class);
        for (int i = 0; i < count; i++) {
            // NEXT is pressed before every save but the first, so save i stores question i. For
            // example, a count of 2 stores questions 0 and 1.
            if (i > 0) set.findViewById(R.id.NEXT).performClick();
            set.findViewById(R.id.IBsave).performClick();
        }
        idle();
        return set;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // The intent names the class explicitly, and setup() takes the activity through create,
        // start and resume before it is returned.
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title a save stores and the list shows: number, a dash, the question. */
    private static String title(prsyar250_300 set, int index) {
        // For a label L and a question text Q, the stored title is "L- Q".
        return set.numberLabels[index] + "- " + set.questionTexts[index];
    }

    private static String rowTitle(ListView list, int position) {
        // getChildAt indexes laid-out children, so position must be a row currently on screen.
        return ((TextView) list.getChildAt(position).findViewById(R.id.title)).getText().toString();
    }

    private static void deleteRow(ListView list, int position) {
        // The long press opens a confirmation dialog, and idling lets it show before the latest
        // dialog is fetched.
        list.getChildAt(position).performLongClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void assertEmptyViewShown(Activity favourites) {
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyList).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.listView).getVisibility());
        // The holder is INVISIBLE, not GONE, while the list itself is GONE.
        assertEquals(View.INVISIBLE, favourites.findViewById(R.id.layout_holdeTodelte).getVisibility());
    }

    private static List<String> stored(String key) {
        // A missing key gives a null string, and Gson then returns null instead of an empty list.
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).getString(key, null);
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
