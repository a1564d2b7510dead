/*
 * Binds the fragment_recent_search layout, which must hold a title text and a Material ChipGroup
 * under a ConstraintLayout root. inflate builds the tree detached and passes its root to bind.
 * bind looks up title and then recentSearchGroup, and builds the binding through the private
 * constructor only if both exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.selrivo.user.bah.R;

/**
 * Views of layout fragment_recent_search, looked up by id.
 */
public final class FragmentRecentSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ChipGroup recentSearchGroup;

  private FragmentRecentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ChipGroup recentSearchGroup) {
    this.rootView = rootView;
    this.title = title;
    this.recentSearchGroup = recentSearchGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentSearchBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so the exception names the view that was not found.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.recentSearchGroup;
      // The ChipGroup type is checked by the cast at this assignment; a view with this id but of
      // another class throws ClassCastException.
      ChipGroup recentSearchGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchGroup == null) {
        break missingId;
      }
      return new FragmentRecentSearchBinding((ConstraintLayout) rootView, title, recentSearchGroup);
    }
    // Example: a tree lacking title stops at the first lookup, so id is R.id.title and the message
    // ends with its resource name.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
