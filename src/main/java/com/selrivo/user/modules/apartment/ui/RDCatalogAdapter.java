/*
 * Shows a list of buildings in a RecyclerView in one of two modes, chosen by whether buildingData
 * is null. Without it, each row is a navigation item: a next arrow shows, and tapping the row
 * reports its adapter position through onItemClick. With it, each row gets a checkbox that shows
 * whether the building is a key of the selected-buildings map, and checked rows show an underlined
 * label naming the chosen flats. Checkbox toggles and label taps go through
 * BuildingCheckedChangeListener and FlatsLabelClickListener, which read the Buildings from the
 * widget tag and call the shared callback.
 */
package com.selrivo.user.modules.apartment.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.entity.Buildings;
import com.selrivo.user.modules.apartment.entity.NoticeBuildingData;
import com.selrivo.user.modules.flats.entity.FlatListPojo;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public class RDCatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this list. getItemCount calls size() on it directly, so passing a
     * null list fails on the first layout pass.
     */
    public List<Buildings> buildings = new ArrayList<>();
    public Context context;
    public AdapterCallback callback;
    /**
     * Null selects navigation mode and non-null selects selection mode. Because the field is
     * final, the mode is fixed for the adapter's life, and the ViewHolder constructor reads it
     * too.
     */
    public final NoticeBuildingData buildingData;

    public interface AdapterCallback {
        void onItemClick(int position);
        void onBuildingChecked(Buildings building, boolean isChecked);
        void onFlatsLabelClick(Buildings building);
    }

    public RDCatalogAdapter(List<Buildings> buildings, Context context, AdapterCallback adapterCallback, NoticeBuildingData buildingData) {
        this.context = context;
        this.callback = adapterCallback;
        this.buildings = buildings;
        this.buildingData = buildingData;
    }

    @Override
    public int getItemCount() {
        return buildings.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.r_resdir_catalog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Buildings building = buildings.get(position);
        vh.rdBName.setText(building.getBuildingName());
        // In navigation mode, only the name and the next arrow stay visible, and the row itself
        // handles taps.
        if (buildingData == null) {
            vh.nextImage.setVisibility(View.VISIBLE);
            vh.selectBox.setVisibility(View.GONE);
            vh.flatSep.setVisibility(View.GONE);
            vh.flatsLabel.setVisibility(View.GONE);
        } else {
            vh.nextImage.setVisibility(View.GONE);
            vh.selectBox.setVisibility(View.VISIBLE);
            // Detaching the listener first stops setChecked below, on a recycled holder, from
            // firing the previous row's listener and reporting a toggle the user never made.
            vh.selectBox.setOnCheckedChangeListener(null);
            // Selection is a map key lookup, so it depends on Buildings equals and hashCode
            // matching the instances in this list.
            if (buildingData.getSelectedBuildings().containsKey(building)) {
                vh.selectBox.setChecked(true);
                vh.flatSep.setVisibility(View.VISIBLE);
                vh.flatsLabel.setVisibility(View.VISIBLE);
                List<FlatListPojo> selectedFlats = buildingData.getSelectedBuildings().get(building);
                // A null or empty flat list is treated as the whole building being chosen, so the
                // All flats in wording is used instead of names.
                if (selectedFlats != null && !selectedFlats.isEmpty()) {
                    SpannableStringBuilder underlined = new SpannableStringBuilder();
                    for (int i = 0; i < selectedFlats.size(); i++) {
                        FlatListPojo flat = selectedFlats.get(i);
                        // A separator follows every name except the last. For example, flats 101
                        // and 102 yield "101, 102" with no trailing comma.
                        if (i < selectedFlats.size() - 1) {
                            underlined.append(flat.getFlatName() + ", ");
                        } else {
                            underlined.append(flat.getFlatName());
                        }
                    }
                    // The span covers 0 to length, so the whole label text is underlined.
                    underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.flatsLabel.setText(underlined, TextView.BufferType.SPANNABLE);
                } else {
                    SpannableStringBuilder underlined = new SpannableStringBuilder(AppHelpers.newBuilderFromString
                            ("All flats in ").append(building.getBuildingName()).toString());
                    underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.flatsLabel.setText(underlined, TextView.BufferType.SPANNABLE);
                }
            } else {
                vh.selectBox.setChecked(false);
                vh.flatSep.setVisibility(View.GONE);
                vh.flatsLabel.setVisibility(View.GONE);
            }
            // Tags are reset on every bind, so after recycling the shared listeners read this
            // row's building rather than a stale one.
            vh.selectBox.setTag(building);
            vh.selectBox.setOnCheckedChangeListener(new BuildingCheckedChangeListener(this));
            vh.flatsLabel.setTag(building);
            vh.flatsLabel.setOnClickListener(new FlatsLabelClickListener(this));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgbuiling)
        public ImageView imgbuiling;
        @BindView(R.id.rdBName)
        public TextView rdBName;
        @BindView(R.id.nextImage)
        public ImageView nextImage;
        @BindView(R.id.selectBox)
        public AppCompatCheckBox selectBox;
        @BindView(R.id.flatSep)
        public View flatSep;
        @BindView(R.id.flatsLabel)
        public TextView flatsLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row click handler is chosen once per holder. That is consistent with the mode
            // only because buildingData cannot change later.
            if(buildingData == null)
                itemView.setOnClickListener(this);
            else
                itemView.setOnClickListener(null);
        }

        @Override
        public void onClick(View view) {
            // handle the click event
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                callback.onItemClick(getAdapterPosition());
            }
        }

    }
}
