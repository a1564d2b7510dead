/*
 * Typed holder for the views of one layout: inflate creates the layout and bind finds each
 * required child by id. bind checks the children in a fixed order and throws for the first one
 * that is missing, so a successful binding never has a null field.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout activity_add_view, looked up by id.
 */
public final class ActivityAddViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvLink;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView wvStatic;

  @NonNull
  public final WebView wvScrollable;

  private ActivityAddViewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvLink, @NonNull ProgressBar progressBar, @NonNull WebView wvStatic, @NonNull WebView wvScrollable) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLink = tvLink;
    this.progressBar = progressBar;
    this.wvStatic = wvStatic;
    this.wvScrollable = wvScrollable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false so the parent is used only for layout params;
    // it is added by hand below.
    View root = inflater.inflate(R.layout.activity_add_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id of the
    // first missing view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvLink;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.wvStatic;
      WebView wvStatic = ViewBindings.findChildViewById(rootView, id);
      if (wvStatic == null) {
        break missingId;
      }
      id = R.id.wvScrollable;
      WebView wvScrollable = ViewBindings.findChildViewById(rootView, id);
      if (wvScrollable == null) {
        break missingId;
      }
      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddViewBinding((ConstraintLayout) rootView, toolbar, tvLink, progressBar, wvStatic, wvScrollable);
    }
    // getResourceName gives the full name, such as package:id/tvLink, which makes the error name
    // the missing view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
