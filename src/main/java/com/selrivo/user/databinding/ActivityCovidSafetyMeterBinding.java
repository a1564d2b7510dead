/*
 * Gives typed access to the views of the safety-meter layout. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each required child in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names its id. The
 * constructor is private and called only from bind, so each field of a returned binding holds a
 * found view.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Views of layout activity_covid_safety_meter, looked up by id.
 */
public final class ActivityCovidSafetyMeterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; bind fails with a ClassCastException when
   * given a root of another type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView designation;

  @NonNull
  public final AppCompatImageView callButton;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTemperatureHistory;

  @NonNull
  public final RecyclerView rvTemperatureHistory;

  @NonNull
  public final ConstraintLayout noTempHistoryCL;

  /**
   * Despite its name this is a ProgressBar, found under id progressBarLayout.
   */
  @NonNull
  public final ProgressBar progressBarLayout;

  /**
   * Private, so instances come only from bind after all lookups succeed; arguments are stored
   * unchanged.
   */
  private ActivityCovidSafetyMeterBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText, @NonNull CircularImageView profileImage, @NonNull AppCompatTextView userName, @NonNull AppCompatTextView designation, @NonNull AppCompatImageView callButton, @NonNull ConstraintLayout scoreLayout, @NonNull AppCompatTextView scoreText, @NonNull SwipeRefreshLayout swipeRefreshTemperatureHistory, @NonNull RecyclerView rvTemperatureHistory, @NonNull ConstraintLayout noTempHistoryCL, @NonNull ProgressBar progressBarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.profileImage = profileImage;
    this.userName = userName;
    this.designation = designation;
    this.callButton = callButton;
    this.scoreLayout = scoreLayout;
    this.scoreText = scoreText;
    this.swipeRefreshTemperatureHistory = swipeRefreshTemperatureHistory;
    this.rvTemperatureHistory = rvTemperatureHistory;
    this.noTempHistoryCL = noTempHistoryCL;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCovidSafetyMeterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving it to the caller where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCovidSafetyMeterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_covid_safety_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen in bind, so both inflate overloads share its single failure path.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout's children, not only on one just inflated
   * here; each child is searched below rootView.
   */
  @NonNull
  public static ActivityCovidSafetyMeterBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id, so views earlier in the
    // order are reported first; e.g. with both scoreText and noTempHistoryCL absent, the message
    // names scoreText.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.profileImage;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.designation;
      AppCompatTextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }
      id = R.id.callButton;
      AppCompatImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }
      id = R.id.scoreLayout;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }
      id = R.id.scoreText;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }
      id = R.id.swipeRefreshTemperatureHistory;
      SwipeRefreshLayout swipeRefreshTemperatureHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTemperatureHistory == null) {
        break missingId;
      }
      id = R.id.rvTemperatureHistory;
      RecyclerView rvTemperatureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureHistory == null) {
        break missingId;
      }
      id = R.id.noTempHistoryCL;
      ConstraintLayout noTempHistoryCL = ViewBindings.findChildViewById(rootView, id);
      if (noTempHistoryCL == null) {
        break missingId;
      }
      id = R.id.progressBarLayout;
      ProgressBar progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // Reached only when all twelve child lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityCovidSafetyMeterBinding((ConstraintLayout) rootView, toolbar, titleText, profileImage, userName, designation, callButton, scoreLayout, scoreText, swipeRefreshTemperatureHistory, rvTemperatureHistory, noTempHistoryCL, progressBarLayout);
    }
    // Converts the numeric id to its resource name for the exception message, so a layout mismatch
    // shows which id is absent.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
