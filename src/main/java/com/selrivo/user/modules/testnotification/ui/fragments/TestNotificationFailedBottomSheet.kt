/*
 * Shows a bottom sheet after a failed notification test, with a support-ticket button and a
 * help-centre link. onCreateDialog attaches a show listener to the dialog. onViewCreated binds the
 * sheet's own view model to its lifecycle and routes its message and success updates to observer
 * objects that hold this sheet. Clicks are likewise handed to listener objects holding the sheet.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrivo.user.bah.R
import com.selrivo.user.databinding.LayoutTestNotificationFailedBottomsheetBinding
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationFailedViewModel
import app.testnotification.ui.listeners.ErrorMessageObserver
import app.testnotification.ui.listeners.ExpandBottomSheetListener
import app.testnotification.ui.listeners.HelpCentreClickListener
import app.testnotification.ui.listeners.SupportTicketClickListener
import app.testnotification.ui.listeners.ThankYouObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestNotificationFailedBottomSheet : Hilt_TestNotificationFailedBottomSheet() {

    /**
     * Scoped to this sheet and created on first use, which is in onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[TestNotificationFailedViewModel::class.java]
    }

    /**
     * Emptied in onDestroyView so that views from a destroyed hierarchy are not kept.
     */
    val viewCache = mutableMapOf<Int, View>()
    lateinit var binding: LayoutTestNotificationFailedBottomsheetBinding

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme styles the dialog with this fragment's dialog theme.
        // ExpandBottomSheetListener is passed as the object itself, so one instance serves every
        // sheet.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(ExpandBottomSheetListener)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_test_notification_failed_bottomsheet, container, false)
        binding = LayoutTestNotificationFailedBottomsheetBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a new pair is made for each new view.
        viewModel.messageLiveData.observe(viewLifecycleOwner, ErrorMessageObserver(this));
        viewModel.successLiveData.observe(viewLifecycleOwner, ThankYouObserver(this));

        binding.button.setOnClickListener(SupportTicketClickListener(this))
        binding.helpCentre.setOnClickListener(HelpCentreClickListener(this))
    }

}
