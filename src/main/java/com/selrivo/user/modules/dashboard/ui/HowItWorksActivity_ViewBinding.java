/*
 * Links the activity's list and loader fields to views in the inflated layout once
 * ButterKnife.bind runs in onCreate, and clears them again on unbind.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class HowItWorksActivity_ViewBinding implements Unbinder {
  public HowItWorksActivity activity;

  @UiThread
  public HowItWorksActivity_ViewBinding(HowItWorksActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    activity.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    activity.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowItWorksActivity target = activity;
    // The activity reference is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.list = null;
    target.loaderLayout = null;
  }
}
