/*
 * Asks the centre screen to reload when the user pulls to refresh, by posting true to the view
 * model's refresh LiveData.
 */
package app.apartment.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity

class SocietyInfoCentreRefreshListener(private val centreActivity: SocietyInfoCentreActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        centreActivity.viewModel.refreshLiveData.postValue(true)
    }
}
