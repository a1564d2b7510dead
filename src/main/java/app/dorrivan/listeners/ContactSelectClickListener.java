/*
 * Toggles a contact in the security contact list on a tap. A row whose checkbox is at half alpha
 * is not toggled but reported as a conflict; otherwise a checked contact is unchecked and removed,
 * and an unchecked one is added if its phone passes validation and fewer than three are selected.
 * The adapter's checkedStates map, selectedCount and callback are the shared state kept in step.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.modules.dorrivan.ui.SecurityContactListAdapter;
import com.selrivo.user.utilities.CommonUtility;

public final class ContactSelectClickListener implements View.OnClickListener {
    public final SecurityContactListAdapter.ViewHolder viewHolder;

    public ContactSelectClickListener(SecurityContactListAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SecurityContactListAdapter.ViewHolder viewHolder = this.viewHolder;
        // For a checkbox at 0.5 alpha, the box is forced back to checked and the row position is
        // reported instead of changing the selection.
        if (viewHolder.checkBox.getAlpha() == 0.5f) {
            viewHolder.checkBox.setChecked(true);
            // -1 is RecyclerView.NO_POSITION, returned while the row has no adapter position, so
            // no conflict is reported then.
            if (viewHolder.getAdapterPosition() != -1) {
                viewHolder.adapter.callback.onContactConflict(viewHolder.getAdapterPosition());
            }
        } else {
            ContactModel contactModel = (ContactModel) view.getTag();
            // Contacts are keyed by contactId, and a missing key counts as unchecked; removing the
            // key rather than storing FALSE leaves the map holding only selected contacts.
            if (viewHolder.adapter.checkedStates.get(contactModel.contactId, Boolean.FALSE).booleanValue()) {
                viewHolder.adapter.checkedStates.remove(contactModel.contactId);
                viewHolder.adapter.callback.onContactRemoved(contactModel);
                viewHolder.adapter.selectedCount--;
            } else if (contactModel.phone == null || CommonUtility.isValidPhoneForCountry(contactModel.phone)) {
                SecurityContactListAdapter adapter = viewHolder.adapter;
                // at most three contacts can be selected
                if (adapter.selectedCount < 3) {
                    adapter.checkedStates.put(contactModel.contactId, Boolean.TRUE);
                    viewHolder.adapter.callback.onContactAdded(contactModel);
                    viewHolder.adapter.selectedCount++;
                } else {
                    // With three already selected (selectedCount 3), the box is unchecked and made
                    // unclickable, and the callback reports the limit instead of adding.
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setClickable(false);
                    viewHolder.adapter.callback.onLimitReached();
                }
            } else {
                viewHolder.checkBox.setChecked(false);
                CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.invalidNumber));
            }
            // Every toggle path in this branch refreshes the whole list; the conflict path above
            // does not reach this call.
            viewHolder.adapter.notifyDataSetChanged();
        }
    }
}
