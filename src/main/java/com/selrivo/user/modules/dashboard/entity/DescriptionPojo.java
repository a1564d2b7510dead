package com.selrivo.user.modules.dashboard.entity;

import android.text.Spannable;

import com.selrivo.user.lib.SelriVoConstant;

/**
 * Display data for one description entry. The two image fields and the two spannables are
 * independent, and any of them may be unset.
 */
public class DescriptionPojo {
    /**
     * Stays 0 until set, because the int field has no null.
     */
    private int staticImage;
    private String dynamicImageLink;
    private SelriVoConstant.DescAction action;
    private String onClickId;
    private Spannable spannable1;
    private Spannable spannable2;
    private String image2;
    /**
     * Boxed, so null can mean no line count was given.
     */
    private Long noOfLines;

    public SelriVoConstant.DescAction getAction() {
        return action;
    }

    public String getDynamicImageLink() {
        return dynamicImageLink;
    }

    public String getImage2() {
        return image2;
    }

    public Long getNoOfLines() {
        return noOfLines;
    }

    public String getOnClickId() {
        return onClickId;
    }

    public Spannable getSpannable1() {
        return spannable1;
    }

    public Spannable getSpannable2() {
        return spannable2;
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

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setNoOfLines(Long noOfLines) {
        this.noOfLines = noOfLines;
    }

    public void setOnClickId(String onClickId) {
        this.onClickId = onClickId;
    }

    public void setSpannable1(Spannable spannable1) {
        this.spannable1 = spannable1;
    }

    public void setSpannable2(Spannable spannable2) {
        this.spannable2 = spannable2;
    }

    public void setStaticImage(int staticImage) {
        this.staticImage = staticImage;
    }

    /**
     * noOfLines is left out, so two objects with different line counts print alike.
     */
    @Override
    public String toString() {
        return "DescriptionPojo{" +
                "spannable1=" + spannable1 +
                ", spannable2=" + spannable2 +
                ", staticImage=" + staticImage +
                ", dynamicImageLink='" + dynamicImageLink + '\'' +
                ", image2='" + image2 + '\'' +
                ", action=" + action +
                ", onClickId=" + onClickId +
                '}';
    }
}
