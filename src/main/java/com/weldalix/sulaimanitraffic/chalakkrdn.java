/*
 * Runs an activation screen where the user enters an activation code. After a network check and an
 * empty-input check, the code is used to sign in to Firebase Authentication. On success the
 * account password is replaced with a random one, a record of the device and time is written to
 * the Realtime Database, and the success screen opens. onCreate reads font size, typeface, dark
 * mode and colour theme from the default shared preferences and applies them to the same views. It
 * also wires buttons that open the dialer with fixed transfer codes, open an email chooser for
 * support, and start sign-in. A non-cancelable notice appears when Google Play services are
 * unavailable.
 */
package com.weldalix.sulaimanitraffic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Every view field is looked up in onCreate after setContentView, so none of them can be used
 * before onCreate has run.
 */
public class chalakkrdn extends AppCompatActivity {

    EditText passText;
    Button loginButton;
    Button sendBalanceButton;
    Button sendBalanceKorekButton;
    Button contactButton;
    /**
     * Assigned in onCreate and read by loginUser. Clicks are delivered only after onCreate
     * returns, so it is always set before the login button can trigger a sign-in.
     */
    private FirebaseAuth auth;


    TextView activeInfoText;
    TextView chalackDetailsText;
    TextView tebiniText;
    TextView tasiaText;
    TextView korekText;
    TextView tasiaNardnText;
    TextView korekNardnText;


    /**
     * Filled in onCreate after setDefaultValues. Keys declared in the settings XML therefore read
     * as their XML defaults on first run. Used here for the dark-mode switch.
     */
    SharedPreferences prefs;


    FirebaseDatabase database;
    DatabaseReference databaseRef = (database = FirebaseDatabase.getInstance()).getReference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.activity_chalakkrdn);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The Up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            Intent afterSave = new Intent(chalakkrdn.this, yarmati.class);
            startActivity(afterSave);
        });

        // Sizes are stored as strings with default "1" and parsed with Integer.parseInt below. A
        // stored value that is not a whole number throws NumberFormatException during onCreate.
        // setTextSize(float) treats the number as scaled pixels.
        String title = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title","1");
        String text = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text","1");
        String button = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_b","1");

        // Portrait orientation and right-to-left layout direction are forced regardless of device
        // settings, so the right-to-left labels keep their alignment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Selects one of the five bundled typefaces; the default "5" maps to f5.
        final String rkang = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");

        passText = findViewById(R.id.passtext);
        loginButton = findViewById(R.id.login_butoon);
        sendBalanceButton = findViewById(R.id.send_balance);
        sendBalanceKorekButton = findViewById(R.id.send_balance_korek);
        contactButton = findViewById(R.id.b_contact);

        activeInfoText = findViewById(R.id.t_info_active);
        chalackDetailsText = findViewById(R.id.t_chalack_details);
        tebiniText = findViewById(R.id.t_tebini);
        tasiaText = findViewById(R.id.Tasia);
        korekText = findViewById(R.id.Tkorek);
        tasiaNardnText = findViewById(R.id.TasiaNardn);
        korekNardnText = findViewById(R.id.TkorekNardn);

        // All five typefaces are created up front. The switch below applies at most one of them.
        Typeface f1= Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        Typeface f2= Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
        Typeface f3= Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");
        Typeface f4= Typeface.createFromAsset(getAssets(),"fonts/f4.ttf");
        Typeface f5= Typeface.createFromAsset(getAssets(),"fonts/f5.ttf");

        // The input field takes the title size, the three labels take the text size, and the four
        // buttons take the button size.
        passText.setTextSize(Integer.parseInt(title));

        activeInfoText.setTextSize(Integer.parseInt(text));
        chalackDetailsText.setTextSize(Integer.parseInt(text));
        tebiniText.setTextSize(Integer.parseInt(text));

        loginButton.setTextSize(Integer.parseInt(button));
        contactButton.setTextSize(Integer.parseInt(button));
        sendBalanceButton.setTextSize(Integer.parseInt(button));
        sendBalanceKorekButton.setTextSize(Integer.parseInt(button));

        // Values other than "1" to "5" match no case, so the views keep the typeface from the
        // layout. The four operator labels (tasia and korek views) are never given a typeface
        // here.
        switch (rkang) {
            case "1":

                passText.setTypeface(f1);
                loginButton.setTypeface(f1);
                sendBalanceButton.setTypeface(f1);
                sendBalanceKorekButton.setTypeface(f1);
                contactButton.setTypeface(f1);

                activeInfoText.setTypeface(f1);
                chalackDetailsText.setTypeface(f1);
                tebiniText.setTypeface(f1);
                break;

            case "2":

                passText.setTypeface(f2);
                loginButton.setTypeface(f2);
                sendBalanceButton.setTypeface(f2);
                sendBalanceKorekButton.setTypeface(f2);
                contactButton.setTypeface(f2);

                activeInfoText.setTypeface(f2);
                chalackDetailsText.setTypeface(f2);
                tebiniText.setTypeface(f2);
                break;

            case "3":

                passText.setTypeface(f3);
                loginButton.setTypeface(f3);
                sendBalanceButton.setTypeface(f3);
                sendBalanceKorekButton.setTypeface(f3);
                contactButton.setTypeface(f3);

                activeInfoText.setTypeface(f3);
                chalackDetailsText.setTypeface(f3);
                tebiniText.setTypeface(f3);
                break;

            case "4":

                passText.setTypeface(f4);
                loginButton.setTypeface(f4);
                sendBalanceButton.setTypeface(f4);
                sendBalanceKorekButton.setTypeface(f4);
                contactButton.setTypeface(f4);

                activeInfoText.setTypeface(f4);
                chalackDetailsText.setTypeface(f4);
                tebiniText.setTypeface(f4);
                break;

            case "5":

                passText.setTypeface(f5);
                loginButton.setTypeface(f5);
                sendBalanceButton.setTypeface(f5);
                sendBalanceKorekButton.setTypeface(f5);
                contactButton.setTypeface(f5);

                activeInfoText.setTypeface(f5);
                chalackDetailsText.setTypeface(f5);
                tebiniText.setTypeface(f5);
                break;

        }

        // ACTION_DIAL only opens the dialer with the code filled in, and the user still has to
        // press call, so no call permission is needed. Uri.encode percent-encodes the * and #
        // characters; an unencoded # would otherwise be read as the start of a URI fragment.
        sendBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity throws ActivityNotFoundException when no app handles ACTION_DIAL.
                // That case lands in the catch and shows the toast instead of crashing.
                try {
                    // open the dialer with the balance transfer code
                    Uri uri = Uri.parse(String.format("tel:%s", Uri.encode("*123*2000*07700000000#")));
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(dialIntent);

                }
                catch (Exception e){
                    //if not work Show Error message
                    Toast.makeText(chalakkrdn.this,"باڵانس نەنێردرا،تکایە هەوڵبدەرەوە.",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Same dial-only flow and error handling as the button above; only the fixed code string
        // differs.
        sendBalanceKorekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // open the dialer with the balance transfer code
                    Uri uri = Uri.parse(String.format("tel:%s", Uri.encode("*215*07500000000*2000#")));
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(dialIntent);

                }
                catch (Exception e){
                    //if not work Show Error message
                    Toast.makeText(chalakkrdn.this,"باڵانس نەنێردرا،تکایە هەوڵبدەرەوە.",Toast.LENGTH_SHORT).show();

                }
            }

            //*215*Receiver Number* Amount#
        });


        // The check runs on every onCreate. Showing the dialog does not stop the rest of onCreate,
        // so the screen is still fully set up behind it. With setCancelable(false), Back and
        // outside taps do not close it; only the OK button does.
        if (!isGooglePlayServicesAvailable()) {
            final Dialog war = new Dialog(chalakkrdn.this);
            war.setContentView(R.layout.warning_google_play);
            TextView txv = war.findViewById(R.id.warningTXT);
            txv.setText(R.string.noGooglePlayServices);
            ImageView iman = war.findViewById(R.id.imWar);
            iman.setImageResource(R.drawable.googleplayservices);
            // Context.getDrawable(int) exists from API 21 on. Older devices keep the dialog's
            // default window background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                war.getWindow().setBackgroundDrawable(getDrawable(R.drawable.dialog_war));
            war.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            war.setCancelable(false);
            // Set on the window attributes before show(), so the animation style is in place when
            // the dialog window appears.
            war.getWindow().getAttributes().windowAnimations = R.style.animation;
            Button okbut = war.findViewById(R.id.ok_butt);
            okbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(chalakkrdn.this,"تکایە دڵنیابەرەوە لە بوونی خزمەتگوزاریەکانی گۆگڵ.",Toast.LENGTH_SHORT).show();
                    war.dismiss();
                }
            });
            war.show();
        }


        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText is created fresh on each click, so text typed in an earlier dialog
                // is not carried over.
                final EditText edittext = new EditText(chalakkrdn.this);
                edittext.setHintTextColor(getResources().getColor(R.color.dot_light_screen1));
                edittext.setHint("تکایە ئاماژە بە کێشەکەت بکە لێرەدا");
                AlertDialog.Builder alert = new AlertDialog.Builder(chalakkrdn.this, R.style.ThemeDialog);

                alert.setTitle("کێشە لە چالاککردن!");
                alert.setMessage("تکایە ئاماژە بە کێشەکەت بکە لەم خانەیەی خوارەوەدا و دواتر بەرنامەی ئیمێڵ دیاری بکە، یاخود دەتوانیت لە ڕێگای وەتس ئەپ پەیوەندی بکەیت و کێشەکەت بخەیتە ڕوو.");
                alert.setView(edittext);

                alert.setPositiveButton("ناردن", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String problemText = edittext.getText().toString();
                        int vCode = 0;

                        // If the package lookup fails, vCode stays 0 and the mail is still sent,
                        // reporting "App Version 0".
                        try {
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            vCode = packageInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.kesha_la_chalakdn));
                        // The body is the user's text, two blank lines, then one line each for
                        // model, build ID, manufacturer and brand, SDK level, OS release and app
                        // version code. An empty problem text still produces a mail containing
                        // only the device block.
                        emailIntent.putExtra(Intent.EXTRA_TEXT, problemText
                                + "\n\n\nModel: " + Build.MODEL
                                + "\nID: " + Build.ID
                                + "\nManufacture: " + Build.MANUFACTURER
                                + " | " + Build.BRAND
                                + "\nSDK  " + Build.VERSION.SDK
                                + "\nVersion Code: " + Build.VERSION.RELEASE
                                + "\nApp Version " + vCode);
                        // The message/rfc822 type limits the chooser to apps that handle email
                        // messages. createChooser shows the picker every time instead of reusing a
                        // default app.
                        emailIntent.setType("message/rfc822");
                        startActivity(Intent.createChooser(emailIntent, "بەرنامەی ئیمێڵ دیاری بکە :"));
                    }

                }).setNegativeButton("لابردن", null).setIcon(R.mipmap.ic_launcher);
                alert.create().show();
            }
        });



        auth = FirebaseAuth.getInstance();



        // With readAgain false, the XML defaults are written only the first time, so later user
        // changes are not overwritten.
        PreferenceManager.setDefaultValues(this,R.xml.rfc_settings,false);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The colour theme choice, default "1". It is read only when dark mode is off.
        final String rukar = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");

        final RelativeLayout linyar = findViewById(R.id.linyar_chalak);


        loginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // check the internet connection
                ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // A null NetworkInfo means there is no active network, and it is treated the same
                // as a disconnected one.
                if (!(networkInfo != null && networkInfo.isConnected())) {
                    Toast.makeText(getApplicationContext(), "پێویستە ئینتەرنێتت هەبێت", Toast.LENGTH_LONG).show();

                } else {
                    // Only a completely empty field is rejected. Whitespace-only input is passed
                    // on to the sign-in.
                    if(TextUtils.isEmpty(passText.getText().toString())){
                        Toast.makeText(getApplicationContext(), "تکایە کۆدی چالاكکردن بنووسە", Toast.LENGTH_LONG).show();
                    }
                    else {
                        loginUser();
                    }
                }
            }
        });


        // "switch_darkmode" defaults to true, so the dark colours apply until the user turns the
        // switch off. While dark mode is on, the rukar_list choice is ignored.
        if (prefs.getBoolean("switch_darkmode", true)) {

            linyar.setBackgroundColor(getResources().getColor(R.color.dark_background));
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));

            passText.setTextColor(getResources().getColor(R.color.textColor_dark));

            loginButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            sendBalanceButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            sendBalanceKorekButton.setBackground(getResources().getDrawable(R.drawable.b_dark));
            contactButton.setBackground(getResources().getDrawable(R.drawable.b_dark));

            activeInfoText.setTextColor(getResources().getColor(R.color.textColor_dark));
            chalackDetailsText.setTextColor(getResources().getColor(R.color.textColor_dark));
            tebiniText.setTextColor(getResources().getColor(R.color.textColor_dark));

            tasiaText.setTextColor(getResources().getColor(R.color.textColor_dark));
            tasiaNardnText.setTextColor(getResources().getColor(R.color.textColor_dark));
            korekText.setTextColor(getResources().getColor(R.color.textColor_dark));
            korekNardnText.setTextColor(getResources().getColor(R.color.textColor_dark));

            fab.setBackgroundTintList(getResources().getColorStateList(R.color.button_baclgraound_dark));
            passText.setBackground(getResources().getDrawable(R.drawable.h_da));
        }
        else {
            // Cases are matched by value, not order. Any value other than "1", "2" or "3" changes
            // nothing, leaving the layout's colours and the default action bar.
            switch (rukar) {

                case "1":

                    linyar.setBackgroundColor(getResources().getColor(R.color.bnarat_background));

                    passText.setTextColor(getResources().getColor(R.color.black));

                    loginButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    sendBalanceButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    sendBalanceKorekButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));
                    contactButton.setBackground(getResources().getDrawable(R.drawable.b_bnrat));

                    activeInfoText.setTextColor(getResources().getColor(R.color.black));
                    chalackDetailsText.setTextColor(getResources().getColor(R.color.black));
                    tebiniText.setTextColor(getResources().getColor(R.color.black));

                    tasiaText.setTextColor(getResources().getColor(R.color.black));
                    tasiaNardnText.setTextColor(getResources().getColor(R.color.black));
                    korekText.setTextColor(getResources().getColor(R.color.black));
                    korekNardnText.setTextColor(getResources().getColor(R.color.black));

                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    fab.setBackgroundTintList(getResources().getColorStateList(R.color.button_baclgraound_bnarat));
                    passText.setBackground(getResources().getDrawable(R.drawable.h_bna));
                    break;


                case "3":

                    linyar.setBackgroundColor(getResources().getColor(R.color.sawz_background));

                    passText.setTextColor(getResources().getColor(R.color.textColor_sawz));

                    loginButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    sendBalanceButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    sendBalanceKorekButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));
                    contactButton.setBackground(getResources().getDrawable(R.drawable.b_sawz));

                    // In themes "2" and "3" the activation info label is white while the other
                    // labels use the theme's text colour.
                    activeInfoText.setTextColor(getResources().getColor(R.color.white));
                    chalackDetailsText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    tebiniText.setTextColor(getResources().getColor(R.color.textColor_sawz));

                    tasiaText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    tasiaNardnText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    korekText.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    korekNardnText.setTextColor(getResources().getColor(R.color.textColor_sawz));


                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    fab.setBackgroundTintList(getResources().getColorStateList(R.color.button_baclgraound_sawz));
                    passText.setBackground(getResources().getDrawable(R.drawable.h_saw));
                    break;

                case "2":

                    linyar.setBackgroundColor(getResources().getColor(R.color.shin_background));

                    passText.setTextColor(getResources().getColor(R.color.textColor_shin));

                    loginButton.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    sendBalanceButton.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    sendBalanceKorekButton.setBackground(getResources().getDrawable(R.drawable.b_shin));
                    contactButton.setBackground(getResources().getDrawable(R.drawable.b_shin));

                    activeInfoText.setTextColor(getResources().getColor(R.color.white));
                    chalackDetailsText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    tebiniText.setTextColor(getResources().getColor(R.color.textColor_shin));

                    tasiaText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    tasiaNardnText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    korekText.setTextColor(getResources().getColor(R.color.textColor_shin));
                    korekNardnText.setTextColor(getResources().getColor(R.color.textColor_shin));

                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    fab.setBackgroundTintList(getResources().getColorStateList(R.color.button_baclgraound_shin));
                    passText.setBackground(getResources().getDrawable(R.drawable.h_sh));
                    break;
            }
        }
        
    }


    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status, such as missing, disabled
     * or needing an update, counts as unavailable.
     */
    private boolean isGooglePlayServicesAvailable() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        return status == ConnectionResult.SUCCESS;
    }


    /**
     * Called only from the login button after the network and empty-input checks. It signs in with
     * the typed code and reports the result through the completion listener below.
     */
    private void loginUser(){

        FirebaseAuth.getInstance().getCurrentUser();
        // Formats as year.month.day, a literal "|" (quoted in the pattern), then a 12-hour clock
        // with minutes and an AM/PM marker in the default locale. It is taken when sign-in starts,
        // not when it completes.
        String date = new SimpleDateFormat("yyyy.MM.dd '|' hh:mma").format(new Date());
        int vCode = 0;

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            vCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The anonymous listener can only capture effectively final locals, and vCode is
        // reassigned inside the try, so a final copy is made.
        final int finalVCode = vCode;
        // the activation code is used both as the account name and as the password
        auth.signInWithEmailAndPassword(passText.getText().toString()+"@codes.example", passText.getText().toString()).addOnCompleteListener(this, new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {

                    // new random password for the account, so the code works on one device only
                    final char[] Acapital = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
                    final Random random1 = new SecureRandom();
                    // nextInt(900000) + 100000 gives a six-digit number from 100000 to 999999,
                    // followed by "-". For example, a draw of 23456 gives "123456-".
                    final StringBuilder sb1 = new StringBuilder(random1.nextInt(900000)+100000+"-");

                    // Appends five characters from the 36-symbol alphabet. For example, "123456-"
                    // becomes something like "123456-K7Q2Z", twelve characters in all.
                    for (int j = 0; j < 5; j++) {
                        sb1.append(Acapital[random1.nextInt(Acapital.length)]);
                    }
                    // finish() only schedules the activity's destruction, so the password update
                    // and the database writes below still run.
                    finish();
                    Intent acceptIntent = new Intent(chalakkrdn.this,success.class);
                    startActivity(acceptIntent);

                    // Once this new value replaces the password, the typed code no longer matches
                    // it. A later sign-in with the same code then ends in the "password is
                    // invalid" branch. The same value is stored under "pass" below.
                    auth.getCurrentUser().updatePassword(String.valueOf(sb1));

                    final char[] number = "0123456789".toCharArray();
                    final Random random2 = new Random();
                    final StringBuilder sb2 = new StringBuilder(random2.nextInt(900000)+100000 );

                    // Appends five digits from 0 to 9, drawn with java.util.Random rather than
                    // SecureRandom.
                    for (int i = 0; i < 5; i++) {
                        sb2.append(number[random2.nextInt(number.length)]);
                    }


                    FirebaseDatabase collectionRef = FirebaseDatabase.getInstance();
                    // push().getKey() generates a unique, time-ordered key on the client without
                    // writing anything to the database.
                    String key = collectionRef.getReference("%D9%86%DB%95%20%DA%A9%DB%95%DB%8C").push().getKey();

                    Map<String , StringBuilder > map = new HashMap<String, StringBuilder>();
                    // With a single entry, HashMap.toString produces the form {pushKey=digits}.
                    // That text becomes the child name used below.
                    map.put(key, sb2);

                    // record of this activation, stored under the map's text form
                    DatabaseReference docRef = collectionRef.getReference().child("%D9%86%DB%95%20%DA%A9%DB%95%DB%8C").child(map.toString());

                    // These are five independent writes, not one atomic update, so a partial
                    // failure can leave some fields missing. The email here is the code-based
                    // address used to sign in.
                    docRef.child("email").setValue(auth.getCurrentUser().getEmail());
                    docRef.child("pass").setValue(String.valueOf(sb1));
                    docRef.child("model").setValue(Build.MODEL+" | "+Build.ID);
                    // Joins the device SDK level with the app version code captured before
                    // sign-in.
                    docRef.child("sdk").setValue(Build.VERSION.SDK+" | "+ finalVCode);
                    docRef.child("date").setValue(date);

                } else {

                    // Each branch compares the exception's exact message text. Any other message,
                    // including the same error worded differently, falls to the final branch,
                    // which shows the raw message followed by a generic failure text.
                    if (task.getException().getMessage().equals("The email address is badly formatted.")){
                        Toast.makeText(chalakkrdn.this, "چالاککردن سەرکەوتوو نوبوو، کۆد نادروستە.",Toast.LENGTH_LONG).show();
                    }
                    else if (task.getException().getMessage().equals("There is no user record corresponding to this identifier. The user may have been deleted.")){
                        Toast.makeText(chalakkrdn.this, "کۆدی چالاککردن هەڵەیە یان تۆمار نەکراوە.", Toast.LENGTH_LONG).show();
                    }
                    else if (task.getException().getMessage().equals("The password is invalid or the user does not have a password.")){
                        Toast.makeText(chalakkrdn.this, "کۆدی چالاكکردن هەڵەیە، تەنها دەتوانیت کۆدی چالاککردن بۆ یەك ئامێر بەکاربێنیت.", Toast.LENGTH_LONG).show();
                    }
                    else if (task.getException().getMessage().equals("The user account has been disabled by an administrator.")){
                        Toast.makeText(chalakkrdn.this, "چالاککردن سەرکەوتو نەبوو، تەنها دەتوانیت کۆدی چالاککردن بۆ یەك ئامێر بەکاربێنیت.", Toast.LENGTH_LONG).show();
                    }
                    else if (task.getException().getMessage().equals("A network error (such as timeout, interrupted connection or unreachable host) has occurred.")){
                        Toast.makeText(chalakkrdn.this, "چالاککردن سەرکەوتو نەبوو، بەهۆی نەبوونی ئینتەرنێتەوە یان خراپی ئینتەرنێت، تکایە هەوڵبدەرەوە.", Toast.LENGTH_LONG).show();
                    }
                    else if (task.getException().getMessage().equals("We have blocked all requests from this device due to unusual activity. Try again later. [ Too many unsuccessful login attempts. Please include reCaptcha verification or try again later ]")){
                        Toast.makeText(chalakkrdn.this, "چالاککردن سەرکەوتو نەبوو، بەهۆی زۆر هەوڵدان بۆ چالاککردنی بەرنامەکە بە کۆدی هەڵە.", Toast.LENGTH_LONG).show();
                    }
                    else {
                        Toast.makeText(chalakkrdn.this, task.getException().getMessage() +"چالاککردن سەرکەوتوو نەبوو" , Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Delegates to the default behaviour, which finishes this activity and returns to the
        // previous screen.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the Up arrow enabled in onCreate. Routing it to onBackPressed
        // makes Up and Back behave the same, and returning true marks the event as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
