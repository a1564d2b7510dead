/*
 * Observes view effects for the move-out application screen and carries each one out on
 * MoveOutApplicationActivity. These cover toasts, a progress overlay, an alert, the rules and
 * calendar fragments, the delete request dialog, leaving the screen, and the hand-off to the
 * move-out status screen after submission. Fragment work is wrapped in IllegalStateException
 * catches, so a transaction the fragment manager refuses is dropped instead of crashing. Effects
 * that match no branch are ignored.
 */
package app.welvovel.listeners

import com.selrivo.user.bah.R
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener
import android.app.Dialog
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.ViewEffect
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewEffect
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.fragment.DeleteRequestFragment
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class MoveOutApplicationEffectObserver(private val activity: MoveOutApplicationActivity) : Observer<Any> {
    override fun onChanged(effect: Any?) {
        with(activity) {
            // The incoming value must be a ViewEffect; null or any other type throws at this cast.
            when (val viewEffect = effect as ViewEffect) {
                is ParentViewEffect.ShowGreenToast -> CommonUtility.showGreenToast(viewEffect.message)
                is ParentViewEffect.ShowRedToast -> CommonUtility.showCompleteToast(viewEffect.message)
                is ParentViewEffect.ShowFullscreenError -> {
                    // A fullscreen error is shown through the progress view, carrying the effect's
                    // message.
                    showProgress(true, viewEffect.message)
                }
                is ParentViewEffect.ShowDialog -> {
                    // The alert has a fixed title and only an OK button, which just dismisses the
                    // dialog.
                    showAlertDialog(activity, "Config Changed", viewEffect.message, getString(R.string.ok), null,
                        object : AlertDialogButtonClickListener {
                            override fun onPositiveClick(dialog: Dialog) {
                                dialog.dismiss()
                            }
                        })
                }
                is ParentViewEffect.OpenRulesFragment -> {
                    try {
                        // This needs loaded move-out data. The rules are read from it and are
                        // editable only when the screen is not read-only.
                        val moveOutApplication = viewModel.viewState.value?.data
                        val fragment =
                            AgreeToTermsFragment.newInstance(moveOutApplication!!.rules, !isReadOnly, "move_out")
                        val fragmentManager = supportFragmentManager
                        var existingFragment = fragmentManager
                            .findFragmentByTag("AgreeToTermsFragment")
                        // The terms fragment is added only when none with this tag exists or the
                        // existing one is hidden, so repeated effects do not stack visible copies.
                        if (existingFragment == null || !existingFragment.isVisible) {
                            fragmentManager.commit {
                                add(fragment, "AgreeToTermsFragment")
                            }
                        }
                    } catch (e: IllegalStateException) {
                        // The error is logged rather than rethrown, so a transaction refused by
                        // the fragment manager leaves the screen as it was.
                        Log.error("MoveOutApplicationActivity", e.message, e)
                    }

                    return
                }
                is ParentViewEffect.OpenCalendarDialog -> {
                    try {
                        val dialogFragment =
                            CalendarBottomDialogFragment.newInstanceWithDate(
                                viewEffect.tag,
                                viewEffect.date
                            )
                        // A failure here is swallowed silently, unlike the rules branch, which
                        // logs it.
                        showDialogFragment(dialogFragment, "CalendarBottomDialogFragment")
                    } catch (e: IllegalStateException) {
                    }

                    return
                }
                is MoveOutViewEffect.StartStatusActivity -> {
                    val moveOutResponse = viewModel.viewState.value?.data
                    val moveOutStatus = moveOutResponse?.status
                    // A rejected application being re-submitted just closes this screen. Any other
                    // status shows the submitted toast and moves on to the status screen.
                    if (moveOutStatus == "REJECTED") {
                        finish()
                        CommonUtility.showGreenToast("Move-out application re-submitted")
                    } else {
                        CommonUtility.showGreenToast("Move-out application submitted")
                        val moveInResponse = viewModel.viewState.value?.userMoveInResponse
                                ?: return
                        val flatDetails = moveInResponse.moveInData.flatDetails ?: return
                        startActivity(
                            MoveOutStatusActivity.createIntent(
                                activity,
                                flatDetails,
                                viewModel.viewState.value!!.userMoveInResponse!!.moveInData.id!!
                            )
                        )
                        // Finishing after starting the status screen keeps this form off the back
                        // stack.
                        finish()
                    }
                }
                is MoveOutViewEffect.ShowDeleteRequestDialog -> {
                    try {
                        val fragment = DeleteRequestFragment.newInstance(flatId, moveId)
                        showDialogFragment(fragment, "DeleteRequestFragment")
                    } catch (e: IllegalStateException) {
                    }

                    return
                }
                is ParentViewEffect.Dismiss -> {
                    finish()
                }
            }
        }
    }
}
