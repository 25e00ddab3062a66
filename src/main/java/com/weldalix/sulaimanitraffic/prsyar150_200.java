package com.weldalix.sulaimanitraffic;

/**
 * Questions 151 to 200: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar150_200 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a151, R.drawable.a152};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"١٥١", "١٥٢"};
        questionTexts = new String[]{"پرسیاری ١٥١", "پرسیاری ١٥٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
