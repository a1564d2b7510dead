/*
 * Handles a pick in the webview's attachment source dialog: item 0 opens the camera, item 1 an
 * image picker and item 2 a document picker. Each is started for a result with its own request
 * code (1003, 1002 and 1001). When camera permission is missing, the handler requests it or shows
 * the source dialog again instead. The dialog is dismissed after every branch, and any other item
 * index only dismisses it.
 */
package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.WebChromeClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public final class FileChooserClickListener implements DialogInterface.OnClickListener {
    public final CustomWebviewActivity activity;

    public FileChooserClickListener(CustomWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String logMessage = "onSelectAction: " + which;
        CustomWebviewActivity customWebviewActivity = activity;
        Log.instance.debug("CustomWebviewActivity", logMessage);
        // The nesting reads as follows: 0 goes to the camera branch at the bottom, 1 to the
        // gallery branch, 2 to documents, and any other index falls through to the dismiss.
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    String[] mimeTypes = new String[]{"application/msword", "application/vnd" +
                            ".openxmlformats-officedocument.wordprocessingml.document", "application" +
                            "/vnd.ms-powerpoint", "application/vnd" +
                            ".openxmlformats-officedocument.presentationml.presentation", "application" +
                            "/vnd.ms-excel", "application/vnd" +
                            ".openxmlformats-officedocument.spreadsheetml.sheet", "text/plain",
                            "application/pdf", "application/zip"};
                    Intent intent = new Intent();
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits results to documents that
                    // can be opened as streams.
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    WebChromeClient.FileChooserParams fileChooserParams = customWebviewActivity.fileChooserParams;
                    // Multiple selection is offered only when the page's file input asked for
                    // MODE_OPEN_MULTIPLE. With null params, a single file is picked.
                    if (fileChooserParams != null && fileChooserParams.getMode() ==
                            WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    try {
                        // A device with no handler throws ActivityNotFoundException, which is
                        // reported with a long toast instead of crashing.
                        customWebviewActivity.startActivityForResult(intent, 1001);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(customWebviewActivity.getApplicationContext(), "Cannot " +
                                "Open File Chooser", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                Intent galleryIntent = AppHelpers.buildTypedIntent("image/*", Intent.EXTRA_LOCAL_ONLY,
                        true, Intent.CATEGORY_OPENABLE, Intent.ACTION_OPEN_DOCUMENT);
                WebChromeClient.FileChooserParams fileChooserParams = customWebviewActivity.fileChooserParams;
                if (fileChooserParams != null && fileChooserParams.getMode() ==
                        WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                    galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                try {
                    // Request code 1002 separates gallery results from documents (1001) and camera
                    // captures (1003).
                    customWebviewActivity.startActivityForResult(galleryIntent, 1002);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(customWebviewActivity.getApplicationContext(), "Cannot Open " +
                            "Gallery", Toast.LENGTH_LONG).show();
                }
            }
        } else if (CommonUtility.hasCameraPermission(customWebviewActivity)) {
            // With EXTRA_OUTPUT set, the capture is written to this URI. A null URI shows a toast
            // instead, and the camera is not started.
            Uri cameraImageUri = customWebviewActivity.createCameraImageUri();
            if (cameraImageUri == null) {
                AppHelpers.showToast(R.string.canNotopenCamera, Toast.LENGTH_LONG);
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                try {
                    customWebviewActivity.startActivityForResult(cameraIntent, 1003);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(customWebviewActivity.getApplicationContext(), "Cannot Open " +
                            "Camera", Toast.LENGTH_LONG).show();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean allGranted = true;
            for (String permission : CustomWebviewActivity.cameraPermissions) {
                if (ContextCompat.checkSelfPermission(customWebviewActivity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    // A single missing permission is enough to request the whole set.
                    allGranted = false;
                }
            }
            if (!allGranted) {
                // The result comes back to the activity's permission callback with request code
                // 223.
                ActivityCompat.requestPermissions(customWebviewActivity,
                        CustomWebviewActivity.cameraPermissions, 223);
            } else {
                // When every listed permission is already granted, the source dialog is shown
                // again rather than the camera being started.
                customWebviewActivity.showImageSourceDialog();
            }
        } else {
            customWebviewActivity.showImageSourceDialog();
        }
        // Runs after each handled branch, including unknown indexes and permission requests, so
        // the chooser closes on those paths.
        dialogInterface.dismiss();
    }
}
