/*
 * Forwards a click on the community section's view-all control to the adapter's view-all callback,
 * passing the section key "COMMUNITY".
 */
package app.apartment.listeners;

import android.view.View;

import com.selrivo.user.modules.apartment.ui.CommunityAdapter;
import com.selrivo.user.modules.apartment.ui.viewholder.OnViewAllClick;

public final class CommunityViewAllClickListener implements View.OnClickListener {

  public final CommunityAdapter adapter;

  public CommunityViewAllClickListener(CommunityAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // The callback is read at click time, so one set after this listener was built is still used;
    // with none set, the click is dropped.
    OnViewAllClick onViewAllClick = adapter.viewAllClick;
    if (onViewAllClick != null) {
      onViewAllClick.onViewAllClick("COMMUNITY");
    }
  }
}
