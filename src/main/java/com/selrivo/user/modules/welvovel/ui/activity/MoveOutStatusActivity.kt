/*
 * Shows the status of one move-out application and lets the user act on it. onCreate inflates the
 * layout and registers the view model for lifecycle events. It also attaches MoveOutStatusObserver
 * and MoveOutStatusEffectObserver to the view model's state and effect streams, and gives each
 * button a listener built with this activity. onStart then asks for the current status. The flat
 * details and move-in id come from extras that createIntent writes and the lazy properties read
 * back, and every status request carries both. A successful result for request code 100, and
 * startFillSecondActivity for statuses outside its pending list, send FinalSubmit through the same
 * view model.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import app.welvovel.listeners.MoveOutEditClickListener
import app.welvovel.listeners.MoveOutStatusEffectObserver
import app.welvovel.listeners.MoveOutStatusRulesClickListener
import app.welvovel.listeners.MoveOutSendReminderListener
import app.welvovel.listeners.MoveOutShareGatePassListener
import app.welvovel.listeners.MoveOutStatusObserver
import app.welvovel.listeners.WhatIsGatePassClickListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.setRoundedCorners
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInOutStatusAction
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel

class MoveOutStatusActivity : MgBaseActivity() {

    /**
     * The factory is the shared instance rather than one built per activity.
     */
    private val viewModelFactory: MIMOViewModelFactory = MIMOViewModelFactory.instance
    /**
     * Obtained through ViewModelProvider, so the same instance comes back across configuration
     * changes; lazy delays the lookup until first use, which is in onCreate.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MoveOutStatusViewModel::class.java)
    }
    val flatDetails by lazy {
        // Requires the intent built by createIntent: if the PARAM1 extra is missing, casting null
        // to the non-null FlatDetails type throws on first access.
        intent.extras?.getParcelable<FlatDetails>(PARAM1) as FlatDetails
    }
    /**
     * Falls back to an empty string when either the PARAM2 extra or the whole extras bundle is
     * absent.
     */
    val moveInId by lazy { intent.extras?.getString(PARAM2, "") ?: "" }


    /**
     * Decides from the last status the view model holds. For example, SUBMITTED sends a fresh
     * GetMoveInOutStatus for the same flat, society and move-in id, while a status string outside
     * the list sends FinalSubmit.
     */
    fun startFillSecondActivity() {
        // Pending or unknown applications are refreshed; any other status completes the submission
        when (viewModel.viewState.value?.data?.status) {
            null, "RESUBMITTED", "SUBMITTED", "REJECTED", "INPROGRESS", "RESUBMITINITIAL" -> {
                viewModel.handleAction(
                    MoveInOutStatusAction.GetMoveInOutStatus(
                        flatDetails.flatId,
                        flatDetails.societyId,
                        moveInId
                    )
                )
            }
            else -> {
                viewModel.handleAction(MoveInOutStatusAction.FinalSubmit)
            }
        }
    }


    /**
     * The transaction is skipped only when a fragment with this tag is found and is visible. A
     * fragment that is found but not visible does not stop the add, so the tag can then be held by
     * two fragments.
     */
    override fun addFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        var fragmentLocal = fragmentManager.findFragmentByTag(tag)

        if (fragmentLocal != null && fragmentLocal.isVisible) {
            // fragmentLocal is already in the layout
            return
        }

        fragmentManager.beginTransaction().apply {
            add(fragment, tag)
            // commit schedules the transaction to run later, so a second call before it runs will
            // not find this fragment by its tag.
            commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 together with RESULT_OK triggers the final submit; cancelled or
        // other results do nothing beyond the super call.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(MoveInOutStatusAction.FinalSubmit)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_move_out_status)
        // With outline clipping on, the image is drawn only inside the view's outline shape.
        findViewById<AppCompatImageView>(R.id.imageViewMoveInStatus).clipToOutline = true
        lifecycle.addObserver(viewModel)
        // Both observers are bound to this activity's lifecycle, so they receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.viewState.observe(this, MoveOutStatusObserver(this))
        viewModel.viewEffect.observe(this, MoveOutStatusEffectObserver(this))
        findViewById<TextView>(R.id.buttonRules).setOnClickListener(
            MoveOutStatusRulesClickListener(this)
        )
        findViewById<TextView>(R.id.buttonShareGatePass).setOnClickListener(
            MoveOutShareGatePassListener(this)
        )
        findViewById<TextView>(R.id.buttonWhatIsGatePass).setOnClickListener(
            WhatIsGatePassClickListener(this)
        )
        findViewById<AppCompatImageView>(R.id.imageViewMoveInStatus).setRoundedCorners(5f)
        findViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).setOnClickListener(
            MoveOutEditClickListener(this)
        )
        findViewById<AppCompatButton>(R.id.buttonSendReminder).setOnClickListener(
            MoveOutSendReminderListener(this)
        )

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another screen reloads the status as well as the
        // first launch.
        viewModel.handleAction(
            MoveInOutStatusAction.GetMoveInOutStatus(
                flatDetails.flatId, flatDetails.societyId, moveInId
            )
        )
    }

    companion object {
        const val PARAM1 = "param1"
        const val PARAM2 = "param2"
        /**
         * The extra keys match the lazy reads of flatDetails and moveInId. FlatDetails goes
         * through the Parcelable putExtra overload, which matches the getParcelable read.
         */
        fun createIntent(context: Context, flatDetails: FlatDetails, moveInId: String): Intent {
            return Intent(context, MoveOutStatusActivity::class.java).apply {
                putExtra(PARAM1, flatDetails)
                putExtra(PARAM2, moveInId)
            }
        }
    }


    /** The view lookup that the split-out listeners and helpers call. */
    fun <T : View> getViewById(id: Int): T = findViewById(id)
}
