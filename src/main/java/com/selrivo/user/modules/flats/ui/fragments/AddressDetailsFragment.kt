/*
 * Collects a society name, and a city name when none was passed in, and enables the continue
 * button only once the visible fields hold text. onCreate reads location, city, society and
 * nonMGUser from the arguments. onViewCreated uses them to decide whether text watchers gate the
 * button, whether the city field shows, and which field takes focus. Views are looked up through
 * getCachedView, whose map is cleared in onDestroyView. onActivityCreated fetches the
 * activity-scoped AddYourHomeViewModel and sets its toolbar title, and clicks on the continue
 * button go to AddressDetailsClickListener.
 */
package com.selrivo.user.modules.flats.ui.fragments

import flats.ui.listeners.AddressDetailsClickListener
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.modules.flats.ui.viewmodels.ToolbarConfig
import com.selrivo.user.utilities.CommonUtility

class AddressDetailsFragment : CommonBaseFragment() {

    var viewModel: AddYourHomeViewModel? = null
    var location: String? = null
    var city: String? = null
    var society: String? = null
    var nonMgUser: NonSelrivoUser? = null
    /**
     * Maps view ids to views found in the current view hierarchy; it must be emptied when the view
     * is destroyed so a recreated view is not served old references.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val factory: FlatManageViewModelFactory by lazy {
        FlatManageViewModelFactory.instance
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.address_details_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Sets the enabled state and the colors together: white text on gradient_end when enabled,
     * black text on charcoal_grey_check_box when not. Without a context the colors are left
     * unchanged, but isEnabled is still set.
     */
    fun updateContinueButton(enable: Boolean) {
        (getCachedView(R.id.continue_CTA) as AppCompatTextView).isEnabled = enable
        if (enable) {
            context?.let {
                (getCachedView(R.id.continue_CTA) as AppCompatTextView).setTextColor(
                    ContextCompat.getColor(it, R.color.white)
                )
                (getCachedView(R.id.continue_CTA) as AppCompatTextView).backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gradient_end
                        )
                    )
            }
        } else {
            context?.let {
                (getCachedView(R.id.continue_CTA) as AppCompatTextView).setTextColor(
                    ContextCompat.getColor(it, R.color.black)
                )
                (getCachedView(R.id.continue_CTA) as AppCompatTextView).backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.charcoal_grey_check_box
                        )
                    )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a location was given, the button is simply enabled and no watchers are added;
        // otherwise it starts disabled and the watchers decide.
        if (location == null) {
            updateContinueButton(false)
            (getCachedView(R.id.societyNameET) as AppCompatEditText).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only input counts as empty, so three spaces trim to length 0 and
                    // disable the button.
                    val length: Int = s?.trim()?.length ?: 0
                    if (length > 0) {
                        // The city is required only while its layout is visible; its text is
                        // checked with isEmpty, without trimming.
                        if ((getCachedView(R.id.cityNameLayout) as TextInputLayout).visibility == View.VISIBLE) {
                            val editable = (getCachedView(R.id.cityNameET) as AppCompatEditText).text
                            if (editable == null || editable.isEmpty()) {
                                updateContinueButton(false)
                            } else {
                                updateContinueButton(true)
                            }
                        } else {
                            updateContinueButton(true)
                        }
                    } else {
                        updateContinueButton(false)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            (getCachedView(R.id.cityNameET) as AppCompatEditText).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length: Int = s?.trim()?.length ?: 0
                    if (length > 0) {
                        // Mirrors the society watcher: city text alone is not enough, and the
                        // society field must also be non-empty.
                        val editable = (getCachedView(R.id.societyNameET) as AppCompatEditText).text
                        if (editable == null || editable.isEmpty()) {
                            updateContinueButton(false)
                        } else {
                            updateContinueButton(true)
                        }
                    } else {
                        updateContinueButton(false)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        } else {
            updateContinueButton(true)
        }

        // The city field shows only when no city came in the arguments, and this visibility is
        // what the society watcher reads on each change.
        if (city == null) {
            (getCachedView(R.id.cityNameLayout) as TextInputLayout).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.cityNameLayout) as TextInputLayout).visibility = View.GONE
        }

        // Runs after the watchers are added and the city field is shown or hidden, so prefilled
        // text goes through the same enable check.
        society?.run {
            (getCachedView(R.id.societyNameET) as AppCompatEditText).setText(this)
        }

        (getCachedView(R.id.continue_CTA) as AppCompatTextView).setOnClickListener(
            AddressDetailsClickListener(
                this
            )
        )

        // Focus and the keyboard go to the first field the user must fill: the city when it is
        // shown, otherwise the society.
        if ((getCachedView(R.id.cityNameLayout) as TextInputLayout).visibility == View.VISIBLE) {
            CommonUtility.requestFocusAndShowKeyboard(
                activity,
                getCachedView(R.id.cityNameET) as AppCompatEditText
            )
        } else {
            CommonUtility.requestFocusAndShowKeyboard(
                activity,
                getCachedView(R.id.societyNameET) as AppCompatEditText
            )
            (getCachedView(R.id.societyNameET) as AppCompatEditText).text?.run {
                // Puts the cursor after any prefilled text, so a 12-character society name leaves
                // it at index 12.
                if (length > 0) {
                    (getCachedView(R.id.societyNameET) as AppCompatEditText).setSelection(length)
                }
            }
        }
    }

    // Looks a view up once and keeps it until the view is destroyed
    fun getCachedView(id: Int): View? {
        // On a miss it falls back to findViewById on the fragment's view and caches only non-null
        // results; callers cast the result to non-null types, so it must only be used while the
        // view exists.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the view model outlives this fragment and is shared by
            // anything that fetches it from the same activity.
            viewModel = ViewModelProvider(it, factory).get(AddYourHomeViewModel::class.java)
        }
        viewModel?.toolbarConfig?.value = ToolbarConfig(
            context!!.getString(R.string.address_details),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, or when a key is missing, the value stays null, which onViewCreated
        // treats as not provided.
        location = arguments?.getString("location")
        city = arguments?.getString("city")
        society = arguments?.getString("society")
        nonMgUser = arguments?.getParcelable("nonMGUser")
    }

    companion object {

    }
}
