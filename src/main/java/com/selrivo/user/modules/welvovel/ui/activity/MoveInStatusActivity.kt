/*
 * Shows the status of a move-in request for one flat and lets the user act on it. The flat
 * details, move-in id and a test-notification flag arrive as intent extras written by createIntent
 * and read lazily. On each start, a GetMoveInOutStatus action goes to the view model, and
 * observers registered in onCreate render its state and one-off effects. Clicks go to listener
 * objects that receive this activity. A retry, or an OK result for request code 100, sends either
 * a fresh status request or FinalSubmit to the same view model.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import app.welvovel.listeners.MoveInOpenRulesListener
import app.welvovel.listeners.MoveInStatusGatePassInfoListener
import app.welvovel.listeners.MoveInStatusObserver
import app.welvovel.listeners.MoveInStatusSignUpListener
import app.welvovel.listeners.SendReminderClickListener
import app.welvovel.listeners.ShareGatePassClickListener
import app.welvovel.listeners.StatusEffectObserver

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
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel
import com.selrivo.user.modules.testnotification.ui.TestNotificationActivity

class MoveInStatusActivity : MgBaseActivity() {

    private val viewModelFactory = MIMOViewModelFactory.instance

    /**
     * Created on first access in onCreate; ViewModelProvider scopes it to this activity, so the
     * same instance survives configuration changes.
     */
    val viewModel: MoveInStatusViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MoveInStatusViewModel::class.java]
    }

    val flatDetails by lazy {
        // Read on first use in onStart; the cast needs the extra to be present, and createIntent
        // always puts it.
        intent.extras?.getParcelable<FlatDetails>(PARAM_1) as FlatDetails
    }
    val moveInId by lazy {
        // Falls back to an empty string when the extras or the key are absent, so the status
        // request still gets a non-null id.
        intent.extras?.getString(PARAM_2, "") ?: ""
    }
    val showTestNotification by lazy {
        // getBoolean yields false for a missing key, but the cast needs the extras bundle itself
        // to exist.
        intent.extras?.getBoolean(PARAM_3) as Boolean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_move_in_status)
        findViewById<AppCompatImageView>(R.id.imageViewMoveInStatus).clipToOutline = true
        lifecycle.addObserver(viewModel)

        // Both observers follow this activity's lifecycle, so state is only rendered while the
        // screen is started.
        viewModel.viewState.observe(this, MoveInStatusObserver(this))
        viewModel.viewEffects.observe(this, StatusEffectObserver(this))

        findViewById<TextView>(R.id.buttonRules).setOnClickListener(MoveInOpenRulesListener(this))
        findViewById<TextView>(R.id.buttonShareGatePass).setOnClickListener(
            ShareGatePassClickListener(
                this
            )
        )
        findViewById<TextView>(R.id.buttonWhatIsGatePass).setOnClickListener(
            MoveInStatusGatePassInfoListener(
                this
            )
        )
        findViewById<AppCompatImageView>(R.id.imageViewMoveInStatus).apply {
            setRoundedCorners(5f)
        }
        findViewById<ConstraintLayout>(R.id.constraintLayoutMoveIn).setOnClickListener(
            MoveInStatusSignUpListener(
                this
            )
        )
        findViewById<AppCompatButton>(R.id.buttonSendReminder).setOnClickListener(
            SendReminderClickListener(
                this
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the screen reloads the status.
        viewModel.handleAction(
            MoveInOutStatusAction.GetMoveInOutStatus(
                flatDetails.flatId, flatDetails.societyId, moveInId
            )
        )
    }

    // Re-fetches the status when it is unknown or in one of these states, otherwise repeats the final submit
    override fun onRetry() {
        // Each check reads the current LiveData value again. A null here covers no state yet, no
        // data or no status, and each of these leads to a reload. Any status outside the listed
        // strings sends FinalSubmit instead.
        if (viewModel.viewState.value?.data?.status == null
            || viewModel.viewState.value?.data?.status == "RESUBMITTED"
            || viewModel.viewState.value?.data?.status == "SUBMITTED"
            || viewModel.viewState.value?.data?.status == "REJECTED"
            || viewModel.viewState.value?.data?.status == "INPROGRESS"
            || viewModel.viewState.value?.data?.status == "RESUBMITINITIAL"
        ) {
            viewModel.handleAction(MoveInOutStatusAction.GetMoveInOutStatus(
                flatDetails.flatId, flatDetails.societyId, moveInId
            ))
        } else {
            viewModel.handleAction(MoveInOutStatusAction.FinalSubmit)
        }
    }

    companion object {

        private const val PARAM_1 = "param1"
        private const val PARAM_2 = "param2"
        private const val PARAM_3 = "param3"

        fun createIntent(
            context: Context,
            flatDetails: FlatDetails,
            moveInId: String,
            showTestNotification: Boolean
        ) =
            Intent(context, MoveInStatusActivity::class.java).apply {
                putExtra(PARAM_1, flatDetails)
                putExtra(PARAM_2, moveInId)
                putExtra(PARAM_3, showTestNotification)
            }
    }

    fun showFragment(fragment: Fragment, backTag: String) {
        val manager = supportFragmentManager
        val currentFragment = manager.findFragmentByTag(backTag)
        // A fragment already visible under the same tag is not added again, so repeated taps don't
        // stack copies.
        if (currentFragment?.isVisible == true) return
        val transaction = manager.beginTransaction()
        // Adds the fragment without a container view and commits even after state is saved, so the
        // add can be lost if the activity is recreated.
        transaction.add(fragment, backTag)
            .commitAllowingStateLoss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 100 triggers the final submit; all other results are
        // ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel.handleAction(MoveInOutStatusAction.FinalSubmit)
        }
    }

    override fun onBackPressed() {
        // With the flag set, back opens TestNotificationActivity instead of closing this screen;
        // otherwise the default back handling runs.
        if (showTestNotification) {
            startActivity(TestNotificationActivity.newIntent(this, true, 2))
        } else
            super.onBackPressed();
    }

    /** The view lookup that the split-out listeners and helpers call. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
