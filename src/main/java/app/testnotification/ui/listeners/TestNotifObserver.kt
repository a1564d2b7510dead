/*
 * Observes a Boolean value for the finish sheet and only writes each change to the debug log under
 * the "TestNotifFinish" tag.
 */
package app.testnotification.ui.listeners

import android.util.Log
import androidx.lifecycle.Observer
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationFinishBottomSheet

class TestNotifObserver
    (private val sheet: TestNotificationFinishBottomSheet): Observer<Boolean>
{
    override fun onChanged(aBoolean: Boolean)
    {
        Log.d("TestNotifFinish", " testNotifObser: $aBoolean ")
    }
}
