/*
 * Shows one editable row per social profile and writes each typed URL back into the shared profile
 * list. Every row's holder owns one WebsiteTextWatcher. Binding and the watcher both switch the
 * paste and clear buttons and the icon depending on whether the URL is empty. On each bind the
 * adapter detaches the watcher, fills the field, points the watcher at the new position and then
 * reattaches it.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile.adapter

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.socialprofile.listeners.ClearWebsiteClickListener
import app.ui.socialprofile.listeners.PasteWebsiteClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.entity.SocialProfile


class SocialProfileEditAdapter(val socialProfiles: List<SocialProfile>, val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return socialProfiles.size
    }

    /**
     * Rebinds a recycled row. A null or empty URL gives an empty field, the paste button and the
     * plain icon; any other URL gets the clear button and the highlighted icon.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val socialProfileViewHolder = holder as SocialProfileViewHolder
        val socialProfile = socialProfiles[position]
        // The watcher still holds the previous position at this point, so leaving it attached
        // would let the setText calls below overwrite that earlier profile's URL.
        socialProfileViewHolder.itemView.findViewById<AppCompatEditText>(R.id.website).removeTextChangedListener(socialProfileViewHolder.textWatcher)
        if (socialProfile.profileUrl.isNullOrEmpty()) {
            socialProfileViewHolder.itemView.findViewById<AppCompatEditText>(R.id.website).setText("")
            socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.pasteSocialProfile).show()
            socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.clearSocialProfile).hide()
            socialProfile.icon?.let {
                socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.socialProfileIcon).loadImageWithDefaults(it)
            }
        } else {
            socialProfileViewHolder.itemView.findViewById<AppCompatEditText>(R.id.website).setText(socialProfile.profileUrl)
            socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.pasteSocialProfile).hide()
            socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.clearSocialProfile).show()
            socialProfile.highlightedIcon?.let {
                socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.socialProfileIcon).loadImageWithDefaults(it)
            }
        }
        // Fresh listeners are built on every bind. Both receive the holder, and the paste listener
        // also receives the adapter.
        socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.clearSocialProfile).setOnClickListener(
            ClearWebsiteClickListener(
                socialProfileViewHolder
            )
        )
        socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.pasteSocialProfile).setOnClickListener(
            PasteWebsiteClickListener(
                this, socialProfileViewHolder
            )
        )
        // Set before reattaching, so the next edit on this row updates socialProfiles[position].
        socialProfileViewHolder.textWatcher.position = position
        socialProfileViewHolder.itemView.findViewById<AppCompatEditText>(R.id.website).addTextChangedListener(socialProfileViewHolder.textWatcher)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_social_profile_edit, parent, false)
        return SocialProfileViewHolder(view)
    }

    /**
     * Inner, so the holder can pass its adapter to the one watcher it creates and keeps across
     * rebinds.
     */
    inner class SocialProfileViewHolder(
        itemView: View
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        val textWatcher = WebsiteTextWatcher(this@SocialProfileEditAdapter, itemView)
    }
}
