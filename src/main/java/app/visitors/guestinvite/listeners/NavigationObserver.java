/*
 * Shared, stateless observer that hands each non-null navigation model to FeatureNavigation with
 * its default options, except calendar models, which it ignores. Every value posted to the
 * observed LiveData must be a NavigationModel, or the cast throws ClassCastException.
 */
package app.visitors.guestinvite.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.navigation.model.CalendarModel;
import com.selrivo.user.common.navigation.model.NavigationModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.visitors.ui.ContactListActivity;

public final class NavigationObserver implements Observer {
    public static final NavigationObserver instance = new NavigationObserver();

    @Override
    public final void onChanged(Object o) {
        NavigationModel model = (NavigationModel) o;
        int initialState = ContactListActivity.INITIAL_STATE;
        // Calendar models are not forwarded to feature navigation.
        if (model != null && !(model instanceof CalendarModel)) {
            FeatureNavigation.performFeatureNavigationWithDefaults(model);
        }
    }
}
