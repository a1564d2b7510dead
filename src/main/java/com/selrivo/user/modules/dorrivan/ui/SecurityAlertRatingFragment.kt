/*
 * Shows a dialog for rating a security alert and reports the outcome of the submission. The flat,
 * society and entity ids come from the arguments set by newInstance, or from saved state when
 * there are no arguments. The rating bar, the submit area and the close button each get a listener
 * object that is handed this fragment. The fragment then observes two LiveData streams on the view
 * model. A success hides the loader, shows a thank-you toast and dismisses the dialog, while a
 * failure hides the loader and shows the posted message.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import app.dorrivan.listeners.SecurityAlertRatingDoneClickListener
import app.dorrivan.listeners.SecurityAlertRatingSubmitClickListener
import app.dorrivan.listeners.SecurityAlertRatingBarChangeListener

class SecurityAlertRatingFragment :  CommonBaseDialogFragment() {
    /**
     * These three are set in onCreate, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flatId:String
    lateinit var societyID:String
    lateinit var entityId:String

    /**
     * This is not assigned until onActivityCreated, which runs after onViewCreated has attached
     * the listeners.
     */
    lateinit var viewModel: SecurityAlertRatingViewmodel


    companion object {
        /**
         * These keys must match the ones read in onCreate and written in onSaveInstanceState.
         */
        fun newInstance(flatid:String,societyID:String,entityId:String): SecurityAlertRatingFragment {
            val args = Bundle()
            args.putString("flatid",flatid)
            args.putString("entityid",entityId)
            args.putString("societyid",societyID)
            val fragment = SecurityAlertRatingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel=ViewModelProvider(this, DorriVanViewModelFactory.instance).get(
            SecurityAlertRatingViewmodel::class.java)
        // The view model is added as an observer of the fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        this.lifecycle.addObserver(viewModel)
        // Each observer is removed before it is observed again. The same observer object is reused
        // across view recreations, and LiveData refuses one observer bound to two different
        // owners. Binding to viewLifecycleOwner also detaches it when the view is destroyed.
        viewModel.ratingSuccess.removeObserver(thankYouObserver)
        viewModel.ratingSuccess.observe(viewLifecycleOwner,thankYouObserver)
        viewModel.ratingFailure.removeObserver(errorMessageObserver)
        viewModel.ratingFailure.observe(viewLifecycleOwner,errorMessageObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over saved state. The !! makes a missing key fail at once, and if neither
        // bundle exists the ids stay unset.
        if (arguments != null) {
            flatId = requireArguments().getString("flatid")!!
            entityId = requireArguments().getString("entityid")!!
            societyID = requireArguments().getString("societyid")!!
        }
        else if(savedInstanceState!=null){
            flatId = savedInstanceState.getString("flatid")!!
            entityId = savedInstanceState.getString("entityid")!!
            societyID = savedInstanceState.getString("societyid")!!
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = inflater.inflate(R.layout.fragment_rate_security_alert, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * This saves the ids under the argument keys so that onCreate can restore them when arguments
     * are absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("flatid",flatId)
        outState.putString("entityid",entityId)
        outState.putString("societyid",societyID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener receives the fragment itself rather than individual values.
        view.findViewById<AppCompatRatingBar>(R.id.rating_bar).setOnRatingBarChangeListener(SecurityAlertRatingBarChangeListener(this))
        view.findViewById<ConstraintLayout>(R.id.post_review).setOnClickListener(SecurityAlertRatingSubmitClickListener(this))
        view.findViewById<ImageView>(R.id.close).setOnClickListener(SecurityAlertRatingDoneClickListener(this))
    }

    /**
     * requireView is valid here because this observer only fires while the view lifecycle is
     * active.
     */
    private val thankYouObserver = Observer<String> {
        requireView().findViewById<ConstraintLayout>(R.id.loader).visibility = View.GONE
        CommonUtility.showGreenToast("Thank you for rating")
        this@SecurityAlertRatingFragment.dismiss()
    }

    /**
     * The message comes straight from the failure event. The dialog is not dismissed, so it stays
     * open.
     */
    private val errorMessageObserver = Observer<String> {
        requireView().findViewById<ConstraintLayout>(R.id.loader).visibility = View.GONE

        CommonUtility.showCompleteToast(it)
    }

    /** The view with this id in the fragment's layout, or null before the view exists. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
