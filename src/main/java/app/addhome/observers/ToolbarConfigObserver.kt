package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig

/**
 * Observer that handles changes to the toolbar configuration.
 * Updates the search icon visibility, opens the search view if needed,
 * updates the title based on the selected society type, and sets the search hint text.
 */
class ToolbarConfigObserver(private val activity: AddYourHomeActivity) : Observer<Any> {

    override fun onChanged(value: Any?) {
        // The cast is non-null, so a null config throws.
        val toolbarConfig = value as ToolbarConfig

        // Update the visibility of the search menu item
        activity.searchMenuItem?.setVisible(toolbarConfig.showSearchIcon)

        // Open the search view if specified
        if (toolbarConfig.openSearchView) {
            // This runs after the showSearchIcon update, so opening the search view always hides
            // the icon, whatever that flag says.
            activity.searchMenuItem?.setVisible(false) // Hide search icon when opening search view
            activity.searchBarHandler?.searchViewHint = toolbarConfig.searchViewHint
            activity.searchBarHandler?.isOpen = true // Open the search view
        }

        // Update search view visibility if specified
        toolbarConfig.showSearchView?.let { show ->
            activity.searchBarHandler?.isSearchViewVisible = show
        }

        // Update the search hint text if provided
        toolbarConfig.searchViewHint?.let { hint ->
            activity.searchBarHandler?.let { handler -> handler.binding.searchInput.hint = hint }
        }

        // Update the activity title based on the selected society type or provided title
        if (toolbarConfig.title.isEmpty()) {
            // Default to RESIDENT if no society type is selected
            val selectedSocietyType = activity.getViewModel().societyType.value ?: SocietyType.RESIDENT
            // BUSINESS gets the workplace title. Every other type, and having no selection, gets
            // the apartment title.
            val title = if (selectedSocietyType == SocietyType.BUSINESS) {
                activity.getString(R.string.title_activity_add_workplace)
            } else {
                activity.getString(R.string.title_activity_add_apartment)
            }
            activity.setTitle(title)
        } else {
            activity.setTitle(toolbarConfig.title)
        }
    }
}
