package com.weldalix.sulaimanitraffic;

/**
 * Questions 51 to 100: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar50_100 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a51, R.drawable.a52};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٥١", "٥٢"};
        questionTexts = new String[]{"پرسیاری ٥١", "پرسیاری ٥٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
