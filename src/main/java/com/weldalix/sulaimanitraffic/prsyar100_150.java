package com.weldalix.sulaimanitraffic;

/**
 * Questions 101 to 150: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar100_150 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a101, R.drawable.a102};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"١٠١", "١٠٢"};
        questionTexts = new String[]{"پرسیاری ١٠١", "پرسیاری ١٠٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
