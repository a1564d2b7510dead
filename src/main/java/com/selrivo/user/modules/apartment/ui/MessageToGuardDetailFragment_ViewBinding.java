/*
 * Wires fifteen view fields of MessageToGuardDetailFragment to views in its inflated layout and
 * routes clicks on four of them to onViewClicked. Each plain field is found by id and cast in one
 * step. Each clickable view is found, cast, kept in a field of this binding and given a listener,
 * so unbind can remove that listener again. A missing id or a wrong widget type makes the
 * constructor throw.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

/**
 * Provides a binding between {@link MessageToGuardDetailFragment} and a view.
 */
public class MessageToGuardDetailFragment_ViewBinding implements Unbinder {
  public MessageToGuardDetailFragment target;

  /**
   * The four views that got click listeners, kept only so unbind can remove those listeners.
   */
  public View attachmentImageClickView;
  public View attachmentNameClickView;
  public View closeClickView;
  public View baseLayoutClickView;

  @UiThread
  public MessageToGuardDetailFragment_ViewBinding(MessageToGuardDetailFragment target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.dateTimeView = Utils.findRequiredViewAsType(source, R.id.dateTimeView, "field 'dateTimeView'", TextView.class);
    View view;
    // Looked up as a plain View first, because the same view needs both the cast for the field and
    // a listener; the description names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.attachmentImage, "field 'attachmentImage' and method 'onViewClicked'");
    target.attachmentImage = Utils.castView(view, R.id.attachmentImage, "field 'attachmentImage'", ImageView.class);
    attachmentImageClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled itself
    // on the main thread after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the constructor's target parameter, which this listener keeps for as long
        // as it is set on the view.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attachmentName, "field 'attachmentName' and method 'onViewClicked'");
    target.attachmentName = Utils.castView(view, R.id.attachmentName, "field 'attachmentName'", TextView.class);
    attachmentNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onViewClicked'");
    target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", ConstraintLayout.class);
    baseLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields are not clickable, so each is found and cast in one step.
    target.noticeHeader = Utils.findRequiredViewAsType(source, R.id.notice_header, "field 'noticeHeader'", ConstraintLayout.class);
    target.guardMessageTime = Utils.findRequiredViewAsType(source, R.id.guard_message_time, "field 'guardMessageTime'", AppCompatTextView.class);
    target.messagedbyText = Utils.findRequiredViewAsType(source, R.id.messagedby_text, "field 'messagedbyText'", AppCompatTextView.class);
    target.descViewMessage = Utils.findRequiredViewAsType(source, R.id.descViewMessage, "field 'descViewMessage'", AppCompatTextView.class);
    target.guardMessageLayout = Utils.findRequiredViewAsType(source, R.id.guard_message_layout, "field 'guardMessageLayout'", ConstraintLayout.class);
    target.guardMessageTextview = Utils.findRequiredViewAsType(source, R.id.guard_message_text, "field 'guardMessageTextview'", TextView.class);
    target.iconMessageGuard = Utils.findRequiredViewAsType(source, R.id.icon_message_guard, "field 'iconMessageGuard'", ImageView.class);
    target.noticeTypeTextView = Utils.findRequiredViewAsType(source, R.id.noticeType, "field 'noticeTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageToGuardDetailFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dateTimeView = null;
    target.attachmentImage = null;
    target.attachmentName = null;
    target.descView = null;
    target.closeImageView = null;
    target.baseLayout = null;
    target.noticeHeader = null;
    target.guardMessageTime = null;
    target.messagedbyText = null;
    target.descViewMessage = null;
    target.guardMessageLayout = null;
    target.guardMessageTextview = null;
    target.iconMessageGuard = null;
    target.noticeTypeTextView = null;

    // Removing each listener also drops the view's reference to the fragment held by the anonymous
    // listener.
    attachmentImageClickView.setOnClickListener(null);
    attachmentImageClickView = null;
    attachmentNameClickView.setOnClickListener(null);
    attachmentNameClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    baseLayoutClickView.setOnClickListener(null);
    baseLayoutClickView = null;
  }
}
