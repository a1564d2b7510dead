package com.selrivo.user.databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the test environment screen: eight radio buttons, a radio group, two text
 * inputs and a status text.
 */
public final class ActivityTestEnvBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RadioButton radioOne;

    @NonNull
    public final RadioButton radioTwo;

    @NonNull
    public final RadioButton radioThree;

    @NonNull
    public final RadioButton radioFour;

    @NonNull
    public final RadioButton radioFive;

    @NonNull
    public final AppCompatEditText inputOne;

    @NonNull
    public final AppCompatEditText inputTwo;

    @NonNull
    public final RadioButton radioSix;

    @NonNull
    public final RadioButton radioSeven;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioEight;

    @NonNull
    public final TextView statusText;

    /**
     * The RadioButton arguments come in runs, broken by the TextInputLayouts at positions four and
     * eight and by radioGroup before radioEight. Swapping any two radio arguments compiles and
     * silently changes which button each field names.
     */
    public ActivityTestEnvBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RadioButton radioOne,
            @NonNull RadioButton radioTwo,
            @NonNull TextInputLayout inputLayoutOne,
            @NonNull RadioButton radioThree,
            @NonNull RadioButton radioFour,
            @NonNull RadioButton radioFive,
            @NonNull TextInputLayout inputLayoutTwo,
            @NonNull AppCompatEditText inputOne,
            @NonNull AppCompatEditText inputTwo,
            @NonNull RadioButton radioSix,
            @NonNull RadioButton radioSeven,
            @NonNull RadioGroup radioGroup,
            @NonNull RadioButton radioEight,
            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioFive = radioFive;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.radioSix = radioSix;
        this.radioSeven = radioSeven;
        this.radioGroup = radioGroup;
        this.radioEight = radioEight;
        this.statusText = statusText;
    }

}
