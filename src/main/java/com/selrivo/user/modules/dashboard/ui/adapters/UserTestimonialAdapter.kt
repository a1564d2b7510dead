/*
 * Shows user testimonial cards followed by one trailing view-all item, or nothing at all when the
 * list is empty. getItemViewType marks the last position as view-all, and onCreateViewHolder and
 * onBindViewHolder build and fill the matching holder for each position. Testimonial cards get
 * margins plus a circular avatar, a name, an address and a description from each item's
 * configuration. Tapping the view-all item passes the key USER_TESTIMONIAL to viewAllClickListener
 * when one has been set.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.modules.apartment.ui.viewholder.OnViewAllClick
import com.selrivo.user.modules.apartment.ui.viewholder.ViewAllHolder
import com.selrivo.user.modules.dashboard.entity.StaticData
import com.selrivo.user.utilities.CommonUtility

class UserTestimonialAdapter(
    val context: Context?,
    var userTestimonial: List<StaticData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


     /**
      * Assigned from outside after construction; while it is null, taps on the view-all item do
      * nothing.
      */
     var viewAllClickListener: OnViewAllClick? = null
    /**
     * onCreateViewHolder treats every value other than 1 as the view-all item.
     */
    val testimonialItemType=1
    val viewAllItemType=2


    // One extra trailing "view all" item when there is at least one testimonial
    override fun getItemCount(): Int {
        return if (userTestimonial.isEmpty()) {
            0
        } else {
            userTestimonial.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 testimonials the count is 4, so position 3 is view-all and positions 0 to 2 index
        // the list directly.
        return if (position == itemCount - 1) {
            viewAllItemType
        } else {
            testimonialItemType

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType=getItemViewType(position)
        if(itemType==testimonialItemType){
            val h=holder as UserTestimonialViewHolder
            // Every card gets zero top and bottom margin. The first card has 15dp on the left and
            // 8dp on the right, and the others have 8dp on both sides, so adjacent cards sit 16dp
            // apart.
            if(position==0){
                val left=CommonUtility.dpToPx(15.0f,context)
                val right=CommonUtility.dpToPx(8.0f,context)
                CommonUtility.dpToPx(6.0f,context)
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left,
                    0,
                    right,0)
                h.cardView.requestLayout()
            }else{
                val margin=CommonUtility.dpToPx(8.0f,context)
                CommonUtility.dpToPx(5.0f,context)
                (h.cardView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin,0,margin,0)
                h.cardView.requestLayout()
            }
            val item=userTestimonial[position]
            val configuration = item.configuration
            // Without an image, the pending Glide load is cancelled and the drawable cleared, so a
            // recycled card cannot show the previous user's photo or receive it late.
            if (configuration.imgURL == null) { Glide.with(h.userImage).clear(h.userImage); h.userImage.setImageDrawable(null) }
            // CenterCrop runs before CircleCrop, which fills the view and then cuts the result to
            // a circle.
            configuration.imgURL?.let { h.userImage.loadImageWithDefaults(it,transformations = listOf<BitmapTransformation>(CenterCrop(), CircleCrop())) }
            h.userName.text=configuration.name
            h.userLocation.text=configuration.address
            h.userComment.text=configuration.description


        }else if(itemType==viewAllItemType) {
            val h = holder as ViewAllHolder
            // Without a context, the view-all item keeps the margins from its inflated layout.
            context?.let {
                val margin=CommonUtility.dpToPx(8.0f,it)
                CommonUtility.dpToPx(6.0f,it)
                (h.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin,0,margin,0)
                h.itemView.requestLayout()
            }
            holder.itemView.setOnClickListener { viewAllClickListener?.onViewAllClick("USER_TESTIMONIAL") }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       if(viewType == testimonialItemType){
           return UserTestimonialViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_user_testimonial, parent, false))
       }else{
            return ViewAllHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_view_all_testimonials,parent,false))
        }
    }


    inner class UserTestimonialViewHolder(mView: View) : RecyclerView.ViewHolder(mView){
        val cardView: CardView =mView.findViewById<CardView>(com.selrivo.adsdk.R.id.cardview)
        val userImage: AppCompatImageView =mView.findViewById<AppCompatImageView>(R.id.userImage)
        val userName: AppCompatTextView =mView.findViewById<AppCompatTextView>(R.id.userName)
        val userLocation: AppCompatTextView =mView.findViewById<AppCompatTextView>(R.id.userLocation)
        val userComment: AppCompatTextView =mView.findViewById<AppCompatTextView>(R.id.userComment)
    }



}
