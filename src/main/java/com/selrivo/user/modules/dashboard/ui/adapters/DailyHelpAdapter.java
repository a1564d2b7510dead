/*
 * Binds a list of Dhelp records into cards of the row_my_daily_help layout for a RecyclerView and
 * forwards taps to an AdapterCallback supplied by the owner. Each bind either shows the add
 * placeholder card or fills in the name, type, photo, presence dot and rating icon. It also picks
 * enabled or disabled icons for the call and notify buttons. The call, notify and gatepass buttons
 * carry the bound Dhelp as their view tag, so their listeners hand the callback the record itself,
 * while a tap on the whole card hands over only its adapter position. The list is held by
 * reference, so changes the owner makes to it show up only after a notify call.
 */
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
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class DailyHelpAdapter extends RecyclerView.Adapter{

    /**
     * This holds the caller's own list, not a copy: the empty list created here is replaced in the
     * constructor. The list must not be null, because getItemCount calls size on it.
     */
    public ArrayList<Dhelp> items = new ArrayList<Dhelp>();
    public Context context;
    /**
     * Every row tap is sent here with no null check, so a callback must be supplied before any row
     * can be clicked.
     */
    public AdapterCallback callback;

    public DailyHelpAdapter(ArrayList<Dhelp> items, Context context, AdapterCallback callback) {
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

        // There is one view type, so viewType is ignored and every row is inflated from the same
        // layout.
        return createViewHolder(parent);

    }

    public ViewHolder createViewHolder(ViewGroup parent){
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout params from the XML apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_my_daily_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder)holder;
        final Dhelp item = items.get(position);
        // An id of "-1" marks the "add new" placeholder card
        if("-1".equals(item.getDhelpid())){

            // Both branches set visibility and elevation because a recycled holder may come from
            // the other kind of card, and it would otherwise keep that card's state.
            vh.mainLayout.setVisibility(View.GONE);
            vh.addLayout.setVisibility(View.VISIBLE);
            vh.addImage.setImageResource(R.drawable.ic_add_image);
            vh.baseCard.setCardElevation(0);
        }else{
            // Real cards get 3 dp of elevation converted to pixels, while the placeholder gets 0,
            // which keeps it flat.
            vh.baseCard.setCardElevation(CommonUtility.dpToPx(3,context));
            vh.mainLayout.setVisibility(View.VISIBLE);
            vh.addLayout.setVisibility(View.GONE);
            vh.nameText.setText(CommonUtility.toTitleCase(item.getDhelpname()));
            vh.typeText.setText(item.getDhelptypename().toUpperCase());
            GlideApp.with(AppController.getInstance())
                    .load(item.getDhelpimage())
                    .l(R.drawable.ic_default_profile_image)
                    .v(R.drawable.ic_default_profile_image)
                    .into(vh.image);
        }
        // "9999999999" stands for a missing mobile number
        if(item.getUmobile()!=null&&!"9999999999".equals(item.getUmobile())){
            vh.callImage.setImageResource(R.drawable.ic_call_feed);
        }else {
            vh.callImage.setImageResource(R.drawable.ic_call_disabled_grey);
        }
        // The record is stored as the tag on every bind, so each listener reads whichever record
        // the recycled row shows at click time. A new listener replaces the old one on each bind,
        // and the notify and gatepass buttons follow the same pattern.
        vh.callLayout.setTag(item);
        vh.callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dhelp dHelp = (Dhelp) v.getTag();
                callback.onCallClick(dHelp);
            }
        });

        // Only a pushvalstatus of exactly "0" shows the disabled notify icon; null or any other
        // value shows the enabled one.
        if(item.getPushvalstatus()!=null&&"0".equals(item.getPushvalstatus()))
        {
            vh.notifImage.setImageResource(R.drawable.ic_action_notify_disabled);
        }else{
            vh.notifImage.setImageResource(R.drawable.ic_action_notify);
        }
        vh.notifStatusLayout.setTag(item);
        vh.notifStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dhelp dHelp = (Dhelp) v.getTag();
                callback.onNotifyClick(dHelp);
            }
        });
        vh.gatepassLayout.setTag(item);
        vh.gatepassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dhelp dHelp = (Dhelp) v.getTag();
                callback.onGatepassClick(dHelp);
            }
        });
        // The presence dot is green only when dhelpinside is exactly "1"; null or any other value
        // makes it grey.
        if("1".equals(item.getDhelpinside())){
            vh.statusView.setBackgroundResource(R.drawable.circular_green);
        }else {
            vh.statusView.setBackgroundResource(R.drawable.circular_grey);
        }

        // The gatepass button shows ic_rating only when a rating user object exists and its rate
        // is non-null. If either is null, it shows ic_action_rating.
        if(item.getDhratinguser()==null){
            vh.gatepassImage.setImageResource(R.drawable.ic_action_rating);
        }else{
            if(item.getDhratinguser().getDhrrate()==null){
                vh.gatepassImage.setImageResource(R.drawable.ic_action_rating);
            }else{
                vh.gatepassImage.setImageResource(R.drawable.ic_rating);
            }
        }

    }

    /**
     * Looks up the row's subviews once per holder so that binding does not search for them again;
     * the holder also listens for taps on the whole card.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView typeText;
        public ConstraintLayout mainLayout,callLayout,gatepassLayout,notifStatusLayout;
        public ConstraintLayout addLayout;
        public ImageView addImage,callImage,gatepassImage,notifImage;
        public CircularImageView image;
        public CardView baseCard;
        public View statusView;

        public ViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameText = (TextView) itemView.findViewById(R.id.mdhpName);
            typeText = (TextView) itemView.findViewById(R.id.mdhpType);

            image = (CircularImageView) itemView.findViewById(R.id.mdhpImg);
            addImage=itemView.findViewById(R.id.addImg);
            addLayout = itemView.findViewById(R.id.addCL);
            mainLayout = itemView.findViewById(R.id.mainCL);
            callLayout=itemView.findViewById(R.id.call);
            gatepassLayout = itemView.findViewById(R.id.gatepass);
            notifStatusLayout=itemView.findViewById(R.id.notifStatus);
            callImage=itemView.findViewById(R.id.callImg);
            gatepassImage=itemView.findViewById(R.id.gatepassImg);
            notifImage=itemView.findViewById(R.id.notifImg);
            statusView=itemView.findViewById(R.id.statusView);
            baseCard=itemView.findViewById(R.id.baseCardView);

        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item has been removed or a layout
            // pass is pending, so such taps are dropped instead of being reported as -1.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onItemClick(getAdapterPosition());
            }

        }


    }

    /**
     * Implemented by the owner of the list: onItemClick receives a position into items, and the
     * other three methods receive the Dhelp bound to the tapped button.
     */
    public interface AdapterCallback {
        public void onItemClick(int position);
        public void onCallClick(Dhelp item);
        public void onNotifyClick(Dhelp item);
        public void onGatepassClick(Dhelp item);
    }
}
