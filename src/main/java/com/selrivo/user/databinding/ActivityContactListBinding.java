/*
 * Inflates the contact-list layout and checks, one id at a time, that each view it needs is
 * present, building the binding only when all are found. The static inflate method runs the
 * lookups in a fixed order inside a labelled block. The first missing view breaks out, and its id
 * is turned into a resource name for a NullPointerException. The included permission-denied layout
 * is checked in its own nested block and built into a LayoutPermissionDeniedBinding before the
 * outer lookups go on. The constructor keeps a subset of the found views as public fields, several
 * under names that differ from their layout ids.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrivo.user.bah.R;

/**
 * Holds direct references to views of the activity_contact_list layout, so callers need no
 * repeated findViewById calls; instances come from inflate or from the public constructor.
 */
public final class ActivityContactListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, also what getRoot returns; inflate casts it to RelativeLayout, so
   * the layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton inviteFloatingButton;

  /**
   * Binding for the included view with id layout_empty_state, made by
   * SearchEmptyStateLayoutBinding.bind on that view.
   */
  @NonNull
  public final SearchEmptyStateLayoutBinding emptyStateLayout;

  /**
   * Binding for the included view with id layout_permission_denied; inflate builds it directly
   * after checking the included view's own children.
   */
  @NonNull
  public final LayoutPermissionDeniedBinding permissionDeniedLayout;

  @NonNull
  public final RelativeLayout listEmptyLayout;

  /**
   * Found under id list_multi.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under id pbVerifyMgUser.
   */
  @NonNull
  public final RelativeLayout verifyProgressLayout;

  /**
   * Found under id proressBarLayout.
   */
  @NonNull
  public final ConstraintLayout progressBarLayout;

  @NonNull
  public final RelativeLayout recycleViewLayout;

  /**
   * Found under id relativeLayout, although its type is ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under id searchInputView.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Found under id searchViewButton.
   */
  @NonNull
  public final RelativeLayout searchButtonLayout;

  @NonNull
  public final TextView tvMsgMaxLimit;

  @NonNull
  public final TextView tvSelectedUser;

  /**
   * Receives every view that inflate found, in lookup order, but stores only those that have
   * fields; the others, such as contactDone, shadow or textGuestCount, are only checked for
   * presence by inflate. Several values are renamed on the way, e.g. listMulti becomes
   * recyclerView and relativeLayout becomes contentLayout.
   */
  public ActivityContactListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactDone, @NonNull TextView emptyMessageView,
      @NonNull ImageView im1, @NonNull FloatingActionButton inviteFloating,
      @NonNull AppCompatTextView inviteText1,
      @NonNull SearchEmptyStateLayoutBinding emptyStateLayout,
      @NonNull LayoutPermissionDeniedBinding permissionDeniedLayout,
      @NonNull RelativeLayout listEmptyLayout, @NonNull RecyclerView listMulti,
      @NonNull RelativeLayout pbVerifyMgUser, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout proressBarLayout, @NonNull RelativeLayout recycleViewRL,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView searchButton,
      @NonNull AppCompatEditText searchInputView, @NonNull RelativeLayout searchViewButton,
      @NonNull CoordinatorLayout searchviewCL, @NonNull AppCompatImageView sendIcon,
      @NonNull View shadow, @NonNull TextView textGuestCount, @NonNull TextView tvMsgMaxLimit,
      @NonNull TextView tvSelectedUser) {
    this.rootView = rootView;
    this.inviteFloatingButton = inviteFloating;
    this.emptyStateLayout = emptyStateLayout;
    this.permissionDeniedLayout = permissionDeniedLayout;
    this.listEmptyLayout = listEmptyLayout;
    this.recyclerView = listMulti;
    this.verifyProgressLayout = pbVerifyMgUser;
    this.progressBarLayout = proressBarLayout;
    this.recycleViewLayout = recycleViewRL;
    this.contentLayout = relativeLayout;
    this.searchInput = searchInputView;
    this.searchButtonLayout = searchViewButton;
    this.tvMsgMaxLimit = tvMsgMaxLimit;
    this.tvSelectedUser = tvSelectedUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent; attaching is then done by hand with addView when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break from this block lands after it with id still holding the failing lookup, so lookup
    // order decides which missing view is reported; e.g. if both im1 and shadow are absent, im1 is
    // named.
    missingId: {
      id = R.id.contact_done;
      RelativeLayout contactDone = ViewBindings.findChildViewById(root, id);
      if (contactDone == null) {
        break missingId;
      }

      id = R.id.emptyMessageView;
      TextView emptyMessageView = ViewBindings.findChildViewById(root, id);
      if (emptyMessageView == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(root, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.inviteFloating;
      FloatingActionButton inviteFloating = ViewBindings.findChildViewById(root, id);
      if (inviteFloating == null) {
        break missingId;
      }

      id = R.id.inviteText1;
      AppCompatTextView inviteText1 = ViewBindings.findChildViewById(root, id);
      if (inviteText1 == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      View layoutEmptyState = ViewBindings.findChildViewById(root, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      // The empty-state binding is made as soon as its root is found, before the remaining lookups
      // run.
      SearchEmptyStateLayoutBinding emptyStateLayout = SearchEmptyStateLayoutBinding.bind(layoutEmptyState);

      id = R.id.layout_permission_denied;
      View layoutPermissionDenied = ViewBindings.findChildViewById(root, id);
      if (layoutPermissionDenied == null) {
        break missingId;
      }
      // The included permission layout reports its own missing children.
      LayoutPermissionDeniedBinding permissionDeniedLayout;
      // This label lets the success path skip the error code that follows deniedMissingId; a
      // failure in here throws at once, so later outer lookups such as listEmptyLayout are never
      // reached.
      permissionDenied: {
        int deniedId;
        deniedMissingId: {
          // Children of the included layout are searched below layoutPermissionDenied, not below
          // root, and tracked in their own variable deniedId.
          deniedId = R.id.AllowButton;
          Button allowButton = ViewBindings.findChildViewById(layoutPermissionDenied, deniedId);
          if (allowButton == null) {
            break deniedMissingId;
          }
          // The included root must itself be a RelativeLayout; it is passed twice to the
          // constructor, once as the root and once as a further view argument.
          RelativeLayout permissionDeniedRoot = (RelativeLayout) layoutPermissionDenied;

          deniedId = R.id.errorMessageView;
          TextView errorMessageView = ViewBindings.findChildViewById(layoutPermissionDenied, deniedId);
          if (errorMessageView == null) {
            break deniedMissingId;
          }

          deniedId = R.id.errorTitleView;
          TextView errorTitleView = ViewBindings.findChildViewById(layoutPermissionDenied, deniedId);
          if (errorTitleView == null) {
            break deniedMissingId;
          }

          deniedId = R.id.imgError;
          ImageView imgError = ViewBindings.findChildViewById(layoutPermissionDenied, deniedId);
          if (imgError == null) {
            break deniedMissingId;
          }

          deniedId = R.id.messageLayout;
          LinearLayout messageLayout = ViewBindings.findChildViewById(layoutPermissionDenied, deniedId);
          if (messageLayout == null) {
            break deniedMissingId;
          }

          permissionDeniedLayout = new LayoutPermissionDeniedBinding(permissionDeniedRoot, allowButton,
              permissionDeniedRoot, errorMessageView, errorTitleView, imgError, messageLayout);
          break permissionDenied;
        }
        // Resources come from the included view; the message names the first missing child, e.g.
        // errorTitleView when AllowButton and errorMessageView were both found.
        String deniedMissingName = layoutPermissionDenied.getResources().getResourceName(deniedId);
        throw new NullPointerException("Missing required view with ID: ".concat(deniedMissingName));
      }

      id = R.id.listEmptyLayout;
      RelativeLayout listEmptyLayout = ViewBindings.findChildViewById(root, id);
      if (listEmptyLayout == null) {
        break missingId;
      }

      id = R.id.list_multi;
      RecyclerView listMulti = ViewBindings.findChildViewById(root, id);
      if (listMulti == null) {
        break missingId;
      }

      id = R.id.pbVerifyMgUser;
      RelativeLayout pbVerifyMgUser = ViewBindings.findChildViewById(root, id);
      if (pbVerifyMgUser == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.proressBarLayout;
      ConstraintLayout proressBarLayout = ViewBindings.findChildViewById(root, id);
      if (proressBarLayout == null) {
        break missingId;
      }

      id = R.id.recycleViewRL;
      RelativeLayout recycleViewRL = ViewBindings.findChildViewById(root, id);
      if (recycleViewRL == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(root, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(root, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchInputView;
      AppCompatEditText searchInputView = ViewBindings.findChildViewById(root, id);
      if (searchInputView == null) {
        break missingId;
      }

      id = R.id.searchViewButton;
      RelativeLayout searchViewButton = ViewBindings.findChildViewById(root, id);
      if (searchViewButton == null) {
        break missingId;
      }

      id = R.id.searchviewCL;
      CoordinatorLayout searchviewCL = ViewBindings.findChildViewById(root, id);
      if (searchviewCL == null) {
        break missingId;
      }

      id = R.id.send_icon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(root, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(root, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.text_guest_count;
      TextView textGuestCount = ViewBindings.findChildViewById(root, id);
      if (textGuestCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_max_limit;
      TextView tvMsgMaxLimit = ViewBindings.findChildViewById(root, id);
      if (tvMsgMaxLimit == null) {
        break missingId;
      }

      id = R.id.tv_selected_user;
      TextView tvSelectedUser = ViewBindings.findChildViewById(root, id);
      if (tvSelectedUser == null) {
        break missingId;
      }

      // Reached only when every outer and nested lookup found its view.
      return new ActivityContactListBinding((RelativeLayout) root, contactDone, emptyMessageView,
          im1, inviteFloating, inviteText1, emptyStateLayout, permissionDeniedLayout,
          listEmptyLayout, listMulti, pbVerifyMgUser, progressBar, proressBarLayout, recycleViewRL,
          relativeLayout, searchButton, searchInputView, searchViewButton, searchviewCL, sendIcon,
          shadow, textGuestCount, tvMsgMaxLimit, tvSelectedUser);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a number; no partial binding is ever returned.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
