package com.weldalix.sulaimanitraffic;

/**
 * Questions 201 to 250: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar200_250 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a201, R.drawable.a202};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٢٠١", "٢٠٢"};
        questionTexts = new String[]{"پرسیاری ٢٠١", "پرسیاری ٢٠٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
