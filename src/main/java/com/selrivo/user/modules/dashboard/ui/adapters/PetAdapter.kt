/*
 * Renders household pets as cards, plus a placeholder entry whose id is "-1" that is drawn as an
 * "add" tile instead of a pet. ListAdapter uses DiffCallback to work out which rows changed when a
 * new list is submitted. Each bound row sends taps on the card, and on the share button for real
 * pets, to the AdapterCallback given at construction. Every bind sets the visibility of every
 * child view, because a reused holder may last have shown the other kind of row.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ListItemHouseholdPetsBinding
import com.selrivo.user.modules.dashboard.entity.PetModel
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

/**
 * adapterCallback is not nullable, so every row's click listeners can call it without a null
 * check.
 */
class PetAdapter(val adapterCallback: AdapterCallback) :
    ListAdapter<PetModel, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemHouseholdPetsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * The cast always succeeds because onCreateViewHolder only ever returns this adapter's
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<PetModel>() {
        override fun areItemsTheSame(
            oldItem: PetModel, newItem: PetModel
        ): Boolean {
            // Rows match by id alone, so a pet whose other fields change keeps its row and is
            // rebound rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PetModel, newItem: PetModel
        ): Boolean {
            // Relies on PetModel's equals; any difference it reports makes the matched row rebind.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ListItemHouseholdPetsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The root click listener is set for both branches, so tapping the add tile also calls
         * onItemClick with the "-1" placeholder, and the callback must tell the two cases apart by
         * id.
         */
        fun bind(pet: PetModel) {
            // Handle item click
            binding.root.setOnClickListener { adapterCallback.onItemClick(pet) }

            /*
            If petId is -1. That means, it is the view containing add pet view and not a list item
            * */
            if (pet.id != "-1") {

                binding.ivPic.show()
                binding.vSep.show()
                binding.bShare.show()
                binding.clAdd.hide()

                // Handle share click
                binding.bShare.setOnClickListener { adapterCallback.onShareClick(pet) }

                // Load pet profile picture
                GlideApp.with(binding.root.context)
                    .load(pet.profilePic)
                    .placeholder(R.drawable.ic_pet_default_blue) // Placeholder image
                    .error(R.drawable.ic_pet_default_blue) // Error image
                    .into(binding.ivPic)

                // Set pet name, hide if empty
                if (pet.name.isNullOrEmpty()) {
                    // A null or empty name hides the label entirely rather than leaving an empty
                    // line.
                    binding.tvName.hide()
                } else {
                    binding.tvName.show()
                    binding.tvName.text = CommonUtility.toTitleCase(pet.name)
                }

                // Show/hide vaccination details based on availability
                if (pet.vaccination == null) {
                    binding.cvVaccination.hide()
                } else {
                    // Status "COMPLETELY" gives a green card with the fully vaccinated text,
                    // "PARTIALLY" gives orange with partially vaccinated, and any other value,
                    // including a null status, falls to red with not vaccinated.
                    binding.cvVaccination.show()
                    // Set vaccination status and appropriate background color
                    binding.cvVaccination.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            when (pet.vaccination?.status) {
                                "COMPLETELY"->R.color.feta_green
                                "PARTIALLY"->R.color.warning_light_orange
                                else-> R.color.cherub_red
                            }
                        )
                    )
                    // Set vaccination status text
                    binding.tvVaccinationStatus.text = binding.root.context.getString(
                        when (pet.vaccination?.status) {
                            "COMPLETELY" -> R.string.fully_vaccinated
                            "PARTIALLY" -> R.string.partially_vaccinated
                            else -> R.string.not_vaccinated
                        }
                    )
                }

                // Set elevation for the item
                binding.cvParent.elevation = CommonUtility.dpToPixelsFloat(3.0f, binding.root.context)
            } else {

                // No share listener is set on this branch, but the share button is hidden, so only
                // the root click remains active.
                binding.ivPic.hide()
                binding.vSep.hide()
                binding.bShare.hide()
                binding.cvVaccination.hide()
                binding.tvName.hide()
                // The add tile gets 0dp elevation, while pet cards get 3dp, so it sits flat beside
                // them.
                binding.clAdd.show()

                // Set elevation for the item
                binding.cvParent.elevation = CommonUtility.dpToPixelsFloat(0.0f, binding.root.context)
            }
        }
    }

    // Callback interface for adapter actions
    interface AdapterCallback {
        /**
         * Only reachable from real pet rows, since the share button is hidden on the add tile.
         */
        fun onShareClick(pet: PetModel)
        fun onItemClick(pet: PetModel)
    }
}
