/*
 * Runnable that stores the given recommend popup data through SavePref when it runs.
 */
package app.apartment.task

import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.modules.apartment.entity.RecommendPopupData

class SavePopupDataTask(val data: RecommendPopupData) : Runnable {
    override fun run() {
        val savePref = SavePref()
        savePref.setRecommendPopupData(data)
    }
}
