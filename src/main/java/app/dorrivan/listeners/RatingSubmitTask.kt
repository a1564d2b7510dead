/*
 * Submits a rating for a flat through the manager's engine under the profile's user id. It logs
 * the call and does nothing when the profile or its user id is null.
 */
package app.dorrivan.listeners

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager
import com.selrivo.user.modules.dorrivan.ui.RatingData
import com.selrivo.user.utilities.logging.Log

class RatingSubmitTask(private val flatId: String, private val ratingData: RatingData): Runnable {
  override fun run() {
    val dorriVanManager = DorriVanManager.instance
    Log.getInstance().log("DorriVanManager", "submitRating")
    val userProfile = dorriVanManager.userProfile
    if (userProfile != null) {
      val userId = userProfile!!.userid
      if (userId == null) {
        return
      }
      dorriVanManager.engine.submitRating(userId, flatId, ratingData)
    }
  }
}
