/*
 * Click handler for the management-committee entry: it logs the selection action, opens the
 * committee activity, and saves a "residents" metric tagged with that category.
 */
package app.apartment.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.apartment.ui.ManageCommitteActivity
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class ManageCommitteeClickListener(private val activity: ResDirCatalogActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.saveActionForAnalytics(
            "mg_selected_management_committee",
            "resident_directory", "mg_apartmentpage"
        )
        activity.startActivity(
            Intent(
                activity,
                ManageCommitteActivity::class.java
            )
        )
        // The map is built fresh on each click, so every metric carries just this one category
        // entry.
        val property: HashMap<String, String> = HashMap()
        property["category"] = "Management committee"
        activity.savePropertyForMetrics("residents", property)
    }
}
