/*
 * Checks the sign list against a fixed order of sign pictures, and the details screen that each
 * row opens. The list is laid out in one very tall pass so every row is bound. Each row is then
 * clicked, and the started intent is checked for the details activity, the row's picture id, its
 * shown text and a title prefix. Only the last row's intent is launched, to check the details
 * screen's description and picture.
 */
package com.weldalix.sulaimanitraffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignsTest {
    /** The numbers of the signs' pictures (hema1-hema77) in the order the code lists them. */
    private static final int[] ORDER = {74, 75, 76, 77, 26, 27, 28, 29, 30, 47, 50, 51, 60, 52, 53, 56, 58, 59, 61,
            18, 19, 25, 46, 48, 49, 54, 55, 57, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 1, 2, 3, 4, 5, 6, 7,
            8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41,
            42, 43, 44, 45};

    /**
     * Works only for bitmap drawables; any other drawable type throws ClassCastException.
     */
    private static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Every sign is listed, in the code's order; a tap on a row starts the details with that row's
     * title, description and picture, and the details show that description and picture.
     */
    @Test
    public void listsEverySignInOrderAndATapOpensItsDetails() {
        hemakan list = Robolectric.buildActivity(hemakan.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The adapter must hold exactly one row per ORDER entry, 77 in all.
        assertEquals(ORDER.length, rows.getAdapter().getItemCount());
        // measure(0, 0) asks for an unspecified size, and the 100000-pixel layout then binds every
        // position, so findViewHolderForAdapterPosition never returns null here.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 100000); // tall enough to bind every row at once
        for (int i = 0; i < ORDER.length; i++) {
            // Resolves hemaN by name to its drawable id; position 0, for example, maps to hema74.
            int sign = list.getResources().getIdentifier("hema" + ORDER[i], "drawable", list.getPackageName());
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            String shown = ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString();
            row.itemView.performClick();
            Intent details = shadowOf(list).getNextStartedActivity();
            assertEquals(hemakan_details.class.getName(), details.getComponent().getClassName());
            assertEquals(sign, details.getIntExtra("Image", 0));
            // The text shown in the row's tvTitle travels as the Description extra.
            assertEquals(shown, details.getStringExtra("Description"));
            assertTrue(details.getStringExtra("Title").startsWith("هێما"));
            // Only the last row's intent is launched into a details screen.
            if (i == ORDER.length - 1) {
                hemakan_details page = Robolectric.buildActivity(hemakan_details.class, details).setup().get();
                assertEquals(shown, ((TextView) page.findViewById(R.id.tvDescription)).getText().toString());
                ImageView picture = page.findViewById(R.id.ivImage);
                // The two drawables are separate objects, so they are compared pixel by pixel with
                // sameAs.
                assertTrue(bitmap(picture.getDrawable()).sameAs(bitmap(page.getDrawable(sign))));
            }
        }
    }
}
