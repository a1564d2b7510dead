/*
 * Runnable that submits one document section to MIMOManager. It builds a DOCUMENTS
 * SectionSubmitRequest from the submit action's ids and revision, the Document's id, dates and
 * type, and the two collected photo lists.
 */
package d.h.b.d.l.c.c.welvovel.tasks

import com.selrivo.user.common.extensions.Action
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.PhotoObject
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.DocFragmentAction
import com.selrivo.user.modules.welvovel.manager.MIMOManager
import java.util.ArrayList

class SubmitDocumentTask(
    private val action: Action,
    private val document: Document,
    private val list: ArrayList<String?>,
    private val listObjects: ArrayList<PhotoObject?>
) : Runnable {

    override fun run() {
        // Throws ClassCastException unless the action is DocFragmentAction.Submit; it also
        // smart-casts action for its fields.
        action as DocFragmentAction.Submit
        // Only id, type, name, dates, document type and the two lists are filled in
        // MoveInUserFieldData; the other slots get null. filterNotNull builds new lists without
        // nulls, so ["a", null, "b"] is sent as ["a", "b"], and the task's own lists stay
        // unchanged.
        MIMOManager.instance.sectionSubmit(
            SectionSubmitRequest(
                "",
                action.flatId,
                action.revision,
                false,
                action.moveInId,
                action.societyId,
                action.type,
                "DOCUMENTS",
                MoveInUserFieldData(
                    document.id,
                    action.type,
                    action.name,
                    null,
                    null,
                    null,
                    null,
                    document.startDate,
                    document.endDate,
                    document.documentType,
                    null,
                    null,
                    null,
                    null,
                    list.filterNotNull(),
                    listObjects.filterNotNull()
                )
            )
        )
    }
}
