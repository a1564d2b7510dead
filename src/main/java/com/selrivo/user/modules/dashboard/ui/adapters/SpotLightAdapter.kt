/*
 * Binds a list of HomeScreenWidget entries to cards in a RecyclerView, using a visual-launcher
 * card when a widget's templateType is VISUAL_LAUNCHER and an informational card otherwise.
 * getItemViewType picks the layout and onCreateViewHolder inflates it. onBindViewHolder sets
 * margins by position, loads icons and images through Glide, applies text and colours from the
 * widget's specification, and attaches click listeners built with this adapter. Visual-launcher
 * cards switch between a collapsed 4:3 image and an expanded 16:9 image, animated by one shared
 * TransitionSet. After each bind, the item view's position is stored in viewPositions and the view
 * is handed to a ListVisibilityTracker whose listener also receives this adapter.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.ListVisibilityTracker
import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget
import com.selrivo.user.modules.dashboard.entity.WidgetSpecification
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp

import app.dashboard.feed.adapterlisteners.SpotLightTagClickListener
import app.dashboard.feed.adapterlisteners.SpotLightInformationalClickListener
import app.dashboard.feed.adapterlisteners.SpotLightVisibilityListener
import app.dashboard.feed.adapterlisteners.SpotLightVisualLauncherClickListener

import java.util.WeakHashMap

/**
 * The activity may be null, and binding then uses the raw margin numbers instead of converting dp.
 * recyclerView must be given at construction because init builds the visibility tracker on it.
 * widgets can be reassigned, and item count and positions always come from whatever list it holds
 * at that moment.
 */
class SpotLightAdapter(val activity: Activity?, var widgets: List<HomeScreenWidget>, val clickListener: ISpotLightClick, val recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they only need to differ from each other.
     */
    val visualLauncherViewType = 1
    val informationViewType = 2
    /**
     * Built once in init and shared by every visual-launcher card, so each expand or collapse
     * change uses the same 200 ms image transition.
     */
    val transitionSet: TransitionSet
    /**
     * Maps each bound item view to the adapter position it last showed. A recycled view's entry is
     * overwritten on its next bind, and weak keys let views that are dropped leave the map.
     */
    val viewPositions = WeakHashMap<View, Int>()
    /**
     * Created in init on the adapter's RecyclerView; onBindViewHolder registers every bound item
     * view with it.
     */
    val visibilityTracker: ListVisibilityTracker


    // Returns null when the colour string is missing or malformed.
    private fun parseColorOrNull(color: String?): Int? {
        var colorInt: Int? = null
        color?.let {
            try {
                // Color.parseColor throws IllegalArgumentException for an unrecognised format, and
                // the catch leaves colorInt null so callers simply skip setting the colour.
                colorInt = Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
            }
        }
        return colorInt
    }

    init {
        // ChangeImageTransform animates changes in how an ImageView's image is scaled within its
        // bounds, which covers the background image moving between its collapsed and expanded
        // sizes.
        transitionSet = TransitionSet().also {
            it.addTransition(ChangeImageTransform())
            it.duration = 200
        }

        visibilityTracker = ListVisibilityTracker(recyclerView).apply {
            listener = SpotLightVisibilityListener(this@SpotLightAdapter)
        }
    }

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun getItemViewType(position: Int): Int {
        // String?.equals on a null templateType, or on a missing widgetSpecification, yields
        // false, so such widgets fall to the informational type. The comparison is case-sensitive.
        return if (widgets[position].widgetSpecification?.templateType.equals("VISUAL_LAUNCHER")) {
            visualLauncherViewType
        } else {
            informationViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            visualLauncherViewType -> {
                (holder as VisualLauncherViewHolder).apply {
                    // The first card gets 15 dp on the left and 8 dp on the right. The last card
                    // gets 0 on the left and 15 dp on the right. Middle cards get 0 left and 8 dp
                    // right, and every card has 8 dp top and bottom. A one-item list matches this
                    // first branch, so its right margin is 8 dp. setMargins sets left and right,
                    // not start and end.
                    if (position == DEFAULT_POSITION) {
                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        // With no activity, the fallback numbers are used directly as pixels, 15
                        // and 8 px, instead of their dp conversions.
                        val marginEnd = activity?.let { CommonUtility.dpToPx(15f, it) } ?: 15
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8
                        params.setMargins(marginEnd, marginTopBottom, marginTopBottom, marginTopBottom)
                        // requestLayout is needed because the existing layout params object is
                        // changed in place rather than reassigned to the card.
                        card.requestLayout()
                    } else if (position == itemCount - 1) {
                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        val marginEnd = activity?.let { CommonUtility.dpToPx(15f, it) } ?: 15
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8
                        params.setMargins(0, marginTopBottom, marginEnd, marginTopBottom)
                        card.requestLayout()
                    } else {
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8

                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        params.setMargins(0, marginTopBottom, marginTopBottom, marginTopBottom)
                        card.requestLayout()
                    }
                    widgets[position]?.let {

                        // An empty or missing icon URL hides featureIcon, so the icon view of a
                        // recycled card is not left showing for a widget without one.
                        if (!it.widgetSpecification?.iconImageUrl.isNullOrEmpty()) {
                            GlideApp.with(AppController.getInstance())
                                    .load(it.widgetSpecification?.iconImageUrl)
                                    .into(featureIcon)
                            show(featureIcon)
                        } else {
                            hide(featureIcon)
                        }

                        // Visibility of the background image depends only on its URL. The image
                        // itself is loaded further down, in whichever layout branch applies.
                        if (!it.widgetSpecification?.backgroundImageUrl.isNullOrEmpty()) {
                            show(backgroundImage)
                        } else {
                            hide(backgroundImage)
                        }

                        itemText.text = CommonUtility.fromHtml(it.widgetSpecification?.dynamicText)
                        // The colour is set only when the string is non-empty and parses;
                        // otherwise the text keeps the colour the view already had.
                        if (!it.widgetSpecification?.dynamicTextColor.isNullOrEmpty()) {
                            parseColorOrNull(it.widgetSpecification?.dynamicTextColor)?.let {
                                itemText.setTextColor(it)
                            }
                        }

                        if (!it.widgetSpecification?.backgroundColor.isNullOrEmpty()) {
                            parseColorOrNull(it.widgetSpecification?.backgroundColor)?.let {
                                card.setCardBackgroundColor(it)
                            }
                        }

                        // Both params objects are read once here and changed by the branches
                        // below, and each branch assigns them back to their views so the change
                        // takes effect.
                        val cardLayoutParam = card.layoutParams
                        val params = backgroundImage.layoutParams as ConstraintLayout.LayoutParams

                        // Only a widget flagged shouldAnimate that also has a background image
                        // takes the animated path. beginDelayedTransition must run before the
                        // layout params change so that the changes made later in this bind are
                        // animated.
                        if (it.shouldAnimate && !it.widgetSpecification?.backgroundImageUrl.isNullOrEmpty()) {
                            TransitionManager.beginDelayedTransition(card, transitionSet)
                            // startEndAnimation selects the expanded state, where the card fills
                            // the parent's width and the image spans the card at 16:9.
                            if (it.startEndAnimation) {
                                cardLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT
                                cardLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                card.layoutParams = cardLayoutParam


                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                // Height 0 is a match-constraint size, so with dimensionRatio
                                // "H,16:9" ConstraintLayout derives the height from the width. For
                                // example, a 320 px wide image becomes 180 px tall.
                                params.height = 0
                                params.dimensionRatio = "H,16:9"
                                backgroundImage.layoutParams = params

                                // Expanded image: GIF first, then the expanded still image, then the background image
                                val imageURL = if (!it.widgetSpecification?.expandedDetail?.gifUrl.isNullOrEmpty()) {
                                    it.widgetSpecification?.expandedDetail?.gifUrl

                                } else if (!it.widgetSpecification?.expandedDetail?.imageUrl.isNullOrEmpty()) {
                                    it.widgetSpecification?.expandedDetail?.imageUrl
                                } else {
                                    it.widgetSpecification?.backgroundImageUrl
                                }

                                GlideApp.with(AppController.getInstance())
                                        .load(imageURL)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(backgroundImage)
                                closeButton.visibility = View.VISIBLE
                                // The widget is stored as the close button's tag for
                                // SpotLightTagClickListener, which is built with this adapter and
                                // no position.
                                closeButton.tag = it
                                closeButton.setOnClickListener(SpotLightTagClickListener(this@SpotLightAdapter))
                            } else {
                                // Collapsed state uses a fixed 140 dp image width with ratio
                                // "H,4:3", which gives a 105 dp height, and the card wraps its
                                // content.
                                params.width = CommonUtility.dpToPx(140f, AppController.getAppContext())

                                params.height = 0
                                params.dimensionRatio = "H,4:3"
                                backgroundImage.layoutParams = params

                                GlideApp.with(AppController.getInstance())
                                        .load(it.widgetSpecification?.backgroundImageUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(backgroundImage)
                                cardLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                card.layoutParams = cardLayoutParam
                                closeButton.visibility = View.GONE
                            }
                        } else {
                            // Widgets that don't animate always get the collapsed layout and a
                            // hidden close button, and no transition is started.
                            params.width = CommonUtility.dpToPx(140f, AppController.getAppContext())
                            params.height = 0
                            params.dimensionRatio = "H,4:3"
                            backgroundImage.layoutParams = params
                            cardLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            card.layoutParams = cardLayoutParam
                            closeButton.visibility = View.GONE
                            // When there is no background URL, the image view was already hidden
                            // above, so no load is made.
                            if (!it.widgetSpecification?.backgroundImageUrl.isNullOrEmpty()) {
                                GlideApp.with(AppController.getInstance())
                                        .load(it.widgetSpecification?.backgroundImageUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(backgroundImage)
                            }
                        }

                    }
                    // The listener captures the position at bind time, together with this adapter.
                    itemView.setOnClickListener(SpotLightVisualLauncherClickListener(this@SpotLightAdapter, position))
                }

            }

            informationViewType -> {
                (holder as InformationViewHolder).apply {
                    // Same margin rules as the visual-launcher branch above.
                    if (position == DEFAULT_POSITION) {
                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        val marginEnd = activity?.let { CommonUtility.dpToPx(15f, it) } ?: 15
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8
                        params.setMargins(marginEnd, marginTopBottom, marginTopBottom, marginTopBottom)
                        card.requestLayout()
                    } else if (position == itemCount - 1) {
                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        val marginEnd = activity?.let { CommonUtility.dpToPx(15f, it) } ?: 15
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8
                        params.setMargins(0, marginTopBottom, marginEnd, marginTopBottom)
                        card.requestLayout()
                    } else {
                        val marginTopBottom = activity?.let { CommonUtility.dpToPx(8f, it) } ?: 8
                        val params = (card.layoutParams as ViewGroup.MarginLayoutParams)
                        params.setMargins(0, marginTopBottom, marginTopBottom, marginTopBottom)
                        card.requestLayout()
                    }
                    val item = widgets[position]
                    item?.let { specification ->


                        if (!specification.widgetSpecification?.iconImageUrl.isNullOrEmpty()) {

                            GlideApp.with(AppController.getInstance())
                                    .load(specification.widgetSpecification?.iconImageUrl)
                                    .into(widgetIcon)
                            show(widgetIcon)
                        } else {
                            hide(widgetIcon)
                        }

                        // Title, identifier and dynamic text are each hidden when their value is
                        // null or empty, so values left from a recycled card stay out of sight.
                        // highlightedText is set without any check and may end up empty.
                        if (specification.widgetSpecification?.titleText.isNullOrEmpty()) {
                            hide(featureName)
                        } else {
                            show(featureName)
                            featureName.text = specification.widgetSpecification?.titleText
                        }
                        highlightedText.text = specification.widgetSpecification?.highlightText


                        if (specification.widgetSpecification?.identifierColor.isNullOrEmpty()) {
                            hide(widgetIdentifier)
                        } else {
                            show(widgetIdentifier)
                            // The identifier is shown for any non-empty colour string, but its
                            // tint changes only if the string parses; an unparseable colour keeps
                            // the previous tint.
                            parseColorOrNull(specification.widgetSpecification?.identifierColor)?.let {
                                widgetIdentifier.backgroundTintList = ColorStateList.valueOf(it)
                            }
                        }

                        if (specification.widgetSpecification?.dynamicText.isNullOrEmpty()) {
                            hide(itemText)
                        } else {
                            show(itemText)
                            itemText.text = CommonUtility.fromHtml(specification.widgetSpecification?.dynamicText)
                        }

                        if (!specification.widgetSpecification?.dynamicTextColor.isNullOrEmpty()) {
                            parseColorOrNull(specification.widgetSpecification?.dynamicTextColor)?.let {
                                itemText.setTextColor(it)
                            }
                        }
                        // Comparing with true shows the tag only for an explicit true, and any
                        // other value hides it.
                        if (specification.isNew == true) {
                            show(newTag)
                        } else {
                            hide(newTag)
                        }
                    }

                    // Informational cards use their own listener class, which is also built with
                    // the adapter and the bound position.
                    itemView.setOnClickListener(SpotLightInformationalClickListener(this@SpotLightAdapter, position))
                }
            }
            else -> {
            }
        }
        // Recorded for every view type after binding, so viewPositions holds the latest position
        // bound to each item view.
        viewPositions[holder.itemView] = position
        // Every bind registers the view again, and its new position is already stored in
        // viewPositions by the line above.
        visibilityTracker.trackView(holder.itemView, 100)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Any view type other than the two known codes falls back to the visual-launcher
            // layout, although getItemViewType only returns those two codes.
            viewType == informationViewType -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.card_widget_informational, parent, false)
                InformationViewHolder(mView)
            }
            viewType == visualLauncherViewType -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.card_widget_visual_launcher, parent, false)
                VisualLauncherViewHolder(mView)
            }
            else -> {
                val mView = LayoutInflater.from(parent.context).inflate(R.layout.card_widget_visual_launcher, parent, false)
                VisualLauncherViewHolder(mView)
            }
        }
    }

    /**
     * Adds nothing beyond the base RecyclerView.Adapter behaviour.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    companion object {
        /**
         * Adapter position treated as the first card when choosing margins.
         */
        const val DEFAULT_POSITION = 0
    }


    /**
     * The card view id comes from the com.selrivo.adsdk R class, not this module's.
     */
    inner class InformationViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        val widgetIcon: AppCompatImageView = mView.findViewById(R.id.widgetIcon)
        val dcmView: AppCompatImageView = mView.findViewById(R.id.dcmView)
        val featureName: TextView = mView.findViewById<AppCompatTextView>(R.id.featureName)
        val highlightedText: TextView = mView.findViewById<AppCompatTextView>(R.id.highLightedText)
        val widgetIdentifier: TextView = mView.findViewById<AppCompatTextView>(R.id.widgetIdentifier)
        val itemText: TextView = mView.findViewById<AppCompatTextView>(R.id.item_text)
        /**
         * The card's layout params must be ViewGroup.MarginLayoutParams, because onBindViewHolder
         * casts them to that type to set margins.
         */
        val card: CardView = mView.findViewById(com.selrivo.adsdk.R.id.cardview)
        val newTag: AppCompatTextView = mView.findViewById(R.id.newTag)
    }


    inner class VisualLauncherViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val featureIcon: AppCompatImageView = mView.findViewById(R.id.featureIcon)
        val dcmView: AppCompatImageView = mView.findViewById(R.id.dcmView1)
        /**
         * bgImage's layout params must be ConstraintLayout.LayoutParams, because binding casts
         * them to set width, height and dimensionRatio.
         */
        val backgroundImage: AppCompatImageView = mView.findViewById(R.id.bgImage)
        val itemText: TextView = mView.findViewById<AppCompatTextView>(R.id.item_text)
        val card: CardView = mView.findViewById(com.selrivo.adsdk.R.id.cardview)
        /**
         * closeView is made visible only for an animating widget in the expanded state, and it is
         * gone in every other case.
         */
        val closeButton: AppCompatImageView = mView.findViewById(R.id.closeView)
    }
}
