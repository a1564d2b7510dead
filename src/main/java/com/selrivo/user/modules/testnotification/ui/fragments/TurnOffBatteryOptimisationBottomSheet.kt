/*
 * Shows a bottom sheet that walks the user through three illustrated steps in a pager, with a step
 * label, a description and three indicator icons kept in sync with the current page.
 * onCreateDialog sets ExpandBatterySheetListener to run when the dialog is shown, and onCreateView
 * inflates the binding that onViewCreated then configures. A coroutine started there advances the
 * pager on a timer until the user drags it. The page-change callback recolours the indicators and
 * the action button, whose clicks go to BatteryOptimisationSettingsClickListener. The sheet
 * dismisses itself whenever the fragment pauses, and a "btry_optmsn" event with actions=load is
 * posted once setup ends.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.databinding.FragmentTurnOffBatteryOptimisationBottomSheetBinding
import app.testnotification.ui.listeners.BatteryOptimisationSettingsClickListener
import app.testnotification.ui.listeners.ExpandBatterySheetListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TurnOffBatteryOptimisationBottomSheet : BottomSheetDialogFragment() {

    companion object

    /**
     * Assigned in onCreateView and read by the timer coroutine and the page callback, so any read
     * before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTurnOffBatteryOptimisationBottomSheetBinding
    /**
     * The list order is the pager order. onPageSelected reads pages[0], pages[1] and pages[2]
     * directly and has one when-branch per position, so adding a page also needs a new branch and
     * a new step label.
     */
    private val pages = listOf(
        TurnOffBattery(R.drawable.battery_optimization_1, "Select all apps"),
        TurnOffBattery(R.drawable.battery_optimization_2, "Select SelriVo"),
        TurnOffBattery(R.drawable.battery_optimization_3, "Select Don't Optimize")
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses this fragment's theme so the dialog is styled the same way as the fragment.
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(ExpandBatterySheetListener)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment hands the root back itself and the
        // framework attaches it.
        binding = FragmentTurnOffBatteryOptimisationBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the sheet, including the user switching to another screen, so the sheet
        // is gone when the user comes back.
        this.dismiss()
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager2.adapter = TurOffBatteryRecyclerAdapter(pages)

        // Pad the pager's inner RecyclerView so neighbouring pages peek in at the sides
        val recyclerView = binding.viewPager2.children.first { it is RecyclerView } as RecyclerView
        // The 50dp left and right padding gives each page a narrower slot. With clipToPadding off
        // on the next line, the neighbouring pages are drawn inside that padding instead of being
        // cut off.
        recyclerView.setPadding(CommonUtility.dpToPx(50f, requireContext()), 0, CommonUtility.dpToPx(50f, requireContext()), 0)
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false
        // An index of -1 appends this decoration after any that the pager already added.
        recyclerView.addItemDecoration(ItemDecoration(), -1)


        // The listener gets the fragment itself rather than only its context.
        binding.turnOffBattery.setOnClickListener(BatteryOptimisationSettingsClickListener(this))
        // Starting button style, red text on chip_red_bg. Only the position 2 branch changes it,
        // to white text on MGRed_dark.
        binding.turnOffBattery.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_progress))
        binding.turnOffBattery.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.chip_red_bg)
        // A limit of 3 keeps all three pages laid out, so both neighbours are ready to show in the
        // side padding.
        binding.viewPager2.offscreenPageLimit = 3
        binding.viewPager2.clipChildren = false
        // Advances to the next page every three seconds until the user drags the pager
        val job = lifecycleScope.launch(Dispatchers.Default) {
            // i runs from 1 to 6 with a one-second delay before each check. The check passes only
            // at i = 3 and i = 6, so the pager moves to page 1 after about 3 s and to page 2 after
            // about 6 s, and then the coroutine ends.
            for (i in 1 until 7) {
                delay(1000L)
                if (i % 3 == 0) {
                    // The delays run on Default, but the pager may only be touched on the main
                    // thread, so each page change switches to Main.
                    withContext(Dispatchers.Main) {
                        // The move fires onPageSelected, which updates the label, description and
                        // tints just as a swipe would.
                        binding.viewPager2.setCurrentItem(i / 3)
                    }
                }
            }
        }

        // Fills in the text for page 0 before any page change has been reported.
        binding.step.setText("Step 1/3")
        binding.stepDesc.setText(pages[0].subText)
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a user drag reports DRAGGING, so the coroutine's own setCurrentItem calls
                // never cancel it. After a drag is cancelled, the auto-advance does not restart.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    job.cancel()
                }
            }

            // Each branch tints the indicator for the selected position MGRed_dark and the other
            // two plan_free_gray_border, then shows "Step n/3" and that page's text. Any position
            // other than 0, 1 or 2 changes nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        ImageViewCompat.setImageTintList(
                            binding.one,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.MGRed_dark
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.two,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.three,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        binding.step.setText("Step 1/3")
                        binding.stepDesc.setText(pages[0].subText)
                    }

                    1 -> {
                        ImageViewCompat.setImageTintList(
                            binding.two,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.MGRed_dark
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.one,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.three,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        binding.step.setText("Step 2/3")
                        binding.stepDesc.setText(pages[1].subText)
                    }

                    2 -> {
                        ImageViewCompat.setImageTintList(
                            binding.three,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.MGRed_dark
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.one,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        ImageViewCompat.setImageTintList(
                            binding.two,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.plan_free_gray_border
                                )
                            )
                        )
                        binding.step.setText("Step 3/3")
                        binding.stepDesc.setText(pages[2].subText)
                        // The white colour comes from the com.selrivo.adsdk R class, not the app's
                        // own R.
                        binding.turnOffBattery.setTextColor(ContextCompat.getColor(requireContext(), com.selrivo.adsdk.R.color.white))
                        binding.turnOffBattery.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.MGRed_dark)
                    }
                }
            }
        })


        // Posted through AppController's event bus after the pager and button are set up, so it is
        // sent again each time the view is created.
        AppHelpers.postMapEvent("btry_optmsn", mapOf("actions" to "load"), AppController.getInstance().eventbus)


    }


}
