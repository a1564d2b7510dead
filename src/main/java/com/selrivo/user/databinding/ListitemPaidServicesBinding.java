package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListitemPaidServicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Arguments arrive as title, icon, divider, description; only the title and description are
   * kept, as titleText and descriptionText.
   */
  public ListitemPaidServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuTitle, @NonNull ImageView serviceIcon,
      @NonNull View dividerView, @NonNull TextView menuDescription) {
    this.rootLayout = rootView;
    this.titleText = menuTitle;
    this.descriptionText = menuDescription;
  }

}
