/*
 * Binds a list of FlatSetting rows into a RecyclerView using two holder kinds, chosen by each
 * setting's type string. getItemViewType maps "non_selrivo_address" to view type 2 and every other
 * type to 1. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * position to that holder's own onBind. Both holders read the adapter's shared settings list and
 * context. Standard rows set an icon, label, colours and an optional status per type, then store
 * the setting as the view tag and attach a FlatSettingClickListener. Address rows build up to
 * three optional sections and show a divider only when it separates visible ones.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatSetting;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;
import app.profile.ui.listeners.FlatSettingClickListener;

import java.util.List;

/**
 * Adapter for the flat settings list. Rows whose type is "non_selrivo_address" use the non-MG
 * address layout. Every other type uses the standard option row.
 */
public class FlatSettingsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in getItemCount, getItemViewType and both holders' onBind. The adapter
     * keeps the caller's list reference rather than a copy, so the caller's later edits show up on
     * the next bind.
     */
    public final List<FlatSetting> settings;
    /**
     * Resolves colours and strings for the standard rows.
     */
    public final Context context;
    public ISettingCallback callback;

    public FlatSettingsAdapter(Context context,
                               List<FlatSetting> settings,
                               ISettingCallback settingCallback) {
        this.settings = settings;
        this.callback = settingCallback;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // type must be non-null, because equals is called on it. Only the exact string
        // "non_selrivo_address" yields view type 2.
        if(settings.get(position).type.equals("non_selrivo_address")){
            return 2;
        }else{
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder)holder).onBind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // View type 2 gets the address layout. Type 1 and any other value fall through to the
        // standard row, so a holder is always created.
        switch (viewType){
            case 2:
                viewHolder = new NonMGAddressViewHolder(AppHelpers.inflateLayout(parent, R.layout.item_setting_non_mg_flat, parent, false));
                break;
            case 1:
            default:
                viewHolder = new ViewHolder(AppHelpers.inflateLayout(parent, R.layout.item_setting_flat, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * Lets the adapter's owner receive the FlatSetting the user picked.
     */
    public interface ISettingCallback {
        void onSettingSelected(FlatSetting data);
    }

    /**
     * Inner, non-static class, so onBind reads the enclosing adapter's settings and context
     * directly.
     */
    public class ViewHolder extends BaseViewHolder {
        /**
         * Exposes the enclosing adapter to code that holds only this holder.
         */
        public final FlatSettingsAdapter adapter = FlatSettingsAdapter.this;
        public TextView optionText;
        public TextView statusText;
        public AppCompatImageView addressIcon;
        public AppCompatImageView arrowView;

        public ViewHolder(View view) {
            super(view);
            optionText = view.findViewById(R.id.optionText);
            statusText = view.findViewById(R.id.statusText);
            addressIcon = view.findViewById(R.id.addressIcon);
            arrowView = view.findViewById(R.id.arrowView);

        }

        @Override
        public void clear() {

        }

        /**
         * Both arguments are resource ids. The colour id is resolved against the adapter context
         * before it is applied.
         */
        public void showStatus(int stringId, int colorId){
            statusText.setText(stringId);
            statusText.setTextColor(ContextCompat.getColor(context,colorId));
        }

        @Override
        public void onBind(int position) {
            // Holders are recycled, so each known type sets the arrow and status visibility itself
            // rather than relying on the layout defaults. An unrecognised type changes no views;
            // only the tag and click listener below are applied.
            FlatSetting setting = settings.get(position);

            switch (setting.type) {

                case "eintercom":
                    arrowView.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    optionText.setText(R.string.intercom_status);
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    addressIcon.setImageResource(R.drawable.ic_eintercom);
                    break;
                case "privacy":
                    arrowView.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    optionText.setText(R.string.data_privacy_label);
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    addressIcon.setImageResource(2131231548);
                    break;
                case "occupancy":
                    arrowView.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                    // Shows the setting's precomputed occupancyStatus text. This case needs
                    // setting.flat to be non-null.
                    statusText.setText(setting.occupancyStatus);
                    // The icon tests run in order: a residing flat gets green before the
                    // occupant-type tests are reached. Blue, then yellow, are checked next, and
                    // red is the fallback.
                    if(CommonUtility.isResidingInFlat(setting.flat))
                        addressIcon.setImageResource(R.drawable.ic_flat_green);
                    else if(CommonUtility.isSpecialRegType(setting.flat.getOccupantt()))
                        addressIcon.setImageResource(R.drawable.ic_flat_blue);
                    else if(CommonUtility.isUnlistedRegType(setting.flat.getOccupantt()))
                        addressIcon.setImageResource(R.drawable.ic_flat_yellow);
                    else
                        addressIcon.setImageResource(R.drawable.ic_flat_red);
                    optionText.setText(R.string.residing_status);
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    break;
                case "admin":
                    arrowView.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.GONE);
                    optionText.setText(R.string.user_approvals);
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    addressIcon.setImageResource(R.drawable.ic_admin_settings);
                    break;
                case "delete":
                    statusText.setVisibility(View.GONE);
                    arrowView.setVisibility(View.GONE);
                    // Label choice: a null flat gives delete_flat, and a BUSINESS society gives
                    // delete_workplace. A residing flat whose getMoveOutEnabled() is "1" gets
                    // move_out_delete; every other flat gets delete_flat. The constant-first
                    // equals calls tolerate null values.
                    if(setting.flat == null)
                        optionText.setText(R.string.delete_flat);
                    else if("BUSINESS".equals(setting.flat.getSocietyType())){
                        optionText.setText(R.string.delete_workplace);
                    }else{
                        if(CommonUtility.isResidingInFlat(setting.flat) && "1".equals(setting.flat.getMoveOutEnabled()))
                            optionText.setText(R.string.move_out_delete);
                        else
                            optionText.setText(R.string.delete_flat);
                    }
                    // Red label with no arrow and no status.
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                    addressIcon.setImageResource(R.drawable.ic_delete_rounded);
                    break;
                case "move_in":

                    arrowView.setVisibility(View.VISIBLE);
                    optionText.setText(context.getString(R.string.move_in_application));
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    addressIcon.setImageResource(2131231781);
                    statusText.setVisibility(View.VISIBLE);
                    // setting.flat and its status must be non-null, because a switch on a null
                    // String throws NullPointerException. REJECTED is shown in red and the rest in
                    // blue. RESUBMITINITIAL and INPROGRESS share the in_progress label, and any
                    // unlisted status, such as "DRAFT", shows pending.
                    switch (setting.flat.getStatus()) {
                        case "REJECTED":
                            showStatus(R.string.rejected,R.color.light_red);
                            break;
                        case "APPROVED":
                            showStatus(R.string.approved,R.color.soft_blue);
                            break;
                        case "RESUBMITTED":
                            showStatus(R.string.resubmitted,R.color.soft_blue);
                            break;
                        case "RESUBMITINITIAL":
                        case "INPROGRESS":
                            showStatus(R.string.in_progress,R.color.soft_blue);
                            break;
                        case "EXPIRED":
                            showStatus(R.string.expired,R.color.soft_blue);
                            break;
                        case "SUBMITTED":
                            showStatus(R.string.submitted,R.color.soft_blue);
                            break;
                        default:
                            showStatus(R.string.pending,R.color.soft_blue);
                            break;
                    }
                    break;
                case "move_out":
                    arrowView.setVisibility(View.VISIBLE);
                    optionText.setText(context.getString(R.string.move_out_application));
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
                    addressIcon.setImageResource(2131231784);
                    statusText.setVisibility(View.VISIBLE);
                    // Same mapping as move_in but with no EXPIRED case, so an expired move-out
                    // status falls to default and shows pending.
                    switch (setting.flat.getStatus()) {
                        case "REJECTED":
                            showStatus(R.string.rejected,R.color.light_red);
                            break;
                        case "APPROVED":
                            showStatus(R.string.approved,R.color.soft_blue);
                            break;
                        case "RESUBMITTED":
                            showStatus(R.string.resubmitted,R.color.soft_blue);
                            break;
                        case "RESUBMITINITIAL":
                        case "INPROGRESS":
                            showStatus(R.string.in_progress,R.color.soft_blue);
                            break;
                        case "SUBMITTED":
                            showStatus(R.string.submitted,R.color.soft_blue);
                            break;
                        default:
                            showStatus(R.string.pending,R.color.soft_blue);
                            break;
                    }
                    break;
                // Red label, with the arrow and status both hidden.
                case "delete_move_in":
                    arrowView.setVisibility(View.GONE);
                    optionText.setText(context.getString(R.string.delete_request));
                    optionText.setTextColor(ContextCompat.getColor(context, R.color.light_red));
                    addressIcon.setImageResource(R.drawable.ic_delete_rounded);
                    statusText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The tag lets code holding only the view recover the bound setting. A new listener
            // built from this holder replaces the previous one on every bind.
            itemView.setTag(setting);
            itemView.setOnClickListener(new FlatSettingClickListener(this));
        }
    }

    /**
     * Holder for "non_selrivo_address" rows. It reads setting.nonMgFlat, which must be non-null. It
     * sets the tag but no click listener.
     */
    public class NonMGAddressViewHolder extends BaseViewHolder {
        public ConstraintLayout addressLayout;
        public LinearLayout residencyLayout;
        public LinearLayout locationLayout;

        public TextView addressValue;
        public TextView residencyValue;
        public TextView locationValue;
        public AppCompatImageView residencyIcon;
        public View addressDivider;

        public NonMGAddressViewHolder(View view) {
            super(view);
            addressLayout = view.findViewById(R.id.addressLayout);
            residencyLayout = view.findViewById(R.id.residencyLayout);
            locationLayout = view.findViewById(R.id.locationLayout);
            addressValue = view.findViewById(R.id.addressValue);
            residencyValue = view.findViewById(R.id.residencyValue);
            residencyIcon = view.findViewById(R.id.residencyIcon);
            locationValue = view.findViewById(R.id.locationValue);
            addressDivider = view.findViewById(R.id.addressDivider);
        }

        @Override
        public void clear() {

        }

        @Override
        public void onBind(int position) {
            FlatSetting setting = settings.get(position);

            // House text comes first with a "House No: " prefix. ", " is added only when both
            // parts exist. For example, house "A-12" with community "Oak Court" gives "House No:
            // A-12, Oak Court", and community alone gives "Oak Court".
            StringBuilder addressBuilder = new StringBuilder();
            if(!TextUtils.isEmpty(setting.nonMgFlat.getHouse_details())){
                addressBuilder.append("House No: ");
                addressBuilder.append(setting.nonMgFlat.getHouse_details());
            }
            if(!TextUtils.isEmpty(setting.nonMgFlat.getCommunity_name())){
                if(!TextUtils.isEmpty(setting.nonMgFlat.getHouse_details())){
                    addressBuilder.append(", ");
                }
                addressBuilder.append(setting.nonMgFlat.getCommunity_name());
            }
            // An empty result hides the whole address section.
            if(addressBuilder.toString().length() > 0){
                addressValue.setText(addressBuilder.toString());
                addressLayout.setVisibility(View.VISIBLE);
            }else{
                addressLayout.setVisibility(View.GONE);
            }

            // The size section appears only when min is present and non-zero. min 1 gives the
            // small icon and "1". min 5 gives the medium icon and "5". Any other min, for example
            // 50, gives the large icon and "Above 50 Houses". getMin() is unboxed for the switch,
            // which the null check above protects.
            if(setting.nonMgFlat.getResidency_size() != null && setting.nonMgFlat.getResidency_size().getMin() != null && setting.nonMgFlat.getResidency_size().getMin() != 0){
                StringBuilder residencyBuilder = new StringBuilder("Society Size: ");
                residencyLayout.setVisibility(View.VISIBLE);
                switch (setting.nonMgFlat.getResidency_size().getMin()){
                    case 1:
                        residencyIcon.setImageResource(R.drawable.ic_residence_size_small);
                        residencyBuilder.append("1");
                        break;
                    case 5:
                        residencyIcon.setImageResource(R.drawable.ic_residence_size_medium);
                        residencyBuilder.append(setting.nonMgFlat.getResidency_size().getMin());
                        break;
                    default:
                        residencyIcon.setImageResource(R.drawable.ic_residence_size_large);
                        residencyBuilder.append("Above ");
                        residencyBuilder.append(setting.nonMgFlat.getResidency_size().getMin());
                        residencyBuilder.append(" Houses");
                }
                // A non-zero max is appended after " - ". For example, min 5 and max 20 give
                // "Society Size: 5 - 20".
                if(setting.nonMgFlat.getResidency_size().getMax() != null && setting.nonMgFlat.getResidency_size().getMax() != 0){
                    residencyBuilder.append(" - ");
                    residencyBuilder.append(setting.nonMgFlat.getResidency_size().getMax());
                }
                residencyValue.setText(residencyBuilder.toString());

            }else{
                residencyLayout.setVisibility(View.GONE);
            }

            // Only null is tested here, so an empty descriptive address still shows the location
            // section.
            if(setting.nonMgFlat.getAddress() != null && setting.nonMgFlat.getAddress().getDescriptive_address() != null){
                locationLayout.setVisibility(View.VISIBLE);
                locationValue.setText(setting.nonMgFlat.getAddress().getDescriptive_address());
            }else{
                locationLayout.setVisibility(View.GONE);
            }

            // Must run after all three visibility decisions above. The divider shows only when the
            // address section is visible and at least one other section is too.
            if(addressLayout.getVisibility() != View.GONE && (locationLayout.getVisibility() != View.GONE || residencyLayout.getVisibility() != View.GONE)){
                addressDivider.setVisibility(View.VISIBLE);
            }else{
                addressDivider.setVisibility(View.GONE);
            }


            itemView.setTag(setting);
        }
    }
}
