/*
 * Runnable that passes an already built SectionSubmitRequest to MIMOManager.sectionSubmit
 * unchanged, so the submit runs wherever the runnable is executed.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.manager.MIMOManager

class SubmitSectionTask(private val sectionSubmitRequest: SectionSubmitRequest) : Runnable {

    override fun run() {
        MIMOManager.instance.sectionSubmit(sectionSubmitRequest)
    }
}
