/*
 * Binds the seek-invite screen layout, whose root is a SwipeRefreshLayout. inflate builds the tree
 * and adds it to a parent on request, bind casts the root, and the constructor fills every field
 * from that root with findViewById. The included no-invite section is handed to
 * NoInviteScreenBinding.bind rather than resolved here.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/** Binding of activity_seek_invite: the list of my passes, its empty state and the seek-invite button. */
public final class ActivitySeekInviteBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView rvSeekInviteList;

  @NonNull
  public final NoInviteScreenBinding lNoInvite;

  @NonNull
  public final ConstraintLayout clSeekingInvite;

  @NonNull
  public final ProgressBar pbSeekInvite;

  private ActivitySeekInviteBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    // swipeRefresh and rootView are the same object, so refresh handling and getRoot() both act on
    // one view.
    this.swipeRefresh = rootView;
    this.contentContainer = rootView.findViewById(R.id.contentContainer);
    this.rvSeekInviteList = rootView.findViewById(R.id.rvSeekInviteList);
    // The included section is bound through its own binding class, which receives the view found
    // under the include's id as its root.
    this.lNoInvite = NoInviteScreenBinding.bind(rootView.findViewById(R.id.lNoInvite));
    this.clSeekingInvite = rootView.findViewById(R.id.clSeekingInvite);
    this.pbSeekInvite = rootView.findViewById(R.id.pbSeekInvite);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeekInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeekInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own SwipeRefreshLayout even when
    // a parent is given. The parent only shapes its layout parameters, and addView attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seek_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeekInviteBinding bind(@NonNull View rootView) {
    return new ActivitySeekInviteBinding((SwipeRefreshLayout) rootView);
  }
}
