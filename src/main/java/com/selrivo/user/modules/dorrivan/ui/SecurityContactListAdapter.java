/*
 * Shows device contacts as checkable rows and narrows them by a case-insensitive name search. The
 * constructor keeps a copy of the full list for FriendFilter and shows the list it was given until
 * the first search replaces it. Rows whose phone matches an entry in selectedContacts are forced
 * checked and dimmed. Taps on the checkbox and on the row go to listener objects that receive the
 * row's holder. Empty search results and selection events go back to the host through
 * AdapterCheckListCallbackSecurity.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Activity;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.common.tasks.ContactModel;

import app.dorrivan.listeners.ContactSelectClickListener;
import app.dorrivan.listeners.ContactViewHolderRemoveListener;

import java.util.ArrayList;

public class SecurityContactListAdapter extends RecyclerView.Adapter implements Filterable {
    public final AdapterCheckListCallbackSecurity callback;
    public final Activity activity;
    /**
     * Source list for FriendFilter. The constructor replaces it with a shallow clone of the
     * caller's list, so later adds or removes on the caller's list never reach searches.
     */
    public ArrayList<ContactModel> allContacts = new ArrayList<>();
    public FriendFilter friendFilter;
    /**
     * Rows in view. It starts as the very list passed in rather than the clone, and publishResults
     * swaps it for each filter result.
     */
    public ArrayList<ContactModel> displayedContacts = new ArrayList<>();
    /**
     * Check state keyed by contactId. A key that is absent reads as unchecked in onBind.
     */
    public LongSparseArray<Boolean> checkedStates;
    /**
     * Set from selectedContacts.size() here, and reset by the host whenever it trims the alert
     * list.
     */
    public int selectedCount;
    /**
     * Contacts already on the alert list. onBind matches rows against it by phone, not by id.
     */
    public ArrayList<ContactModel> selectedContacts = new ArrayList<>();

    public SecurityContactListAdapter(Activity activity, ArrayList<ContactModel>
            allContacts, AdapterCheckListCallbackSecurity callback, ArrayList<ContactModel> selectedContacts) {
        checkedStates = new LongSparseArray<>(allContacts.size());
        this.allContacts = (ArrayList<ContactModel>) allContacts.clone();
        this.displayedContacts = allContacts;
        this.activity = activity;
        this.callback = callback;
        this.selectedContacts = selectedContacts;
        selectedCount = 0;
        selectedCount = selectedContacts.size();
        // Builds the single FriendFilter now so every later getFilter call returns the same
        // instance.
        getFilter();
    }

    @Override
    public Filter getFilter() {
        if (friendFilter == null) {
            friendFilter = new FriendFilter();
        }
        return friendFilter;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return displayedContacts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from displayedContacts, so a position always refers to the filtered rows, not
        // to allContacts.
        return displayedContacts.get(position).contactId;
    }

    @NonNull
    public BaseViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = inflater.inflate(R.layout.contact_multi_listview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    /**
     * Lets the adapter and its row listeners report back to the host: empty search results, added
     * or removed picks, taps on rows already on the alert list, and the selection limit.
     */
    public interface AdapterCheckListCallbackSecurity {
        void onEmptyStateChanged(boolean visible, String query);
        void onContactRemoved(ContactModel contactModel);
        void onContactAdded(ContactModel contactModel);
        void onContactConflict(int position);
        void onLimitReached();
    }

    public class ViewHolder extends BaseViewHolder {
        public final SecurityContactListAdapter adapter = SecurityContactListAdapter.this;
        public final CheckBox checkBox;
        public TextView nameView;
        public TextView phoneView;

        public ViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.multiContact);
            this.phoneView = (TextView) view.findViewById(R.id.multiContactPhone);
            this.checkBox = (CheckBox) view.findViewById(R.id.contactCheckBox);
        }


        @Override
        public void onBind(int position) {
            // Stored so the click listeners can find which displayed row this holder shows.
            this.position = position;
            ContactModel item = displayedContacts.get(position);

            nameView.setText(item.name);

            phoneView.setText(item.phone);
            // The tag carries the contact so a click listener can read it straight from the
            // checkbox.
            checkBox.setTag(item);

            // Restores the stored state for this contactId; a contact with no entry ends up
            // unchecked.
            if (checkedStates.get(item.contactId, false)) {
                checkBox.setChecked(checkedStates.get(item.contactId, true));
            } else {
                checkBox.setChecked(checkedStates.get(item.contactId, false));
            }

            // Contacts already on the alert list are shown checked and dimmed
            if (selectedContacts != null && selectedContacts.size() > 0) {
                // A phone match marks the row as a conflict. If the box is still unchecked, the
                // alert entry takes this row's contactId and the box is checked, so a contact
                // passed in from the alert list appears ticked on first bind.
                boolean isConflict = false;

                for (int i = 0; i < selectedContacts.size(); i++) {

                    if (selectedContacts.get(i).phone != null && selectedContacts.get(i).phone.equals(item.phone)) {
                        if (!checkBox.isChecked()) {
                            selectedContacts.get(i).contactId = item.contactId;
                            checkBox.setChecked(true);
                        }
                        isConflict = true;
                    }
                }
                // Conflicting rows are drawn at half opacity; every other row is reset to full,
                // since holders are recycled.
                if (isConflict) {
                    checkBox.setAlpha(0.5f);
                } else {
                    checkBox.setAlpha(1);
                }
            }
            // New listeners are made on every bind, so they always see this holder's current
            // position and tag.
            checkBox.setOnClickListener(new ContactSelectClickListener(this));

            itemView.setOnClickListener(new ContactViewHolderRemoveListener(this));
        }

        public void release() {
        }

    }

    public class FriendFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query restores the full list. Otherwise the lowercased name must
            // contain the lowercased query, so "an" matches both "Dana" and "ANDY". The contains
            // check drops entries equal to one already kept.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ContactModel> tempList = new ArrayList<>();

                for (ContactModel user : allContacts) {
                    if (user.name.toLowerCase().contains(constraint.toString().toLowerCase()) && !tempList.contains(user)) {
                        tempList.add(user);
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;

            } else {
                filterResults.count = allContacts.size();
                filterResults.values = allContacts;
            }

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Any matches replace the displayed rows and hide the empty state. Zero matches show
            // an empty list and pass the query to the host for its "not found" message.
            if (results != null && results.count != 0) {
                displayedContacts = (ArrayList<ContactModel>) results.values;
                if (displayedContacts == null) {
                    displayedContacts = new ArrayList<>();
                }

                if (results.count > 0) {
                    callback.onEmptyStateChanged(false, constraint.toString());
                    notifyDataSetChanged();
                } else {
                    callback.onEmptyStateChanged(true, constraint.toString());
                    notifyDataSetChanged();
                }
            } else {
                displayedContacts = new ArrayList<ContactModel>();
                callback.onEmptyStateChanged(true, constraint.toString());
                notifyDataSetChanged();
            }
        }
    }
}
