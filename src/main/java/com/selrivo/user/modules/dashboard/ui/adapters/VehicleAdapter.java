package com.selrivo.user.modules.dashboard.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

/**
 * Shows a list of vehicles as cards in a RecyclerView. An entry whose prai value is "-1" becomes
 * an "add" card, and any other entry becomes a vehicle card. A vehicle card shows the name in
 * title case, a type label and fallback icon chosen from vhtype, a photo loaded through GlideApp,
 * and a notification icon. The notification and log areas carry the VehicleList as their view tag
 * and pass it to the AdapterCallback when tapped. A tap elsewhere on the card reports only the
 * adapter position.
 */
public class VehicleAdapter extends RecyclerView.Adapter {

    public Context context;
    public AdapterCallback callback;
    /**
     * The constructor replaces this empty list with its argument.
     */
    public ArrayList<VehicleList> vehicles=new ArrayList<>();

    public VehicleAdapter(ArrayList<VehicleList> vehicles, Context ctx, AdapterCallback callback) {
        this.context = ctx;
        this.callback = callback;
        this.vehicles = vehicles;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public VehicleAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.listitem_my_vehicles, parent, false);
        return new VehicleAdapter.ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder hld = (ViewHolder) holder;
        // Bind works on the list item at this position; getItemCount bounds position to the list's
        // size.
        VehicleList vehicle = vehicles.get(position);

        // Comparing from the literal side means a null prai falls through to the vehicle card.
        if("-1".equals(vehicle.getPrai())) {
            hld.mainLayout.setVisibility(View.GONE);
            hld.addLayout.setVisibility(View.VISIBLE);
            hld.addImage.setImageResource(2131231361);
            // The add card is drawn flat.
            hld.cardView.setCardElevation(0);
        } else {
            // Elevation, visibility and the other fields are set again on every bind, because a
            // recycled holder may have last shown the add card.
            hld.cardView.setCardElevation( CommonUtility.dpToPx(3,context));
            hld.mainLayout.setVisibility(View.VISIBLE);
            hld.addLayout.setVisibility(View.GONE);
            hld.nameView.setText(CommonUtility.toTitleCase(vehicle.getName()));
            // vehicleType holds a drawable id that is passed to the Glide request twice.
            int vehicleType = 0;
            // Any vhtype other than "T", including null, is treated as a four-wheeler; the label
            // shows as "2 WHEELER" or "4 WHEELER".
            if ("T".equals(vehicle.getVhtype())) {
                vehicleType = R.drawable.ic_two_wheeler_exit_no;
                hld.typeView.setText("2 Wheeler".toUpperCase());
            } else{
                vehicleType = R.drawable.ic_four_wheeler_exit_no;
                hld.typeView.setText("4 Wheeler".toUpperCase());
            }
            GlideApp.with(AppController.getInstance()).
                    load(vehicle.getVehiclephoto()).
                    l(vehicleType).
                    v(vehicleType).
                    into(hld.imageView);
            // A notify value other than "1" or "0" clears the icon, so none is kept from the
            // holder's previous bind.
            if ("1".equals(vehicle.getNotify())) {
                hld.notifStatusImage.setImageResource(R.drawable.ic_action_notify);
            } else if ("0".equals(vehicle.getNotify())) {
                hld.notifStatusImage.setImageResource(R.drawable.ic_action_notify_disabled);
            } else {
                hld.notifStatusImage.setImageDrawable(null);
            }
            // The listener reads the vehicle from the view's tag, not from a captured position, so
            // a click reports the item from the latest bind.
            hld.notifStatusLayout.setTag(vehicle);
            // A new listener is set on every bind and replaces the one from the holder's previous
            // item.
            hld.notifStatusLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    VehicleList obj = (VehicleList) view.getTag();
                    callback.onNotifStatusClicked(obj);
                }
            });
            hld.logLayout.setTag(vehicle);
            hld.logLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VehicleList obj = (VehicleList) view.getTag();
                    callback.onLogClicked(obj);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout, addLayout, notifStatusLayout, logLayout;
        public TextView nameView, typeView;
        public ImageView addImage, notifStatusImage;
        public CircularImageView imageView;
        public CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole card is clickable; the notification and log areas have their own
            // listeners, set in onBindViewHolder.
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.mdhpName);
            typeView = itemView.findViewById(R.id.mdhpType);
            imageView = itemView.findViewById(R.id.mdhpImg);
            notifStatusImage=itemView.findViewById(R.id.notifStatusImg);
            addImage = itemView.findViewById(R.id.addImg);
            addLayout = itemView.findViewById(R.id.addCL);
            mainLayout = itemView.findViewById(R.id.mainCL);
            notifStatusLayout = itemView.findViewById(R.id.notifStatus);
            logLayout = itemView.findViewById(R.id.logCL);
            cardView = itemView.findViewById(R.id.baseCardView);
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView's NO_POSITION, returned while the holder is not tied to an item,
            // and such taps are dropped.
            if (-1 != getAdapterPosition())
                callback.onItemSelected(getAdapterPosition());
        }
    }

    /**
     * Card taps report a position, while taps on the notification and log areas report the
     * VehicleList from the view's tag.
     */
    public interface AdapterCallback {
        void onItemSelected(int position);
        void onNotifStatusClicked(VehicleList VehicleObj);
        void onLogClicked(VehicleList VehicleObj);
    }
}
