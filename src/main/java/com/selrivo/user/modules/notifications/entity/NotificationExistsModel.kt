package com.selrivo.user.modules.notifications.entity

/**
 * Data class representing the model for checking if a notification exists.
 *
 * @property doesNotificationExists Indicates whether the notification exists.
 * @property validationId The ID used for validation purposes.
 * @property source The source of the notification.
 */
data class NotificationExistsModel(
    val doesNotificationExists: Boolean = false,
    val validationId: String?,
    val source: String?
)
