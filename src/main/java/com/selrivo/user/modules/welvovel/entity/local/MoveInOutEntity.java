package com.selrivo.user.modules.welvovel.entity.local;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One locally kept flag of a move-in/move-out application: a ticked checklist item, the
 * agree-to-rules flag ("-2") or the show-vehicles/show-pets choice, keyed by checklistId.
 */
@Entity
public class MoveInOutEntity {
    @Id
    public long id;
    private String applicationId;
    private String checklistId;
    private boolean status;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getChecklistId() {
        return checklistId;
    }

    public void setChecklistId(String checklistId) {
        this.checklistId = checklistId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
