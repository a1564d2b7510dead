/*
 * Renders FrequentGuest records as cards from the list_item_household_family layout, with an add
 * placeholder for the entry whose invite id is "-1", and routes taps to an AdapterCallback. A real
 * card shows the title-cased name, an optional passcode and two buttons. The first button always
 * reports onCallClick and the second reports onShareClick, each passing the record stored in the
 * button's tag. The optional Flat set through setFlat changes only which icon the first button
 * shows, and setting it rebinds every row.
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
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

public class FrequentGuestAdapter extends RecyclerView.Adapter{

    /**
     * These three fields are final, so the adapter stays tied to the one list passed in, and any
     * changes must be made to that same list object.
     */
    public final ArrayList<FrequentGuest> items;
    public final Context context;
    public final AdapterCallback callback;
    /**
     * This stays null until setFlat is called; onBindViewHolder checks it before reading the guest
     * number flag.
     */
    public Flat flat;

    public FrequentGuestAdapter(ArrayList<FrequentGuest> items, Context context, AdapterCallback callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public FrequentGuestAdapter.ViewHolder createViewHolder(@NonNull ViewGroup parent){
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.list_item_household_family, parent, false);
        return new FrequentGuestAdapter.ViewHolder(view);
    }

    /**
     * notifyDataSetChanged rebinds all visible rows so their first-button icon reflects the new
     * flat. Assigning the public field directly changes nothing on screen until the next bind.
     */
    public void setFlat(Flat flat) {
        this.flat = flat;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolder only builds this adapter's ViewHolder.
        FrequentGuestAdapter.ViewHolder vh = (FrequentGuestAdapter.ViewHolder)holder;
        final FrequentGuest item = items.get(position);

        // An id of "-1" marks the "add new" placeholder card
        if (!"-1".equals(item.getInviteId())) {
            vh.mainLayout.setVisibility(View.VISIBLE);
            vh.addLayout.setVisibility(View.GONE);
            vh.nameText.setText(CommonUtility.toTitleCase(item.getName()));
            // TextUtils.isEmpty treats null and "" alike and hides the passcode in both cases.
            // Otherwise the passcode is prefixed with "#", so "4821" shows as "#4821".
            if(TextUtils.isEmpty(item.getPasscode())){
                vh.passcodeText.setVisibility(View.GONE);
            }else{
                vh.passcodeText.setVisibility(View.VISIBLE);
                String passcode = "#" + item.getPasscode();
                vh.passcodeText.setText(passcode);
            }
            vh.image.setImageResource(R.drawable.ic_guest);
            vh.iconTwo.setImageResource(R.drawable.ic_share_grey);
            // The order of these checks matters. A flat whose guest number flag is exactly "1"
            // shows the edit icon whatever the mobile is. Otherwise, a mobile that is null, empty
            // or "9999999999" gets the disabled call icon, and any other number gets the normal
            // call icon.
            if (flat != null && "1".equals(flat.getGuestNumberOptional())) {
                vh.iconOne.setImageResource(R.drawable.ic_edit);
            }else if("9999999999".equals(item.getMobile())||TextUtils.isEmpty(item.getMobile())){
                vh.iconOne.setImageResource(R.drawable.ic_call_feed_disable);
            }else{
                vh.iconOne.setImageResource(R.drawable.ic_call_feed);
            }

            // This button sends onCallClick whichever icon it shows, so any handling for the edit
            // case lies with the callback.
            vh.buttonOneLayout.setTag(item);
            vh.buttonOneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FrequentGuest guest = (FrequentGuest) v.getTag();
                    callback.onCallClick(guest);
                }
            });

            vh.buttonTwoLayout.setTag(item);
            vh.buttonTwoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FrequentGuest guest = (FrequentGuest) v.getTag();
                    callback.onShareClick(guest);
                }
            });
            // Real cards get 3 dp of elevation and the placeholder gets 0, reset on every bind
            // because holders are recycled between both kinds.
            vh.baseCard.setCardElevation(CommonUtility.dpToPx(3,context));
        } else {
            vh.mainLayout.setVisibility(View.GONE);
            vh.addLayout.setVisibility(View.VISIBLE);
            vh.addImage.setImageResource(R.drawable.ic_add_image);
            vh.baseCard.setCardElevation(0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is unused.
        return createViewHolder(parent);
    }

    public interface AdapterCallback {
        void onItemClick(int position);
        void onShareClick(FrequentGuest item);
        void onCallClick(FrequentGuest item);
    }


    /**
     * Holds the row's subviews, found once at creation; the holder is also the click listener for
     * the whole card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView passcodeText;
        public CircularImageView image;
        public ImageView iconOne;
        public ImageView iconTwo;
        public ConstraintLayout mainLayout,buttonOneLayout,buttonTwoLayout;
        public ImageView addImage;
        public ConstraintLayout addLayout;
        public CardView baseCard;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.name);
            passcodeText = (TextView) itemView.findViewById(R.id.passcode);
            image = itemView.findViewById(R.id.image);
            iconOne = itemView.findViewById(R.id.iv_icon_one);
            iconTwo = itemView.findViewById(R.id.iv_icon_two);
            addImage=itemView.findViewById(R.id.addImg);
            addLayout = itemView.findViewById(R.id.addCL);
            mainLayout =itemView.findViewById(R.id.mainCL);
            buttonOneLayout =itemView.findViewById(R.id.b_one);
            buttonTwoLayout=itemView.findViewById(R.id.b_two);
            baseCard=itemView.findViewById(R.id.baseCardView);
        }


        @Override
        public void onClick(View v) {
            // getBindingAdapterPosition returns NO_POSITION when the row is no longer bound to an
            // item, and such taps are ignored.
            if (RecyclerView.NO_POSITION != getBindingAdapterPosition()) {
                callback.onItemClick(getBindingAdapterPosition());
            }

        }


    }
}
