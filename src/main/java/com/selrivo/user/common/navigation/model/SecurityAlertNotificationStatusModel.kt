/*
 * Carries a nullable security-alert notification response and nullable dialog details, together
 * with the source string and host FragmentActivity passed up to NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse

data class SecurityAlertNotificationStatusModel @JvmOverloads constructor(
    override val source: String,
    override val context: FragmentActivity,
    val alertNotificationResponse: SecurityAlertNotificationResponse?,
    val data: DialogDetailData?
) : NavigationModel(source, context) {
}
