/*
 * Fills the subscription purchase screen from a UserSubscriptionInfo value. It hides the plan
 * title, writes a plan description that includes the expiry date, and sets the benefits text. A
 * null value shows the error screen instead.
 */
package app.profile.ui.listeners

import app.welvovel.toDisplayDate
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.userprofile.entity.UserSubscriptionInfo
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity
import java.util.Date

class SubscriptionPurchaseInfoObserver(val activity: SubscriptionPurchaseActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        with(activity) {

            run {
                // The error screen is cleared first on every update, so only the null branch below
                // turns it back on.
                updateErrorScreen(false, null)
                t?.apply {
                    val result = t as UserSubscriptionInfo
                    binding.tvPlanTitle.hide()
                    // expireDate is read as milliseconds for Date. A missing subscription or
                    // expiry gives Date(0), the start of the epoch. The formatted string is parsed
                    // as HTML in legacy mode.
                    binding.tvPlanDesc.setText(
                        HtmlCompat.fromHtml(
                            getString(
                                R.string.individual_premium_plan_desc,
                                Date(result.currentSubscriptionInfo?.expireDate?.toLong() ?: 0L)
                                    .toDisplayDate()
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    // The benefits placeholder gets the word "Your " including its trailing space.
                    binding.tvBenefits.setText(
                        getString(
                            R.string.exclusive_benefits,
                            "Your "
                        )
                    )
                } ?: run {
                    updateErrorScreen(
                        true,
                        "Acme servers are busy, please wait for a moment and try again."
                    )
                }
            }

        }
    }

}
