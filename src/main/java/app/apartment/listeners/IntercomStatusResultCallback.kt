package app.apartment.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity

class IntercomStatusResultCallback(private val activity: ResDirCatalogActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Retries only on an OK result while the loaded society info marks intercom as opted
        // out; otherwise does nothing.
        if (result.resultCode == Activity.RESULT_OK && activity.societyInfoPojo != null &&
            SelriVoConstant.IntercomStatus.OPTED_OUT == activity.societyInfoPojo!!.intercomStatus
        )
            activity.onRetry()
    }
}
