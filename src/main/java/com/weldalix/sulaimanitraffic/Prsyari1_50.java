package com.weldalix.sulaimanitraffic;

/**
 * Questions 1 to 50: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class Prsyari1_50 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a1, R.drawable.a2};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"١", "٢"};
        questionTexts = new String[]{"پرسیاری ١", "پرسیاری ٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
