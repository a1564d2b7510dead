/*
 * Shows the emergency contact list for the active flat and places a call when a contact is tapped.
 * On view creation it attaches its own view model to the lifecycle and wires the list to an
 * adapter backed by the shared contacts array. It then observes the contact and meta LiveData and
 * the activity-scoped flat LiveData. Last, it asks the parent view model to load the active flat.
 * The observer objects are constructed with this fragment, so they can update it when data
 * arrives.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.apartment.listeners.AllContactsFlatObserver
import app.apartment.listeners.AllContactsObserver
import app.apartment.listeners.EmergencyContactsObserver
import com.selrivo.user.databinding.FragmentEmergencyContactsBinding
import com.selrivo.user.databinding.LayoutZeroscreenBinding
import com.selrivo.user.modules.apartment.entity.EmergencyContacts
import com.selrivo.user.modules.apartment.ui.viewmodel.AllContactsViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import com.selrivo.user.modules.flats.entity.Flat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllContactsFragment : Hilt_AllContactsFragment(), EmergencyContactAdapter.EmergencyContactsListCallback {

    var flat : Flat? = null
    lateinit var binding : FragmentEmergencyContactsBinding
    lateinit var errorViewBinding : LayoutZeroscreenBinding
    /**
     * Scoped to this fragment, so it lives and dies with it; parentViewModel is scoped to the
     * activity, so other fragments of the same activity get the same instance.
     */
    val allContactsViewModel: AllContactsViewModel by lazy {
        ViewModelProvider(this).get(AllContactsViewModel::class.java)
    }
    private val parentViewModel: ContactsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ContactsViewModel::class.java)
    }

    /**
     * Backing list handed to the adapter; the adapter is built lazily on first use, and because it
     * calls requireActivity it needs the fragment to be attached.
     */
    val contacts = ArrayList<EmergencyContacts>()
    val contactAdapter: EmergencyContactAdapter by lazy {
        EmergencyContactAdapter(requireActivity(), contacts, this)
    }
    private val flatObserver = AllContactsFlatObserver(this)
    private val contactsObserver = EmergencyContactsObserver(this)

    companion object {
        fun newInstance() = AllContactsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentEmergencyContactsBinding.inflate(layoutInflater, container, false)
        errorViewBinding = binding.errorView
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(allContactsViewModel)

        with(binding.emergencyContactsList) {
            layoutManager = LinearLayoutManager(context)
            adapter = contactAdapter
            addItemDecoration(DividerItemDecoration(context, LinearLayout.VERTICAL))
        }

        allContactsViewModel.contactsLiveData.observe(viewLifecycleOwner, contactsObserver)
        allContactsViewModel.metaLiveData.observe(viewLifecycleOwner, AllContactsObserver.instance)
        parentViewModel.flatLiveData.observe(viewLifecycleOwner, flatObserver)
        // Called last, after every observer is attached, so the flat result reaches flatObserver.
        parentViewModel.getActiveFlatData()
    }

    override fun onContactSelected(contacts : EmergencyContacts?) {
        // contacts may be null; the safe call then passes a null number.
        dialPhoneNumber(contacts?.ctypemobile)
        val dataMap = HashMap<String, String>()
        dataMap["actions"] = "call"
        postCustomMetricEvent("emergency number", dataMap)
        saveActionForAnalytics("mg_call_emergency_contact","apartment","mg_emergencyContact")
    }
}
