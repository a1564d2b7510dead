/*
 * Shows a searchable list of BaseVHelpOtherEntity items plus a special entry, marked by tempId
 * "1", that offers to add the typed text as a new company name or category. OtherFilter builds the
 * shown list from the query. An empty query shows allItems without the special entry. A non-empty
 * one shows matching searchableItems and appends the special entry, renamed to the query, unless a
 * match already contains it. publishResults swaps the result into visibleItems, which getItemCount
 * and onBindViewHolder read, and taps pass the tapped entity to the callback.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.entity.BaseVHelpOtherEntity;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

public class VHelpCompanyOtherAdapter extends RecyclerView.Adapter  implements Filterable {
    /**
     * Starts as the very same list object as allItems, and is then replaced, never edited, by each
     * published filter result.
     */
    public ArrayList<BaseVHelpOtherEntity> visibleItems = new ArrayList<>();
    public ArrayList<BaseVHelpOtherEntity> allItems = new ArrayList<>();
    /**
     * Used only for non-empty queries, and separate from allItems, so the two lists may differ.
     */
    public ArrayList<BaseVHelpOtherEntity> searchableItems = new ArrayList<>();
    public Context context;
    public OtherFilter filter;
    public AdapterCallback callback;
    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView companyImage;
        public ConstraintLayout layout;
        public ViewHolder(View view){
            super(view);
            nameText = view.findViewById(R.id.otherCategoryName);
            layout = view.findViewById(R.id.otherCategoryNameLayout);
            companyImage = view.findViewById(R.id.companyImage);
        }
    }
    public VHelpCompanyOtherAdapter(ArrayList<BaseVHelpOtherEntity> items, ArrayList<BaseVHelpOtherEntity> searchableItems, Context context, AdapterCallback callback){
        this.context = context;
        this.callback = callback;
        this.allItems = items;
        this.visibleItems = items;
        this.searchableItems = searchableItems;
        filter  = new OtherFilter();

    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        ViewHolder cellHolder = (ViewHolder) holder;
        BaseVHelpOtherEntity otherEntity = visibleItems.get(position);
        // The tag is rewritten on each bind, so a recycled row reports the entity it shows now.
        cellHolder.layout.setTag(otherEntity);
        cellHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseVHelpOtherEntity other = (BaseVHelpOtherEntity)v.getTag();
                callback.onEntityClicked(other);
            }
        });
        // The special entry stays hidden while it has no name. Otherwise it reads, for example,
        // Add "Plumber" as a category, with the quoted name in bold. A dataType of 1 switches the
        // ending to "as a company name".
        if("1".equals(otherEntity.getTempId())){
            if(TextUtils.isEmpty(otherEntity.getName())){
                cellHolder.layout.setVisibility(View.GONE);
            }else {
                cellHolder.layout.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("Add ");
                sb.append("<b>");
                sb.append("\"");
                sb.append(otherEntity.getName());
                sb.append("\"");
                sb.append("</b>");
                if (1 == otherEntity.getDataType()) {
                    sb.append(" as a company name");
                } else{
                    sb.append(" as a category");
                }
                cellHolder.companyImage.setVisibility(View.VISIBLE);
                cellHolder.companyImage.setImageResource(R.drawable.ic_action_add);
                cellHolder.nameText.setText(Html.fromHtml(sb.toString()));
            }
        }else{
            // Visibility and the icon are reset here because a recycled holder may last have shown
            // the special entry.
            cellHolder.layout.setVisibility(View.VISIBLE);
            cellHolder.companyImage.setVisibility(View.GONE);
            cellHolder.nameText.setText(otherEntity.getName());
        }

    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final View cell = LayoutInflater.from(context).inflate(R.layout.item_other_category_vh, parent, false);
        return new ViewHolder(cell);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return createViewHolder(parent);
    }

    public interface AdapterCallback {
        public void onEntityClicked(BaseVHelpOtherEntity other);
    }

    public class OtherFilter extends  Filter{
        @Override
        public FilterResults performFiltering(CharSequence query) {
            ArrayList<BaseVHelpOtherEntity> tempList=new ArrayList<>();
            String constraintString = query.toString();
            if (constraintString.isEmpty()) {
                //Empty query: list every item except the "add new" entry
                for(BaseVHelpOtherEntity other : allItems){
                    if(!"1".equalsIgnoreCase(other.getTempId())) {
                        tempList.add(other);
                    }
                }
            } else {
                for (int i = 0; i < searchableItems.size(); i++) {
                    BaseVHelpOtherEntity data = searchableItems.get(i);
                    String name1 = CommonUtility.capitalize(constraintString);
                    // The match is case-insensitive on a substring, so "cm" matches "Acme", and
                    // items with a null name are skipped.
                    if (data.getName() != null && data.getName().toLowerCase().contains(constraintString.toLowerCase())) {
                        //Adding to filtered list if the condition is satisfied
                        if(!"1".equalsIgnoreCase(data.getTempId()))
                            tempList.add(data);

                    }
                    // Only matches found earlier in searchableItems can suppress the special
                    // entry, because tempList holds nothing else yet. For example, the query "ac"
                    // with [Acme, special] finds that "acme" contains the query, so the special
                    // entry is left out. The query "zz" with no matches adds it named with the
                    // capitalized query. A query whose capitalized form has one character never
                    // adds it.
                    if ("1".equalsIgnoreCase(data.getTempId())) {
                        if(name1.length() > 1) {
                            boolean condMet = false;
                            if(tempList.size() > 0 ) {
                                for(int index = tempList.size()-1; index >= 0; index --) {
                                    if (tempList.get(index).getName().toLowerCase().contains(name1.toLowerCase())) {
                                        //if matching value found, mark the condition met as true
                                        condMet = true;
                                        break;
                                    }
                                }
                                if(!condMet) {
                                    // This renames the shared entity itself, so the special entry
                                    // keeps the last query's text, and onBindViewHolder shows that
                                    // text.
                                    data.setName(name1);
                                    tempList.add(data);
                                }
                            } else {
                                data.setName(name1);
                                tempList.add(data);
                            }

                        }
                    }
                }
            }
            FilterResults filterResults=new FilterResults();
            filterResults.values=tempList;
            return filterResults;
        }


        @Override
        public void publishResults(CharSequence constraint,
                                   FilterResults results) {
            // A null result and a null list both become an empty list, so getItemCount never reads
            // null.
            if (results == null) {
                visibleItems = new ArrayList<>();
            } else {
                ArrayList<BaseVHelpOtherEntity> filterResults = (ArrayList<BaseVHelpOtherEntity>) results.values;
                if(filterResults == null) {
                    filterResults = new ArrayList<>();
                }
                visibleItems = filterResults;
            }

            // A full redraw is used because the new list can differ from the old one at any
            // position.
            notifyDataSetChanged();
        }
    }
}
