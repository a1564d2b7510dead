/*
 * Shows one icon per social profile in a RecyclerView and routes clicks through
 * SocialProfileClickListener. Profiles with a URL show highlightedIcon and those without show
 * icon, both with a grey person placeholder. The list is read live on each bind, so its owner must
 * notify the adapter after changing it.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.socialprofile.listeners.SocialProfileClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.modules.userprofile.entity.SocialProfile

class SocialProfileAdapter(val socialProfiles: List<SocialProfile>, val clickCallback: ISocialProfileClickCallback? ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val logTag = "SocialProfileAdapter"

    /**
     * Holds no view references, so each bind looks up the image view again.
     */
    inner class SocialProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ISocialProfileClickCallback {
        fun onSocialProfileClick(profile: SocialProfile)
    }

    override fun getItemCount(): Int {
        return socialProfiles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val socialProfileViewHolder: SocialProfileViewHolder = holder as SocialProfileViewHolder
        val profile = socialProfiles[position]
        // An empty URL counts the same as none.
        if (profile.profileUrl.isNullOrEmpty()) {

            // When the chosen icon is null, no image is loaded.
            profile.icon?.let { icon ->
                val imageView =
                    socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.socialProfileImage)
                imageView.loadImageWithDefaults(
                    icon,
                    placeholderRes = R.drawable.ic_person_grey
                )
            }

        } else {
            profile.highlightedIcon?.let { icon ->
                val imageView =
                    socialProfileViewHolder.itemView.findViewById<AppCompatImageView>(R.id.socialProfileImage)
                imageView.loadImageWithDefaults(
                    icon,
                    placeholderRes = R.drawable.ic_person_grey
                )
            }
        }

        // A new listener is set on each bind, holding this adapter and the row's profile.
        socialProfileViewHolder.itemView.setOnClickListener(SocialProfileClickListener(this,profile))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.social_profile_item_layout, parent, false)
        return SocialProfileViewHolder(itemView)
    }
}
