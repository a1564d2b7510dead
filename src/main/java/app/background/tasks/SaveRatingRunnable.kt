package app.background.tasks

import app.text.AppHelpers
import com.selrivo.user.common.preferences.SavePref

/** Stores the next rating date and current version in the shared preferences. */
class SaveRatingRunnable(
  private val timestamp: Long,
  private val version: String
) : Runnable {
  override fun run() {
    val pref = SavePref()
    // These key names identify the stored values; renaming them drops the values already saved.
    AppHelpers.putLongPreference(pref.preferences, "next_rating_trigger_date", timestamp)
    AppHelpers.putStringPreference(pref.preferences, "last_app_rating_version", version)
  }
}
