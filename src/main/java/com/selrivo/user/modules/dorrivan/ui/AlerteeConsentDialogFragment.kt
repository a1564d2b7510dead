/*
 * Shows a confirmation dialog after contacts are added, with the title and description worded for
 * one contact or several. onCreate reads the plural flag from the arguments or the saved state,
 * and onCreateView builds the window styling and the content from that flag. The OK button, a text
 * view and the tick image each only dismiss the dialog.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment

class AlerteeConsentDialogFragment : com.selrivo.user.common.ui.CommonBaseDialogFragment() {

    /**
     * Picks singular or plural wording, and defaults to singular when neither arguments nor saved
     * state supply it.
     */
    private var withPlural: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeSelriVo)
        // Arguments take precedence and saved state is read only when there are none; a missing
        // key in either source yields false.
        withPlural = if (arguments != null) {
            requireArguments().getBoolean(ARG_PARAM1)
        } else if (savedInstanceState != null && savedInstanceState.containsKey(
                ARG_PARAM1
            )
        ) {
            savedInstanceState.getBoolean(ARG_PARAM1)
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible around the content.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            // The keyboard starts hidden and the window resizes if it appears.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog.window!!.statusBarColor = Color.BLACK
        }
        val view: View = inflater.inflate(R.layout.fragment_alertee_consent,container,false)
        val context: Context? = context
        // All text and click handlers are bound only when a context is available; otherwise the
        // inflated view is returned unbound.
        if (context != null) {
            view.findViewById<TextView>(R.id.textViewTitle).setText(
                if(withPlural) context.getString(R.string.contacts_added)
                else context.getString(R.string.contact_added)
            )
                // With withPlural true, the text reads "...your selected contacts for their
                // confirmation..."; otherwise "contact" stays singular.
                view.findViewById<TextView>(R.id.textViewDesc).text =
                    "An SMS has been sent to your selected contact" +
                    (if(withPlural) "s" else "") +
                    " for their confirmation, they will confirm by giving a missed call to a number mentioned in the SMS"
                    // The three views below all just close the dialog, so any of them acts as an
                    // OK button.
                    view.findViewById<ConstraintLayout>(R.id.buttonOkay)
                            .setOnClickListener {
                                dismiss()
                            }
                    view.findViewById<TextView>(R.id.textView)
                            .setOnClickListener {
                                dismiss()
                            }
                view.findViewById<ImageView>(R.id.imageViewTick)
                            .setOnClickListener {
                                dismiss()
                            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
