/*
 * Wraps a source label and host activity with optional time selection data into one navigation
 * request value.
 */
package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity
import com.selrivo.user.modules.dorrivan.ui.pojo.TimeSelectData

/**
 * timeSelectData is nullable, so whatever receives this request must handle its absence.
 */
data class TimeBottomDialogModel(
    override val source: String,
    override val context: FragmentActivity,
    val timeSelectData: TimeSelectData?
) : NavigationModel(source, context) {
    override fun getActivity(): FragmentActivity {
        return context
    }
}
