/*
 * Binds the fragment_search_error_state layout, whose root is a NestedScrollView; no child view is
 * kept. inflate creates the tree, detached or attached to a parent, and passes the root to bind.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout fragment_search_error_state, looked up by id.
 */
public final class FragmentSearchErrorStateBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  private FragmentSearchErrorStateBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_error_state, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchErrorStateBinding bind(@NonNull View rootView) {
    // bind searches for no children and only casts, so any NestedScrollView is accepted and any
    // other root throws ClassCastException.
    return new FragmentSearchErrorStateBinding((NestedScrollView) rootView);
  }
}
