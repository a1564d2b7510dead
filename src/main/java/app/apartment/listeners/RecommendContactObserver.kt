/*
 * Observer that shows the bottom progress bar and, when a recommend result arrives, updates the
 * like state of the matching contact in the fragment's view model.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.RecommendContactSuccess
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

class RecommendContactObserver(private val fragment: SocietyInfoCentreFragment) :
    Observer<RecommendContactSuccess?> {
    override fun onChanged(recommendContactSuccess: RecommendContactSuccess?) {
        // The bar is shown on every emission, including null.
        fragment.binding.pbBottom.show()
        recommendContactSuccess?.let {
            // The category position is passed with the contact id so the view model can find the
            // right entry.
            fragment.fragmentViewModel.updateContactLike(
                it.contactId,
                it.like,
                it.contactCategoryPosition
            )
        }
    }
}
