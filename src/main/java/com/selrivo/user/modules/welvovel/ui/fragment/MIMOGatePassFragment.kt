/*
 * Shows a dialog that explains the move-in or move-out gate pass, picking the image, header, title
 * and description from a type string. The type comes from the "param1" argument, or from saved
 * state when the fragment has no arguments. onSaveInstanceState writes it back under the same key.
 * The close icon, the button and the outer layout each get a listener built with this fragment.
 * Two lazily created view models are scoped to the host activity.
 */
package com.selrivo.user.modules.welvovel.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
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
import com.selrivo.user.modules.welvovel.ui.activity.MoveInStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutStatusActivity
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInStatusViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutStatusViewModel

import app.welvovel.listeners2.GatePassCloseClickListener
import app.welvovel.listeners2.GatePassDismissClickListener
import app.welvovel.listeners2.GatePassShareClickListener

class MIMOGatePassFragment : CommonBaseDialogFragment() {
    /**
     * Set once in onCreate. Only "move_in" and "move_out" change the view; any other value leaves
     * the layout's own image and texts in place.
     */
    internal lateinit var type : String

    companion object

    private val viewModelFactory : MIMOViewModelFactory = MIMOViewModelFactory.instance

    // The status activities own their view models; elsewhere the shared factory is used
    val viewModelMoveIn by lazy {
        if (activity is MoveInStatusActivity) {
            ViewModelProvider(requireActivity()).get(MoveInStatusViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(MoveInStatusViewModel::class.java)
        }
    }

    /**
     * Makes the same choice as the move-in view model: a MoveOutStatusActivity host gets it
     * without the shared factory. Because it is lazy, the first read must come after the fragment
     * is attached, since requireActivity throws otherwise.
     */
    val viewModelMoveOut by lazy {
        if (activity is MoveOutStatusActivity) {
            ViewModelProvider(requireActivity()).get(MoveOutStatusViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(MoveOutStatusViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it runs before the dialog is created, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)


        // Arguments win over saved state, which is read only when the fragment has no arguments at
        // all. If the arguments lack "param1", getString falls back to "move_in". For example, a
        // fragment created without arguments and then recreated reads the value that
        // onSaveInstanceState stored.
        type = if (arguments != null) {
            arguments!!.getString("param1","move_in")
        } else{
            if (savedInstanceState != null && savedInstanceState.containsKey("param1")){
                savedInstanceState.getString("param1","move_in")
            }else "move_in"
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, so this window setup is
        // skipped in that case. When a dialog exists, its window is assumed non-null.
        dialog?.let {
            // A transparent window background keeps the default dialog background from showing
            // around the inflated layout.
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.window!!.statusBarColor = Color.BLACK
        }

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_gatepass_mimo, container, false)

        // Each listener is constructed with this fragment as its only argument.
        view.findViewById<AppCompatImageView>(R.id.imageViewClose).setOnClickListener(GatePassDismissClickListener(this))

        view.findViewById<AppCompatButton>(R.id.button).setOnClickListener(GatePassShareClickListener(this))

        view.findViewById<ConstraintLayout>(R.id.constraintLayout).setOnClickListener(GatePassCloseClickListener(this))

        val image = view.findViewById<AppCompatImageView>(R.id.imageView)
        image.setRoundedCorners(20f)

        if (type == "move_in") {
            view.findViewById<AppCompatImageView>(R.id.imageView).setImageResource(R.drawable.ic_movein_gp)
            view.findViewById<AppCompatTextView>(R.id.textViewHeader).text = getString(R.string.move_in_gatepass)
            view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.what_is_move_in_gatepass)
            // Html.fromHtml renders the <b> span in bold inside the description.
            view.findViewById<TextView>(R.id.textViewDesc).text = Html.fromHtml("Move-in gatepass is a 6-digit unique passcode that should be used <b>when the vehicle carrying your household items arrives</b> at the gate, use this passcode for the hassle free entry to the society")
        } else if (type == "move_out") {
            view.findViewById<AppCompatImageView>(R.id.imageView).setImageResource(R.drawable.ic_moveout_gp)
            view.findViewById<AppCompatTextView>(R.id.textViewHeader).text = getString(R.string.move_out_gatepass)
            view.findViewById<TextView>(R.id.textViewTitle).text = getString(R.string.what_is_move_out_gatepass)
            view.findViewById<TextView>(R.id.textViewDesc).text = Html.fromHtml("Move-out gatepass is a 6-digit unique passcode that should be used <b>when the vehicle carrying your household items leave the gate</b>, for its hassle free entry/exit to the society")
        }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "param1" key that onCreate reads, though onCreate only looks at saved
        // state when there are no arguments.
        outState.putString("param1", type)
    }
}
