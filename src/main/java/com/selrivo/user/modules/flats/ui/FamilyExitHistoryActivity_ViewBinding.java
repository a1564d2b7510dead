/*
 * Butter Knife view binding for FamilyExitHistoryActivity: the constructor looks up each bound
 * view by id under the given root and assigns it to the matching activity field. unbind sets those
 * fields to null and drops its own reference to the activity.
 */
package com.selrivo.user.modules.flats.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FamilyExitHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind call throws.
   */
  public FamilyExitHistoryActivity target;

  @UiThread
  public FamilyExitHistoryActivity_ViewBinding(FamilyExitHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, naming the quoted field in its message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listViewFamilyExitHistory, "field 'mListView'", RecyclerView.class);
    target.contentLoader = Utils.findRequiredViewAsType(source, R.id.content_loader, "field 'contentLoader'", ConstraintLayout.class);
    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataLayout = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataLayout'", ConstraintLayout.class);
    target.warningMessage = Utils.findRequiredViewAsType(source, R.id.warning_message, "field 'warningMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyExitHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call reaches the exception above.
    this.target = null;

    target.mListView = null;
    target.contentLoader = null;
    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataLayout = null;
    target.warningMessage = null;
  }
}
