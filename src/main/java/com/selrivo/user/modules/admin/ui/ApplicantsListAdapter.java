/*
 * Shows applicants in a RecyclerView, one inflated row per Applicant, and forwards taps on a row's
 * call, approve and reject areas to an ApplicantsListCallback. onBindViewHolder formats the type,
 * name, building-flat and registration time for the row. It also stores the applicant as each
 * clickable view's tag, so a listener reports whichever applicant was bound last. Filtering runs
 * through the ApplicantFilter made by getFilter, which hands its result back through
 * onFilterResult; that swaps the shown list and refreshes the whole RecyclerView.
 */
package com.selrivo.user.modules.admin.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

public class ApplicantsListAdapter extends RecyclerView.Adapter implements Filterable,
        ApplicantFilter.ApplicantFilterCallback {
    public int layoutId;
    public Context context;
    public ArrayList<Applicant> applicants = new ArrayList<>();
    public ApplicantsListCallback callback;
    /**
     * Holds the entries of the list given to the constructor, and is replaced in place by each
     * non-empty filter result.
     */
    public ArrayList<Applicant> applicantsCopy;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public ApplicantFilter filter;

    public ApplicantsListAdapter(Context context, int layoutId, @NonNull ArrayList<Applicant> data,
                                 ApplicantsListCallback callback) {
        this.context = context;
        this.applicants = data;
        this.layoutId = layoutId;
        this.callback = callback;
        // ArrayList.clone copies the list but not the Applicant objects, so both lists share
        // entries while adding or removing in one leaves the other unchanged.
        applicantsCopy = (ArrayList<Applicant>) data.clone();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * An empty result only replaces the shown list, so applicantsCopy keeps the last non-empty
     * set. A non-empty result is shown and also becomes the new content of applicantsCopy. After
     * either branch, applicants is the very list object the filter passed in.
     */
    @Override
    public void onFilterResult(ArrayList<Applicant> list) {
        if (list.size() == 0) {
            applicants = list;
            notifyDataSetChanged();
        } else {
            applicants = list;
            applicantsCopy.clear();
            applicantsCopy.addAll(applicants);
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter receives the list held at its first creation and keeps that reference;
            // later assignments to applicants are not passed to it.
            filter = new ApplicantFilter(applicants, this);
        }
        return filter;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Applicant applicant = applicants.get(position);

        String uTypeTemp = applicant.getUtype();

        String userType;

        // "O" shows Owner and "T" shows Tenant; any other code, null included, falls through to
        // Multi-Tenant.
        if ("O".equals(uTypeTemp)) {
            userType = "Owner,";
        } else if ("T".equals(uTypeTemp)) {
            userType = "Tenant,";
        } else {
            userType = "Multi-Tenant,";
        }

        vh.typeName.setText(Html.fromHtml(userType));

        String applicantName = applicant.getUname();
        StringBuilder builder = new StringBuilder();
        if (applicantName != null) {
            builder.append(CommonUtility.toTitleCase(applicantName));
        }
        // A null name leaves the builder empty, so the row shows an empty string rather than
        // failing.
        applicantName = builder.length() == 0 ? "" : builder.toString();
        vh.nameView.setText(Html.fromHtml(applicantName));

        builder = new StringBuilder();
        String buildingName = applicant.getBname();
        if (buildingName != null) {
            builder.append(CommonUtility.capitalize(buildingName));
        }

        String flatName = applicant.getFname();
        // With building b and flat 101, the text is capitalize(b) followed by "-101". A null
        // building leaves just "-101", and a null flat leaves just the building.
        if (flatName != null) {
            builder.append("-");
            builder.append(flatName);
        }
        buildingName = builder.length() == 0 ? "" : builder.toString();
        vh.buildingName.setText(Html.fromHtml(buildingName));

        String requestTime = applicant.getRequestTime();
        builder = new StringBuilder();
        if (requestTime != null) {
            builder.append("Registered on ");
            // The request time is read as whole seconds and multiplied by 1000 to give the
            // milliseconds formatDateOnly receives; for example "1500" becomes 1500000. A
            // non-numeric string makes Long.valueOf throw NumberFormatException.
            builder.append(CommonUtility.formatDateOnly(Long.valueOf(requestTime) * 1000));
        }
        requestTime = builder.length() == 0 ? "" : builder.toString();
        vh.applyTime.setText(Html.fromHtml(requestTime));

        // Listeners read the applicant back from the view tag instead of capturing it. Tag and
        // listener are both reset on every bind, so a recycled row reports its current applicant.
        vh.callUser.setTag(applicant);
        vh.callUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Applicant user = (Applicant) view.getTag();
                callback.onCall(user);
            }
        });

        vh.approveLayout.setTag(applicant);
        vh.approveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Applicant user = (Applicant) view.getTag();
                callback.onApprove(user);
            }
        });

        vh.rejectLayout.setTag(applicant);
        vh.rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Applicant user = (Applicant) view.getTag();
                callback.onReject(user);
            }
        });

        // A tap anywhere on the row goes to onApprove, the same callback as the approve box.
        vh.userRequestItemLayout.setTag(applicant);
        vh.userRequestItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Applicant user = (Applicant) view.getTag();
                callback.onApprove(user);
            }
        });

    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parentView) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the inflated root's layout params apply.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parentView, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        itemView.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return applicants.size();
    }

    /**
     * The id is the position itself, so an item's id changes whenever filtering moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each method receives the Applicant that was tagged on the tapped view.
     */
    public interface ApplicantsListCallback {
        void onApprove(Applicant applicant);

        void onReject(Applicant applicant);

        void onCall(Applicant applicant);
    }

    /**
     * ButterKnife.bind fills the annotated fields from the view passed to the constructor; until
     * then every field is null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mdhpTypeUserApproval)
        public TextView typeName;

        @BindView(R.id.mdhpNameUserApproval)
        public TextView nameView;

        @BindView(R.id.buildingAndFlatName)
        public TextView buildingName;

        @BindView(R.id.applicationTime)
        public TextView applyTime;

        @BindView(R.id.mdhpCall)
        public FrameLayout callUser;

        @BindView(R.id.mdhpApproveBox)
        public ConstraintLayout approveLayout;

        @BindView(R.id.userRequestItemLayout)
        public ConstraintLayout userRequestItemLayout;

        @BindView(R.id.rejectBox)
        public ConstraintLayout rejectLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
