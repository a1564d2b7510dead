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
  // 8 is View.GONE; any other state, including INVISIBLE (4), becomes GONE on the next tap.
  if (detailFragment.binding.expandLockText.getVisibility() == 8) {
   detailFragment.binding.expandLockText.setVisibility(0);
  } else {
    detailFragment.binding.expandLockText.setVisibility(8);
  }
}
}
