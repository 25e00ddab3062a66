/*
 * Shows the success layout, then closes this screen by itself after four seconds.
 */
package com.weldalix.sulaimanitraffic;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

public class success extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        // The timer runs 4000 ms in 1000 ms ticks; only onFinish does anything, so the tick
        // interval only sets how often the empty onTick is called.
        new CountDownTimer(4000, 1000) {

            public void onTick(long millisUntilFinished) {
                // not using
            }

            public void onFinish() {
                finish();
            }
        }.start();
    }
}
