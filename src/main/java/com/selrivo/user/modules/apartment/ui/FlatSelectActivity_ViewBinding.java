/*
 * Connects FlatSelectActivity's annotated views and submit handler to the inflated layout, then
 * releases them on unbind. The constructor looks up each required view by id and assigns it to the
 * target's fields. It keeps the submit button so the debounced click listener can later be
 * removed.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FlatSelectActivity_ViewBinding implements Unbinder {
  public FlatSelectActivity target;

  public View submitButtonView;

  @UiThread
  public FlatSelectActivity_ViewBinding(final FlatSelectActivity target, View source) {
    this.target = target;

    View view;
    target.buildText = Utils.findRequiredViewAsType(source, R.id.buildText, "field 'buildText'", TextView.class);
    target.recycleViewFlats = Utils.findRequiredViewAsType(source, R.id.recycleViewFlats, "field 'recycleViewFlats'", RecyclerView.class);
    // The button is kept in submitButtonView only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    submitButtonView = view;
    // The debouncing listener ignores rapid repeated taps, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlatSelectActivity target = this.target;
    // Throws on a second call, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buildText = null;
    target.recycleViewFlats = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
