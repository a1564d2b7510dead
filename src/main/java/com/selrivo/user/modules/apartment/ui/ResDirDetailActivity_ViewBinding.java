/*
 * Connects ResDirDetailActivity's view fields to its inflated layout for ButterKnife. The
 * constructor looks up each of the eight ids in source, casts the view to the field's declared
 * type and stores it on target. The description string passed with each lookup names the field
 * whenever a lookup fails. unbind clears the target reference first and then nulls the same eight
 * fields, so a second call finds target null and throws IllegalStateException.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class ResDirDetailActivity_ViewBinding implements Unbinder {
  public ResDirDetailActivity target;

  @UiThread
  public ResDirDetailActivity_ViewBinding(ResDirDetailActivity target, View source) {
    this.target = target;

    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataView = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataView'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResDirDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataView = null;
    target.recyclerView = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
  }
}
