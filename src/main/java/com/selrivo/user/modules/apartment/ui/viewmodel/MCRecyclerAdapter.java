/*
 * Shows EmergencyContacts as RecyclerView rows, each with the contact's name, type name and an
 * image fetched by Glide, and reports taps on a row's image area to an AdapterCallback. Rows come
 * from one layout, r_mgmnt_comm, through a ViewHolder that caches the views. Binding and clicks
 * both read the contact at the row's position from the list the adapter was given.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class MCRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The empty list is always replaced by the constructor argument, which is stored by reference:
     * edits to the caller's list are the adapter's data, and a null argument makes getItemCount
     * throw.
     */
    public List<EmergencyContacts> emergencyContacts = new ArrayList<>();
    public Context context;

    public interface AdapterCallback {
        void onContactSelected(EmergencyContacts contact);
    }

    public AdapterCallback callback;

    public MCRecyclerAdapter(List<EmergencyContacts> emergencyContacts, Context context, AdapterCallback callback) {
        this.context = context;
        this.emergencyContacts = emergencyContacts;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return emergencyContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public MCRecyclerAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself; viewType
        // is not used, so every row uses this layout.
        View contentView = inflater.inflate(R.layout.r_mgmnt_comm, parent, false);
        MCRecyclerAdapter.ViewHolder av = new MCRecyclerAdapter.ViewHolder(contentView);
        return av;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MCRecyclerAdapter.ViewHolder vh = (MCRecyclerAdapter.ViewHolder) holder;
        EmergencyContacts contact = emergencyContacts.get(position);
        vh.nameView.setText(contact.getCname());
        vh.typeView.setText(contact.getCtypename());
        // Loading through the application context ties the Glide request to the application
        // lifecycle rather than the hosting screen; user_default shows while loading and when the
        // load fails.
        GlideApp.with(AppController.getAppContext())
                .load(contact.getCimgurl())
                .placeholder(R.drawable.user_default)
                .error(R.drawable.user_default)
                .into(vh.image);
    }

    /**
     * This is an inner class, not a static one, so onClick can read the adapter's current list and
     * callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout imageLayout;
        public CircularImageView image;
        public TextView nameView, typeView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mgmtImage);
            nameView = itemView.findViewById(R.id.mgmntName);
            typeView = itemView.findViewById(R.id.mgmntType);
            imageLayout = itemView.findViewById(R.id.mgmtImagelayout);
            // Only the image area is clickable; taps on the name or type text do nothing.
            imageLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or a data
            // change awaits layout; without this check, get(-1) would throw
            // IndexOutOfBoundsException.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                EmergencyContacts contact = emergencyContacts.get(getAdapterPosition());
                callback.onContactSelected(contact);

            }
        }


    }

}
