package app.notifications.response.listeners.intercom;

import android.view.MotionEvent;
import android.view.View;

import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep2Fragment;
import com.selrivo.user.utilities.CommonUtility;

public final class SecondaryTextTouchListener implements View.OnTouchListener {
    public final IntercomStep2Fragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IntercomStep2Fragment fragment = this.fragment;

        // Acts only on ACTION_UP, and only when the secondary field is empty after trimming.
        // It then moves edit state from primary to secondary and shows the remove button and
        // keyboard.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtility.getTrimmedText(fragment.secondaryText).length() == 0) {
                fragment.secondaryText.setCursorVisible(true);
                fragment.view2.setVisibility(View.VISIBLE);

                fragment.setPrimaryEditState(false);
                fragment.setSecondaryEditState(true);

                fragment.removeSec.setVisibility(View.VISIBLE);
                CommonUtility.requestFocusAndShowKeyboard(fragment.getActivity(), fragment.secondaryText);
            }
        }
        // Returning false leaves the event to the field's own handling, so ordinary taps still
        // place the cursor.
        return false;
    }

    public SecondaryTextTouchListener(IntercomStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
