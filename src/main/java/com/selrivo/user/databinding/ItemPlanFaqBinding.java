/*
 * Binds the plan FAQ item. inflate builds item_plan_faq detached, optionally adds it to the
 * parent, then calls bind, which casts the root to ConstraintLayout and runs the constructor.
 * tvTitle, ivDropDown and tvDesc are found by id under the root. faqArrowIcon, tvQuestion and
 * tvAnswer come only from arguments.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPlanFaqBinding implements ViewBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivDropDown;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView faqArrowIcon;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvAnswer;

    /**
     * answerBarrier is accepted but never stored. The three id lookups below run on every
     * construction, whatever the other arguments are.
     */
    public ItemPlanFaqBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier answerBarrier, @NonNull ImageView faqArrowIcon, @NonNull TextView tvQuestion, @NonNull TextView tvAnswer) {
        this.rootView = rootView;
        this.faqArrowIcon = faqArrowIcon;
        this.tvQuestion = tvQuestion;
        this.tvAnswer = tvAnswer;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.ivDropDown = rootView.findViewById(R.id.ivDropDown);
        this.tvDesc = rootView.findViewById(R.id.tvDesc);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plan_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanFaqBinding bind(@NonNull View rootView) {
        // Only the root carries a value, so on this path faqArrowIcon, tvQuestion and tvAnswer
        // stay null while the id-based fields are filled by the constructor.
        return new ItemPlanFaqBinding((ConstraintLayout) rootView, null, null, null, null);
    }
}
