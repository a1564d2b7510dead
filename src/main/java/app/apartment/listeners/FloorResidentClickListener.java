package app.apartment.listeners;

import android.view.View;

import com.selrivo.user.modules.apartment.ui.FloorAdapter;

public final class FloorResidentClickListener implements View.OnClickListener {

  public final FloorAdapter.ViewHolder viewHolder;

  public FloorResidentClickListener(FloorAdapter.ViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View v) {
    FloorAdapter.ViewHolder viewHolder = this.viewHolder;
    // The callback is read from the adapter at click time; if none is set, the click does nothing.
    FloorAdapter.ResidentDirectoryItemCallback residentItemCallback =
        viewHolder.adapter.callback;
    if (residentItemCallback != null) {
      // The holder's position is read at click time, so it is the currently bound row.
      residentItemCallback.onResidentClick(viewHolder.position);
    }
  }
}
