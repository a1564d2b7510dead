/*
 * Shows the bottom progress indicator on every update. A non-null flat is stored, suggestions are
 * hidden and society info starts loading for that flat.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment
import com.selrivo.user.modules.flats.entity.Flat

internal class SocietyInfoCentreFlatObserver(private val fragment: SocietyInfoCentreFragment) : Observer<Any?> {
    override fun onChanged(pojo: Any?) {
        val omlData = pojo as Flat?
        fragment.apply {
            binding.pbBottom.show()
            omlData?.let { flat ->
                this.flat = flat
                // Suggestions are hidden before loading starts.
                setSuggestionVisible(false)
                loadSocietyInfo()
            }
        }
    }
}
