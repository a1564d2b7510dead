/*
 * Action whose success queues a CallerDetailsShareTask on the fragment's view model executor,
 * carrying the resident id and the caller's name, flat, society and image; failure does nothing.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import app.userprofile.tasks.CallerDetailsShareTask
import com.selrivo.user.lib.Action

class FendeLiaAction(val fragment: ResidentProfileViewFragment,
                    val rUserId: String,
                    val toCallerName: String, val toCallerFlat: String,
                    val toCallerSociety: String, val toCallerImage: String): Action {
    override fun success(data: Any?) {
        with(fragment) {
            this.viewModel.businessExecutor.execute(CallerDetailsShareTask(
                rUserId, toCallerName, toCallerFlat, toCallerSociety, toCallerImage))
        }
    }

    override fun failure() {
        // No Impl for now
    }
}
