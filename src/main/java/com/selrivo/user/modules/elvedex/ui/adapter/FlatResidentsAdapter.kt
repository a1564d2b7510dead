/*
 * Shows FlatResident entries in a RecyclerView, one row per resident with a name, a type label, a
 * round photo and a call icon. Rows read straight from filteredList, which the adapter holds by
 * reference, so the owner must notify the adapter after changing that list. Each ViewHolder
 * remembers the position it was last bound to and hands that index to
 * ResidentDirectoryItemCallback when the call icon is tapped, leaving the caller to look up the
 * resident in its own list.
 */
package com.selrivo.user.modules.elvedex.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.modules.elvedex.entity.FlatResident
import com.selrivo.user.utilities.GlideApp

class FlatResidentsAdapter(
    private val context: Activity,
    private var filteredList: ArrayList<FlatResident>,
    val adapterCheckListCallback: ResidentDirectoryItemCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = filteredList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val mainView = LayoutInflater.from(context)
            .inflate(R.layout.resident_listing_daily_help, parent, false)
        return ViewHolder(mainView)
    }

    /**
     * Every row uses one layout, so this always returns DEFAULT_TYPE.
     */
    override fun getItemViewType(position: Int) = DEFAULT_TYPE

    companion object {
        const val DEFAULT_TYPE = 0
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val nameText: TextView = itemView.findViewById(R.id.rddName)
        val imageView: ImageView = itemView.findViewById(R.id.rddImage)

        private val typeText: TextView = itemView.findViewById<TextView>(R.id.resType)
        val callIcon: AppCompatImageView = itemView.findViewById(R.id.callIcon)
        /**
         * Rewritten on every bind so the click listener reports the row the recycled holder shows
         * now, not the row it showed when it was created.
         */
        var itemPosition = 0

        override fun onBind(mCurrentPosition: Int) {
            itemPosition = mCurrentPosition
            val resident = filteredList[mCurrentPosition]

            val rName = resident.rName
            val rTypeName = resident.rTypeName

            val stringBuilder = StringBuilder()

            // Values that are blank or the literal text "null" are not shown
            if (rName != null && rName.trim { it <= ' ' }.isNotEmpty() && !rName.equals("null", ignoreCase = true)) {
                stringBuilder.append(rName)
            }
            // Always assigned, even when empty, so a recycled row never keeps the previous
            // resident's name.
            nameText.text = stringBuilder.toString()
            // Uses the same filter as the name, so a type of "NULL" or "  " shows as empty text;
            // the else branch clears text left over from a recycled row.
            if (rTypeName != null && rTypeName.trim { it <= ' ' }.isNotEmpty() && !rTypeName.equals("null", ignoreCase = true)) {
                typeText.text = rTypeName
            } else {
                typeText.text = ""
            }

            // Loads the photo through the application context rather than the activity held by the
            // adapter.
            GlideApp.with(AppController.getAppContext())
                .load(resident.rImgURL)
                .circleCrop().v(R.drawable.resident_icon)
                .l(R.drawable.resident_icon)
                .into(imageView)

            // Only opted-in residents get an enabled icon; a disabled view does not deliver taps,
            // so the listener set below fires only for opted-in rows.
            if (resident.optedIn) {
                callIcon.setImageResource(R.drawable.ic_call_feed)
                callIcon.isEnabled = true
            } else {
                callIcon.setImageResource(R.drawable.ic_call_disabled_grey)
                callIcon.isEnabled = false

            }

            callIcon.setOnClickListener {
                adapterCheckListCallback.onResidentClick(itemPosition)
            }
        }

        override fun clear() {
        }

    }

    /**
     * Receives the adapter position of the tapped row, not the resident itself.
     */
    interface ResidentDirectoryItemCallback {
        fun onResidentClick(position: Int)
    }
}
