package com.weldalix.sulaimanitraffic;

/**
 * Questions 301 to 350: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar300_350 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a301, R.drawable.a302};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٣٠١", "٣٠٢"};
        questionTexts = new String[]{"پرسیاری ٣٠١", "پرسیاری ٣٠٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
