package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Stores only the cardView argument; the root, both images and both text views are accepted but
 * not kept.
 */
public final class LayoutVoiceCommandBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  public LayoutVoiceCommandBinding(@NonNull CardView rootView,
      @NonNull ImageView cardChecked, @NonNull CardView cardView, @NonNull TextView commandText,
      @NonNull TextView commandTitle, @NonNull ImageView commandUnchecked) {
    this.cardView = cardView;
  }

}
