/*
 * Shows a shareable gate pass card for a move-in or move-out, filling in the flat name, society
 * name, date and passcode. newInstance packs the five strings into arguments under "param1" to
 * "param5". onCreate reads them back, falling back to saved state only when there are no
 * arguments, and onSaveInstanceState writes the same keys. After the activity is created, a
 * fragment-scoped view model is added as a lifecycle observer. Its viewState and viewEffects are
 * then observed through two lazily built observers tied to the view lifecycle.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.setRoundedCorners
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.ShareGatepassViewModel

import app.welvovel.listeners2.ShareGatePassCloseClickListener
import app.welvovel.listeners2.ShareGatePassDismissClickListener
import app.welvovel.listeners2.ShareGatePassImageClickListener
import app.welvovel.listeners2.ShareGatePassBackgroundClickListener
import app.welvovel.listeners2.ShareGatePassEffectObserver
import app.welvovel.listeners2.ShareGatePassLoadingObserver

class MIMOShareGatePassFragment : CommonBaseDialogFragment() {
    /**
     * All five fields are assigned in onCreate before onCreateView reads them. type defaults to
     * "move_in" and the others to an empty string.
     */
    internal lateinit var type : String
    internal lateinit var date : String
    internal lateinit var flatName : String
    internal lateinit var societyName : String
    internal lateinit var passcode : String

    companion object {
        /**
         * The key order must match onCreate and onSaveInstanceState: param1 type, param2 date,
         * param3 flatName, param4 societyName, param5 passcode.
         */
        fun newInstance(type : String, date : String, flatName : String, societyName : String, passcode : String) : MIMOShareGatePassFragment {
            val fragment = MIMOShareGatePassFragment()
            val args = Bundle()
            args.putString("param1", type)
            args.putString("param2", date)
            args.putString("param3", flatName)
            args.putString("param4", societyName)
            args.putString("param5", passcode)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModelFactory : MIMOViewModelFactory = MIMOViewModelFactory.instance

    val shareViewModel : ShareGatepassViewModel by lazy {
        // Scoped to this fragment rather than the activity and built by the shared factory, so it
        // lives as long as this fragment's ViewModelStore.
        ViewModelProvider(this, viewModelFactory).get(ShareGatepassViewModel::class.java)
    }

    /**
     * Lazy, so the same observer instance is reused on every call, which lets removeObserver in
     * onActivityCreated find one registered earlier.
     */
    private val viewStateObserver by lazy { ShareGatePassLoadingObserver(this) }

    private val viewEffectObserver by lazy { ShareGatePassEffectObserver(this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing the view model to addObserver requires it to be a lifecycle observer type.
        lifecycle.addObserver(shareViewModel)
        // Removing before observing keeps a single registration if this runs again. LiveData
        // rejects the same observer instance under a different lifecycle owner, and a recreated
        // view has a new viewLifecycleOwner.
        shareViewModel.viewState.removeObserver(viewStateObserver)
        // Tying the observer to viewLifecycleOwner stops delivery once the fragment's view is
        // destroyed.
        shareViewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)
        shareViewModel.viewEffects.removeObserver(viewEffectObserver)
        shareViewModel.viewEffects.observe(viewLifecycleOwner, viewEffectObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)

        // Each field reads the arguments first and consults saved state only when the arguments
        // are null. For example, newInstance("move_out", ...) yields type "move_out", while a key
        // missing from present arguments gives the default.
        type = if (arguments != null) {
            requireArguments().getString("param1","move_in")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param1")){
                savedInstanceState.getString("param1","move_in")
            }else "move_in"
        }

        date = if (arguments != null) {
            requireArguments().getString("param2", "")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param2")){
                savedInstanceState.getString("param2", "")
            } else ""
        }

        flatName = if (arguments != null) {
            requireArguments().getString("param3", "")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param3")){
                savedInstanceState.getString("param3", "")
            } else ""
        }

        societyName = if (arguments != null) {
            requireArguments().getString("param4", "")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param4")){
                savedInstanceState.getString("param4", "")
            } else ""
        }

        passcode = if (arguments != null) {
            requireArguments().getString("param5", "")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param5")){
                savedInstanceState.getString("param5", "")
            } else ""
        }

    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ) : View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialog?.let {
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.window!!.statusBarColor = Color.BLACK
        }

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_mimo_share_gatepass, container, false)

        val image = view.findViewById<AppCompatImageView>(R.id.imageView)
        image.setRoundedCorners(20f)

        view.findViewById<AppCompatImageView>(R.id.imageViewClose).setOnClickListener(ShareGatePassCloseClickListener(this))

        view.findViewById<ConstraintLayout>(R.id.constraintLayoutMain).setOnClickListener(ShareGatePassDismissClickListener(this))

        // Unlike the close and dismiss listeners, the button and background listeners also receive
        // the inflated root view.
        view.findViewById<AppCompatButton>(R.id.button).setOnClickListener(ShareGatePassImageClickListener(this, view))

        view.findViewById<View>(R.id.viewBackground).setOnClickListener(ShareGatePassBackgroundClickListener(this, view))

        val textViewFlatName = view.findViewById<TextView>(R.id.textViewFlatName)
        // Empty default values are shown as blank text; the view is not hidden.
        textViewFlatName.text = flatName

        val textViewSocietyName = view.findViewById<TextView>(R.id.textViewSocietyName)
        textViewSocietyName.text = societyName

        val textViewDate = view.findViewById<TextView>(R.id.textViewDate)
        textViewDate.text = date

        val textViewPasscode = view.findViewById<TextView>(R.id.textViewPasscode)
        textViewPasscode.text = passcode

        // The header and title receive the same string, and the validity text is chosen per type.
        // Any other type leaves the layout's default texts.
        if(type == "move_in") {
            view.findViewById<AppCompatTextView>(R.id.textViewHeader).text = getString(R.string.move_in_gatepass)
            view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.move_in_gatepass)
            view.findViewById<TextView>(R.id.textViewValidity).text = getString(R.string.move_in_validity)
        } else if(type == "move_out") {
            view.findViewById<AppCompatTextView>(R.id.textViewHeader).text = getString(R.string.move_out_gatepass)
            view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.move_out_gatepass)
            view.findViewById<TextView>(R.id.textViewValidity).text = getString(R.string.move_out_validity)
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the same five keys newInstance uses, so a restore without arguments reproduces
        // every field.
        outState.putString("param1", type)
        outState.putString("param2", date)
        outState.putString("param3", flatName)
        outState.putString("param4", societyName)
        outState.putString("param5", passcode)
    }
}
