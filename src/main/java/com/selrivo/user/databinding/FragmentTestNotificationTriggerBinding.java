package com.selrivo.user.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTestNotificationTriggerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rootView and clBottomContinueContainer are both ConstraintLayout. Swapping them compiles but
   * makes getRoot return the other container. The two TextView arguments can be swapped the same
   * way.
   */
  public FragmentTestNotificationTriggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewTams, @NonNull ConstraintLayout clBottomContinueContainer,
      @NonNull TextView textViewTams, @NonNull TextView textViewTestnotification) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
