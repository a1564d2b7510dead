/*
 * Attaches DorriVanKidFragment's view fields to views found in the source layout, sends clicks on
 * four of those views to target.onViewClicked, and undoes both in unbind. The constructor looks up
 * each id in turn, assigns the result to the fragment and, for clickable views, also keeps the
 * view in a field here so unbind can remove its listener later. A missing id or a view of the
 * wrong class makes the constructor throw before the binding exists. unbind clears everything
 * once, and a second call throws.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DorriVanKidFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  public DorriVanKidFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View intervalCLView;

  public View closeCLView;

  public View sendView;

  public View mainContentView;

  @UiThread
  public DorriVanKidFragment_ViewBinding(final DorriVanKidFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if R.id.intervalCL is absent from
    // source. castView then checks that the same view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.intervalCL, "field 'intervalCL' and method 'onViewClicked'");
    target.intervalCL = Utils.castView(view, R.id.intervalCL, "field 'intervalCL'", ConstraintLayout.class);
    intervalCLView = view;
    // All four listeners call the same onViewClicked, so that method must tell the views apart by
    // the View it receives. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_time, "field 'timeSheet'", ConstraintLayout.class);
    target.timeRV = Utils.findRequiredViewAsType(source, R.id.timeRV, "field 'timeRV'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.intervalCLText = Utils.findRequiredViewAsType(source, R.id.intervalCLText, "field 'intervalCLText'", TextView.class);
    target.intervalCLImage = Utils.findRequiredViewAsType(source, R.id.intervalCLImage, "field 'intervalCLImage'", ImageView.class);
    // No cast is made here, so intervalCLLine stays a plain View.
    target.intervalCLLine = Utils.findRequiredView(source, R.id.intervalCLLine, "field 'intervalCLLine'");
    target.clBackground = Utils.findRequiredViewAsType(source, R.id.clBackground, "field 'clBackground'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.closeCL, "field 'closeCL' and method 'onViewClicked'");
    target.closeCL = Utils.castView(view, R.id.closeCL, "field 'closeCL'", ImageView.class);
    closeCLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // send and main_content only get a listener and have no fragment field. The kept references in
    // sendView and mainContentView are the only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_content, "method 'onViewClicked'");
    mainContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DorriVanKidFragment target = this.target;
    // Reading target into a local first lets the fragment fields be cleared after this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intervalCL = null;
    target.timeSheet = null;
    target.timeRV = null;
    target.progressBarLayout = null;
    target.intervalCLText = null;
    target.intervalCLImage = null;
    target.intervalCLLine = null;
    target.clBackground = null;
    target.closeCL = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // field itself is nulled.
    intervalCLView.setOnClickListener(null);
    intervalCLView = null;
    closeCLView.setOnClickListener(null);
    closeCLView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    mainContentView.setOnClickListener(null);
    mainContentView = null;
  }
}
