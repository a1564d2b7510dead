/*
 * Shows a popup asking the user to recommend a contact, with a heading, number and buttons built
 * from a RecommendPopupData parcelable in the fragment arguments. onCreate stores the current user
 * id, observes flat changes on the activity-scoped centre view model and starts a help list fetch.
 * onActivityCreated registers the fragment-scoped recommend view model as a lifecycle observer and
 * routes its failure and success messages to observers holding this fragment. onViewCreated wires
 * back, cancel and recommend clicks to listeners, looking the views up through findCachedView,
 * whose cache is cleared in onDestroyView.
 */
package com.selrivo.user.modules.apartment.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.apartment.listeners.ContactRecommendClickListener
import app.apartment.listeners.ContactRecommendCloseClickListener
import app.apartment.listeners.ContactRecommendDismissClickListener
import app.apartment.listeners.ContactRecommendErrorObserver
import app.apartment.listeners.ContactRecommendSuccessObserver
import app.apartment.listeners.FlatChangeObserver
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.apartment.entity.RecommendPopupData
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoRecommendContactViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.UserProfile
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

class SocietyInfoCentreContactRecommendPopupFragment : CommonBaseDialogFragment() {

    /**
     * Read lazily, first in onCreateView. The arguments must hold a parcelable under
     * RECOMMEND_POPUP_DATA, because casting a null result to the non-null type throws.
     */
    val recommendPopupData: RecommendPopupData by lazy {
        arguments?.getParcelable<RecommendPopupData>(RECOMMEND_POPUP_DATA) as RecommendPopupData
    }

    var flat: Flat? = null
    var userId: String? = null

    private val viewModelFactory: ApartmentViewModelFactory = ApartmentViewModelFactory.defaultInstance

    /**
     * Scoped to this fragment, so each popup gets its own recommend view model, created on first
     * access.
     */
    val recommendViewModel: SocietyInfoRecommendContactViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SocietyInfoRecommendContactViewModel::class.java)
    }

    /**
     * Activity-scoped, so this is the same instance that other fragments in the activity get from
     * this factory.
     */
    val centreViewModel: SocietyInfoCentreViewModel by lazy {
        ViewModelProvider(requireActivity(),viewModelFactory).get(SocietyInfoCentreViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(recommendViewModel)
        // Observing with viewLifecycleOwner ties message delivery to the view; this runs after
        // onCreateView, so that owner exists.
        recommendViewModel.failureMessageLiveData.observe(viewLifecycleOwner, ContactRecommendErrorObserver(this))
        recommendViewModel.successMessageLiveData.observe(viewLifecycleOwner, ContactRecommendSuccessObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);

        val userProfile: UserProfile? = AppController.getInstance().userProfile
        userId = userProfile?.userid

        // The owner is the fragment, so flat updates reach FlatChangeObserver for the fragment's
        // whole life, not only while its view exists.
        centreViewModel.flatLiveData.observe(this, FlatChangeObserver(this))
        centreViewModel.fetchHelpList()

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dialog?.apply {
            window?.let { AppHelpers.setWindowBackgroundColor(Color.TRANSPARENT, it) }
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            window?.statusBarColor = Color.BLACK
        }
        val view = inflater.inflate(R.layout.society_contact_recommendation_popup, container, false)

        // The heading has the form "Name, Category": both parts go through
        // CommonUtility.capitalize and are joined with a comma and a space.
        val heading = AppHelpers.concatThreeStrings(
                CommonUtility.capitalize(recommendPopupData.contactName), ", ",
                CommonUtility.capitalize(recommendPopupData.contactCategoryName))
        view.findViewById<AppCompatTextView>(R.id.title).text = heading

        // The raw number is passed through KotlinUtils.formatContactNumber before display rather
        // than shown as stored.
        view.findViewById<AppCompatTextView>(R.id.subtitle).text = (KotlinUtils.formatContactNumber(recommendPopupData.contactNumber))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment's view is already set when onViewCreated runs, so findCachedView can search
        // it. A missing id returns null, and the cast to a non-null view type then throws.
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.backButton) as AppCompatImageView
                ).setOnClickListener(ContactRecommendDismissClickListener(this))

        (findCachedView(R.id.cancelCTA) as AppCompatTextView)
                .setOnClickListener(ContactRecommendCloseClickListener(this))

        (findCachedView(R.id.recommendCTA) as AppCompatTextView)
                .setOnClickListener(ContactRecommendClickListener(this, view))
    }

    /**
     * Keyed by view resource id; its entries are valid only for the current view hierarchy.
     */
    private var viewCache = mutableMapOf<Int, View>()

    // Looks up a view in the fragment's root view, caching found views by id
    fun findCachedView(resId: Int): View? {
        with(viewCache) {
            // Cache miss falls through to a search of the root view. Only views that are found get
            // cached, so a failed lookup is retried on the next call.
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
         * Argument key that callers must use for the RecommendPopupData parcelable read by
         * recommendPopupData.
         */
        const val RECOMMEND_POPUP_DATA = "RECOMMEND_POPUP_DATA"
    }
}
