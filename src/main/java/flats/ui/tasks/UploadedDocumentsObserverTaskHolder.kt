package flats.ui.tasks

import app.background.tasks2.PreferenceSaveTask

/**
 * Work the add-home result hands to the business executor once a home is added.
 */
object UploadedDocumentsObserverTaskHolder {
    /** Records that a new home was added, so the flat settings refresh on their next visit. */
    @JvmField
    val NOTIFICATION_TASK: Runnable = PreferenceSaveTask.instance
}
