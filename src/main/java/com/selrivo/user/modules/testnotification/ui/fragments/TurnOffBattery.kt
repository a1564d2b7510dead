package com.selrivo.user.modules.testnotification.ui.fragments

import androidx.annotation.DrawableRes

/**
 * Data class for battery optimization steps.
 *
 * This data class holds the resources and descriptions required
 * for each battery optimization step.
 *
 * @param image The drawable resource ID for the image.
 * @param subText The description text of the step.
 *
 * @see TurnOffBatteryFragment
 */
data class TurnOffBattery(@DrawableRes val image: Int, val subText: String)
