/*
 * Turns a move-to key into a highlighted community tile on ApartmentFragment. Each of the seven
 * recognised keys maps to one SelriVoConstant.CommunityType value, which is passed to
 * highlightCommunityType. Any other string is only logged, and null is ignored.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.utilities.logging.Log

class ApartmentMoveToObserver(private val fragment: ApartmentFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val moveToValue = o as String?
        if (moveToValue != null) {
            Log.logger.d("ApartmentFragment", AppHelpers.concatTwoStrings("moveToLayoutObserver: ", moveToValue))
            // The when has no else branch, so unknown keys fall through silently. A new
            // destination needs both a key here and its community type.
            when (moveToValue) {
                "selrivo_move_to_communications" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.forum_UL)
                "selrivo_move_to_helpdesk" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.helpdesk_UL)
                "selrivo_move_to_payment" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.payments_UL)
                "selrivo_move_to_prepaidMeter" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.prepaidmeter_UL)
                "selrivo_move_to_rental" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.parking_UL)
                "selrivo_move_to_amenities" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.facilities_UL)
                "selrivo_move_to_document" -> fragment.highlightCommunityType(SelriVoConstant.CommunityType.documents_UL)
            }
        }
    }
}
