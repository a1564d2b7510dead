package com.google.android.play.core.ktx

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asynchronously fetch the current app update state.
 *
 * @receiver The [AppUpdateManager] instance.
 * @return An [AppUpdateInfo] object to get the current update availability or status.
 */
public suspend fun AppUpdateManager.requestAppUpdateInfo(): AppUpdateInfo = runTask(appUpdateInfo)

/**
 * Register event callback for this app update. A callback will be invoked whenever there is a state
 * change. A callback is automatically unregistered when the host coroutine is cancelled.
 *
 * This function is equivalent to [registerListener] and [unregisterListener], providing the
 * convenience to consume [AppUpdateManager] as a cold [Flow] to help developers streamline the
 * code.
 *
 * @receiver The [AppUpdateManager] instance.
 * @return A stream of [AppUpdateResult] that holds the status of the update.
 */
@ExperimentalCoroutinesApi
public fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = callbackFlow {
  // The trailing lambda closes the flow; AppUpdatePassthroughListener decides when it runs.
  val globalUpdateListener = AppUpdatePassthroughListener(object : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
      // DOWNLOADED maps to Downloaded; every other install status is forwarded as InProgress.
      if (state.installStatus() == InstallStatus.DOWNLOADED)
        trySend(AppUpdateResult.Downloaded(this@requestUpdateFlow))
      else
        trySend(AppUpdateResult.InProgress(state))
    }
  }) { close() }

  appUpdateInfo.addOnSuccessListener { info ->
    when (info.updateAvailability()) {
      UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ->
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
          trySend(AppUpdateResult.Downloaded(this@requestUpdateFlow))
          // Already downloaded: emit once and end the flow without registering a listener.
          close()
        } else {
          // Progress is listened for only when an update is available and not yet downloaded;
          // awaitClose unregisters it whichever way the flow ends.
          registerListener(globalUpdateListener)
          trySend(AppUpdateResult.Available(this@requestUpdateFlow, info))
        }
      UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
        trySend(AppUpdateResult.NotAvailable)
        close()
      }
      // An unknown availability ends the flow with an InstallException instead of emitting a
      // result.
      UpdateAvailability.UNKNOWN -> close(InstallException(-2))
    }
  }.addOnFailureListener {
    // A failed info request ends the flow with that exception.
    close(it)
  }

  // Keeps the flow open until close() or cancellation, then removes the listener.
  awaitClose {
    unregisterListener(globalUpdateListener)
  }
}

/**
 * Suspends until [task] completes, returning its result or throwing its failure. [onCanceled] is
 * invoked if the calling coroutine is cancelled first.
 */
private suspend fun <T> runTask(task: Task<T>, onCanceled: () -> Unit = {}): T =
  suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { onCanceled() }
    task.addOnSuccessListener { continuation.resume(it) }
      .addOnFailureListener { continuation.resumeWithException(it) }
  }
