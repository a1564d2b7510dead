/*
 * Runnable that asks the flat engine whether owner details already exist for this flat and user.
 */
package app.background.tasks2

import com.selrivo.user.modules.flats.manager.FlatManager

class FlatUserTask(private val flatId: String, private val userId: String) : Runnable {
    override fun run() {
        FlatManager.instance.flatEngine.isOwnerDetailAlreadyExists(flatId, userId)
    }
}
