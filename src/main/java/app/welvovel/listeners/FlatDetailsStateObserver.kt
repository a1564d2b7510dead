/*
 * Observes the flat details view state. It shows or hides the activity's progress indicator from
 * the loading flag and writes the state's date, held in seconds, into the date text view as a
 * display date.
 */
package app.welvovel.listeners

import app.welvovel.toDisplayDate
import android.widget.TextView
import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.FlatDetailsViewState
import com.selrivo.user.modules.welvovel.ui.activity.FlatDetailsActivity
import java.util.Date

class FlatDetailsStateObserver(private val activity: FlatDetailsActivity) : Observer<FlatDetailsViewState?> {
    override fun onChanged(value: FlatDetailsViewState?) {
        val data = value ?: return
        if (data.loading) {
            activity.showProgress(true, null)
        } else {
            activity.showProgress(false, null)
        }

        // The cached view must be a TextView; the cast throws if it is not.
        val dateTextView = activity.getCachedView(R.id.textViewDate) as TextView
        // Multiplying by 1000 turns seconds into the milliseconds Date expects, so 60 seconds
        // becomes 60000.
        dateTextView.text = Date(data.date * 1000).toDisplayDate()
    }
}
