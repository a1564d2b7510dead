/*
 * Clears the website field of a social profile row on click, by finding the website edit text
 * inside the view holder's item view and setting it empty.
 */
package app.ui.socialprofile.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selrivo.user.bah.R
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.SocialProfileEditAdapter

class ClearWebsiteClickListener(private val viewHolder: SocialProfileEditAdapter.SocialProfileViewHolder) :
    View.OnClickListener {
  override fun onClick(v: View) {
    val websiteEditText = viewHolder.itemView.findViewById<AppCompatEditText>(R.id.website)
    websiteEditText.setText("")
  }
}
