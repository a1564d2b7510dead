/*
 * Turns the option index picked in a chooser dialog into an activity launch on the partner web
 * view activity. Index 1 opens an image picker and index 2 a document picker limited to office,
 * text, PDF and zip MIME types, and both allow several files when the chooser params ask for it.
 * Index 0 captures a photo into the activity's image URI when camera permission is held, and
 * otherwise requests the missing permissions or opens the camera through the activity. Any other
 * index only dismisses the dialog.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

/// Handles the file chooser options of the [CustomPartnerWebviewActivity]:
/// 0 opens the camera (requesting permissions first if needed), 1 the gallery and 2 a document picker.
/// The dialog is dismissed afterwards.
public final class FileChooserOptionClickListener implements DialogInterface.OnClickListener {
    public final CustomPartnerWebviewActivity activity;

    public FileChooserOptionClickListener(CustomPartnerWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CustomPartnerWebviewActivity activity = this.activity;
        Log.instance.debug("CustomPartnerWebviewActivity", "onSelectAction: " + i);
        // Any camera permission not yet granted clears this flag, which is read only on the
        // permission-request path.
        boolean allGranted = true;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    String[] mimeTypes = {"application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-powerpoint",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain",
                            "application/pdf", "application/zip"};
                    Intent intent = new Intent();
                    // The type stays wide open so that the MIME_TYPES extra is what narrows the
                    // documents the picker offers.
                    intent.setType("*/*");
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setAction("android.intent.action.OPEN_DOCUMENT");
                    WebChromeClient.FileChooserParams params = activity.getFileChooserParams();
                    // Mode 1 is the open-multiple mode of the chooser params, while single mode or
                    // missing params yield one file.
                    if (params != null && params.getMode() == 1) {
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    }
                    try {
                        // Each option uses its own request code (1001 documents, 1002 gallery,
                        // 1003 camera), which is how the result reaching the activity can be told
                        // apart.
                        activity.startActivityForResult(intent, 1001);
                    } catch (ActivityNotFoundException e) {
                        // If no app can handle the intent, a toast is shown and the dialog is
                        // still dismissed at the end.
                        Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Intent intent = AppHelpers.buildTypedIntent("image/*", "android.intent.extra.LOCAL_ONLY", true,
                        "android.intent.category.OPENABLE", "android.intent.action.OPEN_DOCUMENT");
                WebChromeClient.FileChooserParams params = activity.getFileChooserParams();
                if (params != null && params.getMode() == 1) {
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                }
                try {
                    activity.startActivityForResult(intent, 1002);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "Cannot Open Gallery", Toast.LENGTH_LONG).show();
                }
            }
        } else if (CommonUtility.hasCameraPermission(activity)) {
            // Without an image URI the capture has nowhere to write, so a toast is shown instead
            // of a launch.
            if (activity.getCameraImageUri() == null) {
                AppHelpers.showToast(R.string.canNotopenCamera, 1);
            } else {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The output extra makes the camera write the full image to this URI instead of
                // returning a thumbnail.
                intent.putExtra("output", activity.getCameraImageUri());
                try {
                    activity.startActivityForResult(intent, 1003);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "Cannot Open Camera", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permissions exist only from Android M, so each camera permission is checked
            // here, and the request below names the whole list.
            for (String permission : CustomPartnerWebviewActivity.Companion.getPERMISSIONS_CAMERA()) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                ActivityCompat.requestPermissions(activity, CustomPartnerWebviewActivity.Companion.getPERMISSIONS_CAMERA(), 223);
            } else {
                activity.openCamera();
            }
        } else {
            // Below M permissions are granted at install time, so the camera opens directly.
            activity.openCamera();
        }
        // The dialog is dismissed after every branch, including unknown indexes, failed launches
        // and pending permission requests.
        dialogInterface.dismiss();
    }
}
