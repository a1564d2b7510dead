/*
 * Binds a building's flats to a RecyclerView as one card per flat, with that flat's residents in a
 * nested list, and supplies floor headers to the sticky-header decoration. Rows and headers both
 * read flatList by position; ResDirDetailActivity replaces that list and then calls
 * notifyDataSetChanged. Each row builds a FloorAdapter for its flat's residents, and a tap there
 * comes back through AdapterCheckListCallback with the flat and the tapped resident.
 */
package com.selrivo.user.modules.apartment.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.common.ui.listsection.StickyHeaderAdapter;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.entity.Resident;
import com.selrivo.user.utilities.CommonUtility;

import java.util.List;

public class ResidentHeaderAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
    /**
     * Keeps the list reference it is given rather than a copy.
     */
    public List<FlatApartmentPojo> flatList;
    public final Activity activity;
    public AdapterCheckListCallback adapterCallback = null;

    public ResidentHeaderAdapter(Activity context, List<FlatApartmentPojo> flatlist, AdapterCheckListCallback callback) {
        super();
        this.flatList = flatlist;
        this.activity = context;
        this.adapterCallback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View headerView = inflater.inflate(R.layout.layout_header_feed, viewGroup, false);
        return new ViewHolderHeader(headerView);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ViewHolderHeader) viewHolder).onBind(i);
    }

    @Override
    public long getHeaderId(int i) {

        // Flats with the same floor name share an id, and the decoration draws one header for each
        // run of equal ids; for example, "3" gives "3".hashCode(), which is 51. Positions out of
        // range, null flats and null floor names all give -1.
        if (i < flatList.size()) {
            FlatApartmentPojo pojo = flatList.get(i);
            if (pojo != null && pojo.getFloorName() != null) return pojo.getFloorName().hashCode();
        }
        return -1L;
    }

    @Override
    public int getItemCount() {
        return flatList.size();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.l_title_resdir_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseVH = (BaseViewHolder) holder;
        baseVH.onBind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return createItemViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolderHeader extends BaseViewHolder {
        public TextView headerText;

        public ViewHolderHeader(View v) {
            super(v);
            headerText = v.findViewById(R.id.headerText);
        }

        /**
         * The floor name must be an integer string here, or parseInt throws. 0 shows "Ground
         * Floor"; any other number gets CommonUtility.toOrdinalString plus " Floor". A null floor
         * name leaves the text from the view's previous binding.
         */
        @Override
        public void onBind(int position) {
            this.position = position;
            FlatApartmentPojo pojo = flatList.get(position);
            if (pojo != null && pojo.getFloorName() != null) {
                String floorName = "";
                int floorRawTitle = Integer.parseInt(pojo.getFloorName());
                if (floorRawTitle == 0) {
                    floorName = "Ground Floor";
                } else {
                    floorName = CommonUtility.toOrdinalString(floorRawTitle) + " Floor";
                }
                headerText.setText(floorName);
            }
        }

        @Override
        public void onClear() {

        }
    }

    public class ViewHolder extends BaseViewHolder {
        public RecyclerView headerRecyclerView;
        public TextView floorTitle;
        public TextView flatTitle;
        public CardView card;
        public FloorAdapter floorAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerRecyclerView = itemView.findViewById(R.id.recycler_header);
            floorTitle = itemView.findViewById(R.id.floorTitle);
            flatTitle = itemView.findViewById(R.id.flatTitle);
            card = itemView.findViewById(R.id.card);
        }

        @Override
        public void onBind(int position) {
            this.position = position;
            final FlatApartmentPojo pojo = flatList.get(position);
            card.setVisibility(View.VISIBLE);
            // While isSearching is set, the building name is put in front, as in "Tower A • FLAT
            // 101"; otherwise the row shows just "FLAT 101".
            if (pojo.isSearching())
                flatTitle.setText(pojo.getbName() + " \u2022 FLAT " + pojo.getFlatName());
            else
                flatTitle.setText("FLAT " + pojo.getFlatName());
            // A null or empty floor name blanks the title. Any other value must parse as an
            // integer, and 0 is shown as Ground Floor.
            if (!TextUtils.isEmpty(pojo.getFloorName())) {
                int floorRawTitle = Integer.parseInt(pojo.getFloorName());
                String floorName = "";
                if (floorRawTitle == 0) {
                    floorName = "Ground Floor";
                } else {
                    floorName = CommonUtility.toOrdinalString(floorRawTitle) + " Floor";
                }
                floorTitle.setText(floorName);
            } else {
                floorTitle.setText("");
            }
            // A fresh layout manager and FloorAdapter are set on every bind, so a recycled card
            // never keeps the previous flat's residents.
            headerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            floorAdapter = new FloorAdapter(activity, pojo.getResidents(), new FloorAdapter.ResidentDirectoryItemCallback() {
                @Override
                public void onResidentClick(int position) {
                    // pojo is captured for each bind, and position is the index within this flat's
                    // residents as reported by FloorAdapter.
                    adapterCallback.onProfileSelected(pojo, pojo.getResidents().get(position));
                }
            });
            headerRecyclerView.setAdapter(floorAdapter);
        }
        @Override
        public void onClear() {

        }

    }

    /**
     * ResDirDetailActivity implements this to open the tapped resident's profile.
     */
    public interface AdapterCheckListCallback {
        void onProfileSelected(FlatApartmentPojo flatApartmentPojo, Resident resident);
    }

}
