/*
 * Refreshes the intercom step one status on tap: it shows the progress indicator, then gives a
 * settings fetch runnable, built around the view model, to the view model's business executor.
 */
package app.notifications.response.listeners.intercom;

import android.view.View;

import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1ViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1SettingsFetchRunnable;

public final class RefreshStatusClickListener implements View.OnClickListener {
    public final IntercomStep1Fragment fragment;

    @Override
    public final void onClick(View view) {
        IntercomStep1Fragment fragment = this.fragment;
        // Progress is shown before IntercomStep1SettingsFetchRunnable is queued. This handler never hides it
        // itself.
        fragment.showProgress(true, null);

        IntercomStep1ViewModel intercomStep1ViewModel = fragment.viewModel;
        // A new runnable is created on every tap, and nothing here disables the control, so
        // repeated taps queue repeated fetches.
        intercomStep1ViewModel.businessExecutor.execute(new IntercomStep1SettingsFetchRunnable(intercomStep1ViewModel));
    }

    public RefreshStatusClickListener(IntercomStep1Fragment intercomStep1Fragment) {
        this.fragment = intercomStep1Fragment;
    }
}
