/*
 * Moves the activity's view pager to the page index carried by each non-null value; null values
 * are skipped. Values must be Integer objects, since the Number is cast to Integer.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;

import java.util.Objects;

public final class ViewPagerPageObserver implements Observer {
    public final GuestInviteActivity activity;

    public ViewPagerPageObserver(GuestInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        GuestInviteActivity activity = this.activity;
        Number number = (Number) o;
        Objects.requireNonNull(activity);
        if (number != null) {
            activity.binding.viewPager.setCurrentItem((Integer) number);
        }
    }
}
