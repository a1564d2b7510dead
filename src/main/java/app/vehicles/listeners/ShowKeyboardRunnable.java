/*
 * When run, puts focus on the detail fragment's RFID tag field and raises the keyboard through
 * CommonUtility, using the fragment's activity.
 */
package app.vehicles.listeners;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class ShowKeyboardRunnable implements Runnable {
public final VehicleDetailFragment fragment;

public ShowKeyboardRunnable(VehicleDetailFragment vehicleDetailFragment) {
    this.fragment = vehicleDetailFragment;
}

  @Override
public void run() {
  CommonUtility.requestFocusAndShowKeyboard(fragment.getActivity(), fragment.binding.mainRLScroll.rfId);
}
}
