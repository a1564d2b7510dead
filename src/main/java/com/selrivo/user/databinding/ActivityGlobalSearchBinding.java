/*
 * Ties the global search layout to typed fields. Both inflate overloads end in bind. bind looks up
 * the toolbar, the search field, its close icon, the progress bar and the fragment container in
 * that order, and builds the binding only when all five exist; otherwise it throws, naming the
 * first one missing.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout activity_global_search, looked up by id.
 */
public final class ActivityGlobalSearchBinding implements ViewBinding {
  /**
   * Public, so callers can use this field or getRoot() interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar searchToolBar;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final AppCompatImageView searchClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding holds only this container; any fragment placed inside it is managed by a
   * FragmentManager, not by this class.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ActivityGlobalSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar searchToolBar, @NonNull AppCompatEditText searchView, @NonNull AppCompatImageView searchClose, @NonNull ProgressBar progressBar, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.searchToolBar = searchToolBar;
    this.searchView = searchView;
    this.searchClose = searchClose;
    this.progressBar = progressBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break out of the labeled block reports exactly the
    // missing view. For example, a layout lacking searchClose breaks after two successful lookups
    // with id set to R.id.searchClose.
    int id;
    missingId: {
      id = R.id.searchToolBar;
      Toolbar searchToolBar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolBar == null) {
        break missingId;
      }
      id = R.id.searchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.searchClose;
      AppCompatImageView searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityGlobalSearchBinding((ConstraintLayout) rootView, searchToolBar, searchView, searchClose, progressBar, fragmentContainer);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
