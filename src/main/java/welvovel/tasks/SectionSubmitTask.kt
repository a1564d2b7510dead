/*
 * A Runnable that passes its SectionSubmitRequest to MIMOManager.sectionDelete when run.
 */
package welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class SectionSubmitTask(private val request: SectionSubmitRequest) : Runnable {

    override fun run() = MIMOManager.instance.sectionDelete(request)
}
