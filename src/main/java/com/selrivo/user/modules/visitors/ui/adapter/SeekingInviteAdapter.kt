/*
 * Shows a list of visit requests mixed with pass rows in a RecyclerView. Each item's viewType
 * picks the layout: VIEW_TYPE_VISIT gets the visit card, and any other value gets the pass row.
 * The visit holder fills a status chip, an action time, the host name, up to three description
 * slots and a status icon from one SeekerVisits item. It then attaches click listeners that are
 * given this adapter, so taps come back to the ButtonClickListner passed in. Every bind sets
 * visibility on each optional view in both branches, so a recycled view never keeps values from an
 * earlier item.
 */
package com.selrivo.user.modules.visitors.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.adapter.BaseViewHolder
import com.selrivo.user.databinding.ItemLayoutAmenityPassBinding
import com.selrivo.user.modules.visitors.entity.SeekerVisits
import com.selrivo.user.utilities.CommonUtility
import java.text.SimpleDateFormat
import java.util.Date
import visitors.seekinvite.ui.listeners.SeekerVisitClickListener
import visitors.seekinvite.ui.listeners.SeekerVisitShareClickListener
import visitors.seekinvite.ui.listeners.SeekingInviteAdapterRefreshClickListener

/**
 * items is read by position on every bind and is not copied, so a change to the list must be
 * followed by a notify call on this adapter. buttonClickListener receives view, share and refresh
 * events for the host screen.
 */
class SeekingInviteAdapter(
    val items: ArrayList<SeekerVisits>,
    val context: Context,
    val buttonClickListener: ButtonClickListner
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The row type comes from the data itself, so onCreateViewHolder and onBindViewHolder must
     * branch on the same value. An item with viewType 0 becomes a visit card, and an item with 1
     * or any other number becomes a pass row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts hold only because onCreateViewHolder made a ViewHolder for type 0 and a
        // PassViewHolder for every other type, and both extend BaseViewHolder. A new row type
        // needs a branch in both methods.
        val baseViewHolder = holder as BaseViewHolder
        if (items[position].viewType == VIEW_TYPE_VISIT) {
            val viewHolder = baseViewHolder as ViewHolder
            viewHolder.onBind(position)
        } else {
            val passViewHolder = baseViewHolder as PassViewHolder
            passViewHolder.onBind(position);
        }

    }

    /**
     * The visit card is inflated by layout id and its views are found with findViewById. The pass
     * row uses a generated view binding, and the binding object travels into the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        if (viewType == VIEW_TYPE_VISIT) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_seek_invite, parent, false)
            return ViewHolder(view)
        } else {
            val binding = ItemLayoutAmenityPassBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return PassViewHolder(binding)
        }

    }

    /**
     * Looks up every child view once, when the holder is created, so onBind only writes to cached
     * fields.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.textView41)
        val statusText: TextView = view.findViewById(R.id.textView42)
        val timeText: TextView = view.findViewById(R.id.statusSpannable)
        val description1Text: TextView = view.findViewById(R.id.textView44)
        val description2Text: TextView = view.findViewById(R.id.textView45)
        val description3Text: TextView = view.findViewById(R.id.textView46)
        val description1Icon: ImageView = view.findViewById(R.id.imvdesc1)
        val cardBackgroundLayout: ConstraintLayout = view.findViewById(R.id.cl2)
        val description2Icon: ImageView = view.findViewById(R.id.imvdesc2)
        val description3Icon: ImageView = view.findViewById(R.id.imvdesc3)
        val description1Layout: RelativeLayout = view.findViewById(R.id.desc1)
        val description2Layout: RelativeLayout = view.findViewById(R.id.desc2)
        val description3Layout: RelativeLayout = view.findViewById(R.id.desc3)
        val statusImage: ImageView = view.findViewById(R.id.imageView9)
        val cardView: CardView = view.findViewById(R.id.cardView)
        override fun clear() {

        }


        /**
         * Sets each view's content and visibility from the visit at this position. Nothing is
         * cleared between items, so every optional view has a show branch and a hide branch.
         */
        override fun onBind(position: Int) {
            currentPosition = position

            var modal: SeekerVisits = items.get(position)
            // The chip shows only when status details exist and statusText is non-empty. Otherwise
            // it is set to GONE, so it takes no space in the card.
            if (modal.getStatusDetails() != null && !TextUtils.isEmpty(modal.getStatusDetails().statusText)) {
                statusText.setText(modal.getStatusDetails().statusText)
                statusText.setBackgroundResource(R.drawable.round_red)
                // The round_red shape is tinted with the server colour. statusColor must be a
                // string Color.parseColor accepts, such as "#RRGGBB", or the call throws.
                statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(modal.getStatusDetails().statusColor)))


                statusText.setVisibility(View.VISIBLE);
            } else {
                statusText.setVisibility(View.GONE);
            }
            // The visit is passed straight to the listener. Each bind makes a new listener, so a
            // recycled card points at the current item.
            cardView.setOnClickListener(SeekerVisitClickListener(this@SeekingInviteAdapter, modal))
            if (modal.getStatusActionTime() != null) {
                // The action time is in seconds
                val s: String =
                    SimpleDateFormat("h:mm a").format(
                        Date(
                            modal.getStatusActionTime()
                                .toInt() * 1000.toLong()
                        )
                    )
                timeText.setText(s)
                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setVisibility(View.GONE);
            }
            // The host name is capitalized by CommonUtility before display.
            nameText.setText(CommonUtility.capitalize(modal.getHostName()))
            // The match is case-sensitive, so "visited" in lowercase would not show the share
            // area. Only these two statuses make cardBackgroundLayout, the share tap target,
            // visible.
            if (modal.getStatus()
                    .equals("VISITED", ignoreCase = false) || modal.getStatus()
                    .equals("PASSEXPIRED", ignoreCase = false)
            ) {
                cardBackgroundLayout.setVisibility(View.VISIBLE);
            } else {
                cardBackgroundLayout.setVisibility(View.GONE);
            }
            // A null or empty description list takes the else branch, which hides all three slots.
            if (modal.getDescription() != null && modal.getDescription().size > 0) {
                run {
                    // i counts the list position and maps it to a slot. Index 0 fills slot 1, 1
                    // fills slot 2 and 2 fills slot 3. Entries past index 2 are walked through but
                    // never shown.
                    var i = 0
                    for (description in modal.getDescription()) {
                        // staticPic picks the icon and text colour. "TIME" and "LOCATION" use grey
                        // text, and "NUMBER" uses security_red. Any other tag, or an empty value,
                        // hides the slot.
                        if (i == 0) {
                            if (modal.getDescription().get(0).staticPic
                                    .equals(
                                        "TIME",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(0).value
                                )
                            ) {
                                description1Text.setText(modal.getDescription().get(0).value)
                                description1Icon.setImageResource(R.drawable.ic_time_grey)
                                description1Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.charcoal_grey_80
                                    )
                                )
                                description1Layout.setVisibility(View.VISIBLE)
                            } else if (modal.getDescription().get(0).staticPic
                                    .equals(
                                        "LOCATION",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            0
                                        ).value
                                )
                            ) {
                                description1Text.setText(modal.getDescription().get(0).value)
                                description1Icon.setImageResource(R.drawable.ic_share_address)
                                description1Text.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.charcoal_grey_80
                                    )
                                )
                                description1Layout.setVisibility(
                                    View.VISIBLE
                                )
                            } else if (modal.getDescription().get(0).staticPic
                                    .equals(
                                        "NUMBER",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            0
                                        ).value
                                )
                            ) {
                                description1Text.setText(
                                    modal.getDescription().get(0)
                                        .value
                                )
                                description1Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.security_red
                                    )
                                )
                                description1Icon.setImageResource(R.drawable.ic_id_number)
                                description1Layout.setVisibility(View.VISIBLE)
                            } else {
                                description1Layout.setVisibility(View.GONE)
                            }
                            // Slots 2 and 3 are hidden first and are shown again only if later
                            // entries exist. A one-entry list therefore never leaves stale text
                            // from a recycled card in those slots.
                            description2Layout.setVisibility(View.GONE)
                            description3Layout.setVisibility(View.GONE)
                        }
                        // Runs only when the list has at least two entries. It fills slot 2 with
                        // the same tag rules as slot 1.
                        if (i == 1) {
                            if (modal.getDescription().get(1).staticPic
                                    .equals(
                                        "TIME",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(1).value
                                )
                            ) {
                                description2Text.setText(modal.getDescription().get(1).value)
                                description2Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.charcoal_grey_80
                                    )
                                )
                                description2Icon.setImageResource(R.drawable.ic_time_grey)
                                description2Layout.setVisibility(View.VISIBLE)
                            } else if (modal.getDescription().get(1).staticPic
                                    .equals(
                                        "LOCATION",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            1
                                        ).value
                                )
                            ) {
                                description2Text.setText(modal.getDescription().get(1).value)
                                description2Text.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.charcoal_grey_80
                                    )
                                )
                                description2Icon.setImageResource(R.drawable.ic_share_address)
                                description2Layout.setVisibility(
                                    View.VISIBLE
                                )
                            } else if (modal.getDescription().get(1).staticPic
                                    .equals(
                                        "NUMBER",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            1
                                        ).value
                                )
                            ) {
                                description2Text.setText(
                                    modal.getDescription().get(1)
                                        .value
                                )
                                description2Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.security_red
                                    )
                                )
                                description2Icon.setImageResource(R.drawable.ic_share_address)
                                description2Layout.setVisibility(View.VISIBLE)
                            } else {
                                description2Layout.setVisibility(View.GONE)
                            }
                            // Hides slot 3 in case the list stops at two entries. If a third entry
                            // exists, the i == 2 pass decides slot 3 again.
                            description3Layout.setVisibility(View.GONE)
                        }
                        // Runs only when there are at least three entries, and fills the last
                        // slot.
                        if (i == 2) {
                            if (modal.getDescription().get(2).staticPic
                                    .equals(
                                        "TIME",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(2).value
                                )
                            ) {
                                description3Text.setText(modal.getDescription().get(2).value)
                                description3Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.charcoal_grey_80
                                    )
                                )
                                description3Icon.setImageResource(R.drawable.ic_time_grey)
                                description3Layout.setVisibility(View.VISIBLE)
                            } else if (modal.getDescription().get(2).staticPic
                                    .equals(
                                        "LOCATION",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            2
                                        ).value
                                )
                            ) {
                                description3Text.setText(modal.getDescription().get(2).value)
                                description3Text.setTextColor(
                                    ContextCompat.getColor(
                                        context, R.color.charcoal_grey_80
                                    )
                                )
                                description3Icon.setImageResource(R.drawable.ic_share_address)
                                description3Layout.setVisibility(
                                    View.VISIBLE
                                )
                            } else if (modal.getDescription().get(2).staticPic
                                    .equals(
                                        "NUMBER",
                                        ignoreCase = false
                                    ) && !TextUtils.isEmpty(
                                    modal.getDescription()
                                        .get(
                                            2
                                        ).value
                                )
                            ) {
                                description3Text.setText(
                                    modal.getDescription().get(2)
                                        .value
                                )
                                description3Text.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.security_red
                                    )
                                )
                                description3Icon.setImageResource(R.drawable.ic_share_address)
                                description3Layout.setVisibility(View.VISIBLE)
                            } else {
                                description3Layout.setVisibility(View.GONE)
                            }
                        }
                        i++
                    }
                }
            } else {
                // The same hide-all reset as the loop does, for a visit with no description list.
                description1Layout.setVisibility(View.GONE)
                description2Layout.setVisibility(View.GONE)
                description3Layout.setVisibility(View.GONE)
            }
            // This runs after the description loop, so for VISITED and PASSEXPIRED it hides slot 1
            // even when a description filled it. Moving this block above the loop would let slot 1
            // reappear. Statuses not listed here hide statusImage.
            when (modal.getStatus()) {
                "REQUESTED" -> {
                    statusImage.setVisibility(View.GONE)
                }
                "APPROVED" -> {
                    statusImage.setVisibility(View.VISIBLE)
                    statusImage.setImageResource(R.drawable.ic_qr_approved);
                }
                "REJECTED" -> {
                    statusImage.setImageResource(R.drawable.ic_qr_rejected);
                    statusImage.setVisibility(View.VISIBLE);
                }
                "VISITED" -> {
                    statusImage.setImageResource(R.drawable.ic_qr_rejected);
                    statusImage.setVisibility(View.VISIBLE);
                    description1Layout.setVisibility(View.GONE)
                }
                "PASSEXPIRED" -> {
                    statusImage.setImageResource(R.drawable.ic_qr_rejected);
                    statusImage.setVisibility(View.VISIBLE);
                    description1Layout.setVisibility(View.GONE)
                }
                else -> {
                    statusImage.setVisibility(View.GONE)
                }
            }
            // The share listener is built with only the adapter. The visit is therefore stored as
            // the tag of the view it is attached to, and a rebind overwrites the tag.
            cardBackgroundLayout.tag = modal;
            cardBackgroundLayout.setOnClickListener(SeekerVisitShareClickListener(this@SeekingInviteAdapter));

        }

    }

    /**
     * The pass row is built from ItemLayoutAmenityPassBinding, and its root view becomes the
     * holder's itemView.
     */
    inner class PassViewHolder(val binding: ItemLayoutAmenityPassBinding) :
        BaseViewHolder(binding.rootLayout) {
        override fun clear() {

        }

        /**
         * Reads the resident id from items[0], not from items[position], and shows it as text. The
         * icon's listener gets the adapter, so a tap reaches the refresh path.
         */
        override fun onBind(position: Int) {
            currentPosition = position
            var modal = items.get(0)
            binding.passText.setText(modal.getResidentId().toString());
            binding.passIcon.setOnClickListener(
                SeekingInviteAdapterRefreshClickListener(this@SeekingInviteAdapter)
            )

        }


    }

    /**
     * Host callbacks for the listeners this adapter attaches. The parameters named position carry
     * the SeekerVisits item itself, not an index.
     */
    interface ButtonClickListner {
        fun onViewClick(position: SeekerVisits)
        fun onShareClick(position: SeekerVisits)
        fun onRefresh()
    }

    companion object {
        /**
         * Items with this viewType are drawn as visit cards. Every other value draws a pass row.
         */
        const val VIEW_TYPE_VISIT = 0

    }

}
