/*
 * Submits one section of a move-in through MIMOManager as a SectionSubmitRequest. The flat,
 * move-in and society ids come from the response's move-in data. The user id and field data come
 * from the constructor.
 */
package app.background.tasks2;

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest;
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse;
import com.selrivo.user.modules.welvovel.manager.MIMOManager;

public final class MoveInFamilySubmitTask implements Runnable {
   public final UserMoveInResponse moveInResponse;
   public final String userId;
   public final MoveInUserFieldData fieldData;

   public MoveInFamilySubmitTask(UserMoveInResponse moveInResponse, String userId, MoveInUserFieldData fieldData) {
      this.moveInResponse = moveInResponse;
      this.userId = userId;
      this.fieldData = fieldData;
   }

   @Override
   public void run() {
      UserMoveInResponse moveInResponse = this.moveInResponse;
      String userId = this.userId;
      MoveInUserFieldData fieldData = this.fieldData;
      // getMoveInData() is dereferenced three times with no check, so the response must carry
      // move-in data or run throws.
      String flatId = moveInResponse.getMoveInData().getFlatid();
      // The flag handed to the request is false on every run.
      boolean submitFlag = false;
      String moveInId = moveInResponse.getMoveInData().getId();
      String societyId = moveInResponse.getMoveInData().getSocietyId();
      // The first argument is an empty string, and the two labels are fixed to "FAMILY" and
      // "FAMILYINFORMATION", so this task only ever submits that section.
      SectionSubmitRequest request = new SectionSubmitRequest("", flatId, userId, submitFlag, moveInId, societyId, "FAMILY", "FAMILYINFORMATION", fieldData);
      MIMOManager.instance.sectionSubmit(request);
   }
}
