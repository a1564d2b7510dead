/*
 * Connects each view field of a notice ViewHolder to its child in the item layout, and clears
 * those fields again on unbind. The constructor looks up fourteen ids in the source view and casts
 * each to its declared widget type. unbind nulls the same fields and the held target, so each
 * binding can be unbound only once.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class NoticeBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NoticeBoardAdapter.ViewHolder target;

  @UiThread
  public NoticeBoardAdapter$ViewHolder_ViewBinding(NoticeBoardAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // class, naming the quoted field in the message. A layout mismatch therefore fails when the
    // holder is created, not when the field is first used.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.dateTimeView = Utils.findRequiredViewAsType(source, R.id.dateTimeView, "field 'dateTimeView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
    target.readMoreView = Utils.findRequiredViewAsType(source, R.id.readMoreView, "field 'readMoreView'", TextView.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", ConstraintLayout.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachmentImage, "field 'attachmentImage'", ImageView.class);
    target.attachmentName = Utils.findRequiredViewAsType(source, R.id.attachmentName, "field 'attachmentName'", TextView.class);
    target.newdotView = Utils.findRequiredViewAsType(source, R.id.newdotView, "field 'newdotView'", ImageView.class);
    target.publishedByView = Utils.findRequiredViewAsType(source, R.id.publishedByView, "field 'publishedByView'", TextView.class);
    target.buildingListView = Utils.findRequiredViewAsType(source, R.id.buildingListView, "field 'buildingListView'", TextView.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.buttonLayout, "field 'buttonLayout'", ConstraintLayout.class);
    // editButton and deleteButton are bound as ConstraintLayout containers rather than Button
    // widgets, so their types must match the layout's root elements for those ids.
    target.editButton = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", ConstraintLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ConstraintLayout.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.categoryTV, "field 'categoryTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeBoardAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference before resetting the fields means the binding no longer holds
    // the holder, even partway through clearing.
    this.target = null;

    target.titleView = null;
    target.dateTimeView = null;
    target.descView = null;
    target.readMoreView = null;
    target.noticeLayout = null;
    target.attachmentImage = null;
    target.attachmentName = null;
    target.newdotView = null;
    target.publishedByView = null;
    target.buildingListView = null;
    target.buttonLayout = null;
    target.editButton = null;
    target.deleteButton = null;
    target.categoryTV = null;
  }
}
