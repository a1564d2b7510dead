/*
 * Prepares files and bitmaps for photo and attachment handling. The two create methods pick a
 * pictures or documents folder under the app's external files storage, create it if needed, and
 * return a File path named from a timestamp and the MIME type's extension. decodeSampledBitmap
 * reads an image URI three times: for its bounds, for a power-of-two downsampled decode, and for
 * the EXIF orientation it applies through rotateBitmap. scaleBitmap resizes landscape bitmaps to
 * 500 wide and portrait ones to 700 high.
 */
package com.selrivo.user.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraUtils {
    /**
     * Builds a path only and does not create the file; with isImage true the URI is never read,
     * the folder is pictures and the extension comes from image/jpeg, normally jpg.
     */
    public static File createMediaFile(Uri uri, boolean isImage){
        File mediaStorageDir = null;
        String extension = null;
        if(isImage) {
            mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                    .append(File.separator).append(Environment.DIRECTORY_PICTURES).toString());
            extension = "image/jpeg";
        }
        else {
            // For other media the content resolver's MIME type picks the folder: any image type
            // goes to pictures, and everything else, including an unknown type, goes to documents.
            String mimeType = AppController.getAppContext().getContentResolver().getType(uri);
            if(mimeType!=null && mimeType.startsWith("image")){
                mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                        .append(File.separator).append(Environment.DIRECTORY_PICTURES).toString());
            }else{
                mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                        .append(File.separator).append(Environment.DIRECTORY_DOCUMENTS).toString());
            }

            // The raw MIME type is kept and turned into a file extension only after the folder
            // exists.
            extension = mimeType;
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.instance.debug("CameraUtils", "Oops! Failed create HomeApp-ME directory");
                return null;
            }
        }


        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        // The name is HOMEAPP_TEMP, the yyyyMMdd_HHmmss timestamp, a dot and the extension, so two
        // calls within the same second get the same path.
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(extension);

        return new File(mediaStorageDir.getPath() + File.separator
                + "HOMEAPP_TEMP" + timeStamp + "." + extension);
    }

    /**
     * Same folder and extension rules as createMediaFile, but the name adds epoch milliseconds
     * after the day stamp, so calls in the same second still get different paths when they fall in
     * different milliseconds.
     */
    public static File createTimestampedMediaFile(Uri uri, boolean isImage){
        File mediaStorageDir = null;
        String extension = null;
        if(isImage) {
            mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                    .append(File.separator).append(Environment.DIRECTORY_PICTURES).toString());
            extension = "image/jpeg";
        }
        else {
            String mimeType = AppController.getAppContext().getContentResolver().getType(uri);
            if(mimeType!=null && mimeType.startsWith("image")){
                mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                        .append(File.separator).append(Environment.DIRECTORY_PICTURES).toString());
            }else{
                mediaStorageDir = AppController.getAppContext().getExternalFilesDir(new StringBuilder("HomeApp-ME")
                        .append(File.separator).append(Environment.DIRECTORY_DOCUMENTS).toString());
            }

            extension = mimeType;
        }
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.instance.debug("CameraUtils", "Oops! Failed create HomeApp-ME directory");
                return null;
            }
        }


        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(extension);

        // Name pattern: HOMEAPP_TEMP, yyyyMMdd, an underscore, milliseconds since the epoch, a dot
        // and the extension.
        return new File(mediaStorageDir.getPath() + File.separator
                + "HOMEAPP_TEMP" + timeStamp + "_"
                + (new Date()).getTime() + "." + extension);
    }

    /**
     * Thumbnail decode with a 600 by 600 target; decodeSampledBitmap chooses the sample size.
     */
    public static Bitmap decodeThumbnail(Context context, Uri uri) throws IOException {
        return decodeSampledBitmap(context, uri, 600, 600);
    }


    /**
     * Parameter order is height then width; a null URI returns null, and stream failures surface
     * as IOException.
     */
    public static Bitmap decodeSampledBitmap(Context context,
                                              Uri uri, int reqHeight,
                                              int reqWidth) throws IOException {
        if(uri==null){
            return null;
        }
        Bitmap bitmap = null;
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes this first pass fill outHeight and outWidth without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        // The descriptor and stream are closed by try-with-resources before the second decode
        // opens a fresh stream.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null);
             InputStream inputStream = new FileInputStream(pfd.getFileDescriptor())) {
            BitmapFactory.decodeStream(inputStream, null, options);
        }
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        // Calculate inSampleSize
        Log.instance.debug("CameraUtils", "calculateInSampleSize height: "+options.outHeight+" width "+options.outWidth);

        int inSampleSize = 1;

        // Example: a 4000 wide, 3000 high image with a 600 by 600 target gives halves 2000 and
        // 1500; at sizes 1 and 2 both quotients stay above 600, at 4 the height gives 375, so
        // inSampleSize ends at 4 and the decode is 1000 by 750.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {


            final int halfHeight = imageHeight / 2;
            final int halfWidth = imageWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        Log.instance.debug("CameraUtils", "calculateInSampleSize inSampleSize: "+inSampleSize);

        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize;
        // With inJustDecodeBounds off, this second pass allocates the downsampled bitmap, holding
        // one sixteenth of the pixels for inSampleSize 4.
        options.inJustDecodeBounds = false;
        try (InputStream fullStream = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(fullStream, null, options);
        }
        // Above API 23, a separate stream is opened for EXIF, since the decode consumed the previous one.
        ExifInterface exifInterface;
        // On API 23 and below the resource is null, which try-with-resources accepts, and EXIF is
        // read from the URI's path instead.
        try (InputStream in = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ? context.getContentResolver().openInputStream(uri) : null) {

            exifInterface = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) ? new ExifInterface(in) : new ExifInterface(uri.getPath());
        }
        // Orientations without a rotate case, such as mirrored ones, leave the bitmap as decoded.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;

        }
        return bitmap;

    }


    /**
     * Builds a rotated copy and recycles the input, so callers must use only the returned bitmap
     * afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotatedBitmap;
    }

    /**
     * Example: 1000x750 landscape gives ratio 2.0 and 500x375; 750x1000 portrait gives ratio about
     * 1.43 and 525x700. Square bitmaps keep their size, and small images are scaled up too, since
     * the ratio can fall below 1.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap){

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Log.instance.debug("CameraUtils", "Width and height are "+width+"--"+height);
        if (width > height) {
            // landscape
            float ratio = (float) width / 500.0F;
            width = 500;
            height = (int)(height / ratio);
        } else if (height > width) {
            // portrait
            float ratio = (float) height / 700.0F;
            height = 700;
            width = (int)(width / ratio);
        }

        Log.instance.debug("CameraUtils", "after scaling Width and height are "+width+"--"+height);


        // The input bitmap is not recycled here.
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

}
