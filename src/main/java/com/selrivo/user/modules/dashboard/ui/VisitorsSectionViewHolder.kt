/*
 * Caches the name, profile image, status image and container views of a visitor item in the
 * dashboard's visitors section. Each lookup runs once, when the holder is built, and each property
 * is non-null. As a result, an item layout missing any of these ids fails at construction.
 */
package com.selrivo.user.modules.dashboard.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CircularImageView

class VisitorsSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById<AppCompatTextView>(R.id.visitorName)
    val profileImage: ImageView = itemView.findViewById<CircularImageView>(R.id.visitorProfileImage)
    val statusImage: ImageView = itemView.findViewById<CircularImageView>(R.id.visitorStatusImage)
    val containerLayout: ConstraintLayout = itemView.findViewById(R.id.container_item)
}
