package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.SubCityFragment

/**
 * Click listener for the sub-city screen.
 */
internal class SubCityClickListener(private val fragment: SubCityFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The keyboard is closed before the dialog is dismissed on each click.
        fragment.closeKeyboard()
        fragment.dismiss()
    }
}
