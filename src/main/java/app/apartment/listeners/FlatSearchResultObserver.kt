/*
 * Observes flat search results and fills the activity's search list. A non-empty list replaces the
 * shown results, each marked as searching. An empty list clears them and, when a keyword was
 * typed, shows an empty state naming that keyword in bold.
 */
package app.apartment.listeners

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class FlatSearchResultObserver(private val activity: ResDirCatalogActivity) :
    Observer<List<FlatApartmentPojo>?> {
    override fun onChanged(results: List<FlatApartmentPojo>?) {
        // A null emission leaves the list and screen unchanged.
        if (results != null) {
            if (results.isNotEmpty()) {
                activity.prepareSearchResults()
                activity.searchResults.apply {
                    clear()
                    // Each item is flagged before the list is filled, so the adapter sees every
                    // result as a search result.
                    for (item in results) item.isSearching = true
                    addAll(results)
                }
                activity.searchAdapter.notifyDataSetChanged()
            } else {
                activity.searchResults.clear()
                activity.searchAdapter.notifyDataSetChanged()
                // The !! throws if searchKeyword is null; an empty keyword clears the list without
                // showing the empty state.
                if (activity.searchKeyword!!.isNotEmpty()) {
                    activity.binding.searchEmptyState.rootView.show()
                    // For keyword abc the text reads No record with keyword "abc" found, with
                    // "abc" bold together with its quotes.
                    val spannable = SpannableStringBuilder("No record with keyword ")
                    val quotedKeyword = SpannableStringBuilder(
                        AppHelpers.concatThreeStrings("\"", activity.searchKeyword, "\"")
                    )
                    // The span covers the whole quoted keyword, from 0 to its length.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as " found", from
                    // turning bold.
                    quotedKeyword.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0, quotedKeyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.append(quotedKeyword)
                    spannable.append(" found")
                    activity.binding.searchEmptyState.textNoResultFound.setText(
                        spannable, TextView.BufferType.SPANNABLE
                    )
                }
            }
        }
    }
}
