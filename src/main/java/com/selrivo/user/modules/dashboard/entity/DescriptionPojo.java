/*
 * Carries the display data for one description entry: an int image, an image link, an action, a
 * click id, two Spannable texts, an extra image and a line count. It holds no logic, only getters
 * and setters over private fields and a toString.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.text.Spannable;

import com.selrivo.user.lib.SelriVoConstant;

public class DescriptionPojo {
    /**
     * This is a primitive, so it reads 0 until it is set.
     */
    private int staticImage;
    private String dynamicImageLink;
    private SelriVoConstant.DescAction action;
    private String onClickId;
    private Spannable mainText;
    private Spannable extraText;
    private String extraImage;
    /**
     * Boxed Long, so null (never set) is distinct from 0.
     */
    private Long noOfLines;

    public SelriVoConstant.DescAction getAction() {
        return action;
    }

    public String getDynamicImageLink() {
        return dynamicImageLink;
    }

    public String getExtraImage() {
        return extraImage;
    }

    public Long getNoOfLines() {
        return noOfLines;
    }

    public String getOnClickId() {
        return onClickId;
    }

    public Spannable getMainText() {
        return mainText;
    }

    public Spannable getExtraText() {
        return extraText;
    }

    public int getStaticImage() {
        return staticImage;
    }

    public void setAction(SelriVoConstant.DescAction action) {
        this.action = action;
    }

    public void setDynamicImageLink(String dynamicImageLink) {
        this.dynamicImageLink = dynamicImageLink;
    }

    public void setExtraImage(String extraImage) {
        this.extraImage = extraImage;
    }

    public void setNoOfLines(Long noOfLines) {
        this.noOfLines = noOfLines;
    }

    public void setOnClickId(String onClickId) {
        this.onClickId = onClickId;
    }

    public void setMainText(Spannable mainText) {
        this.mainText = mainText;
    }

    public void setExtraText(Spannable extraText) {
        this.extraText = extraText;
    }

    public void setStaticImage(int staticImage) {
        this.staticImage = staticImage;
    }

    @Override
    public String toString() {
        // The labels differ from the field names. mainText prints as spannable1, extraText as
        // spannable2 and extraImage as image2. noOfLines is not printed.
        return "DescriptionPojo{" +
                "spannable1=" + mainText +
                ", spannable2=" + extraText +
                ", staticImage=" + staticImage +
                ", dynamicImageLink='" + dynamicImageLink + '\'' +
                ", image2='" + extraImage + '\'' +
                ", action=" + action +
                ", onClickId=" + onClickId +
                '}';
    }
}
