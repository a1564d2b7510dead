/*
 * Routes a household tile click through the holder's item click callback by wrapping the tile in a
 * Widgets launch pad action.
 */
package app.profile.ui.listeners

import android.view.View
import com.selrivo.user.modules.dashboard.entity.LaunchPadAction
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.flats.entity.HouseholdTile
import com.selrivo.user.modules.userprofile.ui.HouseholdSettingsAdapter

//HouseholdTileClickListener
class HouseholdTileClickListener(private val tile :HouseholdTile,private  val holder:HouseholdSettingsAdapter.ViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        // The tile id becomes call_to_action, with action type FEATURE.
        holder.onClick.onItemClick(Widgets(action = LaunchPadAction(action_type = "FEATURE", call_to_action = tile.id)))
    }
}
