/*
 * Shows a list of ProviderList entries in a RecyclerView, one row per entry, and reports row taps
 * to an AdapterCallback. onCreateViewHolder inflates the row layout, and the ViewHolder looks up
 * its views once. onBindViewHolder then fills those views from the entry at that position, showing
 * or hiding parts depending on which fields are set. The providers list is read by the count, by
 * binding and by clicks, so it must stay in step with what the adapter was last notified of.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.elvedex.entity.ProviderList;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;

public class DailyHelpListAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, not copied, and never null-checked, so a null list fails in
     * getItemCount.
     */
    public ArrayList<ProviderList> providers;
    public Context context;
    public DailyHelpListAdapter.AdapterCallback callback;



    /**
     * Receives clicks on list items.
     */
    public interface AdapterCallback {
        /**
         * Called with the tapped entry and its adapter position at tap time; never called with
         * NO_POSITION.
         */
        void onItemClick(ProviderList providerList, int position);
    }


    /**
     * Sets the provider list shown by the adapter.
     */
    public DailyHelpListAdapter(ArrayList<ProviderList> provider, Context context, final AdapterCallback callback) {
        this.providers = provider;
        this.context = context;
        // callback is not checked either; a null one fails on the first row tap.
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return providers.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return crateViewHolder(parent);
    }

    public ViewHolder crateViewHolder(ViewGroup viewGroup) {
        // Inflated with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.r_localservices_alternate_revamp, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ProviderList data = providers.get(position);
        // A null or empty rating hides both the icon and the text. A rating of "0" is still shown,
        // since only emptiness is checked here.
        if (TextUtils.isEmpty(data.getDhelprating())) {
            viewHolder.ratingIcon.setVisibility(View.GONE);
            viewHolder.ratingText.setVisibility(View.GONE);
        } else {
            viewHolder.ratingIcon.setVisibility(View.VISIBLE);
            viewHolder.ratingText.setVisibility(View.VISIBLE);
            viewHolder.ratingText.setText(data.getDhelprating());
        }

        viewHolder.nameText.setText(CommonUtility.toTitleCase(data.getDhelpname()));
        GlideApp.with(AppController.getInstance())
                .load(data.getDimage())
                .l(2131232240)
                .v(2131232240)
                .into(viewHolder.photoView);


        String housesAssociated = data.getDhelpacount();

        // The house count is hidden when it is null, empty or "0" after trimming; otherwise it is
        // shown as stored, untrimmed.
        if (TextUtils.isEmpty(data.getDhelpacount()) || "0".equals(data.getDhelpacount().trim())) {
            viewHolder.houseCountText.setVisibility(View.GONE);
        } else {
            viewHolder.houseCountText.setVisibility(View.VISIBLE);

            StringBuilder houses = new StringBuilder();
            // The bullet separates the count from a visible rating, so it is added only when the
            // rating is non-empty and not "0". Rating "4.5" with count "3" gives "•  3 HOUSES"; an
            // empty rating gives "3 HOUSES".
            if (!TextUtils.isEmpty(data.getDhelprating()) && !"0".equals(data.getDhelprating().trim())) {
                houses.append("•  ");
            }
            houses.append(housesAssociated).append(" HOUSES");
            viewHolder.houseCountText.setText(houses.toString());
        }

        // Skills are joined with ", " and the last two characters cut off, so ["Cook", "Maid"]
        // builds "Cook, Maid, " and ends as "Cook, Maid". The size check guarantees there is a
        // separator to remove.
        if (data.getSkills() !=null && data.getSkills().size() > 0) {
            viewHolder.typeText.setVisibility(View.VISIBLE);
            StringBuilder skills = new StringBuilder();
            for (String skill: data.getSkills()) {
            skills.append(skill);
            skills.append(", ");
            }
            String skillsSet = skills.toString();
            skillsSet = skillsSet.substring(0, skillsSet.length() - 2);
            viewHolder.typeText.setText(skillsSet);
        } else {
            viewHolder.typeText.setVisibility(View.GONE);
        }

        // Putting the constant first in equals makes a null visit status hide the label instead of
        // throwing.
        if ("I".equals(data.getVisitStatus())) {
            viewHolder.visitStatusText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.visitStatusText.setVisibility(View.GONE);
        }

        // The null check must come first because comparing the Integer to 1 unboxes it. INVISIBLE,
        // unlike GONE, keeps the layout's space, so the row's layout stays the same either way.
        if(data.getOpenForJobs()!=null && data.getOpenForJobs()==1){
            viewHolder.openForJobsLayout.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.openForJobsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The class is inner, not static, so onClick can read the adapter's providers and callback.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView houseCountText, nameText;
        public TextView ratingText, typeText, visitStatusText;
        public ImageView ratingIcon;
        public CircularImageView photoView;
        public ConstraintLayout openForJobsLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            houseCountText = itemView.findViewById(R.id.lsNumHouse);
            nameText = itemView.findViewById(R.id.lsName);
            ratingText = itemView.findViewById(R.id.lsNumRating);
            ratingIcon = itemView.findViewById(R.id.lsRating);
            ImageView callContact = itemView.findViewById(R.id.eContactCall);
            photoView = itemView.findViewById(R.id.lsImageView);
            typeText = itemView.findViewById(R.id.resType);
            visitStatusText = itemView.findViewById(R.id.visitStatusView);
            openForJobsLayout = itemView.findViewById(R.id.openForJobView);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION when the holder is no longer tied to a list
            // position, for example while its item is being removed. Such taps are dropped rather
            // than indexing providers with -1.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onItemClick(providers.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
