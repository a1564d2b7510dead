/*
 * Fills the inactive flat list when an entity arrives. showProgress(false, null) is called for any
 * non-null entity, and the list is replaced and the adapter refreshed only when the entity's flat
 * list is non-null.
 */
package admin.residentdetails.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.modules.admin.entity.InactiveFlatEntity
import com.selrivo.user.modules.admin.ui.InActiveFlatActivityKotlin

class InactiveFlatObserver(private val activity: InActiveFlatActivityKotlin) :
    Observer<Any?> {
    override fun onChanged(response: Any?) {
        val entity = response as InactiveFlatEntity?
        if (entity != null) {
            activity.showProgress(false, null)
            val flatlist = entity.flatlist
            if (flatlist != null) {
                activity.flatList.clear()
                activity.flatList.addAll(flatlist)
                activity.mAdapter.notifyDataSetChanged()
            }
        }
    }
}
