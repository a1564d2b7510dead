// Stand-in for the hbb20 country picker's CPCountry (com.hbb20:android-country-picker), which no
// registry here serves: one country with its ISO code, name and calling code.
package com.hbb20.countrypicker.models

data class CPCountry(val alpha2: String, val name: String, val phoneCode: Int)
