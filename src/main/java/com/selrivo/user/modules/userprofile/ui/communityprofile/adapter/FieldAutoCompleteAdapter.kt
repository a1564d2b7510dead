/*
 * Backs an autocomplete dropdown that puts an "Add … as <field>" row at position 0, ahead of the
 * strings that contain the typed text, matched without regard to case. The filter computes the
 * matches off the UI thread. publishResults then stores the typed text and the matches together
 * and refreshes the list. getCount, getItem and getView all shift positions by one to make room
 * for the extra row.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrivo.user.bah.R
import java.util.Locale

class FieldAutoCompleteAdapter(context: Context, @LayoutRes private val layoutResource: Int,
                               private val dataList: List<String>, private val fieldName: String)
    : ArrayAdapter<String?>(context, layoutResource, dataList), Filterable {
    /**
     * Starts as the full list, so before the first filtering every item is shown below the add
     * row.
     */
    private var filteredItems: List<String?> = dataList
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * Stays null until the first publishResults, and row 0 then shows an empty name.
     */
    private var typedText: String? = null

    override fun getCount(): Int {
        // Adds one for the add row, so 3 matches give a count of 4.
        return filteredItems.size + 1
    }

    override fun getItem(position: Int): String? {
        // Picking row 0 yields the typed text itself; position 3 maps to filteredItems[2].
        return if (position == 0) typedText else filteredItems[position - 1]
    }

    override fun getFilter(): Filter {
        return suggestionFilterIObj
    }

    /**
     * Filters the items containing the typed text, ignoring case, for the suggestions
     */
    private val suggestionFilterIObj: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Locale.ROOT keeps lower-casing independent of the device locale.
            val keyWord = constraint?.toString()?.lowercase(Locale.ROOT)
            val filterResults = FilterResults()
            // A null or empty keyword keeps the whole list, and no match gives a single " " entry,
            // so the list is never empty; for example "ab" over ["Abc", "x"] gives ["Abc"], and
            // "zz" gives [" "].
            val ids: List<String?> = (if (keyWord == null || keyWord.isEmpty()) dataList else
                dataList.filter {   item -> item?.lowercase(Locale.ROOT)?.contains(keyWord) == true }).ifEmpty { listOf(" ") }
            filterResults.values = ids
            filterResults.count = ids.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // typedText is written here on the UI thread, together with filteredItems, and read by
            // getView for row 0.
            typedText = constraint?.toString()
            filteredItems = results?.values as List<String?>
            notifyDataSetChanged()
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            val v: View
            val viewHolder: AddNewViewHolder
            // Row kinds are told apart by view class: a ConstraintLayout convertView is reused as
            // the add row, a TextView as a suggestion row, and anything else is inflated fresh.
            if (convertView is ConstraintLayout) {
                v = convertView
                viewHolder = v.tag as AddNewViewHolder
            } else {
                v = inflater.inflate(R.layout.rp_field_suggestion, parent, false)
                viewHolder = AddNewViewHolder()
                viewHolder.addAsView = v.findViewById(R.id.addAs)
                v.tag = viewHolder
            }
            val spacer = SpannableStringBuilder()
            spacer.append("Add \"")
            val nameSpan = SpannableStringBuilder(typedText)
            val nameStyle = StyleSpan(Typeface.BOLD)
            // The bold span covers the whole typed text, or nothing when it is null.
            nameSpan.setSpan(nameStyle, 0, typedText?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spacer.append(nameSpan)
            // For example, typed "Ram" with fieldName "Profession" reads: Add "Ram" as profession,
            // with Ram in bold.
            spacer.append("\" as " + fieldName.lowercase(Locale.ROOT))
            viewHolder.addAsView?.text = spacer
            v
        } else {
            val v: View
            val viewHolder: TextViewHolder
            if (convertView is TextView) {
                v = convertView
                viewHolder = v.tag as TextViewHolder
            } else {
                v = inflater.inflate(layoutResource, parent, false)
                viewHolder = TextViewHolder()
                // The root of layoutResource must be a TextView, or this cast throws.
                viewHolder.textView = v as TextView
                v.tag = viewHolder
            }
            viewHolder.textView?.setText(filteredItems[position - 1])
            v
        }
    }

    /**
     * Holds the text view of a suggestion row in the dropdown
     */
    class TextViewHolder { var textView: TextView? = null }

    /**
     * Holds the view of the "Add ... as ..." row shown first in the dropdown
     */
    class AddNewViewHolder { var addAsView: AppCompatTextView? = null }
}
