/*
 * Shows a society's help contacts grouped by category and handles call, delete and like taps on
 * each contact. It uses two view models. One is scoped to the activity and carries the loading,
 * delete, recommend and refresh streams. The other is scoped to this fragment and carries the
 * flat, help list, like results and messages, plus a businessExecutor that runs tasks such as
 * loading categories or saving a like. onCreateView builds the binding, onViewCreated wires the
 * list and error handler, and onActivityCreated registers observers, each given this fragment,
 * then queues the flat refresh task.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.ErrorScreenHandler
import com.selrivo.user.databinding.LayoutErrorScreenBinding
import com.selrivo.user.databinding.SocietyinfocentreSetDataFragmentBinding
import com.selrivo.user.modules.apartment.entity.RecommendPopupData
import com.selrivo.user.modules.apartment.entity.SocietyHelpListContactPojo
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreFragmentViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

import app.apartment.listeners.AddContactClickListener
import app.apartment.listeners.DeleteContactObserver
import app.apartment.listeners.ErrorRetryCallback
import app.apartment.listeners.RecommendContactObserver
import app.apartment.listeners.SocietyInfoCentreLoadingObserver
import app.apartment.listeners.SaveLikeFailureObserver
import app.apartment.listeners.SocietyHelpListObserver
import app.apartment.listeners.SocietyInfoCentreFlatObserver
import app.apartment.listeners.SocietyInfoCentreSaveLikeObserver
import app.apartment.listeners.SocietyInfoCentreErrorObserver
import app.apartment.listeners.SocietyInfoRefreshObserver
import app.apartment.task.ContactActionTask
import app.apartment.task.SavePopupDataTask
import app.apartment.task.SocietyHelpCategoryTask
import app.apartment.task.SocietyInfoFlatRefreshTask

class SocietyInfoCentreFragment : CommonBaseFragment() {

    /**
     * Assigned only in onCreateView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SocietyinfocentreSetDataFragmentBinding
    val viewModelFactory: ApartmentViewModelFactory =
        ApartmentViewModelFactory.defaultInstance

    /**
     * Scoped to the activity, so other fragments that request this class from the same activity
     * with the same factory get this same instance.
     */
    val societyInfoCentreViewModel: SocietyInfoCentreViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[SocietyInfoCentreViewModel::class.java]
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment, not the activity.
     */
    val fragmentViewModel: SocietyInfoCentreFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[SocietyInfoCentreFragmentViewModel::class.java]
    }

    /**
     * Read once when the fragment is constructed; while it is null, loadSocietyInfo and the like
     * action do nothing.
     */
    val userId = AppController.getInstance().userProfile?.userid

    /**
     * Stays null until assigned from outside this class; loadSocietyInfo and the LIKE branch skip
     * all work while it is null.
     */
    var flat: Flat? = null

    var helpListData: SocietyHelpListData? = null

    /**
     * Lazy because categoryCallback is declared below it; the adapter is first built in
     * onViewCreated, after every property initializer has run.
     */
    val categoryAdapter: SocietyInfoCentreCategoryAdapter by lazy {
        SocietyInfoCentreCategoryAdapter(categoryCallback)
    }
    /**
     * The adapter reports taps here with the tapped contact and the position of its category in
     * the outer list.
     */
    val categoryCallback = object : SocietyInfoCentreCategoryAdapter.SocietyInfoCategoryCallback {
        override fun onContactAction(
            type: SocietyInfoCentreCategoryItemAdapter.ButtonType,
            contactData: SocietyHelpListContactPojo,
            parentPosition: Int
        ) {
            when (type) {
                SocietyInfoCentreCategoryItemAdapter.ButtonType.CALL -> {
                    val map =
                        CommonUtility.buildAddContactMap(
                            "call",
                            null,
                            null
                        )
                    postCustomMetricEvent("info centre", map)
                    dialPhoneNumber(KotlinUtils.formatPhoneNumber(contactData.contactNo))
                    // A null selfRecommended counts neither way, so popup data is saved only when
                    // the flag is explicitly false.
                    if (contactData.selfRecommended == false){
                        // The category is looked up by parentPosition in the current help list
                        // value; a null list gives a null name, and then no popup data is built.
                        val categoryName = fragmentViewModel.helpListLiveData.value?.societyHelpListData?.get(parentPosition)?.categoryName
                        contactData.name?.let { name ->
                            // Popup data is only built when number, id and category are all known
                            val popupData = contactData.contactNo?.let { number ->
                                contactData.id?.let { contactId ->
                                    categoryName?.let {
                                        // The category position goes in contactCategoryPosition,
                                        // the contact id in contactId.
                                        RecommendPopupData(
                                            contactName = name,
                                            contactNumber = number,
                                            contactId = contactId,
                                            contactCategoryName = categoryName,
                                            contactCategoryPosition = parentPosition
                                        )
                                    }
                                }
                            }
                            popupData?.let {
                                // The Future returned by submit is not kept, so nothing here waits
                                // for the save or sees its failure.
                                fragmentViewModel.businessExecutor.submit(SavePopupDataTask(it))
                            }
                        }
                    }

                }

            SocietyInfoCentreCategoryItemAdapter.ButtonType.DELETE -> {

                    // The key "contactCategoryID" carries parentPosition, the category's position
                    // in the list, so whatever reads this bundle gets a position.
                    val bundle = Bundle().apply {
                        this.putParcelable("contactData", contactData)
                        this.putInt("contactCategoryID", parentPosition)
                    }
                    val societyInfoCentreContactDeleteFragment = SocietyInfoCentreContactDeleteFragment().apply {
                        arguments = bundle
                    }

                    // The tag lets showDialogFragment skip adding a second delete dialog while one
                    // is already attached.
                    showDialogFragment(
                        societyInfoCentreContactDeleteFragment,
                        "SocietyInfoCentreContactDeleteFragment"
                    )

                    val map =
                        CommonUtility.buildAddContactMap(
                            "delete",
                            null,
                            null
                        )
                    postCustomMetricEvent("info centre", map)
                }

                SocietyInfoCentreCategoryItemAdapter.ButtonType.LIKE -> {
                    flat?.let {
                        contactData.id?.let { contactID ->
                            val like = contactData.selfRecommended?.not() ?: return
                            userId?.let { userId ->
                                val flatId = it.flatId
                                Log.info("SocietyInfoCentreViewModel", "saveLikeImpression")
                                // The local like state is updated before ContactActionTask is
                                // queued with the same contact, flag and position.
                                fragmentViewModel.updateContactLike(contactID, like, parentPosition)
                                fragmentViewModel.businessExecutor.execute(
                                    ContactActionTask(userId, flatId, like, contactID, parentPosition)
                                )
                            }
                            // This metric is posted even when userId is null and no like task was
                            // queued.
                            if (!like) {
                               val  map =
                                    CommonUtility.buildAddContactMap(
                                        "undo upvote",
                                        null,
                                        null
                                    )
                                postCustomMetricEvent("info centre", map)

                            } else {
                                val map =
                                    CommonUtility.buildAddContactMap(
                                        "upvote",
                                        null,
                                        null
                                    )
                                postCustomMetricEvent("info centre", map)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * ErrorRetryCallback receives this fragment.
     */
    val errorScreenCallback: ErrorScreenHandler.ErrorScreenCallBack = ErrorRetryCallback(this)

    /**
     * Assigned in onViewCreated; showErrorScreen depends on it being set first.
     */
    lateinit var errorScreenHandler: ErrorScreenHandler


    /**
     * Does nothing unless both the flat's flatId and userId are non-null. Otherwise it shows the
     * bottom progress bar and queues the category load for that user and flat.
     */
    fun loadSocietyInfo() {
        flat?.flatId?.let { flatId ->
            userId?.let { userId ->
                binding.pbBottom.show()
                Log.info("SocietyInfoCentreViewModel", "getSocietyInfoCenterData")
                fragmentViewModel.businessExecutor.execute(SocietyHelpCategoryTask(userId, flatId))
            }
        }
    }

    /**
     * Runs after onViewCreated, so viewLifecycleOwner exists and each observer below is removed
     * when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed only while the fragment's view exists, and removed when the view is destroyed.
        getActivity()?.let { _ ->
            societyInfoCentreViewModel.loadingLiveData.observe(viewLifecycleOwner, SocietyInfoCentreLoadingObserver(this))
        }

        fragmentViewModel.saveLikeImpressionFailureLiveData.observe(viewLifecycleOwner,
            SaveLikeFailureObserver(this)
        )
        fragmentViewModel.saveLikeImpressionLiveData.observe(viewLifecycleOwner,
            SocietyInfoCentreSaveLikeObserver(this)
        )
        fragmentViewModel.messageLiveData.observe(viewLifecycleOwner,
            SocietyInfoCentreErrorObserver(this)
        )
        fragmentViewModel.helpListLiveData.observe(viewLifecycleOwner,
            SocietyHelpListObserver(this)
        )
        fragmentViewModel.flatLiveData.observe(viewLifecycleOwner, SocietyInfoCentreFlatObserver(this))
        societyInfoCentreViewModel.deleteContactLiveData.observe(viewLifecycleOwner,
            DeleteContactObserver(this)
        )
        societyInfoCentreViewModel.recommendContactLiveData.observe(viewLifecycleOwner,
            RecommendContactObserver(this)
        )
        societyInfoCentreViewModel.refreshLiveData.observe(viewLifecycleOwner, SocietyInfoRefreshObserver(this))


        // Makes the fragment view model follow the fragment's own lifecycle, which is longer than
        // the view lifecycle the LiveData observers use.
        lifecycle.addObserver(fragmentViewModel)
        val model = fragmentViewModel
        // Queued after every observer above is registered; it runs on the executor, off this
        // callback.
        model.businessExecutor.execute(SocietyInfoFlatRefreshTask(model))

    }

    /**
     * Builds the binding by hand. Each required view is looked up in turn, and rid records the ID
     * being checked, so the exception names the first view that is missing.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.societyinfocentre_set_data_fragment, container, false)
        var rid: Int = R.id.addContactbelow
        val addContactbelow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.addContactbelow)
        if (addContactbelow != null) {
            rid = R.id.addHelpImage
            val addHelpImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.addHelpImage)
            if (addHelpImage != null) {
                rid = R.id.categoryWiseSocietyInfoList
                val categoryWiseSocietyInfoList =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.categoryWiseSocietyInfoList)
                if (categoryWiseSocietyInfoList != null) {
                    rid = R.id.lErrorScreen
                    val errorView = ViewBindings.findChildViewById<View>(view, R.id.lErrorScreen)
                    if (errorView != null) {
                        val lErrorScreen = LayoutErrorScreenBinding.bind(errorView)
                        rid = R.id.pBarBuild
                        val pBarBuild = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pBarBuild)
                        if (pBarBuild != null) {
                            // This cast throws ClassCastException if the layout's root is not a
                            // ConstraintLayout. The same root is passed twice to the binding
                            // constructor.
                            val rootLayout = view as ConstraintLayout
                            val textSuggestion =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_suggestion)
                            if (textSuggestion != null) {
                                binding = SocietyinfocentreSetDataFragmentBinding(
                                    rootLayout,
                                    addContactbelow,
                                    addHelpImage,
                                    categoryWiseSocietyInfoList,
                                    lErrorScreen,
                                    pBarBuild,
                                    rootLayout,
                                    textSuggestion
                                )
                                return binding.root
                            }
                            // Reached only when text_suggestion is missing, so that ID is the one
                            // named in the exception.
                            rid = R.id.text_suggestion
                        }
                    }
                }
            }
        }
        // For example, if addHelpImage is absent, rid still holds R.id.addHelpImage and the
        // message gives that resource's name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(rid))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom progress bar starts hidden; loadSocietyInfo shows it again.
        binding.pbBottom.hide()

        errorScreenHandler = ErrorScreenHandler(
            errorScreenCallback,
            binding.errorState
        )

        // SocietyInfoCentreLayoutManager disables vertical scrolling of this RecyclerView.
        binding.allViewRecyclewview.layoutManager = SocietyInfoCentreLayoutManager(context)
        // First access to categoryAdapter, so this line creates it.
        binding.allViewRecyclewview.adapter = categoryAdapter

        binding.llProgressView.setOnClickListener(AddContactClickListener(this))


    }

    /**
     * Uses the activity's fragment manager, so the tag lookup covers every fragment in the
     * activity. A new dialog is added only if there is no fragment with that tag, or the existing
     * one is neither visible nor added.
     */
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String?) {
        getActivity()?.let {
            val supportFragmentManager: FragmentManager = it.supportFragmentManager
            val dialog: Fragment? = supportFragmentManager.findFragmentByTag(tag)
            if (dialog == null || (!dialog.isVisible && !dialog.isAdded)) {
                supportFragmentManager.beginTransaction().add(dialogFragment, tag).commit()
            }
        }
    }

    /**
     * Shows or hides the three suggestion views together.
     */
    fun setSuggestionVisible(visible: Boolean) {
        if (visible) {
            binding.tvVicinityLocation.show()
            binding.llProgressView.show()
            binding.ivLocation.show()
        } else {
            binding.tvVicinityLocation.hide()
            binding.llProgressView.hide()
            binding.ivLocation.hide()
        }
    }

    /**
     * When shown with no message, the error area gets a transparent background; with a message, it
     * gets white_two. Hiding leaves the background as it was.
     */
    fun showErrorScreen(visible: Boolean, msg: String?) {
        if (visible) {
            if (msg == null) {
                errorScreenHandler.setBackgroundColorRes(context, com.selrivo.adsdk.R.color.transparent)
            } else {
                errorScreenHandler.setBackgroundColorRes(
                    context,
                    R.color.white_two
                )
            }
        }
        errorScreenHandler.showError(visible, msg)
    }

    companion object {
        const val defaultIndex = 0
    }
}
