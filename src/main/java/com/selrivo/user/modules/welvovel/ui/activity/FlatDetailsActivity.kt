/*
 * Shows a flat's location, the user's occupancy type and a link to move-in rules from intent
 * extras, and passes the move-in date with the user data to FlatDetailsViewModel. onCreate
 * attaches the state and effect observers, fills the views, then sends SetData. Clicks on the
 * change-date button and the rules text go to listeners that receive this activity. Extras are
 * read with safe calls, so a missing rules list or read-only flag falls back to an empty list or
 * false.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.welvovel.listeners.ChangeMoveInDateListener
import app.welvovel.listeners.FlatDetailsEffectObserver
import app.welvovel.listeners.FlatDetailsRulesClickListener
import app.welvovel.listeners.FlatDetailsStateObserver
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsAction
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.FlatDetailsViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory

class FlatDetailsActivity : MgBaseActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * param3 must hold a UserMoveInResponse: a missing extra yields null, and the cast to the
     * non-null type fails on first access in onCreate.
     */
    val userData: UserMoveInResponse by lazy { intent.extras?.getParcelable("param3") as UserMoveInResponse }
    val rules: ArrayList<String> by lazy { intent.extras?.getStringArrayList("param1")?:ArrayList<String>() }
    private val isReadOnly: Boolean by lazy { intent.extras?.getBoolean("param2", false)?:false }
    private val viewModelFactory: MIMOViewModelFactory = MIMOViewModelFactory.instance
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(FlatDetailsViewModel::class.java) }
    fun loadData() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.activity_flat_details)
        lifecycle.addObserver(viewModel)
        viewModel.viewState.observe(this, FlatDetailsStateObserver(this))
        viewModel.viewEffects.observe(this, FlatDetailsEffectObserver(this))
        // Each location field is set only when flatDetails is non-null; otherwise the layout's own
        // text stays.
        val flatDetails = userData?.moveInData?.flatDetails
        flatDetails?.let { (getCachedView(R.id.textViewCity) as TextView).text = it.cityName   }
        flatDetails?.let { (getCachedView(R.id.textViewSociety) as TextView).text = it.societyName    }
        flatDetails?.let { (getCachedView(R.id.textViewBuilding) as TextView).text = it.buildingName    }
        flatDetails?.let { (getCachedView(R.id.textViewFlat) as TextView).text = it.flatName    }
        // Occupancy text is chosen from the user type code T, M or O; any other code, or null,
        // leaves the field unchanged.
        when(userData?.moveInData?.userType) {
            "T" -> {  (getCachedView(R.id.textViewOccupancy) as TextView).text = getString(R.string.renting_with_family) }
            "M" -> { (getCachedView(R.id.textViewOccupancy) as TextView).text = getString(R.string.renting_with_other_flatmates)  }
            "O" -> { (getCachedView(R.id.textViewOccupancy) as TextView).text = getString(R.string.flat_owner)  }
         }
        (getCachedView(R.id.buttonChangeDate) as AppCompatButton).setOnClickListener(ChangeMoveInDateListener(this))
        // The click listener above is attached either way; read-only mode only hides the button.
        if (isReadOnly){
           (getCachedView(R.id.buttonChangeDate) as AppCompatButton).hide()

        }else{
           (getCachedView(R.id.buttonChangeDate) as AppCompatButton).show()

        }
        // An empty rules list, including one from a missing extra, hides the rules link, though
        // its click listener is still set below.
        if(rules.isEmpty()){
            (getCachedView(R.id.textViewMoveInRules) as TextView).hide()

        }else{
            (getCachedView(R.id.textViewMoveInRules) as TextView).show()

        }
        (getCachedView(R.id.textViewMoveInRules) as TextView).setOnClickListener(FlatDetailsRulesClickListener(this))
        // Passes the move-in date alongside the full user data to the view model.
        viewModel.handleAction(FlatDetailsAction.SetData(userData.moveInData.moveInDate, userData))

    }

    /**
     * Same per-activity cache as in DocumentsActivity: the first lookup of an id calls
     * findViewById, and later ones reuse the stored view.
     */
    fun getCachedView(id: Int): View? {
        viewCache[id] = viewCache[id] ?: findViewById<View>(id)
        return viewCache[id]
    }

    companion object
}
