/*
 * Pairs a nullable Bundle with the source and host FragmentActivity that it hands to
 * NavigationModel.
 */
package com.selrivo.user.common.navigation.model

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

data class SecurityAlertRatingModel(
    override val source: String,
    override val context: FragmentActivity,
    val data: Bundle?
) : NavigationModel(source, context) {

}
