package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one FAQ entry, made of a question, an answer and an arrow icon.
 */
public final class ItemPlanFaqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView faqArrowIcon;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvAnswer;

    /**
     * Only the arrow icon and the two texts become fields. answerBarrier has no field here.
     */
    public ItemPlanFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier answerBarrier, @NonNull ImageView faqArrowIcon, @NonNull TextView tvQuestion, @NonNull TextView tvAnswer) {
        this.rootView = rootView;
        this.faqArrowIcon = faqArrowIcon;
        this.tvQuestion = tvQuestion;
        this.tvAnswer = tvAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
