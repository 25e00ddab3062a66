package com.weldalix.sulaimanitraffic;

/**
 * Questions 451 to 500: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar450_500 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a451, R.drawable.a452};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٤٥١", "٤٥٢"};
        questionTexts = new String[]{"پرسیاری ٤٥١", "پرسیاری ٤٥٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
