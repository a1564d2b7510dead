package app.welvovel.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.text.AppHelpers;

import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAdapter;

/**
 * Passes the holder's adapter position and the field's section type to the adapter
 * listener's onCallClick when the holder has a position.
 */
public final class HouseholdSectionClickListener implements View.OnClickListener {
    public final HouseholdAdapter.ViewHolder holder;
    public final HouseholdAdapter adapter;
    public final MoveInUserFieldData fieldData;

    /**
     * c'tor with parameters
     *
     * @param holder    to track adapter position
     * @param adapter   adapter whose listener receives the click
     * @param fieldData for section type
     */
    public HouseholdSectionClickListener(
            final HouseholdAdapter.ViewHolder holder,
            final HouseholdAdapter adapter,
            final MoveInUserFieldData fieldData
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.fieldData = fieldData;
    }

    @Override
    public final void onClick(@SuppressWarnings("unused") final View view) {
        // Returns on -1, the RecyclerView value for a holder with no position, so onCallClick
        // never gets an invalid index.
        if (AppHelpers.getAdapterPosition(this.holder, "this$0", this.adapter, "this$1") == RecyclerView.NO_POSITION) return;
        // fieldData must be non-null, or this throws NullPointerException. It is fixed at
        // construction, so every click reports the same section type.
        final String sectionType = this.fieldData.getSectionType();
        // A null section type is sent as an empty string, so onCallClick never receives null
        // there. The adapter's listener must be set.
        this.adapter.getListener().onCallClick(
                this.holder.getAdapterPosition(),
                (sectionType == null)? "" : /* null-safe*/ sectionType
        );
    }
}
