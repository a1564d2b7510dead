/*
 * Rebuilds the recent-search chip group from an emitted list of strings. A null or empty list
 * hides the title and removes every chip. Otherwise the title and group are shown and one
 * checkable chip is inflated per string. Each chip is coloured from the fragment's context when
 * there is one, and wired to a RecentSearchChipClickListener carrying that string.
 */
package app.search.results.ui

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.search.views.ui.fragments.RecentSearchFragment

class RecentSearchesObserver(@JvmField val fragment: RecentSearchFragment) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        val list = data as List<String>?
        if (list.isNullOrEmpty()) {
            fragment.binding.title.hide()
            fragment.binding.recentSearchGroup.removeAllViews()
        } else {
            fragment.binding.title.show()
            fragment.binding.recentSearchGroup.show()
            // Old chips are removed before new ones are added, so repeated emissions do not stack
            // duplicates.
            fragment.binding.recentSearchGroup.removeAllViews()
            // Inflating with attachToRoot false returns the chip itself, which is then added to
            // the group explicitly.
            list.forEach {
                (fragment.layoutInflater.inflate(
                    R.layout.layout_chip_recent_search,
                    fragment.binding.recentSearchGroup,
                    false
                ) as Chip).apply {
                    text = it
                    isCheckable = true
                    // Without a context, the chip keeps its layout's default colours.
                    fragment.context?.let { context ->
                        chipBackgroundColor = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.recent_chip_bg_color)
                        )
                        setTextColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.charcoal_grey
                                )
                            )
                        )
                    }
                    setOnClickListener(RecentSearchChipClickListener(fragment, it))
                    fragment.binding.recentSearchGroup.addView(this)
                }
            }
        }
    }
}
