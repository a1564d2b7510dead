/*
 * Shows a "Societies found" label prefixed by the emitted count and hides that label when the
 * count is null.
 */
package flats.ui.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment

/**
 * Listener for society count in FlatResultFragment
 */
class FlatResultSocietyCountObserver(private val fragment: FlatResultFragment) : Observer<String?> {
    
    override fun onChanged(count: String?) {
        if (count == null) {
            fragment.binding.societiesFoundText.visibility = View.GONE
        } else {
            // The count is inserted unchanged, followed by two spaces, so "12" renders as "12
            // Societies found". An empty string still makes the view visible.
            fragment.binding.societiesFoundText.text = "$count  Societies found"
            fragment.binding.societiesFoundText.visibility = View.VISIBLE
        }
    }
}
