/*
 * Keeps cached reminders in an ObjectBox box and looks them up by flat id and placement. onStart
 * must run first, because it binds the box that every other method uses. insertReminder combines
 * findReminder, deleteReminders and saveReminder, so any rows sharing the key are replaced by a
 * single new one.
 */
package com.selrivo.user.modules.notifications.ui.remindercaching

import com.selrivo.user.common.database.IDatabase
import com.selrivo.user.utilities.logging.Log
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

class ReminderDbController : IReminderDbController, IDatabase {
    companion object {
        @JvmField
        val instance = ReminderDbController()
    }

    /**
     * This is assigned only in onStart, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reminderBoxStore: Box<ReminderDbEntity>

    override fun findReminder(flatId: String, placement: String): ReminderDbEntity? {
        val builder = reminderBoxStore
            .query()
            .equal(
                ReminderDbEntity_.flatId, flatId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(
                ReminderDbEntity_.placementId, placement,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        val query = builder.build()
        // The query is closed in finally so it is released even if findFirst throws. findFirst
        // returns null when no row matches both strings exactly, case included.
        try {
            return query.findFirst()
        } finally {
            query.close()
        }
    }

    override fun deleteReminders(flatId: String, placement: String) {
        val builder = reminderBoxStore
            .query()
            .equal(
                ReminderDbEntity_.flatId, flatId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(
                ReminderDbEntity_.placementId, placement,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
        val query = builder.build()
        // find returns every row with this key, so any duplicates are removed together below.
        val reminder = try {
            query.find()
        } finally {
            query.close()
        }

        reminderBoxStore.remove(reminder)
    }

    // The first argument is not used; any cached reminder for the same flat and placement is replaced.
    override fun insertReminder(
        entityName: Int,
        flatId: String,
        placement: String,
        expiry: Long?,
        dailyLimit: Int?,
        count: Int,
        reminderData: String
    ) {

        // The new entity gets id 0, which ObjectBox treats as new on put, so the old row is
        // deleted first rather than overwritten.
        if (findReminder(flatId, placement) != null) {
            this.deleteReminders(flatId, placement)
        }
        this.saveReminder(
            ReminderDbEntity(
                0,
                flatId,
                placement,
                expiry,
                dailyLimit,
                count,
                reminderData
            )
        )
    }

    override fun saveReminder(reminder: ReminderDbEntity) {
        reminderBoxStore.put(reminder)
    }

    override fun removeAll() {
        reminderBoxStore.removeAll()
    }

    /**
     * This is the only place the box is set, so it must run before any query here.
     */
    override fun onStart(boxStore: BoxStore) {
        Log.i("ReminderDbController", "onStart")
        this.reminderBoxStore = boxStore.boxFor(
            ReminderDbEntity::class.java
        )
    }

}
