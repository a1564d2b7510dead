/*
 * Connects AppErrorActivity's gotoPlay view to its onViewClicked handler and later disconnects it.
 * The constructor finds the required view under source and attaches a debounced click listener;
 * unbind clears that listener and both references.
 */
package com.selrivo.user.modules.shared;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class AppErrorActivity_ViewBinding implements Unbinder {
  public AppErrorActivity target;

  public View gotoPlayView;

  @UiThread
  public AppErrorActivity_ViewBinding(final AppErrorActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no gotoPlay view, naming the handler method in the message so the
    // missing binding is easy to trace.
    view = Utils.findRequiredView(source, R.id.gotoPlay, "method 'onViewClicked'");
    gotoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which finds target already null and fails here instead of
    // touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    gotoPlayView.setOnClickListener(null);
    gotoPlayView = null;
  }
}
