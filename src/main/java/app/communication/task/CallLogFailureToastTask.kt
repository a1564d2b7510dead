/*
 * Shows a call log failure event's message as a long toast on the application context, so it needs
 * a thread with a Looper.
 */
package app.communication.task

import android.widget.Toast
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.communication.event.ICallLogEngineFailure

class CallLogFailureToastTask(val event: ICallLogEngineFailure) : Runnable {
    override fun run() {
        Toast.makeText(
            AppController.getAppContext(),
            event.message,
            Toast.LENGTH_LONG,
        ).show()
    }
}
