/*
 * Declares the move-in/move-out operations a screen can request, from config and application data
 * through section edits, payment and final submission to deletion and reminders.
 */
package com.selrivo.user.modules.welvovel.engine

import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.request.PaymentRequest
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem

/**
 * The move-in/move-out engine (MIMOEngine): each call sends one request and reports its outcome as
 * an event on the event bus.
 */
interface IMIMOEngine {
    fun onStart()
    fun sectionDelete(sectionSubmitRequest: SectionSubmitRequest)
    /**
     * Both revision and checklist may be null here, while submitInitialRequest requires a
     * revision.
     */
    fun postFinalSubmit(userId: String, flatId: String, moveInId: String, revision: String?, checklist: List<ChecklistItem>?)
    /**
     * moveInDate is a Long, the same type submitInitialRequest takes for its move-in date.
     */
    fun changeUserDetails(userId: String, flatId: String, moveInId: String, revision: String?, moveInDate: Long)
    fun getMoveInStatus(userId: String, flatId: String, societyId: String, moveInId: String)
    fun submitPayment(paymentRequest: PaymentRequest, userId: String)
    fun sendReminder(userId: String, flatId: String, societyId: String, moveInId: String)
    fun getBanks(userId: String, cndParentId: String)
    /**
     * Takes the full applicant profile plus FlatDetails; photo, altMobile and altEmail are the
     * only nullable values, so every other field must be supplied before the first submission.
     */
    fun submitInitialRequest(userId: String, flatId: String, societyId: String, moveInDate: Long, userType: String, revision: String, photo: String?, name: String, email: String, mobile: String, altMobile: String?, altEmail: String?, flatDetails: FlatDetails, moveStatus: String)
    /**
     * The reason may be null, and moveStatus is passed again so deletion can tell move-in from
     * move-out.
     */
    fun deleteMoveInOut(userId: String, flatId: String, moveInId: String, moveStatus: String, reason: String?)
    /**
     * Besides the lookup ids, it carries an optional SectionSubmitRequest and an isDelete flag,
     * the same request type sectionSubmit and sectionDelete take.
     */
    fun getMoveInApplicationData(userId: String, flatId: String, moveInId: String, type: String, sectionSubmitRequest: SectionSubmitRequest?, isDelete: Boolean)
    fun sectionSubmit(sectionSubmitRequest: SectionSubmitRequest)
    fun getMoveInConfig(userId: String, societyId: String, userType: String, moveStatus: String)
}
