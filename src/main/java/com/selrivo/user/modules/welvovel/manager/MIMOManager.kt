/*
 * Relays move-in and move-out requests to mimoEngine and turns the engine's result events into
 * events for the screens. Request methods fill in a missing user id from mUserProfile, or do
 * nothing when a request needs the profile and none is loaded. Each @Subscribe handler takes an
 * engine event from mEventBus and wraps it into a manager event posted through postOnMain.
 * Application fetches and status fetches are first mapped from the configuration and the stored
 * answers into lists, flags and text. Local flags and checklist ticks are read and written through
 * dbController. onStart must run before any handler or postOnMain call, because it sets mEventBus
 * and dbController and registers the instance on the bus.
 */
package com.selrivo.user.modules.welvovel.manager

import android.text.TextUtils
import com.selrivo.user.app.pojo.AppConfig
import com.selrivo.user.common.interfaces.business.IManager
import com.selrivo.user.common.platform.Connectivity
import com.selrivo.user.modules.welvovel.engine.IMIMOEngine
import com.selrivo.user.modules.welvovel.engine.MIMOEngine
import com.selrivo.user.modules.welvovel.entity.local.IMIMODbController
import com.selrivo.user.modules.welvovel.entity.local.MIMODbController
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest
import com.selrivo.user.modules.welvovel.entity.response.AmountBreakUp
import com.selrivo.user.modules.welvovel.entity.response.ChecklistItem
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.DocumentUpload
import com.selrivo.user.modules.welvovel.entity.response.Household
import com.selrivo.user.modules.welvovel.entity.response.HouseholdResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInConfig
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.PaymentEntity
import com.selrivo.user.modules.welvovel.entity.response.PaymentResponse
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.response.petTypes
import com.selrivo.user.modules.welvovel.events.engine.IBankListFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IBankListSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IDeleteMoveInOutFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IDeleteMoveInOutSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IFinalSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IFinalSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IGetMoveInStatusFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IGetMoveInStatusSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IInitialSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInApplicationFetchFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInApplicationFetchSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IMoveInConfigFetchSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IPaymentSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IPaymentSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionDeleteSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISectionSubmitSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISendReminderFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.ISendReminderSuccessEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateFailureEngineEvent
import com.selrivo.user.modules.welvovel.events.engine.IUserDataUpdateSuccessEngineEvent
import app.welvovel.events.manager.ConfigFetchFailureAdapter
import app.welvovel.events.manager.ConfigFetchSuccessAdapter
import com.selrivo.user.modules.welvovel.events.manager.DeleteSuccessEvent
import com.selrivo.user.modules.welvovel.events.manager.FinalSubmitSuccessEvent
import app.welvovel.events.manager.InitialSubmitFailureAdapter
import app.welvovel.events.manager.InitialSubmitSuccessAdapter
import com.selrivo.user.modules.welvovel.events.manager.SendReminderSuccessEvent
import com.selrivo.user.modules.welvovel.events.manager.SubmitPaymentSuccessEvent
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.BusinessExecutor
import org.greenrobot.eventbus.Subscribe

class MIMOManager : IMIMOManager, IManager {

    /**
     * lateinit with no default: reading it before onStart assigns it throws
     * UninitializedPropertyAccessException. That covers any handler or postOnMain call made before
     * onStart.
     */
    lateinit var mEventBus: IEventbus

    /**
     * Stays null until onUserProfileLoaded, and initialize puts it back to null. While it is null,
     * getMoveInConfig, getMoveInApplicationData, getMoveInStatus and postInitialMoveInSubmit send
     * nothing. The empty user id fallback in the other request methods is also skipped.
     */
    var mUserProfile: UserProfile? = null

    /**
     * Stays null until onStart assigns it. Every use goes through ?., so before then writes are
     * dropped. Reads fall back to their defaults: false for agree-to-rules and checklist ticks,
     * true for show pets and show vehicles.
     */
    var dbController: IMIMODbController? = null

    /**
     * Built together with the manager. Its own onStart is called from this class's onStart, after
     * registration on the bus.
     */
    val mimoEngine: IMIMOEngine = MIMOEngine()

    companion object {
        // @JvmField makes instance a plain static field for Java callers. Kotlin callers reach it
        // as MIMOManager.instance.
        @JvmField
        val instance: MIMOManager = MIMOManager()
    }

    /**
     * Resets the session: the dropped profile stops the profile-gated requests, and the local
     * store is cleared. If onStart has not run yet, dbController is null and nothing is cleared.
     */
    override fun initialize() {
        Log.d("MIMOManager", "onAuthenticationLost")
        this.mUserProfile = null
        this.dbController?.clearAll()
    }

    /**
     * A null profile is accepted and stored, which has the same gating effect as initialize but
     * leaves the local store untouched.
     */
    override fun onUserProfileLoaded(userProfile: UserProfile?) {
        Log.d("MIMOManager", "onAuthenticated")
        this.mUserProfile = userProfile
    }

    /**
     * Replaces the stored profile in the same way as onUserProfileLoaded. Later requests use the
     * new userid.
     */
    override fun onUserProfileUpdated(userProfile: UserProfile?) {
        Log.d("MIMOManager", "onUserProfileUpdated")
        this.mUserProfile = userProfile
    }

    /**
     * Only logs. The given AppConfig is not read or stored.
     */
    override fun applyConfig(appConfig: AppConfig) {
        Log.d("MIMOManager", "onAppConfigUpdated")
    }

    /**
     * An empty userId is replaced by the profile's id. With no profile loaded, the empty id is
     * passed to the engine as is.
     */
    override fun changeUserDetails(userId: String, flatId: String, moveInId: String, profileImageUrl: String?, userMigrated: Long) {
        Log.d("MIMOManager", "changeUserDetails")
        // Example: userId "" with a loaded profile whose userid is "u7" sends "u7". userId "u9" is
        // sent as "u9" whether or not a profile is loaded.
        if (userId.isEmpty() && this.mUserProfile != null) {
            mimoEngine.changeUserDetails(this.mUserProfile!!.userid, flatId, moveInId, profileImageUrl, userMigrated)
        } else {
            mimoEngine.changeUserDetails(userId, flatId, moveInId, profileImageUrl, userMigrated)
        }
    }

    /**
     * Same user id fallback, forwarding to engine.deleteMoveInOut.
     */
    override fun deleteMoveInOut(userId: String, flatId: String, moveInId: String, moveStatus: String, profileImageUrl: String?) {
        Log.d("MIMOManager", "deleteMoveInOut")
        if (this.mUserProfile != null && userId.isEmpty()) {
            mimoEngine.deleteMoveInOut(this.mUserProfile!!.userid, flatId, moveInId, moveStatus, profileImageUrl)
        } else {
            mimoEngine.deleteMoveInOut(userId, flatId, moveInId, moveStatus, profileImageUrl)
        }
    }

    /**
     * Takes no user id argument, so the profile's userid is always the one sent. Without a profile
     * no request is made.
     */
    override fun getMoveInConfig(societyId: String, userType: String, moveStatus: String) {
        if (this.mUserProfile != null) {
            mimoEngine.getMoveInConfig(this.mUserProfile!!.userid, societyId, userType, moveStatus)
        }
    }

    override fun getAgreeToRulesStatus(id: String): Boolean {
        Log.d("MIMOManager", "getAgreeToRulesStatus")
        // The elvis gives false both when dbController is not set yet and when the store returns
        // null for this id.
        return this.dbController?.getAgreeToRulesStatus(id) ?: false
    }

    /**
     * Fetches the application with no section request. With no profile loaded nothing happens.
     */
    override fun getMoveInApplicationData(flatId: String, moveInId: String, moveStatus: String) {
        Log.d("MIMOManager", "getMoveInApplicationData")
        if (this.mUserProfile != null) {
            // The last two arguments are null and false here. onMoveInApplicationFetchSuccess only
            // chains a section submit or delete when its event carries a section request.
            mimoEngine.getMoveInApplicationData(this.mUserProfile!!.userid, flatId, moveInId, moveStatus, null, false)
        }
    }

    /**
     * Forwards to engine.getMoveInStatus. With no profile loaded nothing happens.
     */
    override fun getMoveInStatus(flatId: String, societyId: String, moveInId: String) {
        Log.d("MIMOManager", "getMoveInStatus")
        if (this.mUserProfile != null) {
            mimoEngine.getMoveInStatus(this.mUserProfile!!.userid, flatId, societyId, moveInId)
        }
    }

    /**
     * Turns a payment entity into the PaymentResponse shown to the user. isErp, paymentStatus,
     * amount and date come from the entity, aList becomes the breakup, and the other fields are
     * filled from paymentInfo. With a null entity the result has isErp false, amount "0", the
     * given breakup and every other field null. Example: paymentInfo with BANK=X, FILEPDF=a,
     * FILEIMAGE=b and txnid=T gives bank X and referenceNumber T. It also gives two attachments, a
     * PDF and an IMG entry, in the order the keys are met.
     */
    fun buildPaymentResponse(aList: List<AmountBreakUp>?, paymentEntity: PaymentEntity?, flatId: String, societyId: String): PaymentResponse {

        // Each recognised key rebuilds the response through copy. When two entries set the same
        // field, the one iterated last wins: REFNO met before txnid leaves referenceNumber holding
        // the txnid value. amount falls back to "0" when the entity or its societyAmount is null.
        var paymentResponse: PaymentResponse? = PaymentResponse(isErp = paymentEntity?.isERP ?: false, paymentStatus = paymentEntity?.paymentStatus, amount = paymentEntity?.societyAmount ?: "0", amountBreakUp = aList, date = paymentEntity?.date, mode = null, bank = null, branch = null, referenceNumber = null, desc = null, attachments = null, paymentEntity = paymentEntity)
        // With no paymentInfo the initial response is returned as built, with mode, bank, branch,
        // referenceNumber, desc and attachments all null.
        if (paymentEntity?.paymentInfo != null) {
            for (al in paymentEntity.paymentInfo!!) {
                // Keys are compared exactly and case-sensitively. REFNO and txnid both fill
                // referenceNumber. Any other key, lower-case forms of the listed ones included,
                // falls to the empty else and is ignored.
                when (al.key) {
                    "BANK" -> paymentResponse = paymentResponse!!.copy(bank = al.value)
                    "BRANCH" -> paymentResponse = paymentResponse!!.copy(branch = al.value)
                    "DESC" -> paymentResponse = paymentResponse!!.copy(desc = al.value)
                    "FILEPDF" -> {
                        // Attachments accumulate: the existing entries are copied into a new list
                        // and this one is appended, so two FILEPDF entries give two attachments.
                        // Each entry carries the entry's value, an empty string, 0, the given
                        // flatId and societyId, and null.
                        if (paymentResponse!!.attachments != null) {
                            val webDocumentList: ArrayList<DocumentUpload> = ArrayList()
                            webDocumentList.addAll(paymentResponse!!.attachments!!)
                            webDocumentList.add(DocumentUpload("PDF", al.value, "", 0, flatId, societyId, null))
                            paymentResponse = paymentResponse!!.copy(attachments = webDocumentList)
                        } else {
                            val webDocumentList: ArrayList<DocumentUpload> = ArrayList()
                            webDocumentList.add(DocumentUpload("PDF", al.value, "", 0, flatId, societyId, null))
                            paymentResponse = paymentResponse!!.copy(attachments = webDocumentList)
                        }
                    }
                    "FILEIMAGE" -> {
                        // Same accumulation as the PDF branch, tagged IMG. PDF and image entries
                        // share one attachments list, in the order their keys are met.
                        if (paymentResponse!!.attachments != null) {
                            val webDocumentList: ArrayList<DocumentUpload> = ArrayList()
                            webDocumentList.addAll(paymentResponse!!.attachments!!)
                            webDocumentList.add(DocumentUpload("IMG", al.value, "", 0, flatId, societyId, null))
                            paymentResponse = paymentResponse!!.copy(attachments = webDocumentList)
                        } else {
                            val webDocumentList: ArrayList<DocumentUpload> = ArrayList()
                            webDocumentList.add(DocumentUpload("IMG", al.value, "", 0, flatId, societyId, null))
                            paymentResponse = paymentResponse!!.copy(attachments = webDocumentList)
                        }
                    }
                    "MODE" -> paymentResponse = paymentResponse!!.copy(mode = al.value)
                    "REFNO","txnid" -> paymentResponse = paymentResponse!!.copy(referenceNumber = al.value)

                    else -> {
                    }
                }
            }
        }
        // Every assignment above stores a non-null PaymentResponse, so this !! cannot throw.
        return paymentResponse!!
    }

    //used to show or hide pets by default we show pets
    override fun getShowPets(applicationId: String): Boolean {
        Log.d("MIMOManager", "getShowPets")
        // mapConfigAndMoveInData reads this flag, keyed by the application id or "" when the id is
        // null, and passes it into the HouseholdResponse. A null answer from the store also gives
        // true.
        return dbController?.getShowPets(applicationId) ?: true
    }

    //used to show or hide vehicles by default we show vehicles
    override fun getShowVehicles(applicationId: String): Boolean {
        Log.d("MIMOManager", "getShowVehicles")
        // Read by mapConfigAndMoveInData in the same way as getShowPets, with the same key and the
        // same true default.
        return dbController?.getShowVehicles(applicationId) ?: true
    }

    /**
     * Plain equality scan: true on the first element equal to item. A null item never matches,
     * because the list holds non-null strings. An empty list gives false.
     */
    fun containsItem(list: List<String>, item: String?): Boolean {
        for (listItem in list) {
            if (listItem == item) {
                return true
            }
        }
        return false
    }

    /**
     * Matches item or the literal "OTHERS" anywhere in the list. A rejection whose reasons include
     * "OTHERS" therefore passes every check made with this method. Example: ["OTHERS"] with
     * "MOVEINDATE" gives true, and ["DOCUMENTS"] with "MOVEINDATE" gives false.
     */
    fun containsItemOrOthers(list: List<String>, item: String?): Boolean {
        for (listItem: String in list) {
            if (listItem == item || listItem == "OTHERS") {
                return true
            }
        }
        return false
    }

    /**
     * Most handlers from here on have one shape: log, then wrap the engine event in a manager
     * event and post it on the main thread. Only the application fetch, status fetch and final
     * submit handlers do more.
     */
    @Subscribe
    fun onBankListFailure(event: IBankListFailureEngineEvent) {
        Log.d("MIMOManager", "onBankListFailure")
        // The engine event is passed whole into BankListFailureEvent, so its data reaches
        // subscribers unchanged.
        postOnMain(BankListFailureEvent(event))
    }

    @Subscribe
    fun onBankListSuccess(event: IBankListSuccessEngineEvent) {
        Log.d("MIMOManager", "onBankListSuccess")
        // Wrapped the same way as the failure, with the success event passed whole.
        postOnMain(BankListSuccessEvent(event))
    }

    @Subscribe
    fun onDeleteFailure(event: IDeleteMoveInOutFailureEngineEvent) {
        Log.d("MIMOManager", "onDeleteFailure")
        // The failure event is kept whole inside DeleteFailureEvent.
        postOnMain(DeleteFailureEvent(event))
    }

    @Subscribe
    fun onDeleteSuccess(event: IDeleteMoveInOutSuccessEngineEvent) {
        Log.d("MIMOManager", "onDeleteSuccess")
        // DeleteSuccessEvent is built without arguments, so nothing from the engine event is
        // forwarded. Subscribers learn only that the delete succeeded.
        postOnMain(DeleteSuccessEvent())
    }

    @Subscribe
    fun onFinalSubmitFailure(event: IFinalSubmitFailureEngineEvent) {
        Log.d("MIMOManager", "onFinalSubmitFailure")
        // The failure is wrapped whole. No local data is cleared on this path, so the stored
        // entity for the move-in survives a failed final submit.
        postOnMain(FinalSubmitFailureEvent(event))
    }

    @Subscribe
    fun onFinalSubmitSuccess(event: IFinalSubmitSuccessEngineEvent) {
        Log.d("MIMOManager", "onFinalSubmitSuccess")
        // Like the delete success, this event carries no data from the engine event.
        postOnMain(FinalSubmitSuccessEvent())
        // The locally stored entity for this move-in id is cleared only after a successful final
        // submit. It is skipped when dbController is not set.
        dbController?.clearMoveInOutEntity(event.getMoveInId())
    }

    @Subscribe
    fun onInitialSubmitFailure(event: IInitialSubmitFailureEngineEvent) {
        Log.d("MIMOManager", "onInitialSubmitFailure")
        // The adapter receives the whole engine event, as the other failure wrappers do.
        postOnMain(InitialSubmitFailureAdapter(event))
    }

    @Subscribe
    fun onInitialSubmitSuccess(event: IInitialSubmitSuccessEngineEvent) {
        Log.d("MIMOManager", "onInitialSubmitSuccess")
        // Wrapped whole in the success adapter and posted on the main thread.
        postOnMain(InitialSubmitSuccessAdapter(event))
    }

    @Subscribe
    fun onMoveInApplicationFetchFailure(event: IMoveInApplicationFetchFailureEngineEvent) {
        Log.d("MIMOManager", "onMoveInApplicationFetchFailure")
        // The fetch failure reaches subscribers unchanged. Any section request attached to the
        // fetch is not sent on this path.
        postOnMain(MoveInApplicationFetchFailureEvent(event))
    }

    @Subscribe
    fun onMoveInApplicationFetchSuccess(event: IMoveInApplicationFetchSuccessEngineEvent) {
        // Splits on the application type. "MOVEIN" is mapped by mapConfigAndMoveInData. Every
        // other value, null included, takes the move-out path below, which builds its lists here
        // and posts MapConfigAndMoveOutDataEvent.
        Log.d("MIMOManager", "onMoveInApplicationFetchSuccess")
        if (event.getType() == "MOVEIN") {
            // The move-in event is posted before any chained section request is sent below.
            mapConfigAndMoveInData(event.getData(), event.getData().moveInConfig)
            // A section request carried on the event is sent only after the application is fetched
            // again. It is copied with the revision from the configuration just received. Example:
            // a request built with revision "3" while the fresh configuration says "5" is sent
            // with "5".
            if (event.getSectionSubmitRequest() != null) {
                // Only an explicit true selects delete. A null or false flag sends the request as
                // a submit.
                if (event.getIsDelete() == true)
                    mimoEngine.sectionDelete(event.getSectionSubmitRequest()!!.copy(revision = event.getData().moveInConfig.revision))
                else
                    mimoEngine.sectionSubmit(event.getSectionSubmitRequest()!!.copy(revision = event.getData().moveInConfig.revision))
            }
        } else {
            // Move-out mapping. amountBreakUps comes from the move-out payment details, aList from
            // the checklist, and mode collects bank text. All three are posted together with the
            // response and its configuration.
            val userMoveInResponse: UserMoveInResponse = event.getData()
            val moveInConfig: MoveInConfig = event.getData().moveInConfig
            val amountBreakUps: ArrayList<AmountBreakUp> = ArrayList<AmountBreakUp>()
            val aList: ArrayList<ChecklistItem> = ArrayList<ChecklistItem>()
            val mode = StringBuilder()

            if (userMoveInResponse.moveInData.moveOutDetails != null) {
                if (userMoveInResponse.moveInData.moveOutDetails.payments != null) {
                    if (userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails != null && !userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails.isEmpty()) {
                        for (j in userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails.indices) {
                            // Entries whose value is null or exactly "0" are skipped; a value such
                            // as "0.00" is kept. A null title, desc or type becomes "".
                            if (userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].value != null && userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].value != "0") {
                                amountBreakUps.add(AmountBreakUp(
                                        userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].value!!,
                                        userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].title ?: "",
                                        userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].desc ?: "",
                                        userMoveInResponse.moveInData.moveOutDetails.payments.otherDetails[j].type ?: ""))
                            }
                        }
                    }
                }
            }


            // Both the group loop and the post at its end sit inside this check. When
            // moveOutGroups is null, a move-out fetch posts nothing.
            if (moveInConfig.moveOutGroups != null) {
                for (group in moveInConfig.moveOutGroups) {
                    // The group code is trimmed before comparing, and the group must be enabled.
                    // Section codes in this branch are compared without trimming.
                    if ("CHECKLIST" == group.groupCode.trim() && group.isEnabled) {
                        // Checklist items come from the configuration only for RESUBMITINITIAL,
                        // INPROGRESS and REJECTED. For any other status aList stays empty at this
                        // point and is filled further down from the stored answers.
                        if ((userMoveInResponse.moveInData.status == "RESUBMITINITIAL"
                                        || userMoveInResponse.moveInData.status == "INPROGRESS"
                                        || userMoveInResponse.moveInData.status == "REJECTED") && group.sections != null && !group.sections!!.isEmpty()) {
                            for (section in group.sections!!) {
                                if ("CHECKLIST" == section.code && section.fields != null && !section.fields!!.isEmpty() && section.isEnabled) {
                                    var i = 0
                                    for (field in section.fields!!) {
                                        val title = field.name ?: ""
                                        // Builds the key for reading a tick: field name, "_" and
                                        // the field's position in the section. For example, the
                                        // third field named "Keys" gives "Keys_2". A null name
                                        // gives "null_2", since concatenating a null String? in
                                        // Kotlin yields "null". saveChecklistStatus builds its key
                                        // the same way, so positions must line up between saving
                                        // and reading.
                                        val description = field.name + "_" + i ?: ""
                                        val id = userMoveInResponse.moveInData.id ?: ""
                                        Log.d("MIMOManager", "getChecklistItemStatus")
                                        // Ticks are looked up under the key and the application
                                        // id, or "" when the id is null. Without a store or a
                                        // stored value an item shows unticked.
                                        aList.add(ChecklistItem(title, dbController?.getChecklistStatus(description, id)
                                                ?: false))
                                        i++
                                    }
                                }
                            }
                        }
                    }
                    // Bank details go into mode only from an enabled BANKDETAILS section inside an
                    // enabled PAYMENTINFORMATION group.
                    if ("PAYMENTINFORMATION" == group.groupCode.trim() && group.isEnabled) {
                        if (group.sections != null && !group.sections!!.isEmpty()) {
                            for (section in group.sections!!) {
                                if ("BANKDETAILS" == section.code && section.fields != null && !section.fields!!.isEmpty() && section.isEnabled) {
                                    for (field in section.fields!!) {

                                        if (field.bankReference != null) {
                                            // Each part is appended only when present, and every
                                            // part after the bank name starts on a new line.
                                            // Example: bankName "B" and ifsc "I" give "Bank Name:
                                            // B\nIFSC Code: I". With no bank name the text begins
                                            // with a line break. Several fields with a
                                            // bankReference are joined with no separator between
                                            // them.
                                            field.bankReference.bankName?.let {
                                                mode.append("Bank Name: ").append(it)
                                            }
                                            field.bankReference.accountType?.let {
                                                mode.append("\nAccount Type: ").append(it)
                                            }
                                            field.bankReference.accountNumber?.let {
                                                mode.append("\nAccount Number: ").append(it)
                                            }
                                            field.bankReference.ifsc?.let {
                                                mode.append("\nIFSC Code: ").append(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // For statuses outside the three editable ones, the checklist saved with the
                // move-out details is appended as it stands. At this point aList is still empty
                // for those statuses.
                if (userMoveInResponse.moveInData.status != "RESUBMITINITIAL"
                        && userMoveInResponse.moveInData.status != "INPROGRESS"
                        && userMoveInResponse.moveInData.status != "REJECTED"
                        && userMoveInResponse.moveInData.moveOutDetails != null
                        && userMoveInResponse.moveInData.moveOutDetails.checkListInfo != null
                        && userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist != null
                        && !userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist.isEmpty()) {
                    aList.addAll(userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist)
                } else if (userMoveInResponse.moveInData.status == "REJECTED") {
                    if (userMoveInResponse.moveInData.id != null && !getAgreeToRulesStatus(userMoveInResponse.moveInData.id!!)) {
                        // The marker is set before the checklist is checked. An application with
                        // no saved checklist is still marked, and is never seeded on later fetches
                        // either. Without a store the read keeps returning false, so this block
                        // runs again on every fetch.
                        saveAgreeToRulesStatus(userMoveInResponse.moveInData.id!!, true)
                        var i = 0

                        if (userMoveInResponse.moveInData.moveOutDetails != null
                                && userMoveInResponse.moveInData.moveOutDetails.checkListInfo != null
                                && userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist != null
                                && !userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist.isEmpty()) {
                            // The configuration-derived items built above are replaced by the
                            // saved answers. Later fetches, with the marker already set, keep the
                            // configuration items with the ticks seeded here.
                            aList.clear()
                            for (item in userMoveInResponse.moveInData.moveOutDetails.checkListInfo.checklist) {
                                // The tick is stored under the item text and its position, for
                                // example "Keys_2". That matches the key read above when the saved
                                // texts and order match the configured field names. A null checked
                                // value is stored as false.
                                saveChecklistStatus(item.text, userMoveInResponse.moveInData.id!!, item.checked == true, i)
                                aList.add(ChecklistItem(item.text, item.checked == true))
                                i++
                            }
                        }
                    }
                }
                // The manager itself is passed along, and mode is handed over as the StringBuilder
                // rather than a String.
                postOnMain(MapConfigAndMoveOutDataEvent(userMoveInResponse, this, amountBreakUps, mode, aList, moveInConfig))
            }
        }
    }

    @Subscribe
    fun onMoveInFetchFailure(event: IMoveInConfigFetchFailureEngineEvent) {
        Log.d("MIMOManager", "onMoveInFetchFailure")
        postOnMain(ConfigFetchFailureAdapter(event))
    }

    @Subscribe
    fun onMoveInFetchSuccess(event: IMoveInConfigFetchSuccessEngineEvent) {
        Log.d("MIMOManager", "onMoveInFetchSuccess")
        postOnMain(ConfigFetchSuccessAdapter(event))
    }

    @Subscribe
    fun onMoveInStatusFetchFailure(event: IGetMoveInStatusFailureEngineEvent) {
        Log.d("MIMOManager", "onMoveInStatusFetchFailure")
        postOnMain(MoveInStatusFetchFailureEvent(event))
    }

    /**
     * Maps a move-in application onto the configured groups. Household sections give a
     * HouseholdResponse and a count per section. Document fields give one Document each, and bank
     * details give text. The date editability, the society amount and the payment breakup are
     * worked out last, and everything is posted as MapConfigAndMoveInDataEvent. The post sits
     * inside the moveInGroups check, so a configuration without move-in groups posts nothing.
     */
    private fun mapConfigAndMoveInData(userMoveInResponse: UserMoveInResponse, moveinConfig: MoveInConfig) {
        val petTypeList = ArrayList<String>()
        // Both flags are keyed by the application id, with "" when it is null. Their defaults are
        // described at getShowPets and getShowVehicles.
        val showVehicles = getShowVehicles(userMoveInResponse.moveInData.id ?: "")
        val showPets = getShowPets(userMoveInResponse.moveInData.id ?: "")
        // Starts from a default that carries the stored show-vehicles and show-pets flags and an
        // empty pet type list. Each enabled household section below switches its part on through
        // copy.
        var mResponse: HouseholdResponse?
        mResponse = HouseholdResponse(null, null, null, null, false, null, false, null, false, null, false,
                petTypeList, false, false, false, false, false, false, false, false, true, showVehicles, showPets)

        // These lists start empty and stay empty when no matching group or section is enabled. The
        // documents group can replace mDocumentEntity with null.
        var mHosueholds: ArrayList<Household>? = ArrayList<Household>()
        var mDocumentEntity: ArrayList<Document>? = ArrayList<Document>()
        var mPaymentEntity: ArrayList<AmountBreakUp>? = ArrayList<AmountBreakUp>()
        val mBankSpannableBuilder = StringBuilder()

        if (moveinConfig.moveInGroups != null) {
            // The four counters live outside the group loop, so they keep counting across all
            // groups and sections. The nth RENTALAGREEMENT, PHOTOIDS or SALESDEED field in the
            // configuration is paired with the nth stored entry of its kind.
            var count = 0
            var coutDoc = 0
            var countPpto = 0
            var countCustom = 0
            for (group in moveinConfig.moveInGroups) {
                if ("HOUSEHOLDINFORMATION" == group.groupCode.trim() && group.isEnabled) {
                    if (group.sections != null && !group.sections!!.isEmpty()) {
                        for (section in group.sections!!) {
                            // Section codes here are trimmed before comparing. Every enabled
                            // FAMILY, VEHICLES or PETS section adds one Household entry, holding
                            // the code and the number of stored members.
                            if ("FAMILY" == section.code.trim() && section.isEnabled) {
                                mResponse = mResponse!!.copy(
                                        isFamilyEnabled = true
                                )
                                if (userMoveInResponse.moveInData.moveInDetails != null
                                        && userMoveInResponse.moveInData.moveInDetails.household != null
                                        && userMoveInResponse.moveInData.moveInDetails.household.family != null
                                ) {
                                    // An empty stored list leaves familyMembers as it was, so the
                                    // count added next is 0 unless an earlier section already set
                                    // it. Example: two stored family members give
                                    // Household("FAMILY", 2).
                                    if (!userMoveInResponse.moveInData.moveInDetails.household.family.isEmpty()) {
                                        mResponse = mResponse.copy(familyMembers = userMoveInResponse.moveInData.moveInDetails.household.family)
                                    }
                                }
                                mHosueholds!!.add(Household("FAMILY", mResponse.familyMembers?.size ?: 0))

                                if (section.fields != null && !section.fields!!.isEmpty()) {
                                    for (field in section.fields!!) {
                                        // Mandatory flags need isMandatory to be exactly true; a
                                        // null value counts as optional. Field codes are compared
                                        // without trimming.
                                        if (field.fieldCode == "FAMILYNAME") {
                                            mResponse = mResponse?.copy(familyNameMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "FAMILYMOBILE") {
                                            mResponse = mResponse?.copy(familyNumberMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "FAMILYATTACHMENT") {
                                            mResponse = mResponse?.copy(familyPhotoMandatory = field.isMandatory == true)
                                        }
                                    }
                                }

                            }
                            if ("VEHICLES" == section.code.trim() && section.isEnabled) {
                                mResponse = mResponse!!.copy(
                                        isVehiclesEnabled = true
                                )

                                if (userMoveInResponse.moveInData.moveInDetails != null
                                        && userMoveInResponse.moveInData.moveInDetails.household != null
                                        && userMoveInResponse.moveInData.moveInDetails.household.vehicle != null
                                ) {
                                    if (!userMoveInResponse.moveInData.moveInDetails.household.vehicle.isEmpty()) {
                                        mResponse = mResponse.copy(vehicles = userMoveInResponse.moveInData.moveInDetails.household.vehicle)
                                    }
                                }
                                // Counted the same way as family: the stored vehicles' size, or 0
                                // when none are set.
                                mHosueholds!!.add(Household("VEHICLES", mResponse.vehicles?.size ?: 0))

                                if (section.fields != null && !section.fields!!.isEmpty()) {
                                    for (field in section.fields!!) {
                                        if (field.fieldCode == "VEHICLENAME") {
                                            mResponse = mResponse?.copy(vehicleNameMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "VEHICLENUMBER") {
                                            mResponse = mResponse?.copy(vehicleNumberMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "VEHICLEATTACHMENT") {
                                            mResponse = mResponse?.copy(vehiclePhotoMandatory = field.isMandatory == true)
                                        }
                                    }
                                }
                            }
                            if ("PETS" == section.code.trim() && section.isEnabled) {
                                mResponse = mResponse!!.copy(
                                        isPetsEnabled = true
                                )

                                if (userMoveInResponse.moveInData.moveInDetails != null
                                        && userMoveInResponse.moveInData.moveInDetails.household != null
                                        && userMoveInResponse.moveInData.moveInDetails.household.pets != null
                                ) {
                                    if (!userMoveInResponse.moveInData.moveInDetails.household.pets.isEmpty()) {
                                        mResponse = mResponse.copy(pets = userMoveInResponse.moveInData.moveInDetails.household.pets)


                                    }
                                }
                                // Counted as for family and vehicles: the stored pets' size, or 0.
                                mHosueholds!!.add(Household("PETS", mResponse.pets?.size ?: 0))

                                if (section.fields != null && !section.fields!!.isEmpty()) {
                                    for (field in section.fields!!) {
                                        if (field.fieldCode == "PETNAME") {
                                            mResponse = mResponse?.copy(petNameMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "PETPHOTO") {
                                            mResponse = mResponse?.copy(petPhotoMandatory = field.isMandatory == true)
                                        }
                                        if (field.fieldCode == "PETTYPE") {
                                            // A PETTYPE field supplies the pet type choices from
                                            // its options, or the imported petTypes list when
                                            // options is null. Without such a field the empty list
                                            // from the start is kept.
                                            mResponse = mResponse?.copy(petTypes = field.options
                                                    ?: petTypes)
                                        }
                                    }
                                }
                            }
                            // Only switches on personal details and copies name, mobile, email and
                            // photo. No Household entry is added and no mandatory flags are read.
                            if ("PERSONAL" == section.code.trim() && section.isEnabled) {
                                mResponse = mResponse!!.copy(
                                        isPersonalDetailsEnabled = true
                                )
                                if (userMoveInResponse.moveInData.moveInDetails != null
                                        && userMoveInResponse.moveInData.moveInDetails.household != null
                                        && userMoveInResponse.moveInData.moveInDetails.household.personalDetails != null
                                ) {
                                    mResponse = mResponse.copy(
                                            name = userMoveInResponse.moveInData.moveInDetails.household.personalDetails.name,
                                            number = userMoveInResponse.moveInData.moveInDetails.household.personalDetails.mobile,
                                            email = userMoveInResponse.moveInData.moveInDetails.household.personalDetails.email,
                                            image = userMoveInResponse.moveInData.moveInDetails.household.personalDetails.photo
                                    )
                                }
                            }
                        }
                    } else {
                        // A household group that is enabled but has no sections leaves the posted
                        // HouseholdResponse null.
                        mResponse = null
                    }
                }

                // Each document field adds exactly one Document: the stored entry when one is
                // found, otherwise a placeholder with no id, dates, type or files.
                if ("DOCUMENTS" == group.groupCode.trim() && group.isEnabled) {
                    if (group.sections != null && !group.sections!!.isEmpty()) {
                        for (section in group.sections!!) {
                            if ("DOCUMENTS" == section.code.trim() && section.isEnabled) {
                                if (section.fields != null && !section.fields!!.isEmpty()) {
                                    for (field in section.fields!!) {
                                        if ("RENTALAGREEMENT" == field.fieldCode?.trim()) {
                                            // The counter picks the stored rental agreement by
                                            // position, 1-based. Example: the second
                                            // RENTALAGREEMENT field gives count 2 and uses the
                                            // entry at index 1. If only one entry is stored, the
                                            // list is too short and a placeholder is added
                                            // instead.
                                            count++
                                            val list: List<MoveInUserFieldData>? = if ((userMoveInResponse.moveInData.moveInDetails?.documents?.rentalAgreement != null))
                                                userMoveInResponse.moveInData.moveInDetails?.documents?.rentalAgreement
                                            else
                                                null
                                            if (list != null && list.size >= count) {
                                                var i = 0
                                                for (amleData in list) {
                                                    // Walking with i until it reaches count - 1 selects
                                                    // the same entry as indexing the list at that
                                                    // position.
                                                    if (i == count - 1) {

                                                        val docPaths = ArrayList<DocumentUpload>()

                                                        // Every stored photo object becomes a DocumentUpload
                                                        // that carries its type, or "" when the type is
                                                        // null, its url and id. It also carries 0 and the
                                                        // application's flat and society ids.
                                                        if (amleData.photoObjects != null) {
                                                            for (parcelable in amleData.photoObjects!!) {
                                                                docPaths.add(DocumentUpload(parcelable.type
                                                                        ?: "", parcelable.url, parcelable.id, 0, userMoveInResponse.moveInData.flatid, userMoveInResponse.moveInData.societyId, null))
                                                            }
                                                        }
                                                        // Only rental agreements carry the stored start and
                                                        // end dates. isEditable is true for RESUBMITINITIAL
                                                        // and INPROGRESS. For REJECTED with a reject reason,
                                                        // the reasons must include DOCUMENTS or OTHERS and
                                                        // the rejected document types must include
                                                        // RENTALAGREEMENT. Everything else is false.
                                                        // Example: REJECTED with reasons ["OTHERS"] and
                                                        // types ["PHOTOIDS"] locks the rental agreement but
                                                        // unlocks photo ids.
                                                        mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                                ,field.dateEnabled == true //isDatePicker
                                                                , amleData.id                //douemntId
                                                                , 1                          //documentInstanceCount
                                                                , field.name                 //fieldName
                                                                , amleData.startDate         //fromDate
                                                                , amleData.endDate           //toDate
                                                                , null                       //documentType
                                                                , docPaths                   //documentFilePath
                                                                , null                       //fieldOption
                                                                ,         //isEditable
                                                                (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "RENTALAGREEMENT")) else false)),
                                                                null
                                                        ))
                                                        break
                                                    }
                                                    i++
                                                }
                                            } else {
                                                // The placeholder gets the same editability as a
                                                // found entry. For an INPROGRESS application the
                                                // user can therefore fill in a document that has not
                                                // been stored yet.
                                                mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                        ,field.dateEnabled == true //isDatePicker
                                                        , null                       //douemntId
                                                        , 1                          //documentInstanceCount
                                                        , field.name                 //fieldName
                                                        , null         //fromDate
                                                        , null           //toDate
                                                        , null                       //documentType
                                                        , null                   //documentFilePath
                                                        , null                       //fieldOption
                                                        ,         //isEditable
                                                        (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "RENTALAGREEMENT")) else false)),
                                                        null
                                                ))
                                            }
                                        }
                                        // Photo ids are paired by position through countPpto, as
                                        // rental agreements are. They carry the stored document
                                        // type and the field's options instead of dates.
                                        if ("PHOTOIDS" == field.fieldCode?.trim()) {
                                            countPpto++
                                            val list: List<MoveInUserFieldData>? = if ((userMoveInResponse.moveInData.moveInDetails?.documents?.photoId != null))
                                                userMoveInResponse.moveInData.moveInDetails?.documents?.photoId
                                            else
                                                null
                                            if (list != null && list.size >= countPpto) {
                                                var i = 0
                                                for (amleData in list) {
                                                    if (i == countPpto - 1) {

                                                        val docPaths = ArrayList<DocumentUpload>()

                                                        if (amleData.photoObjects != null) {
                                                            for (parcelable in amleData.photoObjects!!) {
                                                                docPaths.add(DocumentUpload(parcelable.type
                                                                        ?: "", parcelable.url, parcelable.id, 0, userMoveInResponse.moveInData.flatid, userMoveInResponse.moveInData.societyId, null))
                                                            }
                                                        }
                                                        // Editability follows the rule described at the
                                                        // rental agreement, with PHOTOIDS as the document
                                                        // type looked for.
                                                        mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                                , field.dateEnabled == true
                                                                , amleData.id                //douemntId
                                                                , 1                          //documentInstanceCount
                                                                , field.name                 //fieldName
                                                                , null         //fromDate
                                                                , null           //toDate
                                                                , amleData.documentType                       //documentType
                                                                , docPaths                   //documentFilePath
                                                                , field.options                   //fieldOption
                                                                ,         //isEditable
                                                                (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "PHOTOIDS")) else false)),
                                                                null
                                                        ))
                                                        break
                                                    }
                                                    i++
                                                }
                                            } else {
                                                mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                        , field.dateEnabled == true
                                                        , null                       //douemntId
                                                        , 1                          //documentInstanceCount
                                                        , field.name                 //fieldName
                                                        , null         //fromDate
                                                        , null           //toDate
                                                        , null                       //documentType
                                                        , null                   //documentFilePath
                                                        , field.options                   //fieldOption
                                                        ,         //isEditable
                                                        (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "PHOTOIDS")) else false)),
                                                        null
                                                ))
                                            }
                                        }
                                        // Custom documents are matched by field name against the
                                        // stored entries, not by position. countCustom only guards
                                        // that at least that many entries are stored. Example: a
                                        // field named "NOC" and stored entries "Lease" and "NOC"
                                        // use the second. With fewer stored entries than
                                        // countCustom, a placeholder is added even when a name
                                        // would match.
                                        if ("CUSTOMDOCUMENT" == field.fieldCode?.trim()) {
                                            countCustom++
                                            val list: List<MoveInUserFieldData>? = if ((userMoveInResponse.moveInData.moveInDetails?.documents?.customDocument != null))
                                                userMoveInResponse.moveInData.moveInDetails?.documents?.customDocument
                                            else
                                                null
                                            if (list != null && list.size >= countCustom) {
                                                // isCustomEmpty becomes true once an entry with the
                                                // field's name is found. While it stays false after
                                                // the loop, a placeholder is added below.
                                                var isCustomEmpty = false
                                                for (amleData in list) {
                                                    if (field.name == amleData.name) {
                                                        isCustomEmpty = true
                                                        val docPaths = ArrayList<DocumentUpload>()

                                                        if (amleData.photoObjects != null) {
                                                            for (parcelable in amleData.photoObjects!!) {
                                                                docPaths.add(DocumentUpload(parcelable.type
                                                                        ?: "", parcelable.url, parcelable.id, 0, userMoveInResponse.moveInData.flatid, userMoveInResponse.moveInData.societyId, null))
                                                            }
                                                        }
                                                        // The editability test here is the same one the
                                                        // SALESDEED fields use.
                                                        mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                                ,field.dateEnabled == true //isDatePicker
                                                                , amleData.id                //douemntId
                                                                , 1                          //documentInstanceCount
                                                                , field.name                 //fieldName
                                                                , null         //fromDate
                                                                , null           //toDate
                                                                , amleData.documentType                       //documentType
                                                                , docPaths                   //documentFilePath
                                                                , field.options                   //fieldOption
                                                                , isEditable =
                                                                (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "SALESDEED")) else false)),//isEditable
                                                                tempDocuments = null
                                                        ))
                                                        break
                                                    }
                                                }
                                                if (!isCustomEmpty) {
                                                    mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                            , field.dateEnabled == true
                                                            , null                       //douemntId
                                                            , 1                          //documentInstanceCount
                                                            , field.name                 //fieldName
                                                            , null         //fromDate
                                                            , null           //toDate
                                                            , null                       //documentType
                                                            , null                   //documentFilePath
                                                            , field.options                   //fieldOption
                                                            ,         //isEditable
                                                            (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "SALESDEED")) else false)),//isEditable
                                                            tempDocuments = null
                                                    ))
                                                }
                                            } else {
                                                mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                        , field.dateEnabled == true
                                                        , null                       //douemntId
                                                        , 1                          //documentInstanceCount
                                                        , field.name                 //fieldName
                                                        , null         //fromDate
                                                        , null           //toDate
                                                        , null                       //documentType
                                                        , null                   //documentFilePath
                                                        , field.options                   //fieldOption
                                                        ,         //isEditable
                                                        (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "SALESDEED")) else false)),//isEditable
                                                        tempDocuments = null
                                                ))
                                            }
                                        }
                                        // Sales deeds are paired by position through coutDoc, the
                                        // same way as rental agreements and photo ids.
                                        if ("SALESDEED" == field.fieldCode?.trim()) {
                                            coutDoc++
                                            val list: List<MoveInUserFieldData>? = if ((userMoveInResponse.moveInData.moveInDetails?.documents?.salesDeedDocuments != null))
                                                userMoveInResponse.moveInData.moveInDetails?.documents?.salesDeedDocuments
                                            else
                                                null
                                            if (list != null && list.size >= coutDoc) {
                                                var i = 0
                                                for (amleData in list) {
                                                    if (i == coutDoc - 1) {

                                                        val docPaths = ArrayList<DocumentUpload>()

                                                        if (amleData.photoObjects != null) {
                                                            for (parcelable in amleData.photoObjects!!) {
                                                                docPaths.add(DocumentUpload(parcelable.type
                                                                        ?: "", parcelable.url, parcelable.id, 0, userMoveInResponse.moveInData.flatid, userMoveInResponse.moveInData.societyId, null))
                                                            }
                                                        }
                                                        // Carries the stored document type and the field's
                                                        // options. Editability looks for SALESDEED among the
                                                        // rejected document types.
                                                        mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                                ,field.dateEnabled == true //isDatePicker
                                                                , amleData.id                //douemntId
                                                                , 1                          //documentInstanceCount
                                                                , field.name                 //fieldName
                                                                , null         //fromDate
                                                                , null           //toDate
                                                                , amleData.documentType                       //documentType
                                                                , docPaths                   //documentFilePath
                                                                , field.options                   //fieldOption
                                                                , isEditable =
                                                                (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "SALESDEED")) else false)),//isEditable
                                                                tempDocuments = null
                                                        ))
                                                        break
                                                    }
                                                    i++
                                                }
                                            } else {
                                                mDocumentEntity!!.add(Document(field.fieldCode        //fieldCode
                                                        , field.dateEnabled == true
                                                        , null                       //douemntId
                                                        , 1                          //documentInstanceCount
                                                        , field.name                 //fieldName
                                                        , null         //fromDate
                                                        , null           //toDate
                                                        , null                       //documentType
                                                        , null                   //documentFilePath
                                                        , field.options                   //fieldOption
                                                        ,         //isEditable
                                                        (if (userMoveInResponse.moveInData.status == "RESUBMITINITIAL" || userMoveInResponse.moveInData.status == "INPROGRESS") true else (if (userMoveInResponse.moveInData.status == "REJECTED" && userMoveInResponse.moveInData.rejectReason != null) (containsItemOrOthers(userMoveInResponse.moveInData.rejectReason.reason!!, "DOCUMENTS") && userMoveInResponse.moveInData.rejectReason.documentType != null && !userMoveInResponse.moveInData.rejectReason.documentType!!.isEmpty() && containsItem(userMoveInResponse.moveInData.rejectReason.documentType!!, "SALESDEED")) else false)),//isEditable
                                                        tempDocuments = null
                                                ))
                                            }
                                        }
                                    }
                                } else {
                                    // An enabled DOCUMENTS section with no fields sets the whole
                                    // posted document list to null.
                                    mDocumentEntity = null
                                }
                            }
                        }
                    } else {
                        // A documents group that is enabled but has no sections also posts a null
                        // document list.
                        mDocumentEntity = null
                    }
                }
                // Builds the bank text in the same format as the move-out branch. The section's
                // isEnabled is not part of this check.
                if ("PAYMENTINFORMATION" == group.groupCode.trim() && group.isEnabled) {
                    if (group.sections != null && !group.sections!!.isEmpty()) {
                        for (section in group.sections!!) {
                            if ("BANKDETAILS" == section.code && section.fields != null && !section.fields!!.isEmpty()) {

                                for (field in section.fields!!) {

                                    if (field.bankReference != null) {
                                        field.bankReference.bankName?.let {
                                            mBankSpannableBuilder.append("Bank Name: ").append(it)
                                        }
                                        field.bankReference.accountType?.let {
                                            mBankSpannableBuilder.append("\nAccount Type: ").append(it)
                                        }
                                        field.bankReference.accountNumber?.let {
                                            mBankSpannableBuilder.append("\nAccount Number: ").append(it)
                                        }
                                        field.bankReference.ifsc?.let {
                                            mBankSpannableBuilder.append("\nIFSC Code: ").append(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }


            // Decides whether the move-in date may be changed. RESUBMITINITIAL and INPROGRESS
            // allow it. REJECTED allows it only when the reasons contain MOVEINDATE or OTHERS.
            // Every other status, null included, does not. Example: REJECTED with ["DOCUMENTS"]
            // gives false, and with ["OTHERS"] gives true.
            var isDateChangeEnable = false
            if (userMoveInResponse.moveInData.status == null) {
                isDateChangeEnable = false
            } else {
                when (userMoveInResponse.moveInData.status) {
                    "RESUBMITINITIAL", "INPROGRESS" -> isDateChangeEnable = true
                    "REJECTED" -> isDateChangeEnable = if (userMoveInResponse.moveInData.rejectReason?.reason != null)
                        containsItemOrOthers(userMoveInResponse.moveInData.rejectReason!!.reason!!, "MOVEINDATE")
                    else
                        false
                    "SUBMITTED" -> isDateChangeEnable = false
                    "RESUBMITTED" -> isDateChangeEnable = false
                    "APPROVED" -> isDateChangeEnable = false
                    else -> isDateChangeEnable = false
                }
            }

            // The society amount is passed on as stored, or null when the move-in details or
            // payments are missing.
            var mSocietyPayment: String? = null

            if (userMoveInResponse.moveInData.moveInDetails != null
                    && userMoveInResponse.moveInData.moveInDetails.payments != null
            ) {
                mSocietyPayment = userMoveInResponse.moveInData.moveInDetails.payments.societyAmount
            }

            if (userMoveInResponse.moveInData.moveInDetails != null
                    && userMoveInResponse.moveInData.moveInDetails.payments != null
            ) {
                // Unlike the move-out branch, every stored entry is kept here, even those whose
                // value is null or "0". Any null value, title, desc or type becomes "".
                if (userMoveInResponse.moveInData.moveInDetails.payments.otherDetails != null) {
                    for (i in userMoveInResponse.moveInData.moveInDetails.payments.otherDetails.indices) {
                        mPaymentEntity!!.add(AmountBreakUp(
                                userMoveInResponse.moveInData.moveInDetails.payments.otherDetails[i].value
                                        ?: "",
                                userMoveInResponse.moveInData.moveInDetails.payments.otherDetails[i].title
                                        ?: "",
                                userMoveInResponse.moveInData.moveInDetails.payments.otherDetails[i].desc
                                        ?: "",
                                userMoveInResponse.moveInData.moveInDetails.payments.otherDetails[i].type
                                        ?: ""
                        ))
                    }
                }
            }


            // The posted lists can be null, as set above, and the bank text goes out as a
            // StringBuilder together with this manager.
            postOnMain(MapConfigAndMoveInDataEvent(userMoveInResponse,
                    mHosueholds, mDocumentEntity, mResponse, mPaymentEntity,
                    mBankSpannableBuilder, this, isDateChangeEnable, mSocietyPayment, moveinConfig))
        }

    }

    @Subscribe
    fun onMoveInStatusFetchSuccess(event: IGetMoveInStatusSuccessEngineEvent) {
        Log.d("MIMOManager", "onMoveInStatusFetchSuccess")
        // Status results are enriched before posting. A payment breakup and a PaymentResponse are
        // built from the rejection's payments, and the payment url is added when a payment request
        // exists.
        var userMoveInOutStatusResponse = event.getData()
        val amountBreakUp: ArrayList<AmountBreakUp> = ArrayList<AmountBreakUp>()
        var paymentEntity: PaymentEntity? = null
        if (userMoveInOutStatusResponse.rejectReason != null
                && userMoveInOutStatusResponse.rejectReason!!.payments != null
                && userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails != null
                && !userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!!.isEmpty()) {
            for (j in userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!!.indices) {
                // Each breakup value is prefixed with the currency symbol and a space. Example: a
                // value of 500 becomes the symbol followed by " 500". No entry is skipped, and a
                // null title, desc or type becomes "".
                amountBreakUp.add(AmountBreakUp("${KotlinUtils.getCurrencySymbol()} ${userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!![j].value}",
                        userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!![j].title
                        ?: "", userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!![j].desc
                        ?: "", userMoveInOutStatusResponse.rejectReason!!.payments!!.otherDetails!![j].type
                        ?: ""))
            }
        }
        if (userMoveInOutStatusResponse.rejectReason != null) {
            // A rejection without payments leaves the entity null. buildPaymentResponse then falls
            // back to amount "0" and null fields.
            paymentEntity = userMoveInOutStatusResponse.rejectReason!!.payments
        }

        // The response must carry flatId and societyId. A null in either makes !! throw before
        // anything is posted. Both ids are copied into every attachment built from the payment
        // info.
        userMoveInOutStatusResponse = userMoveInOutStatusResponse.copy(paymentDetailInfo = buildPaymentResponse(amountBreakUp, paymentEntity, userMoveInOutStatusResponse.flatId!!, userMoveInOutStatusResponse.societyId!!))

        // Set only when the rejection has payments with a payment request, and then taken from its
        // url. In every other case it is null.
        userMoveInOutStatusResponse = userMoveInOutStatusResponse.copy(paymentUrl = if (userMoveInOutStatusResponse.rejectReason != null && userMoveInOutStatusResponse.rejectReason!!.payments != null && userMoveInOutStatusResponse.rejectReason!!.payments!!.paymentRequest != null) userMoveInOutStatusResponse.rejectReason!!.payments!!.paymentRequest!!.url else null)

        // The enriched copy is posted; the response held by the engine event is left as it was.
        postOnMain(MoveInStatusFetchSuccessEvent(userMoveInOutStatusResponse))
    }

    @Subscribe
    fun onSectionDeleteFailure(event: ISectionDeleteFailureEngineEvent) {
        Log.d("MIMOManager", "onSectionDeleteFailure")
        // The delete failure reaches subscribers wrapped whole.
        postOnMain(SectionDeleteFailureEvent(event))
    }

    @Subscribe
    fun onSectionDeleteSuccess(event: ISectionDeleteSuccessEngineEvent) {
        Log.d("MIMOManager", "onSectionDeleteSuccess")
        // Unlike the move-out delete, the section delete success keeps the engine event inside the
        // wrapper.
        postOnMain(SectionDeleteSuccessEvent(event))
    }

    @Subscribe
    fun onSectionSubmitFailure(event: ISectionSubmitFailureEngineEvent) {
        Log.d("MIMOManager", "onSectionSubmitFailure")
        // The section submit failure is wrapped whole and posted on the main thread.
        postOnMain(SectionSubmitFailureEvent(event))
    }

    @Subscribe
    fun onSectionSubmitSuccess(event: ISectionSubmitSuccessEngineEvent) {
        Log.d("MIMOManager", "onSectionSubmitSuccess")
        // The engine event travels inside the wrapper, so subscribers can read its data.
        postOnMain(SectionSubmitSuccessEvent(event))
    }

    @Subscribe
    fun onSendReminderFailure(event: ISendReminderFailureEngineEvent) {
        Log.d("MIMOManager", "onSendReminderFailure")
        // The reminder failure is forwarded wrapped, with its data intact.
        postOnMain(SendReminderFailureEvent(event))
    }

    @Subscribe
    fun onSendReminderSuccess(event: ISendReminderSuccessEngineEvent) {
        Log.d("MIMOManager", "onSendReminderSuccess")
        // Built without the engine event, so subscribers learn only that the reminder went out.
        postOnMain(SendReminderSuccessEvent())
    }

    /**
     * The screens' view models set their state from these events, which Android allows on the main
     * thread only, while the engine's answers come on a background thread.
     */
    private fun postOnMain(event: Any) {
        BusinessExecutor.getInstance().executeOnMain { mEventBus.post(event) }
    }

    /**
     * dbController and mEventBus must be set before registering, because handlers post on
     * mEventBus. Registration comes before the engine's onStart, so events the engine posts while
     * starting still reach this manager.
     */
    override fun onStart() {
        Log.d("MIMOManager", "onStart")
        dbController = MIMODbController.getInstance()
        // The accessors on this line and two lines below are called before registering, and their
        // return values are not kept.
        Connectivity.instance
        mEventBus = EventbusImpl.getInstance()
        BusinessExecutor.getInstance()
        mEventBus.register(this)
        mimoEngine.onStart()
    }

    @Subscribe
    fun onSubmitPaymentFailure(event: IPaymentSubmitFailureEngineEvent) {
        Log.d("MIMOManager", "onSubmitPaymentFailure")
        // The payment failure is wrapped whole and posted on the main thread.
        postOnMain(SubmitPaymentFailureManagerEvent(event))
    }

    @Subscribe
    fun onSubmitPaymentSuccess(event: IPaymentSubmitSuccessEngineEvent) {
        Log.d("MIMOManager", "onSubmitPaymentSuccess")
        // Carries no engine data, like the other argument-free success events.
        postOnMain(SubmitPaymentSuccessEvent())
    }

    @Subscribe
    fun onUserDataChangeFailure(event: IUserDataUpdateFailureEngineEvent) {
        Log.d("MIMOManager", "onUserDataChangeFailure")
        // The update failure is wrapped whole before it is posted.
        postOnMain(UserDataChangeFailureManagerEvent(event))
    }

    @Subscribe
    fun onUserDataChangeSuccess(event: IUserDataUpdateSuccessEngineEvent) {
        Log.d("MIMOManager", "onUserDataChangeSuccess")
        // Unlike the payment success, this wrapper keeps the engine event.
        postOnMain(UserDataChangeSuccessManagerEvent(event))
    }

    /**
     * Same user id fallback as changeUserDetails, forwarding to engine.postFinalSubmit.
     */
    override fun postFinalMoveInSubmit(userId: String, flatId: String, moveInId: String, profileImageUrl: String?) {
        Log.d("MIMOManager", "postFinalMoveInSubmit")
        if (userId.isEmpty() && this.mUserProfile != null) {
            // The last argument to postFinalSubmit is always null from this method.
            mimoEngine.postFinalSubmit(this.mUserProfile!!.userid, flatId, moveInId, profileImageUrl, null)
        } else {
            mimoEngine.postFinalSubmit(userId, flatId, moveInId, profileImageUrl, null)
        }
    }

    /**
     * Sends nothing without a loaded profile. With one, the request also carries the profile's
     * name, email, mobile, country code and image alongside the given move-in details.
     */
    override fun postInitialMoveInSubmit(flatId: String, societyId: String, moveInDate: Long, userType: String, revision: String, flatType: String?, flatDetails: FlatDetails, moveStatus: String) {
        Log.d("MIMOManager", "postInitialMoveInSubmit")
        if (this.mUserProfile != null) {
            mimoEngine.submitInitialRequest(this.mUserProfile!!.userid, flatId, societyId, moveInDate, userType, revision, flatType, this.mUserProfile!!.name, this.mUserProfile!!.email, this.mUserProfile!!.getuMobile(), this.mUserProfile?.getuCountryCode(), this.mUserProfile!!.image, flatDetails, moveStatus)
        }
    }

    /**
     * Dropped when dbController is not set. The move-out REJECTED path also writes this record, as
     * its marker that checklist seeding is done.
     */
    override fun saveAgreeToRulesStatus(id: String, status: Boolean) {
        Log.d("MIMOManager", "saveAgreeToRulesStatus")
        dbController?.saveAgreeToRules(id, status)
    }

    /**
     * Stores a tick under the application id with the key id + "_" + i. Example: "Keys" and 2 give
     * "Keys_2", the same form the move-out checklist reads. Nothing is saved before onStart sets
     * dbController.
     */
    override fun saveChecklistStatus(id: String, applicationId: String, status: Boolean, i: Int) {
        Log.d("MIMOManager", "saveChecklistStatus")

        val properties = id + "_" + i
        dbController?.saveChecklistStatus(applicationId, properties, status)
    }

    override fun sectionDelete(sectionSubmitRequest: SectionSubmitRequest) {
        Log.d("MIMOManager", "sectionDelete")
        // TextUtils.isEmpty treats both null and "" as empty. Either way the profile's userid is
        // used when a profile is loaded. The copy always sets delete to true, whatever the caller
        // passed, and the caller's request object is not changed.
        if (TextUtils.isEmpty(sectionSubmitRequest.userId) && this.mUserProfile != null) {
            mimoEngine.sectionDelete(sectionSubmitRequest.copy(userId = this.mUserProfile!!.userid, delete = true))
        } else
            mimoEngine.sectionDelete(sectionSubmitRequest.copy(delete = true))
    }

    override fun sectionSubmit(sectionSubmitRequest: SectionSubmitRequest) {
        Log.d("MIMOManager", "sectionSubmit")
        // Same user id rule as sectionDelete, but delete is forced to false on the copy. A request
        // reused from a delete is therefore sent as a submit.
        if (TextUtils.isEmpty(sectionSubmitRequest.userId) && this.mUserProfile != null) {
            mimoEngine.sectionSubmit(sectionSubmitRequest.copy(userId = this.mUserProfile!!.userid, delete = false))
        } else
            mimoEngine.sectionSubmit(sectionSubmitRequest.copy(delete = false))
    }

    /**
     * Same user id fallback, forwarding to engine.sendReminder.
     */
    override fun sendReminder(userId: String, flatId: String, societyId: String, moveInId: String) {
        Log.d("MIMOManager", "sendRemider")
        // Example: userId "" with no profile loaded is sent to the engine as "".
        if (userId.isEmpty() && this.mUserProfile != null) {
            mimoEngine.sendReminder(this.mUserProfile!!.userid, flatId, societyId, moveInId)
        } else {
            mimoEngine.sendReminder(userId, flatId, societyId, moveInId)
        }
    }
}
