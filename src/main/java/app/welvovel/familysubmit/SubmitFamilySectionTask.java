/*
 * Runnable that submits one move-in section: on run it builds a SectionSubmitRequest from the
 * move-in record's flat id, record id and society id, the section value and the field data,
 * together with false and the fixed "VEHICLES" and "FAMILYINFORMATION" values, and passes it to
 * sectionSubmit on the shared MIMOManager instance.
 */
package app.welvovel.familysubmit;

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest;
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse;
import com.selrivo.user.modules.welvovel.manager.MIMOManager;

public final class SubmitFamilySectionTask implements Runnable {
    public final UserMoveInResponse moveInUser;
    public final String sectionValue;
    public final MoveInUserFieldData fieldData;

    public SubmitFamilySectionTask(UserMoveInResponse moveInUser, String sectionValue, MoveInUserFieldData fieldData) {
        this.moveInUser = moveInUser;
        this.sectionValue = sectionValue;
        this.fieldData = fieldData;
    }

    @Override
    public final void run() {
        UserMoveInResponse moveInUser = this.moveInUser;
        String sectionValue = this.sectionValue;
        MoveInUserFieldData fieldData = this.fieldData;
        // getMoveInData is read three times here; a null move-in record or null move-in data
        // throws NullPointerException inside run, on whatever thread runs the task, since the
        // constructor checks nothing.
        SectionSubmitRequest request = new SectionSubmitRequest("", moveInUser.getMoveInData().getFlatid(), sectionValue, false,
                moveInUser.getMoveInData().getId(), moveInUser.getMoveInData().getSocietyId(), "VEHICLES", "FAMILYINFORMATION", fieldData);
        MIMOManager.Companion companion = MIMOManager.Companion;
        MIMOManager.instance.sectionSubmit(request);
    }
}
