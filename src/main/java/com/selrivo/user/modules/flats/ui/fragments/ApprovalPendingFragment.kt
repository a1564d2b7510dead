/*
 * Shows a dialog fragment, styled with ThemeSelriVo, that follows the activeFlat data of the
 * activity-scoped CommonBaseViewModel. onCreateView inflates the layout into mView and wires the
 * got-it button and the close icon to listeners built from this fragment. onActivityCreated
 * refreshes the view model, then observes activeFlat with an ApprovalPendingObserver bound to the
 * view lifecycle. Back presses dismiss the fragment.
 */
package com.selrivo.user.modules.flats.ui.fragments

import flats.ui.listeners.ApprovalPendingCloseClickListener
import flats.ui.listeners.ApprovalPendingObserver
import flats.ui.listeners.ApprovalPendingRetryClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.utilities.logging.Log

class ApprovalPendingFragment : CommonBaseDialogFragment() {

    /**
     * Read lazily on first access, so the arguments must be set before then; a missing key gives
     * null.
     */
    val titleFromArg by lazy { arguments?.getString("title") }
    val descFromArg by lazy { arguments?.getString("desc") }
    lateinit var mView: View
    lateinit var commonBaseViewModel: CommonBaseViewModel
    private val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is overridden without calling super, so the dialog's own cancel path is skipped and
        // dismissal goes through the fragment.
        return object : Dialog(requireActivity(), theme) {
            @Deprecated("Deprecated in Java")
            @SuppressLint("MissingSuperCall")
            override fun onBackPressed() {
                this@ApprovalPendingFragment.dismiss()
            }
        }
    }

    /**
     * Returns the inflated root; calling it before onCreateView has run throws because mView is
     * lateinit.
     */
    fun getContentView(): View {
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        commonBaseViewModel =
            ViewModelProvider(requireActivity()).get(CommonBaseViewModel::class.java)
        // The refresh is requested before observing, and the observer receives the current
        // activeFlat value once the view lifecycle is started.
        commonBaseViewModel.refreshData()
        commonBaseViewModel.activeFlat
            .observe(viewLifecycleOwner, ApprovalPendingObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.debug("GuestInviteFragment", "onCreate")
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here because onCreateDialog runs before onCreateView; its
        // window gets a transparent background, resizing for the keyboard and a black status bar.
        dialog?.let { dialog ->
            dialog.window!!.apply {
                setBackgroundDrawable(ColorDrawable(0))
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                statusBarColor = Color.BLACK
            }
        }

        mView = inflater.inflate(R.layout.fragment_approval_pending, container, false)

        getContentView().findViewById<AppCompatButton>(R.id.gotItButton)
            .setOnClickListener(ApprovalPendingCloseClickListener(this))
        getContentView().findViewById<ImageView>(R.id.close)
            .setOnClickListener(ApprovalPendingRetryClickListener(this))
        return getContentView()
    }

    companion object
}
