package app.apartment.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.apartment.ui.ResDirDetailActivity;

import java.util.List;

public final class ResDirDetailObserver implements Observer {

  public final ResDirDetailActivity activity;

  public ResDirDetailObserver(ResDirDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    List list = (List) value;
    ResDirDetailActivity activity = this.activity;
    // Only the first emission becomes flatList. Later emissions refresh the display but leave
    // that baseline unchanged.
    if (activity.initialLoad) {
      activity.residentDetailViewModel.flatList = list;
      activity.initialLoad = false;
    }
    activity.showResidents(list);
  }
}
