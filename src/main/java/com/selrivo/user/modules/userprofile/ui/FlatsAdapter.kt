/*
 * Renders FlatTitle rows with a name, an icon, an optional status badge and an arrow, and reports
 * taps through ISettingCallback. onCreateViewHolder builds an ItemSettingGroupBinding by hand and
 * fails fast when a required child view is missing. ViewHolder captures the row's inflated colors,
 * icon and arrow visibility so that onBindViewHolder can reset a recycled row before styling it.
 * Binding then applies, in order, the MG or non-MG styling, the Active badge when the row's flat
 * ID equals activeFlatId, and a pending or expired badge when the membership check fails, so later
 * steps can override badge settings made by earlier ones.
 */
package com.selrivo.user.modules.userprofile.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.selrivo.user.bah.R
import com.selrivo.user.databinding.ItemSettingGroupBinding
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatTitle

import java.util.Locale

/**
 * activeFlatId may be null. A row whose item has no flat compares null against it, so such a row
 * gets the Active badge when activeFlatId is also null.
 */
class FlatsAdapter(
    val activeFlatId: String?,
    val flats: List<FlatTitle>,
    val settingCallback: ISettingCallback?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return flats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val item = flats[position]
            // Restoring the defaults first matters because views are recycled. Without it, a row
            // previously dimmed or marked Active would keep its grey name, dull icon or hidden
            // arrow.
            holder.binding.flatName.setTextColor(holder.defaultNameColors)
            holder.binding.flatIcon.setImageDrawable(holder.defaultIcon)
            holder.binding.arrowIcon.setVisibility(holder.defaultArrowVisibility)
            // Non-MG rows hide the badge and status text here, but the checks below can show the
            // badge again.
            if (item.isNonMG) {
                holder.binding.flatName.setText(
                    if (item.title != null) holder.capitalizeWords(
                        item.title!!
                    ) else null
                )
                holder.binding.flatIcon.setImageResource(R.drawable.ic_flat_list_gray_icon)
                holder.binding.flatStatus.setVisibility(View.GONE)
                holder.binding.statusText.setVisibility(View.GONE)
            } else {
                holder.binding.statusText.setVisibility(View.VISIBLE)
                holder.binding.flatName.setText(
                    if (item.title != null) holder.capitalizeWords(
                        item.title!!
                    ) else null
                )
                holder.itemView.setOnClickListener { settingCallback?.onSettingSelected(item) }
            }
            // Compares activeFlatId with the item's flat ID, or with null when the item has no
            // flat. The Active badge also hides the arrow.
            if (activeFlatId != if (item.flat != null) item.flat!!.flatId else null) {
                holder.binding.flatStatus.setVisibility(View.GONE)
            } else {
                holder.binding.flatStatus.setVisibility(View.VISIBLE)
                holder.binding.flatStatus.setCardBackgroundColor(Color.parseColor("#DDF4E2"))
                holder.binding.statusText.setTextColor(Color.parseColor("#005913"))
                holder.binding.statusText.setText("Active")
                holder.binding.flatStatus.setStrokeColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#3B005913"
                        )
                    )
                )
                holder.binding.arrowIcon.setVisibility(View.GONE)
            }
            // Approved membership: status 5000 with an owner, tenant, family or similar occupancy
            val isActive =
                item.flat != null && "5000" == item.flat!!.ufStatus
                        && ("O" == item.flat!!.occupants && "O" == item.flat!!.occupantt || "G" == item.flat!!.occupants || "F" == item.flat!!.occupants || "T" == item.flat!!.occupants || "M" == item.flat!!.occupants || "O" == item.flat!!.occupants && (("M" == item.flat!!.occupantt
                        ) || ("E" == item.flat!!.occupantt) || ("T" == item.flat!!.occupantt)))
            // Any row that fails the check gets a red badge, including a row just marked Active,
            // whose badge is overwritten here. The text is "expired" only when the flat's status
            // is "EXPIRED", otherwise "Pending Approval", including when there is no flat. For
            // example, ufStatus "5000" with occupants "O" and occupantt "E" passes, while
            // occupants "O" with occupantt "X" fails.
            if (!isActive) {
                holder.binding.flatStatus.setVisibility(View.VISIBLE)
                holder.binding.flatStatus.setCardBackgroundColor(Color.parseColor("#FFF4F6"))
                holder.binding.statusText.setTextColor(Color.parseColor("#F93356"))
                if (("EXPIRED" == if (item.flat != null) item.flat!!.status else null)) {
                    holder.binding.statusText.setText(R.string.expired)
                } else {
                    holder.binding.statusText.setText("Pending Approval")
                }
                holder.binding.flatStatus.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFE7EB")))
                // Only MG rows are dimmed as well; non-MG rows keep the gray icon set earlier.
                if (!item.isNonMG) {
                    holder.binding.flatName.setTextColor(Color.parseColor("#A3A6AD"))
                    holder.binding.flatIcon.setImageResource(R.drawable.ic_flat_list_dull_icon)
                    holder.binding.arrowIcon.setVisibility(View.GONE)
                }
            }
            // This listener replaces the one set in the MG branch, so every row, MG or not,
            // reports its item on tap. It looks up flats[position] using the position captured at
            // bind time.
            holder.itemView.setOnClickListener { settingCallback?.onSettingSelected(flats[position]) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_setting_group, parent, false)
        // Each lookup records its ID so a missing child can be reported
        var missingId = R.id.arrow_icon
        val arrowIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow_icon)
        if (arrowIcon != null) {
            missingId = R.id.flat_icon
            val flatIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flat_icon)
            if (flatIcon != null) {
                missingId = R.id.flatName
                val flatName = ViewBindings.findChildViewById<TextView>(view, R.id.flatName)
                if (flatName != null) {
                    missingId = R.id.flat_status
                    val flatStatus = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.flat_status)
                    if (flatStatus != null) {
                        missingId = R.id.statusText
                        val statusText = ViewBindings.findChildViewById<TextView>(view, R.id.statusText)
                        if (statusText != null) {
                            // The root view is cast to ConstraintLayout, so the layout's root must
                            // be a ConstraintLayout.
                            val binding = ItemSettingGroupBinding(
                                view as ConstraintLayout, arrowIcon, flatIcon, flatName,
                                flatStatus, statusText
                            )
                            return ViewHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId then holds the ID of the first
        // missing child, and its resource name goes into the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class ViewHolder(
        val binding: ItemSettingGroupBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        // Inflated look of the row, restored before each bind
        val defaultNameColors: ColorStateList = binding.flatName.textColors
        val defaultIcon = binding.flatIcon.drawable
        val defaultArrowVisibility = binding.arrowIcon.visibility

        /**
         * Title-cases the first character of each space-separated word that starts in lowercase,
         * using the default locale, and leaves all other characters as they are. For example,
         * "blue tower a-12" becomes "Blue Tower A-12", and empty pieces from repeated spaces are
         * kept, so the spacing is preserved.
         */
        fun capitalizeWords(input: String): String {
            return input.split(" ").map { word ->
                if (word.length > 0 && word[0].isLowerCase())
                    word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                else word
            }.joinToString(" ")
        }
    }

    /**
     * Receives the tapped row's FlatTitle. The adapter always passes a non-null item, although the
     * parameter type allows null.
     */
    interface ISettingCallback {
        fun onSettingSelected(flatTitle: FlatTitle?)
    }
}
