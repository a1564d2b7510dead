/*
 * Runnable that hands one NonSelrivoUser record to the flat engine's submitNonSelrivoSociety call
 * when it runs.
 */
package app.background.tasks2

import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.manager.FlatManager

class NonSelrivoUserTask(private val nonSelrivoUser: NonSelrivoUser) : Runnable {
    override fun run() {
        FlatManager.instance.flatEngine.submitNonSelrivoSociety(nonSelrivoUser)
    }
}
