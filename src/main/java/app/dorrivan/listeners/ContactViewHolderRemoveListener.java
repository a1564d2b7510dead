/*
 * Reports a tap on a contact row's control to the adapter callback as a conflict for that row's
 * position, leaving the handling to whoever owns the callback.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.SecurityContactListAdapter;

public final class ContactViewHolderRemoveListener implements View.OnClickListener {
    public final SecurityContactListAdapter.ViewHolder viewHolder;

    public ContactViewHolderRemoveListener(SecurityContactListAdapter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SecurityContactListAdapter.ViewHolder viewHolder = this.viewHolder;
        // Skipped when the position is -1, which is what a row returns while it is not bound.
        if (viewHolder.getAdapterPosition() != -1) {
            viewHolder.adapter.callback.onContactConflict(viewHolder.getAdapterPosition());
        }
    }
}
