package app.notifications.response.listeners.intercom;

import android.view.MotionEvent;
import android.view.View;

import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep2Fragment;
import com.selrivo.user.utilities.CommonUtility;

public final class PrimaryTextTouchListener implements View.OnTouchListener {
    public final IntercomStep2Fragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IntercomStep2Fragment fragment = this.fragment;

        // Acts only on ACTION_UP, and only when the primary field is empty after trimming. It
        // then moves edit state from secondary to primary and shows the remove button and
        // keyboard.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtility.getTrimmedText(fragment.primaryText).length() == 0) {

                fragment.view1.setVisibility(View.VISIBLE);
                fragment.primaryText.setCursorVisible(true);

                fragment.setPrimaryEditState(true);
                fragment.setSecondaryEditState(false);

                fragment.removePrim.setVisibility(View.VISIBLE);
                CommonUtility.requestFocusAndShowKeyboard(fragment.getActivity(), fragment.primaryText);
            }
        }
        // Returning false leaves the event to the field's own handling, so ordinary taps still
        // place the cursor.
        return false;
    }

    public PrimaryTextTouchListener(IntercomStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
