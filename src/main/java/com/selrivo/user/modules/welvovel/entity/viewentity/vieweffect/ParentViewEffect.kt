/*
 * These are the view effects a screen receives through the ViewEffect contract. Because the class
 * is sealed, a `when` over them can be exhaustive. Effects that need no data are singleton
 * objects, and the others are data classes that carry their arguments.
 */
package com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect

import android.net.Uri
import com.selrivo.user.common.extensions.ViewEffect

sealed class ParentViewEffect : ViewEffect {
    data class ShowGreenToast(val message: String) : ParentViewEffect()
    data class ShowRedToast(val message: String) : ParentViewEffect()
    data class ShowDialog(val message: String) : ParentViewEffect()
    /**
     * minDate is optional and defaults to null, so callers with no lower bound can omit it.
     */
    data class OpenCalendarDialog(val date: Long, val tag: String, val minDate: Long? = null) :
        ParentViewEffect()
    object OpenShareGatePass : ParentViewEffect()
    object OpenWhatIsGatePass : ParentViewEffect()
    object OpenRulesFragment : ParentViewEffect()
    object ScrollToBottom : ParentViewEffect()
    object Dismiss : ParentViewEffect()
    object OpenFilePicker : ParentViewEffect()
    object OpenGallery : ParentViewEffect()
    data class OpenCamera(val uri: Uri) : ParentViewEffect()
    data class ShowFullscreenError(val message: String) : ParentViewEffect()
    data class OpenPreview(val position: Int, val isImage: Boolean) : ParentViewEffect()
    data class ShowImagePreview(val image: String, val res: Int) : ParentViewEffect()
    data class DismissFullscreenError(val message: String) : ParentViewEffect()
    /**
     * position is nullable, so receivers must handle the case where no position is given.
     */
    data class UpdateList(val position: Int?) : ParentViewEffect()
}
