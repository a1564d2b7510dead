/*
 * Lists three kinds of household entry in one RecyclerView: family members, pets and vehicles,
 * chosen by the sectionType field of MoveInUserFieldData. Each kind gets its own default image,
 * title and secondary line. Each kind also wires the shared edit and delete buttons to its own
 * ClickListener methods. Rows are diffed by id. submitList copies incoming lists so that a
 * resubmitted list is still diffed. The read-only flag hides both buttons on every bind.
 */
package com.selrivo.user.modules.welvovel.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.utilities.CommonUtility

class HouseholdAdapter(private val isReadOnly: Boolean, val listener: ClickListener) :
    ListAdapter<MoveInUserFieldData, HouseholdAdapter.ViewHolder>(
        BlockDiffer
    ) {
    /**
     * Entries with the same id are one row; content changes are found with MoveInUserFieldData's
     * equals.
     */
    object BlockDiffer : DiffUtil.ItemCallback<MoveInUserFieldData>() {
        override fun areItemsTheSame(oldItem: MoveInUserFieldData, newItem: MoveInUserFieldData): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MoveInUserFieldData, newItem: MoveInUserFieldData): Boolean =
            oldItem == newItem
    }

    /**
     * Each method gets the adapter position as read when the tap happens.
     */
    interface ClickListener {
        fun onPhotoClick(pos: Int)
        fun onEditClick(pos: Int)
        fun onDeleteClick(pos: Int)
        fun onCallClick(pos: Int,number:String)
        fun onPetEditClick(pos: Int)
        fun onPetDeleteClick(pos: Int)
        fun onVehicleClick(pos: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImage: ImageView = itemView.findViewById<CircularImageView>(R.id.imageView)
        val nameText: TextView = itemView.findViewById(R.id.textViewName)
        val secondaryText: TextView = itemView.findViewById(R.id.textViewSecondary)
        val editButton: ImageButton = itemView.findViewById<AppCompatImageButton>(R.id.buttonEdit)
        val deleteButton: ImageButton = itemView.findViewById<AppCompatImageButton>(R.id.buttonDelete)
    }

    private lateinit var context: Context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val familyPojo = getItem(position)
        // Visibility is set both ways because recycled holders keep the previous row's state.
        if (isReadOnly) {
            hide(holder.editButton)
            hide(holder.deleteButton)
        } else {
            show(holder.editButton)
            show(holder.deleteButton)
        }
        // Photo taps go to onPhotoClick for every kind of entry.
        holder.photoImage.setOnClickListener { listener.onPhotoClick(holder.adapterPosition) }
        when (familyPojo.sectionType) {
            "FAMILY" -> {
                Glide.with(context).load(familyPojo.photo).error(R.drawable.ic_circle_avatar)
                        .placeholder(R.drawable.ic_circle_avatar).into(holder.photoImage)
                holder.nameText.text = CommonUtility.toTitleCase(familyPojo.name)
                // The mobile line is hidden when the number is null or empty; its text is set
                // either way.
                if (familyPojo.mobile.isNullOrEmpty()) {
                    hide(holder.secondaryText)
                } else {
                    show(holder.secondaryText)
                }
                holder.secondaryText.text = familyPojo.mobile
                holder.editButton.setOnClickListener { listener.onEditClick(holder.adapterPosition) }
                holder.deleteButton.setOnClickListener { listener.onDeleteClick(holder.adapterPosition) }
            }
            "PETS" -> {
                Glide.with(context).load(familyPojo.photo).error(R.drawable.ic_pet_default_photo)
                        .placeholder(R.drawable.ic_pet_default_photo).into(holder.photoImage)
                holder.nameText.text = CommonUtility.toTitleCase(familyPojo.name)
                // Joins petType with a dot separator and petTypeName, but only when petTypeName is
                // non-empty. petType "Dog" with petTypeName "Beagle" gives "Dog", a space, the dot
                // string, a space, then "Beagle". Without petTypeName it is just "Dog".
                val secondary =
                        if (TextUtils.isEmpty(familyPojo.petTypeName)) "" else " " +
                                context.getString(R.string.dot) +
                                " " +
                                familyPojo.petTypeName
                show(holder.secondaryText)
                holder.secondaryText.text = familyPojo.petType + secondary
                holder.editButton.setOnClickListener { listener.onPetEditClick(holder.adapterPosition) }
                holder.deleteButton.setOnClickListener { listener.onPetDeleteClick(holder.adapterPosition) }
            }
            "VEHICLES" -> {
                // A vehicleType of exactly "C" picks the car drawable as placeholder and error
                // image. Any other value, null included, picks the bike drawable.
                Glide.with(context).load(familyPojo.photo)
                        .error(if ("C" == familyPojo.vehicleType) R.drawable.ic_parking_vehicle else R.drawable.ic_vehicle_bike)
                        .placeholder(if ("C" == familyPojo.vehicleType) R.drawable.ic_parking_vehicle else R.drawable.ic_vehicle_bike)
                        .into(holder.photoImage)
                // With no name, the vehicle number becomes the title.
                if (!familyPojo.name.isNullOrEmpty()) {
                    holder.nameText.text = CommonUtility.toTitleCase(familyPojo.name)
                } else {
                    holder.nameText.text = familyPojo.vehicleNumber
                }
                if (familyPojo.vehicleType.isNullOrEmpty()) {
                    hide(holder.secondaryText)
                } else {
                    show(holder.secondaryText)
                }
                // The label is four_wheeler for "C" and two_wheeler otherwise. The vehicle number
                // follows a dot only when a name exists, because without a name the number is
                // already the title. With name set, type "C" and number "AB12", the line is the
                // four_wheeler text, a dot, then "AB12".
                if ("C" == familyPojo.vehicleType) {
                    val secondary =
                            if (TextUtils.isEmpty(familyPojo.name)) "" else " " +
                                    context.getString(R.string.dot) +
                                    " " +
                                    familyPojo.vehicleNumber
                    holder.secondaryText.text = context.getString(R.string.four_wheeler) + secondary
                } else {
                    val secondary =
                            if (TextUtils.isEmpty(familyPojo.name)) "" else " " +
                                    context.getString(R.string.dot) +
                                    " " +
                                    familyPojo.vehicleNumber
                    holder.secondaryText.text = context.getString(R.string.two_wheeler) + secondary
                }
                // Edit goes to onVehicleClick, but delete shares onDeleteClick with family
                // entries, so only the item at that position tells them apart.
                holder.editButton.setOnClickListener { listener.onVehicleClick(holder.adapterPosition) }
                holder.deleteButton.setOnClickListener { listener.onDeleteClick(holder.adapterPosition) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_generic_household, parent, false)
        return ViewHolder(view)
    }

    /**
     * ListAdapter ignores a submission that is the same list instance it already holds. Wrapping
     * the list in a new ArrayList means a caller that changes its list and submits it again still
     * gets a diff.
     */
    override fun submitList(list: List<MoveInUserFieldData>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

}
