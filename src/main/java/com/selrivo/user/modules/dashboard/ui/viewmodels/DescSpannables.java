/*
 * Plain holder pairing a styled title with a description kept in two forms, plain text and styled,
 * all set once through the constructor and left public.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import android.text.Spannable;

public class DescSpannables {

    public Spannable spannableTitle;
    public String plainDescription;
    public Spannable spannableDescription;
    public DescSpannables(Spannable spannableTitle, String plainDescription, Spannable spannableDescription){
        this.spannableTitle = spannableTitle;
        this.plainDescription = plainDescription;
        this.spannableDescription  = spannableDescription;
    }


}
