/*
 * Shows a full-screen dialog that lists the sub-cities passed in its arguments and turns a tap on
 * one into a selected city on a view model shared across the activity. onCreate reads the
 * parcelable stored under "subcityList" and copies its sub-cities into subCities. onCreateView
 * hands that same list to the adapter, so the list must be filled before the view is built. When
 * the adapter reports a choice, the dialog dismisses itself, records analytics and posts a
 * CityListPojo to AddYourHomeViewModel. That view model is set in onActivityCreated, and the
 * selection callback relies on this having already happened.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.startup.AnalyticsEventTask
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.databinding.SubcityFragmentBinding
import com.selrivo.user.modules.flats.entity.CityListPojo
import com.selrivo.user.modules.flats.entity.CountryCityModel
import com.selrivo.user.modules.flats.entity.SubCityPojo
import com.selrivo.user.modules.flats.ui.adapters.SubCityAdapter
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import flats.ui.listeners.SubCityClickListener

class SubCityFragment : CommonBaseDialogFragment() {

    /**
     * Fetched from the singleton only the first time the view model is requested.
     */
    private val factory by lazy {
        FlatManageViewModelFactory.instance
    }
    lateinit var addYourHomeViewModel: AddYourHomeViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity lets other fragments of that activity observe the same
        // selectedCity. The `!!` throws if the fragment has no activity at this point.
        addYourHomeViewModel = getActivity()?.let { ViewModelProvider(it, factory)[AddYourHomeViewModel::class.java] }!!
    }
    private lateinit var binding: SubcityFragmentBinding
    /**
     * Filled once in onCreate and passed by reference to the adapter. It stays empty when there
     * are no arguments or no sub-cities.
     */
    var subCities: ArrayList<SubCityPojo> = ArrayList()
    lateinit var subCityAdapter: SubCityAdapter
    var countryCityModel: CountryCityModel? = null
    /**
     * A null pojo is ignored, so the dialog stays open and nothing is posted.
     */
    private var adapterCallback = object : SubCityAdapter.AdapterCallback {
        override fun onSubCitySelected(pojo: SubCityPojo?) {
            if (pojo != null) {
                dismiss()
                // Only the sub-city id and name are carried over, as the city's id and name.
                val cityListPojo = CityListPojo(pojo.subcityId, pojo.subcityName)
                val occupancyDetails = CommonUtility.buildOccupancyMap(
                    "city",
                    null, null, "add flat page", null
                )
                postCustomMetricEvent("sign up", occupancyDetails)
                val controller = AppController.getInstance()
                // The analytics task runs on the business executor, away from the calling thread.
                controller.businessExecutor.execute(
                    AnalyticsEventTask(controller, "flat_settings", "mg_AddFlatPage", "mg_add_city")
                )
                Log.instance.d(
                    "CommonBaseDialogFragment",
                    "saveActionForAnalyticsFirebaseaction = mg_add_city category flat_settings page mg_AddFlatPage"
                )
                // postValue hands the value to the main thread later, so it still reaches
                // observers after dismiss(). If several posts land before that dispatch, observers
                // see only the last one.
                addYourHomeViewModel.selectedCity.postValue(cityListPojo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeSelriVo)
        // If the key is missing, countryCityModel stays null, the list stays empty and the header
        // shows no text.
        if (arguments != null) {
            countryCityModel =
                arguments?.getParcelable("subcityList")
            if (countryCityModel != null) {
                countryCityModel?.subCities?.let { subCities.addAll(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null) {
            // Both `!!` throw if the dialog has no window.
            AppHelpers.setWindowBackgroundColor(0, dialog!!.window!!)
            dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog!!.window!!.statusBarColor = Color.BLACK
        }
        binding = SubcityFragmentBinding.inflate(inflater, container, false)
        subCityAdapter = SubCityAdapter(context, subCities, adapterCallback)
        binding.rvSubcities.layoutManager = LinearLayoutManager(binding.rvSubcities.context)
        binding.rvSubcities.adapter = subCityAdapter
        show(binding.rvSubcities)
        subCityAdapter.notifyDataSetChanged()

        binding.imageViewCancel.setOnClickListener(
            SubCityClickListener(
                this
            )
        )

        // A null model sets the header text to null, which leaves it blank.
        binding.textViewSubcityHeader.text = countryCityModel?.name

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }


}
