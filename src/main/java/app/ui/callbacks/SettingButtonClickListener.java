package app.ui.callbacks;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Settings button of the offline error screen: opens the system's network settings.
 */
public final class SettingButtonClickListener implements View.OnClickListener {
    public static final SettingButtonClickListener INSTANCE = new SettingButtonClickListener();

    @Override
    public void onClick(View view) {
        view.getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
