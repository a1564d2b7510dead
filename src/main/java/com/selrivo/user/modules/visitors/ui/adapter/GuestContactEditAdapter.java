/*
 * Displays an editable list of contacts; each row shows a name, an optional phone number, and edit
 * and delete buttons. The adapter only reports taps, passing the row's contact to
 * AdapterCheckListCallback. It never changes contacts itself, so any change to the rows must be
 * made in the list passed in, followed by a notify call.
 */
package com.selrivo.user.modules.visitors.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.common.tasks.ContactModel;

import java.util.ArrayList;

public class GuestContactEditAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Holds the caller's own list, not a copy, so the caller's changes show once the adapter is
     * notified.
     */
    public ArrayList<ContactModel> contacts = new ArrayList<>();
    public final AdapterCheckListCallback callback;


    public GuestContactEditAdapter(Activity context, ArrayList<ContactModel> contacts, AdapterCheckListCallback callback) {
        super();
        this.contacts = contacts;
        this.activity = context;
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        return contacts.get(position).contactId;
    }

    @NonNull
    public BaseViewHolder createContactViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.contact_edit_listview, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // One row layout, contact_edit_listview, serves every position.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContactViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder {
        public ImageView editButton;
        public ImageView deleteButton;
        public TextView nameText;
        public TextView phoneText;


        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.multiContact);
            phoneText = itemView.findViewById(R.id.multiContactPhone);
            editButton = itemView.findViewById(R.id.editContact);
            deleteButton = itemView.findViewById(R.id.deleteContact);
        }

        @Override
        public void onBind(int position) {
            this.position = position;
            // The contact is read from contacts at bind time, so the position must still be in
            // range.
            final ContactModel contact = contacts.get(position);
            nameText.setText(contact.name);

            // The phone line is hidden for a null or empty number and shown again otherwise,
            // because holders are reused.
            if (TextUtils.isEmpty(contact.phone)) {
                phoneText.setVisibility(View.GONE);
            } else {
                phoneText.setText(contact.phone);
                phoneText.setVisibility(View.VISIBLE);
            }

            // The contact is stored as the button's tag and read back on click. A recycled holder
            // therefore reports the contact it was last bound to, not the one it was created for.
            editButton.setTag(contact);
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactModel selectedContact = (ContactModel) editButton.getTag();
                    callback.onContactEdit(selectedContact);
                }
            });

            // Delete follows the same tag pattern; the callback receives the contact object, not
            // its position.
            deleteButton.setTag(contact);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactModel selectedContact = (ContactModel) deleteButton.getTag();
                    callback.onContactDelete(selectedContact);
                }
            });
        }

        @Override
        public void onRecycled() {

        }
    }

    /**
     * Both callbacks run on the main thread, from the button click handlers.
     */
    public interface AdapterCheckListCallback {
        void onContactEdit(ContactModel contactModel);

        void onContactDelete(ContactModel contact);
    }
}
