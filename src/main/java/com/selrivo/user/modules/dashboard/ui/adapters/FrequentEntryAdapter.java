/*
 * Shows FrequentEntry records as cards from the item_frquent_entry layout, picking an icon and
 * title from the entry's user type id and showing its time window, and passes taps to an
 * AdapterCallback. Each bind either shows the add placeholder or fills the card and wires its edit
 * and entry log buttons, which carry the bound record as their view tag. A tap on the whole card
 * reports only its adapter position through onItemClick, so the owner looks the record up in the
 * same list it passed in.
 */
package com.selrivo.user.modules.dashboard.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntry;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

public class FrequentEntryAdapter extends RecyclerView.Adapter{

    /**
     * This is the same list object the caller passed in, not a copy. It must be non-null because
     * getItemCount reads its size.
     */
    public ArrayList<FrequentEntry> items = new ArrayList<FrequentEntry>();
    public Context context;
    public AdapterCallback callback;

    public FrequentEntryAdapter(ArrayList<FrequentEntry> items, Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is a single view type, so viewType is not used.
        return createViewHolder(parent);

    }

    public ViewHolder createViewHolder(ViewGroup parent){
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_frquent_entry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder)holder;
        final FrequentEntry item = items.get(position);
        // An id of "-1" marks the "add new" placeholder card
        if("-1".equals(item.getGateMessageId())){

            // Visibility and elevation are set in both branches because a recycled holder can
            // arrive from either kind of card.
            vh.mainLayout.setVisibility(View.GONE);
            vh.addLayout.setVisibility(View.VISIBLE);
            vh.addImage.setImageResource(R.drawable.ic_add_image);
            vh.baseCard.setCardElevation(0);
        }else{
            vh.baseCard.setCardElevation(CommonUtility.dpToPx(3,context));
            vh.mainLayout.setVisibility(View.VISIBLE);
            vh.addLayout.setVisibility(View.GONE);
            // Type id "1008" gets the delivery icon and "1022" the cab icon, each titled by the
            // visitor address or by a fixed label when that address is null or empty. Any other
            // id, including null, gets the visiting help icon titled by the custom category name.
            // For example, an entry of type "1022" with an empty address shows the cab icon titled
            // "Cab".
            if("1008".equals(item.getUserTypeId())){
                vh.image.setImageResource(R.drawable.ic_delivery);
                if(!TextUtils.isEmpty(item.getVisitorAddress())){
                    vh.nameText.setText(item.getVisitorAddress());
                }else{
                    vh.nameText.setText("Delivery");
                }
            }else if("1022".equals(item.getUserTypeId())){
                vh.image.setImageResource(R.drawable.ic_cab);
                if(!TextUtils.isEmpty(item.getVisitorAddress())){
                    vh.nameText.setText(item.getVisitorAddress());
                }else{
                    vh.nameText.setText("Cab");
                }
            }else {
                vh.image.setImageResource(R.drawable.ic_visiting_help);
                if(!TextUtils.isEmpty(item.getCustomVisitorCategoryName())){
                    vh.nameText.setText(item.getCustomVisitorCategoryName());
                }else {
                    vh.nameText.setText("Visiting Help");
                }
            }
            // These icons are set on every bind of a real card because the same ImageViews are
            // reused across rows.
            vh.editIcon.setImageResource(R.drawable.ic_edit);
            vh.entryLogIcon.setImageResource(R.drawable.ic_log_calendar);
            // The range is shown whenever fromTime is set, with both ends passed through
            // formatTimeFromSeconds and joined by " - ". When fromTime is absent, the text is
            // cleared so a recycled row does not keep an old range.
            if(item.getFromTime()!=null){
                StringBuilder sb = new StringBuilder();
                sb.append(CommonUtility.formatTimeFromSeconds(item.getFromTime()));
                sb.append(" - ");
                sb.append(CommonUtility.formatTimeFromSeconds(item.getToTime()));
                vh.detailText.setText(sb.toString());
            }else{
                vh.detailText.setText("");
            }


            // The tag is refreshed on each bind so the handler receives the record currently
            // shown. These two listeners are attached only on the real-card path.
            vh.editLayout.setTag(item);
            vh.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FrequentEntry dHelp = (FrequentEntry) v.getTag();
                    callback.onEditClick(dHelp);
                }
            });
            vh.entryLogLayout.setTag(item);
            vh.entryLogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FrequentEntry dHelp = (FrequentEntry) v.getTag();
                    callback.onEntryLogClick(dHelp);
                }
            });


        }

    }

    /**
     * Finds the row's subviews once at creation; the holder also handles taps on the whole card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView detailText;
        public ConstraintLayout mainLayout,editLayout,entryLogLayout;
        public ConstraintLayout addLayout;
        public ImageView addImage,editIcon,entryLogIcon;
        public CircularImageView image;
        public CardView baseCard;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.mdhpName);
            detailText = (TextView) itemView.findViewById(R.id.freqDetail);
            image = (CircularImageView) itemView.findViewById(R.id.mdhpImg);
            addImage=itemView.findViewById(R.id.addImg);
            addLayout = itemView.findViewById(R.id.addCL);
            mainLayout = itemView.findViewById(R.id.mainCL);
            editLayout=itemView.findViewById(R.id.edit);
            entryLogLayout = itemView.findViewById(R.id.entryLog);
            editIcon = itemView.findViewById(R.id.editIcon);
            entryLogIcon = itemView.findViewById(R.id.entryLogIcon);
            baseCard=itemView.findViewById(R.id.baseCardView);

        }


        @Override
        public void onClick(View v) {
            // Taps that arrive while the row has no adapter position, such as after its item was
            // removed, are dropped instead of reporting -1.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onItemClick(getAdapterPosition());
            }

        }


    }

    /**
     * onItemClick gets a position into items, while onEditClick and onEntryLogClick get the
     * FrequentEntry of the tapped card.
     */
    public interface AdapterCallback {
        public void onItemClick(int position);
        public void onEntryLogClick(FrequentEntry item);
        public void onEditClick(FrequentEntry item);
    }
}
