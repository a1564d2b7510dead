/*
 * Ends the contact selection screen by returning the selected contacts to the caller as a
 * parcelable list under the "contactData" key.
 */
package app.dorrivan.listeners;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;

public final class SelectContactsDoneClickListener implements View.OnClickListener {
    public final SelectSecurityAlertContactActivity activity;

    public SelectContactsDoneClickListener(SelectSecurityAlertContactActivity selectSecurityAlertContactActivity) {
        this.activity = selectSecurityAlertContactActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectSecurityAlertContactActivity selectSecurityAlertContactActivity = this.activity;
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("contactData", selectSecurityAlertContactActivity.selectedContacts);
        // The caller has to check for result code 124 rather than RESULT_OK to read the list;
        // finish then closes the screen so the result is delivered.
        selectSecurityAlertContactActivity.setResult(124, intent);
        selectSecurityAlertContactActivity.finish();
    }
}
