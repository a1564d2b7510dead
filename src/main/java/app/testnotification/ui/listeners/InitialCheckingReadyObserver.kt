/*
 * Switches the initial checking screen to its ready state whenever the observed string emits. It
 * marks the fragment ready and restyles the send-test-notification row as checked, with a green
 * tick on a white-tinted icon. It also relabels the main button and gives it a new click handler
 * that leaves the screen the same way the exit and skip listeners do, but logs a "get started"
 * action. Finally it hides the skip link and shows the status icon.
 */
package app.testnotification.ui.listeners

import android.content.Intent
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingReadyObserver(private val initialCheckingFragment: InitialCheckingFragment) : Observer<String> {
    /**
     * The string value is not read; any emission, including a repeated one, applies the same state
     * again.
     */
    override fun onChanged(s: String) {
        initialCheckingFragment.isReady = true
        initialCheckingFragment.binding.sendTestNotification.background = ContextCompat.getDrawable(initialCheckingFragment.requireContext(), R.drawable.test_notification_item_check_bg)
        initialCheckingFragment.binding.sendTestNotificationStatus.setImageDrawable(ContextCompat.getDrawable(initialCheckingFragment.requireContext(), R.drawable.ic_tick))
        initialCheckingFragment.binding.sendTestNotificationStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(initialCheckingFragment.requireContext(), R.color.test_notification_green))
        ImageViewCompat.setImageTintList(initialCheckingFragment.binding.sendTestNotificationStatus, ColorStateList.valueOf(ContextCompat.getColor(initialCheckingFragment.requireContext(), com.selrivo.adsdk.R.color.white)));
        initialCheckingFragment.binding.sendTestNotificationText.text = initialCheckingFragment.getString(R.string.send_test_notification)
        initialCheckingFragment.binding.button.text = initialCheckingFragment.getString(R.string.get_started_small)
        // This replaces any listener the button had before, so once ready the button only leaves
        // the screen.
        initialCheckingFragment.binding.button.setOnClickListener {
            val fragArgs = initialCheckingFragment.arguments
            // HomeActivity is started only for source argument 2; a missing key reads as 0.
            if (fragArgs?.getInt("source") == 2) {
                initialCheckingFragment.startActivity(Intent(initialCheckingFragment.requireContext(), HomeActivity::class.java))
            }
            initialCheckingFragment.requireActivity().finish()
            initialCheckingFragment.postCustomMetricEvent(
                "test notification",
                mapOf("actions" to  "get started")
            )
        }
        initialCheckingFragment.binding.skipNow.hide()
        initialCheckingFragment.binding.sendTestNotificationStatus.show()
    }
}
