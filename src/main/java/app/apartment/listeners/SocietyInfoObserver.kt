/*
 * Applies loaded society info to the catalog activity. It stores the data, refills the building
 * list and shows content. While the user has no profile, it shows the create-profile popup up to
 * five times, counting in preferences. It also hides the loader, trims the header in notice mode,
 * sets the list animation once and redraws the list.
 */
package app.apartment.listeners

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.userprofile.ui.communityprofile.CreateProfilePopUpFragment

class SocietyInfoObserver(private val activity: ResDirCatalogActivity) : Observer<SocietyInfoPojo?> {
    override fun onChanged(pojo: SocietyInfoPojo?) {
        // A null emission changes nothing, and the loader stays visible.
        if (pojo == null) return

        activity.societyInfoPojo = pojo

        // Called before the list is refilled, so the UI state is reset first.
        activity.updateUi(false, null)

        // Update building list
        activity.getBuildingList().apply {
            // The list is cleared first so old buildings do not remain; null buildings leave it
            // empty.
            clear()
            pojo.buildings?.let { addAll(it) }
        }

        // Show content
        activity.binding.contentLayout.visibility = View.VISIBLE

        // Show CreateProfilePopUpFragment while the user has no profile, at most five times
        val rp = ReadPref()
        // A value stored under another type throws ClassCastException and counts as no profile.
        val isProfileAvailable = try {
            rp.prefs.getBoolean("IsUserProfileInfoAvailable", false)
        } catch (e: ClassCastException) {
            false
        }

        if (!isProfileAvailable) {
            val prefs = ReadPref()
            val count = try {
                prefs.prefs.getInt("createProfilePopupCount", 0)
            } catch (e: ClassCastException) {
                0
            }

            // Counts 0 to 4 show the popup, so after the fifth showing, stored as 5, it stops.
            if (count < 5) {
                // For example, counts 0 to 4 give screens 0, 1, 2, 0, 1.
                val screenId = count % 3 // Cycles through 0, 1, 2
                val popupFragment = CreateProfilePopUpFragment()
                popupFragment.arguments = Bundle().apply {
                    putInt("screen_id", screenId)
                }
                activity.addFragment(popupFragment, "CreateProfilePopUpFragment")

                val newPrefs = SavePref()
                // The count is saved after the popup is added, so each showing uses up one of the
                // five.
                AppHelpers.putIntPreference(newPrefs.prefs, "createProfilePopupCount", count + 1)
            }
        }

        // Hide the main progress loader
        activity.binding.progressOverlay.visibility = View.GONE

        // In notice mode, set when the activity has notice data, the toolbar, secondary group,
        // title and divider are hidden.
        if (activity.noticeBuildingData != null) {
            activity.binding.toolbarLayout.visibility = View.GONE
            activity.binding.groupSecondary.hide()
            activity.binding.titleText.visibility = View.GONE
            activity.binding.dividerView.visibility = View.GONE
        }

        // Animate the list only the first time
        if (!activity.hasAnimated) {
            val animation = AnimationUtils.loadLayoutAnimation(
                activity,
                com.selrivo.user.bah.R.anim.layout_enter_anim_from_bottom
            )
            activity.binding.itemsRecycler.layoutAnimation = animation
            // The flag is kept on the activity, so later emissions keep the existing animation.
            activity.hasAnimated = true
        }

        // Refresh RecyclerView
        activity.getAdapter().notifyDataSetChanged()
    }
}
