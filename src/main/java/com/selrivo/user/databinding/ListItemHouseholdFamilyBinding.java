/*
 * Builds the binding for a household list item. inflate creates the layout and hands the root to
 * bind, which checks eleven child ids in a fixed order and then calls the private constructor with
 * the root cast to CardView. The first id with no matching view stops the checks and ends in a
 * NullPointerException naming that id, so a finished binding never holds a null view. Every field
 * is final and set once, and getRoot returns the root CardView.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Binding of list_item_household_family: a household member tile (photo, name, passcode, two
 * action buttons and the not-on-the-app notice) or the add tile.
 */
public final class ListItemHouseholdFamilyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout addCL;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ConstraintLayout bOne;

  @NonNull
  public final ConstraintLayout bTwo;

  @NonNull
  public final CardView cvDisclaimer;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView passcode;

  /**
   * Private, so bind is the only way to create the binding; each argument goes to the field of the
   * same name.
   */
  private ListItemHouseholdFamilyBinding(@NonNull CardView rootView, @NonNull ConstraintLayout addCL,
      @NonNull ImageView addImg, @NonNull ConstraintLayout bOne, @NonNull ConstraintLayout bTwo,
      @NonNull CardView cvDisclaimer, @NonNull CircularImageView image,
      @NonNull ImageView ivIconOne, @NonNull ImageView ivIconTwo,
      @NonNull ConstraintLayout mainCL, @NonNull TextView name, @NonNull TextView passcode) {
    this.rootView = rootView;
    this.addCL = addCL;
    this.addImg = addImg;
    this.bOne = bOne;
    this.bTwo = bTwo;
    this.cvDisclaimer = cvDisclaimer;
    this.image = image;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.mainCL = mainCL;
    this.name = name;
    this.passcode = passcode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHouseholdFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is then added by hand, and only when attachToParent is
    // true; that path needs a non-null parent, or addView on null throws.
    View root = inflater.inflate(R.layout.list_item_household_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so an absent id fails after the view
    // may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ListItemHouseholdFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a step that breaks out leaves id naming the view not
    // found. For example, with addCL, addImg and b_one present but b_two absent, the break leaves
    // id at R.id.b_two and the message gives its resource name.
    missingId: {
      id = R.id.addCL;
      ConstraintLayout addCL = ViewBindings.findChildViewById(rootView, id);
      if (addCL == null) {
        break missingId;
      }
      id = R.id.addImg;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }
      id = R.id.b_one;
      ConstraintLayout bOne = ViewBindings.findChildViewById(rootView, id);
      if (bOne == null) {
        break missingId;
      }
      id = R.id.b_two;
      ConstraintLayout bTwo = ViewBindings.findChildViewById(rootView, id);
      if (bTwo == null) {
        break missingId;
      }
      id = R.id.cvDisclaimer;
      CardView cvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cvDisclaimer == null) {
        break missingId;
      }
      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.iv_icon_one;
      ImageView ivIconOne = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOne == null) {
        break missingId;
      }
      id = R.id.iv_icon_two;
      ImageView ivIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTwo == null) {
        break missingId;
      }
      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.passcode;
      TextView passcode = ViewBindings.findChildViewById(rootView, id);
      if (passcode == null) {
        break missingId;
      }
      // The cast assumes the inflated root is a CardView; any other root type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new ListItemHouseholdFamilyBinding((CardView) rootView, addCL, addImg, bOne, bTwo,
          cvDisclaimer, image, ivIconOne, ivIconTwo, mainCL, name, passcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
