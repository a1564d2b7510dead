/*
 * Binds the fragment_search_result layout, which needs a RecyclerView searchResultRV and a
 * FrameLayout noResultState under a ConstraintLayout root. inflate builds the views and passes the
 * root to bind. bind finds the RecyclerView first and the FrameLayout second, and builds the
 * binding through the private constructor only if both are present; otherwise it throws
 * NullPointerException with the missing resource name.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout fragment_search_result, looked up by id.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResultRV;

  @NonNull
  public final FrameLayout noResultState;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView searchResultRV, @NonNull FrameLayout noResultState) {
    this.rootView = rootView;
    this.searchResultRV = searchResultRV;
    this.noResultState = noResultState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a failure can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw; the block never ends any
    // other way.
    missingId: {
      id = R.id.searchResultRV;
      RecyclerView searchResultRV = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRV == null) {
        break missingId;
      }
      id = R.id.noResultState;
      FrameLayout noResultState = ViewBindings.findChildViewById(rootView, id);
      if (noResultState == null) {
        break missingId;
      }
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, searchResultRV, noResultState);
    }
    // Example: if the RecyclerView is present but noResultState is not, id is R.id.noResultState
    // and the message names it.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
