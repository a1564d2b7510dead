/*
 * Stamps an icon onto each distinct image uri, writes it as JPEG, then posts the full uri list to
 * selectedUris. For each uri it checks the path for video markers, decodes it with CameraUtils,
 * copies it onto a canvas with the icon at the top right, opens an output stream and compresses. A
 * failure to decode or open a stream posts null and stops. The first video-like uri posts the
 * whole list at once, and later uris are left unprocessed.
 */
package app.background.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.utilities.CameraUtils
import com.selrivo.user.utilities.logging.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Draws the scaled icon on each image and saves it as JPEG on a background thread, then posts
 * the uris (or null when an image could not be saved). A video uri posts the uris at once.
 */
class ImageCompressionRunnable(
  private val uris: Array<out Uri?>,
  private val viewModel: CommonBaseViewModel,
  private val saveToFile: Boolean
) : Runnable {

  override fun run() {
    // Null and repeated uris are skipped here, so each image is stamped once, while the posted
    // arrays still contain duplicates.
    for (uri in uris.filterNotNull().distinct()) {
      try {
        // This is a substring match on the encoded path: for example, a path holding ".mp4" or
        // "video" takes the early-post branch.
        if (!uri.encodedPath!!.contains("video") &&
          !uri.encodedPath!!.contains(".3gp") &&
          !uri.encodedPath!!.contains(".mpg") &&
          !uri.encodedPath!!.contains(".mpeg") &&
          !uri.encodedPath!!.contains(".mpe") &&
          !uri.encodedPath!!.contains(".mp4") &&
          !uri.encodedPath!!.contains(".avi")
        ) {
          val imageBitmap = CameraUtils.decodeThumbnail(AppController.appContext, uri)
          val context: Context = AppController.appContext
          val bitmap: Bitmap? = imageBitmap?.let {
            val w = it.width
            val h = it.height
            // The copy is a new mutable bitmap of the same size and config, since Canvas cannot
            // draw onto an immutable decoded bitmap.
            val newBitmap = Bitmap.createBitmap(w, h, it.config)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(it, 0f, 0f, null)
            val resource =
              BitmapFactory.decodeResource(context.resources, R.drawable.scaled_icon)
            val paint = Paint()
            paint.color = Color.RED
            // The icon's right edge sits 5 px in from the image's right edge and its top is 20 px
            // down: for example, width 1000 with a 64-wide icon gives x = 931.
            canvas.drawBitmap(resource, (w - resource.width - 5).toFloat(), 20f, paint)
            newBitmap
          }
          var compressedImage: OutputStream? = null
          if (saveToFile) {
            val file = CameraUtils.createMediaFile(uri, false)
            if (file == null) {
              viewModel.selectedUris.postValue(null)
              return
            }
            compressedImage = FileOutputStream(file)
          } else {
            // Without saveToFile the JPEG overwrites the file at the uri's own path, and an empty
            // path leaves the stream null.
            val path = uri.path
            if (!path.isNullOrEmpty()) {
              compressedImage = FileOutputStream(File(uri.path!!))
            }
          }
          if (bitmap != null && compressedImage != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, compressedImage)
            compressedImage.close()
            continue
          }
          // This closes a stream that was opened even though decoding gave no bitmap, and
          // runCatching swallows any close error.
          runCatching { compressedImage?.close() }
          viewModel.selectedUris.postValue(null)
          return
        }
        viewModel.selectedUris.postValue(uris.filterNotNull().toTypedArray())
        return
      } catch (e: IOException) {
        // An IOException is only logged and the loop moves on, so that uri still appears in the
        // final post.
        Log.error("CommonBaseViewModel", e.message, e)
      }
    }
    viewModel.selectedUris.postValue(uris.filterNotNull().toTypedArray())
  }
}
