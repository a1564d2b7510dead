package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.entity.HouseholdTile
import com.selrivo.user.modules.userprofile.ui.HouseholdSettingsAdapter

//HouseholdTileClickListener
class HouseholdTileClickListener(private val tile :HouseholdTile,private  val holder:HouseholdSettingsAdapter.ViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        // A tile without widgets does nothing; with widgets, holder.clickListener must be set or
        // the !! throws.
        if (null != tile.widgets)
            holder.clickListener!!.onWidgetsClicked(tile.widgets)
        }
}
