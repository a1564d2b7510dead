/*
 * Posts the final move-out submit straight to the engine, combining the ids and config revision
 * from the move-in response with the checklist in the view state.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import com.selrivo.user.utilities.logging.Log

internal class SubmitFinalMoveOutTask(
    private val userMoveInResponse: UserMoveInResponse,
    private val internalViewState: MoveOutViewState
) : Runnable {
    override fun run() {
        val manager = MIMOManager.instance
        val flat = userMoveInResponse.moveInData.flatid
        // A missing move id is sent as an empty string rather than stopping the submit.
        val moveInId = userMoveInResponse.moveInData.id ?: ""
        val configRevision = userMoveInResponse.moveInConfig.revision
        // The checklist may be null when the view state has no data yet.
        val checklist = internalViewState.data?.checklist
        Log.v("MIMOManager", "postFinalMoveOutSubmit")
        val userProfile = manager.mUserProfile
        // Without a signed-in profile the submit goes out with an empty user id
        if (userProfile != null) {
            manager.mimoEngine.postFinalSubmit(userProfile.userid, flat, moveInId, configRevision, checklist)
        } else {
            manager.mimoEngine.postFinalSubmit("", flat, moveInId, configRevision, checklist)
        }
    }
}
