/*
 * Connects ChooseCommunityActivity's annotated view fields and click handlers to its inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and stores
 * it on the target. It also gives the two annotated buttons debouncing click listeners that call
 * the target's handlers. unbind reverses each step.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class ChooseCommunityActivity_ViewBinding implements Unbinder {
  public ChooseCommunityActivity target;

  /**
   * Kept so unbind can clear the listener set on this view.
   */
  public View chooseCommunityView;

  public View requestCallbackView;

  @UiThread
  public ChooseCommunityActivity_ViewBinding(final ChooseCommunityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here with a message naming the field, instead
    // of failing later as a null or cast error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseCommunityButton, "field 'chooseCommunityButton' and method 'onViewClicked'");
    target.chooseCommunityButton = Utils.castView(view, R.id.chooseCommunityButton, "field 'chooseCommunityButton'", Button.class);
    chooseCommunityView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound without a click handler; the activity sets this button's listener itself in onCreate.
    target.chooseWorkplaceButton = Utils.findRequiredViewAsType(source, R.id.chooseWorkplaceButton, "field 'chooseWorkplaceButton'", Button.class);
    target.flatListView = Utils.findRequiredViewAsType(source, R.id.flatListView, "field 'flatListView'", RecyclerView.class);
    target.groupFlats = Utils.findRequiredViewAsType(source, R.id.groupFlats, "field 'groupFlats'", Group.class);
    target.leadDescView = Utils.findRequiredViewAsType(source, R.id.leadDescView, "field 'leadDescView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.requestCallbackButton, "field 'requestCallbackButton' and method 'onRequestCallbackClicked'");
    target.requestCallbackButton = Utils.castView(view, R.id.requestCallbackButton, "field 'requestCallbackButton'", Button.class);
    requestCallbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestCallbackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommunityActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.chooseCommunityButton = null;
    target.chooseWorkplaceButton = null;
    target.flatListView = null;
    target.groupFlats = null;
    target.leadDescView = null;
    target.requestCallbackButton = null;

    // Removing the listeners drops their reference to the activity through the anonymous classes.
    chooseCommunityView.setOnClickListener(null);
    chooseCommunityView = null;
    requestCallbackView.setOnClickListener(null);
    requestCallbackView = null;
  }
}
