/*
 * Builds the contact list on the select security alert contact screen when the contacts live data
 * emits. A non-null list is appended to the activity's allContacts, and a new
 * SecurityContactListAdapter is made over that list with the screen's callback and existing alert
 * contacts. The progress, empty and permission views are then set from whether any contacts exist.
 */
package app.dorrivan.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.dorrivan.ui.SecurityContactListAdapter;
import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public final class SecurityContactsObserver implements Observer<ArrayList<ContactModel>> {
    public final SelectSecurityAlertContactActivity activity;

    public SecurityContactsObserver(SelectSecurityAlertContactActivity selectSecurityAlertContactActivity) {
        this.activity = selectSecurityAlertContactActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(ArrayList<ContactModel> arrayList) {
        SelectSecurityAlertContactActivity selectSecurityAlertContactActivity = this.activity;
        ArrayList<ContactModel> arrayList2 = arrayList;
        Log.instance.d("SelectSecurityAlertContactActivity", "getContactsObservable: onChanged");
        // A null emission is only logged; the progress indicator stays and no adapter is built.
        if (arrayList2 != null) {
            selectSecurityAlertContactActivity.showProgress(false, null);
            // addAll appends, so a second emission adds to the contacts already held instead of
            // replacing them.
            selectSecurityAlertContactActivity.allContacts.addAll(arrayList2);
            // A new adapter is created on each non-null emission and replaces the one in the
            // recycler view.
            SecurityContactListAdapter securityContactListAdapter = new SecurityContactListAdapter(selectSecurityAlertContactActivity, selectSecurityAlertContactActivity.allContacts, selectSecurityAlertContactActivity.callback, selectSecurityAlertContactActivity.alertContacts);
            selectSecurityAlertContactActivity.adapter = securityContactListAdapter;
            selectSecurityAlertContactActivity.binding.recyclerView.setAdapter(securityContactListAdapter);
            // With at least one contact, the progress, empty and permission views are all hidden.
            if (selectSecurityAlertContactActivity.allContacts.size() > 0) {
                selectSecurityAlertContactActivity.binding.progressBarLayout.setVisibility(View.GONE);
                selectSecurityAlertContactActivity.binding.listEmptyLayout.setVisibility(View.GONE);
                selectSecurityAlertContactActivity.setPermissionViewVisible(false);
            } else if (selectSecurityAlertContactActivity.binding.permissionDeniedLayout.getRoot().getVisibility() != View.VISIBLE) {
                selectSecurityAlertContactActivity.binding.listEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
