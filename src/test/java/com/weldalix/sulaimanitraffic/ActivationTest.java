/*
 * Robolectric tests for the chalakkrdn, success and discount activities. The start helper builds
 * an activity through its full lifecycle, and click performs a click, then idles the main looper
 * so posted work and toasts land before any assertion. Each test checks one visible outcome: the
 * latest toast, the next started intent, the state of a dialog, or whether the activity is
 * finishing. FirebaseAuth's current user is checked for null to show that a refused code leaves no
 * one signed in.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Activation by code (chalakkrdn), its success screen, and discount. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * Expected ending of the failure toast. It is matched with endsWith, so any text before it is
     * allowed.
     */
    private static final String FAILED = "چالاککردن سەرکەوتوو نەبوو";

    /**
     * setup() drives the activity through create, start, resume and making it visible. Dialogs
     * opened during those steps are already showing when this returns.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A code goes to sign-in, which the licence-server stand-in refuses: the failure shows, no one is signed in. */
    @Test
    public void codeIsRefusedByLicenceServer() {
        chalakkrdn screen = start(chalakkrdn.class);
        ((EditText) screen.findViewById(R.id.passtext)).setText("AB12");
        // After the click and idle, the sign-in attempt has finished, so its toast and user state
        // can be checked at once.
        click(screen, R.id.login_butoon);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(FAILED));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // No next screen was started and the activity stays open after a refused code.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    /** Nothing is sent without a code, nor offline (the connection is checked first). */
    @Test
    public void emptyCodeAndOfflineShowTheirMessages() {
        chalakkrdn screen = start(chalakkrdn.class);
        // The code field is still empty here, so this click must produce the empty-code message.
        click(screen, R.id.login_butoon);
        assertEquals("تکایە کۆدی چالاكکردن بنووسە", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how offline is simulated. The code is filled in next, so only
        // the connection check can stop the send.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((EditText) screen.findViewById(R.id.passtext)).setText("AB12");
        click(screen, R.id.login_butoon);
        assertEquals("پێویستە ئینتەرنێتت هەبێت", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The two balance buttons open the dialer with their transfer codes; the floating button opens help. */
    @Test
    public void buttonsOpenDialerAndHelp() {
        chalakkrdn screen = start(chalakkrdn.class);
        click(screen, R.id.send_balance);
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial string is compared exactly as written, including the star and hash characters.
        assertEquals("tel:*123*2000*07700000000#", dialled(dial));
        click(screen, R.id.send_balance_korek);
        assertEquals("tel:*215*07500000000*2000#", dialled(shadowOf(screen).getNextStartedActivity()));
        click(screen, R.id.fab);
        // The help screen is identified by the class name of the started component.
        assertEquals(yarmati.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * getSchemeSpecificPart returns the decoded part, so a hash sign stored as %23 in the tel URI
     * compares as '#'.
     */
    private static String dialled(Intent intent) {
        return intent.getScheme() + ":" + intent.getData().getSchemeSpecificPart();
    }

    /** The contact dialog's send opens a mail chooser whose text begins with what was typed. */
    @Test
    public void contactSendsTypedTextByMail() {
        chalakkrdn screen = start(chalakkrdn.class);
        click(screen, R.id.b_contact);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is the contact dialog, and the first child of its custom panel is the
        // problem field.
        EditText problem = (EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        problem.setText("کۆدەکە کار ناکات");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send work may be posted to the main looper, so the looper is idled before the
        // chooser is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the start of the body is checked: the typed text followed by a newline. Whatever
        // comes after it may vary.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("کۆدەکە کار ناکات\n"));
    }

    /** Without Google Play services (so under Robolectric) the warning dialog shows; its button closes it. */
    @Test
    public void warningShowsWithoutPlayServices() {
        start(chalakkrdn.class);
        // The warning must already be the latest dialog right after setup, so no other dialog may
        // open later during setup.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.noGooglePlayServices),
                ((TextView) warning.findViewById(R.id.warningTXT)).getText().toString());
        // Clicking its button must both dismiss the dialog and leave the Play services toast.
        warning.findViewById(R.id.ok_butt).performClick();
        assertFalse(warning.isShowing());
        assertEquals("تکایە دڵنیابەرەوە لە بوونی خزمەتگوزاریەکانی گۆگڵ.", ShadowToast.getTextOfLatestToast());
    }

    /** The success screen shows, and closes itself after four seconds. */
    @Test
    public void successClosesAfterFourSeconds() {
        success screen = start(success.class);
        // Idling 3900 ms and then another 100 ms pins the close to the 4000 ms mark: the screen is
        // still open at 3900 ms and finishing at 4000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
    }

    /** discount: an empty code shows its message; a code goes as plain text to WhatsApp. */
    @Test
    public void discountSendsCodeToWhatsApp() {
        discount screen = start(discount.class);
        // With the code field empty, the click must show the prompt and start nothing.
        click(screen, R.id.sendCode);
        assertEquals("تکایە سەرەتا کۆدی چالاککردنی هاوڕێکەت بنووسە.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.enterCode)).setText("XY34");
        click(screen, R.id.sendCode);
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The intent is addressed to the com.whatsapp package by name instead of going through a
        // chooser.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("text/plain", send.getType());
        // The typed code is the whole message body, sent unchanged with nothing added.
        assertEquals("XY34", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
