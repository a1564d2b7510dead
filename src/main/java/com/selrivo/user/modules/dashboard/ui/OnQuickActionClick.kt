package com.selrivo.user.modules.dashboard.ui

/** Tap on a quick action (pre-approve cab, delivery, guest, visiting help...) of the allow-entries list. */
fun interface OnQuickActionClick {
    fun onQuickActionClick(item: QuickActionItem)
}
