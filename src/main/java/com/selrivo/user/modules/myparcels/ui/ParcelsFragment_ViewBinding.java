/*
 * Binds the views of a parcel detail layout onto a ParcelsFragment and later detaches them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * inside the given root view, checks its type, and stores it in the matching fragment field.
 * unbind clears the same fields and the stored target. The constructor must run before the
 * fragment reads any of those fields, and unbind may succeed only once for each binding.
 */
package com.selrivo.user.modules.myparcels.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.adsdk.R;

public class ParcelsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public ParcelsFragment target;

  /**
   * Must be called on the UI thread with source as the inflated layout root.
   * findRequiredViewAsType throws if an id is missing from source or the view is not of the
   * requested class, and the quoted field name appears in that error, so a layout that drops or
   * retypes a view fails here instead of leaving a null field.
   */
  @UiThread
  public ParcelsFragment_ViewBinding(ParcelsFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parentLayout'", ConstraintLayout.class);
    target.collectionDetailsLayout = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.collectionCodeLayout, "field 'collectionDetailsLayout'", ConstraintLayout.class);
    target.collectedImgCL = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.constraintLayout4, "field 'collectedImgCL'", ConstraintLayout.class);
    target.markCollected = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.markCollected, "field 'markCollected'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.ParcelImagesRecycleView, "field 'recyclerView'", RecyclerView.class);
    target.callParcel = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.callParcel, "field 'callParcel'", ImageView.class);
    target.deniedImg = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.imageView33, "field 'deniedImg'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, butterknife.R.id.info, "field 'info'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.close, "field 'close'", ImageView.class);
    // Several fields are bound to ids whose names differ from the field names, for example status
    // to textView42 and cTime to deliveredDate, so renaming a layout id means editing the matching
    // line here, not only the field.
    target.status = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView42, "field 'status'", TextView.class);
    target.approvedBy = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.approvedBy, "field 'approvedBy'", TextView.class);
    target.collectionCode = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.collectionCode, "field 'collectionCode'", TextView.class);
    target.cTime = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.deliveredDate, "field 'cTime'", TextView.class);
    target.fromCompany = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView54, "field 'fromCompany'", TextView.class);
    target.deliveryBoyText = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView53, "field 'deliveryBoyText'", TextView.class);
    target.guardText = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView55, "field 'guardText'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.img4, "field 'img4'", ImageView.class);
    target.textView51 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView51, "field 'textView51'", TextView.class);
    target.textView52 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView52, "field 'textView52'", TextView.class);
    target.receivedDate = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.receivedDate, "field 'receivedDate'", TextView.class);
    // The id decides which layout lands in each field: passcodeLayout gets collectCL, while
    // collectionDetailsLayout earlier got collectionCodeLayout.
    target.passcodeLayout = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.collectCL, "field 'passcodeLayout'", ConstraintLayout.class);
    // The loader, progress and error views are required like every other view, so a layout without
    // them fails binding as well.
    target.loaderLayout = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.loader_layout, "field 'loaderLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.error_message, "field 'errorMessage'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.retry, "field 'retry'", TextView.class);
    target.errorIcons = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.error_icon, "field 'errorIcons'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.img2, "field 'img2'", ImageView.class);
    target.parcelRemark = Utils.findRequiredViewAsType(source, com.selrivo.user.bah.R.id.textView47, "field 'parcelRemark'", TextView.class);
  }

  /**
   * Clears every view reference the constructor assigned, so the fragment stops holding views once
   * its layout is gone; any field added to the constructor needs a matching null here, and an
   * override must call this method because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParcelsFragment target = this.target;
    // Copying the target to a local and nulling this.target before clearing the fields makes a
    // second call throw IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.collectionDetailsLayout = null;
    target.collectedImgCL = null;
    target.markCollected = null;
    target.recyclerView = null;
    target.callParcel = null;
    target.deniedImg = null;
    target.info = null;
    target.close = null;
    target.status = null;
    target.approvedBy = null;
    target.collectionCode = null;
    target.cTime = null;
    target.fromCompany = null;
    target.deliveryBoyText = null;
    target.guardText = null;
    target.img3 = null;
    target.img4 = null;
    target.textView51 = null;
    target.textView52 = null;
    target.receivedDate = null;
    target.passcodeLayout = null;
    target.loaderLayout = null;
    target.progressBar = null;
    target.errorMessage = null;
    target.retry = null;
    target.errorIcons = null;
    target.img1 = null;
    target.img2 = null;
    target.parcelRemark = null;
  }
}
