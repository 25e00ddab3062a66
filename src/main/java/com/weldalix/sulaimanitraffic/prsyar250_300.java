/*
 * Shows a fifty-question quiz screen, one question at a time: the picture, question, three options
 * and correct answer all come from parallel arrays, indexed by the shared field currentIndex. The
 * previous, next and reset buttons move that index and refill every view. They first reset the
 * option colors to the theme, then may highlight the option whose text equals the answer text.
 * Text size, font, theme colors and how answers are revealed come from the default shared
 * preferences: onCreate applies sizes and fonts once, and onResume reapplies the color theme each
 * time the screen returns. The save button toggles the current question in six JSON-encoded lists
 * kept in a separate preferences file, and an interstitial ad, once loaded, is shown after the
 * done button and when leaving by back or up.
 */
package com.weldalix.sulaimanitraffic;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * All state lives in instance fields that the listeners created in onCreate read and change, so
 * there is one quiz position per activity instance; currentIndex starts at 0 on every creation
 * because nothing here stores it in the Bundle.
 */
public class prsyar250_300 extends AppCompatActivity {

    /**
     * Displays the picture for the current index; its two child ImageViews are produced by the
     * factory installed in onCreate, which must happen before any image is set.
     */
    ImageSwitcher imageSwitcher;
    /**
     * The previous button is invisible at index 0. On reaching index 49 the next button is set
     * gone and the reset button visible, and moving back from there restores them.
     */
    ImageView previousButton;
    ImageView nextButton;
    ImageView resetButton;
    /**
     * saveButton toggles the current question in the favorites lists and doneButton reveals the
     * answer; soundButton only has its image changed by the theme code in this class.
     */
    ImageView saveButton;
    ImageView doneButton;
    ImageView soundButton;
    /**
     * Holds the correct answer text for the current index; it is compared by equality with each
     * option view to find the one to color, and it is the value stored under the links key when
     * saving.
     */
    TextView answerText;
    TextView numberText;
    TextView questionText;
    TextView option1Text;
    TextView option2Text;
    TextView option3Text;
    /**
     * Default shared preferences, read for the dark-mode and answer-reveal switches; the save
     * listener uses its own local of the same name that points at a different, named file.
     */
    SharedPreferences preferences;
    private FirebaseAuth auth;
    /**
     * Stays null until the asynchronous load succeeds and is set back to null on failure, which is
     * why every show call checks it first.
     */
    private InterstitialAd interstitialAd;
    /**
     * Drawables a251 to a300 in order; entry i here lines up with entry i of every other question
     * array, so all seven arrays must keep 50 entries in the same order. The length of this array
     * is what bounds navigation, giving a last index of 49.
     */
    Integer[] imageResIds = {R.drawable.a251, R.drawable.a252, R.drawable.a253, R.drawable.a254, R.drawable.a255, R.drawable.a256, R.drawable.a257, R.drawable.a258, R.drawable.a259, R.drawable.a260, R.drawable.a261, R.drawable.a262, R.drawable.a263, R.drawable.a264, R.drawable.a265, R.drawable.a266, R.drawable.a267, R.drawable.a268, R.drawable.a269, R.drawable.a270, R.drawable.a271, R.drawable.a272, R.drawable.a273, R.drawable.a274, R.drawable.a275, R.drawable.a276, R.drawable.a277, R.drawable.a278, R.drawable.a279, R.drawable.a280, R.drawable.a281, R.drawable.a282, R.drawable.a283, R.drawable.a284, R.drawable.a285, R.drawable.a286, R.drawable.a287, R.drawable.a288, R.drawable.a289, R.drawable.a290, R.drawable.a291, R.drawable.a292, R.drawable.a293, R.drawable.a294, R.drawable.a295, R.drawable.a296, R.drawable.a297, R.drawable.a298, R.drawable.a299, R.drawable.a300};
    /**
     * The correct option is found by comparing these strings with the option texts for equality,
     * so an entry only highlights an option when it matches that option character for character;
     * for index 0 it equals option2Texts[0], so the second option is the one colored.
     */
    String[] answerTexts = {"٢- جارێ بەهەمان خێرایی بەردەوام دەبم.", "٢- وریام بەرامبەر بە ترافیك لایتەکە.", "١- پێ بۆ ئیستۆپ دەبەم.", "٢- دەچمە سایدی دەستەچەپ.", "٣- جارێ لە دوای کەرەڤانەکە دەمێنمەوە.", "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.", "١- ناچارم پێچ بکەمەوە بۆ دەستەچەپ.", "٢- تەواو ڕادەوەستم و سەیری ئەملاوئەولا دەکەم و پاش دڵنیابوون پێچ دەکەمەوە.", "٢- جارێ بەهەمان خێرایی بەردەوام دەبم.", "٢- کاتی چوونە ناو ڕێگەی خێرا یەکگرتنی سایدەکان بەکارە.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- کەرەستەکانی ڕێگەوبان.", "٣- فولکە.", "٢- لاڕێکان پابەندبوونی ڕەهایان هەیە.", "٣- لایتەکەم دادەبەزێنم بۆ نزم.", "١- A.", "٢- پێشڕەوی بۆ ئوتومبیلەی تەنیشتمە.", "٢- ١٢م.", "٢- ئوتومبیلەکە دەکوژێنمەوە.", "٣- پاش دڵنیابوون لە نەبوونی پاسکیلسوار لە دواوە پێچ دەکەمەوە.", "٣- ئیستۆپ دەگرم و جارێ تێناپەڕم.", "١- دەستوبرد ڕادەوەستم.", "٣- ئیستۆپ دەگرم.", "٣- ڕاوەستان و پارككردنی ئوتومبیل لێرەدا قەدەغەیە.", "٣- ڕاوەستان و پارككردنی ئوتومبیل لێرەدا قەدەغەیە.", "٣- لەدوای پاسکیلسوارەکان ڕادەوەستم.", "٣- کاتی تێپەڕبوون بەسەر هێڵی شەمەندەفەردا سەیری ئەملاوئەولا دەکەم.", "٢- کاتی چوونە ناو فولکەکە پابەندبوونی ڕەها بەکارە.", "١- کەرەستەی ڕێگەوبان.", "٣- نەرمە ئیستۆپ دەگرم.", "٢- گۆڕینی ئاڕاستەی لێخوڕین.", "٢- پێ بۆ ئیستۆپ دەبەم و چەند دەکرێت لای دەستەچەپ دەگرم.", "١- یەکسەر ئوتومبیلەکە تێدەپەڕێنم.", "٢- دەچمە سایدی دەستەچەپ و بە وریاییەوە تێدەپەڕم.", "٣- پاش دڵنیابوون لە پشتەوە دەچمە سایدی دەستەچەپ.", "٢- ٨٠ کم/سەعات.", "٣- پێ بۆ ئیستۆپ دەبەم و تێناپەڕم.", "٢- چەند دەکرێت دەستەڕاست دەگرمە بەر.", "١- دەبێت بۆ ئوتومبیلی ڕووبەڕوو ڕاوەستم.", "٢- ڕێگەی خێرا تەواو دەبێت.", "١- بارودۆخی ڕێگەوبان.", "٢- یەکسەر تێپەڕاندن ئەنجام دەدەم.", "١- بەهەمان خێرایی بەردەوام دەبم.", "٢- هەمیشە ڕادەوەستم.", "٢- گرد لە پێشەوە.", "٢- بەلای دەستەڕاستدا ئوتومبیلەکە تێدەپەڕێنم.", "٢- پێچ دەکەمەوە بۆ دەستەڕاست.", "٣- وریام بەرامبەر بە دەوروبەری ڕیگەوبان.", "٢- بۆ ئوتومبیلەکەی ڕووبەڕوو ڕادەوەستم.", "٣- ڕاوەستان و پارککردنی ئوتومبیل لێرەدا ڕێگەپێدراوە."};
    /**
     * Question numbers 251 to 300 written in Eastern Arabic digits; each is shown in the number
     * view, appended to the string passed to the action bar and used as the prefix of the saved
     * title.
     */
    String[] numberLabels = {"٢٥١", "٢٥٢", "٢٥٣", "٢٥٤", "٢٥٥", "٢٥٦", "٢٥٧", "٢٥٨", "٢٥٩", "٢٦٠", "٢٦١", "٢٦٢", "٢٦٣", "٢٦٤", "٢٦٥", "٢٦٦", "٢٦٧", "٢٦٨", "٢٦٩", "٢٧٠", "٢٧١", "٢٧٢", "٢٧٣", "٢٧٤", "٢٧٥", "٢٧٦", "٢٧٧", "٢٧٨", "٢٧٩", "٢٨٠", "٢٨١", "٢٨٢", "٢٨٣", "٢٨٤", "٢٨٥", "٢٨٦", "٢٨٧", "٢٨٨", "٢٨٩", "٢٩٠", "٢٩١", "٢٩٢", "٢٩٣", "٢٩٤", "٢٩٥", "٢٩٦", "٢٩٧", "٢٩٨", "٢٩٩", "٣٠٠"};
    /**
     * Question texts by index; some entries end with a colon and rely on the picture for the rest
     * of the question.
     */
    String[] questionTexts = {"بەخێرایی ١١٠کم/سەعات لەسەر ڕێگەی خێرا ئوتومبیل لێ دەخوڕیت، دەتەوێ لە ڕێگەی دەرچوونەوە ڕێگەی خێرا جێبهێڵی، چی دەکەیت؟", "دەتەوێ لەم یەکتربڕەدا پێچ بکەیتەوە بۆ دەستەچەپ، چۆن بەردەوام دەبیت؟", "بەخێرایی نزیکەی ٥٠ کم/سەعات ڕاستەوڕاست ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "بەخێرایی ٩٠ کم/سەعات لەسەر ڕێگەی خێرا ئوتومبیل لێ دەخوڕیت، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟", "بەخێرایی ٧٠ کم/سەعات لە دوای ئەو کەرەڤانەوە ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "لەبارێکی وەك ئەمەدا:", "دەتەوێ ڕاستەوڕاست بۆ پێشەوە ئوتومبیل لێبخوڕیت، چۆن بەردەوام دەبیت؟", "دەتەوێ پێچ بکەیتەوە بۆ دەستەڕاست، چۆن بەردەوام دەبیت؟", "بەخێرایی ٨٠کم/سەعات بەرەو ناو ڕێگەی خێرا ئوتومبیل لێ دەخوڕیت، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەام دەبیت؟", "بەرەو ناو ڕێگەی خێرا ئوتومبیل لێ دەخوڕیت، بەرامبەر بەچی وریا دەبیت؟", "بەخێرایی نزیکەی ٧٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چی دەکەیت؟", "لێرەدا بەرامبەر بەچی وریا دەبیت؟", "لێرەدا بەرامبەر بەچی وریا دەبیت؟", "تۆزێکی تر بەرامبەر بەچی وریا دەبیت؟", "بەخێرایی ٨٠ کم/سەعات بەلایتی بەرزەوە ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "لەکام لەم دۆخانەدا پارککردن ڕێگەپێدراوە نییە؟", "بەخێرایی نزیکەی ٥٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چی دەکەیت؟", "ئەوپەڕی درێژی ڕێگەپێدراوی ئوتومبیل چەندە؟", "کاتی بەنزین کردنە ئوتومبیل چی دەکەیت؟", "دەتەوێ لێرەدا بۆ دەستەڕاست پێچ بکەیتەوە، چۆن بەردەوام دەبیت؟", "بەخێرایی نزیکەی ٦٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟", "بەخێرایی نزیکەی ٣٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "بەخێرایی نزیکەی ٥٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "لەو ئوتومبیلە دابەزیوی:", "لەو ئوتومبیلە دابەزیوی:", "لەم یەکتربڕەدا پێچ دەکەیتەوە بۆ دەستەڕاست، چۆن بەردەوام دەبیت؟", "بەخێرایی (٤٠-٥٠)کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "بەرەو ناو فولکە ئوتومبیل لێ دەخوڕیت و دەتەوێ بچێت بۆ شەقامی یەکەم، چی دەکەیت؟", "تۆزێکی تر بەرامبەر بەچی وریا دەبیت؟", "بەخێرایی نزیکەی ٦٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چی دەکەیت؟", "دەتەوێ ڕاستەوڕاست ئوتومبیل لێبخوڕیت، بەرامبەر بەچی وریا دەبیت؟", "لێرەدا بەخێرایی نزیکەی ٧٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، ئوتومبیلە سەوزەکە وردەوردە دەجوڵێت، هیچ لێخوڕێك لە پشتتەوە نییە، چی دەکەیت؟", "لەدوای ئەو ئوتومبیلەوەیت کەلەسەرخۆ ڕێدەکات، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟", "لەدوای ئەو لۆرییەوەیت، کەلەسەرخۆ ڕێدەکات، هیچ لێخوڕێك لە پشتتەوە نییە و پەلەتە، چی دەکەیت؟", "دەتەوێ لەم یەکتربڕەدا ڕاستەوڕاست ئوتومبیل لێبخوڕیت، چی دەکەیت؟", "لێرەدا بەچ خێراییەك ئوتومبیل لێ دەخوڕیت؟", "بەخێرایی نزیکەی ٨٠ کم/سەعات لەدوای ئەو ئوتومبیلەوە لێ دەخوڕیت، کەبەخێرایی ٧٠ کم/سەعات ڕێدەکات، چۆن بەردەوام دەبیت؟", "خێراییەکەت کەمکردۆتەوە بۆ نزیکەی ٢٠ کم/سەعات، چۆن بەردەوام دەبیت؟", "لێرەدا بەرامبەر بەچی وریادەبیت؟", "تۆزێكی تر بەرامبەر بەچی وریا دەبیت؟", "لێرەدا بەرامبەر بەچی وریا دەبیت؟", "لەدوای ئەو تراکتۆرەوە ئوتومبیل لێ دەخوڕیت و پەلەتە، هیچ لێخوڕێك لە پشتتەوە نییە، چی دەکەیت؟", "بەخێرایی ٨٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "کاتی پێشهاتنی ڕووداو چی دەکەیت؟", "لێرەدا بەرامبەر بەچی وریادەبیت؟", "لەدوای ئەو ئوتومبیلەوەیت کە ڕاوەستاوە، هەتاکو پێچ بکاتەوە بۆ دەستە چەپ، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟", "لێرەدا چؤن بەردەوام دەبیت؟", "بەخێرایی ٨٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "بەخێرایی نزیکەی ٤٠ کم/سەعات ئوتومبیل لێ دەخوڕیت، چۆن بەردەوام دەبیت؟", "لەو ئوتومبیلە دابەزیوی:"};
    /**
     * option1Texts, option2Texts and option3Texts hold the three choices per index; each string
     * already begins with its choice number and a dash, so the views show them unchanged.
     */
    String[] option1Texts = {"١- یەکسەر خێراییەکە کەم دەکەمەوە.", "١- لای هێڵی ڕاوەستان ڕادەوەستم.", "١- پێ بۆ ئیستۆپ دەبەم.", "١- لە سایدەکەی خۆمدا دەمێنمەوە.", "١- ئەگەر لێخوڕ لە پشتتەوە نەبوو تێدەپەڕم.", "١- دەتوانیت لێرەدا ئوتومبیلەکەت پارك بکەیت.", "١- ناچارم پێچ بکەمەوە بۆ دەستەچەپ.", "١- بەدەم لێخوڕینەوە سەیری ئەملاوئەولا دەکەم و پاش دڵنیابوون پێچ دەکەمەوە.", "١- خێراییەکەم بەرزدەکەمەوە.", "١- کاتی چوونە ناو ڕێگەی خێرا پابەندبوونی ڕەها بەکارە.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- کەرەستەکانی ڕێگەوبان.", "١- پێشڕەوی بۆ منە.", "١- پابەندبوونی ڕەهام هەیە.", "١- بەلایتی بەرزەوە بەهەمان خێرایی بەردەوام دەبم.", "١- A.", "١- خێراییەکە بەرزدەکەمەوە.", "١- ١٠م.", "١- ئوتومبیلەکە بە داگیرساوی جێدەهێڵم.", "١- دەبێت بۆ ئوتومبیلەکەی دەستەچەپ ڕاوەستم.", "١- هۆڕن لێ دەدەم.", "١- دەستوبرد ڕادەوەستم.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- دەتوانیت ئوتومبیلەکەت بۆ(٢-٣)خولەك لێرەدا ڕابگریت.", "١- دەتوانیت ئوتومبیلەکەت بۆ (٢-٣) خولەك لێرەدا ڕابگریت.", "١- پێشڕەوی بۆ ئوتومبیلەکانی دەستەچەپ نییە.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- قەدەغەیە بچم بۆ شەقامی یەکەم.", "١- کەرەستەی ڕێگەوبان.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- ئوتومبیلی ڕووبەڕوو.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- یەکسەر ئوتومبیلەکە تێدەپەڕێنم.", "١- لە شوێنی خۆم دەمێنمەوە.", "١- لەسایدەکەی خۆمدا دەمێنمەوە.", "١- ٦٠ کم/سەعات.", "١- خێراییەکەم بەرزدەکەمەوە.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- دەبێت بۆ ئوتومبیلی ڕووبەڕوو ڕاوەستم.", "١- ڕێگەی نیمچە خێرا تەواودەبێت.", "١- بارودۆخی ڕێگەوبان.", "١- بە هۆڕن شۆفێرەکە وریادەکەمەوە.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- هەمیشە پەیوەندی بە پۆلیسەوە دەکەم.", "١- پێچ لە پێشەوە.", "١- لە دوای ئوتومبیلەکە ڕادەوەستم و چاوەڕوان دەبم.", "١- پێچ دەکەمەوە بۆ دەستەچەپ.", "١- بەهەمان خێرایی بەردەوام دەبم.", "١- بەهەمان خێرایی بەردوام دەبم.", "١- قەدەغەیە ئوتومبیلەکەت بۆ(٢-٣)خولەك لێرەدا ڕابگریت."};
    String[] option2Texts = {"٢- جارێ بەهەمان خێرایی بەردەوام دەبم.", "٢- وریام بەرامبەر بە ترافیك لایتەکە.", "٢- بەهەمان خێرایی بەردەوام دەبم.", "٢- دەچمە سایدی دەستەچەپ.", "٢- بەهەمان خێرایی بەردەوام دەبم.", "٢- دەتوانیت لێرەدا ئوتومبیلەکەت بۆ(٢-٣)خولەك ڕابگریت.", "٢- ناچارم پێچ بکەمەوە بۆ دەستەڕاست.", "٢- تەواو ڕادەوەستم و سەیری ئەملاوئەولا دەکەم و پاش دڵنیابوون پێچ دەکەمەوە.", "٢- جارێ بەهەمان خێرایی بەردەوام دەبم.", "٢- کاتی چوونە ناو ڕێگەی خێرا یەکگرتنی سایدەکان بەکارە.", "٢- خێراییەکە کەم دەکەمەوە.", "٢- جۆری ڕێگەوبان.", "٢- پابەندبوونی دەستەڕاست لە پێشەوە بەکارە.", "٢- لاڕێکان پابەندبوونی ڕەهایان هەیە.", "٢- وریام بەرامبەر بە لێخوڕی ڕووبەڕوو.", "٢- B.", "٢- پێشڕەوی بۆ ئوتومبیلەی تەنیشتمە.", "٢- ١٢م.", "٢- ئوتومبیلەکە دەکوژێنمەوە.", "٢- یەکسەر پێچ دەکەمەوە.", "٢- پاسکیلسوارەکە تێدەپەڕێنم.", "٢- هۆڕن لێ دەدەم.", "٢- چاوەڕوانم ئوتومبیلەکانی ڕووبەڕوو بۆم ڕاوەستن.", "٢- دەتوانیت ئوتومبیلەکەت لێرەدا پارك بکەیت.", "٢- دەتوانیت ئوتومبیلەکەت لێرەدا پارك بکەیت.", "٢- دەچمە تەنیشت پاسکیلسوارەکان.", "٢- لای هێڵی ڕاوەستان ڕادەوەستم.", "٢- کاتی چوونە ناو فولکەکە پابەندبوونی ڕەها بەکارە.", "٢- جۆری ڕێگەوبان.", "٢- بە توندی ئیستۆپ دەگرم.", "٢- گۆڕینی ئاڕاستەی لێخوڕین.", "٢- پێ بۆ ئیستۆپ دەبەم و چەند دەکرێت لای دەستەچەپ دەگرم.", "٢- جارێ ئوتومبیلەکە تێناپەڕێنم.", "٢- دەچمە سایدی دەستەچەپ و بە وریاییەوە تێدەپەڕم.", "٢- یەکسەر دەچمە سایدی دەستەچەپ.", "٢- ٨٠ کم/سەعات.", "٢- ئوتومبیلەکە تێدەپەڕێنم.", "٢- چەند دەکرێت دەستەڕاست دەگرمە بەر.", "٢- ئوتومبیلی ڕووبەڕوو دەبێت بۆم ڕاوەستێ.", "٢- ڕێگەی خێرا تەواو دەبێت.", "٢- دەوروبەری ڕێگەوبان.", "٢- یەکسەر تێپەڕاندن ئەنجام دەدەم.", "٢- خێراییەکە کەم دەکەمەوە.", "٢- هەمیشە ڕادەوەستم.", "٢- گرد لە پێشەوە.", "٢- بەلای دەستەڕاستدا ئوتومبیلەکە تێدەپەڕێنم.", "٢- پێچ دەکەمەوە بۆ دەستەڕاست.", "٢- خێراییەکەم بەرزدەکەمەوە.", "٢- بۆ ئوتومبیلەکەی ڕووبەڕوو ڕادەوەستم.", "٢- قەدەغەیە ئوتومبیلەکەت لێرەدا پارك بکەیت."};
    String[] option3Texts = {"٣- جارێ هێمای دەستەڕاست داناگیرسێنم.", "٣- کاتی لەکارکەوتنی ترافیك لایتەکە لە یەکتربڕەکەدا پابەندبوونی دەستە ڕاست بەکارە.", "٣- پابەندبوونی ڕەهام هەیە.", "٣- بەلایتەکانم ئوتومبیلەکەی دەستەڕاست وریادەکەمەوە.", "٣- جارێ لە دوای کەرەڤانەکە دەمێنمەوە.", "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.", "٣- ڕاستەوڕاست بۆ پێشەوە بەردەوام دەبم.", "٣- چوونە ناو ئەو ڕێگایە قەدەغەیە.", "٣- پێش لۆرییەکە دەچمە ناو ڕێگەی خێراوە.", "٣- کاتی چوونە ناو ڕێگەی خێرا گۆڕینی ساید بەکارە.", "٣- وریام بەرامبەر بە لێخوڕی ڕووبەڕوو.", "٣- بەکارهێنانی ڕێگەوبان.", "٣- فولکە.", "٣- پابەندبوونی دەستەڕاست بەکارە.", "٣- لایتەکەم دادەبەزێنم بۆ نزم.", "٣- C.", "٣- پێش ئوتومبیلەکە دەکەوم.", "٣- ١٤م.", "٣- کاتی چاوەڕوانی جگەرەیەك دەکێشم.", "٣- پاش دڵنیابوون لە نەبوونی پاسکیلسوار لە دواوە پێچ دەکەمەوە.", "٣- ئیستۆپ دەگرم و جارێ تێناپەڕم.", "٣- بە هەمان خێرایی یان تۆزێك کەمتر بەردەوام دەبم.", "٣- ئیستۆپ دەگرم.", "٣- ڕاوەستان و پارككردنی ئوتومبیل لێرەدا قەدەغەیە.", "٣- ڕاوەستان و پارككردنی ئوتومبیل لێرەدا قەدەغەیە.", "٣- لەدوای پاسکیلسوارەکان ڕادەوەستم.", "٣- کاتی تێپەڕبوون بەسەر هێڵی شەمەندەفەردا سەیری ئەملاوئەولا دەکەم.", "٣- کاتێك دەچمە ناو فولکەکە لێخوڕەکان دەبێت بۆم ڕاوەستن.", "٣- لێخوڕی ڕووبەڕوو.", "٣- نەرمە ئیستۆپ دەگرم.", "٣- جۆری ڕێگەوبان.", "٣- خێراییەکە بەرزدەکەمەوە.", "٣- بەلایتەکانم شۆفێرەکە وریادەکەمەوە.", "٣- وریام بەرامبەر بە لێخوڕی ڕووبەڕوو.", "٣- پاش دڵنیابوون لە پشتەوە دەچمە سایدی دەستەچەپ.", "٣- ٥٠ کم/سەعات.", "٣- پێ بۆ ئیستۆپ دەبەم و تێناپەڕم.", "٣- وریام بەرامبەر بەهێڵی سەر ڕێگەوبان.", "٣- پێشڕەوی بۆ منە.", "٣- دەبێت بۆ لێخوڕی ڕووبەڕوو ڕاوەستم.", "٣- جۆری ڕێگەوبان.", "٣- جارێ تێناپەڕم.", "٣- خێراییەکە بەرزدەکەمەوە.", "٣- هەمیشە بریندارەکان دەگوێزمەوە.", "٣- ڕێگەی سەرەکی لە پێشەوە.", "٣- بەلای دەستەچەپدا ئوتومبیلەکە تێدەپەڕێنم.", "٣- دەگەڕێمەوە.", "٣- وریام بەرامبەر بە دەوروبەری ڕیگەوبان.", "٣- بەلایتەکانم شۆفێری ئوتومبیلەکە وریادەکەمەوە.", "٣- ڕاوەستان و پارککردنی ئوتومبیل لێرەدا ڕێگەپێدراوە."};
    /**
     * Current position, 0 to 49, shared by all listeners; every change to it has to be followed by
     * refilling all seven views from the arrays, as the navigation listeners do.
     */
    int currentIndex = 0;

    /**
     * Calls the superclass first, which by default finishes the activity, and then shows the
     * interstitial if one has loaded, passing this activity as its host.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Builds the whole screen: reads the size and font preferences, starts the ad load, binds the
     * views, installs the click listeners and shows question 0. The color theme is not applied
     * here but in onResume, which runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prsyar250_300);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Locks the screen to portrait and forces right-to-left layout on the whole window, so
        // start and end swap for every view whatever the device locale.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        auth = FirebaseAuth.getInstance();
        FirebaseAuth.getInstance().getCurrentUser();
        // With readAgain false, the defaults from rfc_settings are written only on the first run,
        // so values the user has already changed are left alone.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // These read the app's default preferences file, so they match the settings screen. The
        // two size strings are parsed as integers below, and a non-numeric value would throw
        // NumberFormatException and stop onCreate; the defaults are font 5 and size 1.
        String pref_list = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_list", "5");
        String pref_sizext = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_title", "1");
        String pref_sizeRzhmar = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("font_size_text", "1");

        // All five typefaces are loaded from assets on every creation even though at most one is
        // applied, and createFromAsset throws if a font file is missing.
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/f1.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/f2.ttf");
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/f3.ttf");
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "fonts/f4.ttf");
        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/f5.ttf");

        // The load runs asynchronously; until a callback fires, interstitialAd remains null and
        // the show calls in the back, up and done paths do nothing.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Leaving the field null on failure makes the null checks skip showing.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // Kept in the field so the done button, back and up can show it later.
                interstitialAd = ad;
            }
        });

        // Binds the views by id; all of them must exist in activity_prsyar250_300, or the calls on
        // them below throw NullPointerException.
        imageSwitcher = findViewById(R.id.IS);
        previousButton = findViewById(R.id.PREV);
        nextButton = findViewById(R.id.NEXT);
        resetButton = findViewById(R.id.RESET);
        answerText = findViewById(R.id.walam);
        questionText = findViewById(R.id.Text_prsyar);
        option1Text = findViewById(R.id.Text_walam1);
        option2Text = findViewById(R.id.Text_walam2);
        option3Text = findViewById(R.id.Text_walam3);
        numberText = findViewById(R.id.zhmarayPrsyar);

        // TextView.setTextSize(float) takes scaled pixels, so a stored value of "18" gives 18sp.
        // The question uses font_size_title, while the number and the three options use
        // font_size_text; the answer view keeps its layout size.
        questionText.setTextSize(Integer.parseInt(pref_sizext));
        option1Text.setTextSize(Integer.parseInt(pref_sizeRzhmar));
        option2Text.setTextSize(Integer.parseInt(pref_sizeRzhmar));
        option3Text.setTextSize(Integer.parseInt(pref_sizeRzhmar));
        numberText.setTextSize(Integer.parseInt(pref_sizeRzhmar));

        // Only the values 1 to 5 select a typeface; any other string leaves these five views with
        // their layout font. The answer view is never given a typeface here.
        switch (pref_list) {
            case "1":
                questionText.setTypeface(typeface1);
                option1Text.setTypeface(typeface1);
                option2Text.setTypeface(typeface1);
                option3Text.setTypeface(typeface1);
                numberText.setTypeface(typeface1);
                break;
            case "2":
                questionText.setTypeface(typeface2);
                option1Text.setTypeface(typeface2);
                option2Text.setTypeface(typeface2);
                option3Text.setTypeface(typeface2);
                numberText.setTypeface(typeface2);
                break;
            case "3":
                questionText.setTypeface(typeface3);
                option1Text.setTypeface(typeface3);
                option2Text.setTypeface(typeface3);
                option3Text.setTypeface(typeface3);
                numberText.setTypeface(typeface3);
                break;
            case "4":
                questionText.setTypeface(typeface4);
                option1Text.setTypeface(typeface4);
                option2Text.setTypeface(typeface4);
                option3Text.setTypeface(typeface4);
                numberText.setTypeface(typeface4);
                break;
            case "5":
                questionText.setTypeface(typeface5);
                option1Text.setTypeface(typeface5);
                option2Text.setTypeface(typeface5);
                option3Text.setTypeface(typeface5);
                numberText.setTypeface(typeface5);
                break;
        }
        // These three are bound after the fonts are applied because they are only needed for
        // listeners and theming, not text styling.
        saveButton = findViewById(R.id.IBsave);
        doneButton = findViewById(R.id.IBdone);
        soundButton = findViewById(R.id.IBsound);


        // Reveals the answer on request, whether or not switch_walam_prsyar is on. With
        // switch_walamyRast on, which is the default, it colors the matching option; otherwise it
        // shows the answer text in a toast. In both cases it then shows the interstitial if one
        // has loaded.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("switch_walamyRast", true)) {
                    // The else-if chain colors at most one option, the first whose text equals the
                    // answer; if no option matches, nothing is colored and no toast appears.
                    if (option1Text.getText().equals(answerText.getText())) {
                        option1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    } else if (option2Text.getText().equals(answerText.getText())) {
                        option2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    } else if (option3Text.getText().equals(answerText.getText())) {
                        option3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    }
                } else
                    Toast.makeText(getBaseContext(), answerText.getText(), Toast.LENGTH_SHORT).show();
                if (interstitialAd != null) {
                    // The outer activity is named explicitly because inside the anonymous listener
                    // this refers to the listener. A shown ad is not kept for back.
                    interstitialAd.show(prsyar250_300.this);
                    interstitialAd = null;
                }
            }
        });

        // Toggles the current question in a favorites store made of six parallel JSON string
        // lists, then asks for the options menu to be rebuilt.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local hides the preferences field and opens the separate PREFERENCES_NAME
                // file where the six favorites lists are kept.
                SharedPreferences preferences = getSharedPreferences("PREFERENCES_NAME", MODE_PRIVATE);

                // The six keys stay index-aligned: links holds answers, title holds number and
                // question, ayat, w2 and w3 hold the three options, and img holds drawable ids.
                String savedLinksJson = preferences.getString("links", null);
                String savedTitlesJson = preferences.getString("title", null);
                String savedAyatJson = preferences.getString("ayat", null);
                String savedW2Json = preferences.getString("w2", null);
                String savedW3Json = preferences.getString("w3", null);
                String savedImgJson = preferences.getString("img", null);

                // Existing lists are extended only when all six keys are present; if any one is
                // missing, the else branch builds fresh one-item lists and writes all six keys,
                // replacing whatever entries the other keys held.
                if (savedLinksJson != null && savedTitlesJson != null && savedAyatJson != null && savedW2Json != null && savedW3Json != null && savedImgJson != null) {
                    Gson gson = new Gson();
                    ArrayList<String> savedlinks = gson.fromJson(savedLinksJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    ArrayList<String> savedTitles = gson.fromJson(savedTitlesJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    ArrayList<String> savedayat = gson.fromJson(savedAyatJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    ArrayList<String> savedw2 = gson.fromJson(savedW2Json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    ArrayList<String> savedw3 = gson.fromJson(savedW3Json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    // Declared as a raw ArrayList, so it accepts the Integer drawable id added to
                    // it below even though it is read through a list-of-String type token.
                    ArrayList savedimg = gson.fromJson(savedImgJson, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    // Chooses between appending and removing by whether the stored titles list
                    // holds this question's title, which no other question shares.
                    int saved = savedTitles.indexOf(numberText.getText().toString() + "- " + questionText.getText().toString());
                    if (saved == -1) {
                        // Add the link to the ArrayList
                        savedlinks.add(answerText.getText().toString());
                        // Titles join number and question with a dash and a space, so index 0 is
                        // saved as "٢٥١- " followed by the first question text.
                        savedTitles.add(numberText.getText().toString() + "- " + questionText.getText().toString());
                        savedayat.add(option1Text.getText().toString());
                        savedw2.add(option2Text.getText().toString());
                        savedw3.add(option3Text.getText().toString());
                        // Stores the drawable id at currentIndex, which is the same index the text
                        // views were filled from.
                        savedimg.add(imageResIds[currentIndex]);

                        // All six keys go through one editor so that apply commits them together;
                        // apply writes to disk in the background and reports no failure.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("links", new Gson().toJson(savedlinks));
                        editor.putString("title", new Gson().toJson(savedTitles));
                        editor.putString("ayat", new Gson().toJson(savedayat));
                        editor.putString("w2", new Gson().toJson(savedw2));
                        editor.putString("w3", new Gson().toJson(savedw3));
                        editor.putString("img", new Gson().toJson(savedimg));
                        editor.apply();
                        Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();
                    } else {
                        // Remove the link from the ArrayList
                        savedlinks.remove(saved);
                        // Every list drops the element at the question's own place, so the lists
                        // stay aligned when another question shares an answer or an option.
                        savedTitles.remove(saved);
                        savedayat.remove(saved);
                        savedw2.remove(saved);
                        savedw3.remove(saved);
                        savedimg.remove(saved);
                        // Rewrites all six keys after removal so the stored lists stay the same
                        // length as one another.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("links", new Gson().toJson(savedlinks));
                        editor.putString("title", new Gson().toJson(savedTitles));
                        editor.putString("ayat", new Gson().toJson(savedayat));
                        editor.putString("w2", new Gson().toJson(savedw2));
                        editor.putString("w3", new Gson().toJson(savedw3));
                        editor.putString("img", new Gson().toJson(savedimg));
                        editor.apply();

                        Toast.makeText(getBaseContext(), "سڕدرایەوە لەلیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // First-save path: each list starts with only the current question, so the six
                    // keys begin aligned at one entry each.
                    ArrayList<String> savedlinks = new ArrayList<>();
                    ArrayList<String> savedTitles = new ArrayList<>();
                    ArrayList<String> savedayat = new ArrayList<>();
                    ArrayList<String> savedw2 = new ArrayList<>();
                    ArrayList<String> savedw3 = new ArrayList<>();
                    ArrayList<Integer> savedimg = new ArrayList<>();
                    savedlinks.add(answerText.getText().toString());
                    savedTitles.add(numberText.getText().toString() + "- " + questionText.getText().toString());
                    savedayat.add(option1Text.getText().toString());
                    savedw2.add(option2Text.getText().toString());
                    savedw3.add(option3Text.getText().toString());
                    savedimg.add(imageResIds[currentIndex]);

                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("links", new Gson().toJson(savedlinks));
                    editor.putString("title", new Gson().toJson(savedTitles));
                    editor.putString("ayat", new Gson().toJson(savedayat));
                    editor.putString("w2", new Gson().toJson(savedw2));
                    editor.putString("w3", new Gson().toJson(savedw3));
                    editor.putString("img", new Gson().toJson(savedimg));
                    editor.apply();
                    Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();
                }
                // Marks the options menu as needing to be recreated after the favorites change.
                invalidateOptionsMenu();
            }
        });
        // Set the factory for the ImageSwitcher
        imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                // Called by the switcher for each child it needs; CENTER_INSIDE scales large
                // pictures down to fit without cropping and never enlarges small ones, and each
                // child fills the switcher.
                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return imageView;
            }
        });
        // Set the initial image resource
        imageSwitcher.setImageResource(imageResIds[currentIndex]);
        answerText.setText(answerTexts[currentIndex]);
        numberText.setText(numberLabels[currentIndex]);
        questionText.setText(questionTexts[currentIndex]);
        option1Text.setText(option1Texts[currentIndex]);
        option2Text.setText(option2Texts[currentIndex]);
        option3Text.setText(option3Texts[currentIndex]);
        // Read once and captured by the listeners below, so a color choice changed while this
        // activity lives is seen by onResume but not by the navigation listeners until the
        // activity is created again.
        final String pref_list_color = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");

        // With switch_walam_prsyar on, which is the default, question 0's answer is revealed at
        // once, by color or by toast depending on switch_walamyRast.
        if (preferences.getBoolean("switch_walam_prsyar", true)) {
            if (preferences.getBoolean("switch_walamyRast", true)) {
                if (option1Text.getText().equals(answerText.getText())) {
                    option1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                } else if (option2Text.getText().equals(answerText.getText())) {
                    option2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                } else if (option3Text.getText().equals(answerText.getText())) {
                    option3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                }
            } else
                Toast.makeText(getBaseContext(), answerText.getText(), Toast.LENGTH_SHORT).show();
        }

        // Hide the previous button initially
        if (currentIndex == 0) {
            // currentIndex is always 0 at this point in creation, so the previous button starts
            // hidden.
            previousButton.setVisibility(View.INVISIBLE);// If it's the first page, hide the previous button
        }
        // Steps back one question; the guard keeps the index from going below 0. For example,
        // pressing it at index 49 moves to 48, makes next visible again and hides reset.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrease the current index
                if (currentIndex > 0) {
                    currentIndex--;
                    // Landing on 0 only hides previous; next is already visible by then, because
                    // it is made visible again as soon as the index moves back below 49.
                    if (currentIndex == 0) {
                        previousButton.setVisibility(View.INVISIBLE);// If it's the first page, hide the previous button
                    } else {
                        nextButton.setVisibility(View.VISIBLE);// Otherwise, make sure the next button is visible
                        resetButton.setVisibility(View.GONE);// Otherwise, make sure the reset button is gone
                    }

                    // Refills all seven views from the new index so picture, question, options and
                    // answer stay in step.
                    imageSwitcher.setImageResource(imageResIds[currentIndex]);
                    answerText.setText(answerTexts[currentIndex]);
                    numberText.setText(numberLabels[currentIndex]);
                    questionText.setText(questionTexts[currentIndex]);
                    option1Text.setText(option1Texts[currentIndex]);
                    option2Text.setText(option2Texts[currentIndex]);
                    option3Text.setText(option3Texts[currentIndex]);

                    actionBar.setTitle("پرسیاری " + numberLabels[currentIndex]);
                    // Option colors are reset to the theme color before any highlight is applied.
                    // The highlight color stays on a TextView, so without this reset an option
                    // slot colored for the previous question would stay colored. Dark mode, on by
                    // default, takes precedence over rukar_list, and values other than 1 to 3
                    // leave the colors untouched.
                    if (preferences.getBoolean("switch_darkmode", true)) {
                        option1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        option2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        option3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                    } else {
                        switch (pref_list_color) {
                            case "1":
                                option1Text.setTextColor(getResources().getColor(R.color.black));
                                option2Text.setTextColor(getResources().getColor(R.color.black));
                                option3Text.setTextColor(getResources().getColor(R.color.black));
                                break;
                            case "2":
                                option1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                option2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                option3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                break;
                            case "3":
                                option1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                option2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                option3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                break;
                        }
                    }
                    // Highlight or show the correct answer if that setting is enabled
                    if (preferences.getBoolean("switch_walam_prsyar", true)) {
                        if (preferences.getBoolean("switch_walamyRast", true)) {
                            if (option1Text.getText().equals(answerText.getText())) {
                                option1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (option2Text.getText().equals(answerText.getText())) {
                                option2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (option3Text.getText().equals(answerText.getText())) {
                                option3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            }
                        } else
                            Toast.makeText(getBaseContext(), answerText.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Steps forward one question while the index is below 49. For example, pressing it at 48
        // moves to 49, which is the last, so next is set gone and reset visible; previous stays
        // visible from earlier moves.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increase the current index
                if (currentIndex < imageResIds.length - 1) {
                    currentIndex++;
                    if (currentIndex == imageResIds.length - 1) {
                        nextButton.setVisibility(View.GONE); // If it's the last page, hide the next button
                        resetButton.setVisibility(View.VISIBLE);

                    } else {
                        // Moving from 0 to 1 is what brings the previous button back.
                        previousButton.setVisibility(View.VISIBLE);// Otherwise, make sure the previous button is visible
                    }

                    imageSwitcher.setImageResource(imageResIds[currentIndex]);
                    answerText.setText(answerTexts[currentIndex]);
                    numberText.setText(numberLabels[currentIndex]);
                    questionText.setText(questionTexts[currentIndex]);
                    option1Text.setText(option1Texts[currentIndex]);
                    option2Text.setText(option2Texts[currentIndex]);
                    option3Text.setText(option3Texts[currentIndex]);

                    actionBar.setTitle("پرسیاری " + numberLabels[currentIndex]);

                    // Same color reset as in the previous listener, needed for the same reason
                    // before the highlight step.
                    if (preferences.getBoolean("switch_darkmode", true)) {
                        option1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        option2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        option3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                    } else {
                        switch (pref_list_color) {
                            case "1":
                                option1Text.setTextColor(getResources().getColor(R.color.black));
                                option2Text.setTextColor(getResources().getColor(R.color.black));
                                option3Text.setTextColor(getResources().getColor(R.color.black));
                                break;
                            case "2":
                                option1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                option2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                option3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                break;
                            case "3":
                                option1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                option2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                option3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                break;
                        }
                    }
                    // Highlight or show the correct answer if that setting is enabled
                    if (preferences.getBoolean("switch_walam_prsyar", true)) {
                        if (preferences.getBoolean("switch_walamyRast", true)) {
                            if (option1Text.getText().equals(answerText.getText())) {
                                option1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (option2Text.getText().equals(answerText.getText())) {
                                option2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (option3Text.getText().equals(answerText.getText())) {
                                option3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            }
                        } else
                            Toast.makeText(getBaseContext(), answerText.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Jumps back to question 0 from anywhere, filling the views straight from index 0 and
        // restoring the start visibility: previous hidden, next visible, reset gone.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSwitcher.setImageResource(imageResIds[0]);
                answerText.setText(answerTexts[0]);
                numberText.setText(numberLabels[0]);
                questionText.setText(questionTexts[0]);
                option1Text.setText(option1Texts[0]);
                option2Text.setText(option2Texts[0]);
                option3Text.setText(option3Texts[0]);
                actionBar.setTitle("پرسیاری " + numberLabels[0]);
                previousButton.setVisibility(View.INVISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.GONE);
                // The index is reset after the views are filled; both happen in this same handler,
                // so no other listener can run in between.
                currentIndex = 0;
                // Resets option colors to the theme, then reveals question 0's answer as previous
                // and next do.
                if (preferences.getBoolean("switch_darkmode", true)) {
                    option1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                    option2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                    option3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                } else {
                    switch (pref_list_color) {
                        case "1":
                            option1Text.setTextColor(getResources().getColor(R.color.black));
                            option2Text.setTextColor(getResources().getColor(R.color.black));
                            option3Text.setTextColor(getResources().getColor(R.color.black));
                            break;
                        case "2":
                            option1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                            option2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                            option3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                            break;
                        case "3":
                            option1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                            option2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                            option3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                            break;
                    }
                }
                if (preferences.getBoolean("switch_walam_prsyar", true)) {
                    if (preferences.getBoolean("switch_walamyRast", true)) {
                        if (option1Text.getText().equals(answerText.getText())) {
                            option1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        } else if (option2Text.getText().equals(answerText.getText())) {
                            option2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        } else if (option3Text.getText().equals(answerText.getText())) {
                            option3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        }
                    } else
                        Toast.makeText(getBaseContext(), answerText.getText(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar is routed through onBackPressed, so it finishes the
        // activity and shows the ad exactly as the back key does.
        if (item.getItemId() == android.R.id.home) {
            // Go back to the previous activity
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reapplies the color theme each time the activity comes to the front, re-reading rukar_list
     * so a change made in settings takes effect on return; this also sets the option text colors
     * back to the theme color, but an option that shows the answer keeps its color.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int answerColor = getResources().getColor(R.color.bg_screen1);
        TextView revealed = option1Text.getCurrentTextColor() == answerColor ? option1Text : option2Text.getCurrentTextColor() == answerColor ? option2Text : option3Text.getCurrentTextColor() == answerColor ? option3Text : null;
        String pref_list_color = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");
        RelativeLayout bg_matn = findViewById(R.id.relative_250_300);
        ActionBar actionBar = getSupportActionBar();
        // Dark mode, on by default, wins over rukar_list and applies the dark background, text
        // colors, icons and action bar drawable.
        if (preferences.getBoolean("switch_darkmode", true)) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            bg_matn.setBackgroundColor(getResources().getColor(R.color.dark_background));
            questionText.setTextColor(getResources().getColor(R.color.textColor_dark));
            option1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            option2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            option3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            // In every theme the previous button receives the next-named drawable and the next
            // button the prev-named one.
            previousButton.setImageResource(R.drawable.next_dark);
            nextButton.setImageResource(R.drawable.prev_dark);
            resetButton.setImageResource(R.drawable.reset_dark);
            saveButton.setImageResource(R.drawable.fav_dark);
            doneButton.setImageResource(R.drawable.done_dark);
            soundButton.setImageResource(R.drawable.sound_dark);
        } else {
            // Only the values 1, 2 and 3 are handled; any other value leaves the background, text
            // colors and icons as they were.
            switch (pref_list_color) {
                case "1":
                    bg_matn.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    questionText.setTextColor(getResources().getColor(R.color.black));
                    option1Text.setTextColor(getResources().getColor(R.color.black));
                    option2Text.setTextColor(getResources().getColor(R.color.black));
                    option3Text.setTextColor(getResources().getColor(R.color.black));
                    previousButton.setImageResource(R.drawable.next);
                    nextButton.setImageResource(R.drawable.prev);
                    resetButton.setImageResource(R.drawable.reset);
                    saveButton.setImageResource(R.drawable.fav_bnarat);
                    doneButton.setImageResource(R.drawable.done_bnarat);
                    soundButton.setImageResource(R.drawable.sound_bnarat);
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    break;
                case "2":
                    bg_matn.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    // The question text takes a different color resource from the options in this
                    // theme and in theme 3.
                    questionText.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    option1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    option2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    option3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    previousButton.setImageResource(R.drawable.next_shin);
                    nextButton.setImageResource(R.drawable.prev_shin);
                    resetButton.setImageResource(R.drawable.reset_shin);
                    saveButton.setImageResource(R.drawable.fav_shin);
                    doneButton.setImageResource(R.drawable.done_shin);
                    soundButton.setImageResource(R.drawable.sound_shin);
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    break;
                case "3":
                    bg_matn.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    questionText.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    option1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    option2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    option3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    previousButton.setImageResource(R.drawable.next_sawz);
                    nextButton.setImageResource(R.drawable.prev_sawz);
                    resetButton.setImageResource(R.drawable.reset_sawz);
                    saveButton.setImageResource(R.drawable.fav_sawz);
                    doneButton.setImageResource(R.drawable.done_sawz);
                    soundButton.setImageResource(R.drawable.sound_sawz);
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    break;
            }
        }
        if (revealed != null) {
            revealed.setTextColor(answerColor);
        }
    }
}
