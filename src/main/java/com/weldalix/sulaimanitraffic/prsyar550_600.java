/*
 * Runs a 50-item quiz screen for a signed-in user. Each item is a picture, a number, a question,
 * three options and an answer, stored at the same position in seven parallel arrays, and the
 * shared index field picks which position is shown. onCreate checks for a current user first;
 * without one it opens chalakkrdn and finishes, and with one it binds the views, applies the font
 * settings, shows item 0 and wires the buttons. The prev, next and reset listeners move index,
 * reload every view, repaint the options in the theme colour and then mark or toast the answer.
 * The save listener toggles the current item in six parallel JSON lists, and onResume reapplies
 * the colour theme while keeping any marked option marked.
 */
package com.weldalix.sulaimanitraffic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * State lives in instance fields so the anonymous listeners created in onCreate can read and
 * change it after onCreate has returned. index is the only field those listeners change; the view
 * fields are assigned once and then only read.
 */
public class prsyar550_600 extends AppCompatActivity {
    /**
     * Shows the current item's picture. Its two child ImageViews come from the factory set in
     * onCreate, and each setImageResource call loads into the hidden child and then swaps it in.
     */
    ImageSwitcher imageSwitcher;
    /**
     * prev, next and reset have their visibility driven by index. save, done and sound receive
     * their drawables from onResume. All of them are bound only in the signed-in branch of
     * onCreate.
     */
    ImageView prevButton, nextButton, resetButton, saveButton, doneButton, soundButton;
    /**
     * walamText holds the current item's answer text. Equality with walam1Text, walam2Text or
     * walam3Text decides which option is marked, and the toast and the favourites list read it
     * too. zhmarayText shows the item number and prsyarText the question.
     */
    TextView walamText, zhmarayText, prsyarText, walam1Text, walam2Text, walam3Text;
    /**
     * The default shared preferences. Listeners call getBoolean on it at each click rather than
     * caching the result, so a switch changed on another screen takes effect on the next click.
     */
    SharedPreferences preferences;
    /**
     * Drawables a551 to a600 in order. Position i here goes with position i of every String array
     * below. next stops at imageIds.length - 1, so each of the other arrays needs at least as many
     * entries; all seven hold 50. Save stores the drawable id found here, not the position.
     */
    Integer[] imageIds = {
            R.drawable.a551,R.drawable.a552,R.drawable.a553,R.drawable.a554,R.drawable.a555,
            R.drawable.a556,R.drawable.a557,R.drawable.a558,R.drawable.a559,R.drawable.a560,
            R.drawable.a561,R.drawable.a562,R.drawable.a563,R.drawable.a564,R.drawable.a565,
            R.drawable.a566,R.drawable.a567,R.drawable.a568,R.drawable.a569,R.drawable.a570,
            R.drawable.a571,R.drawable.a572,R.drawable.a573,R.drawable.a574,R.drawable.a575,
            R.drawable.a576,R.drawable.a577,R.drawable.a578,R.drawable.a579,R.drawable.a580,
            R.drawable.a581,R.drawable.a582,R.drawable.a583,R.drawable.a584,R.drawable.a585,
            R.drawable.a586,R.drawable.a587,R.drawable.a588,R.drawable.a589,R.drawable.a590,
            R.drawable.a591,R.drawable.a592,R.drawable.a593,R.drawable.a594,R.drawable.a595,
            R.drawable.a596,R.drawable.a597,R.drawable.a598,R.drawable.a599,R.drawable.a600
    };
    /**
     * Answer text per item. An option is marked only when its text equals this entry character for
     * character. At position 0 the entry equals walam3Texts[0], so the third option is marked on
     * the first item. If no option equals the entry, nothing is marked, but the toast and save
     * still use it.
     */
    String[] walamTexts = {
            "٣- لەسەرخۆ و بەپاراستنی ماوەی تەنیشتی گونجاو بەلایدا دەڕۆم.",
            "٣- لەسەر کورسیی گونجاو بۆ تەمەنی منداڵەکە و لەسەر کوشنی دواوە.",
            "٣- پاش پەڕینەوەی هەردوو پیادەکە پێچ دەکەمەوە.",
            "١- ناوچەی ئارام.",
            "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.",
            "٣- بۆ پاسکیلسوارەکە ڕادەوەستم.",
            "٢- کیسی هەوا(ئێرباك).",
            "٣- کاتێك تایەکان ساردن.",
            "٢- هەڵمژینی گازی ژەهراوی .",
            "٢- بەوریاییەوە خێراییەکەم کەم دەکەمەوە.",
            "١- ڕادەوەستم و پشوو دەدەم.",
            "٣- جارێ تێپەڕاندن ئەنجام نادەم.",
            "٢- چاککردن لەسەر ڕێگەوبان.",
            "١- خێراییەکە بەرزدەکەمەوە.",
            "١- سوکان دوای پێچکردنەوە توانای خۆ ڕاستکردنەوەی هەبێ.",
            "٢- ئیستۆپ دەگرم و لەدوای ئوتومبیلەکە دەمێنمەوە.",
            "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.",
            "٢- ئیستۆپ دەگرم.",
            "٢- پێچێكی تیژ بۆ لای چەپ.",
            "٣- جارێ لە دوایەوە دەمێنمەوە.",
            "٢- بە زووترین کات ڕادەوەستم و پشوو دەدەم.",
            "١- سەیرکردنی زۆری ئاوێنەکان.",
            "٣- ماندووبوونی دەروونی لێخوڕین خراپ دەکات.",
            "٢- ڕەنگە ڕەشەباکە ماتۆڕسوارەکە فڕێداتە بەردەمت.",
            "٢- بۆ ئەوەی دەرفەتی پاراستنی زیاتر بۆ سەر و ملی منداڵەکە هەبێت.",
            "٣- کپکردنەوەی دەنگی بزوێنەر و کردنە دەرەوەی دووکەڵ.",
            "١- بەزەحمەت بینینی پێش خۆم.",
            "٣- پێ بۆ ئیستۆپ دەبەم.",
            "٣- کۆتاییهاتنی قەدەغەکردن.",
            "٣- ڕاوەستان و پاركکردنی ئوتومبیل لێرەدا قەدەغەیە.",
            "٢- وریام بەرامبەر بەدۆخی ڕێگەوبان.",
            "٢- وریام بەرامبەر بەوەی دەبێت لەسێ ڕیانەکەدا بۆ دەستەڕاست پێچ بکەمەوە.",
            "٢- B.",
            "٢- ئەگەری یاریکردنی منداڵ لە ناوچەکەدا.",
            "١- پێشڕەوی بۆ من نییە.",
            "٢- دەبێت ئامادەبم بۆ لێخوڕینی ئوتومبیلەکەم.",
            "٣- شوێنێکی تر بۆ پێچکردنەوە دەدۆزمەوە.",
            "٣- ڕاوەستان و پاركکردن لێرەدا قەدەغەیە.",
            "١- بۆ تاکسییەکە ڕادەوەستم.",
            "١- لێخوڕینی ڕووبەڕوو.",
            "٢- بە توندی ئیستۆپ دەگرم.",
            "٢- دەبێت ڕێگەبدەم ئەو بڕوات.",
            "١- دوای ڕۆیشتنی ئوتومبیلەکانی پێشەوە پێچدەکەمەوە.",
            "٢- پاشەوپاش دەیبەمە ژوورەوە.",
            "٢- دەتوانم لێرەدا ئوتومبیلەکەم بۆ (٢-٣) خولەك ڕابگرم.",
            "٢- پێش شوێنی پەڕینەوەکە ڕادەوەستم.",
            "٢- خێراییەکەم کەمدەکەمەوە.",
            "٣- ماوەی نێوان خۆم و بارهەڵگرەکە زیاددەکەم.",
            "١- لە شوێنی پێچکردنەوەکە پێچدەکەمەوە.",
            "٣- سایدی ١(٦٠ کم/سەعات)، سایدی ٢(٦٠ کم/سەعات)،سایدی ٣(٦٠ کم/سەعات)."
    };
    /**
     * Item numbers shown in zhmarayText and in the action bar title. Each is also joined with "- "
     * and the question to form the favourites title, so the number keeps titles distinct even
     * where the question text repeats.
     */
    String[] zhmarayTexts = {
            "٥٥١","٥٥٢","٥٥٣","٥٥٤","٥٥٥","٥٥٦","٥٥٧","٥٥٨","٥٥٩","٥٦٠",
            "٥٦١","٥٦٢","٥٦٣","٥٦٤","٥٦٥","٥٦٦","٥٦٧","٥٦٨","٥٦٩","٥٧٠",
            "٥٧١","٥٧٢","٥٧٣","٥٧٤","٥٧٥","٥٧٦","٥٧٧","٥٧٨","٥٧٩","٥٨٠",
            "٥٨١","٥٨٢","٥٨٣","٥٨٤","٥٨٥","٥٨٦","٥٨٧","٥٨٨","٥٨٩","٥٩٠",
            "٥٩١","٥٩٢","٥٩٣","٥٩٤","٥٩٥","٥٩٦","٥٩٧","٥٩٨","٥٩٩","٦٠٠"
    };
    /**
     * Question text per item. Some entries repeat word for word; positions 3 and 12 are the same
     * question. That is why the favourites title also carries the item number.
     */
    String[] prsyarTexts = {
            "لەسەر ڕێگەی دەرەوەی ناوچەی نیشتەجێبوون ئوتومبیل لێ دەخوڕیت، دەگەیت بە ئەسپسوارێك، چی دەکەیت؟",
            "کام لەمانە بۆ شوێنگرتنی  منداڵ لەناو ئوتومبیلدا ڕاستە؟",
            "دەتەوێ پێچ بکەیتەوە بۆ دەستەڕاست، چی دەکەیت؟",
            "لێرەدا بەرامبەر بەچی وریادەبیت؟",
            "لەو ئوتومبیلە دابەزیویت:",
            "دەتەوێ لەم یەکتربڕەدا پێچ بکەیتەوە بۆ دەستەڕاست، چۆن بەردەوام دەبیت؟",
            "کورسی منداڵ کە ڕووەو دواوە دادەنرێت، نابێت هەرگیز لەسەر کورسییەك دابنرێت کە پارێزراوە بە:",
            "کارێكی چاكە بەردەوام سەیری پاڵەپەستۆی هەوای تایەکانی ئوتومبیل بکەیت، کەی دەبێت ئەم کارە بکەیت؟",
            "هۆکاری دانانی کەتەلیت لەناو ئەگزۆزدا چییە؟",
            "چی دەکەیت، کاتێك لەسەر شەقامێك ڕووبەڕووی تاسەی دەستکرد دەبیتەوە؟",
            "چی دەکەیت، ئەگەر هەڵسوکەوتی شۆفێرێکی تر تووڕەی کردیت؟",
            "بەخێرایی (٥٠-٦٠) کم/سەعات ئوتومبیل لێدەخوڕیت، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟",
            "لێرەدا بەرامبەر بەچی وریادەبیت؟",
            "بەخێرایی نزیکەی ٨٠ کم/سەعات بەرەو ناو ڕێگەی خێرا ئوتومبیل لێدەخوڕیت، چۆن بەردەوام دەبیت؟",
            "کام لەمانەی لای خوارەوە سەبارەت بە سوکانی ئوتومبیلی تایبەت ڕاستە؟",
            "بەخێرایی نزیکەی ٧٠ کم/سەعات لەدوای ئەو ئوتومبیلەوە لێدەخوڕیت کە لەسەرخۆ ڕێدەکات، هیچ لێخوڕێك لە پشتتەوە نییە، چۆن بەردەوام دەبیت؟",
            "لەو ئوتومبیلە دابەزیویت:",
            "بەخێرایی نزیکەی ٤٠ کم/سەعات ئوتومبیل لێدەخوڕیت، چۆن بەردەوام دەبیت؟",
            "لێرەدا بەرامبەر بەچی وریادەبیت؟",
            "تۆ پێتوایە شۆفێری ئوتومبیلەکەی پێشەوەت لەبیرچووە هێمای ئاڕاستەی دەستی ڕاست بکوژێنێتەوە، چۆن بەردەوام دەبیت؟",
            "چی دەکەیت، ئەگەر کاتی ئوتومبیل لێخوڕین هەستتکرد خەو زۆری بۆ هێناوی؟",
            "چی وا لەشۆفێر دەکات ئاگابوونی لە دەوروبەر زیاتربێت؟",
            "کام لەمانەی لای خوارەوە ڕاستە؟",
            "بۆچی دەبێت لە کەشوهەوای خراپدا و کاتی تێپەڕاندن ماوەیەکی باش بخەیتە نێوان خۆت و ماتۆڕسوارەکان؟",
            "بۆچی لە ئوتومبیلدا ڕووی کورسی منداڵی ساوا پێچەوانەی ئاڕاستەی لێخوڕینە؟",
            "بوونی ئەگزۆز لە ئوتومبیلدا بۆ چییە؟",
            "بۆچی دەبێت لەکاتی تەمدا لەسەرخۆ ئوتومبیل لێخوڕیت؟",
            "بەخێرایی نزیکەی ٥٠ کم/سەعات ڕاستەوڕاست ئوتومبیل لێدەخوڕیت، چۆن بەردەوام دەبیت؟",
            "لە پێشەوە بەرامبەر بەچی وریادەبیت؟",
            "لەو ئوتومبیلە دابەزیوی:",
            "تازە بەخێرایی ٥٠-٦٠ کیلۆمەتر لە سەعاتێكدا هاتوویتەتە سەر ئەم ڕێگایە، بەچ شێوازێك بەردەوام دەبیت؟",
            "بەخێراییەکی کەم لەو سێ ڕیانە نزیك دەبیتەوە، چۆن لێدەخوڕیت؟",
            "کام لەوانە شوێنی ڕۆنی ئیستۆپە؟",
            "لێرەدا بەرامبەر بەچی وریادەبیت؟",
            "لە حەوشەی ماڵەوە دێیتە دەرەوە و دەتەوێ پێچ بکەیتەوە بۆ دەستەڕاست، بەرامبەربەچی وریادەبیت؟",
            "لێرەدا بەرامبەر بەچی وریادەبیت؟",
            "دەتەوێت لە نزیکترین دەرفەتدا پێچبکەیتەوە بۆ دەستەچەپ، چی دەکەیت؟",
            "لەو ئوتومبیلە دابەزیوی:",
            "ڕاستەوڕاست بۆ پێشەوە ئوتومبیل لێدەخوڕی، چی دەکەیت؟",
            "لە پێشەوە بەرامبەر بەچی وریادەبیت؟",
            "بەخێرایی ٤٠ کم/سەعات لێدەخوڕیت، چۆن بەردەوام دەبیت؟",
            "دەتەوێت پێچ بکەیتەوە بۆ دەستەڕاست، چی دەکەیت؟",
            "دەتەوێت لە نزیکترین دەرفەتدا پێچ بکەیتەوە بۆ دەستەچەپ، چی دەکەیت؟",
            "چی دەکەیت کاتێك دەتەوێت ئوتومبیلەکەت بەریتە ناو گەراجی ماڵەوە؟",
            "لەو ئوتومبیلە دابەزیوی:",
            "بەخێرایی ٤٠ کم/سەعات لێدەخوڕیت و دەتەوێ لەم سێڕیانەدا پێچ بکەیتەوە بۆ دەستەچەپ، هیچ لێخوڕێك لە پشتتەوە نییە، چی دەکەیت؟",
            "بەخێرایی ٧٠ کم/سەعات ئوتومبیل لێدەخوڕی، چۆن بەردەوام دەبیت؟",
            "ماوەیەکە لە دوای ئەو بارهەڵگرەوەی کەلەسەرخۆ ڕێدەکات، چی دەکەیت؟",
            "دەتەوێت بەزووترین کات پێچ بکەیتەوە بۆ دەستەچەپ، چی دەکەیت؟",
            "ئەوپەڕی خێرایی لەسەر سایدەکانی ئەم شەقامە چەندە؟"
    };
    /**
     * First option per item. save stores it in the list kept under the ayat key.
     */
    String[] walam1Texts = {
            "١- بەهۆڕن وریای دەکەمەوە.",
            "١- لەسەر کوشنی پێشەوە و بەکارهێنانی پشتێنی دڵنیایی.",
            "١- پاش پەڕینەوەی نزیکترین پیادە پێچ دەکەمەوە.",
            "١- ناوچەی ئارام.",
            "١- دەتوانم لێرەدا ئوتومبیلەکەم بۆ (٢-٣) خولەك ڕابگرم.",
            "١- یەکسەر پێچ دەکەمەوە.",
            "١- قایشی خۆبەستنەوە.",
            "١- دوای لێخوڕین بە خێراییەکی زۆر.",
            "١-کەمکردنەوەی دەنگی ئەکزۆز.",
            "١- بەهەمان خێرایی بەردەوام دەبم.",
            "١- ڕادەوەستم و پشوو دەدەم.",
            "١- بە لایتەکانم شۆفێرەکە وریادەکەمەوە.",
            "١- نزمترین خێرایی ٧٠ کم/سەعات.",
            "١- خێراییەکە بەرزدەکەمەوە.",
            "١- سوکان دوای پێچکردنەوە توانای خۆ ڕاستکردنەوەی هەبێ.",
            "١- یەکسەر تێپەڕاندن ئەنجام دەدەم.",
            "١- دەتوانم لێرەدا ئوتومبیلەکەم پارك بکەم.",
            "١- بەهەمان خێرایی بەردەوام دەبم.",
            "١- پێچێکی ئاسایی بۆ لای چەپ.",
            "١- بەلایتەکانم هۆشیاری دەکەمەوە.",
            "١- بەردەوام دەبم لەسەر لێخوڕین، بەڵام لەسەرخۆ لێدەخوڕم.",
            "١- سەیرکردنی زۆری ئاوێنەکان.",
            "١- ماندووبوونی دەروونی کاریگەری لەسەر لێخوڕین نییە.",
            "١- ڕەنگە ماتۆڕسوارەکە لەناکاو ڕاوەستێ.",
            "١- تا دەرفەتی باشتر پەیوەندی منداڵەکە بەوانی ترەوە بڕەخسێت.",
            "١- کپکردنی دەنگی بزوێنەر بەتەنیا.",
            "١- بەزەحمەت بینینی پێش خۆم.",
            "١- بەهەمان خێرایی بەردەوام دەبم.",
            "١- لێخوڕین بەرەو پێشەوە قەدەغەیە.",
            "١- دەتوانم ئوتومبیلەکەم بۆ (٢-٣) خولەك لێرەدا ڕابگرم.",
            "١- بەهەمان خێرایی بەردەوام دەبم.",
            "١- وریام بەرامبەر بەوەی پێچکردنەوە بۆ دەستەڕاست لەسێ ڕیانەکەدا قەدەغەیە.",
            "١- A.",
            "١- ناوچەی شەقامی پیادە.",
            "١- پێشڕەوی بۆ من نییە.",
            "١- ترافیك لایتەکە خەریکە دەبێت بە سووری تەواو.",
            "١- لەسایدەکەی خۆمدا بەردەوام دەبم و لە پێشەوە بە تەنیشت ئوتومبیلەکانی دەستە چەپدا پێچدەکەمەوە.",
            "١- دەتوانم لێرەدا ڕاوەستم.",
            "١- بۆ تاکسییەکە ڕادەوەستم.",
            "١- لێخوڕینی ڕووبەڕوو.",
            "١- پێ بۆ ئیستۆپ دەبەم.",
            "١- ئوتومبیلە خۆڵەمێشییەکە دەبێت بۆم ڕاوەستێ، چونکە سایدی ئازادی دەستەڕاست هەمیشە کراوەیە.",
            "١- دوای ڕۆیشتنی ئوتومبیلەکانی پێشەوە پێچدەکەمەوە.",
            "١- پێشاوپێش دەیبەمە ژوورەوە.",
            "١- دەتوانم لێرەدا ئوتومبیلەکەم پارك بکەم.",
            "١- تۆزێك خێراییەکەم زیاددەکەم هەتاکو فریای ترافیك لایتەکە بکەوم.",
            "١- بەهەمان خێرایی بەردەوام دەبم، چونکە توانای ئیستۆپگرتنی تراکتۆر باشە.",
            "١- بارهەڵگرەکە تێدەپەڕێنم، چنکە هێمای ئاڕاستەی دەستە چەپی داگیرساندووە.",
            "١- لە شوێنی پێچکردنەوەکە پێچدەکەمەوە.",
            "١- سایدی ١ (٢٠ کم/سەعات)، سایدی ٢(٤٠ کم/سەعات)، سایدی ٣(٦٠ کم/سەعات)."
    };
    /**
     * Second option per item. save stores it in the list kept under the w2 key.
     */
    String[] walam2Texts = {
            "٢- دەنگی بزوێنەری ئوتومبیلەکەم زیاددەکەم.",
            "٢- لە باوەشی سەرنشینێکدا لەسەر کوشنی دواوە.",
            "٢- پاش پەڕینەوەی دوورترین پیادە دەپەڕمەوە.",
            "٢- ناوچەی نیشتەجێبوون دەستپێدەکات.",
            "٢- دەتوانم لێرەدا ئوتومبیلەکەم پارك بکەم.",
            "٢- چاوەڕوانم پاسکیلسوارەکە بۆم ڕاوەستێ.",
            "٢- کیسی هەوا(ئێرباك).",
            "٢- کاتێك تایەکان گەرمن.",
            "٢- هەڵمژینی گازی ژەهراوی .",
            "٢- بەوریاییەوە خێراییەکەم کەم دەکەمەوە.",
            "٢- قسەی ناشرینی پێ دەڵێم.",
            "٢- یەکسەر تێپەڕاندن ئەنجامدەدەم.",
            "٢- چاککردن لەسەر ڕێگەوبان.",
            "٢- بەهەمان خێرایی بەردەوام دەبم.",
            "٢- سوکان بۆشاییەکی نزیکەی ١٠ سانتیمەتریی تیادابێت.",
            "٢- ئیستۆپ دەگرم و لەدوای ئوتومبیلەکە دەمێنمەوە.",
            "٢- دەتوانم لێرەدا ئوتومبیلەکەم بۆ (٢-٣) خولەك ڕابگرم.",
            "٢- ئیستۆپ دەگرم.",
            "٢- پێچێكی تیژ بۆ لای چەپ.",
            "٢- لەلای دەستەچەپەوە تێی دەپەڕێنم.",
            "٢- بە زووترین کات ڕادەوەستم و پشوو دەدەم.",
            "٢- بەکارهێنانی فڵچەی جام پاککردنەوە.",
            "٢- ماندووبوونی دەروونی لێخوڕین باشتر دەکات.",
            "٢- ڕەنگە ڕەشەباکە ماتۆڕسوارەکە فڕێداتە بەردەمت.",
            "٢- بۆ ئەوەی دەرفەتی پاراستنی زیاتر بۆ سەر و ملی منداڵەکە هەبێت.",
            "٢- کردنە دەرەوەی دووکەڵ بەتەنیا.",
            "٢- باش کارنەکردنی ئیستۆپ.",
            "٢- هۆڕن لێدەدەم.",
            "٢- تێپەڕاندن قەدەغەیە.",
            "٢- دەتوانم ئوتومبیلەکەم لێرەدا پارك بکەم.",
            "٢- وریام بەرامبەر بەدۆخی ڕێگەوبان.",
            "٢- وریام بەرامبەر بەوەی دەبێت لەسێ ڕیانەکەدا بۆ دەستەڕاست پێچ بکەمەوە.",
            "٢- B.",
            "٢- ئەگەری یاریکردنی منداڵ لە ناوچەکەدا.",
            "٢- کاتێك دەچمە دەرەوە دەبێت لێخوڕەکانی دەستەچەپ بۆم ڕاوەستن.",
            "٢- دەبێت ئامادەبم بۆ لێخوڕینی ئوتومبیلەکەم.",
            "٢- دەچمە سایدی دەستەچەپ و لەوێوە پێچدەکەمەوە.",
            "٢- دەتوانم لێرەدا پارك بکەم.",
            "٢- تاکسییەکە دەبێت بۆم ڕاوەستێت.",
            "٢- پێشڕەوی بۆ ئوتومبیلی ڕووبەڕووە.",
            "٢- بە توندی ئیستۆپ دەگرم.",
            "٢- دەبێت ڕێگەبدەم ئەو بڕوات.",
            "٢- لێرەدا پێچ ناکەمەوە بۆ دەستەچەپ.",
            "٢- پاشەوپاش دەیبەمە ژوورەوە.",
            "٢- دەتوانم لێرەدا ئوتومبیلەکەم بۆ (٢-٣) خولەك ڕابگرم.",
            "٢- پێش شوێنی پەڕینەوەکە ڕادەوەستم.",
            "٢- خێراییەکەم کەمدەکەمەوە.",
            "٢- لە بارهەڵگرەکە نزیکدەبمەوە بۆ ئاسانکردنی تێپەڕاندن.",
            "٢- لێرەدا پێچ ناکەمەوە، چونکە قەدەغەیە.",
            "٢- سایدی ١(٤٠ کم/سەعات)، سایدی ٢(٤٠ کم/سەعات)،سایدی ٣(٦٠ کم/سەعات)."
    };
    /**
     * Third option per item. save stores it in the list kept under the w3 key.
     */
    String[] walam3Texts = {
            "٣- لەسەرخۆ و بەپاراستنی ماوەی تەنیشتی گونجاو بەلایدا دەڕۆم.",
            "٣- لەسەر کورسیی گونجاو بۆ تەمەنی منداڵەکە و لەسەر کوشنی دواوە.",
            "٣- پاش پەڕینەوەی هەردوو پیادەکە پێچ دەکەمەوە.",
            "٣- ناوچەی نیشتەجێبوون و یاریکردن.",
            "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.",
            "٣- بۆ پاسکیلسوارەکە ڕادەوەستم.",
            "٣- جێگەی پاڵدانەوەی سەر.",
            "٣- کاتێك تایەکان ساردن.",
            "٣- کەمکردنەوەی سەرفبوونی بەنزین.",
            "٣- خێراییەکەم بەرزدەکەمەوە.",
            "٣- بەهۆڕن و لایت لێدان دوای دەکەوم.",
            "٣- جارێ تێپەڕاندن ئەنجام نادەم.",
            "٣- جۆری ڕێگەوبان.",
            "٣- کاتی چوونە ناو ڕێگەی خێرا گۆڕینی ساید بەکارە.",
            "٣- ئاساییە سوکان کاتی سوڕانەوە دەنگی لێوە بێت.",
            "٣- بە لایتەکانم شۆفێری ئوتومبیلەکە وریادەکەمەوە.",
            "٣- ڕاوەستان و پارککردن لێرەدا قەدەغەیە.",
            "٣- چەند دەکرێت لای دەستەڕاست دەگرم.",
            "٣- پێچێكی تیژ بۆ لای ڕاست.",
            "٣- جارێ لە دوایەوە دەمێنمەوە.",
            "٣- پەنجەرەکانی ئوتومبیلەکە دادەخەم بۆ ئەوەی زیاتر لە لێخوڕین وربمەوە.",
            "٣- گوێگرتن لە مۆسیقای بەرز.",
            "٣- ماندووبوونی دەروونی لێخوڕین خراپ دەکات.",
            "٣- ڕەنگە ماتۆڕسوارەکە لە پڕ دابەزێت.",
            "٣- تاکو منداڵەکە هەست بە تەنیایی نەکات و بێززار نەبێت.",
            "٣- کپکردنەوەی دەنگی بزوێنەر و کردنە دەرەوەی دووکەڵ.",
            "٣- لایتی تەم وادەکات بەباشی ئەوانیتر نەبینم.",
            "٣- پێ بۆ ئیستۆپ دەبەم.",
            "٣- کۆتاییهاتنی قەدەغەکردن.",
            "٣- ڕاوەستان و پاركکردنی ئوتومبیل لێرەدا قەدەغەیە.",
            "٣- خێراییەکە بەرزدەکەمەوە.",
            "٣- کاتێك سێ ڕیانەکە چۆڵدەبێت پێچ دەکەمەوە بۆ دەستەچەپ.",
            "٣- C.",
            "٣- دەتوانم ئوتومبیلەکەم لەهەر جێگەیەك پارك بکەم.",
            "٣- لێرەدا پابەندبوونی دەستەڕاست بەکارە.",
            "٣- پێویستە ئامادەبم بۆ ڕاوەستان.",
            "٣- شوێنێکی تر بۆ پێچکردنەوە دەدۆزمەوە.",
            "٣- ڕاوەستان و پاركکردن لێرەدا قەدەغەیە.",
            "٣- لێرەدا پابەندبوونی ڕەها بەکارە.",
            "٣- پێشڕەوی بۆ منە.",
            "٣- نەرمە ئیستۆپ دەگرم.",
            "٣- هەردووکمان پێکەوە دەڕۆین.",
            "٣- بەهۆڕن ئوتومبیلەکەی پێشەوە وریادەکەمەوە کە نابێت پێچ بکاتەوە.",
            "٣- نایبەمە ژوورەوە، چونکە قەدەغەیە.",
            "٣- ڕاوەستان و پاركکردن لێرەدا قەدەغەیە.",
            "٣- لەسەر شوێنی پەڕینەوەکە ڕادەوەستم.",
            "٣- دەبێت بۆ تراکتۆرەکە ڕاوەستم، چونکە پێشڕەوی بۆ ئەوە.",
            "٣- ماوەی نێوان خۆم و بارهەڵگرەکە زیاددەکەم.",
            "٣- لێرەدا دەسوڕێمەوە",
            "٣- سایدی ١(٦٠ کم/سەعات)، سایدی ٢(٦٠ کم/سەعات)،سایدی ٣(٦٠ کم/سەعات)."
    };
    /**
     * Position of the shown item, from 0 to 49. prev, next and reset change it, and save reads it
     * to pick imageIds[index]. It starts at 0 on every creation and nothing here writes it to the
     * saved instance state, so a recreated activity opens on the first item again.
     */
    int index = 0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before any findViewById, and
        // setSupportActionBar must run before getSupportActionBar can return the toolbar's action
        // bar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prsyar550600);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow. Its clicks arrive in onOptionsItemSelected with the id
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Locks the screen to portrait. The decor view is then laid out right to left, so start
        // and end sides are mirrored for every child.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        FirebaseAuth.getInstance();
        // getCurrentUser returns null when nobody is signed in. That null sends control to the
        // else branch at the end of onCreate, which leaves every view field unassigned.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With readAgain false, the defaults from rfc_settings are written only the first time
        // this runs. Later calls leave alone any value the user has changed.
        PreferenceManager.setDefaultValues(this, R.xml.rfc_settings, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // These reads see the same default file as preferences above. If the setting is unset, "5"
        // selects f5.
        String fontList = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                .getString("font_list", "5");
        // Both size keys fall back to "1" when unset. Like font_list, they are stored as strings,
        // not numbers.
        String fontSize_title = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                .getString("font_size_title", "1");
        String fontSize_text = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                .getString("font_size_text", "1");
        // All five typefaces are loaded from assets up front, whichever one the switch below ends
        // up applying.
        Typeface f1 = Typeface.createFromAsset(getAssets(),"fonts/f1.ttf");
        Typeface f2 = Typeface.createFromAsset(getAssets(),"fonts/f2.ttf");
        Typeface f3 = Typeface.createFromAsset(getAssets(),"fonts/f3.ttf");
        Typeface f4 = Typeface.createFromAsset(getAssets(),"fonts/f4.ttf");
        Typeface f5 = Typeface.createFromAsset(getAssets(),"fonts/f5.ttf");
        // Only with a user are views bound and listeners attached. onResume relies on this and
        // returns early when the activity is finishing, before it touches any field.
        if (currentUser != null) {
            // Every view used by the listeners and by onResume is looked up here once and kept in
            // a field.
            imageSwitcher = findViewById(R.id.IS);
            prevButton = findViewById(R.id.PREV);
            nextButton = findViewById(R.id.NEXT);
            resetButton = findViewById(R.id.RESET);
            walamText = findViewById(R.id.walam);
            prsyarText = findViewById(R.id.Text_prsyar);
            walam1Text = findViewById(R.id.Text_walam1);
            walam2Text = findViewById(R.id.Text_walam2);
            walam3Text = findViewById(R.id.Text_walam3);
            zhmarayText = findViewById(R.id.zhmarayPrsyar);

            // Integer.parseInt turns the stored string into the value passed to setTextSize, which
            // reads it as scaled pixels. A non-numeric stored value would throw
            // NumberFormatException and end onCreate at this point.
            prsyarText.setTextSize(Integer.parseInt(fontSize_title));
            walam1Text.setTextSize(Integer.parseInt(fontSize_text));
            walam2Text.setTextSize(Integer.parseInt(fontSize_text));
            walam3Text.setTextSize(Integer.parseInt(fontSize_text));
            // The item number uses the body text size, not the title size.
            zhmarayText.setTextSize(Integer.parseInt(fontSize_text));

            // A font_list value outside "1" to "5" matches no case, so the typefaces from the
            // layout stay in place. walamText and the action bar title get no typeface here in any
            // case.
            switch (fontList) {
                case "1":
                    prsyarText.setTypeface(f1);
                    walam1Text.setTypeface(f1);
                    walam2Text.setTypeface(f1);
                    walam3Text.setTypeface(f1);
                    zhmarayText.setTypeface(f1);
                    break;
                case "2":
                    prsyarText.setTypeface(f2);
                    walam1Text.setTypeface(f2);
                    walam2Text.setTypeface(f2);
                    walam3Text.setTypeface(f2);
                    zhmarayText.setTypeface(f2);
                    break;
                case "3":
                    prsyarText.setTypeface(f3);
                    walam1Text.setTypeface(f3);
                    walam2Text.setTypeface(f3);
                    walam3Text.setTypeface(f3);
                    zhmarayText.setTypeface(f3);
                    break;
                case "4":
                    prsyarText.setTypeface(f4);
                    walam1Text.setTypeface(f4);
                    walam2Text.setTypeface(f4);
                    walam3Text.setTypeface(f4);
                    zhmarayText.setTypeface(f4);
                    break;
                case "5":
                    prsyarText.setTypeface(f5);
                    walam1Text.setTypeface(f5);
                    walam2Text.setTypeface(f5);
                    walam3Text.setTypeface(f5);
                    zhmarayText.setTypeface(f5);
                    break;
            }

            // Bound inside the signed-in branch as well, so onResume can set their drawables.
            saveButton = findViewById(R.id.IBsave);
            doneButton = findViewById(R.id.IBdone);
            soundButton = findViewById(R.id.IBsound);

            // Reveals the answer on demand. Unlike the reveal that runs on navigation, it does not
            // check switch_walam_prsyar, so it still works when automatic reveal is turned off.
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // switch_walamyRast counts as true when unset. When true, the matching option
                    // is coloured bg_screen1; when false, the answer text is shown as a short
                    // toast and no colour changes.
                    if (preferences.getBoolean("switch_walamyRast", true)) {
                        // The else-if chain stops at the first match, so at most one option is
                        // coloured, checked in the order 1, 2, 3.
                        if (walam1Text.getText().equals(walamText.getText())) {
                            walam1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        } else if (walam2Text.getText().equals(walamText.getText())) {
                            walam2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        } else if (walam3Text.getText().equals(walamText.getText())) {
                            walam3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                        }
                    } else {
                        Toast.makeText(getBaseContext(), walamText.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            /** Favourites are kept as parallel JSON lists in PREFERENCES_NAME */
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The favourites live in their own private file, separate from the default
                    // preferences. All six keys are read, and only when every one of them exists
                    // are they treated as an existing list.
                    SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);

                    String json_links = sharedPreferences.getString("links", null);
                    String json_links_title = sharedPreferences.getString("title", null);
                    String json_links_ayat = sharedPreferences.getString("ayat", null);
                    String json_links_w2 = sharedPreferences.getString("w2", null);
                    String json_links_w3 = sharedPreferences.getString("w3", null);
                    String json_links_img = sharedPreferences.getString("img", null);

                    // If any key is missing, the else branch builds six new one-item lists and
                    // writes all six keys. This replaces whatever the other keys held, so the file
                    // ends up with six aligned lists again.
                    if (json_links != null && json_links_title != null
                            && json_links_ayat != null && json_links_w2 != null && json_links_w3 != null && json_links_img != null) {
                        // Each key holds a JSON array, which Gson turns back into a list in its
                        // stored order.
                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass carries the generic list type, so Gson
                        // can rebuild a typed list rather than a raw one.
                        ArrayList<String> link_list = gson.fromJson(json_links,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        ArrayList<String> link_list_title = gson.fromJson(json_links_title,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        ArrayList<String> link_list_ayat = gson.fromJson(json_links_ayat,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        ArrayList<String> link_list_w2 = gson.fromJson(json_links_w2,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        ArrayList<String> link_list_w3 = gson.fromJson(json_links_w3,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                        ArrayList<Integer> link_list_img = gson.fromJson(json_links_img,
                                new TypeToken<ArrayList<String>>() {
                                }.getType());

                        // Toggle between removing and adding the current item. In both branches
                        // all six lists change together and all six keys are rewritten, so
                        // position i still refers to the same saved item in every list.
                        // The item is known by its title, which no other item shares.
                        int saved = link_list_title.indexOf(zhmarayText.getText().toString() + "- " + prsyarText.getText().toString());
                        // indexOf compares with equals and returns the first hit, or -1 when the
                        // title is absent. Example: on the first item the title is
                        // zhmarayTexts[0], then "- ", then prsyarTexts[0]. If that title sits at
                        // position 2, all six lists drop their element at position 2.
                        if (saved != -1) {
                            // Every list drops the element at the item's own place, so the lists
                            // stay aligned when another item shares an answer or an option.
                            link_list.remove(saved);
                            link_list_title.remove(saved);
                            link_list_ayat.remove(saved);
                            link_list_w2.remove(saved);
                            link_list_w3.remove(saved);
                            link_list_img.remove(saved);

                            // All six lists are written back as JSON under their own keys in one
                            // editor. apply updates the in-memory values at once and writes to
                            // disk in the background, so a read made right after already sees the
                            // new lists.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("links", new Gson().toJson(link_list));
                            editor.putString("title", new Gson().toJson(link_list_title));
                            editor.putString("ayat", new Gson().toJson(link_list_ayat));
                            editor.putString("w2", new Gson().toJson(link_list_w2));
                            editor.putString("w3", new Gson().toJson(link_list_w3));
                            editor.putString("img", new Gson().toJson(link_list_img));
                            editor.apply();
                            // The toast text differs between the two branches, so the user can
                            // tell whether the item was removed or added.
                            Toast.makeText(getBaseContext(), "سڕدرایەوە لەلیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();
                        } else {
                            // Appends to the end of every list, so the new item takes the same
                            // last position in all six.
                            link_list.add(walamText.getText().toString());
                            link_list_title.add(zhmarayText.getText().toString() + "- " + prsyarText.getText().toString());
                            link_list_ayat.add(walam1Text.getText().toString());
                            link_list_w2.add(walam2Text.getText().toString());
                            link_list_w3.add(walam3Text.getText().toString());
                            // Stores the drawable id taken from imageIds at the current index, so
                            // a favourite keeps its picture without knowing which quiz screen it
                            // came from.
                            link_list_img.add(imageIds[index]);

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("links", new Gson().toJson(link_list));
                            editor.putString("title", new Gson().toJson(link_list_title));
                            editor.putString("ayat", new Gson().toJson(link_list_ayat));
                            editor.putString("w2", new Gson().toJson(link_list_w2));
                            editor.putString("w3", new Gson().toJson(link_list_w3));
                            editor.putString("img", new Gson().toJson(link_list_img));
                            editor.apply();
                            Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // These new lists hold either the very first favourite or a fresh start
                        // after the stored keys were found incomplete.
                        ArrayList<String> link_list2 = new ArrayList<>();
                        ArrayList<String> link_list_title2 = new ArrayList<>();
                        ArrayList<String> link_list_ayat2 = new ArrayList<>();
                        ArrayList<String> link_list_w22 = new ArrayList<>();
                        ArrayList<String> link_list_w32 = new ArrayList<>();
                        ArrayList<Integer> link_list_img2 = new ArrayList<>();

                        link_list2.add(walamText.getText().toString());
                        // Built the same way as the title looked up in the first branch, so a
                        // second tap on this item finds it and removes it.
                        link_list_title2.add(zhmarayText.getText().toString() + "- " + prsyarText.getText().toString());
                        link_list_ayat2.add(walam1Text.getText().toString());
                        link_list_w22.add(walam2Text.getText().toString());
                        link_list_w32.add(walam3Text.getText().toString());
                        link_list_img2.add(imageIds[index]);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("links", new Gson().toJson(link_list2));
                        editor.putString("title", new Gson().toJson(link_list_title2));
                        editor.putString("ayat", new Gson().toJson(link_list_ayat2));
                        editor.putString("w2", new Gson().toJson(link_list_w22));
                        editor.putString("w3", new Gson().toJson(link_list_w32));
                        editor.putString("img", new Gson().toJson(link_list_img2));
                        editor.apply();
                        Toast.makeText(getBaseContext(), "زیادکرا بۆ لیستی دڵخوازەکان", Toast.LENGTH_SHORT).show();
                    }
                    // Asks for the options menu to be recreated, so it is rebuilt the next time it
                    // is shown.
                    invalidateOptionsMenu();
                }
            });
            // setFactory builds the switcher's two child views at once. It must run before the
            // first setImageResource, which needs a child to load into.
            imageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    // Each child ImageView is created with the application context.
                    ImageView imageView = new ImageView(getApplicationContext());
                    // CENTER_INSIDE shrinks a picture that is too large to fit, never enlarges a
                    // small one, and keeps the aspect ratio.
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // FILL_PARENT is the older name of MATCH_PARENT, so each child fills the
                    // switcher in both directions.
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                    return imageView;
                }
            });
            // Shows item 0 to match index's starting value. No theme colour has been applied yet;
            // that comes from onResume, which runs after onCreate and keeps the mark set just
            // below.
            imageSwitcher.setImageResource(imageIds[0]);
            walamText.setText(walamTexts[0]);
            zhmarayText.setText(zhmarayTexts[0]);
            prsyarText.setText(prsyarTexts[0]);
            walam1Text.setText(walam1Texts[0]);
            walam2Text.setText(walam2Texts[0]);
            walam3Text.setText(walam3Texts[0]);

            // Read only once here. The prev, next and reset listeners use this copy, while
            // onResume reads the key again every time it runs.
            String rukarList = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("rukar_list", "1");

            /** Highlight the correct answer, or show it as a toast */
            if (preferences.getBoolean("switch_walam_prsyar", true)) {
                // switch_walam_prsyar, true when unset, turns on the reveal after each move.
                // switch_walamyRast then chooses between colouring the option and showing a toast.
                if (preferences.getBoolean("switch_walamyRast", true)) {
                    if (walam1Text.getText().equals(walamText.getText())) {
                        walam1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    } else if (walam2Text.getText().equals(walamText.getText())) {
                        walam2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    } else if (walam3Text.getText().equals(walamText.getText())) {
                        walam3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                    }
                } else {
                    Toast.makeText(getBaseContext(), walamText.getText(), Toast.LENGTH_SHORT).show();
                }
            }
            // index is always 0 at this point, so prev starts hidden. INVISIBLE keeps the button's
            // space in the layout, whereas the GONE later used on next removes it.
            if (index == 0) {
                prevButton.setVisibility(View.INVISIBLE);
            }
            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks at index 0 do nothing, although the button is hidden there anyway.
                    if (index > 0) {
                        index--;

                        // Moving back from 49 lands on 48, so next returns and reset goes.
                        // Reaching 0 only hides prev; with 50 items, next is already visible by
                        // then.
                        if (index == 0) {
                            prevButton.setVisibility(View.INVISIBLE);
                        } else {
                            nextButton.setVisibility(View.VISIBLE);
                            resetButton.setVisibility(View.GONE);
                        }
                        // Every view is reloaded from the same new index, so picture, number,
                        // question, options and answer stay in step.
                        imageSwitcher.setImageResource(imageIds[index]);
                        walamText.setText(walamTexts[index]);
                        zhmarayText.setText(zhmarayTexts[index]);
                        prsyarText.setText(prsyarTexts[index]);
                        walam1Text.setText(walam1Texts[index]);
                        walam2Text.setText(walam2Texts[index]);
                        walam3Text.setText(walam3Texts[index]);
                        // actionBar is the local captured from onCreate. The title is a fixed
                        // prefix followed by the item number.
                        actionBar.setTitle("پرسیاری " + zhmarayTexts[index]);

                        // All three options are first set back to the theme colour, which clears
                        // the mark left from the previous item. Dark mode counts as on when unset
                        // and takes priority over rukarList.
                        if (preferences.getBoolean("switch_darkmode", true)) {
                            walam1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                            walam2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                            walam3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        } else {
                            // A rukarList value outside "1" to "3" matches no case, so the old
                            // colours stay, including the previous item's mark.
                            switch (rukarList) {
                                case "1":
                                    walam1Text.setTextColor(getResources().getColor(R.color.black));
                                    walam2Text.setTextColor(getResources().getColor(R.color.black));
                                    walam3Text.setTextColor(getResources().getColor(R.color.black));
                                    break;
                                case "2":
                                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    break;
                                case "3":
                                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    break;
                            }
                        }
                        // Runs after the texts and theme colours are set, because the match is
                        // made against the new item's texts. Moving it earlier would mark an
                        // option from the old item.
                        if (preferences.getBoolean("switch_walam_prsyar", true)) {
                            if (preferences.getBoolean("switch_walamyRast", true)) {
                                if (walam1Text.getText().equals(walamText.getText())) {
                                    walam1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                } else if (walam2Text.getText().equals(walamText.getText())) {
                                    walam2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                } else if (walam3Text.getText().equals(walamText.getText())) {
                                    walam3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                }
                            } else {
                                Toast.makeText(getBaseContext(), walamText.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
            });
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounded by imageIds.length, which is 50, so index never goes past 49.
                    if (index < imageIds.length - 1) {
                        index++;

                        // Reaching 49 swaps next for reset. Any other step shows prev, which only
                        // makes a difference when leaving 0.
                        if (index == imageIds.length - 1) {
                            nextButton.setVisibility(View.GONE);
                            resetButton.setVisibility(View.VISIBLE);
                        } else {
                            prevButton.setVisibility(View.VISIBLE);
                        }
                        // The same reload order as prev: texts first, then theme colours, then the
                        // mark chosen from the new texts.
                        imageSwitcher.setImageResource(imageIds[index]);
                        walamText.setText(walamTexts[index]);
                        zhmarayText.setText(zhmarayTexts[index]);
                        prsyarText.setText(prsyarTexts[index]);
                        walam1Text.setText(walam1Texts[index]);
                        walam2Text.setText(walam2Texts[index]);
                        walam3Text.setText(walam3Texts[index]);
                        actionBar.setTitle("پرسیاری " + zhmarayTexts[index]);

                        // This colour block appears in prev, next, reset and onResume. A theme
                        // edit has to go into all four places, or the colour after a click will
                        // differ from the colour after a resume.
                        if (preferences.getBoolean("switch_darkmode", true)) {
                            walam1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                            walam2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                            walam3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        } else {
                            switch (rukarList) {
                                case "1":
                                    walam1Text.setTextColor(getResources().getColor(R.color.black));
                                    walam2Text.setTextColor(getResources().getColor(R.color.black));
                                    walam3Text.setTextColor(getResources().getColor(R.color.black));
                                    break;
                                case "2":
                                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                    break;
                                case "3":
                                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                    break;
                            }
                        }
                        // This reveal check is the same as in prev and in onCreate. Changing how
                        // the answer is matched means changing every copy of it.
                        if (preferences.getBoolean("switch_walam_prsyar", true)) {
                            if (preferences.getBoolean("switch_walamyRast", true)) {
                                if (walam1Text.getText().equals(walamText.getText())) {
                                    walam1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                } else if (walam2Text.getText().equals(walamText.getText())) {
                                    walam2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                } else if (walam3Text.getText().equals(walamText.getText())) {
                                    walam3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                                }
                            } else {
                                Toast.makeText(getBaseContext(), walamText.getText(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            // Jumps back to item 0 from any position, though the button is only shown once index
            // reaches 49.
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageSwitcher.setImageResource(imageIds[0]);
                    walamText.setText(walamTexts[0]);
                    zhmarayText.setText(zhmarayTexts[0]);
                    prsyarText.setText(prsyarTexts[0]);
                    walam1Text.setText(walam1Texts[0]);
                    walam2Text.setText(walam2Texts[0]);
                    walam3Text.setText(walam3Texts[0]);
                    // Unlike the start in onCreate, this also sets the action bar title for item
                    // 0.
                    actionBar.setTitle("پرسیاری " + zhmarayTexts[0]);
                    prevButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    resetButton.setVisibility(View.GONE);
                    index = 0;

                    // Restores the theme colour on all three options, using the rukar_list value
                    // captured in onCreate, then reveals item 0's answer as prev and next do.
                    if (preferences.getBoolean("switch_darkmode", true)) {
                        walam1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        walam2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                        walam3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
                    } else {
                        switch (rukarList) {
                            case "1":
                                walam1Text.setTextColor(getResources().getColor(R.color.black));
                                walam2Text.setTextColor(getResources().getColor(R.color.black));
                                walam3Text.setTextColor(getResources().getColor(R.color.black));
                                break;
                            case "2":
                                walam1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                walam2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                walam3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                                break;
                            case "3":
                                walam1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                walam2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                walam3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                                break;
                        }
                    }
                    if (preferences.getBoolean("switch_walam_prsyar", true)) {
                        if (preferences.getBoolean("switch_walamyRast", true)) {
                            if (walam1Text.getText().equals(walamText.getText())) {
                                walam1Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (walam2Text.getText().equals(walamText.getText())) {
                                walam2Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            } else if (walam3Text.getText().equals(walamText.getText())) {
                                walam3Text.setTextColor(getResources().getColor(R.color.bg_screen1));
                            }
                        } else {
                            Toast.makeText(getBaseContext(), walamText.getText(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            // Reached only without a signed-in user. chalakkrdn is started in its place and this
            // activity, whose views stay unbound, closes.
            startActivity(new Intent(this, chalakkrdn.class));
            // The long toast stays on screen while chalakkrdn opens in front of this activity.
            Toast.makeText(getBaseContext(), "تکایە پڕۆگرامەکە چالاك بکە", Toast.LENGTH_LONG).show();
            // After finish, isFinishing returns true, which onResume checks before touching the
            // unassigned view fields.
            finish();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every other item is passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so it finishes this activity the same way back
                // does, without a separate parent screen being opened.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume(); // Always call the superclass method first
        // Closing without a user (see onCreate) leaves the views unbound: nothing to theme.
        if (isFinishing()) return;
        // An option that shows the answer keeps its colour through the theme colours below.
        int answerColor = getResources().getColor(R.color.bg_screen1);
        // The nested ternaries check the options in the order 1, 2, 3 and keep the first one whose
        // current colour is exactly answerColor, or null when none is marked. On the first resume
        // after onCreate, this picks up the mark set there.
        TextView revealed = walam1Text.getCurrentTextColor() == answerColor ? walam1Text : walam2Text.getCurrentTextColor() == answerColor ? walam2Text : walam3Text.getCurrentTextColor() == answerColor ? walam3Text : null;
        // Read fresh on every resume, so a theme chosen on another screen applies when the user
        // returns here.
        String rukarList = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                .getString("rukar_list", "1");
        // The layout root whose background colour follows the theme.
        RelativeLayout relative= findViewById(R.id.relative550_600);
        ActionBar action = getSupportActionBar();
        // Dark mode counts as on when unset and takes priority over rukar_list. It also sets all
        // option colours, replacing any colour set earlier (the answer's is put back after).
        if (preferences.getBoolean("switch_darkmode",true)) {
            // This is the only branch that themes the action bar before the views; the order
            // inside each branch does not matter, because each call sets a separate target.
            action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_dark)));
            relative.setBackgroundColor(getResources().getColor(R.color.dark_background));
            prsyarText.setTextColor(getResources().getColor(R.color.textColor_dark));
            walam1Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            walam2Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            walam3Text.setTextColor(getResources().getColor(R.color.textColor_dark));
            // In every branch prevButton gets the drawable named next and nextButton the one named
            // prev. All three branches keep this same pairing.
            prevButton.setImageResource(R.drawable.next_dark);
            nextButton.setImageResource(R.drawable.prev_dark);
            resetButton.setImageResource(R.drawable.reset_dark);
            saveButton.setImageResource(R.drawable.fav_dark);
            doneButton.setImageResource(R.drawable.done_dark);
            soundButton.setImageResource(R.drawable.sound_dark);
        } else {
            // With dark mode off and rukarList outside "1" to "3", nothing is themed here, yet the
            // revealed option is still recoloured below.
            switch (rukarList) {
                case "1": {
                    relative.setBackgroundColor(getResources().getColor(R.color.bnarat_background));
                    prsyarText.setTextColor(getResources().getColor(R.color.black));
                    walam1Text.setTextColor(getResources().getColor(R.color.black));
                    walam2Text.setTextColor(getResources().getColor(R.color.black));
                    walam3Text.setTextColor(getResources().getColor(R.color.black));
                    prevButton.setImageResource(R.drawable.next);
                    nextButton.setImageResource(R.drawable.prev);
                    resetButton.setImageResource(R.drawable.reset);
                    saveButton.setImageResource(R.drawable.fav_bnarat);
                    doneButton.setImageResource(R.drawable.done_bnarat);
                    soundButton.setImageResource(R.drawable.sound_bnarat);
                    action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bnarat)));
                    break;
                }
                case "2": {
                    relative.setBackgroundColor(getResources().getColor(R.color.shin_background));
                    // In themes 2 and 3 the question uses a button background colour, not the
                    // colour used for the options.
                    prsyarText.setTextColor(getResources().getColor(R.color.button_baclgraound_shin));
                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_shin));
                    prevButton.setImageResource(R.drawable.next_shin);
                    nextButton.setImageResource(R.drawable.prev_shin);
                    resetButton.setImageResource(R.drawable.reset_shin);
                    saveButton.setImageResource(R.drawable.fav_shin);
                    doneButton.setImageResource(R.drawable.done_shin);
                    soundButton.setImageResource(R.drawable.sound_shin);
                    action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_shin)));
                    break;
                }
                case "3": {
                    relative.setBackgroundColor(getResources().getColor(R.color.sawz_background));
                    prsyarText.setTextColor(getResources().getColor(R.color.button_baclgraound_sawz));
                    walam1Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    walam2Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    walam3Text.setTextColor(getResources().getColor(R.color.textColor_sawz));
                    prevButton.setImageResource(R.drawable.next_sawz);
                    nextButton.setImageResource(R.drawable.prev_sawz);
                    resetButton.setImageResource(R.drawable.reset_sawz);
                    saveButton.setImageResource(R.drawable.fav_sawz);
                    doneButton.setImageResource(R.drawable.done_sawz);
                    soundButton.setImageResource(R.drawable.sound_sawz);
                    action.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_sawz)));
                    break;
                }
            }
        }
        // Runs after all theme colours have been set, since those would otherwise overwrite the
        // mark. When revealed is null, the options simply keep their theme colour.
        if (revealed != null) {
            revealed.setTextColor(answerColor);
        }
    }
}
