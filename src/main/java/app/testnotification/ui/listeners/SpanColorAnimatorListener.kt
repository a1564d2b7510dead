/*
 * Animates a colour reveal on the title. Each frame colours the text from spanStart up to the
 * animator's current value.
 */
package app.testnotification.ui.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.selrivo.user.databinding.LayoutTestNotificationCompleteBottomsheetBinding

class SpanColorAnimatorListener
    (private val binding: LayoutTestNotificationCompleteBottomsheetBinding, private val color: Int, private val spanStart: Int): AnimatorUpdateListener
    {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator)
    {
        val spannableString = SpannableString(binding.titleText.text)
        // With spanStart 0 and value 5, characters 0 to 4 are coloured. The end must not exceed
        // the text length, or setSpan throws.
        spannableString.setSpan(ForegroundColorSpan(color), spanStart, valueAnimator.animatedValue.toString().toInt(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.titleText.text = spannableString
    }
}
