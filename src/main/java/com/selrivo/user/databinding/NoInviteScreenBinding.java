/*
 * Holds the views of an empty-invites screen. bind looks up five children with findViewById and
 * passes them, with the root cast to ConstraintLayout, to the public constructor, which keeps four
 * of the five.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class NoInviteScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView emptySubtitleText;

  /**
   * contentLayout comes from rootView1, the second ConstraintLayout, not from rootView; the image
   * is not kept.
   */
  public NoInviteScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootView1,
      @NonNull ConstraintLayout emptyInnerContainer, @NonNull ImageView emptyImage,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText) {
    this.rootView = rootView;
    this.contentLayout = rootView1;
    // emptyLayout holds the view whose id is emptyInnerContainer.
    this.emptyLayout = emptyInnerContainer;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInviteScreenBinding bind(@NonNull View rootView) {
    // findViewById returns null for an id it cannot find, and nothing checks the result, so an
    // absent child leaves its field null. The arguments follow the constructor order, where the
    // subtitle comes before the title.
    return new NoInviteScreenBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.contentLayout),
        rootView.findViewById(R.id.emptyInnerContainer), rootView.findViewById(R.id.emptyImage),
        rootView.findViewById(R.id.emptySubtitleText), rootView.findViewById(R.id.emptyTitleText));
  }

}
