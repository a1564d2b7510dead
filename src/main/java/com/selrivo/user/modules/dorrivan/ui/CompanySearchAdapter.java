/*
 * Shows the companies that match typed search text, plus an extra row, marked by company id "0",
 * that offers to add the typed text as a new company. CompanyFilter builds filteredCompanies from
 * the full companies list, giving recent searches when the text is empty and name matches
 * otherwise. In publishResults it renames the id "0" entry to the capitalised text before the list
 * refreshes. Binding and clicks both read filteredCompanies, so the position given to
 * AdapterCallback is a position in the filtered list. Both fields point to the same list until the
 * first filter result replaces filteredCompanies.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full source list that every filter pass scans; this class never replaces it.
     */
    public List<Company> companies;
    /**
     * The rows on screen; starts as the same object as companies and becomes a new list after each
     * publishResults.
     */
    public List<Company> filteredCompanies;
    public Context context;
    public AdapterCallback callback;
    public Filter filter;

    public CompanySearchAdapter(List<Company> companies, Context context, AdapterCallback callback){
        this.companies = companies;
        this.filteredCompanies = companies;
        this.context = context;
        this.callback = callback;
        filter = new CompanyFilter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    public CompanySearchAdapter.ViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater inflater= LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.lisitem_company,parent,false);
        CompanySearchAdapter.ViewHolder viewHolder=new CompanySearchAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompanySearchAdapter.ViewHolder viewHolder = (CompanySearchAdapter.ViewHolder) holder;
        Company company = filteredCompanies.get(position);
        // id "0" marks the entry that offers to add the typed text as a new company
        if("0".equalsIgnoreCase(company.getCompanyId())){
            StringBuilder stringBuilder = new StringBuilder("Add ");
            // escapeHtml makes characters such as < or & in the name show as typed, while the
            // surrounding b tags still render bold. Example: a name "Acme & Co" reads Add "Acme &
            // Co" as a company name, with the quoted part bold.
            stringBuilder.append("<b>").append("\"").append(Html.escapeHtml(company.getCompanyName())).append("\"")
                    .append("</b>").append(" as a company name");
            viewHolder.companyNameText.setText(Html.fromHtml(stringBuilder.toString()));
            GlideApp.with(context).load(R.drawable.ic_action_add).l(2131232123).v(R.drawable.ic_default_company).into(viewHolder.companyImage);
        } else{
            // Ordinary names go through fromHtml without escaping, so any markup inside a name is
            // rendered rather than shown literally.
            viewHolder.companyNameText.setText(Html.fromHtml(company.getCompanyName()));
            // Recent search rows show a search icon in place of the company logo.
            if(company.isRecentSearchItem()) {
                GlideApp.with(context).load(R.drawable.ic_search_black_24dp).l(2131232123).v(R.drawable.ic_default_company).into(viewHolder.companyImage);
            } else {
                String logoUrl = company.getDplogo();
                GlideApp.with(context).load(logoUrl).l(2131232123).v(R.drawable.ic_default_company).into(viewHolder.companyImage);
            }
        }
        // Colour is set in both branches because holders are recycled between rows.
        if(company.isSelected()){
            viewHolder.companyNameText.setTextColor(ContextCompat.getColor(context,R.color.light_red));
        } else{
            viewHolder.companyNameText.setTextColor(ContextCompat.getColor(context,R.color.charcoal_grey_30));
        }
    }

    @Override
    public int getItemCount() {
        return filteredCompanies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView companyNameText;
        public ImageView companyImage;

        public ViewHolder(View view){
            super(view);
            view.setOnClickListener(this);
            companyNameText = (TextView) view.findViewById(R.id.companyName);
            companyImage = (ImageView) view.findViewById(R.id.companyImage);
        }

        @Override
        public void onClick(View v) {
            if(RecyclerView.NO_POSITION != getAdapterPosition()){
                // The company is taken from filteredCompanies, so the receiver gets the row as
                // shown, not the entry at that index in companies.
                callback.onCompanySelected(filteredCompanies.get(getAdapterPosition()),getAdapterPosition());
            }
        }
    }

    public interface AdapterCallback{
        void onCompanySelected(Company company,int position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * android.widget.Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so filteredCompanies and the id "0" rename change only on the UI thread.
     */
    public class CompanyFilter extends Filter{

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            List<Company> filteredList = new ArrayList<>();
            String constraint = charSequence.toString();

            // With no text, only recent search entries are listed, and the add-new entry is left
            // out even when it is flagged as recent.
            if (constraint.isEmpty()) {
                for (Company company : companies) {
                    if(company.isRecentSearchItem() && !"0".equalsIgnoreCase(company.getCompanyId())) {
                        filteredList.add(company);
                    }
                }
            } else {
                for (Company company : companies) {
                    // The capitalised text is used only for the add-new row; the name match below
                    // compares lowercase forms of the raw text, so "acme" matches "Acme Ltd".
                    String editItemCheck = CommonUtility.capitalize(constraint);
                    if (company.getCompanyName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // Recent search entries are kept out of text results, so they appear only
                        // while the text is empty.
                        if(!company.isRecentSearchItem()) {
                            filteredList.add(company);
                        }
                    }
                    if("0".equalsIgnoreCase(company.getCompanyId())){
                        // The add-new row needs more than one character after capitalising, so a
                        // single typed letter gives no such row.
                        if(editItemCheck.length() > 1 ) {
                            boolean editItemCreated = false;
                            if(filteredList.size() > 0) {
                                // Only entries already added, meaning those earlier in companies,
                                // are checked, and only an exact name match ignoring case hides
                                // the add-new row. Example: with "Acme" in the results, typing
                                // "acme" gives no add-new row, while "acm" still offers it because
                                // "Acm" differs from "Acme".
                                for (int j = filteredList.size() - 1; j >= 0; j--) {
                                    if(editItemCheck.equalsIgnoreCase(filteredList.get(j).getCompanyName())){
                                        editItemCreated = true;
                                        break;
                                    }
                                }
                                if(!editItemCreated) {
                                    // The id "0" entry is changed in place in publishResults, so
                                    // its name in companies becomes the latest capitalised text.
                                    filteredList.add(company);
                                }
                            } else{
                                filteredList.add(company);
                            }
                        }
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // A null result gives an empty list, so no rows show.
            if (filterResults == null) {
                filteredCompanies = new ArrayList<>();
            } else {

                List<Company> results = (ArrayList<Company>) filterResults.values;

                if(results == null){
                    results = new ArrayList<>();
                }

                // Every id "0" entry in the results gets the capitalised current text as its name,
                // which binding then shows inside the add-new message.
                for (Company company : results) {
                    if ("0".equalsIgnoreCase(company.getCompanyId())) {
                        company.setCompanyName(CommonUtility.capitalize(charSequence.toString()));
                    }
                }

                filteredCompanies = (ArrayList<Company>) results;
            }

            // The whole list may differ from the last pass, so the adapter is refreshed as a
            // whole.
            notifyDataSetChanged();
        }
    }
}
