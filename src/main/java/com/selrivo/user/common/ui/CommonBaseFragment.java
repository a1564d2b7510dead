/*
 * Base fragment that gives subclasses shared helpers: back-stack popping, keyboard hiding, runtime
 * permission checks and requests, phone dialing, custom dialogs and popups, and analytics and
 * metric posting. Each permission check follows one pattern: true below the API level where that
 * permission became a runtime one, false when the fragment is detached, otherwise a ContextCompat
 * check against the application context. Each check also stores the host activity in the activity
 * field, which the request methods then use for rationale checks and dialog builders.
 * requestRequiredPermissions walks the Bluetooth and location permissions in a fixed order,
 * handles only the first missing one per call, and calls onAllPermissionsGranted once none is
 * missing. Analytics and metric methods hand events to AppController's executor or event bus and
 * log them.
 */
package com.selrivo.user.common.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.lib.Action;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.startup.AnalyticsEventTask;
import app.startup.CustomMetricEvent;
import app.startup.NamedMetricEvent;
import app.ui.callbacks.AlertDialogDismissClickListener;
import app.ui.callbacks.AlertDialogPositiveClickListener;
import app.ui.callbacks.AudioPermissionDialogClickListener;
import app.ui.callbacks.BluetoothAdminPermissionClickListener;
import app.ui.callbacks.BluetoothAdvertisePermissionClickListener;
import app.ui.callbacks.BluetoothPermissionClickListener;
import app.ui.callbacks.BluetoothPermissionDialogClickListener;
import app.ui.callbacks.CommonBaseFragmentPermissionCallback;
import app.ui.callbacks.DialogCancelDismissListener;

import java.util.Map;

public class CommonBaseFragment extends Fragment {

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Overwritten by every permission check and request method from getActivity(); the request
     * methods read it right after that assignment, so it is only relied on within the same call.
     */
    private Activity activity;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created; registering later throws. Each result goes to
     * CommonBaseFragmentPermissionCallback, which receives this fragment.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new CommonBaseFragmentPermissionCallback(this));


    public void popBackStack() {
        try {
            if (getActivity() != null) {
                // Flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name this
                // pops every entry, clearing the whole back stack asynchronously.
                getActivity().getSupportFragmentManager().popBackStack(null, 1);
            }
        } catch (IllegalStateException e) {
            Log.INSTANCE.error("CommonBaseFragment", e.getMessage(), e);
        }
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            CommonUtility.hideKeyboard(getActivity());
        }
    }

    public void popBackStackImmediate() {
        try {
            if (getActivity() != null) {
                // Unlike popBackStack, this pops only the top entry, and it runs synchronously, so
                // the back stack has already changed when the call returns.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } catch (IllegalStateException e) {
            Log.INSTANCE.error("CommonBaseFragment", e.getMessage(), e);
        }
    }

    public boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // A detached fragment reports false, even though the check below only needs the
        // application context.
        if ((activity = getActivity()) == null) {
            return false;
        }

        // Both fine and coarse location must be granted; if either is missing the result is false.
        return ContextCompat.checkSelfPermission(AppController.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppController.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothAdminPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if ((activity = getActivity()) == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(AppController.getAppContext(),
                Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if ((activity = getActivity()) == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(AppController.getAppContext(),
                Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothAdvertisePermission() {
        // BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT exist only from Android 12 (API S), so older
        // versions report them as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }

        if ((activity = getActivity()) == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(AppController.getAppContext(),
                Manifest.permission.BLUETOOTH_ADVERTISE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasBluetoothConnectPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }

        if ((activity = getActivity()) == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(AppController.getAppContext(),
                Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests the contacts permission, explaining it first when no rationale is expected.
     *
     * @param action
     */
    public void requestContactsPermission(Action action) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if ((activity = getActivity()) == null) {
            return;
        }

        // When READ_CONTACTS is already granted, nothing happens and the action argument is not
        // called.
        if (ContextCompat.checkSelfPermission(AppController.getAppContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so the explanation dialog is shown in
            // both cases.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_CONTACTS)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(getString(R.string.reqContactFromUser)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The fragment's requestPermissions sends the result to this fragment's
                        // onRequestPermissionsResult with code 114, which tells the dialog path
                        // apart from the direct path's 104.
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 114);
                    }
                });
                dialog.setOnCancelListener(DialogCancelDismissListener.instance);
                dialog.create().show();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 104);
            }
        }
    }

    public void requestRequiredPermissions() {
        if ((activity = getActivity()) == null) {
            return;
        }
        // Only the first missing permission in this order is handled per call: Bluetooth admin,
        // Bluetooth, advertise, connect, then location. A later call is needed to move on to the
        // next one.
        if (!hasBluetoothAdminPermission()) {
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_ADMIN)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(getString(R.string.reqBluetoothFromUser)).setPositiveButton(android.R.string.ok,
                        new BluetoothAdminPermissionClickListener(this));
                // Cancelling only dismisses the dialog and requests nothing, so the next call
                // finds the same permission missing and shows the dialog again.
                dialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
                dialog.create().show();
            } else {
                // The result goes to the launcher's CommonBaseFragmentPermissionCallback. The null
                // second argument means no launch options.
                requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_ADMIN,null);
            }
        }  else if (!hasBluetoothPermission()) {
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setMessage(getString(R.string.reqBluetoothFromUser)).setPositiveButton(android.R.string.ok,
                        new BluetoothPermissionClickListener(this));
                dialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
                dialog.create().show();
            } else {
                requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH,null);
            }
        } else if (!hasBluetoothAdvertisePermission()) {
            // Below API S, hasBluetoothAdvertisePermission already returned true, so this guard
            // only keeps the S-only constant out of calls on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_ADVERTISE)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setMessage(getString(R.string.reqBluetoothFromUser)).setPositiveButton(android.R.string.ok,
                            new BluetoothAdvertisePermissionClickListener(this));
                    dialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
                    dialog.create().show();
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_ADVERTISE,null);
                }
            }
        } else if (!hasBluetoothConnectPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.BLUETOOTH_CONNECT)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setMessage(getString(R.string.reqBluetoothFromUser)).setPositiveButton(android.R.string.ok,
                            new BluetoothPermissionDialogClickListener(this));
                    dialog.setOnCancelListener(dialogInterface -> dialogInterface.dismiss());
                    dialog.create().show();
                }  else {
                    requestPermissionLauncher.launch(Manifest.permission.BLUETOOTH_CONNECT,null);
                }
            }
        } else if(!hasLocationPermission()) {
            // Only the fine-location rationale is consulted, although both fine and coarse are
            // requested.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                // With cancelable false, back presses and outside taps don't close the dialog, so
                // the OK button is the only way out.
                dialog.setCancelable(false);
                dialog.setMessage(getString(R.string.reqLocationFromUser))
                        .setPositiveButton(android.R.string.ok, new LocationPermissionClickListener(this));
                dialog.setOnCancelListener(new LocationDialogCancelListener(this));
                dialog.create().show();
            } else {
                // Unlike the Bluetooth branches, this uses the framework request with code 115, so
                // the result reaches onRequestPermissionsResult and not the launcher callback.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 115);
            }
        }else {
                // Reached only when all five checks passed in this call.
                onAllPermissionsGranted();
        }
    }

    /**
     * Empty hook that subclasses override to continue once requestRequiredPermissions finds
     * nothing missing.
     */
    public void onAllPermissionsGranted() {

    }

    /**
     * action.success(null) runs only before API M or when RECORD_AUDIO is already granted; when a
     * dialog or request is shown instead, this method does not call the action.
     */
    public void requestRecordAudioPermission(Action action, String message) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (action != null) {
                action.success(null);
            }
            return;
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                // The explanation uses the caller's message, and its OK listener receives this
                // fragment.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                dialogBuilder.setMessage(message);
                dialogBuilder.setPositiveButton(android.R.string.ok, new AudioPermissionDialogClickListener(this));
                dialogBuilder.setOnCancelListener(dialog -> dialog.dismiss());
                AlertDialog reqLocationDialog = dialogBuilder.create();
                reqLocationDialog.show();
            } else {
                // ActivityCompat.requestPermissions on the activity sends the result to the
                // activity's onRequestPermissionsResult with code 115, not to this fragment.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, 115);
            }
        } else if (action != null) {
            action.success(null);
        }
    }

    public void dialPhoneNumber(String phoneNumber) {
        // A null number, or the exact string 9999999999, shows an invalid-number toast and starts
        // nothing.
        if (phoneNumber == null || "9999999999".equals(phoneNumber)) {
            AppHelpers.showToast(R.string.invalidPhoneNumber,
                    1);
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no CALL_PHONE permission is involved.
        Intent intent = new Intent("android.intent.action.DIAL");
        Uri uri = Uri.parse("tel:" + phoneNumber);
        intent.setData(uri);
        // resolveActivity returns null when no app handles dialing; checking first shows a toast
        // instead of letting startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(AppController.getAppContext().getPackageManager()) != null) {
            this.startActivity(intent);
        } else {
            CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.callingFeatureNotAvailable));
        }
    }

    //Custom Alert Dialog
    //@param Context-context
    //@param title- title of dialog
    //@param body - text message of dialog
    //@param positiveButtonText
    //@param negativeButtonText
    //@param AlertDialogButtonClickListener
    public void showCustomAlertDialog(Context context, String title, String body,
                                      String positiveButtonText, String negativeButtonText, AlertDialogButtonClickListener listener) {

        final Dialog dialog = new Dialog(context, R.style.alertDialogCustomRound);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialog_layout);
        // Back presses and outside taps don't close this dialog; only the two button layouts
        // react.
        dialog.setCancelable(false);

        TextView titleTextView = (TextView) dialog.findViewById(R.id.title_text);
        TextView bodyTextView = (TextView) dialog.findViewById(R.id.body_text);
        TextView positiveButtonTextView = (TextView) dialog.findViewById(R.id.positive_text);
        TextView negativeButtonTextView = (TextView) dialog.findViewById(R.id.negative_text);

        ConstraintLayout layoutPositiveButton = (ConstraintLayout) dialog.findViewById(R.id.layout_positive_button);
        ConstraintLayout layoutNegativeButton = (ConstraintLayout) dialog.findViewById(R.id.layout_negative_button);

        AppCompatImageView profileImageView = (AppCompatImageView) dialog.findViewById(R.id.profile_image);

        // A null title or body hides its view, so the layout closes up around the remaining text.
        if (title != null) {
            titleTextView.setText(title);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTypeface(null, Typeface.BOLD);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (body != null) {
            bodyTextView.setText(body);
        } else {
            bodyTextView.setVisibility(View.GONE);
        }
        // A null button label keeps the text set in the layout.
        if (positiveButtonText != null) {
            positiveButtonTextView.setText(positiveButtonText);
        }
        if (negativeButtonText != null) {
            negativeButtonTextView.setText(negativeButtonText);
        }
        // The profile image in the shared layout is always hidden for this dialog.
        profileImageView.setVisibility(View.GONE);

        // Click listeners sit on the container layouts, so the whole button area reacts. Each
        // listener gets both the caller's listener and this dialog.
        layoutPositiveButton.setOnClickListener(new AlertDialogPositiveClickListener(listener, dialog));

        layoutNegativeButton.setOnClickListener(new AlertDialogDismissClickListener(listener, dialog));

        dialog.show();

    }

    /**
     * Queues an analytics event for the given action and logs it.
     *
     * @param action
     * @param category
     * @param page
     */
    public void saveActionForAnalytics(String action, String category, String page) {
        AppController appController = AppController.getInstance();
        // The task takes category, page, action, an order different from this method's parameters;
        // the event is queued on businessExecutor, not run inline.
        appController.businessExecutor.execute(new AnalyticsEventTask(appController, category, page, action));
        StringBuilder sb = new StringBuilder();
        AppHelpers.appendFourStringsAlt(sb, "saveActionForAnalyticsFirebase" + "action = ", action,
                " category ", category);
        String message = AppHelpers.appendTwoStrings(sb, " page ", page);
        Log.INSTANCE.debug("CommonBaseFragment", message);
    }

    public void saveActionForMetrics(String action) {
        // The metric is posted as a NamedMetricEvent on the app-wide event bus; this method does
        // not handle it further.
        AppController.getInstance().eventbus.post(new NamedMetricEvent(action));
        Log.INSTANCE.debug("CommonBaseFragment", "saveActionForMetrics() action = " + action);
    }

    /** The activity this fragment is attached to, or null when detached. */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public void savePropertyForMetrics(String action, Map properties) {
        // Delegates directly, so both method names post the same CustomMetricEvent.
        postCustomMetricEvent(action, properties);
    }

    public void postCustomMetricEvent(String action, Map properties) {
        AppController.getInstance().eventbus.post(new CustomMetricEvent(action, properties));
        Log.INSTANCE.debug("CommonBaseFragment", "savePropertyForMetrics() action = " + action);
    }

    public void showImageDialog(String imageUrl, int placeholderId) {
        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.layout_image_dialog, null);
        dialogBuilder.setView(dialogView);

        final Dialog dialog = dialogBuilder.create();
        // A window feature must be requested before the dialog shows its content, so this call
        // sits between create() and show().
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own background visible
        // around the image.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ImageView imageView = dialogView.findViewById(R.id.imageView);
        // Glide is bound to the application instance, so the load is not tied to this fragment's
        // lifecycle. placeholderId is shown both while loading and when the load fails.
        GlideApp.with(AppController.getInstance())
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholderId)
                .error(placeholderId)
                .into(imageView);
        // Tapping the image is the way provided to close the dialog.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void showPopup(View anchorView, String description) {
        if (getActivity() == null) {
            return;
        }
        // Inflated with a null parent, so the layout's root layout params are dropped and the
        // popup's WRAP_CONTENT size applies.
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup, null);


        PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(popupView);

        // Outside touches together with focus let a tap outside or the back key dismiss the popup;
        // the background drawable set below is also required for outside dismissal on older
        // versions.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Set a background with rounded corners
        popup.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.white_bg_rounded_no_padding));

        // Set elevation (shadow) for the popup
        float elevation = CommonUtility.dpToPx(10, AppController.getAppContext());
        popup.setElevation(elevation);

        TextView popupTextView = popupView.findViewById(R.id.descView);
        popupTextView.setText(description);
        // Offsets are in pixels from the anchor's bottom-left corner: 100 to the right and 20
        // down, with CENTER passed as the drop-down gravity.
        int offsetX = 100;
        int offsetY = 20;
        int gravity = android.view.Gravity.CENTER;
        popup.showAsDropDown(anchorView, offsetX, offsetY, gravity);
    }
}
