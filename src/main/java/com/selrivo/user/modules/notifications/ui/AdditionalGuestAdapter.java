/*
 * Shows a list of guests, one row each with a name and a picture. A guest with an image URL gets
 * that picture loaded and a clickable row that hands the guest to the callback. A guest without
 * one gets a fixed icon chosen by its user type id, and its row takes no clicks. Rows are reused
 * by RecyclerView, so every bind sets the image, tag, listener and name afresh.
 */
package com.selrivo.user.modules.notifications.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.notifications.entity.AdditionalGuest;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class AdditionalGuestAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list itself, not a copy, so getItemCount and onBindViewHolder always read
     * its current contents.
     */
    public final ArrayList<AdditionalGuest> guests;
    public Context context;
    public AdapterCallback callback;

    public interface AdapterCallback{
        void onGuestSelected(AdditionalGuest additionalGuest);
    }

    public AdditionalGuestAdapter(ArrayList<AdditionalGuest> additionalGuestList,
                                  Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.guests = additionalGuestList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return guests.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        // Passing parent with attach false gives the row the parent's layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_additional_guest, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh1 = (ViewHolder) holder;
        final AdditionalGuest additionalGuest = guests.get(position);
        if (!TextUtils.isEmpty(additionalGuest.getImgUrl())) {
            final String imageURL = additionalGuest.getImgUrl();
            GlideApp.with(AppController.getInstance()).load(imageURL).placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(vh1.imageView);
            // The guest rides on the row's tag, so the click reads whatever guest was bound last
            // rather than a captured position.
            vh1.guestLayout.setTag(additionalGuest);
            vh1.guestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdditionalGuest guest = (AdditionalGuest) view.getTag();
                    callback.onGuestSelected(guest);
                }
            });
        } else {
            // Cancels any Glide load still pending from an earlier bind of this reused holder, so
            // a late image cannot overwrite the icon set below.
            GlideApp.with(AppController.getInstance()).clear(vh1.imageView);
            // Ids are compared as strings; a null or unlisted id falls through to the last icon.
            if("1022".equals(additionalGuest.getUserTypeId())){
                vh1.imageView.setImageResource(R.drawable.ic_cab);
            }else if("1008".equals(additionalGuest.getUserTypeId())){
                vh1.imageView.setImageResource(R.drawable.ic_delivery);
            }else if("1213".equals(additionalGuest.getUserTypeId())){
                vh1.imageView.setImageResource(R.drawable.ic_guest);
            }else{
                vh1.imageView.setImageResource(R.drawable.ic_visiting_help);
            }
            // Clearing the tag and listener keeps a reused row from still reporting the guest it
            // showed before.
            vh1.guestLayout.setTag(null);
            vh1.guestLayout.setOnClickListener(null);
        }
        // The name is set in both branches, whether or not the guest has an image.
        vh1.nameView.setText(additionalGuest.getName());

    }


    /**
     * Looks up the three child views once per inflated row so each bind only updates them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public RelativeLayout guestLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.additionalGuestName);
            imageView = (ImageView) itemView.findViewById(R.id.addionalGuestImg);
            guestLayout = itemView.findViewById(R.id.addionalGuestLayout);
        }

    }
}
