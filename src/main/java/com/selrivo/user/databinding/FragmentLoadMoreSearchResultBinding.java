/*
 * Binds the fragment_load_more_search_result layout and rejects a tree that lacks any of its four
 * required children. inflate creates the views and passes the root to bind. bind finds
 * searchCategory, loadMoreText, moreSearchResultRV and noResultState in that order, and only then
 * calls the private constructor, which just stores them. The public rootView field and getRoot
 * give the same ConstraintLayout.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout fragment_load_more_search_result, looked up by id.
 */
public final class FragmentLoadMoreSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView searchCategory;

  @NonNull
  public final AppCompatTextView loadMoreText;

  @NonNull
  public final RecyclerView moreSearchResultRV;

  @NonNull
  public final FrameLayout noResultState;

  private FragmentLoadMoreSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView searchCategory, @NonNull AppCompatTextView loadMoreText, @NonNull RecyclerView moreSearchResultRV, @NonNull FrameLayout noResultState) {
    this.rootView = rootView;
    this.searchCategory = searchCategory;
    this.loadMoreText = loadMoreText;
    this.moreSearchResultRV = moreSearchResultRV;
    this.noResultState = noResultState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadMoreSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_more_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadMoreSearchResultBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a failed lookup it still names the view that was
    // not found.
    int id;
    // A break from this labeled block skips the return and reaches the throw below. The first
    // missing view stops the search: for example, with loadMoreText absent, moreSearchResultRV is
    // never looked up.
    missingId: {
      id = R.id.searchCategory;
      AppCompatTextView searchCategory = ViewBindings.findChildViewById(rootView, id);
      if (searchCategory == null) {
        break missingId;
      }
      id = R.id.loadMoreText;
      AppCompatTextView loadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }
      id = R.id.moreSearchResultRV;
      RecyclerView moreSearchResultRV = ViewBindings.findChildViewById(rootView, id);
      if (moreSearchResultRV == null) {
        break missingId;
      }
      id = R.id.noResultState;
      FrameLayout noResultState = ViewBindings.findChildViewById(rootView, id);
      if (noResultState == null) {
        break missingId;
      }
      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentLoadMoreSearchResultBinding((ConstraintLayout) rootView, searchCategory, loadMoreText, moreSearchResultRV, noResultState);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, for the exception message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
