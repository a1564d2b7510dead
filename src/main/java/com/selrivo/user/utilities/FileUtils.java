/*
 * Static helpers for file names and copies: getFileExtension feeds isImageFile, and copyUriToFile
 * uses both to either re-encode a content URI as JPEG or PNG or copy its bytes unchanged into a
 * local file.
 */
package com.selrivo.user.utilities;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.RawRes;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

  /**
   * Returns the suffix from the last dot on, dot included: "photo.v2.JPG" gives ".JPG"; null gives
   * null and a name with no dot gives an empty string.
   */
  public static String getFileExtension(String fileName) {
    if (fileName == null) {
      return null;
    }
    int i = fileName.lastIndexOf(".");
    if (i >= 0) {
      return fileName.substring(i);
    }
    return "";
  }

  public static String getRawResourceUri(@RawRes int contentId) {
    Application application = AppController.getInstance();
    StringBuilder builder =
        AppHelpers.newBuilderFromString("android.resource")
            .append(File.pathSeparator);
    String sep = File.separator;
    return builder.append(sep)
        .append(sep)
        .append(application.getPackageName())
        .append(sep)
        .append("raw")
        .append(sep)
        .append(application.getResources().getResourceEntryName(contentId))
        .toString();
  }

  public static boolean isImageFile(String uri) {
    if (uri == null) {
      return false;
    }
    String extension = getFileExtension(uri);
    return extension.equalsIgnoreCase(".jpg")
        || extension.equalsIgnoreCase(".jpeg")
        || extension.equalsIgnoreCase(".png");
  }

  /**
   * The destination's extension, not the source type, picks re-encoding or a raw copy, and any
   * existing file at that path is overwritten.
   */
  public static void copyUriToFile(Context context, Uri uri, String destFilePath)
      throws IOException {
    InputStream inputStream = null;
    BufferedOutputStream outputStream = null;

    try {
      inputStream = context.getContentResolver().openInputStream(uri);
      outputStream = new BufferedOutputStream(new FileOutputStream(destFilePath, false));

      if (isImageFile(destFilePath)) {
        String extension = getFileExtension(destFilePath);
        Bitmap.CompressFormat format;
        if (extension.equalsIgnoreCase(".jpg") || extension.equalsIgnoreCase(".jpeg")) {
          format = Bitmap.CompressFormat.JPEG;
        } else {
          format = Bitmap.CompressFormat.PNG;
        }
        // Images are re-encoded from a bitmap decoded through CameraUtils
        Bitmap bmp = CameraUtils.decodeSampledBitmap(AppController.getAppContext(), uri, 1_000, 1_000);
        if (bmp == null) {
          // The image could not be decoded
          throw new IOException();
        }
        // Quality 90 only affects JPEG output; PNG is lossless and ignores it.
        bmp.compress(format, 90, outputStream);
      } else {
        // copy the InputStream to the FileOutputStream in chunks
        byte[] buffer = new byte[1_024];
        int read;
        // read returns -1 at end of stream; writing only the count just read keeps leftover bytes
        // from a longer earlier chunk out of the file.
        while ((read = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, read);
        }
      }
      outputStream.flush();
    } catch (SecurityException e) {
      // A source the app may not read fails the copy like any other read error.
      Log.INSTANCE.error("FileUtils", e.getMessage(), e);
      throw new IOException(e);
    } finally {
      // Close failures are logged, not thrown, so they never replace an exception already leaving
      // the try block.
      try {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (IOException e) {
        Log.INSTANCE.error("FileUtils", e.getMessage(), e);
      }
    }
  }
}
