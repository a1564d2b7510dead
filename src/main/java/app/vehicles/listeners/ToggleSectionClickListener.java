/*
 * Shows or hides the detail fragment's expandLockText on each tap, so two taps in a row show it
 * and then hide it again.
 */
package app.vehicles.listeners;

import android.view.View;

import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;

public final class ToggleSectionClickListener implements View.OnClickListener {
public final VehicleDetailFragment fragment;

public ToggleSectionClickListener(VehicleDetailFragment fragment) {
    this.fragment = fragment;
}

@Override
public void onClick(View view) {
  VehicleDetailFragment detailFragment = fragment;
  // Any state other than GONE, including INVISIBLE, becomes GONE on the next tap.
  if (detailFragment.binding.expandLockText.getVisibility() == View.GONE) {
   // A view that was GONE becomes VISIBLE and takes up layout space again.
   detailFragment.binding.expandLockText.setVisibility(View.VISIBLE);
  } else {
    detailFragment.binding.expandLockText.setVisibility(View.GONE);
  }
}
}
