/*
 * Toggles one FAQ row open or closed. It copies the adapter's current list, flips isExpanded at
 * the captured position and submits the copy.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.userprofile.entity.FaqModel
import com.selrivo.user.modules.userprofile.ui.PlanFaqAdapter

class FaqExpandClickListener(
    private val adapter: PlanFaqAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val newList = adapter.currentList.toMutableList()

        // A position past the end leaves the list unchanged, but the list is still resubmitted.
        if (position < newList.size) {
            newList[position] =
                newList[position].copy(isExpanded = !newList[position].isExpanded)
        }

        adapter.submitList(newList)
    }
}
