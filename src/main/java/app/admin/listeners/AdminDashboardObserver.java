/*
 * Shared LiveData observer for the admin dashboard whose onChanged reads the activity's
 * DEFAULT_VALUE and does nothing with the value it receives.
 */
package app.admin.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin;

public final class AdminDashboardObserver implements Observer {
    public static final AdminDashboardObserver INSTANCE = new AdminDashboardObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = AdminDashboardActivityKotlin.DEFAULT_VALUE;
    }
}
