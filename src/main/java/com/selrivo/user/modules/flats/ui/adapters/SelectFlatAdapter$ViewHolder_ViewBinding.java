/*
 * Binds the view fields of a SelectFlatAdapter.ViewHolder to the children of an inflated row view,
 * and clears them again on unbind. The constructor looks up each required child by its id and
 * casts it to the declared type. The description string names the field in the error raised when a
 * child is missing or has the wrong type. unbind may be called once per binding: it drops the
 * target first, so a second call throws.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class SelectFlatAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectFlatAdapter.ViewHolder target;

  @UiThread
  public SelectFlatAdapter$ViewHolder_ViewBinding(SelectFlatAdapter.ViewHolder target, View source) {
    // Keeps the holder so that unbind can null its fields later.
    this.target = target;

    target.flatNameView = Utils.findRequiredViewAsType(source, R.id.flatNameView, "field 'flatNameView'", TextView.class);
    target.noticeCountView = Utils.findRequiredViewAsType(source, R.id.noticeCountView, "field 'noticeCountView'", TextView.class);
    target.flatLayout = Utils.findRequiredViewAsType(source, R.id.flatLayout, "field 'flatLayout'", ConstraintLayout.class);
    target.addFlatText = Utils.findRequiredViewAsType(source, R.id.addFlatText, "field 'addFlatText'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'textViewStatus'", TextView.class);
    target.textViewMoveStatus = Utils.findRequiredViewAsType(source, R.id.textViewMoveStatus, "field 'textViewMoveStatus'", TextView.class);
    target.plusView = Utils.findRequiredViewAsType(source, R.id.plusView, "field 'plusView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFlatAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds no link to the holder
    // afterwards.
    this.target = null;

    target.flatNameView = null;
    target.noticeCountView = null;
    target.flatLayout = null;
    target.addFlatText = null;
    target.textViewStatus = null;
    target.textViewMoveStatus = null;
    target.plusView = null;
  }
}
