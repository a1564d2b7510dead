/*
 * Shows a lead-capture ad from one AdItem: its background images appear as one fixed image or a
 * horizontal carousel, above a bottom sheet whose first, second and third layouts are swapped by
 * updateBottomSheetUI. newInstance packs the ad into arguments, onCreate splits its first media
 * content into logo, backgrounds, texts and action, onCreateView builds the binding, view model
 * and sheet, and onViewCreated fills the texts and waits for the first layout to size the images.
 * Views stay transparent until a background image loads, which sends Viewed and starts the viewing
 * timer. Clicks, image taps and sheet state changes all route through updateBottomSheetUI.
 */
package com.selrivo.adsdk.multi_ad_carousel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.R
import com.selrivo.adsdk.api.ApiHelper
import com.selrivo.adsdk.api.MetricApiHelper
import com.selrivo.adsdk.databinding.FragmentMultiAdCarouselBinding
import com.selrivo.adsdk.network.APIService
import com.selrivo.adsdk.pojo.Action
import com.selrivo.adsdk.pojo.AdItem
import com.selrivo.adsdk.pojo.AdTrackingDetail
import com.selrivo.adsdk.pojo.CaptureLead
import com.selrivo.adsdk.pojo.ImageTemplate
import com.selrivo.adsdk.utils.DCMUtils
import com.selrivo.adsdk.utils.SelrivoAdEventsListener
import com.selrivo.adsdk.utils.getDp2px
import com.selrivo.adsdk.utils.screenRectPx
import com.selrivo.adsdk.viewModel.MainViewModel
import com.selrivo.adsdk.viewModel.ViewModelFactory
import java.lang.ref.WeakReference

/**
 * Must be created through newInstance, because onCreate reads everything from the arguments
 * Bundle; the host Activity must also be a ViewModelStoreOwner, since onCreateView casts it to
 * one.
 */
class MultiAdCarouselFragment : Fragment() {

    private lateinit var binding: FragmentMultiAdCarouselBinding

    /**
     * Set only in onCreateView when an Activity is attached; the carousel scroll listener reads
     * slide positions from it.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager


    private var formBrandName: String? = null
    private var formDescription: String? = null
    private var postFormSubmitText: String? = null
    /**
     * Taken from the first media content's actions; supplies both button labels and both
     * disclaimer texts.
     */
    private var actionItem: Action? = null
    private var captureLead: CaptureLead? = null
    private var mainAdItem: AdItem? = null
    private var logoItem: ImageTemplate? = null
    /**
     * Holds only BACKGROUND_IMAGE templates. After onCreate finds media content it is non-null but
     * may be empty, which onViewCreated reports as a failure.
     */
    private var adItems: List<ImageTemplate>? = null
    private lateinit var viewModel: MainViewModel
    private var adEventsListener: SelrivoAdEventsListener? = null

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Lazy so the adapter is built on first use in onCreateView, when imageClickCallback, declared
     * further down, has already been initialised; an eager initialiser would run before that field
     * is set.
     */
    private val imageAdapter by lazy {
        ImageAdapter(imageClickCallback)
    }

    /**
     * A weak reference does not keep the Activity alive; it is cleared in onDetach, after which
     * getAttachedActivity returns null and metrics, image loads and lead capture do nothing.
     */
    private var activityRef: WeakReference<Activity>? = null

    private var type: String = ""
    private var placementName: String = ""
    private var referenceScreen: String = ""
    private var source: String = ""

    /**
     * Width to height of a slide, 3:4; calculateCarouselSize derives the width as height * xRatio
     * / yRatio.
     */
    private var xRatio = 3.0f
    private var yRatio = 4.0f

    private var adTrackingDetailList: List<AdTrackingDetail?>? = null


    private var previousState = 1


    private var screenAdRenderStartTime: Long = 0
    /**
     * Wall-clock milliseconds set in showViews; sendMetrics measures viewedTime from it.
     */
    private var screenAdRenderCompleteTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        screenAdRenderStartTime = System.currentTimeMillis()

        // Kept transparent until showViews runs on a successful background image load; alpha 0
        // still keeps their layout space, so sizing can measure them.
        binding.imagesParentView.alpha = 0f
        binding.textDescription.alpha = 0f
        binding.myBottomSheetLayout.alpha = 0f

        // Returning here skips every click listener and setGlobalLayout, so the screen stays
        // transparent and no images are ever sized.
        if (adItems == null || (adItems?.size ?: 0) <= 0) {
            sendMetrics("Failed", "No Background Images")
            return
        }

        if (formBrandName != null) {
            binding.brandName.text = formBrandName
        }

        formDescription?.let {
            // The same HTML text goes to the sheet and to the short description over the images;
            // only the latter is clipped.
            binding.brandDescription.text = getHtmlText(it)
            binding.textDescription.text = getHtmlText(it)
        }

        if (logoItem?.file?.url != null) {
            binding.logoImage.visibility = View.VISIBLE
            // The logo loads without a listener, so it never reveals the views or reports a failed
            // load.
            loadImageWithGlide(binding.logoImage, logoItem?.file?.url!!)
        }

        postFormSubmitText?.let {
            binding.cardDescription.setText(it)
        }

        // Clipping happens on the next layout pass; INVISIBLE, unlike GONE, still lays the view
        // out so that pass runs, and calculateCarouselSize makes it visible later.
        binding.textDescription.clipTextView()
        binding.textDescription.visibility = View.INVISIBLE

        actionItem?.let {
            binding.firstSubmit.text = it.label
            binding.secondSubmit.text = it.label
            binding.subjectText.text = it.disclaimerText
            binding.disclaimer.text = it.disclaimerText
        }

        binding.textDescription.setOnClickListener {
            updateBottomSheetUI(ACTION_VIEW_DETAIL)
        }

        // Both submit buttons send Clicked and move to the thank-you layout, which also posts the
        // lead.
        binding.firstSubmit.setOnClickListener {
            sendMetrics("Clicked")
            updateBottomSheetUI(ACTION_LEAD_SUBMIT)
        }
        binding.secondSubmit.setOnClickListener {
            sendMetrics("Clicked")
            updateBottomSheetUI(ACTION_LEAD_SUBMIT)
        }

        // Resets the sheet to its starting layouts, asks the host to close the ad, then sends
        // Closed.
        binding.thirdSubmit.setOnClickListener {
            updateBottomSheetUI(ACTION_POST_THANK_YOU)
            adEventsListener?.onCloseAdScreen()
            sendMetrics("Closed")
        }

        binding.thirdSubmit.setSupportAllCaps(false)
        binding.thirdSubmit.text = getText(R.string.got_it)


        // Starting set of layouts, the same one ACTION_POST_THANK_YOU restores.
        binding.firstLayout.visibility = View.VISIBLE
        binding.secondLayout.visibility = View.VISIBLE
        binding.thirdLayout.visibility = View.GONE

        // Image sizing needs the RecyclerView's real height, so it waits for the first layout.
        setGlobalLayout()

    }

    private fun sendMetrics(status: String, errorMessage: String? = null) {
        // Once detached, activityRef is cleared and every metric becomes a no-op. The same holds
        // before the view model and view exist.
        if (getAttachedActivity() == null || !::viewModel.isInitialized || view == null) {
            return
        }

        // Whole seconds since showViews stamped the render time; 12,400 ms later gives 12 through
        // integer division.
        val viewedTime = (System.currentTimeMillis() - screenAdRenderCompleteTime) / 1000

        // Results are ignored; the empty observer is bound to viewLifecycleOwner, which throws
        // without a view, hence the view == null guard above.
        viewModel.sendMetrics(
            status,
            type,
            placementName,
            referenceScreen,
            source,
            errorMessage,
            mainAdItem?.id,
            viewedTime
        )
            .observe(viewLifecycleOwner) { }

        // Only Viewed also fires the first SCREEN_RENDER tracking URL through
        // DCMUtils.appendTimeStampWithUrl and tells the listener the ad's id.
        if (status == "Viewed") {
            adTrackingDetailList?.let {
                val screenRenderEvent =
                    adTrackingDetailList?.firstOrNull { it?.eventType == "SCREEN_RENDER" }

                screenRenderEvent?.let {
                    screenRenderEvent.url?.let {
                        val modifiedDCMUrl =
                            DCMUtils.appendTimeStampWithUrl(screenRenderEvent.url!!)
                        viewModel.fireDcmEvent(modifiedDCMUrl).observe(viewLifecycleOwner) { }
                    }
                }
            }

            mainAdItem?.id?.let {
                // Passes null as the first argument; only the ad id is reported.
                adEventsListener?.onAdImageLoadSuccess(null, it)
            }
        }

    }


    companion object {
        const val TAG: String = "MultiAdCarouselFragment"
        /**
         * Argument keys written by newInstance and read back in onCreate.
         */
        const val AD_ITEM: String = "AdItem"
        const val AD_TYPE: String = "ad_type"
        const val PLACEMENT_NAME: String = "placement_name"
        const val REFERENCE_SCREEN: String = "reference_screen"
        const val SOURCE: String = "source"
        const val CAPTURE_LEAD: String = "capture_lead"
        /**
         * Actions understood by updateBottomSheetUI; any other value changes no views.
         */
        private const val ACTION_LEAD_SUBMIT = 1
        private const val ACTION_VIEW_DETAIL = 2
        private const val ACTION_POST_THANK_YOU = 3

        /**
         * Packs all inputs into the arguments Bundle, which the framework keeps across fragment
         * recreation; AdItem and CaptureLead therefore travel as Parcelables.
         */
        @JvmStatic
        fun newInstance(
            adItem: AdItem,
            type: String,
            placementName: String,
            referenceScreen: String,
            source: String,
            captureLead: CaptureLead
        ): MultiAdCarouselFragment {
            val fragment = MultiAdCarouselFragment()
            val args = Bundle()
            args.putParcelable(AD_ITEM, adItem)
            args.putString(AD_TYPE, type)
            args.putString(PLACEMENT_NAME, placementName)
            args.putString(REFERENCE_SCREEN, referenceScreen)
            args.putString(SOURCE, source)
            args.putParcelable(CAPTURE_LEAD, captureLead)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Without arguments only a failure metric is attempted and every field keeps its default.
        arguments?.let {
            mainAdItem = it.getParcelable(AD_ITEM)

            type = it.getString(AD_TYPE) ?: ""
            placementName = it.getString(PLACEMENT_NAME) ?: ""
            referenceScreen = it.getString(REFERENCE_SCREEN) ?: ""
            source = it.getString(SOURCE) ?: ""
            captureLead = it.getParcelable(CAPTURE_LEAD)

            val logoImages = ArrayList<ImageTemplate>()
            val backgroundImages = ArrayList<ImageTemplate>()

            adTrackingDetailList = mainAdItem?.creativeDetail?.trackingDetails

            // Only the first media content is used; any further entries in the list are ignored.
            mainAdItem?.creativeDetail?.mediaContents?.let { mediaContent ->
                mediaContent.firstOrNull()?.let { content ->


                    content.actions?.let { action -> actionItem = action }
                    content.typeContent?.formBrandName?.let { name -> formBrandName = name }
                    content.typeContent?.formDescription?.let { desc -> formDescription = desc }
                    postFormSubmitText = content.typeContent?.attributes?.postFormSubmitText

                    // Templates are sorted by type; nulls and other types are dropped. If
                    // imageTemplates is null, adItems still becomes an empty list below.
                    content.typeContent?.imageTemplates?.apply {
                        filterNotNull().forEach { template ->
                            if (template.type == "LOGO_IMAGE") {
                                logoImages.add(template)
                            } else if (template.type == "BACKGROUND_IMAGE") {
                                backgroundImages.add(template)
                            }
                        }
                    } ?: run {
                        sendMetrics("Failed", "No Images in Response")
                    }

                    // Only the first logo template is used.
                    if (logoImages.size > 0) {
                        logoItem = logoImages[0]
                    }

                    adItems = backgroundImages

                } ?: run {
                    sendMetrics("Failed", "Media Content Null")
                }
            } ?: run {
                sendMetrics("Failed", "Media Content List Null")
            }
        } ?: run {
            sendMetrics("Failed", "Bundle arguments Null")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMultiAdCarouselBinding.inflate(inflater, container, false)

        // The layout manager and view model are both built only with an attached Activity; reading
        // either lateinit later throws if it was missing here.
        getAttachedActivity()?.let { mainActivity ->
            linearLayoutManager = LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false)
            // Scoped to the Activity, so other users of the same store share this MainViewModel;
            // the factory is used only when none exists there yet.
            viewModel = ViewModelProvider(
                mainActivity as ViewModelStoreOwner,
                ViewModelFactory(
                    ApiHelper(APIService.invoke(SelrivoAdSdk.BASE_URL)),
                    MetricApiHelper(APIService.invoke(SelrivoAdSdk.METRIC_BASE_URL)))

                ).get(MainViewModel::class.java)

        }

        // BottomSheetBehavior.from throws unless myBottomSheetLayout sits in a CoordinatorLayout
        // with a bottom sheet behavior set.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.myBottomSheetLayout)
        // Removed again in onDestroy.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.adapter = imageAdapter




        return binding.root
    }

    /**
     * Fills the adapter with one slide per background image, each recyclerWidth wide, and counts
     * swipes; called from calculateCarouselSize when there are two or more images.
     */
    private fun setupMultiAdCarousel(recyclerWidth: Int) {

        val items = mutableListOf<ImageSlide>()
        if (!adItems.isNullOrEmpty()) {

            val slides = mutableListOf<ImageSlide>()

            adItems?.forEach { item ->
                slides.add(
                    ImageSlide(
                        imageUrl = item.file?.url,
                        width = recyclerWidth
                    )
                )
            }

            items.addAll(slides)
        }

        imageAdapter.submitList(items)


        // Captured by the listener below, so each call starts its own fresh counts.
        var oldFirstPosition = -1
        var oldLastPosition = -1
        var totalSwipes = 0
        var OnScrollHappenFirstTime = true

        var scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // NO_POSITION (-1) while no slide is fully visible, as happens mid-swipe between
                // slides.
                val firstVisibleItemPosition: Int = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                // The first scroll callback only records the starting positions
                if (!OnScrollHappenFirstTime && firstVisibleItemPosition != -1 && oldFirstPosition != firstVisibleItemPosition) {
                    // A swipe counts only when a fully visible slide differs from the last
                    // recorded one: 0, -1, 1 sends one Swiped at 1. Because -1 is recorded too,
                    // leaving slide 0 and settling back on it also counts.
                    totalSwipes++
                    sendMetrics("Swiped")
                } else {
                    OnScrollHappenFirstTime = false
                }

                oldLastPosition = lastVisibleItemPosition
                oldFirstPosition = firstVisibleItemPosition
            }
        }

        binding.recyclerView.addOnScrollListener(scrollListener)

    }


    /**
     * Receives taps and load results from the adapter for carousel slides.
     */
    private val imageClickCallback = object : CarouselImageClickCallback {

        // Stays true until the first successful slide load, so failures before that keep the views
        // hidden.
        var isFirst: Boolean = true
        override fun onImageClick(imageSlide: ImageSlide?, position: Int) {
            // Taps open the detail view only from the starting layouts.
            if (binding.firstLayout.visibility == View.VISIBLE)
                updateBottomSheetUI(ACTION_VIEW_DETAIL)
        }

        override fun onImageLoad(success: Boolean, position: Int) {
            if (isFirst) {
                if (success) {
                    showViews()
                    isFirst = false
                }
            }
            // Every failed slide load is reported, even after the views are shown.
            if (!success) {
                sendMetrics("Failed", "Image Load Failed")
            }
        }

    }


    /**
     * Reveals the hidden views and stamps the render-complete time that viewedTime counts from.
     */
    private fun showViews() {
        binding.imagesParentView.alpha = 1f
        binding.textDescription.alpha = 1f
        binding.myBottomSheetLayout.alpha = 1f

        screenAdRenderCompleteTime = System.currentTimeMillis()
        sendMetrics("Viewed")
    }


    /**
     * Runs calculateCarouselSize once, 100 ms after parent's first global layout; the listener
     * removes itself so later layouts do not resize again.
     */
    private fun setGlobalLayout() {
        binding.parent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Handler(Looper.getMainLooper()).postDelayed({
                    calculateCarouselSize()
                }, 100)
                binding.parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Sizes the images from the RecyclerView's laid-out height, then shows either one fixed image
     * or the carousel.
     */
    private fun calculateCarouselSize() {

        var carouselHeight = binding.recyclerView.height - 6.getDp2px()

        // If the height minus 6.getDp2px() is 400 px, the width is 400 * 3 / 4 = 300 px.
        var carouselWidth = ((carouselHeight * xRatio) / yRatio).toInt()


        //Show the carousel with small width on small device
        if (carouselWidth > (screenRectPx.width() - 52.getDp2px())) {

            // On a 1000 px wide screen: width 800, height 800 * 4 / 3 = 1066 after integer
            // division.
            carouselWidth = ((screenRectPx.width() * 0.8).toInt())
            carouselHeight = ((carouselWidth * 4) / 3)

            binding.recyclerView.layoutParams = (binding.recyclerView.layoutParams as ViewGroup.LayoutParams).apply {
                height = carouselHeight
            }

            // Smaller layout also lowers the collapsed sheet and leaves room for it below the
            // images.
            bottomSheetBehavior.setPeekHeight(120.getDp2px())

            binding.imagesParentView.layoutParams =
                (binding.imagesParentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 0, 0, 130.getDp2px())
                }

            binding.firstSubmit.layoutParams =
                (binding.firstSubmit.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(0, 10.getDp2px(), 0, 10.getDp2px())
                }

            binding.firstSubmit.textSize = 16f
            binding.textDescription.textSize = 18f

            // Text size changed, so the description is reset from formDescription and clipped
            // again.
            formDescription?.let {
                binding.textDescription.text = getHtmlText(it)
                binding.textDescription.clipTextView()
            }

            // If images, description and 24.getDp2px() of spacing overflow imagesParentView, the
            // description is cut to three lines with side and bottom margins.
            if ((binding.recyclerView.height + binding.textDescription.height + 24.getDp2px()) > binding.imagesParentView.height) {
                binding.textDescription.clipTextView(3)
                binding.textDescription.apply {
                    layoutParams = (binding.textDescription.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(20.getDp2px(), 0, 20.getDp2px(), 24.getDp2px())
                        }
                }
            }

        }

        // Laying out success screen
        val calculatedSize = (screenRectPx.height() * 0.07).toInt()

        // Square, 7% of screen height, e.g. 140 px on a 2000 px screen.
        binding.successImageView.layoutParams =
            (binding.successImageView.layoutParams as ViewGroup.LayoutParams).apply {
                width = calculatedSize
                height = calculatedSize
            }

        // Shown only now, after clipTextView has had a layout pass.
        binding.textDescription.visibility = View.VISIBLE


        // adItems is non-empty here because onViewCreated returns before setGlobalLayout
        // otherwise, so this picks exactly one image versus two or more.
        if (!adItems.isNullOrEmpty() && adItems?.size == 1) {

            // A single image with no description hides the description entirely.
            if (formDescription == null || formDescription == "") {
                binding.textDescription.visibility = View.GONE
            }

            binding.baseImage.layoutParams =
                (binding.baseImage.layoutParams as ViewGroup.LayoutParams).apply {
                    width = carouselWidth
                    height = carouselHeight
                }

            // Loaded with imageLoadListener, so in the single-image case this load alone reveals
            // the views.
            adItems?.let { items ->
                items[0]?.file?.url?.let {
                    loadImageWithGlide(binding.baseImage, it)
                }
            }

            binding.baseImage.setOnClickListener {
                updateBottomSheetUI(ACTION_VIEW_DETAIL)
            }
        } else {

            //Image Carousel setup

            setupMultiAdCarousel(carouselWidth)

        }
    }

    /**
     * Screen position from getLocationOnScreen plus measured size; setBottomSheetHeight uses only
     * its top.
     */
    private fun calculateRectOnScreen(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewRect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.measuredWidth).toFloat(),
            (location[1] + view.measuredHeight).toFloat()
        )
        return viewRect
    }


    /**
     * The listener is attached only for baseImage; without an Activity nothing loads, and any
     * exception is swallowed, leaving the image empty.
     */
    private fun loadImageWithGlide(imageView: ImageView, url: String) {
        try {
            getAttachedActivity()?.let { mainActivity ->
                when (imageView) {
                    binding.baseImage -> {
                        // Requests go through the Activity's request manager, so Glide ties them
                        // to its lifecycle.
                        Glide.get(mainActivity).requestManagerRetriever.get(mainActivity)
                            .load(url)
                            .listener(imageLoadListener).into(imageView as ImageView)
                    }
                    else -> {
                        Glide.get(mainActivity).requestManagerRetriever.get(mainActivity)
                            .load(url)
                            .into(imageView as ImageView)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Returning false from both methods lets Glide go on updating the target as usual.
     */
    @SuppressLint("CheckResult")
    private val imageLoadListener =
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                sendMetrics("Failed", "Image Load Failed")
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                showViews()
                return false
            }
        }


    /**
     * The thank-you layout gets a fixed height reaching from below the carousel to the screen
     * bottom; otherwise the sheet wraps its content.
     */
    private fun setBottomSheetHeight() {

        val lp: ViewGroup.LayoutParams? = binding.myBottomSheetLayout.layoutParams

        if (lp != null) {
            if (binding.thirdLayout.visibility == View.VISIBLE) {
                binding.thirdLayout.layoutParams =
                    (binding.thirdLayout.layoutParams as ViewGroup.LayoutParams).apply {
                        // With a 2000 px screen, recycler top 300 and 66.getDp2px() at 170, the
                        // height is 2000 - 470 = 1530 px.
                        height = (screenRectPx.height() - (calculateRectOnScreen(binding.recyclerView).top + 66.getDp2px())).toInt()
                    }
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        // Reapplying the params makes the sheet lay out again with the new height.
        binding.myBottomSheetLayout.setLayoutParams(lp)
    }

    /**
     * Single switch for the sheet: each action sets the overlay, the visible layouts, the height
     * and the sheet state. The state change reaches bottomSheetCallback, which does not re-enter
     * on expand because firstLayout is already GONE.
     */
    private fun updateBottomSheetUI(action: Int) {
        when (action) {
            ACTION_VIEW_DETAIL -> {
                binding.overlayBg.visibility = View.VISIBLE

                binding.secondLayout.visibility = View.VISIBLE
                binding.firstLayout.visibility = View.GONE
                binding.thirdLayout.visibility = View.GONE
                setBottomSheetHeight()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                sendMetrics("Detail_Viewed")
            }
            // Shows the thank-you layout and posts captureLead; the post needs an attached
            // Activity, and a missing payload is reported as a failure instead.
            ACTION_LEAD_SUBMIT -> {
                binding.overlayBg.visibility = View.VISIBLE

                binding.firstLayout.visibility = View.GONE
                binding.secondLayout.visibility = View.GONE
                binding.thirdLayout.visibility = View.VISIBLE

                sendMetrics("Thankyou_Viewed")

                setBottomSheetHeight()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                captureLead?.let { lead ->
                    getAttachedActivity()?.let { mainActivity ->
                        viewModel.captureLead(lead).observe(viewLifecycleOwner) { }
                    }
                } ?: run {
                    sendMetrics("Failed", "Capture Lead payload null")
                }
            }

            // Back to the starting layouts with the overlay hidden and the sheet collapsed.
            ACTION_POST_THANK_YOU -> {
                binding.overlayBg.visibility = View.GONE

                binding.firstLayout.visibility = View.VISIBLE
                binding.secondLayout.visibility = View.VISIBLE
                binding.thirdLayout.visibility = View.GONE

                setBottomSheetHeight()
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            else -> {
            }
        }

        previousState = action
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if the context is not an Activity.
        activityRef = WeakReference(context as Activity)
    }

    private fun getAttachedActivity() = activityRef?.get()

    override fun onDetach() {
        super.onDetach()

        // From here getAttachedActivity returns null.
        activityRef?.clear()
    }


    // Bottom sheet callbacks
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // User drags map onto the same actions: expanding from the starting layouts opens the
        // detail view, and collapsing from detail or thank-you returns to the start.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    if (binding.firstLayout.visibility == View.VISIBLE)
                        updateBottomSheetUI(ACTION_VIEW_DETAIL)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    bottomSheetBehavior.isDraggable = true

                    if (binding.secondLayout.visibility == View.VISIBLE || binding.thirdLayout.visibility == View.VISIBLE)
                        updateBottomSheetUI(ACTION_POST_THANK_YOU)
                }
                else -> {
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

            // Tints the sheet from #333333 collapsed (offset 0) to #FFFFFF expanded (offset 1);
            // 0.5 gives #999999.
            binding.myBottomSheetLayout.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(getColor(slideOffset)))
        }
    }// bottom sheet end


    /**
     * Grey colour string with equal red, green and blue parts.
     */
    private fun getColor(midInt: Float): String {
        val midHex = getMidHex(midInt)
        return "#$midHex$midHex$midHex"
    }

    // returns the value between 0x33 and 0xFF for a fraction 0-1, as a two-digit hex string
    private fun getMidHex(mid: Float): String {
        // max = FF
        val maxInt = "FF".toInt(16)
        // min = 33
        val minInt = "33".toInt(16)
        // middle
        val range = maxInt - minInt
        // range is 0xCC (204); for mid 0.5, scaled is 102.0 and midInt 153.
        val scaled = mid * range
        val midInt = (scaled + minInt).toInt()

        // 153 goes through toHex to "99", back to 153, and is formatted as two uppercase hex
        // digits, "99".
        return String.format("%02X", hexToDecimal(toHex(midInt)) and 0xFF)
    }

    /**
     * Repeated division by 16, prepending each remainder's digit: 153 gives 9 then 9, "99". Zero
     * or negative input returns an empty string.
     */
    private fun toHex(number: Int): String {
        val chars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        var hex = ""
        var tNumber = number

        while (tNumber > 0) {
            hex = chars[(tNumber % 16)] + hex

            // divide number by 16
            tNumber /= 16
        }
        return hex
    }

    private fun hexToDecimal(s: String): Int {
        return s.toInt(16)
    }

    /**
     * Parses the HTML markup in the description into styled text.
     */
    private fun getHtmlText(text: String): Spanned =
        Html.fromHtml(text)


    /**
     * Cuts the text to maxLine lines on the next layout. The first call saves the full text in
     * tag, and later calls keep that value.
     */
    private fun TextView.clipTextView(maxLine: Int = 2) {
        if (this.tag == null) {
            this.tag = this.text
        }
        val textView = this
        val moreText = "... More"
        // Once laid out, cut the text to maxLine lines and end it with an underlined "More"
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // With no layout yet nothing is clipped, and since the listener is already removed
                // it does not run again.
                val layout = textView.layout ?: return
                if (textView.lineCount > maxLine) {
                    // With maxLine 2 and line two ending at 90, the first 82 characters stay,
                    // followed by "... More".
                    val lineEnd = layout.getLineEnd(maxLine - 1)
                    // maxOf keeps the start index at zero when the line ends within the first
                    // eight characters.
                    val visibleText = textView.text.subSequence(0, maxOf(0, lineEnd - moreText.length))
                    textView.text = TextUtils.concat(visibleText, moreText.underLine())
                }
            }
        })
    }

    /**
     * Set by the host; the fragment reports closing and successful loads to it, and null silences
     * them.
     */
    fun setEventsListener(adEventsListener: SelrivoAdEventsListener?) {
        this.adEventsListener = adEventsListener
    }

    /**
     * Underlines only the last four characters, which in "... More" is "More"; shorter strings
     * give a negative span start.
     */
    fun String.underLine(): SpannableString {
        val spannableString = SpannableString(this)
        spannableString.setSpan(UnderlineSpan(), spannableString.length - 4, spannableString.length, 0)
        return spannableString
    }

    override fun onDestroy() {
        super.onDestroy()

        // Needs onCreateView to have run, since bottomSheetBehavior is lateinit.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

}
