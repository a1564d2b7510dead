/*
 * Binds community tiles into a RecyclerView. Each tile shows the community's name, subtitle, icon
 * and unread count, unless the community carries a free-size banner ad, in which case those are
 * hidden and the banner is loaded instead. Ad tiles record their card view and position in
 * viewPositions and register that card with a lazily built ListVisibilityTracker, whose listener
 * is set on each ad bind and cleared on each recycle. A banner load failure sends at most one
 * failure metric per adapter through sendAdMetric, and taps go to a CommunityBannerClickListener
 * built with the community and this adapter.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import app.apartment.listeners.CommunityBannerClickListener
import app.apartment.listeners.CommunityVisibilityListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.pojo.CommonFreeSizeBannerAdModel
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.ListVisibilityTracker
import com.selrivo.user.databinding.CardCommunityTabItemBinding
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.logging.Log
import java.util.HashMap
import java.util.WeakHashMap

class CommunityCategoryItemAdapter(
    private val context: Context,
    val communities: List<Community>,
    val callBack: CallBack
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set to the holder being bound at the start of each onBindViewHolder; visibilityTracker reads
     * it when first built, so it must be non-null by then.
     */
    var currentHolder: CommunityCategoryViewHolder? = null
    /**
     * Holds the ad of the most recently bound ad tile and is replaced on each such bind.
     */
    var freeSizeBannerAd: CommonFreeSizeBannerAdModel? = null
    /**
     * Maps each bound ad card view to its adapter position; weak keys let detached views be
     * collected even if no removal runs.
     */
    val viewPositions = WeakHashMap<View, Int>()
    /**
     * Guards the failure metric so only the first banner load failure seen by this adapter is
     * reported; later failures are only logged.
     */
    private var adFailureReported = false

    interface CallBack {
        fun onCommunityClick(community: Community)
    }

    inner class CommunityCategoryViewHolder(val binding: CardCommunityTabItemBinding) :
        RecyclerView.ViewHolder(binding.cardOne)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the holder's view itself.
         */
        val binding: CardCommunityTabItemBinding =
            CardCommunityTabItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return CommunityCategoryViewHolder(binding)
    }

    /**
     * Sends one CAMPAIGNS metric keyed by the ad's campaign ID; a missing call-to-action or error
     * becomes an empty string, and the placement and screen names are fixed.
     */
    fun sendAdMetric(model: CommonFreeSizeBannerAdModel, status: String,error:String?) {
        val map: MutableMap<String, String> = HashMap()
        map["status"] = status
        map["campaignId"] = model.campaignId
        map["advertLink"] = model.action?.callToAction ?: ""
        map["errorMessage"] = error ?: ""
        map["adPlacementName"] = "PAY_SECTION"
        map["referenceScreen"] = "COMMUNITY_SCREEN"
        map["sourcePage"] = "COMMUNITY_SCREEN"
        SelrivoAdSdk.sendMetricData(
            context, map,
            "CAMPAIGNS",
            model.campaignId
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CommunityCategoryViewHolder).also { currentHolder = it }
        val community = communities[position]
        if (community.isHiLightCard) {
            val shadowAnim: Animation = AnimationUtils.loadAnimation(
                AppController.getAppContext(),
                R.anim.shadow_anim
            )
            holder.binding.contentLayout.animation = shadowAnim
        } else {
            // Holders are reused, so without clearing, a holder last bound to a highlighted
            // community would keep its shadow animation on a plain tile.
            holder.binding.contentLayout.clearAnimation()
        }
        holder.binding.labelText.text = community.blockName
        holder.binding.titleText.text = community.subTitle
        community.freeSizeBannerAdModel?.also { ad ->
            freeSizeBannerAd = ad
            holder.binding.captionText.visibility = View.INVISIBLE
            holder.binding.iconOne.visibility = View.INVISIBLE
            holder.binding.captionText.text = ""
            holder.binding.labelText.text = ""
            holder.binding.titleText.text = ""
            // Blanking the image fields on the model makes the icon step after this branch skip
            // iconOne, and the change stays on the community object for later binds.
            community.imagePath = ""
            community.imageType = 0
            holder.binding.iconTwo.visibility = View.VISIBLE
            GlideApp.with(context.applicationContext).load(ad.bannerImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_error)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        modele: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Joins root-cause messages into one string, e.g. causes 'timeout' and
                        // 'not found' give '(timeout;not found;)', and no causes give '()'.
                        val builder = StringBuilder("(")
                        for (cause in modele?.rootCauses ?: emptyList()) {
                            builder.append(cause?.getLocalizedMessage()).append(";")
                        }
                        builder.append(")")
                        if (!adFailureReported) {
                            adFailureReported = true
                            sendAdMetric(community.freeSizeBannerAdModel, "Failed", builder.toString())
                        }
                        Log.logError(
                            "NotificationCampaignActivity",
                            "onLoadFailed: rootCauseMessage: " + modele?.rootCauses
                        )
                        // Returning false lets Glide go on to show the ic_error drawable in
                        // iconTwo.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.binding.iconTwo)
            // Stores the card's current position so it can be looked up by view; onViewRecycled
            // removes the entry again.
            viewPositions[holder.binding.cardOne] = holder.absoluteAdapterPosition
            visibilityTracker.listener = CommunityVisibilityListener(this@CommunityCategoryItemAdapter)
            visibilityTracker.trackView(holder.binding.cardOne, 100)
            visibilityTracker.isTracking = true
        } ?: run {
            holder.binding.iconOne.visibility = View.VISIBLE
            // Cancels any banner request still bound to iconTwo, so a holder that last showed an
            // ad cannot have a late banner arrive on a normal tile.
            GlideApp.with(context.applicationContext).clear(holder.binding.iconTwo)
            holder.binding.iconTwo.visibility = View.INVISIBLE
            // A count of 0 hides and empties the caption; any other count shows it, e.g. 3 becomes
            // '3 Unread'.
            if (community.notificationCount == 0L) {
                holder.binding.captionText.visibility = View.INVISIBLE
                holder.binding.captionText.text = ""
            } else {
                holder.binding.captionText.visibility = View.VISIBLE
                var caption = community.notificationCount.toString()
                caption += " Unread"
                holder.binding.captionText.text = caption
            }
        }
        // A non-empty image path is loaded through Glide; otherwise a non-zero image type is used
        // directly as a drawable resource ID; with neither, iconOne keeps whatever it last showed.
        if (!TextUtils.isEmpty(community.getImagePath())) {
            GlideApp.with(context.applicationContext).load(community.getImagePath())
                .placeholder(R.drawable.bg_round_top_corner)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_round_top_corner)
                .into(holder.binding.iconOne)
        } else if (community.getImageType() != 0) {
            holder.binding.iconOne.setImageResource(community.getImageType())
        }
        holder.binding.cardTwo.tag = community
        holder.binding.cardTwo.setOnClickListener(
            CommunityBannerClickListener(
                community, this
            )
        )
    }

    /**
     * Built once on first access and anchored to the card of currentHolder at that moment, so that
     * first access must come after a bind has set currentHolder.
     */
    val visibilityTracker: ListVisibilityTracker by lazy {
        ListVisibilityTracker(currentHolder!!.binding.cardOne).apply {
            listener = CommunityVisibilityListener(this@CommunityCategoryItemAdapter)
        }
    }

    override fun getItemCount(): Int {
        return communities.size
    }

    /**
     * Recycling a holder drops that holder's stored position and detaches the listener until an ad
     * card is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder as CommunityCategoryViewHolder)
        viewPositions.remove((holder as CommunityCategoryViewHolder).binding.cardOne)
        visibilityTracker.listener = null
    }
}
