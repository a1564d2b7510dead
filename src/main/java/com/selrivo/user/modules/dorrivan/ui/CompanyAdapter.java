/*
 * Shows a list of Company entries as rows with a name, a logo loaded through GlideApp and a check
 * mark, and reports row taps to an AdapterCallback by position. The list is held by reference, so
 * a company's selected flag can be changed elsewhere and the adapter refreshed; onBindViewHolder
 * reads that flag to decide whether the check mark shows and which text colour is used.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.utilities.GlideApp;

import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every getItemCount and bind, so changes to this list show only
     * after a notify call on the adapter.
     */
    public List<Company> companies;
    public Context context;
    public AdapterCallback callback;

    public CompanyAdapter(List<Company> companies, Context context, AdapterCallback callback){
        this.companies = companies;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public CompanyAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.layout_company_block,parent,false);
        CompanyAdapter.ViewHolder viewHolder=new CompanyAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Both branches set visibility and colour because a recycled holder keeps whatever the
     * previous row set; dropping either branch would carry the old row's state into the new one.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanyAdapter.ViewHolder viewHolder = (CompanyAdapter.ViewHolder)holder;
        Company company = companies.get(position);
        viewHolder.companyNameText.setText(company.getCompanyName());
        String logoUrl = company.getDplogo();
        GlideApp.with(context).load(logoUrl).l(2131232123).v(R.drawable.ic_default_company).into(viewHolder.companyImage);
        // The check icon is set on every bind; only its visibility tells a selected row from an
        // unselected one.
        int imageId = R.drawable.ic_checkbox_on;
        viewHolder.checkImage.setImageResource(imageId);
        if(company.isSelected()){
            viewHolder.checkImage.setVisibility(View.VISIBLE);
            viewHolder.companyNameText.setTextColor(ContextCompat.getColor(context,R.color.light_red));
        } else{
            // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift when a
            // row changes state.
            viewHolder.checkImage.setVisibility(View.INVISIBLE);
            viewHolder.companyNameText.setTextColor(ContextCompat.getColor(context,R.color.charcoal_grey_30));
        }
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView companyNameText;
        public ImageView checkImage;
        public ImageView companyImage;

        public ViewHolder(View view){
            super(view);
            view.setOnClickListener(this);
            companyNameText = (TextView) view.findViewById(R.id.companyName);
            checkImage = (ImageView) view.findViewById(R.id.check);
            companyImage = (ImageView) view.findViewById(R.id.companyImage);
            ConstraintLayout companyCL = (ConstraintLayout) view.findViewById(R.id.company_icon_container);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data is
            // waiting for layout; such taps are dropped instead of passing -1 to the callback.
            if(RecyclerView.NO_POSITION != getAdapterPosition()){
                callback.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Receives the adapter position of the tapped row; the receiver looks the company up in its
     * own list.
     */
    public interface  AdapterCallback{
        void onItemClick(int position);
    }
}
