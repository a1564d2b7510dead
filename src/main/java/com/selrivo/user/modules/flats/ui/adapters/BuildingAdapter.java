/*
 * Lists buildings in a RecyclerView, each row showing the building name, and narrows the list as
 * the user types a search text. The full list stays in buildings, while the row count, binding and
 * clicks all read filteredBuildings. BuildingFilter builds a new list from buildings, swaps it
 * into filteredBuildings and then redraws. A row click looks up the building at the holder's
 * current position in filteredBuildings and passes it to the AdapterCallback given at
 * construction.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.BuildingPojo;

import java.util.ArrayList;

public class BuildingAdapter extends RecyclerView.Adapter implements Filterable {
        public class BuildingFilter extends Filter {

            /**
             * Android's Filter runs this on a worker thread and hands the result to publishResults
             * on the UI thread, so this step only builds a list and never touches
             * filteredBuildings. It calls toString on the constraint, so it expects a non-null
             * constraint.
             */
            @Override // android.widget.Filter
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<BuildingPojo> result;
                // An empty constraint yields the buildings list itself, not a copy, so clearing
                // the search shows every building again.
                if (charString.isEmpty()) {
                    result = BuildingAdapter.this.buildings;
                } else {
                    ArrayList<BuildingPojo> filteredList = new ArrayList<>();
                    for (BuildingPojo buildingPojo : BuildingAdapter.this.buildings) {
                        // Matching is a case-insensitive substring test on the name, because both
                        // sides are lowercased first: with constraint "tow", both "Tower A" and
                        // "Old Town" pass.
                        if (buildingPojo.getBuildingName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(buildingPojo);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override // android.widget.Filter
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result, or a result with null values, becomes an empty list, so
                // getItemCount never sees a null filteredBuildings after filtering.
                if (filterResults == null) {
                    BuildingAdapter.this.filteredBuildings = new ArrayList();
                } else {
                    ArrayList<BuildingPojo> filtedData = (ArrayList) filterResults.values;
                    if (filtedData == null) {
                        filtedData = new ArrayList<>();
                    }
                    BuildingAdapter.this.filteredBuildings = filtedData;
                }
                // The whole list is redrawn because the new list may differ at any position.
                BuildingAdapter.this.notifyDataSetChanged();
            }
        }

        public ArrayList<BuildingPojo> buildings = new ArrayList<>();
        public Context context;
        public ArrayList<BuildingPojo> filteredBuildings;
        public BuildingFilter filter;
        public AdapterCallback callback;

        public interface AdapterCallback{
            public void onBuildingClicked(BuildingPojo building);
        }

        public BuildingAdapter(ArrayList<BuildingPojo> buildingInfo,
                               Context context,
                               AdapterCallback callback) {
            this.context = context;
            this.callback = callback;
            this.buildings = buildingInfo;
            // Both lists start as the same reference as the caller's list, so every building shows
            // until a filter runs, and changes to the caller's list appear after a notify.
            filteredBuildings = buildings;
            this.filter = new BuildingFilter();
        }

        @Override
        public Filter getFilter() {
            return this.filter;
        }

        public int getItemCount() {
            return this.filteredBuildings.size();
        }

        /**
         * Inflates item_buildings with the adapter's context; passing false for attachToRoot
         * leaves adding the row to the RecyclerView.
         */
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.item_buildings, parent, false);
            return new ViewHolder(v);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewholder = (ViewHolder) holder;

                // The position indexes filteredBuildings, matching getItemCount, so it stays in
                // range for the current filter.
                BuildingPojo buildingPojo = filteredBuildings.get(position);
                viewholder.nameText.setText(buildingPojo.getBuildingName());

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent);
        }

        /**
         * ViewHolder is an inner class, so its click handler reads the adapter's filteredBuildings
         * and callback at click time rather than at bind time.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView nameText;

            public ViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                nameText = (TextView) itemView.findViewById(R.id.rdBName);
                ImageView buildingImage = (ImageView) itemView.findViewById(R.id.imgbuiling);
            }

            @Override
            public void onClick(View v) {
                // Clicks on a holder that is being removed or not yet laid out are ignored.
                if (RecyclerView.NO_POSITION != this.getAdapterPosition()) {
                    callback.onBuildingClicked(filteredBuildings.get(getAdapterPosition()));
                }
            }
        }
    }
