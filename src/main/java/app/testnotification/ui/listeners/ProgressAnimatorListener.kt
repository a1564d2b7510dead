/*
 * Drives the finish sheet's progress animation. Each frame copies the animator's integer value
 * into the progress bar and keeps the border bar one step ahead. Once the value reaches 100, it
 * sets up the sheet's click listeners.
 */
package app.testnotification.ui.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.selrivo.user.databinding.LayoutTestNotificationCompleteBottomsheetBinding
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet

class ProgressAnimatorListener
    (private val binding: LayoutTestNotificationCompleteBottomsheetBinding, private val sheet: TestNotificationFinishBottomSheet): AnimatorUpdateListener
{
    override fun onAnimationUpdate(valueAnimator: ValueAnimator)
    {
        binding.progressBar.progress = valueAnimator.animatedValue.toString().toInt()
        // At value 40, the progress bar shows 40 and the border bar shows 41.
        binding.borderBar.progress = valueAnimator.animatedValue.toString().toInt() + 1
        if (valueAnimator.animatedValue.toString().toInt() == 100)
        {
            sheet.setupClickListeners()
        }
    }
}
