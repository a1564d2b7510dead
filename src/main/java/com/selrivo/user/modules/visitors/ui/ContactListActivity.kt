/*
 * Lists the device contacts in a searchable list and, when one is picked, passes its phone number
 * with the user, society and flat ids to VisitorHostingRunnable. onCreate wires everything: it
 * checks the contacts permission and fetches contacts through ContactPickerViewModel. It also
 * queues a flat update on SelriVoUserViewModel's executor and attaches observers, each built
 * around this activity, to the view models' LiveData. The contact fetch is started again by
 * permission results and by onResume. The empty, no-result and permission-denied layouts are
 * toggled from the adapter callback, the grant handler and setLoadingVisible.
 */
package com.selrivo.user.modules.visitors.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityContactListBinding
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse
import com.selrivo.user.modules.visitors.ui.adapter.SelriVoUserContactAdapter
import com.selrivo.user.modules.visitors.ui.viewmodels.ContactPickerViewModel
import app.visitors.guestinvite.tasks.SelriVoUserFlatUpdateTask
import com.selrivo.user.modules.visitors.ui.viewmodels.SelriVoUserViewModel
import app.visitors.guestinvite.tasks.VisitorHostingRunnable
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.visitors.guestinvite.listeners.ContactListCalendarDialogObserver
import app.visitors.guestinvite.listeners.ContactFlatObserver
import app.visitors.guestinvite.listeners.ContactListRefreshRunnable
import app.visitors.guestinvite.listeners.ContactListRetryRunnable
import app.visitors.guestinvite.listeners.ContactPermissionClickListener
import app.visitors.guestinvite.listeners.ContactUserResponseObserver
import app.visitors.guestinvite.listeners.ContactsObserver
import app.visitors.guestinvite.listeners.NavigationObserver
import app.visitors.guestinvite.listeners.VerifyProgressObserver

class ContactListActivity : MgBaseActivity() {

    /**
     * Both view models come from this one shared factory instance and are scoped to this activity
     * by ViewModelProvider.
     */
    private val factory by lazy {
        VisitorViewModelFactory.instance
    }

    /**
     * Lazy, so the view model is first created in onCreate when it is added as a lifecycle
     * observer.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory).get(ContactPickerViewModel::class.java)
    }


    val selriVoUserViewModel by lazy {
        ViewModelProvider(this, factory).get(SelriVoUserViewModel::class.java)
    }

    /**
     * The same list instance is handed to the adapter, so the adapter and the size checks in
     * onCreate and onResume read one shared list.
     */
    val contacts = ArrayList<ContactModel>()
    var contactAdapter: SelriVoUserContactAdapter? = null
    /**
     * Stays null until something assigns it; while it is null, picking a contact only records the
     * selection.
     */
    var flat: Flat? = null
    var selectedContact: ContactModel? = null

    /**
     * Lazy, so the callback object exists once the adapter is built in onCreate.
     */
    val checkListCallback by lazy {
        object : SelriVoUserContactAdapter.AdapterCheckListCallback {
            override fun onSearchResult(isItemNotFound: Boolean, serchTxt: String?) {
                // Without the contacts permission, search results leave the empty-state layout
                // untouched.
                if (CommonUtility.hasContactsPermission(applicationContext)) {
                    if (isItemNotFound) {
                        binding.emptyStateLayout.root.setVisibility(View.VISIBLE)
                        if (serchTxt != null) {
                            // Example: searching Ann yields No contact with name "Ann" found, with
                            // the quoted name, quotes included, set in bold.
                            val builder = SpannableStringBuilder("No contact with name ")
                            val initialString = "\"$serchTxt\""
                            val bold = SpannableStringBuilder(initialString).apply {
                                // The span covers the whole quoted string, from index 0 to its
                                // length.
                                setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            builder.append(bold)
                            builder.append(" found")
                            binding.emptyStateLayout.textNoResultFound.text = builder;
                        }

                    } else {
                        // The text is cleared as well, so a later empty result with a null search
                        // text does not show a stale name.
                        binding.emptyStateLayout.root.setVisibility(View.GONE)
                        binding.emptyStateLayout.textNoResultFound.text = "";
                    }
                }
            }

            override fun onContactSelected(contactModel: ContactModel) {
                selectedContact = contactModel

                // Inside the nested lets, `it` still refers to the flat, because the inner lambdas
                // name their own parameters.
                flat?.let {
                    AppController.getInstance().userProfile?.let { userProfile ->
                        show(binding.verifyProgressLayout)
                        // The verify progress layout is shown before the user id is checked, so it
                        // becomes visible even when the id is null and no task runs.
                        userProfile.userid?.let { id ->
                            selriVoUserViewModel.businessExecutor.execute(
                                VisitorHostingRunnable(
                                    id,
                                    it.societyid,
                                    it.flatId,
                                    contactModel.phone
                                )
                            )
                        }
                    }
                }
            }

        }
    }


    /**
     * These observers wrap this activity and are registered in onCreate against the view models'
     * LiveData.
     */
    private val fragmentDataObserver = ContactListCalendarDialogObserver(this)
    private val flatObserver = ContactFlatObserver(this)
    private val contactsObserver = ContactsObserver(this)
    private val userResponseObserver = ContactUserResponseObserver(this)
    val stringObserver = VerifyProgressObserver(this)

    /**
     * Inflated against the base class's parentView without attaching; setContentView then installs
     * the root.
     */
    val binding: ActivityContactListBinding by lazy {
        ActivityContactListBinding.inflate(
            layoutInflater
        , parentView, false)
    }

    override fun showProgress(progress: Boolean, loader_message: String?) {
        if (progress) binding.progressBarLayout.setVisibility(View.VISIBLE) else binding.progressBarLayout.setVisibility(View.GONE)
    }

    fun requestContacts() {
        viewModel.fetchContacts(true)
    }

    fun showFragment(fragment: Fragment, tag: String?) {
        val fragmentManager = supportFragmentManager
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        // A second request for a tag that is already showing is ignored, which prevents stacked
        // duplicates.
        if (existingFragment != null && existingFragment.isVisible) {
            return
        }
        val backStackRecord = fragmentManager.beginTransaction()
        // The fragment is added on top of android.R.id.content and pushed to the back stack under
        // its tag, so Back removes it.
        backStackRecord.add(android.R.id.content, fragment, tag)
        backStackRecord.addToBackStack(tag)
        backStackRecord.commit()
    }

    /**
     * True hides the list-empty layout and shows the permission-denied panel; false only hides
     * that panel.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.listEmptyLayout.visibility = View.GONE
            binding.permissionDeniedLayout.root.visibility = View.VISIBLE
        } else {
            binding.permissionDeniedLayout.root.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is set to pan instead of resize and keeps the keyboard hidden on entry; this
        // is set before super.onCreate.
        this.getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registering the view models lets them receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(selriVoUserViewModel)

        // The progress bar starts visible; nothing in this method hides it again.
        showProgress(true, null)

        // contact list
        val layoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL,
            false
        )
        binding.recyclerView.setLayoutManager(layoutManager)

        // create adapter for contact listing
        contactAdapter = SelriVoUserContactAdapter(this, contacts, checkListCallback)

        // if it already has data, hide the empty state
        if (contacts.size > 0) {
            // The list is freshly constructed here, so on a new instance this branch finds it
            // empty.
            binding.listEmptyLayout.visibility = View.GONE
            setLoadingVisible(false)
        } else if (binding.permissionDeniedLayout.root.visibility != View.VISIBLE) {
            // The list-empty layout is shown only if the permission-denied panel is not already
            // visible from its layout default.
            binding.listEmptyLayout.visibility = View.VISIBLE
        }

        // Ask permission to the user to access his contacts.
        if (!CommonUtility.hasContactsPermission(this)) {
            // Without permission, the fetch waits for onRequestPermissionsResult or for a later
            // onResume.
            requestContactsPermission(null)
            Log.d("ContactListActivity", "takePermission")
        } else {
            requestContacts()
        }

        // The shared observer is bound to one screen at a time: a second host picker (opened
        // while the first is still alive) takes it over instead of failing.
        VisitorEvents.liveData.removeObserver(NavigationObserver.instance)
        VisitorEvents.liveData.observe(this, NavigationObserver.instance);

        // The flat update runs before the observers below are attached. LiveData still delivers
        // the latest value to an observer once its owner is active, so an early result is not
        // lost.
        selriVoUserViewModel.businessExecutor.execute(SelriVoUserFlatUpdateTask(selriVoUserViewModel))

        // Removing before observing keeps one registration per observer; LiveData rejects an
        // observer that is already bound to a different owner.
        viewModel.fetchedContacts.removeObserver(contactsObserver);
        viewModel.fetchedContacts.observe(this, contactsObserver);

        selriVoUserViewModel.selriVoUserResponse.removeObserver(userResponseObserver);
        selriVoUserViewModel.selriVoUserResponse.observe(this, userResponseObserver);

        selriVoUserViewModel.errorMessage.removeObserver(stringObserver);
        // Error messages from the user view model go to VerifyProgressObserver.
        selriVoUserViewModel.errorMessage.observe(this, stringObserver);


        selriVoUserViewModel.fragmentData.removeObserver(fragmentDataObserver);
        selriVoUserViewModel.fragmentData.observe(this, fragmentDataObserver);


        selriVoUserViewModel.flat.removeObserver(flatObserver);
        selriVoUserViewModel.flat.observe(this, flatObserver);

        binding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filtering runs on every text change. The !! relies on contactAdapter having been
                // assigned earlier in this method.
                contactAdapter!!.getFilter().filter(s.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The adapter is attached only after the search listener is set; it already holds the
        // shared contacts list.
        binding.recyclerView.setAdapter(contactAdapter);
        binding.emptyStateLayout.emptyStateText.setText(getString(R.string.local_service_list_empty_state))

        binding.permissionDeniedLayout.permissionAllow.setOnClickListener(ContactPermissionClickListener(this))

        
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            114 -> {
                // An empty grantResults array, which happens when the request is cancelled, is
                // treated as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Posting to the main looper runs the refresh after this callback returns, not
                    // inside it.
                    Handler(Looper.getMainLooper())
                        .post(ContactListRefreshRunnable(this))

                    // hide the contacts permission layout
                    setLoadingVisible(false)
                } else {
                    // We don't have access.
                    setLoadingVisible(true)
                }
            }
            // Handled like the case above, except that the retry runnable is posted, and a denial
            // also shows a long toast.
            104 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Handler(Looper.getMainLooper())
                        .post(ContactListRetryRunnable(this))

                    // hide the contacts permission layout
                    setLoadingVisible(false)
                } else {
                    setLoadingVisible(true)
                    Toast.makeText(this, R.string.reqContactFromUserFail, Toast.LENGTH_LONG)
                        .show()
                }
            }
            else -> {
                // Any other request code is left to the base activity's handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("ContactListActivity", "onResume: ${contacts.size}")
        // Fetches again when permission is now held but the list is still empty, for example after
        // the user grants access from settings and returns.
        if (CommonUtility.hasContactsPermission(this) && contacts.size == 0) {
            requestContacts()
        }
    }

    fun openForgotPassword() {
        CommonUtility.resetAndOpenForgotPassword()
    }

    fun refreshData() {}

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Runs once, when the class is initialized, turning on AppCompat's loading of vector
         * drawables from resources for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
