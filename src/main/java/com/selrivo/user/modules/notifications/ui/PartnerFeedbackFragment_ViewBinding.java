/*
 * Assigns PartnerFeedbackFragment's view fields from the inflated layout and routes taps on the
 * close image to onViewClicked. unbind undoes both steps and nulls every reference it set.
 */
package com.selrivo.user.modules.notifications.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class PartnerFeedbackFragment_ViewBinding implements Unbinder {
  public PartnerFeedbackFragment target;

  public View viewCloseImageView;

  @UiThread
  public PartnerFeedbackFragment_ViewBinding(final PartnerFeedbackFragment target, View source) {
    this.target = target;

    target.companyImageView = Utils.findRequiredViewAsType(source, R.id.companyImageView, "field 'companyImageView'", ImageView.class);
    target.listViewOptions = Utils.findRequiredViewAsType(source, R.id.listViewOptions, "field 'listViewOptions'", RecyclerView.class);
    View view;
    // The close view is looked up once as a plain View, so the same reference fills the field,
    // carries the listener and is kept in viewCloseImageView for unbind.
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    viewCloseImageView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerFeedbackFragment target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyImageView = null;
    target.listViewOptions = null;
    target.closeImageView = null;

    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;
  }
}
