/*
 * Shows a list of recent visitor activity with one extra "view all" row after the last entry.
 * getItemViewType turns each VisitorListItem.type into one of five view-type ids.
 * onCreateViewHolder wraps the same row layout in a holder class for that id, and onBindViewHolder
 * fills the holder, sets its margins and wires taps to RecentActivityCallback. recentActivities is
 * a var that getItemCount and the bind code read directly, so after replacing it the caller has to
 * notify the adapter. Click listeners are attached only when callback is non-null.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import app.dashboard.feed.adapterlisteners.RecentActivityViewAllClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.modules.apartment.ui.viewholder.OnViewAllClick
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.ui.AddYourDailyHelpViewHolder
import com.selrivo.user.modules.dashboard.ui.PreApproveEntryViewHolder
import com.selrivo.user.modules.dashboard.ui.ValidatedEntryViewHolder
import com.selrivo.user.modules.dashboard.ui.VisitorViewAllViewHolder
import com.selrivo.user.modules.dashboard.ui.VisitorsSectionViewHolder
import com.selrivo.user.utilities.CommonUtility

/**
 * context is used for dp-to-pixel margin conversion; fixed labels and icons are loaded through
 * AppController.getAppContext() instead.
 */
class RecentActivityAdapter
    (
    val context: Context,
    var recentActivities: List<VisitorListItem>,
    val callback: RecentActivityCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var viewAllClick: OnViewAllClick? = null

    // These are view-type ids, not item types: item type 1 becomes addDailyHelpType (3), item type
    // 2 becomes preApproveType (2), item type 5 stays validatedEntryType (5), and any other item
    // type, such as 3, becomes visitorsSectionType (1).
    val preApproveType = 2
    val addDailyHelpType = 3
    val visitorsSectionType = 1
    val viewAllType = 4
    val validatedEntryType = 5

    override fun getItemViewType(position: Int): Int {


        // Any item type not matched below keeps this default and is drawn as an ordinary visitor
        // row.
        var finalViewType = visitorsSectionType

            // The view-all check must come before indexing recentActivities, because the last
            // position is one past the list's end; with an empty list, position 0 is the view-all
            // row.
            when {

                // The last row is always the "view all" item
                position == itemCount - 1 -> {
                    finalViewType = viewAllType
                }

                else -> {
                    when (recentActivities[position].type) {

                        1 -> {
                            finalViewType = addDailyHelpType
                        }

                        2 -> {
                            finalViewType = preApproveType
                        }

                        // Here the constant is compared against the item's own type, so item type
                        // 5 maps to the same number as a view type.
                        validatedEntryType->{
                            finalViewType= validatedEntryType
                        }

                    }

            }
    }

        return finalViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Every view type inflates the same visitors_section_row_item layout; the holder classes
        // differ only in which child views they expose.
        val holderView: View = inflater.inflate(
            R.layout.visitors_section_row_item, parent, false
        )

            return when (viewType) {
                addDailyHelpType -> {
                    AddYourDailyHelpViewHolder(holderView)
                }
                visitorsSectionType -> {
                    VisitorsSectionViewHolder(holderView)
                }

                preApproveType -> {
                    PreApproveEntryViewHolder(holderView)
                }
                validatedEntryType -> {
                    ValidatedEntryViewHolder(holderView)
                }
                else -> {
                    // Covers viewAllType and any id not listed above.
                    VisitorViewAllViewHolder(holderView)
                }
            }

    }

    override fun getItemCount(): Int {
        // One more than the list size, for the trailing view-all row.
        return recentActivities.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The type is recomputed from position with the same rules that chose the holder, so
            // each cast below matches the holder created for that type.
            val viewType = getItemViewType(position)


            when (viewType) {

                visitorsSectionType -> {
                    val viewHolder = holder as VisitorsSectionViewHolder
                    // The first visitor row gets a 15dp left margin and no right margin, while
                    // later visitor rows get 4dp on both sides.
                    if (position == 0) {
                        val layoutParams =
                            viewHolder.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(CommonUtility.dpToPx(15.0f, context), 0, 0, 0)
                        // Margins are changed in place on the existing LayoutParams, which does
                        // not trigger a new layout pass, so one is requested explicitly.
                        viewHolder.containerLayout.requestLayout()
                    } else {
                        val layoutParams =
                            viewHolder.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(CommonUtility.dpToPx(4.0f, context), 0, CommonUtility.dpToPx(4.0f, context), 0)
                        viewHolder.containerLayout.requestLayout()
                    }

                    with(viewHolder) {
                        val item = recentActivities[position]
                        // A null name shows as an empty label rather than the text "null".
                        nameText.text = item.name?.let { CommonUtility.toTitleCase(it) } ?: ""

                        with(statusImage) {
                            // A null or empty statusColor hides the status dot. A non-empty one is
                            // drawn on round_red, tinted with that colour both as a filter and as
                            // a background tint.
                            when {

                                item.statusColor == null -> {
                                    visibility = View.GONE
                                }

                                (item.statusColor?.isNotEmpty() == true) -> {
                                    visibility = View.VISIBLE
                                    setBackgroundResource(R.drawable.round_red)
                                    // statusColor must be in a form Color.parseColor accepts, such
                                    // as "#RRGGBB".
                                    colorFilter = PorterDuffColorFilter(
                                        Color.parseColor(item.statusColor),
                                        PorterDuff.Mode.SRC_ATOP
                                    )
                                    backgroundTintList = ColorStateList.valueOf(
                                        Color.parseColor(
                                            item.statusColor
                                        )
                                    )


                                }
                                else -> {
                                    visibility = View.GONE
                                }
                            }
                        }

                        // Item type 3 reaches this visitor-row branch because getItemViewType
                        // leaves it at visitorsSectionType; it gets the daily-help image fallback.
                        when (item.type) {

                            3 -> {
                                val pic = item.pic
                                // Only a null pic falls back to ic_daily_help; an empty string is
                                // still passed to loadImageWithDefaults.
                                if (pic != null) {
                                    profileImage.loadImageWithDefaults(pic = pic)
                                } else {
                                    profileImage.setImageResource(R.drawable.ic_daily_help)
                                }
                            }

                            else -> {
                                // When otherVisitorsList is null the profile image is cleared.
                                // An empty or null pic falls back to mainPicStatic.
                                item?.otherVisitorsList?.let { otherVisitorsList ->

                                    if (item.pic?.isNotEmpty() == true) {

                                        item.pic?.let {
                                            profileImage.loadImageWithDefaults(
                                                pic = it,
                                                picStatic = otherVisitorsList.mainPicStatic
                                            )
                                        }
                                    } else {
                                        profileImage.setImageResource(otherVisitorsList.mainPicStatic)
                                    }

                                } ?: profileImage.setImageDrawable(null)
                            }
                        }



                        // The listener looks up recentActivities[position] when tapped, using the
                        // position captured at bind time, and passes both to the callback.
                        if (callback != null) {
                            itemView.setOnClickListener {
                                callback.onVisitorItemClick(recentActivities[position], position)
                            }
                        }

                    }

                }

                preApproveType -> {
                    val viewHolder = holder as PreApproveEntryViewHolder
                    val layoutParams =
                        viewHolder.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Pre-approve rows get 14dp on the left and 4dp on the right, unlike the
                    // 4dp/4dp of the other fixed rows.
                    layoutParams.setMargins(
                        CommonUtility.dpToPx(14.0f, context),
                        0,
                        CommonUtility.dpToPx(4.0f, context),
                        0
                    )
                    viewHolder.containerLayout.requestLayout()

                    with(viewHolder) {
                        // Its label and both icons are fixed, so nothing from recentActivities is
                        // read for this row.
                        visitorNameView.text = AppController.getAppContext().getString(R.string.Pre_Approve_Entry)
                        visitorStatusImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_add_circle_grey
                            )
                        )
                        visitorProfileImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_pre_approve_entry
                            )
                        )
                    }

                    // click listener for pre-approve items
                    if (callback != null) {
                        // Passes no item or position; the callback only learns that the
                        // pre-approve row was tapped.
                        holder.itemView.setOnClickListener {
                            callback.onAllowFutureEntryClick()
                        }
                    }

                }

                validatedEntryType -> {
                    val viewHolder = holder as ValidatedEntryViewHolder
                    val layoutParams =
                        viewHolder.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                    // Same 4dp margins on both sides as the daily-help and view-all rows.
                    layoutParams.setMargins(CommonUtility.dpToPx(4.0f, context), 0, CommonUtility.dpToPx(4.0f, context), 0)
                    viewHolder.containerLayout.requestLayout()

                    with(viewHolder) {
                        visitorNameView.text = AppController.getAppContext().getString(R.string.auto_approvals)
                        visitorStatusImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_add_circle_grey
                            )
                        )
                        // Like the pre-approve row, it uses the grey add icon as its status image
                        // and differs only in label and profile icon.
                        visitorProfileImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_validated_entry
                            )
                        )
                    }

                    // click listener for validated entry items
                    if (callback != null) {
                        holder.itemView.setOnClickListener {
                            callback.onValidatedEntryClick()
                        }
                    }
                }

                // Reached for item type 1, not 3, because of the mapping in getItemViewType.
                addDailyHelpType -> {
                    val viewHolder = holder as AddYourDailyHelpViewHolder
                    val layoutParams =
                        viewHolder.containerItemLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(CommonUtility.dpToPx(4.0f, context), 0, CommonUtility.dpToPx(4.0f, context), 0)
                    // Unlike the other holders, the margin container here is containerItemLayout.
                    viewHolder.containerItemLayout.requestLayout()

                    with(viewHolder) {
                        visitorNameView.text = AppController.getAppContext().getString(R.string.add_your_daily_help)
                        visitorStatusImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_add_circle_grey
                            )
                        )
                        visitorProfileImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_add_your_daily_help
                            )
                        )
                    }

                    // click listener for add_your_daily_help items
                    if (callback != null) {
                        holder.itemView.setOnClickListener {
                            // No item data is passed; the row is a fixed action entry.
                            callback.onAddDailyHelpClick()
                        }
                    }
                }

                viewAllType -> {
                    val viewHolder = holder as VisitorViewAllViewHolder
                    val layoutParams =
                        viewHolder.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(CommonUtility.dpToPx(4.0f, context), 0, CommonUtility.dpToPx(4.0f, context), 0)
                    viewHolder.containerLayout.requestLayout()
                    with(viewHolder) {
                        nameText.text = AppController.getAppContext().getString(R.string.view_all_activities)
                        // The view-all row never shows a status dot.
                        statusImage.hide()
                        profileImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                AppController.getAppContext(),
                                R.drawable.ic_view_all_activities
                            )
                        )

                    }
                    if (callback != null) {
                        // The listener receives this adapter rather than callback, although it is
                        // attached only when callback is non-null.
                        holder.itemView.setOnClickListener(RecentActivityViewAllClickListener(this@RecentActivityAdapter))
                    }
                }
            }




    }

    // onValidatedEntryClick has an empty default body, so implementers may omit it, and the
    // validated-entry row then does nothing when tapped.
    interface RecentActivityCallback {
        fun onVisitorItemClick(visitorListItem: VisitorListItem, position: Int)
        fun onAllowFutureEntryClick()
        fun onAddDailyHelpClick()
        fun onValidatedEntryClick() {}
    }

}
