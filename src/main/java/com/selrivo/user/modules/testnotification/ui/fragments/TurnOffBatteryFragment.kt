package com.selrivo.user.modules.testnotification.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.selrivo.user.bah.R
import com.selrivo.user.databinding.FragmentTurnOffBatteryBinding

/**
 * A fragment that representing a step in a series.
 */
class TurnOffBatteryFragment : Fragment() {
    private var _binding: FragmentTurnOffBatteryBinding? = null
    /**
     * Stays 0 when no arguments are set, so the first step is shown.
     */
    private var sectionNumber: Number = 0
    private val binding: FragmentTurnOffBatteryBinding? get() = _binding

    // List of TurnOffBattery objects representing each step
    val steps = listOf(
        TurnOffBattery(
            R.drawable.battery_optimization_1,
            "Select all apps"
        ),
        TurnOffBattery(
            R.drawable.battery_optimization_2,
            "Select SelriVo"
        ),
        TurnOffBattery(R.drawable.battery_optimization_3, "Select Don't Optimize")
    )

    /**
     * Called when the fragment is created.
     * Retrieves the section number from the fragment's arguments.
     * @param savedInstanceState Saved state of the fragment, if present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is missing.
            sectionNumber = it.getInt(ARG_SECTION_NUMBER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTurnOffBatteryBinding.inflate(inflater, container, false)
        // _binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so it does not hold the destroyed view. Any access through binding!!
        // after this point throws.
        _binding = null
    }



    /**
     * Called when the view hierarchy associated with the fragment is created.
     * Sets the image resource, step number and sub-text from the associated TurnOffBattery object.
     * @param view The view hierarchy associated with the fragment.
     * @param savedInstanceState Saved state of the fragment, if present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sectionNumber must be within 0 to steps.size - 1, which is 0 to 2. Any other value
        // throws IndexOutOfBoundsException.
        val battery = steps[sectionNumber.toInt()]
        binding!!.stepImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                battery.image
            )
        )
        // The displayed step is 1-based: section 0 shows "Step 1/3".
        binding!!.step.setText("Step " + (sectionNumber.toInt() + 1) + "/" + steps.size)
        binding!!.stepDesc.setText(battery.subText)
    }

    companion object {

        /**
         * The fragment argument representing the section number for the fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"
    }

}
