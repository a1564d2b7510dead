/*
 * Offers the categories for allowing a future entry: delivery, visiting help and cab. It hides the
 * cab and visiting help choices for a BUSINESS flat. ButterKnife binds the views and click
 * handlers in onCreateView and releases them in onDestroyView. navigationViewModel is assigned in
 * onActivityCreated, so category clicks depend on that having run. Each category click records a
 * metric, posts a navigation model to the activity-scoped NavigationViewModel and then closes this
 * fragment.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.DeliveryModel
import com.selrivo.user.common.navigation.model.DorriVanCabModel
import com.selrivo.user.common.navigation.model.VisitingHelpApprovalModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

class FrequentCategorySelectionFragment : CommonBaseFragment() {
    lateinit var unbinder: Unbinder
    lateinit var navigationViewModel: NavigationViewModel

    @BindView(R.id.visitingHelpLayout)
    lateinit var visitingHelpLayout: ConstraintLayout

    @BindView(R.id.cabLayout)
    lateinit var cabLayout: ConstraintLayout

    var flat: Flat? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flat stays null when there are no arguments or no "flat" entry.
        arguments?.let {
            flat = it.getParcelable("flat")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_frequent_category_selection, container, false)
        unbinder = ButterKnife.bind(this,view)

        // Only a societyType of exactly "BUSINESS" hides cab and visiting help. Any other value,
        // or a missing flat, shows both.
        flat?.let {
            if("BUSINESS" == it.societyType){
                cabLayout.visibility = View.GONE
                visitingHelpLayout.visibility = View.GONE
            }else{
                cabLayout.visibility = View.VISIBLE
                visitingHelpLayout.visibility = View.VISIBLE
            }
        }?:run{
            cabLayout.visibility = View.VISIBLE
            visitingHelpLayout.visibility = View.VISIBLE
        }
        return view
    }

    /**
     * Tapping the background closes the screen without posting any navigation.
     */
    @OnClick(R.id.baseLayout)
    fun onBaseLayoutClicked(){
        popBackStackImmediate()
    }

    @OnClick(R.id.closeImageView)
    fun onCloseImageViewClicked(){
        popBackStackImmediate()
    }

    @OnClick(R.id.deliveryLayout)
    fun onDeliveryLayoutClicked(){
        // Every category click follows the same order: record the "allow future entry" metric,
        // post the navigation model (while this sheet still has its activity), then close it.
        postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryPlaceMap("delivery", "household"))
        // Assigning value delivers the model at once on the main thread. The activity is passed
        // while this fragment is still attached, before it is popped.
        navigationViewModel.navigationLiveData.value = DeliveryModel("FrequentCategorySelectionFragment",requireActivity(),null,"1")
        popBackStackImmediate()
    }

    @OnClick(R.id.visitingHelpLayout)
    fun onVisitingHelpLayoutClicked(){
        postCustomMetricEvent("allow future entry", CommonUtility.buildCategoryPlaceMap("visiting help", "household"))
        navigationViewModel.navigationLiveData.value = VisitingHelpApprovalModel("FrequentCategorySelectionFragment",requireActivity(),null,"1")
        popBackStackImmediate()
    }


    /**
     * The array form binds the same single view as the plain id form used by the other handlers.
     */
    @OnClick(value = intArrayOf(R.id.cabLayout))
    fun onCabLayoutClicked() {
        postCustomMetricEvent(
            "allow future entry",
            CommonUtility.buildCategoryPlaceMap("cab", "household")
        )
        navigationViewModel.navigationLiveData.value = DorriVanCabModel(
            "FrequentCategorySelectionFragment",
            requireActivity(),
            null,
            "1"
        )
        popBackStackImmediate()
    }

    /**
     * Views bound in onCreateView are released here, and the next onCreateView binds them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.logger.log("FrequentCategorySelectionFragment", "onActivityCreated")

        // Scoped to the activity, so the observers that act on the posted navigation model outlive
        // this fragment once it is popped.
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)

    }
}
