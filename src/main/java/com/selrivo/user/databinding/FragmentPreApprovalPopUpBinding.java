/*
 * Binds the fragment_pre_approval_pop_up layout, whose children include a ScratchView from the
 * com.selrivo.adsdk package and a CircularImageView. inflate creates the tree detached and passes
 * its root to bind, which looks up ten children by id in a fixed order and throws
 * NullPointerException naming the first absent one. The constructor then keeps seven of those
 * views, each under two public field names, so a change made through either name reaches the same
 * view. getRoot returns the ConstraintLayout root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.adsdk.ScratchView;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public final class FragmentPreApprovalPopUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ScratchView scratchCard;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /** The ad image under the scratch card (civImage). */
  @NonNull
  public final CircularImageView baseImage;

  /** The scratch card over the ad (fitnessScratchView). */
  @NonNull
  public final ScratchView scratchView;

  /** The text shown on the ad (tvAmount). */
  @NonNull
  public final TextView text;

  /** The close button (imageClose). */
  @NonNull
  public final AppCompatImageView cross;

  /** The line naming the visited home (textStarPop). */
  @NonNull
  public final AppCompatTextView visitFlat;

  /** The pre-approval done message (tvCongrats). */
  @NonNull
  public final AppCompatTextView categoryType;

  /** The visitor type picture (image). */
  @NonNull
  public final AppCompatImageView imgManAdvert;

  /**
   * Public, so a caller that already holds the views can skip bind's lookups. The mapping is:
   * civImage to avatarImage and baseImage, tvAmount to amountText and text, tvCongrats to
   * actionText and categoryType, imageClose to closeIcon and cross, fitnessScratchView to
   * scratchCard and scratchView, textStarPop to titleText and visitFlat, and image to iconImage
   * and imgManAdvert. clParent, rlTitlePop and cardStarPop are accepted but not stored.
   */
  public FragmentPreApprovalPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatTextView textStarPop,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout clParent,
      @NonNull CircularImageView civImage, @NonNull RelativeLayout rlTitlePop,
      @NonNull ScratchView fitnessScratchView, @NonNull CardView cardStarPop,
      @NonNull TextView tvAmount, @NonNull AppCompatTextView tvCongrats) {
    this.rootView = rootView;
    this.avatarImage = civImage;
    this.amountText = tvAmount;
    this.actionText = tvCongrats;
    this.closeIcon = imageClose;
    this.scratchCard = fitnessScratchView;
    this.titleText = textStarPop;
    this.iconImage = image;
    // The second set of fields starts here and repeats the same seven objects, so for example
    // hiding baseImage also hides avatarImage.
    this.baseImage = civImage;
    this.scratchView = fitnessScratchView;
    this.text = tvAmount;
    this.cross = imageClose;
    this.visitFlat = textStarPop;
    this.categoryType = tvCongrats;
    this.imgManAdvert = image;
  }

  @NonNull
  public static FragmentPreApprovalPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate is offered; pass null and false for a detached view. Attach
    // is kept false so the inflater returns the new root rather than the parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.fragment_pre_approval_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApprovalPopUpBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw below reports the view that stopped the chain.
    int id;
    missingId: {
      id = R.id.imageClose;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }
      id = R.id.textStarPop;
      AppCompatTextView textStarPop = ViewBindings.findChildViewById(rootView, id);
      if (textStarPop == null) {
        break missingId;
      }
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // clParent, rlTitlePop and cardStarPop must exist for bind to succeed, even though the
      // constructor does not keep them.
      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }
      id = R.id.civImage;
      CircularImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }
      id = R.id.rlTitlePop;
      RelativeLayout rlTitlePop = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlePop == null) {
        break missingId;
      }
      id = R.id.fitnessScratchView;
      // findChildViewById's result is cast to the declared type at this assignment, so a view with
      // this id but of another class fails with ClassCastException instead of the missing-view
      // message.
      ScratchView fitnessScratchView = ViewBindings.findChildViewById(rootView, id);
      if (fitnessScratchView == null) {
        break missingId;
      }
      id = R.id.cardStarPop;
      CardView cardStarPop = ViewBindings.findChildViewById(rootView, id);
      if (cardStarPop == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvCongrats;
      AppCompatTextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }
      return new FragmentPreApprovalPopUpBinding((ConstraintLayout) rootView, imageClose,
          textStarPop, image, clParent, civImage, rlTitlePop, fitnessScratchView, cardStarPop,
          tvAmount, tvCongrats);
    }
    // Example: with tvAmount absent, the first eight lookups pass and id still holds
    // R.id.tvAmount, so the message names tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
