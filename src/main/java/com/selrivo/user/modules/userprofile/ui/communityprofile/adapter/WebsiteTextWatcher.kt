/*
 * Keeps one row's profile URL and its paste, clear and icon views in step with the text as it is
 * typed. The adapter sets position on each bind. Every change stores the text into that profile.
 * afterTextChanged then shows the clear button and highlighted icon for non-empty text, or the
 * paste button and plain icon for empty text.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.common.extensions.show

class WebsiteTextWatcher(private val adapter: SocialProfileEditAdapter, private val itemView: View) :
    TextWatcher {
    /**
     * Index into adapter.socialProfiles; it stays 0 until the adapter binds the row.
     */
    var position = 0
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on every change, so the list holds the latest text, including an empty string after
        // the field is cleared.
        adapter.socialProfiles[position].profileUrl = s.toString()
    }

    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            itemView.findViewById<AppCompatImageView>(R.id.pasteSocialProfile).hide()
            itemView.findViewById<AppCompatImageView>(R.id.clearSocialProfile).show()
            val socialProfile = adapter.socialProfiles[position]
            socialProfile.highlightedIcon?.let { url ->
                itemView.findViewById<AppCompatImageView>(R.id.socialProfileIcon)
                    .loadImageWithDefaults(url)
            }
        } else {
            // reset icon
            itemView.findViewById<AppCompatImageView>(R.id.pasteSocialProfile).show()
            itemView.findViewById<AppCompatImageView>(R.id.clearSocialProfile).hide()
            val socialProfile = adapter.socialProfiles[position]
            socialProfile.icon?.let { url ->
                itemView.findViewById<AppCompatImageView>(R.id.socialProfileIcon)
                    .loadImageWithDefaults(url)
            }
        }
    }
}
