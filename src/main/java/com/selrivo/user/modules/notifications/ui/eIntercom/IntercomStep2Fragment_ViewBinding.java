/*
 * Binds the views of an IntercomStep2Fragment layout to that fragment's fields, and later undoes
 * the binding. The layout has primary and secondary text entries, each with its own error text and
 * its own edit, remove and done controls. The constructor finds each required view by id under
 * source, casts it to its field type and stores it on the target. Seven views get a debounced
 * click listener that forwards to the one onViewClicked method: the status text plus the remove,
 * edit and done controls of both entries. This object keeps those seven in its own fields, so
 * unbind, which must be called once after construction, can detach their listeners after clearing
 * the target's fields.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selrivo.user.bah.R;

public class IntercomStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public IntercomStep2Fragment target;

  /**
   * This field and the six below hold the clickable views apart from the target's fields. unbind
   * nulls the target fields first and still needs these views to detach listeners.
   */
  public View statusTextView;

  public View removePrimView;

  public View removeSecView;

  public View editPrimView;

  public View editSecView;

  public View donePrimNumView;

  public View doneSecNumView;

  /**
   * Must run on the UI thread. Any id missing from source, or any view of the wrong type, makes
   * the matching findRequired call fail with the quoted field description. A mismatched layout is
   * therefore caught when the fragment binds.
   */
  @UiThread
  public IntercomStep2Fragment_ViewBinding(final IntercomStep2Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is fetched as a plain View, then cast for the target
    // field, stored in this object and given its listener.
    View view;
    // primaryText and secondaryText are EditText fields, so the fragment reads the entered values
    // straight from them.
    target.primaryText = Utils.findRequiredViewAsType(source, R.id.primaryText, "field 'primaryText'", EditText.class);
    target.secondaryText = Utils.findRequiredViewAsType(source, R.id.secondaryText, "field 'secondaryText'", EditText.class);
    target.testCallCL = Utils.findRequiredViewAsType(source, R.id.testCallCL, "field 'testCallCL'", ConstraintLayout.class);
    target.testCallClick = Utils.findRequiredViewAsType(source, R.id.testCallClick, "field 'testCallClick'", ConstraintLayout.class);
    target.img_internet = Utils.findRequiredViewAsType(source, R.id.img_internet, "field 'img_internet'", ImageView.class);
    target.img_calling = Utils.findRequiredViewAsType(source, R.id.img_calling, "field 'img_calling'", ImageView.class);
    target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", ImageView.class);
    target.prog_internet = Utils.findRequiredViewAsType(source, R.id.prog_internet, "field 'prog_internet'", DonutProgress.class);
    target.prog_calling = Utils.findRequiredViewAsType(source, R.id.prog_calling, "field 'prog_calling'", DonutProgress.class);
    target.prog_call = Utils.findRequiredViewAsType(source, R.id.prog_call, "field 'prog_call'", DonutProgress.class);
    view = Utils.findRequiredView(source, R.id.statusText, "field 'statusText' and method 'onViewClicked'");
    target.statusText = Utils.castView(view, R.id.statusText, "field 'statusText'", TextView.class);
    statusTextView = view;
    // Every listener here calls the same onViewClicked, so that method must branch on the clicked
    // view to know which of the seven controls fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.primTextError = Utils.findRequiredViewAsType(source, R.id.primTextError, "field 'primTextError'", TextView.class);
    target.secTextError = Utils.findRequiredViewAsType(source, R.id.secTextError, "field 'secTextError'", TextView.class);
    // The remove and edit controls for both entries are ImageViews, while the done controls
    // further down are TextViews. Each gets its own cast type.
    view = Utils.findRequiredView(source, R.id.removePrim, "field 'removePrim' and method 'onViewClicked'");
    target.removePrim = Utils.castView(view, R.id.removePrim, "field 'removePrim'", ImageView.class);
    removePrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeSec, "field 'removeSec' and method 'onViewClicked'");
    target.removeSec = Utils.castView(view, R.id.removeSec, "field 'removeSec'", ImageView.class);
    removeSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPrim, "field 'editPrim' and method 'onViewClicked'");
    target.editPrim = Utils.castView(view, R.id.editPrim, "field 'editPrim'", ImageView.class);
    editPrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSec, "field 'editSec' and method 'onViewClicked'");
    target.editSec = Utils.castView(view, R.id.editSec, "field 'editSec'", ImageView.class);
    editSecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 and view2 are bound as plain Views with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.donePrimNum, "field 'donePrimNum' and method 'onViewClicked'");
    target.donePrimNum = Utils.castView(view, R.id.donePrimNum, "field 'donePrimNum'", TextView.class);
    donePrimNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doneSecNum, "field 'doneSecNum' and method 'onViewClicked'");
    target.doneSecNum = Utils.castView(view, R.id.doneSecNum, "field 'doneSecNum'", TextView.class);
    doneSecNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // primContIcon and secContIcon are bound as TextViews even though their names mention icons.
    target.primContIcon = Utils.findRequiredViewAsType(source, R.id.primContIcon, "field 'primContIcon'", TextView.class);
    target.secContIcon = Utils.findRequiredViewAsType(source, R.id.secContIcon, "field 'secContIcon'", TextView.class);
    target.progressBarRL = Utils.findRequiredViewAsType(source, R.id.progressBarRL, "field 'progressBarRL'", RelativeLayout.class);
  }

  /**
   * Drops every view reference the fragment holds through this binding, then detaches all seven
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntercomStep2Fragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call fails at the check above even if this
    // call stops partway.
    this.target = null;

    target.primaryText = null;
    target.secondaryText = null;
    target.testCallCL = null;
    target.testCallClick = null;
    target.img_internet = null;
    target.img_calling = null;
    target.img_call = null;
    target.prog_internet = null;
    target.prog_calling = null;
    target.prog_call = null;
    target.statusText = null;
    target.primTextError = null;
    target.secTextError = null;
    target.removePrim = null;
    target.removeSec = null;
    target.editPrim = null;
    target.editSec = null;
    target.view1 = null;
    target.view2 = null;
    target.donePrimNum = null;
    target.doneSecNum = null;
    target.primContIcon = null;
    target.secContIcon = null;
    target.progressBarRL = null;

    // Listeners are removed through this object's own view fields, because the target fields were
    // nulled above. Clearing them stops the views from holding the anonymous listeners that
    // reference the fragment.
    statusTextView.setOnClickListener(null);
    statusTextView = null;
    removePrimView.setOnClickListener(null);
    removePrimView = null;
    removeSecView.setOnClickListener(null);
    removeSecView = null;
    editPrimView.setOnClickListener(null);
    editPrimView = null;
    editSecView.setOnClickListener(null);
    editSecView = null;
    donePrimNumView.setOnClickListener(null);
    donePrimNumView = null;
    doneSecNumView.setOnClickListener(null);
    doneSecNumView = null;
  }
}
