/*
 * Shows a move-out application for one flat, with a checklist, a payment break-up and controls to
 * submit it. The flat id, move id and a read-only flag come from intent extras written by
 * createIntent. onStart and onRetry both send GetMoveOutData for these ids to the view model, and
 * observers registered in onCreate render its state and effects. Checklist ticks return to the
 * view model as Check actions. Other clicks go to listener objects that receive this activity and
 * reach its views through findCachedViewById, setPaymentSectionVisibility and showSnackbar.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import app.welvovel.listeners.MoveOutChangeDateClickListener
import app.welvovel.listeners.MoveOutApplicationEffectObserver
import app.welvovel.listeners.MoveOutPayNowClickListener
import app.welvovel.listeners.MoveOutRecordPaymentClickListener
import app.welvovel.listeners.MoveOutPaymentDetailsClickListener
import app.welvovel.listeners.MoveOutRulesCheckListener
import app.welvovel.listeners.MoveOutApplicationRulesClickListener
import app.welvovel.listeners.MoveOutRulesOpenClickListener
import app.welvovel.listeners.MoveOutStateObserver
import app.welvovel.listeners.MoveOutSubmitClickListener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel
import com.selrivo.user.modules.welvovel.ui.adapter.ChecklistAdapter
import com.selrivo.user.modules.welvovel.ui.adapter.PaymentBreakUpAdapter

class MoveOutApplicationActivity : MgBaseActivity() {

    private val viewModelFactory = MIMOViewModelFactory.instance
    val viewModel: MoveOutApplicationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MoveOutApplicationViewModel::class.java]
    }

    /**
     * Built on first access in onCreate, with the read-only flag fixed at that moment. Each tick
     * is forwarded with the move id, the row position and the new checked state.
     */
    val checklistAdapter: ChecklistAdapter by lazy {
        ChecklistAdapter(isReadOnly, object : ChecklistAdapter.ClickListener {
            override fun onItemChecked(position: Int, isChecked: Boolean) {
                viewModel.handleAction(MoveOutAction.Check(moveId, position, isChecked))
            }
        })
    }

    val paymentAdapter: PaymentBreakUpAdapter by lazy {
        PaymentBreakUpAdapter()
    }

    val moveId by lazy {
        // The !! calls require the activity to be started with extras; a bundle without the key
        // gives an empty string.
        intent!!.extras!!.getString(PARAM_2, "")
    }
    val flatId by lazy {
        intent!!.extras!!.getString(PARAM_1, "")
    }
    val isReadOnly by lazy {
        // Defaults to editable when the key is missing.
        intent!!.extras!!.getBoolean(PARAM_3, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_move_out_application)
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)


        viewModel.viewState.observe(this, MoveOutStateObserver(this))
        viewModel.viewEffects.observe(this, MoveOutApplicationEffectObserver(this))

        // Attaching the adapters here is what creates them, and it fixes the checklist's read-only
        // mode.
        findViewById<RecyclerView>(R.id.recyclerViewChecklist).adapter = checklistAdapter
        findViewById<RecyclerView>(R.id.recyclerViewAmountBreakUp).adapter = paymentAdapter

        findViewById<TextView>(R.id.textViewAgreeToRules).setOnClickListener(
            MoveOutApplicationRulesClickListener(
                this
            )
        )
        findViewById<AppCompatCheckBox>(R.id.checkbox).setOnCheckedChangeListener(
            MoveOutRulesCheckListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonChangeDate).setOnClickListener(
            MoveOutChangeDateClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.llIHavePaid).setOnClickListener(
            MoveOutRecordPaymentClickListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonPaymentDetails).setOnClickListener(
            MoveOutPaymentDetailsClickListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonSubmit).setOnClickListener(
            MoveOutSubmitClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.buttonRules).setOnClickListener(
            MoveOutRulesOpenClickListener(
                this
            )
        )
        findViewById<LinearLayout>(R.id.llPayNow).setOnClickListener(
            MoveOutPayNowClickListener(
                this
            )
        )

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another screen reloads the application.
        viewModel.handleAction(MoveOutAction.GetMoveOutData(flatId, moveId))
    }


    companion object {
        private const val PARAM_1 = "param1"
        private const val PARAM_2 = "param2"
        private const val PARAM_3 = "param3"

        /**
         * The parameter order differs from the key order: flatId goes to PARAM_1, moveId to
         * PARAM_2 and isReadOnly to PARAM_3, matching the lazy reads above.
         */
        fun createIntent(
            context: Context, flatId: String, isReadOnly: Boolean, moveId: String
        ) =
            Intent(context, MoveOutApplicationActivity::class.java).apply {
                putExtra(PARAM_1, flatId)
                putExtra(PARAM_2, moveId)
                putExtra(PARAM_3, isReadOnly)
            }
    }

    override fun onRetry() {
        viewModel.handleAction(MoveOutAction.GetMoveOutData(flatId, moveId))
    }

    fun setPaymentSectionVisibility(visibility: Int, showPayNow: Boolean) {
        findViewById<View>(R.id.divider4).visibility = visibility
        if (showPayNow) {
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
        // Anchored to the scroll view so Snackbar can find a parent to attach to.
        val snackBar = Snackbar.make(
            findViewById<NestedScrollView>(R.id.nestedScrollView), message, Snackbar.LENGTH_LONG

        )
        // Gives the message the coral_two background.
        snackBar.view.setBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.coral_two)
        )
        snackBar.show()
    }


    /**
     * Lives as long as the activity. Only non-null lookups are stored, so an id that isn't found
     * is searched again on each call.
     */
    private val viewCache = HashMap<Int, View>()

    /**
     * The view lookup that the split-out listeners and helpers call. A view is kept once found, so
     * an id that list rows repeat (the checklist's "checkbox") still names the screen's own view.
     */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
