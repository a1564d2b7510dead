package com.selrivo.user.common.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.startup.CustomMetricEvent;
import app.startup.NamedMetricEvent;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.lib.Action;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.ui.callbacks.ActivityResumeObserver;
import app.ui.callbacks.AlertDialogNegativeClickListener;
import app.ui.callbacks.AlertDialogPositiveClickListener;
import app.ui.callbacks.BooleanStateObserver;
import app.ui.callbacks.CommonBaseActivityBooleanObserver;
import app.ui.callbacks.CommonBaseActivityDialogFragmentObserver;
import app.ui.callbacks.CommonBaseActivityFlatObserver;
import app.ui.callbacks.CommonBaseActivityFlatSecondaryObserver;
import app.ui.callbacks.CommonBaseActivityFragmentDataObserver;
import app.ui.callbacks.CommonBaseActivityRateReviewObserver;
import app.ui.callbacks.CommonBooleanObserver;
import app.ui.callbacks.FlatChangeObserver;
import app.ui.callbacks.FragmentDataFirstObserver;
import app.ui.callbacks.FragmentDataSecondObserver;
import app.ui.callbacks.ImmediateUpdateSuccessListener;
import app.ui.callbacks.InAppUpdateClickListener;
import app.ui.callbacks.InAppUpdateInfoObserver;
import app.ui.callbacks.InAppUpdateSuccessListener;
import app.ui.callbacks.IntercomEditObserver;
import app.ui.callbacks.NavigationObserver;

import com.google.android.material.snackbar.Snackbar;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.navigation.model.IntercomStepActivityModel;
import com.selrivo.user.common.platform.InAppUpdateUtil;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.dashboard.entity.FragmentData;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;

/**
 * Base of every screen: tracks whether the screen is visible, shows the app's alert dialogs,
 * and hosts fragments and dialog fragments.
 */
public abstract class CommonBaseActivity extends AppCompatActivity {

    /** True between onResume and onPause. */
    public boolean isActivityVisible;

    /** Set once the in-app update flow or prompt has been shown, so it is not shown twice. */
    public boolean isUpdateSnackbarShown;

    public boolean updateFlowStarted;

    /** Told the outcome of the permission request in progress. */
    public Action pendingAction;

    /** Carries the screen's navigation requests (navigationLiveData) and its loader flag. */
    public NavigationViewModel navigationViewModel;

    /** Carries results back from dialogs and child screens (calendar picks, refresh requests). */
    public NavigationCallbackViewModel navigationCallbackViewModel;

    /**
     * Shared with the screen's fragments (same activity scope and factory): they post flats to set
     * up the e-intercom with, dialogs to show, and the store's update info here.
     */
    private CommonBaseViewModel sharedViewModel;

    /** Work waiting for the layout; CommonBaseActivityLayoutRunnable hands it to handlePending. */
    public Object pendingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        navigationCallbackViewModel = new ViewModelProvider(this).get(NavigationCallbackViewModel.class);
        sharedViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);
        getLifecycle().addObserver(sharedViewModel);
        // Every navigation request of the screen or its fragments opens its screen from here.
        navigationViewModel.getNavigationLiveData().observe(this, new NavigationObserver(this));
        navigationViewModel.getBooleanLiveData().observe(this, new CommonBooleanObserver(this));
        sharedViewModel.getSelectedFlat().observe(this, new CommonBaseActivityFlatObserver(this));
        sharedViewModel.getFlatChanged().observe(this, new CommonBaseActivityFlatSecondaryObserver(this));
        sharedViewModel.getPendingFlat().observe(this, new FlatChangeObserver(this));
        sharedViewModel.getPrimaryFragment().observe(this, new FragmentDataFirstObserver(this));
        sharedViewModel.getSecondaryFragment().observe(this, new FragmentDataSecondObserver(this));
        sharedViewModel.getTertiaryFragment().observe(this, new CommonBaseActivityFragmentDataObserver(this));
        sharedViewModel.getDialogFragment().observe(this, new CommonBaseActivityDialogFragmentObserver(this));
        sharedViewModel.getInAppUpdateInfo().observe(this, new InAppUpdateInfoObserver(this));
        AppController.getInstance().updateAvailable.observe(this, new ActivityResumeObserver(this));
        sharedViewModel.getIntercomEdit().observe(this, new IntercomEditObserver(this));
        sharedViewModel.getHelpRequest().observe(this, new CommonBaseActivityRateReviewObserver(this));
        sharedViewModel.refreshing.observe(this, new CommonBaseActivityBooleanObserver(this));
        sharedViewModel.getHasPermission().observe(this, new BooleanStateObserver(this));
        // The logout is done (UserProfileManager): each screen reacts in setupViews.
        sharedViewModel.getLogoutCompleted().observe(this, done -> setupViews());
    }

    /** Shows or hides the screen's loader; screens that have one (MgBaseActivity) override it. */
    public void handleBooleanUpdate(boolean show) {
    }

    /**
     * A flat posted for the e-intercom: code 2 (setup, review settings) opens the setup at its
     * first step, code 1 (add a secondary number) at the call step.
     */
    public void handleFlat(Flat flat, int code) {
        openIntercomSetup(flat, code == 1 ? 2 : 1, null);
    }

    /** A flat whose e-intercom setup goes on at step code. */
    public void handleFlatChange(Flat flat, int code) {
        if (flat != null) {
            openIntercomSetup(flat, code, null);
        }
    }

    /**
     * One e-intercom check to run, with the flat as payload: code 1 the test notification, 2 the
     * test call, 3 the last step. The tag ("1") starts the check on arrival.
     */
    public void handleFragmentData(FragmentData data, int code) {
        if (data != null && data.getPayload() instanceof com.selrivo.user.modules.elvedex.entity.PaymentItem) {
            // A daily help's payment left pending on the device: its confirmation.
            new app.ui.callbacks.PaymentConfirmationObserver(this).onChanged(data);
        } else if (data != null) {
            Flat flat = data.getPayload() instanceof Flat ? (Flat) data.getPayload() : null;
            openIntercomSetup(flat, code, data.getTag());
        }
    }

    private void openIntercomSetup(Flat flat, int step, String startNotification) {
        navigationViewModel.getNavigationLiveData().setValue(
                new IntercomStepActivityModel(getClass().getSimpleName(), this, flat, step, startNotification));
    }

    /** Hook run with pendingData once the layout is ready. */
    public void handlePending(Object data) {
    }

    /** Hooks for screens that keep state to drop and load again on a refresh request. */
    public void resetState() {
    }

    public void reloadState() {
    }

    public void onBooleanStateChanged(boolean state) {
    }

    /** Hook for the home screen, told when the user moved to another community. */
    public void onCommunityChanged(Community community) {
    }

    /** Hook for the splash, which switches from its splash theme once the user info is known. */
    public void applySplashScreenTheme() {
    }

    /** True when this build (4.2.0) is older than the oldest version the server still supports. */
    public boolean isVersionDeprecated(String deprecatedVersion) {
        if (deprecatedVersion == null) {
            return false;
        }
        return InAppUpdateUtil.INSTANCE.compareVersions(InAppUpdateUtil.INSTANCE.stripVersionSuffix("4.2.0").split("\\."),
                InAppUpdateUtil.INSTANCE.stripVersionSuffix(deprecatedVersion).split("\\.")) < 0;
    }

    /** Asks the store for the update and starts its flow: immediate, or flexible in the background. */
    public void startInAppUpdate(SelriVoConstant.InAppUpdateStatus status) {
        if (status == SelriVoConstant.InAppUpdateStatus.NO_UPDATE) {
            return;
        }
        InAppUpdateUtil.appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new ImmediateUpdateSuccessListener(this, status));
    }

    /** An update is recommended: offered once, as a flexible update, while the screen is shown. */
    public void showInAppUpdateIfVisible(boolean available) {
        if (available && isActivityVisible && supportsInAppUpdate() && !isUpdateSnackbarShown) {
            startInAppUpdate(SelriVoConstant.InAppUpdateStatus.FLEXIBLE);
        }
    }

    /** A flexible update finished downloading: offers to restart into it. */
    public void showUpdateReadyPrompt() {
        showUpdateDownloadedSnackbar();
    }

    public void showUpdateDownloadedSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.update_restart, InAppUpdateClickListener.instance)
                .show();
    }

    /** Each screen's reaction to a completed logout (logoutCompleted). */
    public abstract void setupViews();

    /** Screens that must not show the in-app update prompt (the splash) return false. */
    public boolean supportsInAppUpdate() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
        // A flexible update started earlier may have finished downloading meanwhile.
        if (isUpdateSnackbarShown && supportsInAppUpdate()) {
            InAppUpdateUtil.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new InAppUpdateSuccessListener(this));
        }
    }

    @Override
    protected void onPause() {
        isActivityVisible = false;
        super.onPause();
    }

    /**
     * Two-button dialog. The buttons report to listener, which dismisses the dialog itself. A null
     * title or body hides that text.
     */
    public Dialog showAlertDialog(Context context, String title, String body, String positiveButtonText,
                                  String negativeButtonText, AlertDialogButtonClickListener listener) {
        return showInformationDialog(context, title, body, positiveButtonText, negativeButtonText, listener, false);
    }

    /**
     * Like showAlertDialog; a null negative text hides that button, and cancelable lets back or an
     * outside tap close the dialog.
     */
    public Dialog showInformationDialog(Context context, String title, String body, String positiveButtonText,
                                        String negativeButtonText, AlertDialogButtonClickListener listener,
                                        boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.alertDialogCustomRound);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);
        dialog.setCancelable(cancelable);

        TextView titleView = dialog.findViewById(R.id.title_text);
        TextView bodyView = dialog.findViewById(R.id.body_text);
        TextView positiveView = dialog.findViewById(R.id.positive_text);
        TextView negativeView = dialog.findViewById(R.id.negative_text);
        ConstraintLayout positiveButton = dialog.findViewById(R.id.layout_positive_button);
        ConstraintLayout negativeButton = dialog.findViewById(R.id.layout_negative_button);
        dialog.findViewById(R.id.profile_image).setVisibility(View.GONE);

        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (body != null) {
            bodyView.setText(body);
        } else {
            bodyView.setVisibility(View.GONE);
        }
        if (positiveButtonText != null) {
            positiveView.setText(positiveButtonText);
        }
        if (negativeButtonText != null) {
            negativeView.setText(negativeButtonText);
            negativeButton.setOnClickListener(new AlertDialogNegativeClickListener(listener, dialog));
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(new AlertDialogPositiveClickListener(listener, dialog));
        dialog.show();
        return dialog;
    }

    /** Shows a dialog fragment unless one with this tag is already added. */
    public void showDialogFragment(DialogFragment dialogFragment, String tag) {
        Fragment existing = getSupportFragmentManager().findFragmentByTag(tag);
        if (existing != null && existing.isAdded()) {
            return;
        }
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /** Adds a full-screen fragment above the content and onto the back stack. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Sends a metric with its properties through the app event bus. */
    public void savePropertyForMetrics(String action, Map properties) {
        EventbusImpl.instance.post(new CustomMetricEvent(action, properties));
        Log.INSTANCE.debug("CommonBaseActivity", "savePropertyForMetrics() action = " + action);
    }

    /** Opens the dialer with phoneNumber filled in, as CommonBaseFragment.dialPhoneNumber does. */
    public void dialPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || "9999999999".equals(phoneNumber)) {
            android.widget.Toast.makeText(this, R.string.invalidPhoneNumber, android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            com.selrivo.user.utilities.CommonUtility.showCompleteToast(getString(R.string.callingFeatureNotAvailable));
        }
    }

    /** Queues an analytics event for the action, as CommonBaseFragment.saveActionForAnalytics does. */
    public void saveActionForAnalytics(String action, String category, String page) {
        com.selrivo.user.app.AppController appController = com.selrivo.user.app.AppController.getInstance();
        appController.businessExecutor.execute(new app.startup.AnalyticsEventTask(appController, category, page, action));
        Log.INSTANCE.debug("CommonBaseActivity", "saveActionForAnalytics action = " + action + " category " + category + " page " + page);
    }

    /** Sends a metric that has only a name. */
    public void saveActionForMetrics(String action) {
        EventbusImpl.instance.post(new NamedMetricEvent(action));
        Log.INSTANCE.debug("CommonBaseActivity", "saveActionForMetrics() action = " + action);
    }

    /** Shows the image full size in a dialog; a tap on it closes the dialog. */
    public void showImageDialog(String imageUrl, int placeholderId) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_image_dialog, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        GlideApp.with(this).load(imageUrl).placeholder(placeholderId).error(placeholderId).into(imageView);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void addDialogFragment(DialogFragment dialogFragment, String tag) {
        showDialogFragment(dialogFragment, tag);
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    public void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public void requestRecordAudioPermission(Action action) {
        requestPermission(Manifest.permission.RECORD_AUDIO, action, 115);
    }

    /** Like requestRecordAudioPermission(action), first telling why in message when Android asks for a reason. */
    public void requestRecordAudioPermission(Action action, String message) {
        if (message != null && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestRecordAudioPermission(action))
                    .show();
        } else {
            requestRecordAudioPermission(action);
        }
    }

    public void askContactPermission(Action action) {
        requestContactsPermission(action);
    }

    public void requestContactsPermission(Action action) {
        requestPermission(Manifest.permission.READ_CONTACTS, action, 104);
    }

    public void requestCameraPermission(Action action) {
        requestPermission(Manifest.permission.CAMERA, action, 116);
    }

    /**
     * A permission already held reports success at once; otherwise the system asks and action
     * hears the answer in onRequestPermissionsResult.
     */
    private void requestPermission(String permission, Action action, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            if (action != null) {
                action.success(null);
            }
            return;
        }
        pendingAction = action;
        ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Action action = pendingAction;
        if (action == null) {
            return;
        }
        pendingAction = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            action.success(null);
        } else {
            action.failure();
        }
    }
}
