package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /** Each of the exam menu's twelve buttons starts the exam with its own range. */
    @Test
    public void eachMenuButtonStartsTheExamOfItsRange() {
        taqikrdn menu = Robolectric.buildActivity(taqikrdn.class).setup().get();
        int[] buttons = {R.id.q1_50, R.id.q50_100, R.id.q100_150, R.id.q150_200, R.id.q200_250, R.id.q250_300,
                R.id.q300_350, R.id.q350_400, R.id.q400_450, R.id.q450_500, R.id.q500_550, R.id.q550_600};
        String[] paths = {"b1_50", "b50_100", "b100_150", "b150_200", "b200_250", "b250_300",
                "b300_350", "b350_400", "b400_450", "b450_500", "b500_550", "b550_600"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(taqikrdnawa.class.getName(), started.getComponent().getClassName());
            assertEquals(paths[i], started.getStringExtra("path"));
        }
    }

    /** Taps move through the range's questions; the score counts the taps whose option is the answer; its button closes the exam. */
    @Test
    public void tapsMoveThroughTheRangeAndTheScoreCountsRightAnswers() {
        taqikrdnawa exam = Robolectric.buildActivity(taqikrdnawa.class,
                new Intent().putExtra("path", "b300_350")).setup().get();
        TextView number = exam.findViewById(R.id.zhmara_taqi);
        Button first = exam.findViewById(R.id.walam1_taqi);
        assertEquals("٣٠١", number.getText().toString());
        first.performClick(); // right: the first question's answer is its first option
        assertEquals("٣٠٢", number.getText().toString());
        first.performClick(); // wrong: the second question's answer is its second option
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("ئەنجام: 1 لە 2", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }
}
