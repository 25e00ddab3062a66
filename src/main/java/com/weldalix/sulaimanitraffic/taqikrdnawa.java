/*
 * Runs a short quiz whose rows come from questionsFor, picked by the "path" string extra of the
 * starting intent. currentIndex and rightCount are the only progress state. One shared listener on
 * the three option buttons compares the tapped text with the row's ANSWER cell, updates both
 * counters and calls showQuestion. showQuestion either fills the five views from the current row
 * or, once the index reaches the end, calls showResult. Colours are read from the default shared
 * preferences once, in onCreate, and the result dialog's single button finishes the activity.
 */
package com.weldalix.sulaimanitraffic;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

/**
 * Exam over the question range named by the "path" extra (b1_50 ... b550_600, as taqikrdn puts
 * it). Questions are shown one at a time; a tap on an option counts as right when its text equals
 * the answer, then the next question is shown. After the last one a dialog gives the score and
 * closes the exam. The exam questions are not in the source, so each range holds two placeholders.
 */
public class taqikrdnawa extends AppCompatActivity {

    // Each question is {number, question, option1, option2, option3, answer}.
    static final int NUMBER = 0, QUESTION = 1, OPTION1 = 2, OPTION2 = 3, OPTION3 = 4, ANSWER = 5;

    /**
     * Rows are indexed by the NUMBER..ANSWER constants. The array is set once in onCreate and is
     * never null after that; an unknown path gives a zero-length array.
     */
    String[][] questions;
    /**
     * Index of the row on screen. It equals questions.length once every row is answered, and both
     * the listener and showQuestion treat that value as finished.
     */
    int currentIndex = 0;
    /**
     * Taps whose text matched the ANSWER cell; shown as the first number in the result message.
     */
    int rightCount = 0;

    TextView numberText, questionText;
    Button option1Button, option2Button, option3Button;

    /**
     * Builds the two rows for a range from its two number labels. The ANSWER cell copies the
     * option1 text in the first row and the option2 text in the second, so with "١" and "٢" a full
     * score needs the first button, then the second.
     */
    static String[][] placeholders(String first, String second) {
        return new String[][]{
                {first, "پرسیاری " + first, "١- وەڵامی یەکەم.", "٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم.", "١- وەڵامی یەکەم."},
                {second, "پرسیاری " + second, "١- وەڵامی یەکەم.", "٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم.", "٢- وەڵامی دووەم."}
        };
    }

    /**
     * Maps a path value to its rows. A null or unrecognised path yields an empty array rather than
     * null, so the screen goes straight to the result dialog showing 0 of 0.
     */
    static String[][] questionsFor(String path) {
        // A switch on a null String throws NullPointerException, hence this guard before the
        // switch.
        if (path == null) {
            return new String[0][];
        }
        switch (path) {
            case "b1_50": return placeholders("١", "٢");
            case "b50_100": return placeholders("٥١", "٥٢");
            case "b100_150": return placeholders("١٠١", "١٠٢");
            case "b150_200": return placeholders("١٥١", "١٥٢");
            case "b200_250": return placeholders("٢٠١", "٢٠٢");
            case "b250_300": return placeholders("٢٥١", "٢٥٢");
            case "b300_350": return placeholders("٣٠١", "٣٠٢");
            case "b350_400": return placeholders("٣٥١", "٣٥٢");
            case "b400_450": return placeholders("٤٠١", "٤٠٢");
            case "b450_500": return placeholders("٤٥١", "٤٥٢");
            case "b500_550": return placeholders("٥٠١", "٥٠٢");
            case "b550_600": return placeholders("٥٥١", "٥٥٢");
            default: return new String[0][];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taqikrdnawa);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        LinearLayout root = findViewById(R.id.linear_taqikrdnawa);
        numberText = findViewById(R.id.zhmara_taqi);
        questionText = findViewById(R.id.prsyar_taqi);
        option1Button = findViewById(R.id.walam1_taqi);
        option2Button = findViewById(R.id.walam2_taqi);
        option3Button = findViewById(R.id.walam3_taqi);

        // Dark mode wins when on (the default); otherwise rukar_list picks the light colours.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The scheme is stored as a string. Any value other than "1", "2" or "3" matches no branch
        // below and leaves background at 0.
        String rukar = prefs.getString("rukar_list", "1");
        int background = 0;
        int action = 0;
        if (prefs.getBoolean("switch_darkmode", true)) {
            background = R.color.dark_background;
            action = R.color.action_dark;
        } else if (rukar.equals("1")) {
            background = R.color.bnarat_background;
            action = R.color.action_bnarat;
        } else if (rukar.equals("2")) {
            background = R.color.shin_background;
            action = R.color.action_shin;
        } else if (rukar.equals("3")) {
            background = R.color.sawz_background;
            action = R.color.action_sawz;
        }
        // Zero means dark mode is off and rukar_list is unrecognised. In that case the layout and
        // action bar keep their own colours.
        if (background != 0) {
            root.setBackgroundColor(getResources().getColor(background));
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(action)));
            }
        }

        // Must be set before the listener is attached or showQuestion runs, since both read
        // questions.length.
        questions = questionsFor(getIntent().getStringExtra("path"));

        View.OnClickListener answerListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps once every row is answered. This keeps both counters from passing
                // the end and stops questions[currentIndex] from being read past the last row.
                if (currentIndex >= questions.length) {
                    return;
                }
                // An exact string match on the button's text. If a row's ANSWER cell differs from
                // every option by even one character, that row can never score.
                if (((Button) view).getText().toString().equals(questions[currentIndex][ANSWER])) {
                    rightCount++;
                }
                // Advances on a wrong answer too, so each question gets exactly one tap.
                currentIndex++;
                showQuestion();
            }
        };
        option1Button.setOnClickListener(answerListener);
        option2Button.setOnClickListener(answerListener);
        option3Button.setOnClickListener(answerListener);

        // Shows the first row, or the result at once when questions is empty.
        showQuestion();
    }

    /**
     * Fills the views with the current question, or shows the score once all have been answered.
     */
    void showQuestion() {
        // For two rows: after the second tap currentIndex is 2, which is not less than 2, so the
        // result is shown instead of a row.
        if (currentIndex >= questions.length) {
            showResult();
            return;
        }
        String[] question = questions[currentIndex];
        numberText.setText(question[NUMBER]);
        questionText.setText(question[QUESTION]);
        option1Button.setText(question[OPTION1]);
        option2Button.setText(question[OPTION2]);
        option3Button.setText(question[OPTION3]);
    }

    /**
     * The message shows the score over the total. For example, a right first tap and a wrong
     * second tap give 1 of 2. The dialog is not cancelable, so back and outside taps do not close
     * it.
     */
    void showResult() {
        new AlertDialog.Builder(this)
                .setTitle("ئەنجام")
                .setMessage("ئەنجام: " + rightCount + " لە " + questions.length)
                .setCancelable(false)
                .setPositiveButton("باشە", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar Up arrow behaves exactly like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
