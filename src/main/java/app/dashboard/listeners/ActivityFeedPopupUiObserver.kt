/*
 * Builds the activity feed popup from an ActivityFeedUI value. It wires dismiss taps, picks the
 * header text, shows the item in a one-row vertical list, and sizes the ad area to fit the screen.
 * It shares the reminder, scratchCompleted and imageLoaded fields with
 * ActivityFeedReminderObserver, so the ad is loaded by whichever of the two observers runs second.
 */
package app.dashboard.listeners

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter
import com.selrivo.user.modules.dashboard.ui.fragments.ActivityFeedPopupFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class ActivityFeedPopupUiObserver(val fragment: ActivityFeedPopupFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.apply {
            // The cast throws on null or on any other type, so only an ActivityFeedUI value gets
            // past here.
            activityFeedUI = t as ActivityFeedUI
            with(binding) {
                // Both views share one listener, so a tap on either one dismisses the popup and
                // reports the dismissal.
                val listener =  ActivityFeedCrossClickListener(fragment)
                contentLayout.setOnClickListener(listener)
                promoImage.setOnClickListener(listener)
            }
            Log.debug(logTag, "activityFeedUI.cardType = $activityFeedUI")
            // A missing card type defaults to PROVIDER. That value then supplies the header text
            // when no personnel title is set.
            if (activityFeedUI.cardType == null) {
                activityFeedUI.cardType = SelriVoConstant.CardType.PROVIDER
            }

            // The personnel title takes precedence over the card type name for the header, and
            // both are title-cased.
            val personnelTypeTitle = activityFeedUI.personnelTypeTitle
            if (personnelTypeTitle != null) {
                val titleCaseUsertype =
                    CommunityUtils.toTitleCase(personnelTypeTitle)
                binding.actionText.text = titleCaseUsertype
            } else {
                val cardType = activityFeedUI.cardType
                if (cardType != null) {
                    val titleCaseUsertype =
                        CommunityUtils.toTitleCase(cardType.name)
                    binding.actionText.text = titleCaseUsertype
                } else {
                    binding.actionText.text = ""
                }
            }


            val list = arrayListOf(activityFeedUI)
            val adapter = ActivityFeedAdapter(list, requireActivity(), getAdapterCallback())
            val lm = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            binding.itemList.apply {
                layoutManager = lm

                this.adapter = adapter
            }
            // Ad width is the screen width less 70dp, and the height scales it by 1.33. For
            // example, a 1080px screen at 3x density gives 1080 - 210 = 870 wide and 1157 tall.
            adWidth = CommonUtility.getScreenWidth(requireContext()) - CommonUtility.dpToPx(70f, requireContext())
            val scaledHeight = (adWidth * 1.33).toInt()

            // Both views are measured here so their heights can be subtracted before layout has
            // run.
            binding.contentLayout.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            binding.itemList.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Space left on screen below the content and the list
            val h = (CommonUtility.getScreenHeight(requireContext()) - binding.contentLayout.measuredHeight)- binding.itemList.measuredHeight - CommonUtility.dpToPx(120f, requireContext())
            // Takes the smaller of the scaled height and the space left. For example, 1157 scaled
            // against 900 left gives 900, and that value becomes closeImage's height.
            adHeight= if(scaledHeight<h) scaledHeight else h
            binding.closeImage.layoutParams.height = adHeight

            // This branch loads the ad only if the reminder observer has already run and found no
            // reminder. Otherwise that observer loads it later, once it sees imageLoaded.
            if (reminder == null && scratchCompleted) {
                binding.overlayFrame.visibility = View.GONE
                loadAdSDK()
                Log.debug(logTag,
                    "setUI: loadAdSDK() $scratchCompleted"
                )
            }

            imageLoaded = true
        }
    }
}
