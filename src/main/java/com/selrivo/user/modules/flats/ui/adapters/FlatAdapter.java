/*
 * Lists flats by name in a RecyclerView with a case-insensitive name search. In selection mode
 * each row shows a checkbox instead of an arrow. flats keeps the full list, while the row count,
 * binding and clicks read filteredFlats, which FlatFilter replaces after each search. Through
 * AdapterCallback the adapter reports row clicks, checkbox changes and whether a search found
 * nothing. It never changes selectedFlats itself, so the caller must keep that list current for
 * rebinds to show the right boxes.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.FlatListPojo;

import java.util.ArrayList;

public class FlatAdapter extends RecyclerView.Adapter implements Filterable {
        public class FlatFilter extends Filter {

            @Override // android.widget.Filter
            public FilterResults performFiltering(CharSequence constraint) {
                // As in BuildingAdapter, filtering here only builds the result. filteredFlats is
                // replaced later, in publishResults.
                ArrayList<FlatListPojo> filteredList = new ArrayList<>();
                String charString = constraint.toString();
                // An empty constraint reuses flats itself, so clearing the search restores every
                // flat. With a constraint, "b" keeps both "B-101" and "Block b", since both sides
                // are lowercased.
                if (charString.isEmpty()) {
                    filteredList = FlatAdapter.this.flats;
                } else {
                    for (FlatListPojo flatListPojo : FlatAdapter.this.flats) {
                        if (flatListPojo.getFlatName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(flatListPojo);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override // android.widget.Filter
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null filterResults gives an empty list and skips onSearchResult entirely.
                if (filterResults == null) {
                    FlatAdapter.this.filteredFlats = new ArrayList();
                } else {
                    ArrayList<FlatListPojo> filtedData = (ArrayList) filterResults.values;
                    if (filtedData == null) {
                        filtedData = new ArrayList<>();
                    }
                    FlatAdapter.this.filteredFlats = filtedData;
                    // The empty flag is judged on the published list. For "xyz" with no match,
                    // filteredFlats becomes empty and onSearchResult(true, "xyz") is sent. An
                    // empty constraint sends true only when flats itself is empty.
                    if (filteredFlats.size() == 0) {
                        callback.onSearchResult(true, charSequence.toString());
                    } else {
                        callback.onSearchResult(false, charSequence.toString());
                    }
                }
                FlatAdapter.this.notifyDataSetChanged();
            }
        }

        public Context context;
        public ArrayList<FlatListPojo> filteredFlats;
        public FlatFilter filter;
        public ArrayList<FlatListPojo> flats;
        public AdapterCallback callback;

        public boolean selectionMode = false;
        public ArrayList<FlatListPojo> selectedFlats;

        @Override
        public Filter getFilter() {
            return filter;
        }

        public interface AdapterCallback {
            public void onFlatClicked(FlatListPojo flat);

            public void onFlatSelectionChanged(FlatListPojo flat, boolean isSelected);

            public void onSearchResult(boolean isResultEmpty, String constraint);
        }

        /**
         * This constructor leaves selectionMode false and selectedFlats null, so rows show the
         * arrow and never the checkbox.
         */
        public FlatAdapter(ArrayList<FlatListPojo> flatInfo,
                           Context context,
                           AdapterCallback callback) {
            this.flats = flatInfo;
            this.context = context;
            this.callback = callback;
            filteredFlats = flatInfo;
            this.filter = new FlatFilter();
        }

        /**
         * The fourth argument becomes selectedFlats, the flats to show checked, while the visible
         * list starts as the full flatInfo. That reference is kept, so changes the caller makes to
         * it show at the next bind.
         */
        public FlatAdapter(ArrayList<FlatListPojo> flatInfo,
                           Context context,
                           AdapterCallback callback,
                           ArrayList<FlatListPojo> filteredFlats,
                           boolean selectionMode) {
            this.flats = flatInfo;
            this.context = context;
            this.callback = callback;
            this.filteredFlats = flatInfo;
            this.selectedFlats = filteredFlats;
            this.selectionMode = selectionMode;
            this.filter = new FlatFilter();
        }

        public int getItemCount() {
            return this.filteredFlats.size();
        }

        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(this.context).inflate(R.layout.lisitem_flats, parent, false);
            return new ViewHolder(v);
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final FlatListPojo flat = filteredFlats.get(position);
            viewHolder.textViewName.setText(flat.getFlatName());

            // Each bind sets both visibilities because holders are recycled between rows.
            if (selectionMode) {
                viewHolder.nextImage.setVisibility(View.GONE);
                viewHolder.selectBox.setVisibility(View.VISIBLE);
                // The old listener is removed before setChecked. Otherwise, restoring the checked
                // state of a recycled box would report a selection change for the flat that box
                // showed before.
                viewHolder.selectBox.setOnCheckedChangeListener(null);
                if (null != selectedFlats && !selectedFlats.isEmpty()) {
                    // contains relies on FlatListPojo equality, so the caller's selected objects
                    // must compare equal to the ones in flats.
                    if (selectedFlats.contains(flat)) {
                        viewHolder.selectBox.setChecked(true);
                    } else {
                        viewHolder.selectBox.setChecked(false);
                    }
                } else {
                    viewHolder.selectBox.setChecked(false);
                }
                // The flat travels in the tag, so the listener reports the flat this box now shows
                // rather than one captured by an earlier bind.
                viewHolder.selectBox.setTag(flat);
                viewHolder.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        FlatListPojo flat = (FlatListPojo) compoundButton.getTag();
                        callback.onFlatSelectionChanged(flat, b);
                    }
                });

            } else {
                viewHolder.nextImage.setVisibility(View.VISIBLE);
                viewHolder.selectBox.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent);
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            @BindView(R.id.selectBox)
            public AppCompatCheckBox selectBox;
            @BindView(R.id.nextImage)
            public ImageView nextImage;
            @BindView(R.id.rdBName)
            public TextView textViewName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (RecyclerView.NO_POSITION != this.getAdapterPosition()) {
                    callback.onFlatClicked(filteredFlats.get(getAdapterPosition()));
                }
            }
        }
    }
