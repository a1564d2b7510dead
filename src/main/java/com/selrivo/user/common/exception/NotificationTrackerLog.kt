package com.selrivo.user.common.exception

/** Logged to trace a notification through its steps: the step and what it was working on. */
class NotificationTrackerLog(step: String, detail: String) : Exception("$step: $detail")
