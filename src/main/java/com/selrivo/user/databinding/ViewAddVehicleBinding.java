/*
 * Wraps an inflated add-vehicle layout whose top view is a LinearLayout and holds typed references
 * to its child views, so callers need no repeated id lookups. The static bind method is the entry
 * point. It looks up each required id beneath the given root in a fixed order, and at the first
 * absent one it stops and throws a NullPointerException that names that id's resource. When every
 * lookup succeeds it passes the views to the constructor, which keeps a subset as public final
 * fields. getRoot returns the root view.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Every field is final and set once by the constructor, usually through bind, so the view
 * references never change after construction.
 */
public final class ViewAddVehicleBinding implements ViewBinding {
  /**
   * Filled from the constructor's rootView argument; getRoot returns this same LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout addImg;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dummyImg;

  @NonNull
  public final TextView dummyText;

  @NonNull
  public final ImageView fourImg;

  @NonNull
  public final TextView fourVeh;

  @NonNull
  public final TextView fourVehLimitText;

  @NonNull
  public final LinearLayout fourVehRL;

  @NonNull
  public final ImageView infoFourImg;

  @NonNull
  public final ImageView infoTwoImg;

  @NonNull
  public final RelativeLayout limitErrorView;

  @NonNull
  public final AppCompatEditText nickNameEdit;

  @NonNull
  public final ImageView noImg;

  /**
   * Holds the view found under the id noOptionLl, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout noOptionLayout;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final CircularImageView putImg;

  /**
   * Bound to the id rfID; rfIdSecret and rfIdTitle likewise come from the ids rfIDSecret and
   * rfIDTitle.
   */
  @NonNull
  public final AppCompatEditText rfId;

  @NonNull
  public final AppCompatEditText rfIdSecret;

  @NonNull
  public final TextView rfIdTitle;

  @NonNull
  public final TextView rfidInfo;

  @NonNull
  public final View sep;

  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayoutSecretCode;

  @NonNull
  public final ImageView twoImg;

  @NonNull
  public final TextView twoVeh;

  @NonNull
  public final TextView twoVehLimitText;

  @NonNull
  public final LinearLayout twoVehRL;

  @NonNull
  public final ConstraintLayout twoWheelerRL;

  @NonNull
  public final AppCompatEditText vehicleNumberEdit;

  @NonNull
  public final RelativeLayout vehicleTypeTitle;

  @NonNull
  public final ImageView yesImg;

  @NonNull
  public final LinearLayout yesLl;

  /**
   * Takes every view bind finds, in bind's lookup order, plus rootView first and root between
   * limitReach and nickNameEdit. It stores those that have a matching field and relies on bind
   * having null-checked each one.
   */
  public ViewAddVehicleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addImg,
      @NonNull View divider, @NonNull View divider1, @NonNull ImageView dummyImg,
      @NonNull TextView dummyText, @NonNull ConstraintLayout evOptionsCL,
      @NonNull ImageView fourImg, @NonNull TextView fourVeh, @NonNull TextView fourVehLimitText,
      @NonNull LinearLayout fourVehRL, @NonNull ImageView infoFourImg, @NonNull ImageView infoTwoImg,
      @NonNull RelativeLayout isVehicleEv, @NonNull RelativeLayout limitErrorView,
      @NonNull LinearLayout limitReach, @NonNull LinearLayout root,
      @NonNull AppCompatEditText nickNameEdit, @NonNull ImageView noImg,
      @NonNull LinearLayout noOptionLayout, @NonNull TextView noTv,
      @NonNull ProgressBar progressBarImage, @NonNull CircularImageView putImg,
      @NonNull AppCompatEditText rfId, @NonNull AppCompatEditText rfIdSecret,
      @NonNull TextView rfIdTitle, @NonNull TextView rfidInfo, @NonNull View sep,
      @NonNull TextInputLayout textInputLayout1, @NonNull TextInputLayout textInputLayout2,
      @NonNull TextInputLayout textInputLayout3,
      @NonNull TextInputLayout textInputLayoutSecretCode, @NonNull ImageView twoImg,
      @NonNull TextView twoVeh, @NonNull TextView twoVehLimitText, @NonNull LinearLayout twoVehRL,
      @NonNull ConstraintLayout twoWheelerRL, @NonNull TextView vehLimitHeader,
      @NonNull TextView vehLimitText, @NonNull AppCompatEditText vehicleNumberEdit,
      @NonNull RelativeLayout vehicleTypeTitle, @NonNull ImageView yesImg,
      @NonNull LinearLayout yesLl, @NonNull TextView yesTv) {
    // The root field comes from rootView rather than from the separate root parameter, so getRoot
    // and root return the same object.
    this.root = rootView;
    this.addImg = addImg;
    this.divider = divider;
    this.dummyImg = dummyImg;
    this.dummyText = dummyText;
    this.fourImg = fourImg;
    this.fourVeh = fourVeh;
    this.fourVehLimitText = fourVehLimitText;
    this.fourVehRL = fourVehRL;
    this.infoFourImg = infoFourImg;
    this.infoTwoImg = infoTwoImg;
    this.limitErrorView = limitErrorView;
    this.nickNameEdit = nickNameEdit;
    this.noImg = noImg;
    this.noOptionLayout = noOptionLayout;
    this.progressBarImage = progressBarImage;
    this.putImg = putImg;
    this.rfId = rfId;
    this.rfIdSecret = rfIdSecret;
    this.rfIdTitle = rfIdTitle;
    this.rfidInfo = rfidInfo;
    this.sep = sep;
    this.textInputLayout1 = textInputLayout1;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayoutSecretCode = textInputLayoutSecretCode;
    this.twoImg = twoImg;
    this.twoVeh = twoVeh;
    this.twoVehLimitText = twoVehLimitText;
    this.twoVehRL = twoVehRL;
    this.twoWheelerRL = twoWheelerRL;
    this.vehicleNumberEdit = vehicleNumberEdit;
    this.vehicleTypeTitle = vehicleTypeTitle;
    this.yesImg = yesImg;
    this.yesLl = yesLl;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout that was passed as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Expects an already inflated add-vehicle view whose top view is a LinearLayout; it inflates
   * nothing itself. For example, if limit_error_view is missing but every earlier id exists, the
   * lookups stop there and later ids are never checked. The exception then names limit_error_view.
   */
  @NonNull
  public static ViewAddVehicleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.addImg;
      RelativeLayout addImg = ViewBindings.findChildViewById(rootView, id);
      // Each lookup assigns id first, then looks it up and breaks on null. Assigning id before the
      // lookup is what lets the error name the right view.
      if (addImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dummyImg;
      ImageView dummyImg = ViewBindings.findChildViewById(rootView, id);
      if (dummyImg == null) {
        break missingId;
      }

      id = R.id.dummyText;
      TextView dummyText = ViewBindings.findChildViewById(rootView, id);
      if (dummyText == null) {
        break missingId;
      }

      id = R.id.evOptionsCL;
      ConstraintLayout evOptionsCL = ViewBindings.findChildViewById(rootView, id);
      if (evOptionsCL == null) {
        break missingId;
      }

      id = R.id.fourImg;
      ImageView fourImg = ViewBindings.findChildViewById(rootView, id);
      if (fourImg == null) {
        break missingId;
      }

      id = R.id.fourVeh;
      TextView fourVeh = ViewBindings.findChildViewById(rootView, id);
      if (fourVeh == null) {
        break missingId;
      }

      id = R.id.fourVehLimitText;
      TextView fourVehLimitText = ViewBindings.findChildViewById(rootView, id);
      if (fourVehLimitText == null) {
        break missingId;
      }

      id = R.id.fourVehRL;
      LinearLayout fourVehRL = ViewBindings.findChildViewById(rootView, id);
      if (fourVehRL == null) {
        break missingId;
      }

      id = R.id.infoFourImg;
      ImageView infoFourImg = ViewBindings.findChildViewById(rootView, id);
      if (infoFourImg == null) {
        break missingId;
      }

      id = R.id.infoTwoImg;
      ImageView infoTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoImg == null) {
        break missingId;
      }

      id = R.id.is_vehicle_ev;
      RelativeLayout isVehicleEv = ViewBindings.findChildViewById(rootView, id);
      if (isVehicleEv == null) {
        break missingId;
      }

      id = R.id.limit_error_view;
      RelativeLayout limitErrorView = ViewBindings.findChildViewById(rootView, id);
      if (limitErrorView == null) {
        break missingId;
      }

      id = R.id.limitReach;
      LinearLayout limitReach = ViewBindings.findChildViewById(rootView, id);
      if (limitReach == null) {
        break missingId;
      }

      // This cast runs only after the first fifteen lookups succeed. If rootView is not a
      // LinearLayout, it throws ClassCastException here instead of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.nickNameEdit;
      AppCompatEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickNameEdit == null) {
        break missingId;
      }

      id = R.id.noImg;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      // The constructor stores the view found here as noOptionLayout.
      id = R.id.noOptionLl;
      LinearLayout noOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (noOptionLl == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.putImg;
      CircularImageView putImg = ViewBindings.findChildViewById(rootView, id);
      if (putImg == null) {
        break missingId;
      }

      id = R.id.rfID;
      AppCompatEditText rfId = ViewBindings.findChildViewById(rootView, id);
      if (rfId == null) {
        break missingId;
      }

      id = R.id.rfIDSecret;
      AppCompatEditText rfIdSecret = ViewBindings.findChildViewById(rootView, id);
      if (rfIdSecret == null) {
        break missingId;
      }

      id = R.id.rfIDTitle;
      TextView rfIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfIdTitle == null) {
        break missingId;
      }

      id = R.id.rfidInfo;
      TextView rfidInfo = ViewBindings.findChildViewById(rootView, id);
      if (rfidInfo == null) {
        break missingId;
      }

      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayoutSecretCode;
      TextInputLayout textInputLayoutSecretCode = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutSecretCode == null) {
        break missingId;
      }

      id = R.id.twoImg;
      ImageView twoImg = ViewBindings.findChildViewById(rootView, id);
      if (twoImg == null) {
        break missingId;
      }

      id = R.id.twoVeh;
      TextView twoVeh = ViewBindings.findChildViewById(rootView, id);
      if (twoVeh == null) {
        break missingId;
      }

      id = R.id.twoVehLimitText;
      TextView twoVehLimitText = ViewBindings.findChildViewById(rootView, id);
      if (twoVehLimitText == null) {
        break missingId;
      }

      id = R.id.twoVehRL;
      LinearLayout twoVehRL = ViewBindings.findChildViewById(rootView, id);
      if (twoVehRL == null) {
        break missingId;
      }

      id = R.id.twoWheelerRL;
      ConstraintLayout twoWheelerRL = ViewBindings.findChildViewById(rootView, id);
      if (twoWheelerRL == null) {
        break missingId;
      }

      id = R.id.vehLimitHeader;
      TextView vehLimitHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehLimitHeader == null) {
        break missingId;
      }

      id = R.id.vehLimitText;
      TextView vehLimitText = ViewBindings.findChildViewById(rootView, id);
      if (vehLimitText == null) {
        break missingId;
      }

      id = R.id.vehicleNumberEdit;
      AppCompatEditText vehicleNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberEdit == null) {
        break missingId;
      }

      id = R.id.vehicle_type_title;
      RelativeLayout vehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.yesImg;
      ImageView yesImg = ViewBindings.findChildViewById(rootView, id);
      if (yesImg == null) {
        break missingId;
      }

      id = R.id.yesLl;
      LinearLayout yesLl = ViewBindings.findChildViewById(rootView, id);
      if (yesLl == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means all 42 lookups found a view.
      id = R.id.yesTv;
      TextView yesTv = ViewBindings.findChildViewById(rootView, id);
      if (yesTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several
      // neighbouring parameters share a type, so a swap would still compile but bind the wrong
      // view to a field.
      return new ViewAddVehicleBinding((LinearLayout) rootView, addImg, divider, divider1, dummyImg,
          dummyText, evOptionsCL, fourImg, fourVeh, fourVehLimitText, fourVehRL, infoFourImg,
          infoTwoImg, isVehicleEv, limitErrorView, limitReach, root, nickNameEdit, noImg,
          noOptionLl, noTv, progressBarImage, putImg, rfId, rfIdSecret, rfIdTitle, rfidInfo, sep,
          textInputLayout1, textInputLayout2, textInputLayout3, textInputLayoutSecretCode, twoImg,
          twoVeh, twoVehLimitText, twoVehRL, twoWheelerRL, vehLimitHeader, vehLimitText,
          vehicleNumberEdit, vehicleTypeTitle, yesImg, yesLl, yesTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view surfaces as this one exception type, whichever id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
