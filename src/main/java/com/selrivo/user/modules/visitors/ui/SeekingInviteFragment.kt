/*
 * Shows a screen where the user asks a host for a visit code, with a description sentence whose
 * host name and date are tappable links. The companion's newInstance puts the host user id, flat
 * id, contact and source into the fragment's arguments. onCreate reads them back and falls back to
 * the saved state that onSaveInstanceState writes under the same keys. onCreateView inflates the
 * layout, wires the send and close controls to listener objects that hold the fragment, and builds
 * the description for the current day. onActivityCreated then attaches observer objects, each also
 * holding the fragment, to LiveData on one fragment-scoped view model and several activity-scoped
 * ones.
 */
package com.selrivo.user.modules.visitors.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.app.AppController
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.navigation.model.CalendarModel
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.ui.viewmodels.SelriVoUserViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.MyVisitListViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.SeekInviteViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

import app.visitors.guestinvite.listeners.CalendarClickListener
import app.visitors.guestinvite.listeners.CalendarDataObserver
import app.visitors.guestinvite.listeners.InviteMessageObserver
import app.visitors.guestinvite.listeners.InviteSuccessObserver
import app.visitors.guestinvite.listeners.SeekInviteClickListener
import app.visitors.guestinvite.listeners.SeekingInviteFragmentContactObserver
import app.visitors.guestinvite.listeners.SeekingInviteFragmentFlatObserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SeekingInviteFragment : CommonBaseFragment() {

    /**
     * One shared factory instance is used for the fragment-scoped view model and for the
     * activity-scoped view models that need custom construction.
     */
    private val viewModelFactory = VisitorViewModelFactory.getInstance()
    var hostContact: ContactModel? = null
    /**
     * Holds the date last passed to buildVisitDescription, so it follows the date shown in the
     * description rather than the date at creation.
     */
    var selectedVisitDate: Long? = null
    var hostUserId: String? = null
    var hostFlatId: String? = null
    var source: String? = null
    /**
     * Assigned in onCreateView and read by buildVisitDescription, so calling that method before
     * the view is inflated throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    /**
     * Scoped to this fragment, so it is recreated with the fragment, while the view models below
     * are scoped to the activity and outlive it.
     */
    val seekInviteViewModel: SeekInviteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SeekInviteViewModel::class.java)
    }

    /**
     * Activity-scoped and built with the default factory; posting to its navigationLiveData is how
     * the date link asks for the calendar dialog.
     */
    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    private val selriVoUserViewModel: SelriVoUserViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SelriVoUserViewModel::class.java)
    }

    val navigationCallbackViewModel: NavigationCallbackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel::class.java)
    }

    val myVisitListViewModel: MyVisitListViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(MyVisitListViewModel::class.java)
    }

    companion object {
        /* The key used to pass the host user id between fragments. */
        private const val HOST_USER_ID_KEY = "host_user_id"
        /**
         * Key for the host flat id, used both in the arguments and in the saved state.
         */
        private const val HOST_FLAT_ID_KEY = "host_flat_id"

        /* The key used to pass the host contact between fragments. */
        private const val HOST_CONTACT_KEY = "host_contact"

        /* The key used to pass the source between fragments. */
        private const val SOURCE_KEY = "source"

        /* Called to create a new instance of the fragment. */
        fun newInstance(
            hostUserId: String?,
            hostFlatId: String?,
            contact: ContactModel?,
            source: String?
        ): SeekingInviteFragment {
            val fragment = SeekingInviteFragment()
            val args = Bundle()
            // Null values are still stored under their keys, so containsKey is true in onCreate
            // even for a null argument, and arguments then win over saved state for fragments
            // created here.
            args.putString(SOURCE_KEY, source)
            args.putString(HOST_USER_ID_KEY, hostUserId)
            args.putString(HOST_FLAT_ID_KEY, hostFlatId)
            args.putParcelable(HOST_CONTACT_KEY, contact)
            fragment.arguments = args
            return fragment
        }
    }

    /* Called to build the visit description text. */
    fun buildVisitDescription(name: String?, visitDate: Long?) {
        // Does nothing when either the name or the date is null, leaving the description text
        // unchanged.
        if (name != null && visitDate != null) {
            // The result reads "Request visit code from <name> to visit today" for the current
            // day, or "... to visit on <dd MMM>" for any other day, with the name and date styled
            // and clickable.
            val descBuilder = SpannableStringBuilder("Request visit code from ")
            val nameBuilder =
                SpannableStringBuilder(CommonUtility.capitalize(name))
            val nameSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Log.d("SeekingInviteFragment", "name click")
                    // A tap on the name pops the back stack only when the hosting activity's
                    // simple class name is ContactListActivity; in any other activity the click
                    // only logs.
                    if (activity?.javaClass?.simpleName!!.equals("ContactListActivity")) {
                        popBackStackImmediate()
                    }
                }
            }
            // All four spans cover the whole name, so bold, underline, color and the click area
            // coincide; SPAN_EXCLUSIVE_EXCLUSIVE stops them growing if text is later inserted at
            // either edge.
            nameBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                nameBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameBuilder.setSpan(
                UnderlineSpan(),
                0,
                nameBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameBuilder.setSpan(
                ForegroundColorSpan(
                    AppController.getAppContext().resources.getColor(
                        com.selrivo.user.bah.R.color.light_red
                    )
                ), 0, nameBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            nameBuilder.setSpan(nameSpan, 0, nameBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            descBuilder.append(nameBuilder)
            descBuilder.append(" to visit ")
            // Both calendars use the default time zone; the Locale argument only affects locale
            // conventions such as the first day of the week.
            val calendarUtc = Calendar.getInstance(Locale.ENGLISH)
            calendarUtc.timeInMillis = visitDate
            val datePost = Calendar.getInstance(Locale.ENGLISH)
            datePost.timeInMillis = System.currentTimeMillis()

            // Day, month and year must all match; comparing the day of month alone would call a
            // date exactly one month ahead "today".
            val isSameDay = calendarUtc[Calendar.DAY_OF_MONTH] == datePost[Calendar.DAY_OF_MONTH]
                    && calendarUtc[Calendar.MONTH] == datePost[Calendar.MONTH]
                    && calendarUtc[Calendar.YEAR] == datePost[Calendar.YEAR]
            val visitDisplayDate: String
            // No locale is given, so month abbreviations follow the device's default locale.
            val dateFormat = SimpleDateFormat("dd MMM")
            visitDisplayDate = if (isSameDay) {
                "today"
            } else {
                val date = Date(visitDate)
                dateFormat.format(date)
            }
            // Recorded whenever a description is built, so the fragment keeps the date currently
            // on screen.
            selectedVisitDate = visitDate

            val dateBuilder = SpannableStringBuilder(visitDisplayDate)

            // Appending "on " before the date text gives "to visit on 05 Jun" for another day,
            // while the current day stays "to visit today".
            if (visitDisplayDate != "today") {
                descBuilder.append("on ")
            }

            // The click posts a CalendarModel tagged "seek_invite_date" with the date captured
            // when this description was built; postValue delivers on the main thread later, not
            // during the click.
            val dateSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    Log.d("SeekingInviteFragment", "date click")
                    navigationViewModel.navigationLiveData.postValue(
                        CalendarModel(
                            "SeekingInviteFragment",
                            requireActivity(),
                            CalendarDialogData(
                                "seek_invite_date",
                                visitDate
                            )
                        )
                    )
                }
            }
            dateBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                dateBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dateBuilder.setSpan(
                UnderlineSpan(),
                0,
                dateBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Unlike the name color, this one resolves through ContextCompat with the fragment's
            // context while attached, falling back to the application context.
            dateBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context ?: AppController.getAppContext(),
                        com.selrivo.user.bah.R.color.light_red
                    )
                ), 0, dateBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dateBuilder.setSpan(dateSpan, 0, dateBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            descBuilder.append(dateBuilder)
            // The text is set as SPANNABLE so the spans stay attached to it.
            rootView.findViewById<TextView>(com.selrivo.user.bah.R.id.tvDesc)
                .setText(descBuilder, TextView.BufferType.SPANNABLE)
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
            // methods; without it the spans only style the text.
            rootView.findViewById<TextView>(com.selrivo.user.bah.R.id.tvDesc).movementMethod =
                LinkMovementMethod.getInstance()
            // Exposes the clickable spans to accessibility services so the name and date links can
            // be activated there too.
            ViewCompat.enableAccessibleClickableSpanSupport(rootView.findViewById<TextView>(com.selrivo.user.bah.R.id.tvDesc))
        }
    }

    /**
     * Each observer object is built once per fragment instance and holds that fragment; reusing
     * the same instances lets the removeObserver calls below detach an earlier registration.
     */
    private val textObserver: Observer<String?> = InviteSuccessObserver(this)

    private val statusObserver = InviteMessageObserver(this)

    private val calendarObserver: Observer<CalendarDialogData?> = CalendarDataObserver(this)

    private val selriVoUserObserver: Observer<ContactModel> =
        SeekingInviteFragmentContactObserver(this)

    private val flatObserver = SeekingInviteFragmentFlatObserver(this)


    /**
     * Runs after onCreateView, so viewLifecycleOwner exists; observing with it ends each
     * subscription when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is registered as an observer of the fragment's own lifecycle, not of the
        // view's.
        lifecycle.addObserver(seekInviteViewModel)
        // Removing before observing matters when this runs again for a new view, because LiveData
        // throws if the same observer is added again with a different lifecycle owner.
        seekInviteViewModel.message.removeObserver(textObserver)
        seekInviteViewModel.message.observe(viewLifecycleOwner, textObserver)
        seekInviteViewModel.message.removeObserver(statusObserver)
        seekInviteViewModel.errorMessage.observe(viewLifecycleOwner, statusObserver)
        navigationCallbackViewModel.calendarDialogLiveData.observe(
            viewLifecycleOwner,
            calendarObserver
        )

        selriVoUserViewModel.contact.removeObserver(selriVoUserObserver)
        selriVoUserViewModel.contact.observe(viewLifecycleOwner, selriVoUserObserver)


        seekInviteViewModel.flat.removeObserver(flatObserver)
        seekInviteViewModel.flat.observe(viewLifecycleOwner, flatObserver)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Arguments take precedence for each key on its own; the saved-state branch is reached
        // only when the arguments lack that key.
        if (arguments != null && arguments!!.containsKey(HOST_CONTACT_KEY))
            hostContact = arguments!!.get(HOST_CONTACT_KEY) as ContactModel?
        else if (savedInstanceState != null && savedInstanceState.containsKey(HOST_CONTACT_KEY)) {
            hostContact = savedInstanceState.get(HOST_CONTACT_KEY) as ContactModel
        }

        if (arguments != null && arguments!!.containsKey(HOST_FLAT_ID_KEY))
            hostFlatId = arguments!!.getString((HOST_FLAT_ID_KEY))
        else if (savedInstanceState != null && savedInstanceState.containsKey(HOST_FLAT_ID_KEY)) {
            hostFlatId = savedInstanceState.getString(HOST_FLAT_ID_KEY)
        }

        if (arguments != null && arguments!!.containsKey(HOST_USER_ID_KEY))
            hostUserId = arguments!!.getString((HOST_USER_ID_KEY))
        else if (savedInstanceState != null && savedInstanceState.containsKey(HOST_USER_ID_KEY)) {
            hostUserId = savedInstanceState.getString(HOST_USER_ID_KEY)
        }

        if (arguments != null && arguments!!.containsKey(SOURCE_KEY))
            source = arguments!!.getString((SOURCE_KEY))
        else if (savedInstanceState != null && savedInstanceState.containsKey(SOURCE_KEY)) {
            source = savedInstanceState.getString(SOURCE_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(com.selrivo.user.bah.R.layout.fragment_seek_invite, container, false)
        rootView.findViewById<LinearLayout>(com.selrivo.user.bah.R.id.llSend)
            .setOnClickListener(SeekInviteClickListener(this))
        rootView.findViewById<ImageView>(com.selrivo.user.bah.R.id.closeCL)
            .setOnClickListener(CalendarClickListener(this))
        // The description always starts on the current time, and is built, setting
        // selectedVisitDate, only when a contact with a non-null name is present.
        hostContact?.let { contact -> contact.name?.let { buildVisitDescription(it, Date().getTime()) } }
        return rootView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Writes the same four keys that onCreate reads when the arguments lack them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(HOST_CONTACT_KEY, hostContact)
        outState.putString(HOST_USER_ID_KEY, hostUserId)
        outState.putString(HOST_FLAT_ID_KEY, hostFlatId)
        outState.putString(SOURCE_KEY, source)
    }
}
