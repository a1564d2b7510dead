/*
 * Renders household settings tiles in a RecyclerView, one per HouseholdTile, and ListAdapter diffs
 * each submitted list through DiffCallback. Each bind first applies an empty or filled base style,
 * chosen by whether the tile's items list is null or empty. A branch on the tile id then overrides
 * icons, colors, subtitle and avatar images for that tile type. The ViewHolder supplies
 * updateAction, which turns the subtitle into an enable or add action or hides it, and
 * formatSubtitle, which joins two texts with a comma. Tiles whose id is outside the known set are
 * bound with their container hidden.
 */
package com.selrivo.user.modules.userprofile.ui

import app.profile.ui.listeners.HouseholdTileClickListener
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.databinding.ItemHouseholdSettingsBinding
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.HouseholdTile
import com.selrivo.user.utilities.GlideApp

import kotlin.math.roundToInt

/**
 * Takes the click listener once and hands it to each ViewHolder it creates; tiles arrive through
 * ListAdapter's submitList.
 */
class HouseholdSettingsAdapter(private val onClick: IClickListener) :
    ListAdapter<HouseholdTile, HouseholdSettingsAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding =
            ItemHouseholdSettingsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding, this.onClick)
    }

    /**
     * Holders are reused across tiles, so every visibility, color and text that a branch can
     * change must be set again on each bind. The base block runs first and the id branch second,
     * so the per-type styling wins; swapping the two blocks would let the base style overwrite it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.apply {
            binding.apply {
                tvTitle.text = item.title
                // The tile opens the household feature its id names (VEHICLES, PETS, ...).
                root.setOnClickListener(HouseholdTileClickListener(item, holder))

                // Empty tile: dashed gray placeholder with the default icon and no avatars.
                // updateAction then picks the subtitle: an AUTO_APPROVALS tile with showButton
                // null gets the enable text with an arrow, other ids get the add text, and
                // showButton false hides the subtitle.
                if (item.items.isNullOrEmpty()) {
                    ivDefaultIcon.show()
                    container.setBackgroundResource(R.drawable.background_dashed_border_filled)
                    cEmpty.show()
                    ivSecond.hide()
                    ivFirst.hide()
                    cEmpty.setCardBackgroundColor(
                        ContextCompat.getColor(
                            root.context, R.color.plan_free_gray_border
                        )
                    )
                    ivDefaultIcon.imageTintList =
                        ContextCompat.getColorStateList(root.context, R.color.slate_grey_80)

                    updateAction(item.id == "AUTO_APPROVALS", item.showButton)

                    icAdd.makeInvisible()
                } else {
                    // Filled tile: the gray color and cleared compound drawables undo the red
                    // action style and arrow that a reused holder may still carry from
                    // updateAction.
                    tvSubtitle.show()
                    container.setBackgroundResource(R.drawable.background_border_rounded_white_fill)
                    tvSubtitle.setTextColor(
                        ContextCompat.getColor(
                            root.context, R.color.dove_grey
                        )
                    )
                    tvSubtitle.setCompoundDrawables(null, null, null, null)
                }

                // A filled tile's subtitle text is written only in these branches, after the base
                // style has been applied.
                when (item.id) {
                    "VEHICLES" -> {
                        container.show()
                        ivDefaultIcon.setImageResource(R.drawable.ic_vehicle_lined_new)
                        ivDefaultIcon.show()
                        cEmpty.show()
                        if (!item.items.isNullOrEmpty()) {
                            tvSubtitle.show()
                            // The subtitle names the first item and counts the rest. For example,
                            // three vehicles whose first text is Car give "Car, +2", and a single
                            // vehicle gives just "Car".
                            val itemOneText = item.items[0].text
                            val itemTwoText =
                                if (item.items.size > 1) "+${item.items.size - 1}" else ""

                            tvSubtitle.text =
                                holder.formatSubtitle(itemOneText, itemTwoText)

                            cEmpty.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    root.context, R.color.cherub_red
                                )
                            )
                            ivDefaultIcon.imageTintList =
                                ContextCompat.getColorStateList(
                                    root.context,
                                    R.color.cherub_red_dark
                                )

                            ivFirst.hide()
                            ivSecond.hide()

                            // A missing showButton counts as true, so the add icon shows unless
                            // the flag is explicitly false; the other filled branches and
                            // updateAction use the same rule.
                            if (item.showButton == null || item.showButton == true) {
                                icAdd.show()
                            } else {
                                icAdd.makeInvisible()
                            }
                        }
                    }

                    "FLAT_MEMBERS" -> {
                        container.show()
                        if (item.items.isNullOrEmpty()) {
                            ivDefaultIcon.show()
                            ivDefaultIcon.setImageResource(R.drawable.house_hold_person)
                        } else {
                            // The count and a plural suffix are passed as format arguments: one
                            // member gets an empty suffix, two or more get "s".
                            tvSubtitle.text = root.context.getString(
                                R.string.member_count,
                                item.items.size,
                                if (item.items.size > 1) "s" else ""
                            )

                            cEmpty.hide()

                            ivFirst.show()
                            // Glide loads the first member's image cropped to a circle, showing
                            // the given placeholder while loading and a person drawable if loading
                            // fails.
                            GlideApp.with(ivFirst)
                                .load(item.items[0].imageUrl)
                                .placeholder(2131232140)
                                .error(R.drawable.ic_default_image_error_person_green)
                                .circleCrop()
                                .into(ivFirst)

                            // A second avatar appears only when there is a second item; otherwise
                            // it is hidden, so a reused holder does not keep showing an earlier
                            // tile's image.
                            if (item.items.size > 1) {
                                ivSecond.show()
                                GlideApp.with(ivSecond)
                                    .load(item.items[1].imageUrl)
                                    .placeholder(2131232140)
                                    .error(R.drawable.ic_default_image_error_person_green)
                                    .circleCrop()
                                    .into(ivSecond)
                            } else {
                                ivSecond.hide()
                            }

                            if (item.showButton == null || item.showButton == true) {
                                icAdd.show()
                            } else {
                                icAdd.makeInvisible()
                            }
                        }
                    }

                    "PETS" -> {
                        container.show()
                        if (item.items.isNullOrEmpty()) {
                            ivDefaultIcon.show()
                            ivDefaultIcon.setImageResource(R.drawable.ic_pet_paw)
                        } else {
                            // Pets use the same first-text-plus-count subtitle as vehicles, but
                            // only the first pet's image is shown and ivSecond stays hidden.
                            val itemOneText = item.items[0].text
                            val itemTwoText =
                                if (item.items.size > 1) "+${item.items.size - 1}" else ""

                            tvSubtitle.text =
                                holder.formatSubtitle(itemOneText, itemTwoText)


                            cEmpty.hide()

                            ivFirst.show()
                            GlideApp.with(ivFirst)
                                .load(item.items[0].imageUrl)
                                .placeholder(2131232140)
                                .error(R.drawable.ic_pet_default_blue)
                                .circleCrop()
                                .into(ivFirst)

                            ivSecond.hide()

                            if (item.showButton == null || item.showButton == true) {
                                icAdd.show()
                            } else {
                                icAdd.makeInvisible()
                            }
                        }
                    }

                    "DAILY_HELP" -> {
                        // Mirrors the vehicles branch with an orange card and a brown tint; the
                        // icon card stays visible beside the subtitle instead of avatar images.
                        container.show()
                        ivDefaultIcon.show()
                        cEmpty.show()
                        ivDefaultIcon.setImageResource(R.drawable.ic_dailhelp)

                        if (!item.items.isNullOrEmpty()) {
                            tvSubtitle.show()
                            val itemOneText = item.items[0].text
                            val itemTwoText =
                                if (item.items.size > 1) "+${item.items.size - 1}" else ""

                            tvSubtitle.text =
                                holder.formatSubtitle(itemOneText, itemTwoText)

                            cEmpty.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    root.context, R.color.warning_light_orange
                                )
                            )
                            ivDefaultIcon.imageTintList =
                                ContextCompat.getColorStateList(
                                    root.context,
                                    R.color.dark_brown
                                )

                            ivFirst.hide()
                            ivSecond.hide()

                            if (item.showButton == null || item.showButton == true) {
                                icAdd.show()
                            } else {
                                icAdd.makeInvisible()
                            }
                        }
                    }

                    "AUTO_APPROVALS" -> {
                        // The add icon is never shown for this id. An empty tile only gets its
                        // icon here, because its subtitle was already set by updateAction with
                        // enableAction true in the base block.
                        container.show()
                        ivDefaultIcon.setImageResource(R.drawable.ic_auto_approval_lined)
                        icAdd.makeInvisible()
                        if (!item.items.isNullOrEmpty()) {
                            ivDefaultIcon.hide()
                            // Only an explicit true routes to the enable action. For null or false
                            // the subtitle instead joins the first two items' texts, so items A
                            // and B give "A, B" rather than a count.
                            if (item.showButton == true) {
                                updateAction(
                                    enableAction = true,
                                    showButton = item.showButton
                                )
                            } else {
                                tvSubtitle.show()
                                val itemOneText = item.items[0].text
                                val itemTwoText =
                                    if (item.items.size > 1) item.items[1].text else ""

                                tvSubtitle.text = holder.formatSubtitle(itemOneText, itemTwoText)

                            }

                            cEmpty.hide()

                            ivFirst.show()
                            GlideApp.with(ivFirst)
                                .load(item.items[0].imageUrl)
                                .placeholder(2131232140)
                                .error(2131232140)
                                .circleCrop()
                                .into(ivFirst)

                            if (item.items.size > 1) {
                                ivSecond.show()
                                GlideApp.with(ivSecond)
                                    .load(item.items[1].imageUrl)
                                    .placeholder(2131232140)
                                    .error(2131232140)
                                    .circleCrop()
                                    .into(ivSecond)
                            } else {
                                ivSecond.hide()
                            }

                        }
                    }

                    else -> {
                        // Unknown ids hide the whole container, but the base styling above has
                        // still been applied to its views.
                        container.hide()
                    }

                }
            }
        }
    }


    /**
     * Keeps the row binding so onBindViewHolder can reach its views through holder.apply; the
     * onClick it receives is held as a property.
     */
    inner class ViewHolder(
        val binding: ItemHouseholdSettingsBinding, val onClick: IClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Styles the subtitle as a red action link when showButton is null or true, and hides it
         * when showButton is false. enableAction chooses the enable text with a trailing arrow;
         * otherwise the add text is shown with no drawable.
         */
        fun updateAction(enableAction: Boolean, showButton: Boolean?) {
            if (showButton == null || showButton == true) {
                binding.tvSubtitle.apply {
                    show()

                    setTextColor(
                        ContextCompat.getColor(
                            binding.root.context, R.color.red_progress
                        )
                    )

                    if (enableAction) {
                        text = binding.root.context.getText(R.string.enable)

                        val endImg =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_baseline_arrow_forward_24
                            )
                        // The arrow's side is 80 percent of the text line height, so a 20 px line
                        // gives 16 px. setCompoundDrawables draws using the drawable's own bounds,
                        // so the bounds must be set first.
                        val iconSize = (lineHeight * 0.8).roundToInt()
                        endImg?.setBounds(
                            0,
                            0,
                            iconSize,
                            iconSize
                        )

                        setCompoundDrawables(null, null, endImg, null)
                    } else {
                        text = binding.root.context.getText(R.string.plus_add)

                        // Clears any arrow left on a reused holder from an earlier enable state.
                        setCompoundDrawables(null, null, null, null)
                    }

                }
            } else {
                binding.tvSubtitle.hide()
            }
        }


        /**
         * Joins two texts with a comma and a space, and drops the separator when the second is
         * null or empty; for example, Car and +2 give "Car, +2". The first text goes through
         * Kotlin's nullable plus, so a null becomes the word null.
         */
        fun formatSubtitle(itemOneText: String?, itemTwoText: String?): String {
            val formattedText =
                itemOneText + if (!itemTwoText.isNullOrEmpty()) {
                    ", $itemTwoText"
                } else ""

            return formattedText

        }
    }

    /**
     * Click contract handed to every ViewHolder; implementers receive a Widgets value.
     */
    interface IClickListener {
        fun onItemClick(widgets: Widgets)
    }

    /**
     * Lets ListAdapter match tiles across lists by id, then rebind only those whose data changed,
     * judged by HouseholdTile's equals.
     */
    object DiffCallback : DiffUtil.ItemCallback<HouseholdTile>() {
        override fun areItemsTheSame(oldItem: HouseholdTile, newItem: HouseholdTile): Boolean =
            oldItem.id == newItem.id

        //This method is called by the DiffUtil when it wants to check whether two items have the same data.
        override fun areContentsTheSame(oldItem: HouseholdTile, newItem: HouseholdTile): Boolean =
            oldItem == newItem
    }

}
