/*
 * Hosts the move-in application screen and connects a MoveInApplicationViewModel to split-out
 * observers and click listeners, each built with this activity. The view model's state holds data
 * (mapped for the screen) and moveInData (as fetched); MoveInStateObserver renders it, and effects
 * go to MoveInApplicationEffectObserver. handleEffect carries out an effect using the state
 * current at that moment, so section screens open with the latest fetch. The intent should come
 * from createIntent, whose extras feed the lazy flatId, isReadOnly, moveInId and
 * showTestNotification properties.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.welvovel.listeners.MoveInApplicationEditListener
import app.welvovel.listeners.MoveInApplicationEffectObserver
import app.welvovel.listeners.MoveInDateChangeClickListener
import app.welvovel.listeners.MoveInDocumentsClickListener
import app.welvovel.listeners.MoveInFlatDetailsClickListener
import app.welvovel.listeners.MoveInOpenHouseholdClickListener
import app.welvovel.listeners.MoveInPaymentClickListener
import app.welvovel.listeners.MoveInRecordPaymentClickListener
import app.welvovel.listeners.MoveInStateObserver
import app.welvovel.listeners.MoveInSubmitListener
import app.welvovel.toDisplayDate
import com.google.android.material.snackbar.Snackbar
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.welvovel.entity.response.Document
import com.selrivo.user.modules.welvovel.entity.response.MoveInResponse
import com.selrivo.user.modules.welvovel.entity.response.getMoveInRulesFromConfig
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.adapter.AmountBreakUpAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.DocumentsAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAddAdapter
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import java.util.Date

/**
 * The move-in application: flat and date, documents, household and payment, each opening its own
 * screen, and the final submit. In read-only mode nothing can be changed.
 */
class MoveInApplicationActivity : MgBaseActivity() {

    /**
     * The view model is created on first access through ViewModelProvider, so it is scoped to this
     * activity and survives configuration changes.
     */
    private val viewModelFactory = MIMOViewModelFactory.instance
    val viewModel: MoveInApplicationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MoveInApplicationViewModel::class.java]
    }

    /**
     * Each extra is read once, on first access, and falls back to an empty string or false when
     * the intent has no extras or lacks the key.
     */
    val flatId: String by lazy { intent.extras?.getString(PARAM_1, "") ?: "" }
    val isReadOnly: Boolean by lazy { intent.extras?.getBoolean(PARAM_2, false) ?: false }
    val moveInId: String by lazy { intent.extras?.getString(PARAM_3, "") ?: "" }
    val showTestNotification: Boolean by lazy { intent.extras?.getBoolean(PARAM_4, false) ?: false }

    /**
     * Every tap on a row or an attachment only posts OpenDocumentsScreen, so documents are viewed
     * and changed on that screen, never from this list.
     */
    val documentsAdapter: DocumentsAdapter by lazy {
        DocumentsAdapter(true, object : DocumentsAdapter.ClickListener {
            override fun onItemClick(position: Int) {
                viewModel.postEffect(MoveInViewEffect.OpenDocumentsScreen)
            }

            override fun onAttachmentClick(url: String, placeholder: Int, isPdf: Boolean) {
                viewModel.postEffect(MoveInViewEffect.OpenDocumentsScreen)
            }
        })
    }
    /**
     * Held as a Lazy rather than by delegation, so callers reach the adapter through value. All
     * four row actions (open, delete, remove, add) post OpenHouseholdScreen, so no change is made
     * from this list.
     */
    val householdAdapter: Lazy<HouseholdAddAdapter> = lazy {
        HouseholdAddAdapter(true, object : HouseholdAddAdapter.ClickListener {
            override fun onItemClick(position: Int) {
                viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
            }

            override fun onDeleteClick(position: Int) {
                viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
            }

            override fun onRemoveClick(position: Int) {
                viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
            }

            override fun onAddClick() {
                viewModel.postEffect(MoveInViewEffect.OpenHouseholdScreen)
            }
        })
    }
    val amountBreakUpAdapter: Lazy<AmountBreakUpAdapter> = lazy { AmountBreakUpAdapter("MOVEIN") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_move_in_application)
        // The view model is added as a lifecycle observer, so any lifecycle callbacks it declares
        // follow this activity.
        lifecycle.addObserver(viewModel)

        // LiveData observers bound to this activity receive updates only while it is at least
        // started and are removed when it is destroyed.
        viewModel.viewState.observe(this, MoveInStateObserver(this))
        viewModel.viewEffects.observe(this, MoveInApplicationEffectObserver(this))

        // Reading the lazy adapters here creates them once; later accesses reuse the same
        // instances.
        findViewById<RecyclerView>(R.id.recyclerViewDocuments).adapter = documentsAdapter
        findViewById<RecyclerView>(R.id.recyclerViewHousehold).adapter = householdAdapter.value
        findViewById<RecyclerView>(R.id.recyclerViewAmountBreakUp).adapter = amountBreakUpAdapter.value

        findViewById<CardView>(R.id.cardViewFlatDetails).setOnClickListener(MoveInFlatDetailsClickListener(this))
        findViewById<AppCompatButton>(R.id.buttonChangeDate).setOnClickListener(MoveInDateChangeClickListener(this))
        findViewById<CardView>(R.id.cardViewDocuments).setOnClickListener(MoveInDocumentsClickListener(this))
        findViewById<AppCompatButton>(R.id.buttonHouseholdDetails).setOnClickListener(MoveInOpenHouseholdClickListener(this))
        findViewById<AppCompatButton>(R.id.buttonPaymentDetails).setOnClickListener(MoveInApplicationEditListener(this))
        findViewById<LinearLayout>(R.id.llIHavePaid).setOnClickListener(MoveInRecordPaymentClickListener(this))
        findViewById<LinearLayout>(R.id.llPayNow).setOnClickListener(MoveInPaymentClickListener(this))
        findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(MoveInSubmitListener(this))
    }

    /**
     * The application is fetched again each time the screen comes back, since the section screens
     * change it.
     */
    override fun onStart() {
        super.onStart()
        viewModel.dispatch(MoveInAction.GetMoveInApplicationData(flatId, moveInId))
    }

    /**
     * Repeats the fetch of onStart with the same flat and application ids.
     */
    override fun onRetry() {
        viewModel.dispatch(MoveInAction.GetMoveInApplicationData(flatId, moveInId))
    }

    fun isReadOnlyMode(): Boolean = isReadOnly

    /**
     * The move-in date must be today or later, every document must have a file, and a payment
     * that is due must be made (or, outside the society's ERP, recorded as pending).
     */
    fun canSubmit(data: MoveInResponse): Boolean {
        // data.date is in seconds while Date takes milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        val date = Date(data.date * 1000)
        // A date later than now passes; otherwise it passes only when toDisplayDate gives the same
        // text for it and for now, so a time already past can still count when both render alike.
        val dateValid = date.after(Date()) || date.toDisplayDate() == Date().toDisplayDate()
        // An empty document list counts as done; otherwise every document needs a non-empty file
        // list, e.g. three documents with one lacking files fail.
        val documentsDone = data.documents.isEmpty() || allDocumentsUploaded(data.documents)
        // Done when nothing is due (null or exactly "0", so "0.00" does not count), when the
        // status is "SUCCESSFULL" as spelled, or when isErpPayment is exactly false and the status
        // is "PENDING"; e.g. total "500", isErpPayment null, "PENDING" fails.
        val paymentDone = data.totalAmount == null || data.totalAmount == "0" ||
                data.paymentStatus == "SUCCESSFULL" ||
                (data.isErpPayment == false && data.paymentStatus == "PENDING")
        return dateValid && documentsDone && paymentDone
    }

    /**
     * all returns true for an empty list; a document whose documents list is null or empty makes
     * it false.
     */
    fun allDocumentsUploaded(documents: List<Document>): Boolean =
        documents.all { !it.documents.isNullOrEmpty() }

    /**
     * divider4 and llIHavePaid take the given visibility; the pay-now row follows it only when the
     * society takes payments online (hasErp).
     */
    fun setPaymentVisibility(visibility: Int, hasErp: Boolean) {
        findViewById<View>(R.id.divider4).visibility = visibility
        // With ERP the first row reads i_have_paid and the pay-now row and divider5 follow
        // visibility; without ERP that row is relabelled pay_now and pay-now plus divider5 stay
        // hidden whatever visibility is passed.
        if (hasErp) {
            findViewById<TextView>(R.id.textViewIHavePaid).text = getString(R.string.i_have_paid)
            findViewById<LinearLayout>(R.id.llPayNow).visibility = visibility
            findViewById<View>(R.id.divider5).visibility = visibility
        } else {
            findViewById<TextView>(R.id.textViewIHavePaid).text = getString(R.string.pay_now)
            findViewById<LinearLayout>(R.id.llPayNow).hide()
            findViewById<View>(R.id.divider5).hide()
        }
        findViewById<LinearLayout>(R.id.llIHavePaid).visibility = visibility
    }

    fun showSnackbar(message: String) {
        // Anchored to the scroll view, coloured coral_two and shown for LENGTH_LONG.
        val snackBar = Snackbar.make(findViewById<NestedScrollView>(R.id.nestedScrollView), message, Snackbar.LENGTH_LONG)
        snackBar.view.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.coral_two))
        snackBar.show()
    }

    /** Carries out one view effect of the view model. */
    fun handleEffect(effect: ViewEffect) {
        // Before the first fetch the state is null, so every screen-opening effect does nothing;
        // MoveInStatusOpen still finishes this screen.
        val state = viewModel.viewState.value
        val data = state?.data
        val userData = state?.moveInData
        // Used as a statement, so effects not listed here are ignored.
        when (effect) {
            is ParentViewEffect.ShowGreenToast -> CommonUtility.showGreenToast(effect.message)
            is ParentViewEffect.ShowRedToast -> CommonUtility.showCompleteToast(effect.message)
            is ParentViewEffect.ShowFullscreenError -> showProgress(true, effect.message)
            is ParentViewEffect.ShowDialog -> showAlertDialog(this, null, effect.message, getString(R.string.ok), null,
                object : AlertDialogButtonClickListener {
                    override fun onPositiveClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
            is ParentViewEffect.Dismiss -> finish()
            is MoveInViewEffect.OpenFlatDetails -> if (data != null && userData != null) {
                // FlatDetailsActivity gets the rules from the config, a read-only flag that is
                // true when the whole screen is read-only or the date may not be changed, and the
                // fetched application, under the literal keys "param1" to "param3".
                startActivity(Intent(this, FlatDetailsActivity::class.java).apply {
                    putStringArrayListExtra("param1", userData.moveInConfig.getMoveInRulesFromConfig())
                    putExtra("param2", isReadOnly || !data.isDateChangeEnabled)
                    putExtra("param3", userData)
                })
            }
            is MoveInViewEffect.OpenDocumentsScreen -> if (data != null && userData != null) {
                // The documents screen gets the mapped documents, the fetched application, the
                // form's revision and the read-only flag.
                startActivity(DocumentsActivity.createIntent(this, data.documents, userData, userData.moveInConfig.revision, isReadOnly))
            }
            is MoveInViewEffect.OpenHouseholdScreen -> if (data?.householdResponse != null && userData != null) {
                startActivity(HouseholdActivity.newIntent(this, flatId, data.householdResponse, userData, userData.moveInConfig.revision, isReadOnly))
            }
            is MoveInViewEffect.OpenPaymentsScreen -> if (data != null && userData != null) {
                // The payment screen is editable only outside read-only mode; a null hasErp counts
                // as false, and the intent's moveInId stands in when the fetched id is null.
                startActivity(PaymentActivity.createIntent(this, data.paymentDetailInfo, !isReadOnly, data.hasErp ?: false,
                    data.bankDetails, userData.moveInData.id ?: moveInId, effect.hasValue, flatId,
                    userData.moveInData.societyId, "MOVEIN", userData.moveInData.userType, data.status))
            }
            is MoveInViewEffect.MoveInStatusOpen -> {
                // The status screen opens only when flat details exist, but this screen finishes
                // in every case, so a null flatDetails simply closes it.
                userData?.moveInData?.flatDetails?.let {
                    startActivity(MoveInStatusActivity.createIntent(this, it, userData.moveInData.id ?: moveInId, showTestNotification))
                }
                finish()
            }
        }
    }

    /**
     * Backs findCachedViewById; found views stay for the activity's lifetime, and a missing id is
     * not stored, so it is looked up again next time.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * The view lookup that the split-out listeners and helpers call. A view is kept once found, so
     * an id that list rows repeat (the checklist's "checkbox") still names the screen's own view.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Keys of the intent extras, written by createIntent and read by the lazy properties above;
     * changing one side alone loses the value.
     */
    companion object {
        private const val PARAM_1 = "param1"
        private const val PARAM_2 = "param2"
        private const val PARAM_3 = "param3"
        private const val PARAM_4 = "param4"

        /**
         * Lets Java callers call createIntent on the class without going through Companion.
         */
        @JvmStatic
        fun createIntent(context: Context, flatId: String, isReadOnly: Boolean, moveInId: String, showTestNotification: Boolean) =
            Intent(context, MoveInApplicationActivity::class.java).apply {
                putExtra(PARAM_1, flatId)
                putExtra(PARAM_2, isReadOnly)
                putExtra(PARAM_3, moveInId)
                putExtra(PARAM_4, showTestNotification)
            }
    }
}
