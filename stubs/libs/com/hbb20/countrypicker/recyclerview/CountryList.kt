// Stand-in for the hbb20 country picker's RecyclerView.loadCountries (com.hbb20:android-country-picker),
// which no registry here serves. The countries and their calling codes come from libphonenumber's
// region table, the names from the device locale; the rows are plain text and carry no flags.
package com.hbb20.countrypicker.recyclerview

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.countrypicker.models.CPCountry
import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap
import java.util.Locale

/**
 * Lists the countries named in [customMasterCountries] (comma-separated ISO codes; empty for all),
 * less those in [customExcludedCountries], by name. Text typed into [filterQueryEditText] keeps the
 * rows whose name, code or calling code contains it. [cpFlagProvider] is unused: no flags are drawn.
 */
fun RecyclerView.loadCountries(
    customMasterCountries: String = "",
    customExcludedCountries: String = "",
    cpFlagProvider: Any? = null,
    highlightedTextGenerator: ((CPCountry) -> String)? = null,
    filterQueryEditText: EditText? = null,
    onCountryClick: (CPCountry) -> Unit
) {
    fun codes(list: String) = list.split(',').map { it.trim().uppercase(Locale.ROOT) }.filter { it.isNotEmpty() }.toSet()
    val master = codes(customMasterCountries)
    val excluded = codes(customExcludedCountries)
    val countries = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap()
        .flatMap { (code, regions) -> regions.map { CPCountry(it, Locale("", it).displayCountry, code) } }
        .filter { it.alpha2.length == 2 && (master.isEmpty() || it.alpha2 in master) && it.alpha2 !in excluded }
        .sortedBy { it.name }
    val countryAdapter = CountryAdapter(countries, highlightedTextGenerator, onCountryClick)
    layoutManager = LinearLayoutManager(context)
    adapter = countryAdapter
    filterQueryEditText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = countryAdapter.filter(s?.toString().orEmpty().trim())
    })
}

private class CountryAdapter(
    private val all: List<CPCountry>,
    private val highlightedTextGenerator: ((CPCountry) -> String)?,
    private val onCountryClick: (CPCountry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var shown = all

    fun filter(query: String) {
        shown = if (query.isEmpty()) all else all.filter {
            it.name.contains(query, true) || it.alpha2.contains(query, true) || it.phoneCode.toString().contains(query.removePrefix("+"))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        val pad = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = shown[position]
        val highlighted = highlightedTextGenerator?.invoke(country)
        (holder.itemView as TextView).text = if (highlighted == null) country.name else "${country.name}  $highlighted"
        holder.itemView.setOnClickListener { onCountryClick(country) }
    }
}
