/*
 * Observer that fills the safety meter screen from a temperature record: it hides the progress
 * layout, writes the name and type, loads the picture, routes the daily history and stores the
 * contact number. A null record only hides the progress layout.
 */
package app.elvedex.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData
import com.selrivo.user.utilities.GlideRequests
import app.elvedex.tasks.DailyHistoryFilterTask

class CovidTemperatureObserver(private val activity: CovidSafetyMeterActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val data = o as TemperatureRecordData?
        val binding = activity.binding
        binding.progressBarLayout.hide()
        if (data != null) {
            if (TextUtils.isEmpty(data.latitude) || TextUtils.isEmpty(data.longitude)) {
            } else {
                LatLng(data.latitude!!.toDouble(), data.longitude!!.toDouble())
            }
            binding.scoreText.text = data.dhelpName
            binding.titleText.text = data.dhelpType
            val profilePictureURL = data.dhelpPic
            // With no picture URL, no load starts, so the image view keeps whatever it already
            // shows.
            if (profilePictureURL != null) {
                (Glide.with(activity) as GlideRequests)
                    .c()
                    .load(profilePictureURL)
                    .l(R.drawable.new_user)
                    .v(R.drawable.new_user)
                    .into(binding.profileImage)
            }
            val list = data.dailyHistory
            // With no history, the visibility is refreshed at once; otherwise the list goes to
            // DailyHistoryFilterTask on the view model's businessExecutor, so that work runs on
            // the executor rather than inside this callback.
            if (list == null) {
                activity.updateTemperatureHistoryVisibility()
            } else {
                val model = activity.viewModel

                model.businessExecutor.execute(DailyHistoryFilterTask(list,model))
            }
            // Stored for CovidAddressClickListener, which dials it only when it is non-null.
            activity.phoneNumber = data.umobile
        }
    }
}
