/*
 * Shows one row per EmergencyContacts entry, with a name line, a number line and an image loaded
 * through Glide. A call icon hands the tapped contact to EmergencyContactsListCallback. Row views
 * are bound to the holder's fields by ButterKnife when each holder is created, and
 * onBindViewHolder fills them by position from contactList.
 */
package com.selrivo.user.modules.apartment.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.utilities.GlideApp;

import java.util.List;

public class EmergencyContactAdapter extends RecyclerView.Adapter {
    public Context context;
    public EmergencyContactsListCallback callback;
    public List<EmergencyContacts> contactList;

    /**
     * The Activity is stored as a plain Context and is later used for inflation. The list is kept
     * by reference, so getItemCount always reflects its current size.
     */
    public EmergencyContactAdapter(Activity context, List<EmergencyContacts> contactList, EmergencyContactsListCallback callback) {
        this.contactList = contactList;
        this.context = context;
        this.callback =callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emergency_contact, parent, false);
        ViewHolder contactLayoutViewHolder = new ViewHolder(view);
        // The row view's tag points back at its holder.
        view.setTag(contactLayoutViewHolder);
        return contactLayoutViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final EmergencyContacts contact = contactList.get(position);
        // The name line falls back from the contact name to the type name, and is hidden when both
        // are empty. VISIBLE is set again in both text branches because a recycled row may have
        // been GONE.
        if(!TextUtils.isEmpty(contact.getCname())) {
            viewHolder.eContacttextView1.setVisibility(View.VISIBLE);
            viewHolder.eContacttextView1.setText(contact.getCname());
        } else if(!TextUtils.isEmpty(contact.getCtypename())){
            viewHolder.eContacttextView1.setVisibility(View.VISIBLE);
            viewHolder.eContacttextView1.setText(contact.getCtypename());
        }else{
            viewHolder.eContacttextView1.setVisibility(View.GONE);
        }
        viewHolder.eContacttextView3.setText(contact.getCtypemobile());
        // The tag holds the current contact, so the shared listener always reports the row as it
        // is bound now, not as it was when first bound.
        viewHolder.eContactCall.setTag(contact);
        viewHolder.eContactCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmergencyContacts contact = (EmergencyContacts) v.getTag();
                callback.onContactSelected(contact);
            }
        });
        // Glide is tied to the application context. The placeholder drawable shows until the image
        // URL loads.
        GlideApp.with(AppController.getAppContext()).load(contact.getCimgurl()).placeholder(2131232240).into(viewHolder.eContactimageView1);

    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * A static holder, so it keeps no reference to the adapter. Its public fields are filled and
     * cleared by the matching view binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eContactimageView1)
        public CircularImageView eContactimageView1;
        @BindView(R.id.eContacttextView1)
        public TextView eContacttextView1;
        @BindView(R.id.eContacttextView3)
        public TextView eContacttextView3;
        @BindView(R.id.eContactCall)
        public ImageView eContactCall;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface EmergencyContactsListCallback {
        void onContactSelected(EmergencyContacts contact);
    }
}
