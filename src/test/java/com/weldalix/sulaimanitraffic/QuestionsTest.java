/*
 * Exercises the question screens: the menu that launches each range, moving through a set,
 * revealing answers, saving favourites, and the premium set, which opens only for a signed-in
 * user. Screens are driven only by clicks and looper idling. Results are read back from views,
 * toasts and the favourites, which are stored as Gson-encoded string lists in the PREFERENCES_NAME
 * shared preferences. The six favourite lists in KEYS run in parallel: a save adds one entry to
 * each list, and a removal takes the matching entry from each. Expected texts come from the set's
 * own arrays (questionTexts, answerTexts, option texts) rather than being copied into the test.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.TestSignIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The question sets menu, a question set with its favourites save, the premium set. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Each key names one favourites list in PREFERENCES_NAME that is checked after a save or a
     * removal.
     */
    private static final String[] KEYS = {"links", "title", "ayat", "w2", "w3", "img"};

    /**
     * Signs out after each test, so a user signed in by one premium test cannot let a later test
     * skip activation.
     */
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void menuStartsEachRange() {
        prsyarakan menu = start(prsyarakan.class);
        // The activity each menu button should start, listed in the order the buttons sit in their
        // parent.
        Class<?>[] ranges = {Prsyari1_50.class, prsyar50_100.class, prsyar100_150.class, prsyar150_200.class, prsyar200_250.class, prsyar250_300.class,
                prsyar300_350.class, prsyar350_400.class, prsyar400_450.class, prsyar450_500.class, prsyar500_550.class, prsyar550_600.class};
        // The buttons are reached through the parent of the first button, so every child of that
        // parent must be a range button; any extra child makes the count check fail.
        ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.button1_50).getParent(); // top to bottom
        assertEquals(ranges.length, buttons.getChildCount());
        for (int i = 0; i < ranges.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each iteration reads only
            // the activity started by its own click.
            buttons.getChildAt(i).performClick();
            assertEquals(ranges[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void questionSetOpensMovesAndSavesToFavourites() {
        prsyar250_300 set = start(prsyar250_300.class);
        // The counter shows the question number in Eastern Arabic digits: index 0 of this set is
        // question 251.
        assertEquals("٢٥١", text(set, R.id.zhmarayPrsyar));
        assertEquals(set.questionTexts[0], text(set, R.id.Text_prsyar));
        assertEquals(set.option1Texts[0], text(set, R.id.Text_walam1));
        assertEquals(set.option3Texts[0], text(set, R.id.Text_walam3));
        // switch_walam_prsyar is on by default: the answer, the second option, is coloured from the start.
        assertEquals(color(set, R.color.bg_screen1), colours(set).get(1).intValue());
        // Pictures are named after the question number, so the first question shows a251.
        assertTrue(shows(set, R.drawable.a251));
        assertVisibility(set, View.INVISIBLE, View.VISIBLE, View.GONE);

        // Next moves to index 1, question 252, and makes previous visible.
        click(set, R.id.NEXT);
        assertEquals("٢٥٢", text(set, R.id.zhmarayPrsyar));
        // A move colours the answer too, here the second option.
        assertEquals(color(set, R.color.bg_screen1), ((TextView) set.findViewById(R.id.Text_walam2)).getCurrentTextColor());
        assertTrue(shows(set, R.drawable.a252));
        assertVisibility(set, View.VISIBLE, View.VISIBLE, View.GONE);
        click(set, R.id.PREV);
        assertEquals("٢٥١", text(set, R.id.zhmarayPrsyar));
        assertVisibility(set, View.INVISIBLE, View.VISIBLE, View.GONE);

        // A save stores the answer under links, the numbered title (number, dash, question) under
        // title, and the picture's resource id as a decimal string under img.
        click(set, R.id.IBsave);
        assertEquals("زیادکرا بۆ لیستی دڵخوازەکان", ShadowToast.getTextOfLatestToast());
        // The key is the failure message, so a list with the wrong size is named.
        for (String key : KEYS) assertEquals(key, 1, stored(key).size());
        assertEquals(Arrays.asList(set.answerTexts[0]), stored("links"));
        assertEquals(Arrays.asList("٢٥١- " + set.questionTexts[0]), stored("title"));
        assertEquals(Arrays.asList(String.valueOf(R.drawable.a251)), stored("img"));
        // A second save of the same question removes it from all six lists.
        click(set, R.id.IBsave);
        // The removal toast replaces the one shown for adding.
        assertEquals("سڕدرایەوە لەلیستی دڵخوازەکان", ShadowToast.getTextOfLatestToast());
        for (String key : KEYS) assertEquals(key, 0, stored(key).size());
    }

    /** 259 has 251's answer and second option: it is saved beside 251, and removing it leaves 251 and 252 whole. */
    @Test
    public void questionSharingAnAnswerIsSavedAndRemovedOnItsOwn() {
        prsyar250_300 set = start(prsyar250_300.class);
        // Saves 251 (index 0), then 252 (index 1).
        click(set, R.id.IBsave);
        click(set, R.id.NEXT);
        click(set, R.id.IBsave);
        // Seven more clicks move from index 1 to index 8, question 259.
        for (int i = 1; i < 8; i++) click(set, R.id.NEXT);
        click(set, R.id.IBsave);
        // Entries stay in save order, so a save appends to each list.
        assertEquals(Arrays.asList(set.answerTexts[0], set.answerTexts[1], set.answerTexts[8]), stored("links"));
        // This save removes 259, even though its answer and second option equal 251's; the checks
        // below show that 251's and 252's entries stay in place.
        click(set, R.id.IBsave);
        assertEquals(Arrays.asList(set.answerTexts[0], set.answerTexts[1]), stored("links"));
        assertEquals(Arrays.asList(set.option2Texts[0], set.option2Texts[1]), stored("w2"));
    }

    /** A placeholder range: the same screen with its own arrays; the last question hides next and shows reset. */
    @Test
    public void endOfSetShowsResetWhichStartsOver() {
        // This range has only two questions, 301 and 302.
        prsyar300_350 set = start(prsyar300_350.class);
        assertEquals("٣٠١", text(set, R.id.zhmarayPrsyar));
        assertTrue(shows(set, R.drawable.a301));
        click(set, R.id.NEXT);
        assertEquals("٣٠٢", text(set, R.id.zhmarayPrsyar));
        // performClick fires even on a GONE view, so the 302 still shown after the next click
        // proves that the handler itself stops at the last question.
        assertEquals(View.GONE, set.findViewById(R.id.NEXT).getVisibility());
        assertEquals(View.VISIBLE, set.findViewById(R.id.RESET).getVisibility());
        click(set, R.id.NEXT);
        assertEquals("٣٠٢", text(set, R.id.zhmarayPrsyar));
        // Reset returns to index 0, with the first picture and the button states of the first
        // question.
        click(set, R.id.RESET);
        assertEquals("٣٠١", text(set, R.id.zhmarayPrsyar));
        assertTrue(shows(set, R.drawable.a301));
        assertVisibility(set, View.INVISIBLE, View.VISIBLE, View.GONE);
    }

    /** With switch_walam_prsyar off nothing is shown until done; switch_walamyRast picks colour or toast. */
    @Test
    public void answerIsRevealedOnlyByDoneWhenWalamPrsyarIsOff() {
        // commit() writes synchronously, so the switch is off before the screen reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("switch_walam_prsyar", false).commit();
        // Kept as a controller, not just the activity, so the lifecycle can be driven later in the
        // test.
        ActivityController<prsyar250_300> screen = Robolectric.buildActivity(prsyar250_300.class).setup();
        prsyar250_300 set = screen.get();
        // textColor_dark is the plain option colour, and all three options start with it.
        int plain = color(set, R.color.textColor_dark);
        assertEquals(Arrays.asList(plain, plain, plain), colours(set));
        // Done colours only the answer, which is the second option.
        click(set, R.id.IBdone);
        assertEquals(Arrays.asList(plain, color(set, R.color.bg_screen1), plain), colours(set));
        // Leaving and coming back (as an ad shown by done does) keeps the revealed answer.
        screen.pause().stop().restart().start().resume();
        assertEquals(Arrays.asList(plain, color(set, R.color.bg_screen1), plain), colours(set));
        // Moving on clears the reveal. No toast was shown, because switch_walamyRast has not been
        // turned off yet and done used the colour.
        click(set, R.id.NEXT);
        assertEquals(Arrays.asList(plain, plain, plain), colours(set));
        assertNull(ShadowToast.getLatestToast());

        // The screen is not restarted after this write, so the switch must be read when done is
        // clicked.
        PreferenceManager.getDefaultSharedPreferences(set).edit().putBoolean("switch_walamyRast", false).commit();
        click(set, R.id.IBdone);
        // With the switch off, done toasts the answer of question 252 (answerTexts[1]) and leaves
        // every colour plain.
        assertEquals(set.answerTexts[1], ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(plain, plain, plain), colours(set));
    }

    @Test
    public void premiumSetWithoutUserOpensActivation() {
        // With no signed-in user, the set starts activation, shows a toast and finishes itself
        // during setup.
        prsyar550_600 set = start(prsyar550_600.class);
        assertEquals(chalakkrdn.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertEquals("تکایە پڕۆگرامەکە چالاك بکە", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void premiumSetWithUserOpensOn551AndMovesOn() {
        // Signs in a test user so the premium set opens; the @After hook signs out again.
        TestSignIn.signIn("a@b.c");
        prsyar550_600 set = start(prsyar550_600.class);
        assertFalse(set.isFinishing());
        // The premium set starts at question 551.
        assertEquals("٥٥١", text(set, R.id.zhmarayPrsyar));
        assertTrue(shows(set, R.drawable.a551));
        click(set, R.id.NEXT);
        assertEquals("٥٥٢", text(set, R.id.zhmarayPrsyar));
        assertTrue(shows(set, R.drawable.a552));
        assertEquals(View.VISIBLE, set.findViewById(R.id.PREV).getVisibility());
        // The save stores 552's picture id, and the second save removes it again.
        click(set, R.id.IBsave);
        assertEquals(Arrays.asList(String.valueOf(R.drawable.a552)), stored("img"));
        click(set, R.id.IBsave);
        assertEquals(0, stored("img").size());
    }

    /**
     * Passes an explicit intent naming the screen's own class, then drains the main looper after
     * setup.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Resolves a colour resource to the ARGB int that getCurrentTextColor returns, so the two can
     * be compared directly.
     */
    private static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Text colours of the three options in order; index 1 is the second option.
     */
    private static List<Integer> colours(Activity set) {
        return Arrays.asList(((TextView) set.findViewById(R.id.Text_walam1)).getCurrentTextColor(),
                ((TextView) set.findViewById(R.id.Text_walam2)).getCurrentTextColor(), ((TextView) set.findViewById(R.id.Text_walam3)).getCurrentTextColor());
    }

    /** Robolectric's ViewSwitcher.getNextView always gives the second child, so either child may hold the picture. */
    private static boolean shows(Activity activity, int picture) {
        // Each child's drawable is matched by the resource id it was created from, which
        // Robolectric's drawable shadow records.
        ImageSwitcher switcher = activity.findViewById(R.id.IS);
        for (int i = 0; i < switcher.getChildCount(); i++) {
            Drawable drawable = ((ImageView) switcher.getChildAt(i)).getDrawable();
            if (drawable != null && shadowOf(drawable).getCreatedFromResId() == picture) return true;
        }
        return false;
    }

    /**
     * Each assertion is labelled, so a failure names the button.
     */
    private static void assertVisibility(Activity activity, int previous, int next, int reset) {
        assertEquals("previous", previous, activity.findViewById(R.id.PREV).getVisibility());
        assertEquals("next", next, activity.findViewById(R.id.NEXT).getVisibility());
        assertEquals("reset", reset, activity.findViewById(R.id.RESET).getVisibility());
    }

    /**
     * Reads one favourites list back. A key that was never written gives null JSON, which Gson
     * returns as null rather than as an empty list.
     */
    private static List<String> stored(String key) {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE).getString(key, null);
        return new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
