/*
 * Renders the upgrade purchase flow for integer states 0 to 7. State 0 shows the subscription
 * layout, and every other listed state shows the progress layout instead. States 1 to 7 then set
 * the visibility of all four inner views (status text, description, spinner and success
 * animation), along with their colors and strings. Because of this, the inner views do not depend
 * on the previous state. Values outside 0 to 7 match no branch and leave every view as it was.
 */
package app.profile.ui.listeners

import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment
import com.selrivo.user.modules.userprofile.ui.UpgradePlanAnimatorListener

// Switches between the subscription view and the purchase progress view for each purchase UI state.
class UpgradePlanStateObserver2(private val fragment: UpgradePlanFragment) : Observer<Int> {

    override fun onChanged(state: Int) {
        when (state) {
            // State 0 touches only the two outer layouts, so the inner progress views keep
            // whatever the last state left them as.
            0 -> {
                fragment.binding.clSubscription.show()
                fragment.binding.clPurchaseProgress.hide()
            }

            // State 1 shows just the spinner with no text. UpgradePlanClickListener2 posts this
            // state on a tap.
            1 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.hide()
                fragment.binding.tvStatusDescription.hide()
                fragment.binding.pbStatus.show()
                fragment.binding.lSuccess.hide()
            }

            // State 2 shows grey status and description text beside the spinner while the purchase
            // is handed to the Play Store.
            2 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatus)
                fragment.binding.tvStatusDescription.show()
                fragment.binding.pbStatus.show()
                fragment.binding.lSuccess.hide()

                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatusDescription)
                fragment.binding.tvStatus.setText(R.string.please_wait)
                fragment.binding.tvStatusDescription.setText(
                    R.string.redirecting_you_to_google_play_store_to_initiate_purchase
                )
            }

            // State 3 has the same layout as state 2 but paints the description red for the
            // do-not-leave warning. Colors are set again on each entry because a text view keeps
            // the last color applied to it, for example red from state 3 or 7.
            3 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatus)
                fragment.binding.tvStatusDescription.show()
                fragment.binding.pbStatus.show()
                fragment.binding.lSuccess.hide()

                fragment.binding.tvStatus.setText(R.string.please_wait_while_we_confirm_your_purchase)
                AppHelpers.setPlanTextColor(fragment, R.color.MGRed, fragment.binding.tvStatusDescription)
                fragment.binding.tvStatusDescription.setText(R.string.do_not_press_back_or_exit_the_app)
            }

            // State 4 hides the spinner and description and shows the success animation with a
            // grey completion headline.
            4 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatus)
                fragment.binding.tvStatusDescription.hide()
                fragment.binding.pbStatus.hide()
                fragment.binding.lSuccess.show()

                // A new UpgradePlanAnimatorListener, given the fragment, is added to the success
                // animation on each entry into this state.
                fragment.binding.lSuccess.addAnimatorListener(
                    UpgradePlanAnimatorListener(
                        fragment
                    )
                )
                fragment.binding.tvStatus.setText(R.string.purchase_complete)
            }

            // State 5 reports an unfinished payment with no spinner, a red headline and a grey
            // refund note. The headline color is applied after its text is set, and setText leaves
            // the color in place.
            5 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                fragment.binding.tvStatusDescription.show()
                fragment.binding.pbStatus.hide()
                fragment.binding.lSuccess.hide()

                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatusDescription)
                fragment.binding.tvStatus.setText(R.string.uh_oh_looks_like_the_payment_was_not_completed)
                AppHelpers.setPlanTextColor(fragment, R.color.MGRed, fragment.binding.tvStatus)
                fragment.binding.tvStatusDescription.setText(
                    R.string.if_any_amount_was_debited_from_your_account_it_will_refunded
                )

            }

            // State 6 shows only a red retry message. The description, spinner and animation are
            // all hidden.
            6 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                fragment.binding.tvStatusDescription.hide()
                fragment.binding.pbStatus.hide()
                fragment.binding.lSuccess.hide()

                fragment.binding.tvStatus.setText(R.string.something_went_wrong_try_again)
                AppHelpers.setPlanTextColor(fragment, R.color.MGRed, fragment.binding.tvStatus)
            }

            // State 7 keeps the spinner running with a grey delay headline and the same red
            // do-not-leave warning as state 3.
            7 -> {
                fragment.binding.clSubscription.hide()
                fragment.binding.clPurchaseProgress.show()

                fragment.binding.tvStatus.show()
                AppHelpers.setPlanTextColor(fragment, R.color.base_grey, fragment.binding.tvStatus)
                fragment.binding.tvStatusDescription.show()
                fragment.binding.pbStatus.show()
                fragment.binding.lSuccess.hide()

                fragment.binding.tvStatus.setText(R.string.looks_like_this_is_taking_longer_than_expected)
                AppHelpers.setPlanTextColor(fragment, R.color.MGRed, fragment.binding.tvStatusDescription)
                fragment.binding.tvStatusDescription.setText(R.string.do_not_press_back_or_exit_the_app)
            }
        }
    }
}
