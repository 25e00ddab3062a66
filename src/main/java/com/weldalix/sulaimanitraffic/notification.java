/*
 * Displays a text and an image whose content, image link and size come from Firebase Remote
 * Config. A fetch with zero cache expiration runs on every onCreate. When it completes, activate() is
 * called only if task.isSuccessful() is true. The views are then filled from whatever values the instance
 * holds, whether or not the fetch succeeded.
 */
package com.weldalix.sulaimanitraffic;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

public class notification extends AppCompatActivity {

    FirebaseRemoteConfig remoteConfig;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        TextView textView = findViewById(R.id.myTXT);
        ImageView imageView = findViewById(R.id.myIMG);

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The listener is scoped to this activity, so Tasks drops it when the activity stops.
        // img_width and img_height must hold integer strings for parseInt. With nothing published
        // the link is empty, and no picture is loaded.
        remoteConfig.fetch(0).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()){
                remoteConfig.activate();
            }
            textView.setText(remoteConfig.getString("notif_text"));
            if (!remoteConfig.getString("imgURL").isEmpty()) {
                Picasso.get().load(remoteConfig.getString("imgURL"))
                        .resize(Integer.parseInt(remoteConfig.getString("img_width")),Integer.parseInt(remoteConfig.getString("img_height"))).into(imageView);
            }
        });
    }
}
