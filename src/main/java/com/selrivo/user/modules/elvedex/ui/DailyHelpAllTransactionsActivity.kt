/*
 * Shows the payment transactions of one daily help in a list, where a row can be expanded, marked
 * as paid or deleted, and a button opens PaymentDetailsActivity to record a payment. The help's
 * id, name and type name come from the launching intent or, after recreation, from the saved
 * bundle. Actions go to PaymentViewModel, and its LiveData observers registered in onCreate hide
 * the loading state, refill the shared paymentItems list and reload after a successful status
 * change or delete. hasChanges tracks whether anything changed, so that going back reports
 * RESULT_OK to the caller.
 */
package com.selrivo.user.modules.elvedex.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo
import com.selrivo.user.modules.elvedex.entity.PaymentItem
import com.selrivo.user.modules.elvedex.ui.adapter.TransactionAdapter
import com.selrivo.user.modules.elvedex.ui.viewmodel.DailyTransactionsTask
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory
import com.selrivo.user.modules.elvedex.ui.viewmodel.PaymentViewModel
import com.selrivo.user.modules.elvedex.ui.viewmodel.RefreshTransactionsTask
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class DailyHelpAllTransactionsActivity : MgBaseActivity() {

    /**
     * Created in onCreate before any observer or fetch uses it, and added as a lifecycle observer
     * of this activity.
     */
    lateinit var paymentViewModel: PaymentViewModel
    var helpName: String? = null
    var helpId: String? = null
    lateinit var transactionAdapter: TransactionAdapter
    lateinit var commonViewModel: CommonBaseViewModel
    /**
     * The row clicked last; onItemClick uses it to collapse the previous row when a different one
     * is clicked.
     */
    var expandedItem: PaymentItem? = null
    var helpTypeName: String? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Set by a pay or delete click, or by a list load that arrives while shouldRefresh is true;
     * read only by onBackPressed.
     */
    var hasChanges = false
    /**
     * Read from the intent in onCreate and onNewIntent; the next non-null list consumes it by
     * turning it into hasChanges and resetting it to false.
     */
    var shouldRefresh: Boolean = false

    @BindView(R.id.rvTransaction)
    lateinit var rvTransaction: RecyclerView

    @BindView(R.id.emptyLayout)
    lateinit var emptyLayout: RelativeLayout

    @BindView(R.id.button3)
    lateinit var paySalaryButton: AppCompatButton
    /**
     * Cleared and refilled in place by the allTransactions observer and handed to
     * TransactionAdapter; onItemClick finds rows in it with indexOf.
     */
    var paymentItems: MutableList<PaymentItem> = ArrayList()
    /**
     * The result is set only when something changed, so the caller can tell whether to reload its
     * own data.
     */
    override fun onBackPressed() {
        if (hasChanges) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_all_transactions)
        ButterKnife.bind(this)
        Log.instance.log("DailyHelpAllTransactionsActivity", "onCreate")
        // shouldRefresh is not saved, so after recreation it stays false, and helpName from the
        // bundle was already title-cased before it was saved.
        if (savedInstanceState != null) {
            helpId = savedInstanceState.getString("dhelpId")
            helpName = savedInstanceState.getString("dhelpName")
            helpTypeName = savedInstanceState.getString("dhelptypename")
        } else {
            helpId = intent.getStringExtra("dhelpId")
            helpName = CommonUtility.toTitleCase(intent.getStringExtra("dhelpName"))
            helpTypeName = intent.getStringExtra("dhelptypename")
            shouldRefresh = intent.getBooleanExtra("shouldRefresh", false)
        }
        paymentViewModel = ViewModelProvider(this, ElveDexViewModelFactory.instance)
            .get(PaymentViewModel::class.java)
        lifecycle.addObserver(paymentViewModel)
        val viewModelFactory = UserProfileViewModelFactory.instance
        commonViewModel = ViewModelProvider(this, viewModelFactory).get(
            CommonBaseViewModel::class.java
        )
        // A null list is ignored. For example, when the screen is opened with shouldRefresh true,
        // the first list marks hasChanges and clears the flag, so later lists leave hasChanges
        // alone.
        paymentViewModel.allTransactions.observe(this,
            Observer { transactionItemList: List<PaymentItem>? ->
                if (transactionItemList != null) {
                    if (shouldRefresh) {
                        hasChanges = true
                    }
                    shouldRefresh = false
                    paymentItems.clear()
                    paymentItems.addAll(transactionItemList)
                    showLoading(false,null)
                    if (transactionItemList.isEmpty()) {
                        emptyLayout.visibility = View.VISIBLE
                    } else {
                        emptyLayout.visibility = View.GONE
                    }
                    // The guard covers a list that arrives before transactionAdapter is assigned
                    // further down in onCreate.
                    if (::transactionAdapter.isInitialized) transactionAdapter.notifyDataSetChanged()
                }
            })
        // Unlike the other handlers, which pass false and null, this one passes true and the
        // failure message to showLoading.
        paymentViewModel.allTransFailure
            .observe(this, Observer { s: String? ->
                if (s != null) {
                    showLoading(true,s)
                }
            })
        // A confirmed payment is not patched into the list; the whole list is loaded again.
        paymentViewModel.updateStatusSuccess
            .observe(this, Observer { s: String? ->
                if (s != null) {
                    showLoading(false,null)
                    fetchTransactions()
                }
            })
        paymentViewModel.updateStatusFailure
            .observe(this, Observer { s: String? ->
                if (s != null) {
                    showLoading(false,null)
                }
            })
        // As with status updates, a delete reloads the full list instead of removing the row
        // locally.
        paymentViewModel.deleteTransSuccess
            .observe(this, Observer { s: String? ->
                if (s != null) {
                    showLoading(false,null)
                    CommonUtility.showGreenToast("Transaction deleted successfully")
                    fetchTransactions()
                }
            })
        paymentViewModel.deleteTransFailure
            .observe(this, Observer { s: String? ->
                if (s != null) {
                    showLoading(false,null)
                }
            })
        // The item becomes the payload of a FragmentData tagged with this activity's name, is
        // posted to the shared primaryFragment, and then its payment_id is passed to
        // deleteTransactions.
        paymentViewModel.recentTransaction
            .observe(this, Observer { item: PaymentItem? ->
                if (item != null) {
                    val fragmentData = FragmentData("DailyHelpAllTransactionsActivity")
                    fragmentData.payload = item
                    commonViewModel.primaryFragment.postValue(fragmentData)
                    paymentViewModel.deleteTransactions(item.payment_id)
                }
            })
        // The adapter gets the same paymentItems list that the observer refills, plus
        // adapterCallback for row actions.
        transactionAdapter = TransactionAdapter(
            this,
            paymentItems,
            adapterCallback
        )
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvTransaction.layoutManager = layoutManager
        rvTransaction.adapter = transactionAdapter
        savePropertyForMetrics(
            "my daily help",
            CommonUtility.buildDailyHelpMap(
                "Transaction History",
                CommonUtility.toLowerCaseOrEmpty(helpTypeName),
                null,
                null,
                "hired"
            )
        )
        // The first load starts only after the observers and the adapter are in place.
        fetchTransactions()
        paySalaryButton.setOnClickListener {
            savePropertyForMetrics(
                "my daily help",
                CommonUtility.buildDailyHelpMap(
                    "record payment",
                    "",
                    "transaction history",
                    null,
                    ""
                )
            )
            // With CLEAR_TOP and SINGLE_TOP, an existing PaymentDetailsActivity in the task is
            // brought to the front, and the activities above it are cleared, instead of a second
            // copy being created.
            val intent = Intent(this@DailyHelpAllTransactionsActivity, PaymentDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Only the id, name and type name are filled; that is all this screen knows about the
            // help.
            val helpProfilePojo = HelpProfilePojo()
            helpProfilePojo.dhelpid = helpId
            helpProfilePojo.dhelpname = helpName
            helpProfilePojo.dhelptypename = helpTypeName
            intent.putExtra("mHelpProfile", helpProfilePojo)
            startActivity(intent)
        }
    }

    /**
     * On reuse through an intent, only shouldRefresh is taken from the new intent; helpId and the
     * names stay as they were.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.instance.log("DailyHelpAllTransactionsActivity", "onNewIntent")
        shouldRefresh = intent.getBooleanExtra("shouldRefresh", false)
    }

    // Loads the transactions of this daily help in the background
    fun fetchTransactions() {
        // Every path that ends a load calls showLoading again with false, except the
        // allTransFailure handler.
        showLoading(true,null)
        paymentViewModel.taskExecutor.execute(DailyTransactionsTask(paymentViewModel, helpId))
    }

    /**
     * The keys match the ones onCreate reads, so recreation restores the same help.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("dhelpId", helpId)
        outState.putString("dhelpName", helpName)
        outState.putString("dhelptypename", helpTypeName)
    }

    /**
     * As a property initializer this runs at construction, so it is already set when onCreate
     * passes it to the adapter.
     */
    val adapterCallback: com.selrivo.user.modules.elvedex.ui.adapter.TransactionAdapter.AdapterCheckListCallback =
        object : TransactionAdapter.AdapterCheckListCallback {
            // Expansion is toggled per row. Example: row A is expanded and B is clicked, so B
            // expands, A collapses and both positions are refreshed; clicking B again collapses
            // it. If a row is no longer in paymentItems (index -1), for instance after a reload
            // replaced the objects, the whole list is refreshed instead.
            override fun onItemClick(item: PaymentItem?) {
                if (item == null) return
                val index = paymentItems.indexOf(item)
                expandedItem?.let {
                    val oldIndex = paymentItems.indexOf(it)
                    if (expandedItem == item) {
                        if (item.isExpanded) {
                            item.isExpanded = false
                            if (index != -1) transactionAdapter.notifyItemChanged(index) else transactionAdapter.notifyDataSetChanged()
                        } else {
                            item.isExpanded = true
                            if (index != -1) transactionAdapter.notifyItemChanged(index) else transactionAdapter.notifyDataSetChanged()
                        }
                    } else {
                        item.isExpanded = true
                        expandedItem!!.isExpanded = false
                        if (index != -1) transactionAdapter.notifyItemChanged(index) else transactionAdapter.notifyDataSetChanged()
                        if (oldIndex != -1) transactionAdapter.notifyItemChanged(oldIndex) else transactionAdapter.notifyDataSetChanged()
                    }
                } ?: run {
                    item.isExpanded = true
                    if (index != -1) transactionAdapter.notifyItemChanged(index) else transactionAdapter.notifyDataSetChanged()
                }
                // The clicked row is remembered even when it was just collapsed, so a later click
                // elsewhere only sets that row's flag to false, which it already is.
                expandedItem = item
            }

            // hasChanges is set before the server answers, so going back reports a change even if
            // the update fails.
            override fun onPayClick(item: PaymentItem?) {
                if (item == null) return
                hasChanges = true
                showLoading(true,null)
                // The status is set to CONFIRMED; the updateStatusSuccess observer then reloads
                // the list.
                paymentViewModel.updatePaymentStatus(
                    helpId,
                    item.payment_id,
                    SelriVoConstant.PaymentStatus.CONFIRMED
                )
                savePropertyForMetrics(
                    "my daily help",
                    CommonUtility.buildDailyHelpMap(
                        "Mark as Paid", CommonUtility.toLowerCaseOrEmpty(helpTypeName),
                        "Profile", null,
                        "hired"
                    )
                )
            }

            // Like onPayClick, this marks hasChanges before the outcome is known;
            // deleteTransSuccess shows a toast and reloads.
            override fun onDeleteClick(item: PaymentItem?) {
                if (item == null) return
                hasChanges = true
                showLoading(true,null)
                paymentViewModel.deleteTransaction(helpId, item.payment_id)
                savePropertyForMetrics(
                    "my daily help",
                    CommonUtility.buildDailyHelpMap(
                        "Delete Transaction",
                        CommonUtility.toLowerCaseOrEmpty(helpTypeName),
                        "Profile", null,
                        "hired"
                    )
                )
            }
        }

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0

        /**
         * This runs once, when the class is first initialised, and enables AppCompat vector
         * drawables from resources before any instance inflates views.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Runs on every resume, including the first one right after onCreate, so a fresh screen gets
     * both the fetch from onCreate and this refresh task.
     */
    override fun onResume() {
        super.onResume()
        paymentViewModel.taskExecutor.execute(RefreshTransactionsTask(paymentViewModel))
    }
}
