/*
 * Holds views of a voice command card. bind checks that five child views exist under a root
 * CardView and builds the binding; otherwise it throws, naming the first id it could not find.
 * There is no inflate method, so the caller supplies a root that is already inflated. Of the five
 * views checked, the binding keeps only the inner cardView, together with the root.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutVoiceCommandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Inner CardView found by id under the root; it is a different view from rootView, although both
   * are CardViews.
   */
  @NonNull
  public final CardView cardView;

  public LayoutVoiceCommandBinding(@NonNull CardView rootView,
      @NonNull ImageView cardChecked, @NonNull CardView cardView, @NonNull TextView commandText,
      @NonNull TextView commandTitle, @NonNull ImageView commandUnchecked) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceCommandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either in the return or in a break, and on a break id still holds the
    // id just searched. For example, if cardChecked is found but cardView is not, id equals
    // R.id.cardView and the message names that resource.
    missingId: {
      id = R.id.cardChecked;
      ImageView cardChecked = ViewBindings.findChildViewById(rootView, id);
      if (cardChecked == null) {
        break missingId;
      }
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.commandText;
      TextView commandText = ViewBindings.findChildViewById(rootView, id);
      if (commandText == null) {
        break missingId;
      }
      id = R.id.commandTitle;
      TextView commandTitle = ViewBindings.findChildViewById(rootView, id);
      if (commandTitle == null) {
        break missingId;
      }
      id = R.id.commandUnchecked;
      ImageView commandUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (commandUnchecked == null) {
        break missingId;
      }
      return new LayoutVoiceCommandBinding((CardView) rootView, cardChecked, cardView, commandText,
          commandTitle, commandUnchecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
