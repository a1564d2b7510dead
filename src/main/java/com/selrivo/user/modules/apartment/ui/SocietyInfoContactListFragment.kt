/*
 * Lets the user pick one contact from the device, first asking for contacts permission if it is
 * missing. Contacts are requested through ContactPickerViewModel, and the fetchedContacts observer
 * swaps in a new list and adapter, then chooses between the search/list view, the empty-list
 * layout and the access-denied panel. Text typed in the search box goes to the adapter's filter,
 * whose callback shows or clears a no-result message. Tapping a contact hands it back to the host
 * activity as a result and finishes that activity.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.visitors.ui.viewmodels.ContactPickerViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class SocietyInfoContactListFragment : CommonBaseFragment() {

    /**
     * Factory shared through getInstance; the view model is built lazily on first use, so it is
     * scoped to this fragment.
     */
    private val viewModelFactory = VisitorViewModelFactory.getInstance()
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContactPickerViewModel::class.java)
    }

    /**
     * Replaced with a fresh copy on every fetch, and each replacement gets its own adapter.
     * Because it is a field, it keeps its contents when the view is recreated.
     */
    var contacts = ArrayList<ContactModel>()

    /**
     * Built first over the empty list in onViewCreated, then replaced on every fetch. It stays
     * null if no context is attached.
     */
    var adapter: SocietyInfoCentreContactAdapter? = null


    /**
     * Only starts the fetch; the list arrives through the fetchedContacts observer set up in
     * onViewCreated.
     */
    fun loadContacts() {
        viewModel.fetchContacts(true)
    }

    /**
     * Needs a created view, because requireView throws otherwise. Showing the panel also hides the
     * empty layout so the two don't overlap. Hiding it leaves the empty layout alone, since
     * showListOrEmptyLayout decides that.
     */
    fun setAccessDeniedVisible(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<RelativeLayout>(R.id.listEmptyLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.accessDeniedRL).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.accessDeniedRL).visibility = View.GONE
        }
    }

    /**
     * Shows the search and list for the current contacts, or else the empty-list layout. The
     * empty-list layout is shown only if the access-denied panel isn't already visible, so the two
     * panels don't stack.
     */
    private fun showListOrEmptyLayout() {
        if (contacts.isNotEmpty()) {
            requireView().findViewById<CoordinatorLayout>(R.id.searchviewCL).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.listEmptyLayout).visibility = View.GONE
            setAccessDeniedVisible(false)
        } else {
            requireView().findViewById<CoordinatorLayout>(R.id.searchviewCL).visibility = View.GONE
            if (requireView().findViewById<RelativeLayout>(R.id.accessDeniedRL).visibility != View.VISIBLE) {
                requireView().findViewById<RelativeLayout>(R.id.listEmptyLayout).visibility = View.VISIBLE
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.select_contact_society_info_centre, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Request codes 104 and 114 are handled the same way, except that a denial under 104 also
     * shows a long toast. Any other code goes to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            104 -> {
                if ((grantResults.isNotEmpty()
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    // Posted to the current thread's looper, so loading starts after this callback
                    // has returned.
                    Handler().post { loadContacts() }
                    setAccessDeniedVisible(false)
                } else {
                    setAccessDeniedVisible(true)
                    Toast.makeText(
                        context,
                        R.string.reqContactFromUserFail,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            114 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Handler().post { loadContacts() }
                setAccessDeniedVisible(false)
            } else {
                setAccessDeniedVisible(true)
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The permission check comes first. With permission, loading starts before the observer
        // below is registered; without it, the request's result arrives later in
        // onRequestPermissionsResult.
        if (!CommonUtility.hasContactsPermission(context)) {
            requestContactsPermission(null)
            Log.info("SocietyInfoContactActivity", "takePermission")
        } else {
            loadContacts()
        }
        val mAdapterCallback: SocietyInfoCentreContactAdapter.AdapterCallback = object : SocietyInfoCentreContactAdapter.AdapterCallback {
            // Puts the clicked contact under "contactData" with result code 124 and closes the
            // host activity. The position argument is ignored.
            override fun onContactClicked(i: Int, model: ContactModel?) {
                val data = Intent()
                data.putExtra("contactData", model)
                activity?.setResult(124, data)
                activity?.finish()
            }

            override fun onFilterResultChanged(isDataFound: Boolean, searched: String?) {
                // Does nothing without contacts permission, so the message can't appear on top of
                // the access-denied panel.
                if (CommonUtility.hasContactsPermission(context)) {
                    if (isDataFound) {
                        requireView().findViewById<RelativeLayout>(R.id.layout_no_result).visibility = View.VISIBLE
                        // Only the quoted query is bold. For example, "ab" gives the text No
                        // contact with name "ab" found.
                        val boldSpannable = SpannableStringBuilder("\"$searched\"")
                        boldSpannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            boldSpannable.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val result = SpannableStringBuilder("No contact with name ")
                        result.append(boldSpannable)
                        result.append(" found")
                        requireView().findViewById<AppCompatTextView>(R.id.text_no_result_found).text =
                            result
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.layout_no_result).visibility = View.GONE
                        requireView().findViewById<AppCompatTextView>(R.id.text_no_result_found).text =
                            ""
                    }
                }
            }
        }
        // Lets the user ask for the permission again after a denial.
        requireView().findViewById<Button>(R.id.AllowButton).setOnClickListener { requestContactsPermission(null) }
        val linearLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.list_contact).setLayoutManager(linearLayoutManager)
        this.adapter =
            context?.let { SocietyInfoCentreContactAdapter(contacts, it, mAdapterCallback) }

        // On a fresh fragment the list is still empty here, so this shows the empty layout unless
        // access-denied is already visible.
        showListOrEmptyLayout()
        requireView().findViewById<AppCompatEditText>(R.id.searchInputView).addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke filters the adapter current at that moment. It is a no-op
                    // while the adapter is null.
                    adapter?.filter?.filter(
                        s.toString()
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            })
        viewModel.fetchedContacts.observe(viewLifecycleOwner) { fetchedContacts ->
            contacts = ArrayList(fetchedContacts)
            adapter = context?.let { SocietyInfoCentreContactAdapter(contacts, it, mAdapterCallback) }
            requireView().findViewById<RecyclerView>(R.id.list_contact).setAdapter(adapter)
            showListOrEmptyLayout()
        }
        // Attaches the initial adapter. If data has already been observed, the adapter set in the
        // observer is the one in use.
        requireView().findViewById<RecyclerView>(R.id.list_contact).setAdapter(adapter)
        super.onViewCreated(view, savedInstanceState)
    }
}
