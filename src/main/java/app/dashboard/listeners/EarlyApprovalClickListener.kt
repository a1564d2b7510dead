package app.dashboard.listeners

import android.content.Intent
import android.view.View
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.ecomm.ui.VerifiedPartnerActivity

/** Opens the validated delivery partners of the flat, where early approvals are set. */
class EarlyApprovalClickListener(private val fragment: HouseholdFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val flat = fragment.flat ?: return
        val intent = Intent(fragment.requireContext(), VerifiedPartnerActivity::class.java)
        intent.putExtra("flatId", flat)
        fragment.startActivity(intent)
    }
}
