/*
 * Shows a confirmation dialog for deleting one society help contact, filled from a parcelable
 * contact passed in the fragment arguments. onCreate reads the arguments and the current user id,
 * observes flat changes on the activity-scoped centre view model and starts a help list fetch.
 * onActivityCreated registers the fragment-scoped delete view model as a lifecycle observer and
 * routes its failure and success streams to observers that receive this fragment. Negative and
 * positive button clicks go to dismiss and delete listeners, and findCachedView memoizes view
 * lookups until the view is destroyed.
 */
package com.selrivo.user.modules.apartment.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.apartment.listeners.ContactDeleteClickListener
import app.apartment.listeners.ContactDeleteDismissClickListener
import app.apartment.listeners.ContactDeleteFlatObserver
import app.apartment.listeners.ContactDeleteObserver
import app.apartment.listeners.ContactDeleteSuccessObserver
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoDeleteContactViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.UserProfile

class SocietyInfoCentreContactDeleteFragment : CommonBaseDialogFragment() {

    /**
     * Null when the arguments carry no contact; the title and subtitle then keep whatever text the
     * layout gives them.
     */
    var contactData: SocietyHelpListContactPojo? = null
    /**
     * Only a null arguments bundle gives -1 here; with a bundle that lacks the key, Bundle.getInt
     * returns 0.
     */
    var contactCategoryId = -1
    var flat: Flat? = null
    var userId: String? = null

    private val viewModelFactory: ApartmentViewModelFactory = ApartmentViewModelFactory.defaultInstance

    /**
     * Scoped to this fragment, so each dialog instance gets its own delete view model, created on
     * first access.
     */
    val deleteViewModel: SocietyInfoDeleteContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SocietyInfoDeleteContactViewModel::class.java)
    }

    /**
     * Scoped to the activity, so it is the same instance that other fragments in the activity get
     * from this factory; the first access is in onCreate, when requireActivity has an attached
     * activity to return.
     */
    val centreViewModel: SocietyInfoCentreViewModel by lazy {
        ViewModelProvider(requireActivity(),viewModelFactory).get(SocietyInfoCentreViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(deleteViewModel)
        // Observing with viewLifecycleOwner stops delivery when the dialog's view is destroyed;
        // this runs after onCreateView, so that owner already exists.
        deleteViewModel.deleteFailureLiveData.observe(viewLifecycleOwner, ContactDeleteObserver(this))
        deleteViewModel.deleteContactLiveData.observe(viewLifecycleOwner, ContactDeleteSuccessObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);

        contactData = arguments?.getParcelable(CONTACT_DATA)
        // Example: arguments is null, so the safe call yields null and the elvis operator gives
        // -1; a bundle with the key set to 7 gives 7.
        contactCategoryId = arguments?.getInt(CONTACT_CATEGORY_ID) ?: -1
        val userProfile: UserProfile? = AppController.getInstance().userProfile
        userId = userProfile?.userid

        // The owner is the fragment itself, not its view, so this observer stays active until the
        // fragment is destroyed; the safe call skips observing when flatLiveData is null.
        centreViewModel.flatLiveData?.observe(this, ContactDeleteFlatObserver(this))
        centreViewModel.fetchHelpList()

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The window is styled before inflation, with a transparent background, resizing for the
        // soft keyboard and a black status bar.
        dialog?.apply {
            window?.let { AppHelpers.setWindowBackgroundColor(Color.TRANSPARENT, it) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.statusBarColor = Color.BLACK
        }
        val view = inflater.inflate(R.layout.society_contact_delete_confirmation, container, false)

        contactData?.let {
            view.findViewById<AppCompatTextView>(R.id.title).text = contactData?.name
            view.findViewById<AppCompatTextView>(R.id.subtitle).text = contactData?.contactNo
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy; clearing them stops a recreated
        // view from being served stale references.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.layout_negative_button)
                .setOnClickListener(ContactDeleteDismissClickListener(this))
        view.findViewById<ConstraintLayout>(R.id.layout_positive_button)
                .setOnClickListener(ContactDeleteClickListener(this, view))
    }

    private var viewCache = mutableMapOf<Int, View>()

    // Looks up a view in the fragment's root view, caching found views by id
    fun findCachedView(resId: Int): View? {
        // A missing id yields null from getOrElse; the root view is then searched. Nothing is
        // cached when there is no root view or the id isn't found, so a later call searches again.
        with(viewCache) {
            var ret = getOrElse(resId) { null }
            if (ret == null) {
                view?.apply {
                    ret = findViewById(resId)
                    if (ret != null) {
                        put(resId, ret!!)
                    } else return null
                } ?: return null
            }
            return ret
        }
    }

    companion object {
        /**
         * Argument keys; callers must put the contact and category id under these exact strings.
         */
        const val CONTACT_DATA = "contactData"
        const val CONTACT_CATEGORY_ID = "contactCategoryID"
    }
}
