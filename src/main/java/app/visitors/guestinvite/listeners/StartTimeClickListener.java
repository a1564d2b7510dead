/*
 * On click, opens a time picker preset to the fragment's startTime; the time the user picks goes
 * to the fragment's timeSetListener.
 */
package app.visitors.guestinvite.listeners;

import android.app.TimePickerDialog;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public final class StartTimeClickListener implements View.OnClickListener {
    public final GuestInviteFragment fragment;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(fragment);
        // Calendar.getInstance uses the default time zone, so the preset hour and minute are local
        // time for the stored epoch milliseconds.
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(fragment.startTime);
        // For example, a start time of 18:05 local gives hour 18 and minute 5.
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        // The last argument, false, selects a 12-hour clock, so hour 18 appears as 6 PM.
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.getActivity(),
                R.style.TimePickerDialogTheme,
                fragment.timeSetListener, hour, minute, false);
        timePickerDialog.setTitle("Select Start Time");
        timePickerDialog.show();
    }

    public StartTimeClickListener(GuestInviteFragment fragment) {
        this.fragment = fragment;
    }
}
