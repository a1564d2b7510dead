/*
 * Observes list metadata for the all-contacts screen through one shared stateless instance and
 * shows the metadata's message to the user; a null value or a null message shows nothing.
 */
package app.apartment.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.apartment.ui.AllContactsFragment;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.CommonUtility;

public final class AllContactsObserver implements Observer {
  public static final AllContactsObserver instance = new AllContactsObserver();

  @Override
  public final void onChanged(Object value) {
    // The unchecked cast throws ClassCastException if anything other than ListMetaLiveData is
    // emitted.
    ListMetaLiveData listMetaLiveData = (ListMetaLiveData) value;
    AllContactsFragment.Companion companion = AllContactsFragment.Companion;
    if (listMetaLiveData != null && listMetaLiveData.message != null) {
      CommonUtility.showMessage(listMetaLiveData.message);
    }
  }
}
