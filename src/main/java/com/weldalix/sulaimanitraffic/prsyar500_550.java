package com.weldalix.sulaimanitraffic;

/**
 * Questions 501 to 550: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar500_550 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a501, R.drawable.a502};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٥٠١", "٥٠٢"};
        questionTexts = new String[]{"پرسیاری ٥٠١", "پرسیاری ٥٠٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
