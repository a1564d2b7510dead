/*
 * Each save/get pair writes and reads one boolean per application id, with checklist items also
 * keyed by checklist id; clearMoveInOutEntity drops one application and clearAll drops everything.
 */
package com.selrivo.user.modules.welvovel.entity.local;

/**
 * Local store of the move-in/move-out flags kept per application (MIMODbController).
 */
public interface IMIMODbController {
    void clearAll();

    void saveShowVehicles(String applicationId, boolean isShowVehicles);

    boolean getShowVehicles(String applicationId);

    void saveShowPets(String applicationId, boolean isShowPets);

    boolean getShowPets(String applicationId);

    void clearMoveInOutEntity(String applicationId);

    /**
     * Takes checklistId first, the reverse of saveChecklistStatus's argument order.
     */
    boolean getChecklistStatus(String checklistId, String applicationId);

    void saveChecklistStatus(String applicationId, String checklistId, boolean status);

    boolean getAgreeToRulesStatus(String applicationId);

    void saveAgreeToRules(String applicationId, boolean status);
}
