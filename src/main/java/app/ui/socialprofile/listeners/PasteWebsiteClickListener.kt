package app.ui.socialprofile.listeners

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.SocialProfileEditAdapter

/**
 * Pastes the clipboard's first item into the row's website field, replacing existing text.
 */
class PasteWebsiteClickListener(
    private val adapter: SocialProfileEditAdapter,
    private val viewHolder: SocialProfileEditAdapter.SocialProfileViewHolder
) : View.OnClickListener {
  override fun onClick(v: View) {
    // Uses the application context for the clipboard service rather than the adapter's own
    // context.
    val clipboard = adapter.context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    var pasteData: String? = null
    // If it does contain data, decide if you can handle the data.
    if (clipboard.hasPrimaryClip()) {
      val description = clipboard.primaryClipDescription
      val clip = clipboard.primaryClip
      // Gets the MIME type of the data in the ClipData object.
      // If the data is text, copies it so that you can paste it later.
      if (clip != null && description != null && description.hasMimeType(
              ClipDescription.MIMETYPE_TEXT_PLAIN
          )
      ) {
        // Gets the clipboard as text; a null text leaves pasteData null.
        pasteData = (clip.getItemAt(0).text as CharSequence?)?.toString()
      }
    }
    // Stays null when the clipboard is empty or not plain text, so the field is left unchanged.
    if (pasteData != null) {
      val websiteEditText = viewHolder.itemView.findViewById<AppCompatEditText>(R.id.website)
      websiteEditText.setText(pasteData)
    }
  }
}
