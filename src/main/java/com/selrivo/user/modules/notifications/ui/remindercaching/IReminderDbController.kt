/*
 * Defines storage for cached reminders keyed by flat id and placement: save an entity, insert with
 * replacement, look one up, delete the matching ones, or clear them all.
 */
package com.selrivo.user.modules.notifications.ui.remindercaching

interface IReminderDbController {
    fun saveReminder(reminder: ReminderDbEntity)

    fun insertReminder(
        entityName: Int,
        flatId: String,
        placement: String,
        expiry: Long?,
        dailyLimit: Int?,
        count: Int,
        reminderData: String
    )
    fun findReminder(flatId: String, placement: String): ReminderDbEntity?
    fun removeAll()

    fun deleteReminders(flatId: String, placement: String)
}
