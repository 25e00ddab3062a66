package com.weldalix.sulaimanitraffic;

/**
 * Questions 401 to 450: the screen of prsyar250_300 with this range's arrays. The
 * questions are not in the source, so two placeholder questions stand in for the range.
 */
public class prsyar400_450 extends prsyar250_300 {
    {
        imageResIds = new Integer[]{R.drawable.a401, R.drawable.a402};
        answerTexts = new String[]{"٢- وەڵامی دووەم.", "٣- وەڵامی سێیەم."};
        numberLabels = new String[]{"٤٠١", "٤٠٢"};
        questionTexts = new String[]{"پرسیاری ٤٠١", "پرسیاری ٤٠٢"};
        option1Texts = new String[]{"١- وەڵامی یەکەم.", "١- وەڵامی یەکەم."};
        option2Texts = new String[]{"٢- وەڵامی دووەم.", "٢- وەڵامی دووەم."};
        option3Texts = new String[]{"٣- وەڵامی سێیەم.", "٣- وەڵامی سێیەم."};
    }
}
