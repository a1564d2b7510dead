/*
 * Binds a list of dashboard tiles whose look is fixed by the constructor's cardType: 1 gives
 * neighbourhood image cards, 2 gives store cards, and 3 gives payment tiles with a title.
 * getItemViewType turns cardType into a view type, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then sets margins by position, loads the image and wires a click that
 * reports the widget, the section and the position to the callback. Store margins also read the
 * public expanded flag at bind time, and updateList swaps the whole list and rebinds every tile.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.utilities.CommonUtility

/**
 * context may be null, and every dp conversion then falls back to the same number used as raw
 * pixels, for example 15 pixels instead of 15dp.
 */
class SectionHSAdapter(
    val context: Context?,
    var widgets: List<Widgets>,
    val cardType:Int,
    val callback: ISectionHSItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Shows a new list of tiles. */
    fun updateList(newWidgets: List<Widgets>) {
        // notifyDataSetChanged rebinds every visible tile, which also reruns the FEATURED check
        // that decides the view type of position 0.
        widgets = newWidgets
        notifyDataSetChanged()
    }

    /** Set when a tile is marked FEATURED, which makes the first tile the large one. */
    var hasFeaturedItem: Boolean = false

    /** The section this adapter shows, as the click callback names it. */
    private val sectionCardType = when (cardType) {
        // Any cardType other than 1 or 2, including 3, reports MY_PAYMENT_ITEM, so this adapter
        // never reports COMMERCE_ITEM.
        1 -> SectionHSCardType.NEIGBOURHOOD_ITEM
        2 -> SectionHSCardType.STORES_ITEM
        else -> SectionHSCardType.MY_PAYMENT_ITEM
    }

    /**
     * Read only by the store margin rules in onBindViewHolder, so a change shows only after the
     * tiles are rebound.
     */
    var expanded=false

   /**
    * The neighbourhood, stores and payment values match the cardType numbers, so getItemViewType
    * can return cardType unchanged; 4 exists only as the view type of the large store tile.
    */
   val neighbourhoodItemType=1
   val storesItemType=2
   val largeStoresItemType=4
   val myPaymentItemType=3



    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun getItemViewType(position: Int): Int {
        if (cardType ==storesItemType) {
            // A featured widget anywhere in the list turns the first tile into the large one
            if(position==0) {
                // The scan runs on every call for position 0, and a featured widget at a later
                // index keeps the normal store type itself.
                val pos= widgets.indexOfFirst { it.subType=="FEATURED" }
                if(-1!=pos){
                    return largeStoresItemType
                }else{
                    return storesItemType
                }
            }else{
                return storesItemType
            }


        } else return cardType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on onCreateViewHolder having built the holder class that this same
        // view type maps to.
        val itemType=getItemViewType(position)
        if(itemType==neighbourhoodItemType){
            val h=holder as NeighbourhoodViewHolder

            // Margins are set in every branch because a recycled holder keeps the params from its
            // previous position. The first tile gets 15dp on the left, the last gets 15dp on the
            // right, and each gap between tiles comes from the 8dp right margin of the earlier
            // tile.
            if(position==0){
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    context?.let { CommonUtility.dpToPx(15.0f,it) }?:15, context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,0)
                // Editing layoutParams in place does not trigger a new layout, so requestLayout
                // follows each change.
                h.cardView.requestLayout()

            }else if(position==itemCount-1){
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(15.0f,it) }?:15,0)
                h.cardView.requestLayout()

            }else{
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,0)
                h.cardView.requestLayout()
            }


            val item=widgets[position]
            if(item!=null){
                item.image_url?.let { h.backgroundImage.loadImageWithDefaults(it) }
                h.backgroundImage.contentDescription=item.title
            }
            // The listener looks up widgets at click time with the bound position, so it reports
            // whatever list is current when the tile is tapped.
            h.itemView.setOnClickListener { callback.onSectionItemClick(widgets[position], sectionCardType, position) }


        }else if(itemType==storesItemType){
            val h=holder as StoresViewHolder
            // The store rules are checked in this order. With expanded false and 6 items,
            // positions 0 and 1 get the 15dp left edge, 4 (6 is even) and 5 get the 15dp right
            // edge, and 2 and 3 get 5dp all round. With expanded true and 7 items, 0 is first, 5
            // (7 is odd) and 6 are last, and 1 to 4 are plain. With 2 items and expanded false,
            // position 1 takes the first-tile rule before the last-tile rule.
            if(position==0){
                h.applyFirstMargins()
            }else if(position==1&&!expanded){
                h.applyFirstMargins()
            }else if(position==itemCount-1){
                h.applyLastMargins()
            }else if(expanded&&position==itemCount-2 && itemCount%2!=0){
                h.applyLastMargins()
            }else if(!expanded&&position==itemCount-2&&itemCount%2==0){
                h.applyLastMargins()
            }else{
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context?.let { CommonUtility.dpToPx(5.0f,it) }?:8,context?.let { CommonUtility.dpToPx(5.0f,it) }?:8,context?.let { CommonUtility.dpToPx(5.0f,it) }?:8,context?.let { CommonUtility.dpToPx(5.0f,it) }?:8)
                h.cardView.requestLayout()
            }

            val item=widgets[position]
            h.bindWidget(item)
            h.itemView.setOnClickListener { callback.onSectionItemClick(widgets[position], sectionCardType, position) }


        }else if(itemType==largeStoresItemType){
            val h=holder as StoresViewHolder
            // Only position 0 can have the large type, so it always takes the first-tile margins.
            h.applyFirstMargins()
            val item=widgets[position]
            h.bindWidget(item)
            h.itemView.setOnClickListener { callback.onSectionItemClick(widgets[position], sectionCardType, position) }

        }else if(itemType==myPaymentItemType){
            val h=holder as MyPaymentViewHolder
            // Payment tiles use the neighbourhood spacing but also keep an 8dp bottom margin.
            if(position==0){
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context?.let { CommonUtility.dpToPx(15.0f,it) }?:15,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8)
                h.cardView.requestLayout()
            }else if(position==itemCount-1){
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(15.0f,it) }?:15,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8)
                h.cardView.requestLayout()
            }else{
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8,context?.let { CommonUtility.dpToPx(8.0f,it) }?:8)
                h.cardView.requestLayout()
            }

            val item=widgets[position]
            item.image_url?.let { h.tileImage.loadImageWithDefaults(it) }
            // Set on every bind, which caps each payment title at two lines.
            h.tileTitle.maxLines=2
            h.tileTitle.text=item.title
            h.itemView.setOnClickListener { callback.onSectionItemClick(widgets[position], sectionCardType, position) }

        }









    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 2 and 4 share StoresViewHolder with different layouts, and any unknown type falls
        // back to the payment layout.
        return if (viewType == neighbourhoodItemType) {
            NeighbourhoodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_neighbourhood_section, parent, false))
        }else if(viewType==storesItemType){
            StoresViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stores_section, parent, false))

        }else if(viewType==largeStoresItemType){
            StoresViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stores_large_section, parent, false))

        } else if(viewType==myPaymentItemType){
            MyPaymentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_payment_item_home, parent, false))

        }else {
            MyPaymentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_payment_item_home, parent, false))
        }


    }


    inner class NeighbourhoodViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val backgroundImage: AppCompatImageView =mView.findViewById<AppCompatImageView>(R.id.bgImage)
        val cardView: CardView =mView.findViewById<CardView>(com.selrivo.adsdk.R.id.cardview)

    }

    /**
     * Inner so its margin helpers can read the adapter's nullable context for dp conversion.
     */
    inner class StoresViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val storeImage: AppCompatImageView =mView.findViewById<AppCompatImageView>(R.id.storeImage)
        val cardView: CardView =mView.findViewById<CardView>(com.selrivo.adsdk.R.id.cardview)


        /**
         * Applies a 15dp right edge and 5dp elsewhere; without a context the fallbacks are 8 and
         * 15 raw pixels.
         */
        fun applyLastMargins(){
            (cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8,context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8,context?.let { CommonUtility.dpToPx(
                15.0f,
                it) }?:15,context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8)
            cardView.requestLayout()
        }

        /**
         * Same as applyLastMargins, but with the 15dp on the left instead.
         */
        fun applyFirstMargins(){
            (cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(context?.let { CommonUtility.dpToPx(
                15.0f,
                it) }?:15,context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8,context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8,context?.let { CommonUtility.dpToPx(
                5.0f,
                it) }?:8)
            cardView.requestLayout()
        }

        /**
         * A null image_url skips the load, so the image view keeps whatever it last showed.
         */
        fun bindWidget(item:Widgets){
            item.image_url?.let { storeImage.loadImageWithDefaults(it) }
            storeImage.contentDescription=item.title
        }

    }

    inner class MyPaymentViewHolder(mView: View) : RecyclerView.ViewHolder(mView){
        val tileImage: AppCompatImageView =mView.findViewById<AppCompatImageView>(R.id.paymentTileImage)
        val tileTitle: TextView =mView.findViewById<AppCompatTextView>(R.id.paymentTileTitle)
        val cardView: CardView =mView.findViewById<CardView>(com.selrivo.adsdk.R.id.cardview)
    }

}
