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

import app.ui.callbacks.AlertDialogNegativeClickListener;
import app.ui.callbacks.AlertDialogPositiveClickListener;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        navigationCallbackViewModel = new ViewModelProvider(this).get(NavigationCallbackViewModel.class);
    }

    /** Hook for subclasses that build their views outside onCreate. */
    public abstract void setupViews();

    /** Screens that must not show the in-app update prompt (the splash) return false. */
    public boolean supportsInAppUpdate() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;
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
    public void savePropertyForMetrics3(String action, Map properties) {
        EventbusImpl.instance.post(new CustomMetricEvent(action, properties));
        Log.INSTANCE.debug("CommonBaseActivity", "savePropertyForMetrics() action = " + action);
    }

    /** Opens the dialer with phoneNumber filled in, as CommonBaseFragment.dialPhoneNumber does. */
    public void dialPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || "9999999999".equals(phoneNumber)) {
            app.text.AppHelpers.showToast(R.string.invalidPhoneNumber, 1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            com.selrivo.user.utilities.CommonUtility.showCompleteToast(getString(R.string.callingFeatureNotAvailable));
        }
    }

    /** Logs an event with its properties; the same metric as savePropertyForMetrics3. */
    public void logEvent(String action, Map properties) {
        savePropertyForMetrics3(action, properties);
    }

    /** Queues an analytics event for the action, as CommonBaseFragment.saveActionForAnalytics does. */
    public void saveActionForAnalytics(String action, String category, String page) {
        com.selrivo.user.app.AppController appController = com.selrivo.user.app.AppController.getInstance();
        appController.businessExecutor.execute(new app.startup.AnalyticsEventTask(appController, category, page, action));
        Log.INSTANCE.debug("CommonBaseActivity", "saveActionForAnalytics action = " + action + " category " + category + " page " + page);
    }

    /** Sends a metric that has only a name. */
    public void saveActionForMetrics2(String action) {
        EventbusImpl.instance.post(new NamedMetricEvent(action));
        Log.INSTANCE.debug("CommonBaseActivity", "saveActionForMetrics() action = " + action);
    }

    /** Sends an analytics event with its properties (same path as savePropertyForMetrics3). */
    public void trackEvent(String event, Map properties) {
        savePropertyForMetrics3(event, properties);
    }

    public void logEvent(String action, String category, String page) {
        saveActionForAnalytics(action, category, page);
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
