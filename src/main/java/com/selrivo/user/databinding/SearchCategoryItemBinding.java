/*
 * Gives typed access to a search result group. The inflate overloads create the layout and pass
 * its root to bind, which requires the category text and the results RecyclerView below the root
 * before calling the private constructor. If either is absent, bind throws a NullPointerException
 * naming the first one not found.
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
 * Views of layout search_category_item, looked up by id.
 */
public final class SearchCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchCategory;

  @NonNull
  public final RecyclerView searchResultsRV;

  private SearchCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView searchCategory, @NonNull RecyclerView searchResultsRV) {
    this.rootView = rootView;
    this.searchCategory = searchCategory;
    this.searchResultsRV = searchResultsRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_category_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // searchCategory is checked before searchResultsRV. For example, if both are absent the
    // message names searchCategory, because the first break ends the search.
    missingId: {
      id = R.id.searchCategory;
      AppCompatTextView searchCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchCategory == null) {
        break missingId;
      }
      id = R.id.searchResultsRV;
      RecyclerView searchResultsRV = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRV == null) {
        break missingId;
      }
      return new SearchCategoryItemBinding((ConstraintLayout) rootView, searchCategory, searchResultsRV);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
