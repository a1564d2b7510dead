/*
 * Connects a VisitorProfileFragment to the views of its inflated layout, and later disconnects
 * them. The constructor looks up each required view by id under the source view, casts it to the
 * field's type and stores it on the target. It then gives the retry, close and main container
 * views click listeners that all forward to the target's single onViewClicked handler. Those three
 * views are also kept here so that unbind can detach their listeners. unbind may run at most once,
 * and only after the constructor has finished; it clears every view field it set on the target.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

public class VisitorProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public VisitorProfileFragment target;

  /**
   * Kept only so unbind can remove the close view's listener, since the target has no field for
   * this view.
   */
  public View closeView;

  /**
   * Same role for the retry view; the target also keeps its own cast reference to it in
   * target.retry.
   */
  public View retryView;

  /**
   * Same role for the main container, which, like the close view, is bound for clicks only.
   */
  public View mainContainerView;

  /**
   * Every lookup is required. If an id is missing from the layout, or its view is of another
   * class, the ButterKnife Utils call throws an IllegalStateException that names the quoted field.
   * The layout and the fragment's fields therefore have to stay in step.
   */
  @UiThread
  public VisitorProfileFragment_ViewBinding(final VisitorProfileFragment target, View source) {
    this.target = target;

    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'buttonDelete'", ImageView.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.button_edit, "field 'buttonEdit'", ImageView.class);
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", AppCompatTextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.visitorName = Utils.findRequiredViewAsType(source, R.id.visitor_name, "field 'visitorName'", AppCompatTextView.class);
    target.visitorStatus = Utils.findRequiredViewAsType(source, R.id.visitor_status, "field 'visitorStatus'", AppCompatTextView.class);
    target.visitorNumber = Utils.findRequiredViewAsType(source, R.id.visitor_number, "field 'visitorNumber'", AppCompatTextView.class);
    target.dotView = Utils.findRequiredViewAsType(source, R.id.dot_view, "field 'dotView'", AppCompatTextView.class);
    target.visitorPasscode = Utils.findRequiredViewAsType(source, R.id.visitor_passcode, "field 'visitorPasscode'", AppCompatTextView.class);
    target.iconInfo = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'iconInfo'", AppCompatImageView.class);
    target.layoutUserDetails = Utils.findRequiredViewAsType(source, R.id.layout_user_details, "field 'layoutUserDetails'", ConstraintLayout.class);
    target.button1Img = Utils.findRequiredViewAsType(source, R.id.imageView34, "field 'button1Img'", AppCompatImageView.class);
    target.button1Text = Utils.findRequiredViewAsType(source, R.id.button1Text, "field 'button1Text'", AppCompatTextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.button1CL = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'button1CL'", ConstraintLayout.class);
    target.button2Img = Utils.findRequiredViewAsType(source, R.id.im, "field 'button2Img'", AppCompatImageView.class);
    target.button2Text = Utils.findRequiredViewAsType(source, R.id.button2Text, "field 'button2Text'", AppCompatTextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.button2CL = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'button2CL'", ConstraintLayout.class);
    target.button3Img = Utils.findRequiredViewAsType(source, R.id.im1, "field 'button3Img'", AppCompatImageView.class);
    target.button3Text = Utils.findRequiredViewAsType(source, R.id.button3Text, "field 'button3Text'", AppCompatTextView.class);
    target.button3CL = Utils.findRequiredViewAsType(source, R.id.cl3, "field 'button3CL'", ConstraintLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", ConstraintLayout.class);
    target.errorIcon = Utils.findRequiredViewAsType(source, R.id.error_icon, "field 'errorIcon'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", AppCompatTextView.class);
    // The retry view is fetched once as a plain View and cast for the field. The same instance is
    // kept in retryView and given the click listener.
    View view = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onViewClicked'");
    target.retry = Utils.castView(view, R.id.retry, "field 'retry'", AppCompatTextView.class);
    retryView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment. All three
    // listeners pass the clicked view, so one handler serves all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", ConstraintLayout.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ConstraintLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.descriptionListView = Utils.findRequiredViewAsType(source, R.id.descriptionListView, "field 'descriptionListView'", RecyclerView.class);
    // The local view variable is reused here; closeCL is bound only for its click and has no field
    // on the target.
    view = Utils.findRequiredView(source, R.id.closeCL, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_container, "method 'onViewClicked'");
    mainContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears this.target before doing anything else, so a second call finds null and
   * throws instead of touching released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitorProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment from holding the view tree after unbinding. This
    // list mirrors the assignments in the constructor, so a field added there needs a line here
    // too.
    target.buttonDelete = null;
    target.buttonEdit = null;
    target.titleHeader = null;
    target.profileImage = null;
    target.visitorName = null;
    target.visitorStatus = null;
    target.visitorNumber = null;
    target.dotView = null;
    target.visitorPasscode = null;
    target.iconInfo = null;
    target.layoutUserDetails = null;
    target.button1Img = null;
    target.button1Text = null;
    target.view = null;
    target.button1CL = null;
    target.button2Img = null;
    target.button2Text = null;
    target.view1 = null;
    target.button2CL = null;
    target.button3Img = null;
    target.button3Text = null;
    target.button3CL = null;
    target.buttonLayout = null;
    target.errorIcon = null;
    target.progressBar = null;
    target.errorMessage = null;
    target.retry = null;
    target.loaderLayout = null;
    target.scrollContent = null;
    target.view3 = null;
    target.descriptionListView = null;

    // Removing the listeners cuts the views' references to the anonymous listeners, which hold the
    // target. These calls rely on the constructor having completed, because otherwise the fields
    // would be null.
    retryView.setOnClickListener(null);
    retryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    mainContainerView.setOnClickListener(null);
    mainContainerView = null;
  }
}
