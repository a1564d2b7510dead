/*
 * Caches the views of one list row (name text, profile and status images, container layout),
 * looked up once when the holder is built so binding code can reuse them. The image views are
 * looked up as CircularImageView but exposed as ImageView.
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

class AddYourDailyHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val visitorNameView: TextView = itemView.findViewById<AppCompatTextView>(R.id.visitorName)
    val visitorProfileImageView: ImageView = itemView.findViewById<CircularImageView>(R.id.visitorProfileImage)
    val visitorStatusImageView: ImageView = itemView.findViewById<CircularImageView>(R.id.visitorStatusImage)
    val containerItemLayout: ConstraintLayout = itemView.findViewById(R.id.container_item)
}
