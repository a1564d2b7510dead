package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.SubCityFragment

/**
 * Click listener for the sub-city screen.
 */
internal class SubCityClickListener(private val fragment: SubCityFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // R always runs before F on each click.
        fragment.R()
        fragment.F()
    }
}
