/*
 * Shows a list of contacts, each with a check box, and filters it by name. The user can tick only
 * contacts whose phone passes the country check. Two lists are kept: allContacts, a shallow copy
 * taken at construction that every filter pass searches, and contacts, the list on screen, which
 * publishResults replaces. Ticked state lives in checkedItems keyed by contactId, not by position,
 * so it survives filtering and row reuse. Ticks, unticks and search outcomes are reported through
 * AdapterCheckListCallback, and each click redraws the whole list.
 */
package com.selrivo.user.modules.visitors.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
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

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;
import java.util.List;

public class ContactCustomAdapter extends RecyclerView.Adapter implements Filterable {

    public final Activity activity;
    /**
     * Created once by getFilter and reused for every query.
     */
    public FriendFilter filter;
    /**
     * The rows on screen. It starts as the caller's own list; after a search it is the filter's
     * list and no longer the caller's.
     */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    /**
     * The full, unfiltered source that each filter pass searches.
     */
    public ArrayList<ContactModel> allContacts = new ArrayList<>();
    /**
     * Holds true for each ticked contactId. Unticking removes the key, so an absent key means
     * unticked; contacts that share an id share one tick.
     */
    public LongSparseArray<Boolean> checkedItems;
    public final AdapterCheckListCallback callback;


    /**
     * ArrayList.clone makes a shallow copy, so allContacts shares the ContactModel objects with
     * the caller but not the list itself. A null contacts argument throws at the size call.
     */
    public ContactCustomAdapter(Activity context, ArrayList<ContactModel> contacts, AdapterCheckListCallback callback) {
        super();
        checkedItems = new LongSparseArray<>(contacts.size());
        this.allContacts = (ArrayList<ContactModel>) contacts.clone();
        this.contacts = contacts;
        this.activity = context;
        this.callback = callback;
        // Called only to create the filter up front; the returned value is discarded.
        getFilter();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new FriendFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the contact's own id; RecyclerView uses it only when stable ids are switched on.
        return contacts.get(position).contactId;
    }

    @NonNull
    public BaseViewHolder createContactViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.contact_multi_listview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same contact_multi_listview layout, so one view type is enough.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContactViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder {
        public final CheckBox checkBox;
        public TextView nameText;
        public TextView phoneText;


        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.multiContact);
            phoneText = itemView.findViewById(R.id.multiContactPhone);
            checkBox = itemView.findViewById(R.id.contactCheckBox);

        }

        /**
         * Reads the row from the on-screen list at bind time, so the position must be valid for
         * contacts as left by the latest filter.
         */
        @Override
        public void onBind(int position) {
            this.position = position;
            final ContactModel contact = contacts.get(position);
            nameText.setText(contact.name);

            // Rows with a null or empty phone hide the phone line. The else branch makes it
            // visible again because holders are reused for rows that do have a phone.
            if (TextUtils.isEmpty(contact.phone)) {
                phoneText.setVisibility(View.GONE);
            } else {
                phoneText.setText(contact.phone);
                phoneText.setVisibility(View.VISIBLE);
            }

            // The box always shows checkedItems' value for this id, false when the id is absent.
            // This overwrites whatever state a reused holder showed for its previous row.
            checkBox.setTag(contact);
            if (checkedItems.get(contact.contactId, false)) {
                checkBox.setChecked(checkedItems.get(contact.contactId, true));
            } else {
                checkBox.setChecked(checkedItems.get(contact.contactId, false));
            }
            // A tap first checks a non-null phone with isValidPhoneForCountry. On failure the box
            // is forced off and a toast is shown, with checkedItems left unchanged. Otherwise the
            // state flips: an absent id is put as true and fires onContactChecked, and a present
            // id is removed and fires onContactUnchecked. A null phone skips the check and toggles
            // normally.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactModel selectedContact = (ContactModel) view.getTag();

                    if (selectedContact != null && selectedContact.phone != null && !CommonUtility.isValidPhoneForCountry(selectedContact.phone)) {
                        checkBox.setChecked(false);
                        Resources resources = AppController.getAppContext().getResources();
                        CommonUtility.showCompleteToast(resources.getString(R.string.invalidNumber));
                    } else if (checkedItems.get(contact.contactId, false)){
                        checkedItems.remove(contact.contactId);
                        callback.onContactUnchecked(contact);
                    } else {
                        checkedItems.put(contact.contactId, true);
                        callback.onContactChecked(contact);
                    }
                    // Redrawing every row brings each box back in line with checkedItems,
                    // including after an invalid number was rejected.
                    notifyDataSetChanged();
                }
            });
            itemView.setTag(contact);
            // A tap anywhere on the row follows the same rules as the box, reading the contact
            // from the row tag set just above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ContactModel contactClicked = (ContactModel) view.getTag();
                    if (contactClicked != null && contactClicked.phone != null && !CommonUtility.isValidPhoneForCountry(contactClicked.phone)) {
                        checkBox.setChecked(false);
                        Resources resources = AppController.getAppContext().getResources();
                        CommonUtility.showCompleteToast(resources.getString(R.string.invalidNumber));
                    } else if (checkedItems.get(contactClicked.contactId, false)) {
                        checkedItems.remove(contactClicked.contactId);
                        callback.onContactUnchecked(contactClicked);
                    } else {
                        checkedItems.put(contactClicked.contactId, true);
                        callback.onContactChecked(contactClicked);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onRecycled() {

        }
    }

    public class FriendFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<ContactModel> tempList = new ArrayList<>();
                for (ContactModel contactModel : allContacts) {
                    if (contactModel.name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        tempList.add(contactModel);
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = allContacts.size();
                results.values = allContacts;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. A non-zero count installs the result list and reports
            // onSearchResult(false, query). A null result or a count of 0 shows an empty list and
            // reports onSearchResult(true, query). A null query is reported as an empty string.
            if (results != null && results.count != 0) {
                contacts = (ArrayList<ContactModel>) results.values;
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }
                if (results.count > 0) {
                    callback.onSearchResult(false, constraint != null ? constraint.toString() : "");
                    notifyDataSetChanged();  // data set changed
                } else {
                    callback.onSearchResult(true, constraint != null ? constraint.toString() : "");
                    notifyDataSetChanged();
                }
            } else {
                contacts = new ArrayList<>();
                callback.onSearchResult(true, constraint != null ? constraint.toString() : "");
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives search outcomes and tick changes. Every call comes from a click handler or from
     * publishResults, so it runs on the main thread.
     */
    public interface AdapterCheckListCallback {
        void onSearchResult(boolean isEmpty, String query);

        void onContactUnchecked(ContactModel contact);

        void onContactChecked(ContactModel contact);
    }
}
