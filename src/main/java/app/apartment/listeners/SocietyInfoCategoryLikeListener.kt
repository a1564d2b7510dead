/*
 * Forwards a like tap to the category adapter's callback as a LIKE for the contact fixed when this
 * listener was created, not one looked up at click time.
 */
package app.apartment.listeners

import android.view.View
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreCategoryItemAdapter

internal class SocietyInfoCategoryLikeListener(private val adapter: SocietyInfoCentreCategoryItemAdapter,
                                               private val contact: SocietyHelpListContactPojo) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.callback.onButtonClick(SocietyInfoCentreCategoryItemAdapter.ButtonType.LIKE, contact)
    }
}
