/*
 * Pushes each observed flat list into the flat selection screen: it hides the progress indicator,
 * replaces the activity's list contents in place and redraws the adapter.
 */
package app.apartment.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.apartment.ui.FlatSelectActivity;

import java.util.ArrayList;

public final class FlatSelectObserver implements Observer {

  public final FlatSelectActivity activity;

  public FlatSelectObserver(FlatSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    ArrayList list = (ArrayList) value;
    FlatSelectActivity activity = this.activity;
    // A null emission is ignored, so the progress indicator and the old list stay as they were.
    if (list != null) {
      activity.showProgress(false, null);
      activity.flatList.clear();
      activity.flatList.addAll(list);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
