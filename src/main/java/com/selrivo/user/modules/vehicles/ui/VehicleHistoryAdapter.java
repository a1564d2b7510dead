/*
 * Turns a mixed list of VehicleHistoryData into three kinds of RecyclerView rows: a vehicle
 * header, day section rows and entry/exit log rows. Each item's getListItemType picks the view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the item to
 * that holder's bind. The header row ignores its item and reads the adapter-wide vehicle number,
 * type and image URL, so those fields must be set before the header binds.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.entity.HistoryDay;
import com.selrivo.user.modules.vehicles.entity.VehicleHistoryData;
import com.selrivo.user.modules.vehicles.entity.VehicleLog;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import app.text.AppHelpers;

import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so holders are cast to the inner ViewHolder when they
 * are bound.
 */
public class VehicleHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The count and every bind read this list directly, so a change to it needs a matching adapter
     * notify call before the rows update.
     */
    public final List<VehicleHistoryData> historyItems;
    public final Context context;
    /**
     * These header fields are public and not final, so a change takes effect the next time the
     * header row binds.
     */
    public String vehicleNumber;
    public String vehicleType;
    public String vehicleImageUrl;

    public VehicleHistoryAdapter(Context context, List<VehicleHistoryData> historyItems, String vehicleType, String vehicleNumber, String vehicleImageUrl) {
        this.context = context;
        this.historyItems = historyItems;
        this.vehicleNumber = vehicleNumber;
        this.vehicleType = vehicleType;
        this.vehicleImageUrl = vehicleImageUrl;
    }

    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return historyItems.get(position).getListItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type codes come from getListItemType: 1 is a day section, 2 is a log entry and 3 is
        // the vehicle header.
        switch (viewType) {
            case 1:
                return new ViewHolderDay(LayoutInflater.from(context).inflate(R.layout.item_vehicle_history_section, parent, false));
            case 2:
                return new ViewHolderLog(LayoutInflater.from(context).inflate(R.layout.card_entry_exit_log, parent, false));
            case 3:
                return new ViewHolderHeader(LayoutInflater.from(context).inflate(R.layout.vehicle_history_header, parent, false));
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above extends the inner ViewHolder, so one cast lets each kind of
        // row bind its item in its own way.
        VehicleHistoryData data = historyItems.get(position);
        ((ViewHolder) holder).bind(data);
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing which kind of row it holds.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
        public abstract void bind(VehicleHistoryData data);
    }

    public class ViewHolderHeader extends ViewHolder {
        public ImageView vehicleImage;
        public TextView vehicleNameView;
        public TextView vehicleTypeView;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            vehicleImage = itemView.findViewById(R.id.vehicle_image);
            vehicleNameView = itemView.findViewById(R.id.vehicle_name);
            vehicleTypeView = itemView.findViewById(R.id.vehicle_type);
        }

        @Override
        public void bind(VehicleHistoryData data) {
            // Only the name view is null-checked; the type and image views are used without a
            // check, so the header layout must contain those ids.
            if (vehicleNameView != null)
                vehicleNameView.setText(CommonUtility.formatVehicleNumber(vehicleNumber));

            // The four-wheeler icon is the default, so a null type leaves the type text unchanged
            // and still shows that icon.
            int imageId = R.drawable.ic_four_wheeler_exit_no;
            if (vehicleType != null) {
                // Only "T" in either case counts as two-wheeler and gives "2 " plus the wheeler
                // string; any other non-null type gives "4 ".
                if (vehicleType.equalsIgnoreCase("T")) {
                    vehicleTypeView.setText(AppHelpers.newBuilderFromString("2 ").append(context.getResources().getString(R.string.wheeler)).toString());
                    imageId = R.drawable.ic_two_wheeler_exit_no;
                } else {
                    vehicleTypeView.setText(AppHelpers.newBuilderFromString("4 ").append(context.getResources().getString(R.string.wheeler)).toString());
                }
            }
            if (vehicleImageUrl != null) {
                // The chosen drawable is shown while the image loads, when loading fails and when
                // the URL resolves to null, so the header always shows an icon.
                GlideApp.with(context).load(vehicleImageUrl)
                        .placeholder(imageId).error(imageId).fallback(imageId)
                        .into(vehicleImage);
            } else {
                vehicleImage.setImageResource(imageId);
            }
        }
    }

    public class ViewHolderDay extends ViewHolder {
        public final TextView dateView;

        public ViewHolderDay(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.historyDateView);
        }

        @Override
        public void bind(VehicleHistoryData data) {
            // The cast holds only if items of type 1 are HistoryDay objects.
            dateView.setText(((HistoryDay) data).getDate());
        }
    }

    public class ViewHolderLog extends ViewHolder {
        public final TextView statusView;
        public final ImageView statusIcon;
        public View separatorView;

        public ViewHolderLog(View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.details_status);
            statusIcon = itemView.findViewById(R.id.icon_status);
            separatorView = itemView.findViewById(R.id.view);
            // The separator is hidden once when the row is created, and bind never shows it again.
            separatorView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void bind(VehicleHistoryData data) {
            VehicleLog vehicleLog = (VehicleLog) data;
            // The text starts empty, so a null time leaves the status view blank while the icon is
            // still set.
            StringBuilder mText = new StringBuilder("");
            // Only status "I" counts as an entry; any other status, including null, is shown as an
            // exit.
            if ("I".equals(vehicleLog.getStatus())) {
                statusIcon.setImageResource(R.drawable.ic_entry_grey);
                if (vehicleLog.getTime() != null)
                    mText.append(AppHelpers.newBuilderFromString(CommonUtility.formatTimeFromSeconds(
                            Long.valueOf(vehicleLog.getTime()).longValue())).append(" : ").append(context.getResources().getString(R.string.entry_text)).toString());
            } else {

                statusIcon.setImageResource(R.drawable.ic_exit_grey);
                if (vehicleLog.getTime() != null)
                    mText.append(AppHelpers.newBuilderFromString(CommonUtility.formatTimeFromSeconds(
                            Long.valueOf((vehicleLog).getTime()).longValue())).append(" : ").append(context.getResources().getString(R.string.exit_text)).toString());
            }
            statusView.setText(mText.toString());
        }
    }
}
