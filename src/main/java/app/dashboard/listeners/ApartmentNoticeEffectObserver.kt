/*
 * Keeps ApartmentFragment's notice badge in step with the unread count by writing the count onto
 * the flat and redrawing the badge. A null count or a missing flat is ignored.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.dashboard.ui.fragments.ApartmentFragment
import com.selrivo.user.utilities.logging.Log

class ApartmentNoticeEffectObserver(private val fragment: ApartmentFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val fragment = fragment
        val unreadCount = o as Int?
        Log.logger.d("ApartmentFragment", "onChanged noticeEffectObserver:")
        if (unreadCount != null && fragment.flat != null) {
            // The badge updates when the count changed or is positive. For example, flat 3 and
            // count 3 updates, flat 0 and count 0 is skipped, and flat 5 and count 0 updates.
            if (unreadCount.toLong() != fragment.flat!!.unreadNotices.toLong() || unreadCount > 0) {
                Log.logger.d("ApartmentFragment", "noticeEffectObserver: unreadCount: $unreadCount")
                if (fragment.flat != null) fragment.flat!!.unreadNotices = unreadCount.toLong()
                fragment.updateNoticeCount(unreadCount.toLong())
            }
        }
    }
}
