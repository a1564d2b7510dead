/*
 * Shows two switches that mirror the notification-center and quick-action flags in the
 * application-wide AppConfig. Each switch is on only when its flag is "1". Listeners are attached
 * only after the initial states are set, so later toggles update the config and queue a save
 * through the view model.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.AdvanceSettingsViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;

public class AdvanceSettingsActivity extends MgBaseActivity {

    @BindView(R.id.notificationSwitch)
    public SwitchCompat notificationSwitch;

    @BindView(R.id.qaSwitch)
    public SwitchCompat qaSwitch;

    public AdvanceSettingsViewModel viewModel;

    static {
        // Runs once, when the class loads, before any instance inflates layouts that use vector
        // drawables.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_advance_settings);
        // Must come after setContentLayout, because binding looks up the switches in the inflated
        // layout. Before it runs, both fields are null.
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(AdvanceSettingsViewModel.class);
        getLifecycle().addObserver(viewModel);

        // Removes any existing listener, so the setChecked calls below cannot start save tasks for
        // state that has merely been loaded.
        notificationSwitch.setOnCheckedChangeListener(null);
        qaSwitch.setOnCheckedChangeListener(null);

        AppConfig appConfig = AppController.getInstance().appConfig;

        // Any value other than exactly "1", including null, leaves the switch off.
        if ("1".equals(appConfig.settingNotificationCenter))
            notificationSwitch.setChecked(true);
        else
            notificationSwitch.setChecked(false);

        if ("1".equals(appConfig.settingQuickAction))
            qaSwitch.setChecked(true);
        else
            qaSwitch.setChecked(false);

        // Attached last, so only changes made after loading reach the listeners.
        notificationSwitch.setOnCheckedChangeListener(new NotificationCenterSwitchListener(this));
        qaSwitch.setOnCheckedChangeListener(new QuickActionSwitchListener(this));
    }

    @Override
    public void setupViews() {

    }
}
