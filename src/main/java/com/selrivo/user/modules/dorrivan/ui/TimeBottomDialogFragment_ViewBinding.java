/*
 * Connects the fragment's three annotated view fields to views in its inflated layout, and routes
 * clicks on the floating button to onViewClicked through a ButterKnife debouncing listener. unbind
 * reverses all of this, and a binding can be cleared only once.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrivo.user.bah.R;

public class TimeBottomDialogFragment_ViewBinding implements Unbinder {
  public TimeBottomDialogFragment target;

  public View timeFabButtonView;

  @UiThread
  public TimeBottomDialogFragment_ViewBinding(final TimeBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    target.timePickerLabel = Utils.findRequiredViewAsType(source, R.id.timePickerLabel, "field 'timePickerLabel'", TextView.class);
    target.timeRV = Utils.findRequiredViewAsType(source, R.id.timeRV, "field 'timeRV'", RecyclerView.class);
    // The button is looked up once as a plain View, so the same reference serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.timeFabButton, "field 'timeFabButton' and method 'onViewClicked'");
    target.timeFabButton = Utils.castView(view, R.id.timeFabButton, "field 'timeFabButton'", FloatingActionButton.class);
    // Kept so that unbind can still remove the listener after the fragment's field has been
    // nulled.
    timeFabButtonView = view;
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
    TimeBottomDialogFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePickerLabel = null;
    target.timeRV = null;
    target.timeFabButton = null;

    timeFabButtonView.setOnClickListener(null);
    timeFabButtonView = null;
  }
}
