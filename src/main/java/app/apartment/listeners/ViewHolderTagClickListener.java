/*
 * One shared click listener; onClick reads AttachmentUploadAdapter.ViewHolder.defaultState into a
 * local and does nothing else with it.
 */
package app.apartment.listeners;

import android.view.View;

import com.selrivo.user.modules.apartment.ui.AttachmentUploadAdapter;

public final class ViewHolderTagClickListener implements View.OnClickListener {

  public static final ViewHolderTagClickListener instance = new ViewHolderTagClickListener();

  @Override
  public final void onClick(View v) {
    int i = AttachmentUploadAdapter.ViewHolder.defaultState;
  }
}
