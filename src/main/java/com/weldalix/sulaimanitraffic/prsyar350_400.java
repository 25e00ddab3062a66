package com.weldalix.sulaimanitraffic;

/**
 * Questions 351 to 400: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar350_400 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a351, R.drawable.a352};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٣٥١", "٣٥٢"};
        questionTexts = new String[]{"پرسیاری ٣٥١", "پرسیاری ٣٥٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
