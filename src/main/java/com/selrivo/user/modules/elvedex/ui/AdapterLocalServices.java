/*
 * Shows service providers in a RecyclerView and reports row taps, with the provider and its
 * position, through AdapterCallback. Binding reads one ProviderList per position and shows or
 * hides the rating, house count, free slots and visit status views depending on whether each field
 * is present, while the image loads through GlideApp. The inner ViewHolder is non-static so its
 * click handler can reach providers and callback.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class AdapterLocalServices extends RecyclerView.Adapter {
    public Context context;
    public AdapterCallback callback;
    public ArrayList<ProviderList> providers;

    /**
     * Narrows the inherited callback so an implementation is also a
     * DailyHelpListAdapter.AdapterCallback, restating onItemClick with a ProviderList and its
     * position.
     */
    public interface AdapterCallback extends DailyHelpListAdapter.AdapterCallback {
        @Override
        void onItemClick(ProviderList provider, int position);
    }

    public AdapterLocalServices(ArrayList<ProviderList> providers, Context context, AdapterCallback callback) {
        this.providers = providers;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        final View view = mInflater.inflate(R.layout.r_localservices_alternate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ProviderList pl = providers.get(position);
        // Rating icon and number appear together, only when the rating string is non-empty.
        if(TextUtils.isEmpty(pl.getDhelprating())) {
            vh.ratingIcon.setVisibility(View.GONE);
            vh.ratingText.setVisibility(View.GONE);
        } else {
            vh.ratingIcon.setVisibility(View.VISIBLE);
            vh.ratingText.setVisibility(View.VISIBLE);
            vh.ratingText.setText(pl.getDhelprating());
        }

        vh.nameText.setText(CommonUtility.toTitleCase(pl.getDhelpname()));
        // The request goes through AppController.getInstance() instead of the adapter's context; l
        // and v both receive dh_default.
        GlideApp.with(AppController.getInstance()).load(pl.getDimage()).l(R.drawable.dh_default).v(R.drawable.dh_default).into(vh.providerImage);
        String serviceNumber = pl.getDhelpacount();
        // The houses line shows only when the count is non-empty and not "0" after trimming, and a
        // bullet with two spaces leads it only when the rating is neither empty nor "0": count
        // "12" with rating "4.5" gives the bullet then "12 HOUSES", with rating "0" just "12
        // HOUSES". The count is appended untrimmed.
        if(!TextUtils.isEmpty(pl.getDhelpacount()) && !"0".equals(pl.getDhelpacount().trim())) {
            vh.houseCountText.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder("");
            if (TextUtils.isEmpty(pl.getDhelprating()) || "0".equals(pl.getDhelprating().trim()))
                stringBuilder.append("");
            else {
                stringBuilder.append("\u2022").append("  ");
            }
            stringBuilder.append(serviceNumber).append(" HOUSES");
            vh.houseCountText.setText(stringBuilder.toString());
        } else {
            vh.houseCountText.setVisibility(View.GONE);
        }

        // The free-slots view is shown whenever the raw free slots are non-empty, but its text
        // stays blank unless the formatted value is also non-empty, in which case it reads "Free
        // on : " plus that value.
        if(!TextUtils.isEmpty(pl.getFreeslots())) {
            vh.freeSlotsText.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(pl.getFormattedFreeSlots())) {
                vh.freeSlotsText.setText("");
            } else {
                vh.freeSlotsText.setText(new StringBuilder("Free on : ").append(pl.getFormattedFreeSlots()).toString());
            }
        } else {
            vh.freeSlotsText.setVisibility(View.GONE);
        }

        // The visit status view is shown only for the exact status "I"; null or any other value
        // hides it.
        if("I".equals(pl.getVisitStatus())) {
            vh.visitStatusView.setVisibility(View.VISIBLE);
        } else {
            vh.visitStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);

    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView nameText;
        public TextView ratingText;
        public TextView houseCountText;
        public ImageView ratingIcon;
        public CircularImageView providerImage;
        public TextView freeSlotsText;
        public TextView visitStatusView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, and this holder handles the tap itself.
            itemView.setOnClickListener(this);
            houseCountText = itemView.findViewById(R.id.lsNumHouse);
            nameText = itemView.findViewById(R.id.lsName);
            ratingText = itemView.findViewById(R.id.lsNumRating);
            ratingIcon = itemView.findViewById(R.id.lsRating);
            ImageView eContactCall = itemView.findViewById(R.id.eContactCall);
            providerImage = itemView.findViewById(R.id.lsImageView);
            freeSlotsText = itemView.findViewById(R.id.resType);
            visitStatusView = itemView.findViewById(R.id.visitStatusView);
        }

        @Override
        public void onClick(View view) {
            // A holder being removed or not yet laid out can report NO_POSITION, and looking that
            // up in providers would throw, so such taps are dropped.
            int position = getAdapterPosition();
            if(RecyclerView.NO_POSITION != position) {
                callback.onItemClick(providers.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
