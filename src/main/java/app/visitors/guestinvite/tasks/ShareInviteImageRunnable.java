/*
 * Saves an invite bitmap as a JPEG in the app's external Pictures folder and opens a share chooser
 * for it. A labeled block settles a single File result, which is null if the folder cannot be
 * created or the write fails. On success the file is scanned, shared through a FileProvider URI
 * with a read grant, and posted to the view model's sharedFile. On failure null is posted, so
 * observers see either the saved file or null.
 */
package app.visitors.guestinvite.tasks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.text.AppHelpers;

import com.selrivo.user.modules.visitors.ui.viewmodels.GuestShareViewModel;
import com.selrivo.user.utilities.BusinessException;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class ShareInviteImageRunnable implements Runnable {
    public final GuestShareViewModel viewModel;
    public final Context context;
    public final Bitmap bitmap;
    public final String inviteId;
    public final String shareText;

    @Override
    public final void run() {
        Context context = this.context;
        Bitmap bitmap = this.bitmap;
        String inviteId = this.inviteId;
        String shareText = this.shareText;
        Objects.requireNonNull(viewModel);
        // getExternalFilesDir can return null when external storage is unavailable; in that case
        // the File resolves "SampleApp-ME" as a relative path.
        File pictureFileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SampleApp-ME");
        File saveBitmap;
        // Each break out of this block first sets saveBitmap to null, so after the block it is
        // either the written file or null.
        saveFile:
        {
            if (!pictureFileDir.exists()) {
                Log.instance.debug("GuestShareViewModel", "!pictureFileDir.exists()");
                boolean wasSuccessful = pictureFileDir.mkdirs();
                // The File is rebuilt after mkdirs from the same parent and name.
                pictureFileDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "SampleApp-ME");
                // A failed mkdirs, or a later write failure, takes the null path.
                if (!wasSuccessful) {
                    Log.instance.debug("GuestShareViewModel", "Can't create directory to save the image");
                    saveBitmap = null;
                    break saveFile;
                }
            }
            // For example, inviteId "42" gives SampleApp-ME/SampleAppInvite_42.jpg under the
            // Pictures directory, and a later share with the same id writes over that file.
            String path = new StringBuilder().append(pictureFileDir.getPath())
                    .append(File.separator).append("SampleAppInvite_").append(inviteId).append(".jpg").toString();
            saveBitmap = new File(path);
            Log.instance.debug("GuestShareViewModel", "getBitmapFromView file/dir created");
            Bitmap finalBitmap = CameraUtils.scaleBitmap(bitmap);
            Log.instance.debug("GuestShareViewModel", "getBitmapFromView");
            try {
                // createNewFile returns false without an error when the file already exists; the
                // stream below truncates and rewrites it in either case.
                saveBitmap.createNewFile();
                try (FileOutputStream fOut = new FileOutputStream(saveBitmap)) {
                    // The JPEG quality is 85 on a 0–100 scale. try-with-resources closes the
                    // stream even if compress or flush throws.
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
                    fOut.flush();
                }
            } catch (IOException e) {
                Log.instance.error("GuestShareViewModel", e.getMessage(), e);
                saveBitmap = null;
                break saveFile;
            }
            String absolutePath = saveBitmap.getAbsolutePath();
            try {
                // If the scan fails, the failure is only logged at debug level and the share still
                // goes ahead.
                MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, NoOpScanListener.INSTANCE);
            } catch (Exception e) {
                Log.instance.debug("GuestShareViewModel", "There was an issue scanning gallery.");
            }
        }
        if (saveBitmap != null) {
            Log.instance.debug("GuestShareViewModel", "Drawing saved to the gallery!");
            // The authority must match a FileProvider that the app declares with a path covering
            // this folder; otherwise getUriForFile throws IllegalArgumentException.
            Uri bmpUri = FileProvider.getUriForFile(context, "com.selrivo.user.bah.provider", saveBitmap);
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.putExtra("android.intent.extra.SUBJECT", "Share Invitation");
            shareIntent.putExtra("android.intent.extra.TEXT", shareText);
            shareIntent.putExtra("android.intent.extra.STREAM", bmpUri);
            shareIntent.setType("image/*");
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // If no activity can handle the chooser, the exception is logged and the file is
                // still posted below.
                context.startActivity(Intent.createChooser(shareIntent, "Share using"));
            } catch (ActivityNotFoundException e) {
                Log.instance.error("GuestShareViewModel", e.getMessage(), e);
            }
            viewModel.sharedFile.postValue(saveBitmap);
            return;
        } else {
            // The exception is created only to be logged and is never thrown.
            BusinessException e = new BusinessException("Oops! Image could not be saved.");
            Log.instance.error("GuestShareViewModel", "Oops! Image could not be saved.", e);
            viewModel.sharedFile.postValue(null);
        }
    }

    public ShareInviteImageRunnable(GuestShareViewModel viewModel, Context context, Bitmap bitmap, String inviteId, String shareText) {
        this.viewModel = viewModel;
        this.context = context;
        this.bitmap = bitmap;
        this.inviteId = inviteId;
        this.shareText = shareText;
    }
}
