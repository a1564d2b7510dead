package com.google.android.play.core.ktx

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.play.core.common.IntentSenderForResultStarter

/**
 * Every argument is ignored, so an update flow launched through this starter opens nothing.
 */
private class StartUpdateFlowForResultStarter : IntentSenderForResultStarter {
  // Holds no host to start the intent from, so nothing is started.
  override fun startIntentSenderForResult(
    intent: IntentSender,
    requestCode: Int,
    fillInIntent: Intent?,
    flagsMask: Int,
    flagsValues: Int,
    extraFlags: Int,
    options: Bundle?
  ) {
  }
}
