/*
 * Inflates the custom web-view layout and checks for the included error screen, the toolbar and
 * the web view, in that order, throwing a NullPointerException named after the first missing id.
 * The found error-screen view is wrapped with LayoutErrorScreenBinding.bind before the remaining
 * lookups run.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.LollipopFixedWebView;

public final class ActivityCustomWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included view found under id lErrorScreen.
   */
  @NonNull
  public final LayoutErrorScreenBinding errorScreen;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under id webView, typed as the project's LollipopFixedWebView.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityCustomWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutErrorScreenBinding lErrorScreen, @NonNull Toolbar toolbar,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.errorScreen = lErrorScreen;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a no-parent form exists here: the root is inflated detached and this method never
   * attaches it.
   */
  @NonNull
  public static ActivityCustomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_custom_webview, null, false);
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lErrorScreen;
      View lErrorScreen = ViewBindings.findChildViewById(root, id);
      if (lErrorScreen == null) {
        break missingId;
      }
      LayoutErrorScreenBinding errorScreen = LayoutErrorScreenBinding.bind(lErrorScreen);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(root, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityCustomWebviewBinding((ConstraintLayout) root, errorScreen, toolbar,
          webView);
    }
    // Turns the failing numeric id into its resource name, so the message shows which layout id is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
