package com.selrivo.user.modules.dashboard.ui.viewmodels;

/**
 * One span of a formatted card message: an image (imgId) or a coloured, maybe struck-through text
 * (frameText) at startIndex, on the text before the link (spannableCount 0) or after it (1).
 */
public class SpannableDetail {
    public final int spannableCount;
    public final int startIndex;
    public int imgId;
    public String frameText;
    public boolean strike;

    public SpannableDetail(int spannableCount, int startIndex, int imgId) {
        this.spannableCount = spannableCount;
        this.startIndex = startIndex;
        this.imgId = imgId;
    }

    public SpannableDetail(int spannableCount, int startIndex, String frameText) {
        this.spannableCount = spannableCount;
        this.startIndex = startIndex;
        this.frameText = frameText;
    }

    public SpannableDetail(int spannableCount, int startIndex, boolean strike, String frameText) {
        this(spannableCount, startIndex, frameText);
        this.strike = strike;
    }
}
