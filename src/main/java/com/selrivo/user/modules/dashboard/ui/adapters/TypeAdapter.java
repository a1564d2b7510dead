/*
 * Shows a list of Company entries as tappable filter cards in a RecyclerView. onCreateViewHolder
 * inflates each card through inflateViewHolder. onBindViewHolder picks an icon from the entry's
 * name, shows that name, and styles the card by the entry's selected flag. A tap on a card first
 * reports its adapter position to the AdapterCallback, then posts a "filter feed" metric event on
 * the app event bus. The adapter keeps the list reference it is given, so it shares that list with
 * the caller.
 */
package com.selrivo.user.modules.dashboard.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.startup.CustomMetricEvent;
import app.text.AppHelpers;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter{
    public List<Company> companies;
    public Context context;
    public AdapterCallback callback;
    public TypeAdapter(List<Company> companies, Context ctx, AdapterCallback callback)
    {
        this.companies=companies;
        this.context=ctx;
        this.callback=callback;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent)
    {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the card's layout params resolve.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_type_filter_card,parent,false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder hld = (ViewHolder) holder;
        Company company = companies.get(position);

        // A null name throws here, since a String switch dereferences its value. A name matching
        // no case clears imageView.
        switch(company.getCompanyName())
        {
            case "DELIVERY":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_delivery);
                Log.instance.log("TypeAdapter","DELIVERY");
                break;
            case "DAILYHELP":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_daily_help);
                break;
            case "GUEST":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_guest);
                Log.instance.log("TypeAdapter","GUEST");
                break;
            case "KID":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_dependent);
                break;
            case "CAB":
                Log.instance.log("TypeAdapter","CAB");
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_cab);
                break;
            // CANDIDATE uses the same icon as GUEST.
            case "CANDIDATE":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_guest);
                break;
            case "PARCEL":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_parcel_red);
                break;
            case "OTHERS":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_others_red);
                break;
            case "VEHICLE":
                ((ViewHolder) holder).imageView.setImageResource(R.drawable.ic_vehicle);
                break;
            default:
                ((ViewHolder) holder).imageView.setImageDrawable(null);
                break;

        }
        // The raw name is shown as text, e.g. "DELIVERY", the same string the switch matched.
        hld.nameView.setText(company.getCompanyName());
        // The check drawable is set on every bind; selection changes only its visibility.
        hld.checkView.setImageDrawable(AppCompatResources.getDrawable(AppController.getAppContext(), R.drawable.ic_checkbox_on_green));
        // Both branches set visibility and text colour, so a recycled holder never keeps the
        // previous item's selected look.
        if(company.isSelected())
        {
            hld.checkView.setVisibility(View.VISIBLE);

            AppHelpers.setTextColorFromContext(context, R.color.light_red,hld.nameView);
        }
        else
        {
            // INVISIBLE, unlike GONE, keeps the check's space, so the card layout does not shift
            // when selection changes.
            hld.checkView.setVisibility(View.INVISIBLE);

            AppHelpers.setTextColorFromContext(context, R.color.charcoal_grey_30,hld.nameView);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView nameView;
        public ImageView checkView;
        public ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder itself is the click listener for the whole card.
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.companyName);
            checkView = itemView.findViewById(R.id.check);
            imageView = itemView.findViewById(R.id.companyImage);
        }

        @Override
        public void onClick(View view) {

            // -1 is RecyclerView's NO_POSITION, returned when the holder is not tied to an item,
            // for example while it is being removed.
            if (-1 != getAdapterPosition()) {
                 // The callback runs before the metric step, so a failure while building the event
                 // cannot block the selection.
                 callback.onItemSelected(getAdapterPosition());
                // A null company name or a position past the list size, possibly after the
                // callback changed the list, is caught here and the event is not posted.
                try {
                    AppController.getInstance().eventbus.post(new CustomMetricEvent("filter feed", CommonUtility.buildTypeMap(companies.get(getAdapterPosition()).getCompanyName().toLowerCase())));
                }
                catch (IndexOutOfBoundsException | NullPointerException e)
                {

                }
            }
        }
    }

    /**
     * Receives only the adapter position, so the listener must look up the Company in its own copy
     * of the list.
     */
    public interface AdapterCallback {
        void onItemSelected(int position);

    }
}
