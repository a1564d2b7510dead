/*
 * Binds the fragment_popular_search layout, which needs a title text and the popularSearchRV
 * RecyclerView under its ConstraintLayout root. inflate builds the tree detached and hands the
 * root to bind. bind finds both children by id, title first, and builds the binding through the
 * private constructor only if both exist; otherwise it throws an exception naming the missing one.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout fragment_popular_search, looked up by id.
 */
public final class FragmentPopularSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView popularSearchRV;

  private FragmentPopularSearchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull RecyclerView popularSearchRV) {
    this.rootView = rootView;
    this.title = title;
    this.popularSearchRV = popularSearchRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_popular_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message below names the view that was absent.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.popularSearchRV;
      RecyclerView popularSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (popularSearchRV == null) {
        break missingId;
      }
      // Reached only when title and popularSearchRV were both found; a root of another class fails
      // this cast with ClassCastException.
      return new FragmentPopularSearchBinding((ConstraintLayout) rootView, title, popularSearchRV);
    }
    // Example: a layout with title but no popularSearchRV leaves id set to R.id.popularSearchRV,
    // so the message ends with that resource's name.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
