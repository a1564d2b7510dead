/*
 * Submit button look; hidden and disabled by default, labelled ADD FLAT/VILLA.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

data class SubmitButtonState(
    val buttonText: String = "ADD FLAT/VILLA",
    val showButton: Boolean = false,
    val buttonEnabled: Boolean = false
)
