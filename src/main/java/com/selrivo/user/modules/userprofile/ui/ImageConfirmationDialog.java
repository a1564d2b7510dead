/*
 * Shows a chosen image and asks the user to confirm or cancel it, reporting the choice through
 * callback. onCreate reads the image Uri and a lock setting from the arguments, or from saved
 * state when there are no arguments. onCreateDialog wraps the inflated layout in an AlertDialog.
 * onStart then loads the image with Glide, wires both buttons, and picks the question text from
 * the lock setting. The caller must assign callback, which is not saved with the instance state.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

public class ImageConfirmationDialog extends DialogFragment {
    public Uri imageUri;

    public String profileLockSetting;

    /**
     * Not saved in instance state, so after recreation it stays null until the caller sets it
     * again.
     */
    public ImageConfirmationCallback callback;

    public interface ImageConfirmationCallback {
        void onConfirm(Uri imageUri);
        void onCancel();
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState) {
        Log.logger.debug("ImageConfirmationDialog","onCreateDialog(),   showing fragment");
        FragmentActivity activity = getActivity();
        // Returns no dialog when the fragment is not attached to an activity.
        if (activity == null) return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with no parent, because the AlertDialog supplies the container.
        View root = inflater.inflate(R.layout.layout_photo_confirm, null);
        builder.setView(root);
       return builder.create();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.logger.debug("ImageConfirmationDialog","onCreate");
        // Arguments survive recreation, so they take precedence. Saved state is read only when no
        // arguments were given.
        if (getArguments() != null) {
            imageUri = getArguments().getParcelable("fileUri");
            profileLockSetting = getArguments().getString("settingProfileLock");
        } else if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("fileUri");
            profileLockSetting = savedInstanceState.getString("settingProfileLock");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        Log.logger.debug("ImageConfirmationDialog","onSaveInstanceState");
        savedInstanceState.putParcelable("fileUri", imageUri);
        savedInstanceState.putString("settingProfileLock", profileLockSetting);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.logger.debug("ImageConfirmationDialog","onStart");
        Dialog dialog = getDialog();
        if (dialog != null) {
            CircularImageView psnlImageView = dialog.findViewById(R.id.psnlImageView);
            // Uses the application context, so the load is not tied to this dialog's lifecycle.
            // The same drawable is shown while loading and when loading fails.
            GlideApp.with(AppController.getAppContext())
                    .load(imageUri)
                    .placeholder(R.drawable.profile5452)
                    .error(R.drawable.profile5452)
                    .into(psnlImageView);


            final View cancelButton = dialog.findViewById(R.id.cancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss is inside the null check, so with no callback the button leaves the
                    // dialog open.
                    if (callback != null) {
                        callback.onCancel();
                        dismiss();
                    }
                }
            });

            final View confirmButton = dialog.findViewById(R.id.confirmButton);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onConfirm(imageUri);
                        dismiss();
                    }
                }
            });

            TextView textView = dialog.findViewById(R.id.confirmQuesView);
            // Only the exact string "1" selects the warning text. Null or any other value shows
            // the confirmation text.
            if("1".equals(profileLockSetting))
                textView.setText(R.string.pic_upload_warn);
            else
                textView.setText(R.string.pic_upload_confirm);
        }
    }
}
