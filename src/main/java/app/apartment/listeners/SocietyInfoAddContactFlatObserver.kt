/*
 * Once the add-contact sheet gets its flat, it stores it, observes suggested categories and queues
 * a task to fetch them for the user and flat.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import app.apartment.task.SuggestedCategoriesTask
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.logging.Log

internal class SocietyInfoAddContactFlatObserver(private val addContactBottomSheet: SocietyInfoCentreAddContactBottomSheet) : Observer<Any?> {
    override fun onChanged(pojo: Any?) {
        val omlData = pojo as Flat?
        addContactBottomSheet.apply {
            // A null value is ignored, so nothing is observed or fetched until a flat arrives.
            omlData?.let { flat ->
                this.flat = flat
                // The observer is registered before the task is queued. Each non-null flat adds
                // another observer instance.
                viewModel.suggestedCategoriesLiveData.observe(viewLifecycleOwner,
                        SuggestedCategoryObserver(this))
                // With no flat id, no fetch task is queued.
                this.flat?.flatId?.let { flatId ->
                    val model = viewModel
                    Log.d("SocietyInfoAddContactViewModel", "getSuggestedCategories")
                    model.businessExecutor.execute(SuggestedCategoriesTask(userId, flatId))
                }
            }
        }
    }
}
