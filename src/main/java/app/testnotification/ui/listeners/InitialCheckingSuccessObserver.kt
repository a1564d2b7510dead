/*
 * Responds to the initial check passing by recording that on the fragment and turning the
 * send-test status icon into a white close icon on a dark red background. It then relabels the
 * main button to troubleshoot and hides the skip option. Finally it rewires the button, so later
 * taps go to InitialCheckingTroubleshootClickListener instead of the earlier handler.
 */
package app.testnotification.ui.listeners

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment

class InitialCheckingSuccessObserver(private val fragment: InitialCheckingFragment) :
    Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The emitted value is never read, so every emission counts as a pass.
        fragment.initialCheckPassed = true
        fragment.binding.sendTestNotificationStatus.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_close_black_24_x_25
            )
        )
        fragment.binding.sendTestNotificationStatus.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.MGRed_dark
                )
            )
        // The glyph is tinted white apart from the red background tint, so the close icon stays
        // visible against it.
        ImageViewCompat.setImageTintList(
            fragment.binding.sendTestNotificationStatus,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    fragment.requireContext(),
                    com.selrivo.adsdk.R.color.white
                )
            )
        )

        fragment.binding.sendTestNotificationText.text =
            fragment.getString(R.string.send_test_notification)
        fragment.binding.button.text = fragment.getString(R.string.troubleshoot_now)
        fragment.binding.skipNow.hide()
        // The view under this id, taken from the fragment's view cache, must be an
        // AppCompatTextView, or the cast throws.
        val button =
            fragment.getCachedView(R.id.button) as AppCompatTextView
        button.setOnClickListener(InitialCheckingTroubleshootClickListener(fragment))
        // Shown last, once its image and both tints are set.
        fragment.binding.sendTestNotificationStatus.show()
    }

}
