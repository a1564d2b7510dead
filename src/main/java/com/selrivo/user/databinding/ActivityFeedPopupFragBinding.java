/*
 * Connects the feed pop-up layout to code. inflate creates the layout against an optional parent
 * and hands the root to bind. bind looks up twelve views in a fixed order, wraps the error-screen
 * view in its own binding and builds the object only when all twelve are found. The first missing
 * view stops the search and raises a NullPointerException naming its id.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.adsdk.ScratchView;
import com.selrivo.user.bah.R;

/** Binding of activity_feed_popup_frag: the feed card pop-up with its ad and reminder overlay. */
public final class ActivityFeedPopupFragBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView baseImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * A nested binding rather than a view. bind finds the view with id lErrorScreen and wraps it
   * with LayoutErrorScreenBinding.bind, so the error screen's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutErrorScreenBinding lErrorScreen;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ImageView promoImage;

  /**
   * ScratchView comes from the app's adsdk package, not from Android.
   */
  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout videoAdContainer;

  private ActivityFeedPopupFragBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull FrameLayout adContainer, @NonNull ImageView baseImage, @NonNull ImageView closeImage,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView itemList,
      @NonNull LayoutErrorScreenBinding lErrorScreen, @NonNull FrameLayout overlayFrame,
      @NonNull ImageView promoImage, @NonNull ScratchView scratchView, @NonNull TextView text,
      @NonNull FrameLayout videoAdContainer) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.adContainer = adContainer;
    this.baseImage = baseImage;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.lErrorScreen = lErrorScreen;
    this.overlayFrame = overlayFrame;
    this.promoImage = promoImage;
    this.scratchView = scratchView;
    this.text = text;
    this.videoAdContainer = videoAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. parent may be null only when attachToParent is false, because
   * otherwise addView is called on it. Passing false to the inflater and adding the root by hand
   * means bind always receives the layout root; with attachToRoot true, inflate would return the
   * parent instead.
   */
  @NonNull
  public static ActivityFeedPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_popup_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPopupFragBinding bind(@NonNull View rootView) {
    // id holds the id being tried. The labeled block is left by break at the first null, and id
    // still names that view for the error after the block.
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.baseImage;
      ImageView baseImage = ViewBindings.findChildViewById(rootView, id);
      if (baseImage == null) {
        break missingId;
      }
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.lErrorScreen;
      // Looked up as a plain View and checked before it is wrapped, so
      // LayoutErrorScreenBinding.bind only ever receives a non-null view.
      View lErrorScreen = ViewBindings.findChildViewById(rootView, id);
      if (lErrorScreen == null) {
        break missingId;
      }
      LayoutErrorScreenBinding errorScreen = LayoutErrorScreenBinding.bind(lErrorScreen);
      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }
      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }
      id = R.id.scratchView;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.videoAdContainer;
      FrameLayout videoAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoAdContainer == null) {
        break missingId;
      }
      // Reached only when all twelve lookups have succeeded; the cast requires the root to be a
      // FrameLayout.
      return new ActivityFeedPopupFragBinding((FrameLayout) rootView, actionText, adContainer,
          baseImage, closeImage, contentLayout, itemList, errorScreen, overlayFrame, promoImage,
          scratchView, text, videoAdContainer);
    }
    // Example: if closeImage is absent, the block breaks with id equal to R.id.closeImage.
    // getResourceName then yields that id's full name in the package:id/closeImage form, and it is
    // appended to the message. The local missingId may share its name with the block label because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
