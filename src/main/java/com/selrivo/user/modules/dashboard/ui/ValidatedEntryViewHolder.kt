/*
 * Caches a validated entry row's visitor name, profile image, status image and container views,
 * each looked up once when the holder is built. The row layout must contain all four ids.
 */
package com.selrivo.user.modules.dashboard.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R

class ValidatedEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val visitorNameView: TextView = itemView.findViewById(R.id.visitorName)
    val visitorProfileImageView: ImageView = itemView.findViewById(R.id.visitorProfileImage)
    val visitorStatusImageView : ImageView = itemView.findViewById(R.id.visitorStatusImage)
    val containerLayout : ConstraintLayout = itemView.findViewById(R.id.container_item)


}
