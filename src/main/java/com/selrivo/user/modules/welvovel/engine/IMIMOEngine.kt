package com.selrivo.user.modules.welvovel.engine

import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.request.PaymentRequest
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem

/**
 * Every call takes plain string ids. deleteMoveIn alone takes moveInId as a Long.
 */
interface IMIMOEngine {
    fun onStart()
    /**
     * welvoVel may be null here, but getConfigDetails needs a non-null String, so
     * implementations must supply a value.
     */
    fun fetchConfigDetails(beta: String, userId: String, societyId: String, userType: String, welvoVel: String?)
    fun submitSection(beta: String, userId: String, societyId: String, userType: String, request: SectionSubmitRequest?, isFinal: Boolean)
    fun saveSection(request: SectionSubmitRequest)
    fun fetchUserDetails(beta: String, userId: String, flatId: String, moveInId: String)
    fun submitInitialRequest(beta : String, userId: String, societyId: String, moveInDate: Long, moveInType: String, name: String, mobile: String?, email: String, address: String, reason: String, altMobile: String?, altEmail: String?, flatDetails: FlatDetails, remarks: String)

    fun fetchStatus(userId: String, moveInId: String)
    fun fetchReminder(beta: String, userId: String, flatId: String, societyId: String)
    fun submitPayment(request: PaymentRequest, beta: String)
    fun fetchBankName(beta: String, userId: String, cndParentId: String, societyId: String)
    fun deleteMoveIn(beta: String, userId: String, societyId: String, flatId: String?, moveInId: Long)
    fun submitChecklist(beta: String, userId: String, societyId: String, moveInId: String?, items: List<ChecklistItem>?)
    fun submitFinal(request: SectionSubmitRequest)
}
