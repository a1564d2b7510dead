/*
 * Shows trusted partners as RecyclerView rows, each with a name, an approver, a logo, an on/off
 * switch and a progress spinner. The list is held by reference, so callers change it and notify
 * the adapter. A user toggling the switch is reported through ItemClickListener with the row's
 * adapter position. While a partner is loading, its switch is disabled and shows the pending
 * state.
 */
package com.selrivo.user.modules.ecomm.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public class VerifiedPartnersAdapter extends RecyclerView.Adapter  {

    public LayoutInflater layoutInflater;
    /**
     * Not copied; getItemCount reads its size each time, so it must not be null.
     */
    public List<TrustedPartner> partners;
    public ItemClickListener itemClickListener;
    public Context context;

    public VerifiedPartnersAdapter(Context context, List<TrustedPartner> partners, ItemClickListener itemClickListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.partners = partners;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return partners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_trusted_partner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TrustedPartner trustedPartner = partners.get(position);
        // Detached first so that the setChecked calls made while binding do not reach
        // onPartnerCheckedChanged for a recycled row. It is reattached at the end of the method.
        viewHolder.trustedSwitch.setOnCheckedChangeListener(null);
        // The switch is on only when an approval time is set; null or "" turns it off.
        if (TextUtils.isEmpty(trustedPartner.getApprovetime())) {
            viewHolder.trustedSwitch.setChecked(false);
        } else {
            viewHolder.trustedSwitch.setChecked(true);
        }
        // The approver's name row is hidden when the approver is empty.
        if (TextUtils.isEmpty(trustedPartner.getApproveby())) {
            viewHolder.enablerName.setVisibility(View.GONE);
        } else {
            viewHolder.enablerName.setVisibility(View.VISIBLE);
            viewHolder.enablerName.setText(trustedPartner.getApproveby());
        }
        viewHolder.partnerName.setText(trustedPartner.getName());
        // loadImageWithUrl
        GlideApp.with(context.getApplicationContext()).load(trustedPartner.getUrl()).placeholder(R.drawable
                .ic_image_default).error(R.drawable.ic_image_default).into(viewHolder.partnerLogo);
        // While loading, the checked state comes from isCheckStatus instead of the approval time,
        // overriding the earlier setChecked. For example, a partner with an approval time and
        // isCheckStatus false shows off, disabled, with a spinner.
        if (trustedPartner.isLoading()){
            Log.instance.debug("VerifiedPartnersAdapter","trustedPartner.isLoading() true "+trustedPartner.isLoading());
            viewHolder.trustedSwitch.setEnabled(false);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            if(trustedPartner.isCheckStatus()==true){
                viewHolder.trustedSwitch.setChecked(true);
            }
            else{
                viewHolder.trustedSwitch.setChecked(false);
            }

        }
        else{
            Log.instance.debug("VerifiedPartnersAdapter","trustedPartner.isLoading() false: "+trustedPartner.isLoading());
            // When not loading, the switch keeps the state set from the approval time and becomes
            // usable again.
            viewHolder.trustedSwitch.setEnabled(true);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        viewHolder.trustedSwitch.setOnCheckedChangeListener(viewHolder);

    }

    /**
     * Receives the new checked state and the adapter position of the row that changed.
     */
    public interface ItemClickListener {
        void onPartnerCheckedChanged(boolean isChecked, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public TextView partnerName;
        public TextView enablerName;
        public ImageView partnerLogo;
        public SwitchCompat trustedSwitch;

        public ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            partnerName = itemView.findViewById(R.id.partnerName);
            enablerName = itemView.findViewById(R.id.enablerName);
            partnerLogo = itemView.findViewById(R.id.partnerLogo);
            trustedSwitch = itemView.findViewById(R.id.trustedSwitch);
            progressBar =itemView.findViewById(R.id.progress_bar_item);
            // Set here as well as at the end of each bind, so the listener is present from
            // creation on.
            trustedSwitch.setOnCheckedChangeListener(this);

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // -1 is RecyclerView's NO_POSITION, returned while the holder has no valid position;
            // such changes are not reported.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != -1) {
                itemClickListener.onPartnerCheckedChanged(isChecked, position);
            }
        }

    }

}
