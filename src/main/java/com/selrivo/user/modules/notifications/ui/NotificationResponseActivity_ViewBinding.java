/*
 * Binds the views of the notification response screen to the activity's fields and wires four of
 * them to its click handlers. The constructor finds each view by id in source, casts it to the
 * field's type and assigns it. Clickable views also get a debounced listener that calls the
 * target's handler, and they are kept here so unbind can detach them. unbind clears every bound
 * field, then the listeners, and throws if called a second time.
 */
package com.selrivo.user.modules.notifications.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class NotificationResponseActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already gone.
   */
  public NotificationResponseActivity target;

  /**
   * The four views that carry listeners. The first two field names differ from the target fields
   * they mirror, but each holds the same view.
   */
  public View executiveImageClickView;
  public View executiveCallClickView;
  public View approvePartnerView;
  public View declinePartnerView;

  @UiThread
  public NotificationResponseActivity_ViewBinding(NotificationResponseActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or mistyped id throws here and ends binding, leaving every later field unset.
    target.partnerDescView = Utils.findRequiredViewAsType(source, R.id.partnerDescView, "field 'partnerDescView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.executiveImageView, "field 'executiveImageView' and method 'onExecutiveImageViewClicked'");
    // castView checks that the view is a CircularImageView before it is assigned, and throws if it
    // is not.
    target.executiveImageView = Utils.castView(view, R.id.executiveImageView, "field 'executiveImageView'", CircularImageView.class);
    executiveImageClickView = view;
    // Debounced listener: a click arriving too soon after another debounced click is ignored, so
    // the handler runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecutiveImageViewClicked();
      }
    });
    target.executiveNameView = Utils.findRequiredViewAsType(source, R.id.executiveNameView, "field 'executiveNameView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.executiveCallView, "field 'executiveCallView' and method 'onExecutiveCallViewClicked'");
    target.executiveCallView = Utils.castView(view, R.id.executiveCallView, "field 'executiveCallView'", ImageView.class);
    executiveCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExecutiveCallViewClicked();
      }
    });
    target.partnerAnimationView = Utils.findRequiredViewAsType(source, R.id.partnerAnimationView, "field 'partnerAnimationView'", ImageView.class);
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partnerImageView, "field 'partnerImageView'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.approvePartner, "field 'approvePartner' and method 'onApprovePartnerClicked'");
    // approvePartner is a plain Button, while declinePartner below is a ConstraintLayout that
    // takes clicks on its whole area.
    target.approvePartner = Utils.castView(view, R.id.approvePartner, "field 'approvePartner'", Button.class);
    approvePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApprovePartnerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.declinePartner, "field 'declinePartner' and method 'onDeclinePartnerClicked'");
    target.declinePartner = Utils.castView(view, R.id.declinePartner, "field 'declinePartner'", ConstraintLayout.class);
    declinePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclinePartnerClicked();
      }
    });
    target.validatedLayout = Utils.findRequiredViewAsType(source, R.id.validatedLayout, "field 'validatedLayout'", ConstraintLayout.class);
    // The field name VisitorCL matches its id exactly, capital letters included.
    target.VisitorCL = Utils.findRequiredViewAsType(source, R.id.VisitorCL, "field 'VisitorCL'", ConstraintLayout.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    // Several field names do not match their ids: newLogoView is bound to new_logo, oldLogoView to
    // selriVo, and imageView to img. Renaming a field here does not change which view it gets.
    target.newLogoView = Utils.findRequiredViewAsType(source, R.id.new_logo, "field 'newLogoView'", ImageView.class);
    target.oldLogoView = Utils.findRequiredViewAsType(source, R.id.selriVo, "field 'oldLogoView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", CircularImageView.class);
    // Further fields bind to ids of other names: typeLayout to typeLayout1, name to type, address
    // to layout_address and delegate to delegateRL.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout1, "field 'typeLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.type, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'address'", RelativeLayout.class);
    target.delegate = Utils.findRequiredViewAsType(source, R.id.delegateRL, "field 'delegate'", ConstraintLayout.class);
    target.vhelpDescTextView = Utils.findRequiredViewAsType(source, R.id.vhelpDescTextView, "field 'vhelpDescTextView'", TextView.class);
    target.otherVhListView = Utils.findRequiredViewAsType(source, R.id.otherVhListView, "field 'otherVhListView'", RecyclerView.class);
    target.visitorText = Utils.findRequiredViewAsType(source, R.id.visitorText, "field 'visitorText'", TextView.class);
    // responseTextView is bound to the id response, and covidCl below to covidCL.
    target.responseTextView = Utils.findRequiredViewAsType(source, R.id.response, "field 'responseTextView'", TextView.class);
    target.button_layout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'button_layout'", ConstraintLayout.class);
    target.covidCl = Utils.findRequiredViewAsType(source, R.id.covidCL, "field 'covidCl'", LinearLayout.class);
    // temperatureTV comes from the id temperature and is cast to AppCompatTextView, so the layout
    // must declare that type or a subclass.
    target.temperatureTV = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperatureTV'", AppCompatTextView.class);
    target.maskImage = Utils.findRequiredViewAsType(source, R.id.maskImage, "field 'maskImage'", AppCompatImageView.class);
    target.maskCL = Utils.findRequiredViewAsType(source, R.id.maskCL, "field 'maskCL'", ConstraintLayout.class);
    target.tempCL = Utils.findRequiredViewAsType(source, R.id.tempCL, "field 'tempCL'", ConstraintLayout.class);
    // divider is taken as a plain View, so findRequiredView is enough and no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.maskTV = Utils.findRequiredViewAsType(source, R.id.maskTV, "field 'maskTV'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationResponseActivity target = this.target;
    // Guards against a repeated unbind by throwing rather than touching the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds none of these views
    // after unbinding.
    target.partnerDescView = null;
    target.executiveImageView = null;
    target.executiveNameView = null;
    target.executiveCallView = null;
    target.partnerAnimationView = null;
    target.partnerImageView = null;
    target.approvePartner = null;
    target.declinePartner = null;
    target.validatedLayout = null;
    target.VisitorCL = null;
    target.constraint1 = null;
    target.newLogoView = null;
    target.oldLogoView = null;
    target.imageView = null;
    target.typeLayout = null;
    target.name = null;
    target.address = null;
    target.delegate = null;
    target.vhelpDescTextView = null;
    target.otherVhListView = null;
    target.visitorText = null;
    target.responseTextView = null;
    target.button_layout = null;
    target.covidCl = null;
    target.temperatureTV = null;
    target.maskImage = null;
    target.maskCL = null;
    target.tempCL = null;
    target.divider = null;
    target.maskTV = null;

    // Listeners are removed through the stored views, since the target's fields no longer reach
    // them.
    executiveImageClickView.setOnClickListener(null);
    executiveImageClickView = null;
    executiveCallClickView.setOnClickListener(null);
    executiveCallClickView = null;
    approvePartnerView.setOnClickListener(null);
    approvePartnerView = null;
    declinePartnerView.setOnClickListener(null);
    declinePartnerView = null;
  }
}
