/*
 * Applies each page of seeker visits to the seeking-invite list. It hides the progress bar, stops
 * the refresh spinner, replaces or extends the stored visits and toggles the empty view. It then
 * looks in the same page for an approved visit whose passcode matches the list's passcode. If one
 * is found, it opens the guest share screen with details from that visit.
 */
package app.visitors.guestinvite.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.navigation.model.NEWGuestShareModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.visitors.entity.MyVisitData
import com.selrivo.user.modules.visitors.entity.SeekerVisits
import com.selrivo.user.modules.visitors.entity.ShareInviteModel
import com.selrivo.user.modules.visitors.ui.SeekingInviteList

class VisitDataObserver(private val seekingInviteList: SeekingInviteList) :
    Observer<Any> {

    override fun onChanged(myVisitData: Any?) {
        val myVisitData: MyVisitData? = myVisitData as MyVisitData?
        seekingInviteList.binding.pbSeekInvite.hide()
        if (myVisitData != null) {
            seekingInviteList.binding.swipeRefresh.isRefreshing = false
            val visits = myVisitData.seekerVisits
            if (!visits.isNullOrEmpty()) {
                // The server's page number becomes the next page to request, so it must be
                // non-null whenever visits are returned.
                seekingInviteList.page = myVisitData.pageNo!!
                // For example, after a refresh sets page "0" and initialLoad, a response with ten
                // visits and page "1" leaves exactly those ten; later pages are appended.
                if (seekingInviteList.initialLoad) {
                    seekingInviteList.seekerVisits.clear()
                    seekingInviteList.seekerVisits.addAll(visits)
                } else {
                    seekingInviteList.seekerVisits.addAll(visits)
                }
                seekingInviteList.adapter?.notifyDataSetChanged()

                seekingInviteList.binding.lNoInvite.getRoot().setVisibility(View.GONE)
                seekingInviteList.binding.rvSeekInviteList.setVisibility(View.VISIBLE)
                seekingInviteList.binding.contentContainer.setVisibility(View.VISIBLE)
            } else if (("0" == seekingInviteList.page) && (seekingInviteList.seekerVisits.size == 0) && visits != null && visits.isEmpty()) {
                seekingInviteList.binding.lNoInvite.getRoot().setVisibility(View.VISIBLE)
                seekingInviteList.binding.rvSeekInviteList.setVisibility(View.GONE)
                seekingInviteList.binding.contentContainer.setVisibility(View.GONE)
            }
            // Open the guest share screen for an approved visit matching the passcode
            val passCode = seekingInviteList.passcode
            if (!passCode.isNullOrEmpty()) {
                val seekerVisit: SeekerVisits? =
                    visits?.find { it.passcode == passCode }
                // The status must equal "APPROVED" exactly, including case; a null status fails.
                if (seekerVisit != null && seekerVisit.status.equals("APPROVED")) {
                    FeatureNavigation.performFeatureNavigationWithDefaults(
                        NEWGuestShareModel(
                            "SeekingInviteList",
                            seekingInviteList,
                            seekingInviteList.activeFlat,
                            ShareInviteModel(
                                seekerVisit.payLoad?.hostName,
                                seekerVisit.payLoad?.title,
                                seekerVisit.payLoad?.note,
                                seekerVisit.description?.find { it.staticPic == "NUMBER" }?.value,
                                seekerVisit.payLoad?.isFrequent,
                                null, null, null, null, true,
                                seekerVisit.description?.find { it.staticPic == "LOCATION" }?.value
                            )
                        )
                    )
                }
            }
        }
    }
}
