/*
 * Shows a swipeable carousel of ImageSlide cards under a header title and turns button presses on
 * the cards into navigation requests. onCreate takes the title and slides from saved state, or
 * from the fragment arguments when there is no saved state. onCreateView then builds the pager,
 * indicator and ShadowTransformer from them. onActivityCreated fetches the activity-scoped
 * NavigationViewModel and VerifiedPartnerViewModel and a fragment-scoped CaraouselViewModel whose
 * flat LiveData fills the flat field. Most card actions pop this fragment first and then post a
 * navigation model, so the target screen replaces the carousel.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.EcomRetailModel
import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.common.navigation.model.KidPreApprovalModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.dashboard.entity.ImageSlide
import com.selrivo.user.modules.dashboard.ui.adapters.ShadowTransformer
import com.selrivo.user.modules.dashboard.ui.viewmodels.CaraouselViewModel
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory
import com.selrivo.user.modules.ecomm.ui.viewmodel.EcommViewModelFactory
import com.selrivo.user.modules.ecomm.ui.viewmodel.VerifiedPartnerViewModel
import com.selrivo.user.modules.flats.entity.Flat

import me.relex.circleindicator.CircleIndicator

open class ImageSwipeFragment : CommonBaseFragment() {
    lateinit var shadowTransformer: ShadowTransformer
    /**
     * Latest flat reported by carouselViewModel. It stays null until a non-null value arrives and
     * is passed as is to GuestPreApprovalModel and EcomRetailModel.
     */
    var flat: Flat? = null
    @BindView(R.id.baseLayout)
    lateinit var baseLayout: CoordinatorLayout
    @BindView(R.id.indicator)
    lateinit var circleIndicator: CircleIndicator
    @BindView(R.id.closeImageView)
    lateinit var closeImageView: ImageView
    @BindView(R.id.header_text)
    lateinit var headerText: TextView
    @BindView(R.id.container2)
    lateinit var mViewPager: ViewPager
    lateinit var unbinder: Unbinder
    lateinit var navigationViewModel: NavigationViewModel
    lateinit var verifiedPartnerViewModel: VerifiedPartnerViewModel
    lateinit var carouselViewModel: CaraouselViewModel
    lateinit var slidingImageAdapter: SlidingImageAdapter
    var imageSlides: ArrayList<ImageSlide>? = null
    var headerTitle: String? = null
    /**
     * A null emission is ignored, so flat keeps its previous value rather than being cleared.
     */
    var flatObserver: Observer<Flat> = Observer { flat ->
        if (flat != null) {
            this.flat = flat
        }
    }
    /**
     * The navigation actions pop this fragment before posting. postValue hands the model to
     * observers later on the main thread, so they receive it after the pop has taken effect.
     */
    val carouselCallback: SlidingImageAdapter.CarouselButtonClickCallback =
        object : SlidingImageAdapter.CarouselButtonClickCallback {

            override fun onPreApproveDelivery(slide: ImageSlide) {
                popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(DeliveryModel("ImageSwipeFragment", requireActivity()))
            }

            override fun onPreApproveCab(slide: ImageSlide) {
                popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(DorriVanCabModel("ImageSwipeFragment", requireActivity()))
            }

            override fun onDelegateDelivery(slide: ImageSlide) {
                popBackStackImmediate()
                // The trailing true is the only difference from the request posted by
                // onPreApproveDelivery.
                navigationViewModel.navigationLiveData.postValue(
                    DeliveryModel("ImageSwipeFragment", requireActivity(), null, null, true)
                )
            }

            override fun onInviteGuest(slide: ImageSlide) {
                popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(
                    GuestPreApprovalModel("ImageSwipeFragment", requireActivity(), flat, null)
                )
            }

            override fun onValidatedPartner(slide: ImageSlide) {
                // Without an active flat nothing is popped or posted. A short toast is shown
                // and the carousel stays open.
                if (AppController.getInstance().userProfile.activeFlat == null) {
                    Toast.makeText(
                        AppController.getAppContext(),
                        AppController.getAppContext().getString(R.string.unapproved_message),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // This line is reached only with an active flat. The posted model carries this
                // fragment's own flat field, not the profile's activeFlat that was just checked.
                popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(
                    EcomRetailModel("ImageSwipeFragment", requireActivity(), flat)
                )
            }

            // Opt-in and opt-out only set a string on the shared VerifiedPartnerViewModel,
            // synchronously through setValue. Neither pops the carousel.
            override fun onOptIn() {
                verifiedPartnerViewModel.messageData.setValue("OPT_IN")
            }

            override fun onOptOut() {
                verifiedPartnerViewModel.messageData.setValue("OPT_OUT")
            }

            override fun onKidCheckout(slide: ImageSlide) {
                popBackStackImmediate()
                navigationViewModel.navigationLiveData.postValue(KidPreApprovalModel("ImageSwipeFragment", requireActivity()))
            }
        }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val dashboardViewModelFactory = DashboardViewModelFactory.instance
        // Scoped to the activity, so the models posted here reach whatever observes that
        // activity's NavigationViewModel.
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
        // Scoped to this fragment and registered as a lifecycle observer, so it receives this
        // fragment's lifecycle events.
        carouselViewModel = ViewModelProvider(this, dashboardViewModelFactory).get(CaraouselViewModel::class.java)
        lifecycle.addObserver(carouselViewModel)
        val ecommViewModelFactory = EcommViewModelFactory.instance
        // Scoped to the activity rather than this fragment, so the instance is the
        // one other users of that owner receive.
        verifiedPartnerViewModel = ViewModelProvider(requireActivity(), ecommViewModelFactory)
            .get(VerifiedPartnerViewModel::class.java)
        // Removing the observer first avoids registering flatObserver twice when this runs again
        // for a new view. LiveData rejects the same observer being added with a different
        // lifecycle owner.
        carouselViewModel.flatLiveData.removeObserver(flatObserver)
        // Tied to viewLifecycleOwner, so flat updates stop arriving once the view is destroyed.
        carouselViewModel.flatLiveData.observe(viewLifecycleOwner, flatObserver)
        carouselViewModel.getAndstartLiveQuery()
    }

    /**
     * Closing pops this fragment immediately and posts no navigation.
     */
    @OnClick(2131362434)
    fun onCloseImageViewClicked() {
        popBackStackImmediate()
    }

    /**
     * Saved state takes priority over arguments, so slides survive recreation. When both are
     * absent, headerTitle and imageSlides stay null and onCreateView skips the header and pager
     * setup.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            headerTitle = bundle.getString("header_title")
            imageSlides = bundle.getParcelableArrayList("image_slides")
        } else if (arguments != null) {
            headerTitle = arguments!!.getString("header_title")
            imageSlides = arguments!!.getParcelableArrayList("image_slides")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_image_swipe, group, false)
        unbinder = ButterKnife.bind(this, view)
        val title = headerTitle
        if (title != null) {
            headerText.text = title
        }
        val slides = imageSlides
        // Without slides the adapter and transformer are never created, and slidingImageAdapter
        // and shadowTransformer remain uninitialised lateinit fields.
        if (slides != null) {
            slidingImageAdapter = SlidingImageAdapter(AppController.getAppContext(), slides, carouselCallback)
            mViewPager.adapter = slidingImageAdapter
            // The offscreen limit equals the slide count, so all pages stay created. For example,
            // 5 slides keep up to 5 pages alive on each side of the current one.
            mViewPager.offscreenPageLimit = slides.size
            shadowTransformer = ShadowTransformer(mViewPager, slidingImageAdapter)
            // The adapter is set before this call because the indicator reads its page count from
            // the pager's adapter.
            circleIndicator.setViewPager(mViewPager)
            mViewPager.setPageTransformer(false, shadowTransformer)
            mViewPager.offscreenPageLimit = slides.size
            // Enlarge the current card the first time scaling is switched on
            val transformer = shadowTransformer
            // Only when scaling is still off is the current card grown to 1.1 times its size on
            // both axes. If scaling is already on, the card is left as it is.
            if (!transformer.scaleEnabled) {
                // getCardViewAt may return null when no card exists at the current position, and
                // then no animation runs.
                val layout: FrameLayout? = transformer.adapter.getCardViewAt(transformer.viewPager.currentItem)
                if (layout != null) {
                    layout.animate().scaleY(1.1f)
                    layout.animate().scaleX(1.1f)
                }
            }
            transformer.scaleEnabled = true
        }
        return view
    }

    /**
     * Unbinding releases the ButterKnife view references so they are not touched after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    /**
     * Written under the same keys onCreate reads, so a recreated fragment restores its title and
     * slides from this bundle instead of the arguments.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        bundle.putString("header_title", headerTitle)
        bundle.putParcelableArrayList("image_slides", imageSlides)
    }

    /**
     * Empty handler. The click listener ButterKnife attaches takes the tap without any action.
     */
    @OnClick(2131362120)
    fun onBaseLayoutClicked() {
    }

    companion object {
        const val UNSET = 0
    }
}
