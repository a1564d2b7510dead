/*
 * Declares the calls the move-in/move-out screens make into the manager. Calls that return Unit
 * give no result directly; their outcomes come back as the events.manager events, such as
 * ISectionSubmitSuccessManagerEvent or ISectionSubmitFailureManagerEvent after sectionSubmit. The
 * Boolean getters answer at once from what the manager keeps for an id.
 */
package com.selrivo.user.modules.welvovel.manager

import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest

/**
 * The move-in/move-out manager (MIMOManager): forwards the screens' requests to the engine and
 * keeps the per-application flags (agreed rules, checklist ticks, shown sections).
 */
interface IMIMOManager {
    fun changeUserDetails(userId: String, flatId: String, moveInId: String, profileImageUrl: String?, userMigrated: Long)
    fun deleteMoveInOut(userId: String, flatId: String, moveInId: String, moveStatus: String, profileImageUrl: String?)
    fun getMoveInConfig(societyId: String, userType: String, moveStatus: String)
    /**
     * Paired with saveAgreeToRulesStatus under the same id; getShowPets and getShowVehicles
     * likewise answer per application id.
     */
    fun getAgreeToRulesStatus(id: String): Boolean
    fun getMoveInApplicationData(flatId: String, moveInId: String, moveStatus: String)
    fun getMoveInStatus(flatId: String, societyId: String, moveInId: String)
    fun getShowPets(applicationId: String): Boolean
    fun getShowVehicles(applicationId: String): Boolean
    fun postFinalMoveInSubmit(userId: String, flatId: String, moveInId: String, profileImageUrl: String?)
    fun postInitialMoveInSubmit(flatId: String, societyId: String, moveInDate: Long, userType: String, revision: String, flatType: String?, flatDetails: FlatDetails, moveStatus: String)
    fun saveAgreeToRulesStatus(id: String, status: Boolean)
    fun saveChecklistStatus(id: String, applicationId: String, status: Boolean, i: Int)
    fun sectionDelete(sectionSubmitRequest: SectionSubmitRequest)
    fun sectionSubmit(sectionSubmitRequest: SectionSubmitRequest)
    fun sendReminder(userId: String, flatId: String, societyId: String, moveInId: String)
}
