/*
 * Declares QuickActionsUtils as a singleton object with no members.
 */
package com.selrivo.user.modules.dashboard.ui

object QuickActionsUtils
