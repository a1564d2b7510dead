/*
 * Holds the views of a custom alert dialog layout: a title, a message, positive and negative
 * texts, and content and button layouts under a ConstraintLayout root. It has only a public
 * constructor and getRoot, so the caller locates the views and passes them in.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final AppCompatTextView positiveText;

    @NonNull
    public final AppCompatTextView negativeText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Three ConstraintLayouts come in a row (titleLayout, contentLayout, buttonLayout), and
     * positiveText and negativeText are adjacent and of one type. Swapping either group still
     * compiles and silently exchanges the fields.
     */
    public CustomAlertDialogLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout titleLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull AppCompatTextView positiveText,
            @NonNull AppCompatTextView negativeText,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView messageText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.messageText = messageText;
    }


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the first constructor argument.
        return rootLayout;
    }
}
